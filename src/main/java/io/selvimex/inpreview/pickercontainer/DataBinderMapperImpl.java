/*
 * Resolves the two picker container layouts: layout_picker_container is bound with
 * PickerItemBinding and layout_small_picker_container with SmallPickerBindingImpl. A layout id
 * goes through layoutIdLookup to local value 1 or 2, the switch picks the case, and the root
 * view's tag must equal that layout's string or an exception is thrown. getLayoutId reverses the
 * mapping from tag to resource id, and collectDependencies supplies five other mappers.
 */
package io.selvimex.inpreview.pickercontainer;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.smallpicker.PickerItemBinding;
import app.binding.smallpicker.SmallPickerBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Two static blocks add the entries in order: 1 for layout_picker_container, 2 for
   * layout_small_picker_container.
   */
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      2);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.layout_picker_container, 1);
  }
  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.layout_small_picker_container, 2);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Five mappers, including the binding, extended picker and small picker mappers, in a new list
    // on each call.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.extendedpicker.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.smallpicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root of either layout throws before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/layout_picker_container_0".equals(tag)) {
            return new PickerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_picker_container is invalid. Received: " + tag);
        }
        // Each case accepts only its own tag, so a small container tagged
        // layout/layout_picker_container_0 throws here.
        case  2: {
          if ("layout/layout_small_picker_container_0".equals(tag)) {
            return new SmallPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_small_picker_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null for every input; for either known layout, a missing tag on views[0] throws first.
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
    // Needed because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/layout_picker_container_0":
        return io.selvimex.inpreview.R.layout.layout_picker_container;
      case "layout/layout_small_picker_container_0":
        return io.selvimex.inpreview.R.layout.layout_small_picker_container;
    }
    // Unknown tags leave the switch, which has no default, and return 0.
    return 0;
  }

  /**
   * Returns null for every id, BR._all included.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are resolved by the dependency mappers; none are named in this table.
    return null;
  }
}
