/*
 * Maps a layout resource id and its inflated root view to the generated binding for the login
 * dialog or login fragment layout, and supplies further mapper instances through a. b turns the id
 * into a local code through the static table, checks the view's tag against one exact string and
 * builds the binding. c checks only the tag of the first view in an array and returns null.
 */
package io.selvimex.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.login.databinding.DialogInstagramLoginBindingImpl;
import app.feature.login.databinding.FragmentLoginBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(2);

  static {
    // Codes start at 1 because SparseIntArray.get yields 0 for an absent key, which b and c treat
    // as an unknown layout.
    LAYOUT_ID_TO_CODE.put(R.layout.dialog_instagram_login, 1);
    LAYOUT_ID_TO_CODE.put(R.layout.fragment_login, 2);
  }

  @Override
  public List<d> a() {
    // The capacity matches the three entries, and each call builds a fresh list with new mapper
    // instances.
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
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          // The tag must equal this exact string; a non-String tag or a different suffix fails
          // equals and reaches the throw below.
          if("layout/dialog_instagram_login_0".equals(tag)) {
            return new DialogInstagramLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_instagram_login is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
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
