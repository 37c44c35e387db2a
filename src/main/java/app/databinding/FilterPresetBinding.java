package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter.FilterItem;
import app.scroll.ScrollController;

/**
 * Abstract binding for a preset tile. filterItem sets the selected background, and animation
 * receives clicks.
 */
public abstract class FilterPresetBinding extends ViewDataBinding {
    public static final int NONE;
    public ScrollController mAnimation;
    public FilterItem mFilterItem;

    static {
        NONE = 0;
    }

    public FilterPresetBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setAnimation(ScrollController animation);

    public abstract void setFilterItem(FilterItem filterItem);
}
