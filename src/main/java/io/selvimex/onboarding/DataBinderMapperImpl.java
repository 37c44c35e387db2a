/*
 * Resolves the onboarding fragment layout and the onboarding item layout to their generated
 * bindings, and lists four further mappers through a. b looks the layout id up in the static table
 * and accepts the view only if its tag is the exact expected string for that layout. Otherwise it
 * throws. c validates just the first view's tag and yields null.
 */
package io.selvimex.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.onboarding.databinding.FragmentOnboardingBindingImpl;
import app.feature.onboarding.databinding.ItemOnboardingBindingImpl;

import i.k.d;
import i.k.e_2;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d {

  // Maps layout resource ids to the local layout codes used below.
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(2);

  static {
    // Example: fragment_onboarding gets code 1 and item_onboarding gets code 2; an id missing from
    // the table reads back as 0, so b returns null without reading the tag.
    LAYOUT_ID_TO_CODE.put(R.layout.fragment_onboarding, 1);
    LAYOUT_ID_TO_CODE.put(R.layout.item_onboarding, 2);
  }

  @Override
  public List<d> a() {
    // Four entries, so the list is sized exactly; their order follows the add calls.
    final ArrayList<d> result = new ArrayList<d>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e_2 component, View view, int layoutId) {
    int code = LAYOUT_ID_TO_CODE.get(layoutId);
    if(code > 0) {
      // The tag is read only after the id is recognized, so views of other layouts never need a
      // tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          if("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_onboarding_0".equals(tag)) {
            return new ItemOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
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
