/*
 * Covers two onboarding layouts: fragment_onboarding gets OnboardingBindingImpl and
 * item_onboarding gets IndicatorItemBindingImpl. A layout id becomes local value 1 or 2 via
 * layoutIdLookup, the switch picks the layout, and the root view's tag must then match that
 * layout's string. getLayoutId maps each tag back to its resource id, and collectDependencies
 * names three more mappers for the runtime to consult.
 */
package io.selvimex.inpreview.onboarding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.onboarding.binding.IndicatorItemBindingImpl;
import app.onboarding.binding.OnboardingBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Filled by two static blocks that run in textual order at class load, giving
   * fragment_onboarding 1 and item_onboarding 2. Those values are the switch cases below.
   */
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      2);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_onboarding, 1);
  }
  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.item_onboarding, 2);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The modules without layouts of their own have no mapper to add.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    // Base adapters first, then the binding and extensions mappers, in a list built per call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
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
      // With item_onboarding as the layout id, case 2 runs and accepts only
      // layout/item_onboarding_0. A root tagged layout/fragment_onboarding_0 throws there instead
      // of building the other binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_onboarding_0".equals(tag)) {
            return new IndicatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the table, so another mapper can answer.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input; a known layout whose first view has no tag throws first.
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
    // Each check calls equals on the literal, so a null tag falls through both checks to 0.
    if ("layout/fragment_onboarding_0".equals(tag)) {
      return io.selvimex.inpreview.R.layout.fragment_onboarding;
    }
    if ("layout/item_onboarding_0".equals(tag)) {
      return io.selvimex.inpreview.R.layout.item_onboarding;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
