/*
 * Binds the two layouts fragment_hidden_photos and item_hidden_photo to FragmentSoldaNoBinding and
 * ItemDalteTiaBinding. This switch is the only place that pairs each layout with its class.
 * Resource ids map to local indices 1 and 2, the root view's tag must match the exact layout
 * string, and unknown ids give null. collectDependencies lists six mappers, including dialogs and
 * settings.
 */
package io.selvimex.hidden;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.hidden.databinding.FragmentSoldaNoBinding;
import app.modules.hidden.databinding.ItemDalteTiaBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import io.selvimex.inpreview.R;

import util.base.text.strings.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Maps R.layout.fragment_hidden_photos to 1 and R.layout.item_hidden_photo to 2. Missing ids
     * read as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.fragment_hidden_photos, 1);
        layoutIds.put(R.layout.item_hidden_photo, 2);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        // Capacity 6 equals the mappers added. The dialogs mapper built here lists extensions
        // again in its own dependencies.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.assets.DataBinderMapperImpl());
        result.add(new io.selvimex.binding.DataBinderMapperImpl());
        result.add(new io.selvimex.dialogs.DataBinderMapperImpl());
        result.add(new io.selvimex.extensions.DataBinderMapperImpl());
        result.add(new io.selvimex.settings.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // For example, an item_hidden_photo view gives 2, and its tag must then be
        // "layout/item_hidden_photo_0".
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The checked string uses the layout name, not the binding class name. A tag
                    // from the other layout in this file throws IllegalArgumentException rather
                    // than building the wrong binding.
                    if ("layout/fragment_hidden_photos_0".equals(tag)) {
                        return new FragmentSoldaNoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_hidden_photos is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/item_hidden_photo_0".equals(tag)) {
                        return new ItemDalteTiaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_hidden_photo is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for null or empty arrays. Otherwise it only requires a tag on views[0] for
        // a known layout, then returns null.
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
