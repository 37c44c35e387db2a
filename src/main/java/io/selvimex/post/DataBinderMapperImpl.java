/*
 * Produces the generated binding for the post fragment layout when given its root view, and
 * returns seven further mappers from a. b maps the resource id to code 1 through the static table
 * and compares the view's tag with the one accepted string before constructing the binding. c
 * performs only the null-tag check on the first view and returns null.
 */
package io.selvimex.post;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.post.databinding.FragmentPostBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(1);

  static {
    LAYOUT_ID_TO_CODE.put(R.layout.fragment_post, 1);
  }

  @Override
  public List<d> a() {
    // The list is sized for the seven mappers added below, and a new one is built on each call.
    final ArrayList<d> result = new ArrayList<d>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.assets.DataBinderMapperImpl());
    result.add(new io.selvimex.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.dialogs.DataBinderMapperImpl());
    result.add(new io.selvimex.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.settings.DataBinderMapperImpl());
    result.add(new io.selvimex.state.DataBinderMapperImpl());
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
          // Example: a view tagged "layout/fragment_post_0" yields FragmentPostBindingImpl, while
          // one tagged "layout/fragment_post_1" throws IllegalArgumentException naming the
          // received tag.
          if("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id maps to 0, that is, when it is not fragment_post.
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
