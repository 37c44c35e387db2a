/*
 * Holds an empty layout table, so the lookup in both getDataBinder methods always gives 0 and they
 * return null without ever reading a tag. Its only work is listing the base adapters mapper in
 * collectDependencies, and other modules' mappers include it this way.
 */
package io.selvimex.extensions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Initial capacity 0, with no entries ever put, so every layoutIds.get call gives the
     * missing-key value 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<BindingMapper> collectDependencies() {
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // Because localizedLayoutId is always 0, the tag check below is never reached, and even a
        // view with no tag returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
                    if(view.getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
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
