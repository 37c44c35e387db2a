/*
 * Serves data binding for one layout, building its binding from a tagged root view and translating
 * its tag back to a resource id. The layout id is first reduced to a local value through
 * layoutIdLookup. A positive value commits the mapper to that layout, so a missing or mismatched
 * tag then throws instead of deferring to another mapper.
 */
package io.selvimex.inpreview.obdevo;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obdevo.databinding.ObdeVoBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds fragment_pay_up_front to ObdeVoBindingImpl and returns null for any other layout id.
 * The mappers of the modules in the build are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Its only key is fragment_pay_up_front with value 1. A result of 0 from get means the id
   * belongs to some other mapper.
   */
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      1);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_pay_up_front, 1);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The modules without a mapper in the build (analytics, binding, dialogs, settings) are left
    // out.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    // Order is the library's base adapters, then the binding and extensions mappers, in a new list
    // on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only reached for fragment_pay_up_front. Its root must carry a tag, and that tag must be
      // exactly layout/fragment_pay_up_front_0.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_pay_up_front_0".equals(tag)) {
            return new ObdeVoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_up_front is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Known or not, the layout yields null here. The only effect for fragment_pay_up_front is the
    // exception on an untagged first view.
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
    // A null or foreign tag gives 0 because equals on the literal is simply false.
    return "layout/fragment_pay_up_front_0".equals(tag) ? io.selvimex.inpreview.R.layout.fragment_pay_up_front : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
