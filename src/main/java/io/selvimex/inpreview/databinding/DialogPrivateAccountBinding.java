/*
 * Data binding for the private-account dialog: three text views whose clicks run the actions of a
 * DialogState handler. The constructor makes one IndexClickListener per view, numbered 1 to 3, and
 * executeBindings attaches them once. onItemClick maps the number to an action of mHandler as it
 * stands at click time. The binding observes no fields, so its setters only ask for a rebind.
 */
package io.selvimex.inpreview.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexClickListener;
import io.selvimex.inpreview.R;

/**
 * Binds dialog_private_account: the Instagram login, back and close actions of the handler.
 */
public final class DialogPrivateAccountBinding extends ViewDataBinding implements IndexClickListener.IndexClickCallback {

    @NonNull
    public final AppCompatTextView loginView;
    @NonNull
    public final AppCompatTextView backView;
    @NonNull
    public final AppCompatTextView closeView;
    @Nullable
    public io.selvimex.inpreview.privateaccount.presentation.viewmodel.PrivateAccountViewModel mViewModel;
    @Nullable
    public app.category.viewmodel.DialogState mHandler;
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback3;
    public boolean mListenersSet;

    public DialogPrivateAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: the root at index 0 and the login, back and close views
        // at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogPrivateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange can return false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.loginView = (AppCompatTextView) bindings[1];
        this.loginView.setTag(null);
        this.backView = (AppCompatTextView) bindings[2];
        this.backView.setTag(null);
        this.closeView = (AppCompatTextView) bindings[3];
        this.closeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener passes its number back to onItemClick, which is how one callback tells the
        // three views apart.
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        this.mCallback3 = new IndexClickListener(this, 3);
        invalidateAll();
    }

    @NonNull
    public static DialogPrivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_private_account, null, false, null);
    }

    public void setViewModel(@Nullable io.selvimex.inpreview.privateaccount.presentation.viewmodel.PrivateAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public io.selvimex.inpreview.privateaccount.presentation.viewmodel.PrivateAccountViewModel getViewModel() {
        return mViewModel;
    }

    public void setHandler(@Nullable app.category.viewmodel.DialogState handler) {
        this.mHandler = handler;
        requestRebind();
    }

    @Nullable
    public app.category.viewmodel.DialogState getHandler() {
        return mHandler;
    }

    @Override
    public void invalidateAll() {
        // Attaching the listeners is the only work, so invalidating just clears mListenersSet.
        // After the first pass, a rebind from setViewModel or setHandler finds mListenersSet true
        // and leaves the views as they are.
        mListenersSet = false;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return !mListenersSet;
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
        // Guarded so that the listeners are attached once per invalidation, not on every rebind.
        if (!mListenersSet) {
            this.loginView.setOnClickListener(mCallback1);
            this.backView.setOnClickListener(mCallback2);
            this.closeView.setOnClickListener(mCallback3);
            mListenersSet = true;
        }
    }

    // The actions are read at click time, so a click before they are set does nothing.
    @Override
    public void onItemClick(int index, View view) {
        app.category.viewmodel.DialogState actions = mHandler;
        if (actions == null) {
            return;
        }
        // 1 is login, 2 is back and 3 is close, matching the numbers given in the constructor; any
        // other number does nothing.
        switch (index) {
            case 1:
                actions.getHoverState().invoke();
                break;
            case 2:
                actions.getBadgeState().invoke();
                break;
            case 3:
                actions.getOverlayState().invoke();
                break;
        }
    }
}
