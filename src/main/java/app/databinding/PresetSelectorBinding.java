package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

/**
 * Abstract binding for the preset selector. Its only variable is the view model that receives
 * clicks.
 */
public abstract class PresetSelectorBinding extends ViewDataBinding {
    public static final int NONE;
    public DialogState mViewModel;

    static {
        NONE = 0;
    }

    public PresetSelectorBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setViewModel(DialogState viewModel);
}
