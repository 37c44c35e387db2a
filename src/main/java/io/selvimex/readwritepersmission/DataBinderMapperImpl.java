/*
 * Maps the read-write permission dialog layout to its generated binding, and returns two further
 * mappers from a. b converts the resource id to code 1 through the static table, requires a
 * non-null tag, and builds the binding only when the tag equals the single accepted string. c only
 * checks that the first view of a non-empty array carries a tag.
 */
package io.selvimex.readwritepersmission;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.readwritepermission.databinding.DialogReadWritePermissionBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(1);

  static {
    LAYOUT_ID_TO_CODE.put(R.layout.dialog_read_write_permission, 1);
  }

  @Override
  public List<d> a() {
    // Two mappers only, and the list capacity is exactly two.
    final ArrayList<d> result = new ArrayList<d>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.binding.DataBinderMapperImpl());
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
          // Exact string match: any other tag value, including one with a different numeric
          // suffix, throws with the received tag in the message.
          if("layout/dialog_read_write_permission_0".equals(tag)) {
            return new DialogReadWritePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_read_write_permission is invalid. Received: " + tag);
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
    // Returned for every non-empty array whose first view passes the tag check, and for unmapped
    // ids.
    return null;
  }
}
