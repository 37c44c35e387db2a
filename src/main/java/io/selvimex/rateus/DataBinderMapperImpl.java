/*
 * Creates the generated binding for the rate-us dialog layout from its root view, and returns
 * three further mappers from a. b finds the layout's code in the static table, rejects a missing
 * tag and a wrong tag with different exceptions, and constructs the binding only for the exact
 * expected tag. c checks the first view's tag and returns null.
 */
package io.selvimex.rateus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.rateus.databinding.DialogRateUsBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(1);

  static {
    LAYOUT_ID_TO_CODE.put(R.layout.dialog_rate_us, 1);
  }

  @Override
  public List<d> a() {
    final ArrayList<d> result = new ArrayList<d>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.extensions.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e_2 component, View view, int layoutId) {
    int code = LAYOUT_ID_TO_CODE.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      // A null tag fails with RuntimeException before the switch, separately from the
      // IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          if("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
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
    // For dialog_rate_us the first view must carry a tag, otherwise RuntimeException; no binding
    // is built on this path in either case.
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
