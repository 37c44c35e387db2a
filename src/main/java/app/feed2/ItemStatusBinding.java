package app.feed2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.feed4.FeedItem;
import clicks.ClickHandler;

/**
 * Base for a feed item binding with six nullable variables. PhotoItemBinding supplies the views
 * and the rebinding logic.
 */
public abstract class ItemStatusBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public FeedItem filterItem;
    public ClickHandler viewModel;
    /**
     * Sizes are boxed Integers, so null is allowed and is passed on unchanged.
     */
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
        // Zero observable local fields, where PhotoListBinding passes 17.
        super(bindingComponent, root, 0);
    }

    public abstract void setWidthValue(@Nullable Integer widthValue);

    public abstract void setFilterItem(@Nullable FeedItem filterItem);

    public abstract void setHeightValue(@Nullable Integer heightValue);

    public abstract void setRadiusValue(@Nullable Integer radiusValue);

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);
}
