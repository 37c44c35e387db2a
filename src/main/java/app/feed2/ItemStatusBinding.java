/*
 * Declares the shared surface of a data-bound feed item whose concrete form is PhotoItemBinding,
 * built by the static inflate from the item_feed layout. It exposes six public variable fields
 * with one abstract setter each. Callers inflate, then set the item, width, height, radius,
 * background and click handler, and the subclass decides which views those changes touch.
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

public abstract class ItemStatusBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    /**
     * The subclass setters assign these and mark a dirty bit as well; a direct field assignment
     * marks nothing and schedules no rebind.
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

    public ItemStatusBinding(Object bindingComponent, View root)
    {
        // Zero observable local fields are registered, so the subclass onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0);
    }

    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default DataBindingComponent; root and attachToRoot are handed unchanged to
        // LayoutInflater.inflate.
        return new PhotoItemBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_feed, root, attachToRoot));
    }

    public abstract void setWidthValue(@Nullable Integer widthValue);

    public abstract void setFilterItem(@Nullable FeedItem filterItem);

    public abstract void setHeightValue(@Nullable Integer heightValue);

    public abstract void setRadiusValue(@Nullable Integer radiusValue);

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);
}
