/*
 * Base binding for the item_filter_more_presets layout that carries only a DialogState view model;
 * its static inflate method wraps the inflated view in a PresetSelectorBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

public abstract class PresetSelectorBinding extends ViewDataBinding {
    public static final int NONE;
    public DialogState mViewModel;

    static {
        NONE = 0;
    }

    public PresetSelectorBinding(Object _bindingComponent, View _root) {
        // No observable fields are declared.
        super(_bindingComponent, _root, 0);
    }

    public static PresetSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new PresetSelectorBindingImpl(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_filter_more_presets, root, attachToRoot));
    }

    public abstract void setViewModel(DialogState viewModel);
}
