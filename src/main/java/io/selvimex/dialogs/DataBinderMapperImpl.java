/*
 * Turns a layout resource id plus its inflated root view into the binding object for two dialog
 * layouts, and lists other mappers through collectDependencies. Each getDataBinder call first maps
 * the resource id to a local index through layoutIds, then checks the root view's tag before
 * building a binding. Ids missing from the table give null, so callers can try the other mappers.
 */
package io.selvimex.dialogs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.dialogs.databinding.DialogAlertBinding;
import app.modules.dialogs.databinding.DialogFeedAssetActionBinding;

import binding.base.BindingComponent;
import binding.base.BindingMapper;

import io.selvimex.inpreview.R;

import util.base.text.strings.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * Keys are layout resource ids and values are the switch indices 1 and 2. SparseIntArray.get
     * returns 0 for a missing key, so 0 means this mapper does not handle the layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.dialog_alert, 1);
        layoutIds.put(R.layout.dialog_feed_asset_action, 2);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.extensions.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.dialog_alert gives 1 and reaches case 1, while an id from another
        // module gives 0 and skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. A non-null tag that differs, such as
                    // "layout/dialog_feed_asset_action_0", throws IllegalArgumentException instead
                    // of returning null.
                    if ("layout/dialog_alert_0".equals(tag)) {
                        return new DialogAlertBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_alert is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/dialog_feed_asset_action_0".equals(tag)) {
                        return new DialogFeedAssetActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_feed_asset_action is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup. For a known layout, only the first
        // view's tag is checked, and the result is null in every case.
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
