/*
 * Maps the single fragment_no_login layout to FragmentNoLoginBinding and names four dependency
 * mappers, the login mapper among them. getDataBinder looks the layout id up in layoutIdLookup,
 * checks the root view's tag and builds the binding. getLayoutId maps the same tag string back to
 * the resource id.
 */
package io.selvimex.inpreview.nologin;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import io.selvimex.inpreview.databinding.FragmentNoLoginBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Holds one entry, fragment_no_login mapped to 1; a lookup of any other id returns 0.
   */
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      1);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_no_login, 1);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Four mappers in order: the library's base adapters, then the binding, dialogs and login
    // module mappers. The list is rebuilt on every call.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.dialogs.DataBinderMapperImpl());
    result.add(new io.selvimex.inpreview.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Here the local value selects the case, and the tag must then equal that layout's own
      // string.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_no_login_0".equals(tag)) {
            return new FragmentNoLoginBinding(component, view);
          }
          // A root tagged with another layout's string, such as layout/item_onboarding_0, throws
          // here.
          throw new IllegalArgumentException("The tag for fragment_no_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty arrays give null. Otherwise only views[0] is tag-checked, and the result is null
    // whatever the layout.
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
    // equals is called on the literal, so a null tag yields 0 without a separate check.
    return "layout/fragment_no_login_0".equals(tag) ? io.selvimex.inpreview.R.layout.fragment_no_login : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
