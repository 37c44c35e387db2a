package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import media.ImageItem;
import app.category.viewmodel.DialogState;

/**
 * Views refresh only through the setters, which mark dirty bits; assigning these public fields
 * directly schedules no rebind.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public DialogState viewModel;

    public ImageItem item;

    public Drawable placeholder;

    public Integer count;

    public ItemCardBinding(Object _bindingComponent, View _root) {
        // Zero observable fields are registered, so no field change callbacks arrive.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setViewModel(DialogState viewModel);

    public abstract void setItem(ImageItem item);

    public abstract void setPlaceholder(Drawable placeholder);

    public abstract void setCount(Integer count);
}
