/*
 * Base binding for a single filter item. It holds the filtered image view, the title view and
 * three bound variables, and its static inflate method inflates the item_filter layout and wraps
 * it in FilterItemBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterItem;
import ui.base.ScrollController;
import io.selvimex.android.photofilters.views.PhotoFiltersImageView;

public abstract class FilterItemBinding extends ViewDataBinding {
    public static final int NONE;
    public ScrollController mAnimation;
    public FilterItem mFilterItem;
    public Integer mIntensity;
    public final PhotoFiltersImageView imageView;
    public final AppCompatTextView titleView;

    static {
        NONE = 0;
    }

    /**
     * Zero observable local fields are passed to ViewDataBinding, so no field observer triggers
     * updates; in the implementation, changes arrive only through the typed setters.
     */
    public FilterItemBinding(Object _bindingComponent, View _root, PhotoFiltersImageView imageView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * attachToRoot goes straight to LayoutInflater, so with true the item view is added to root at
     * once and root must not be null.
     */
    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FilterItemBindingImpl(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_filter, root, attachToRoot));
    }

    public abstract void setAnimation(ScrollController animation);

    public abstract void setFilterItem(FilterItem filterItem);

    public abstract void setIntensity(Integer intensity);
}
