package io.selvimex.inpreview.login;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps no layouts of its own. The lookup table gets no entries, so both getDataBinder overloads
 * here always return null.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      1);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_auth_type, 1);
  }


  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. The table is empty, so this is always 0 and
    // the tag check below never runs.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_auth_type_0".equals(tag)) {
        return new app.accountpicker.databinding.FragmentAuthTypeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_auth_type is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    return "layout/fragment_auth_type_0".equals(tag) ? io.selvimex.inpreview.R.layout.fragment_auth_type : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
