/*
 * A data binding for the add-account row that binds no data; its only state is the handler. A
 * click anywhere on the root runs the handler's supportAction, and clicks made before a handler is
 * set are ignored. invalidateAll and executeBindings do nothing, and hasPendingBindings is always
 * false, so no rebind is ever scheduled. setHandler takes effect at the next click.
 */
package app.listbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scroll.ScrollController;
import io.selvimex.inpreview.R;

/**
 * Binds item_add_account_picker: the whole row runs the handler's supportAction.
 */
public final class HandlerItemBinding extends ViewDataBinding {

    @Nullable
    public ScrollController mHandler;

    public HandlerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one view, whose tag the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private HandlerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is on root, so the whole row is the touch target.
        root.setOnClickListener(v -> {
            ScrollController handler = mHandler;
            if (handler != null) {
                handler.getSupportAction().invoke();
            }
        });
    }

    @NonNull
    public static HandlerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_account_picker, root, attachToRoot, null);
    }

    public void setHandler(@Nullable ScrollController handler) {
        this.mHandler = handler;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
