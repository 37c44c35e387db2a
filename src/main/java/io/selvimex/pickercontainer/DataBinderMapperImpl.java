/*
 * Builds the generated binding for the picker container layout from its root view, and offers five
 * further mappers through a. The single-entry table gives that layout code 1. b then demands the
 * exact tag string and throws when the tag is null or different. c rejects a null tag on the first
 * view of an array and otherwise returns null.
 */
package io.selvimex.pickercontainer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.pickercontainer.databinding.LayoutPickerContainerBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(1);

  static {
    // With a single entry, any other id reads back as 0 from get, so b and c both return null for
    // it.
    LAYOUT_ID_TO_CODE.put(R.layout.layout_picker_container, 1);
  }

  @Override
  public List<d> a() {
    // Five mappers are added, and the list is sized for exactly these.
    final ArrayList<d> result = new ArrayList<d>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.extendedpicker.DataBinderMapperImpl());
    result.add(new io.selvimex.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.smallpicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e_2 component, View view, int layoutId) {
    int code = LAYOUT_ID_TO_CODE.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          if("layout/layout_picker_container_0".equals(tag)) {
            return new LayoutPickerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_picker_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = LAYOUT_ID_TO_CODE.get(layoutId);
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
