/*
 * Maps five dialog layouts to their generated binding classes. getDataBinder turns a layout
 * resource id into a local index through layoutIds, checks the root view's tag against the single
 * string allowed for that layout, and builds the matching binding. getLayoutId maps the same tag
 * strings back to resource ids. The index constants, table entries, switch cases and tag strings
 * must stay in step: a layout added in one place but not the others either returns null or throws.
 */
package io.selvimex.inpreview.dialogs;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.feedasset.DialogAlertBinding;
import app.ui.feedasset.DialogChangeLanguageBinding;
import app.ui.feedasset.FeedAssetActionsBinding;
import app.ui.feedasset.FeedAssetScheduleBinding;
import app.ui.feedasset.EntityTextBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 to 5 are the values stored in layoutIds, and 0 stays free because SparseIntArray.get
   * returns 0 for a missing key.
   */
  private static final int LAYOUT_DIALOGALERT = 1;

  private static final int LAYOUT_DIALOGCHANGELANGUAGE = 2;

  private static final int LAYOUT_DIALOGFEEDASSETACTION = 3;

  private static final int LAYOUT_DIALOGPOSTASSETACTION = 4;

  private static final int LAYOUT_ITEMDIALOGCHANGELANGUAGE = 5;

  // Maps layout resource ids to this module's layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIds.put(R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
    layoutIds.put(R.layout.dialog_feed_asset_action, LAYOUT_DIALOGFEEDASSETACTION);
    layoutIds.put(R.layout.dialog_post_asset_action, LAYOUT_DIALOGPOSTASSETACTION);
    layoutIds.put(R.layout.item_dialog_change_language, LAYOUT_ITEMDIALOGCHANGELANGUAGE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // These are the same three base mappers as in the developer menu mappers, and a new list is
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.dialog_feed_asset_action gives 3, which selects the
    // LAYOUT_DIALOGFEEDASSETACTION case, and a tag of "layout/dialog_feed_asset_action_0" then
    // yields a FeedAssetActionsBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected before the switch, so the equals calls below only ever see non-null
      // tags.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for dialog_alert is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          if ("layout/dialog_change_language_0".equals(tag)) {
            return new DialogChangeLanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for dialog_change_language is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFEEDASSETACTION: {
          if ("layout/dialog_feed_asset_action_0".equals(tag)) {
            return new FeedAssetActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for dialog_feed_asset_action is invalid. Received: ", tag));
        }
        // Binding class names here differ from layout names (dialog_post_asset_action builds
        // FeedAssetScheduleBinding), so the switch decides which class each layout gets, not the
        // names.
        case  LAYOUT_DIALOGPOSTASSETACTION: {
          if ("layout/dialog_post_asset_action_0".equals(tag)) {
            return new FeedAssetScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for dialog_post_asset_action is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIALOGCHANGELANGUAGE: {
          if ("layout/item_dialog_change_language_0".equals(tag)) {
            return new EntityTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for item_dialog_change_language is invalid. Received: ", tag));
        }
      }
    }
    // Null means this mapper holds no entry for layoutId, which leaves the layout to other
    // mappers.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which avoids an index error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This check comes first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/dialog_alert_0": return R.layout.dialog_alert;
      case "layout/dialog_change_language_0": return R.layout.dialog_change_language;
      case "layout/dialog_feed_asset_action_0": return R.layout.dialog_feed_asset_action;
      case "layout/dialog_post_asset_action_0": return R.layout.dialog_post_asset_action;
      case "layout/item_dialog_change_language_0": return R.layout.item_dialog_change_language;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
