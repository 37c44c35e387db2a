/*
 * Maps the feed screen and its two item layouts to generated bindings, and lists as dependencies
 * the mappers of the many modules the feed builds on. A lookup runs from layout id through
 * layoutIds to a local index, then through a tag check to a binding. getLayoutId is the reverse,
 * from tag string to resource id. Layouts not held here make getDataBinder return null.
 */
package io.selvimex.inpreview.feed;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

import app.feed2.FragmentFeedBinding;
import app.feed2.PhotoItemBinding;
import app.feed2.PhotoGridItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 3, which leaves 0 for ids absent from layoutIds.
   */
  private static final int LAYOUT_FRAGMENTFEED = 1;

  private static final int LAYOUT_ITEMFEED = 2;

  private static final int LAYOUT_ITEMFEEDINSTAGRAM = 3;

  // Maps layout resource ids to this module's layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    layoutIds.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    layoutIds.put(R.layout.item_feed_instagram, LAYOUT_ITEMFEEDINSTAGRAM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 18 equals the eighteen mappers added. The garnemex, dialogs and extendedpicker
    // mappers list their own dependencies too, so the base mappers appear more than once across
    // the tree.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    // Every call builds new instances of all eighteen mappers, in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.android.gallery.DataBinderMapperImpl());
    result.add(new io.selvimex.android.photofilters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.views.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.accountpicker.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.analytics.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.assets.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.garnemex.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.dialogs.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.extendedpicker.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.filters.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.login.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.pickercontainer.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.settings.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.smallpicker.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.toolbar.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_feed_instagram maps to 3, so the third case runs, and a tag of
    // "layout/item_feed_instagram_0" yields a PhotoGridItemBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for fragment_feed is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFEED: {
          // item_feed builds PhotoItemBinding while item_feed_instagram builds
          // PhotoGridItemBinding, so this switch picks the class, not the layout's name.
          if ("layout/item_feed_0".equals(tag)) {
            return new PhotoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for item_feed is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFEEDINSTAGRAM: {
          if ("layout/item_feed_instagram_0".equals(tag)) {
            return new PhotoGridItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for item_feed_instagram is invalid. Received: ", tag));
        }
      }
    }
    // This is also reached for any id that SparseIntArray.get turned into 0.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, and a non-empty one still ends in null
    // unless its tag is null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This check is needed before switching on a String, because a null switch value throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_feed_0": return R.layout.fragment_feed;
      case "layout/item_feed_0": return R.layout.item_feed;
      case "layout/item_feed_instagram_0": return R.layout.item_feed_instagram;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are resolved by the dependency mappers; none are named in this table.
    return null;
  }

}
