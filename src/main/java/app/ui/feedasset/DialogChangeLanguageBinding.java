/*
 * Holds the dialog's root and its one list container. It has no variables and no observable slots,
 * so each rebind hook is a no-op and the binding only gives typed access to the list.
 */
package app.ui.feedasset;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

/**
 * Binds dialog_change_language: the list that holds one item_dialog_change_language row per
 * language. It has no variables.
 */
public final class DialogChangeLanguageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout items;

    public DialogChangeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogChangeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.items = (LinearLayout) bindings[1];
        this.items.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller adds the root to its own container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_language, null, false, null);
    }

    @Override
    public void invalidateAll() {
        // Requests a pass even though executeBindings binds nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False at all times, since there is never anything to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
