/*
 * Abstract data binding for one picker card. It holds the bound view model, image item,
 * placeholder drawable and count as public fields, and it declares a setter for each one for the
 * concrete binding to implement. inflate inflates the item_extended_picker layout and returns an
 * ItemCardBindingImpl built with the default binding component.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import picker.ImageItem;
import app.category.viewmodel.DialogState;

public abstract class ItemCardBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public DialogState viewModel;

    public ImageItem item;

    public Drawable placeholder;

    public Integer count;

    public ItemCardBinding(Object _bindingComponent, View _root) {
        // Registers zero observable local fields, so no field change is tracked.
        super(_bindingComponent, _root, 0);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ItemCardBindingImpl(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(io.selvimex.inpreview.R.layout.item_extended_picker, root, attachToRoot));
    }

    public abstract void setViewModel(DialogState viewModel);

    public abstract void setItem(ImageItem item);

    public abstract void setPlaceholder(Drawable placeholder);

    public abstract void setCount(Integer count);
}
