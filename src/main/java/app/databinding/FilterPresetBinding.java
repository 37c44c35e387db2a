/*
 * Base binding for the item_filter_no_filter layout. It carries the animation and filter item
 * variables, and its static inflate method wraps the inflated view in FilterPresetBindingImpl;
 * unlike FilterItemBinding, it exposes no child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterItem;
import ui.base.ScrollController;

public abstract class FilterPresetBinding extends ViewDataBinding {
    public static final int NONE;
    public ScrollController mAnimation;
    public FilterItem mFilterItem;

    static {
        NONE = 0;
    }

    public FilterPresetBinding(Object _bindingComponent, View _root) {
        // Zero observable local fields are declared.
        super(_bindingComponent, _root, 0);
    }

    public static FilterPresetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FilterPresetBindingImpl(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_filter_no_filter, root, attachToRoot));
    }

    public abstract void setAnimation(ScrollController animation);

    public abstract void setFilterItem(FilterItem filterItem);
}
