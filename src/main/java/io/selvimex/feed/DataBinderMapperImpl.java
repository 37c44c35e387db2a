/*
 * Builds the bindings for fragment_feed and item_feed, and gathers the largest dependency list
 * shown, thirteen mappers. A resource id is mapped to local index 1 or 2 through layoutIds, the
 * root view's tag is matched against the exact layout string, and then the matching binding is
 * built. A missing tag, a wrong tag or an unknown id each end differently: RuntimeException,
 * IllegalArgumentException or null.
 */
package io.selvimex.feed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.feed.databinding.FragmentFeedBinding;
import app.modules.feed.databinding.ItemFeedBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import io.selvimex.inpreview.R;

import util.base.text.strings.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Maps R.layout.fragment_feed to 1 and R.layout.item_feed to 2. Any other id reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.fragment_feed, 1);
        layoutIds.put(R.layout.item_feed, 2);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        // Capacity 13 equals the number of mappers added. Some dependencies appear both directly
        // and through others; for example, extensions is added here and is also listed by the
        // dialogs mapper's own collectDependencies.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.accountpicker.DataBinderMapperImpl());
        result.add(new io.selvimex.assets.DataBinderMapperImpl());
        result.add(new io.selvimex.binding.DataBinderMapperImpl());
        result.add(new io.selvimex.dialogs.DataBinderMapperImpl());
        result.add(new io.selvimex.extendedpicker.DataBinderMapperImpl());
        result.add(new io.selvimex.extensions.DataBinderMapperImpl());
        result.add(new io.selvimex.login.DataBinderMapperImpl());
        result.add(new io.selvimex.pickercontainer.DataBinderMapperImpl());
        result.add(new io.selvimex.settings.DataBinderMapperImpl());
        result.add(new io.selvimex.smallpicker.DataBinderMapperImpl());
        result.add(new io.selvimex.state.DataBinderMapperImpl());
        result.add(new io.selvimex.toolbar.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // For example, a row inflated from R.layout.item_feed gives 2, so only the
        // "layout/item_feed_0" tag is accepted for it.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // A fragment_feed id with the item_feed tag does not fall through to case 2.
                    // It throws here, because each case either returns or throws.
                    if ("layout/fragment_feed_0".equals(tag)) {
                        return new FragmentFeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_feed is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/item_feed_0".equals(tag)) {
                        return new ItemFeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_feed is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null. For a feed layout, views[0] must carry a tag, and the
        // method still returns null afterwards.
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
