/*
 * Maps the developer menu layout to GarneMexBindingImpl for the data binding library.
 * getDataBinder looks the layout id up in layoutIds, requires the root view's exact tag, and
 * builds the binding. getLayoutId turns that tag back into R.layout.fragment_developer_menu. Its
 * dependency list holds the same three base mappers as the developer menu info and dialogs
 * mappers.
 */
package io.selvimex.inpreview.garnemex;

import app.devmenu.GarneMexBindingImpl;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The index is nonzero so it stays distinct from the 0 that SparseIntArray.get returns for a
   * missing key.
   */
  private static final int LAYOUT_FRAGMENTDEVELOPERMENU = 1;

  // Maps layout resource ids to this module's layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_developer_menu, LAYOUT_FRAGMENTDEVELOPERMENU);
  }

  /**
   * The modules without a mapper in the build (analytics, dialogs) are left out.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of other
      // layouts never reach the null-tag exception here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEVELOPERMENU: {
          // Only the exact tag string passes, and a mismatch throws IllegalArgumentException
          // carrying the received tag rather than returning null.
          if ("layout/fragment_developer_menu_0".equals(tag)) {
            return new GarneMexBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for fragment_developer_menu is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Empty input returns null before views[0] is read; otherwise a null tag still throws and
    // every other case returns null.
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
    // Null and unknown tags both give 0.
    return "layout/fragment_developer_menu_0".equals(tag) ? R.layout.fragment_developer_menu : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
