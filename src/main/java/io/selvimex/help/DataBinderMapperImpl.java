/*
 * Binds the single layout dialog_help. Its resource id maps to local index 1, and the root view
 * must carry the tag "layout/dialog_help_0" before a DialogHelpBinding is built.
 * collectDependencies lists three further mappers for layouts not in this table.
 */
package io.selvimex.help;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.help.databinding.DialogHelpBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import io.selvimex.inpreview.R;

import util.base.text.strings.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Only R.layout.dialog_help is present. Any other id reads as 0, which the methods below treat
     * as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.dialog_help, 1);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        // Capacity 3 matches the three added mappers, with a fresh instance of each built on every
        // call.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.binding.DataBinderMapperImpl());
        result.add(new io.selvimex.extensions.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // Index 1 is the only value that can exceed 0 here, so the switch below has a single
        // reachable case.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // A null tag has already thrown RuntimeException. Any other non-matching tag
                    // throws IllegalArgumentException, which includes the received tag in its
                    // message.
                    if ("layout/dialog_help_0".equals(tag)) {
                        return new DialogHelpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_help is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays give null at once. A help layout only has views[0] checked for a
        // tag before null is returned.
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
