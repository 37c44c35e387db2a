/*
 * Binds the post fragment and three carousel item layouts to their binding classes, and maps their
 * tags back to resource ids. getDataBinder first turns the layout id into local value 1 to 4
 * through layoutIdLookup. A positive value means the layout is handled here: the switch chooses
 * the case, and the root view's tag must then match that case's string exactly. Ids missing from
 * the table return null so another mapper can take them.
 */
package io.selvimex.inpreview.post;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ItemImageBinding;
import app.binding.PhotoFilterBindingImpl;
import app.binding.ShareSettingsBinding;
import app.binding.SimpleViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Four static blocks run in order at class load, giving fragment_post 1, item_add_carousel_post
   * 2, item_carousel_post 3 and item_space_carousel_post 4. These values must match the switch
   * cases, so renumbering one means changing both.
   */
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      4);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_post, 1);
  }
  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.item_add_carousel_post, 2);
  }
  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.item_carousel_post, 3);
  }
  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.item_space_carousel_post, 4);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The modules without a mapper in the build are left out; the pickers sheet's layout is
    // mapped by the app's mapper.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
    // Base adapters, binding, extensions, garnemex and dialogs mappers, in that order, in a list
    // built per call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.garnemex.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.dialogs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // All four layouts require a tagged root; a null tag throws before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, item_carousel_post looks up 3 and case 3 runs, where only
      // layout/item_carousel_post_0 builds a PhotoFilterBindingImpl. Any other tag, even one of
      // the other three, throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new ShareSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_add_carousel_post_0".equals(tag)) {
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_carousel_post is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_carousel_post_0".equals(tag)) {
            return new PhotoFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carousel_post is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_space_carousel_post_0".equals(tag)) {
            return new SimpleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_carousel_post is invalid. Received: " + tag);
        }
      }
    }
    // The layout id is not in the table, so null lets another mapper answer.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input; a known layout whose first view lacks a tag throws first.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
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
    // A switch on a null String would throw NullPointerException, so null maps to 0 here.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_post_0": return io.selvimex.inpreview.R.layout.fragment_post;
      case "layout/item_add_carousel_post_0": return io.selvimex.inpreview.R.layout.item_add_carousel_post;
      case "layout/item_carousel_post_0": return io.selvimex.inpreview.R.layout.item_carousel_post;
      case "layout/item_space_carousel_post_0": return io.selvimex.inpreview.R.layout.item_space_carousel_post;
      // 0 stands for a tag this mapper does not own.
      default: return 0;
    }
  }

  /**
   * BR._all is the only id with a name; other ids give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
