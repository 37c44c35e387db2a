/*
 * Resolves the root activity layout to its generated binding, and lists four further mappers
 * through a. One of them is the login mapper defined above. b looks the id up in the static table,
 * requires the exact tag string on the view and constructs the binding, throwing for a null or
 * mismatched tag. c checks only the first view's tag and returns null.
 */
package io.selvimex.root;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.root.databinding.ActivityRootBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(1);

  static {
    LAYOUT_ID_TO_CODE.put(R.layout.activity_root, 1);
  }

  @Override
  public List<d> a() {
    // Among the four is the login module's mapper shown above, whose own a lists three more
    // mappers.
    final ArrayList<d> result = new ArrayList<d>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.billing.DataBinderMapperImpl());
    result.add(new io.selvimex.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.login.DataBinderMapperImpl());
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
          if("layout/activity_root_0".equals(tag)) {
            // Only this exact tag builds ActivityRootBindingImpl from the component and the root
            // view.
            return new ActivityRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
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
