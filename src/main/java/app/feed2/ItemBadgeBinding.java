/*
 * Declares the shared surface of a data-bound feed grid item. It has six public variable fields,
 * one abstract setter for each, and a static inflate that builds the concrete PhotoGridItemBinding
 * from the item_feed_instagram layout. Callers inflate, then push an item, sizes, radius,
 * background and click handler through the setters, and the subclass turns those into view
 * updates.
 */
package app.feed2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed4.FeedItem;
import clicks.ClickHandler;

public abstract class ItemBadgeBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    /**
     * The subclass setters assign these and also mark a dirty bit; assigning a field directly
     * marks nothing, so no rebind follows.
     */
    public FeedItem filterItem;
    public ClickHandler viewModel;
    public Integer heightValue;
    public Integer radiusValue;
    public Drawable backgroundDrawable;
    public Integer widthValue;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public ItemBadgeBinding(Object bindingComponent, View root)
    {
        // Passes zero observable local fields, which is why the subclass onFieldChange has nothing
        // to track.
        super(bindingComponent, root, 0);
    }

    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot go straight to
        // LayoutInflater.inflate.
        return new PhotoGridItemBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_feed_instagram, root, attachToRoot));
    }

    public abstract void setWidthValue(@Nullable Integer widthValue);

    public abstract void setFilterItem(@Nullable FeedItem filterItem);

    public abstract void setHeightValue(@Nullable Integer heightValue);

    public abstract void setRadiusValue(@Nullable Integer radiusValue);

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);
}
