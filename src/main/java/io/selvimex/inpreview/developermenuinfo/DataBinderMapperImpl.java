/*
 * Resolves the developer menu info layout to its generated binding for the data binding library. A
 * layout resource id goes through layoutIds to a local index, the root view's tag is checked, and
 * then a FragmentGarneMexInfoBinding is built. getLayoutId runs the other way, from tag to
 * resource id. Any other layout comes back as null.
 */
package io.selvimex.inpreview.developermenuinfo;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

import devmenuinfo.FragmentGarneMexInfoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local index starts at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can
   * only mean "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTDEVELOPERMENUINFO = 1;

  // Maps layout resource ids to this module's layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_developer_menu_info, LAYOUT_FRAGMENTDEVELOPERMENUINFO);
  }

  /**
   * Lists the mappers of the modules this one builds on that are in the build (not analytics,
   * dialogs).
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
    // A layout id missing from layoutIds gets 0 here, so it skips the block and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEVELOPERMENUINFO: {
          // The match must be exact: a non-null tag that differs, such as one from another layout,
          // throws instead of returning null.
          if ("layout/fragment_developer_menu_info_0".equals(tag)) {
            return new FragmentGarneMexInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for fragment_developer_menu_info is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // When views are present the tag is still checked, yet every path returns null, so this mapper
    // gives no multi-view binding.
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
    // A null or unknown tag yields 0.
    return "layout/fragment_developer_menu_info_0".equals(tag) ? R.layout.fragment_developer_menu_info : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
