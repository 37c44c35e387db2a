/*
 * Base binding for a filter pack entry. It holds the pack item and a DialogState view model, and
 * its static inflate method inflates item_filter_pack into a PresetItemBindingImpl; it exposes no
 * child views, and the title view is kept by the implementation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.filters.FiltersPackItem;

public abstract class PresetItemBinding extends ViewDataBinding {
    public static final int NONE;
    public FiltersPackItem mItem;
    public DialogState mViewModel;

    static {
        NONE = 0;
    }

    public PresetItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static PresetItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new PresetItemBindingImpl(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_filter_pack, root, attachToRoot));
    }

    public abstract void setItem(FiltersPackItem item);

    public abstract void setViewModel(DialogState viewModel);
}
