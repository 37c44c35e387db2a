/*
 * Binds the single extended picker item layout to ItemCardBindingImpl. It uses the same steps as
 * the other module mappers: an id-to-index lookup, a tag check, and a tag-to-id reverse mapping.
 * Unlike the dialogs and developer menu mappers, its dependencies also include the gallery
 * module's mapper.
 */
package io.selvimex.inpreview.extendedpicker;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.ItemCardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The index starts at 1 because SparseIntArray.get returns 0 for ids it does not hold.
   */
  private static final int LAYOUT_ITEMEXTENDEDPICKER = 1;

  // Maps layout resource ids to this module's layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.item_extended_picker, LAYOUT_ITEMEXTENDEDPICKER);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
    result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
    result.add(new io.selvimex.android.gallery.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only R.layout.item_extended_picker passes this check, and any other id returns null at the
    // end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMEXTENDEDPICKER: {
          // Example: item_extended_picker with the tag "layout/item_extended_picker_0" builds an
          // ItemCardBindingImpl, while the tag "layout/item_feed_0" on the same layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/item_extended_picker_0".equals(tag)) {
            return new ItemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(c_2.e("The tag for item_extended_picker is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This is checked first so views[0] is never read from an empty array.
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
    // Calling equals on the literal keeps a null tag from throwing, so null yields 0 like any
    // unknown tag.
    return "layout/item_extended_picker_0".equals(tag) ? R.layout.item_extended_picker : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all has a name here, and every other id gives null.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
