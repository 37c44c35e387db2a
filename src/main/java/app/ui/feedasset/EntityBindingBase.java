/*
 * Declares the two variables, an entity and a view model, for a single-view layout binding, and
 * leaves their setters to subclasses. It passes zero observable slots to ViewDataBinding, so no
 * field is watched for changes.
 */
package app.ui.feedasset;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.language.ChangeLanguageItem;
import viewmodel.ScrollController;

public abstract class EntityBindingBase
        extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    // Variable fields
    public ChangeLanguageItem mEntity;
    public ScrollController mViewModel;

    public EntityBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setEntity(@Nullable ChangeLanguageItem entity);

    public abstract void setViewModel(@Nullable ScrollController viewModel);
}
