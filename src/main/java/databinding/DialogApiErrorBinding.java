/*
 * Binding of dialog_api_error that wires three text views to click listeners built with indexes 1,
 * 2 and 3. On a click it runs the matching action of the current DialogState: index 1 runs the
 * hover state, 2 the badge state and 3 the overlay state. mListenersSet takes the place of dirty
 * flags: invalidateAll clears it, and the next executeBindings installs the listeners once and
 * sets it again.
 */
package databinding;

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
 * Binds dialog_api_error: the Instagram login, back and close actions of the view model's DialogState.
 */
public final class DialogApiErrorBinding extends ViewDataBinding implements IndexClickListener.IndexClickCallback {

    @NonNull
    public final AppCompatTextView loginView;
    @NonNull
    public final AppCompatTextView backView;
    @NonNull
    public final AppCompatTextView closeView;
    @Nullable
    public app.category.viewmodel.DialogState mViewModel;
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback3;
    public boolean mListenersSet;

    public DialogApiErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, one for the root and one for each text view; no id map is
        // passed, so all four are found through their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogApiErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.loginView = (AppCompatTextView) bindings[1];
        this.loginView.setTag(null);
        this.backView = (AppCompatTextView) bindings[2];
        this.backView.setTag(null);
        this.closeView = (AppCompatTextView) bindings[3];
        this.closeView.setTag(null);
        // This tag lets a later lookup on the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // The listeners are built only once, here, with this binding as their callback;
        // executeBindings only attaches them to the views.
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        this.mCallback3 = new IndexClickListener(this, 3);
        invalidateAll();
    }

    @NonNull
    public static DialogApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_api_error, null, false, null);
    }

    public void setViewModel(@Nullable app.category.viewmodel.DialogState viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public app.category.viewmodel.DialogState getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        mListenersSet = false;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true until the first executeBindings after construction or after
        // invalidateAll has attached the listeners.
        return !mListenersSet;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so a generic setVariable call leaves mViewModel unchanged;
        // the model is set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag stops later passes, such as the one setViewModel requests, from attaching the
        // same listeners again.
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
        app.category.viewmodel.DialogState actions = mViewModel;
        if (actions == null) {
            return;
        }
        // An index other than 1, 2 or 3 matches no case, so the click does nothing.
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
