/*
 * Data binding mapper for a module with no layouts of its own. Its layout table is empty, so both
 * getDataBinder overloads return null for every layout id and never reach the tag check, and
 * getLayoutId answers 0 for any tag. Its dependencies are the base adapters mapper and the
 * extensions mapper, which the data binding library consults for layouts this mapper does not
 * know.
 */
package io.selvimex.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static {
    int capacity = 0;
    layoutIds = new SparseIntArray(capacity);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with an empty table this is never above
    // 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // This module has no layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
