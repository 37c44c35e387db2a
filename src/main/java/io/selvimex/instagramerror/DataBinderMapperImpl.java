/*
 * Binds the single layout dialog_instagram_error. Its resource id maps to index 1, the root view's
 * tag is checked, and then a DialogInstagramErrorBinding is built. collectDependencies lists four
 * mappers, including login, for layouts this table lacks. Unknown ids and every multi-view request
 * end in null, unless a tag check throws first.
 */
package io.selvimex.instagramerror;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.instagramerror.databinding.DialogInstagramErrorBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import io.selvimex.inpreview.R;

import util.base.text.strings.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Holds just R.layout.dialog_instagram_error, mapped to 1. Every other id reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.dialog_instagram_error, 1);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        // Capacity 4 matches the four added mappers. New instances are created on each call.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.binding.DataBinderMapperImpl());
        result.add(new io.selvimex.extensions.DataBinderMapperImpl());
        result.add(new io.selvimex.login.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // Only the dialog_instagram_error id yields a value above 0, so only that layout reaches
        // the tag checks.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // An exact match with "layout/dialog_instagram_error_0" is required. A
                    // different non-null tag throws IllegalArgumentException naming the received
                    // value.
                    if ("layout/dialog_instagram_error_0".equals(tag)) {
                        return new DialogInstagramErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_instagram_error is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null. For this layout, views[0] must have a tag, and null is
        // returned afterwards.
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
