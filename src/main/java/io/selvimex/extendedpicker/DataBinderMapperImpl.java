/*
 * Binds the single layout item_extended_picker by mapping its resource id to local index 1 and
 * checking the root view's tag. collectDependencies names three more mappers, so layouts outside
 * this table can be resolved elsewhere. Any unknown id, and any multi-view request, ends in null.
 */
package io.selvimex.extendedpicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.extendedpicker.databinding.ItemExtendedPickerBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import io.selvimex.inpreview.R;

import util.base.text.strings.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.item_extended_picker, 1);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added. Each call creates new instances, so callers
        // should not expect the same objects back.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.binding.DataBinderMapperImpl());
        result.add(new io.selvimex.extensions.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // layoutIds.get gives 0 for any id other than R.layout.item_extended_picker, so only that
        // layout reaches the tag check and the switch.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the tag "layout/item_extended_picker_0" produces a binding. A missing
                    // tag throws RuntimeException above, and any other tag throws
                    // IllegalArgumentException here.
                    if ("layout/item_extended_picker_0".equals(tag)) {
                        return new ItemExtendedPickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_extended_picker is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for null or empty arrays. Otherwise it checks only views[0] for a tag and
        // then returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
                    if(views[0].getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    }
        }
        return null;
    }
}
