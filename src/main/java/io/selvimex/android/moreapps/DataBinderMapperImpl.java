/*
 * Maps the two more-apps layouts to their generated binding classes. The static table turns each
 * layout resource id into a local constant, 1 or 2. getDataBinder looks that constant up, requires
 * a tag on the root view and checks it against the layout's expected tag before building the
 * binding; ids not in the table give null. getLayoutId does the reverse lookup from tag to
 * resource id, and the dependencies cover the base adapters, binding and extensions mappers.
 */
package io.selvimex.android.moreapps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

import ui.moreapps.MoreAppsBindingImpl;
import ui.moreapps.MoreAppsItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and the lookups
   * treat only ids above 0 as known.
   */
  private static final int LAYOUT_FRAGMENTMOREAPPS = 1;

  private static final int LAYOUT_ITEMMOREAPPS = 2;

  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.fragment_more_apps, LAYOUT_FRAGMENTMOREAPPS);
    layoutIds.put(R.layout.item_more_apps, LAYOUT_ITEMMOREAPPS);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_more_apps_0".equals(tag)) {
      return R.layout.fragment_more_apps;
    }
    // Any other tag, including null, yields 0.
    return "layout/item_more_apps_0".equals(tag) ? R.layout.item_more_apps : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known id with a wrong tag throws IllegalArgumentException naming the layout and the
      // received tag, rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMOREAPPS: {
          if ("layout/fragment_more_apps_0".equals(tag)) {
            return new MoreAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREAPPS: {
          if ("layout/item_more_apps_0".equals(tag)) {
            return new MoreAppsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_apps is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // This overload only checks the first view's tag and returns null, even for the two known
    // layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
