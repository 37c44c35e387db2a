/*
 * Wires the two text views of the Instagram error dialog to an actions object. The constructor
 * maps three views (root, back, close), clears their tags and builds two IndexClickListeners with
 * indices 1 and 2, and executeBindings attaches them. Clicks come back through onItemClick, which
 * reads mActions at that moment. The only tracked state is mListenersSet, so the view model and
 * actions setters just schedule a pass, and that pass attaches nothing once the listeners are in
 * place.
 */
package errorbinding;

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
 * Binds dialog_instagram_error: its back and close actions.
 */
public final class ClickActions extends ViewDataBinding implements IndexClickListener.IndexClickCallback {

    @NonNull
    public final AppCompatTextView backView;
    @NonNull
    public final AppCompatTextView closeView;
    @Nullable
    public io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel mVm;
    @Nullable
    public controller.ScrollController mActions;
    /**
     * Index 1 pairs with the back action and index 2 with the dismiss action in onItemClick; the
     * close view gets index 2.
     */
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public boolean mListenersSet;

    public ClickActions(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClickActions(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.backView = (AppCompatTextView) bindings[1];
        this.backView.setTag(null);
        this.closeView = (AppCompatTextView) bindings[2];
        this.closeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        // Clears mListenersSet and schedules the first pass, which attaches the click listeners.
        invalidateAll();
    }

    @NonNull
    public static ClickActions inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_instagram_error, null, false, null);
    }

    public void setVm(@Nullable io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel vm) {
        this.mVm = vm;
        requestRebind();
    }

    @Nullable
    public io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel getVm() {
        return mVm;
    }

    public void setActions(@Nullable controller.ScrollController actions) {
        this.mActions = actions;
        requestRebind();
    }

    @Nullable
    public controller.ScrollController getActions() {
        return mActions;
    }

    @Override
    public void invalidateAll() {
        // Resetting the flag makes the next executeBindings attach the listeners again;
        // hasPendingBindings reports true until it does.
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
        // Attaching happens at most once per invalidation: once the flag is set, later passes
        // triggered by setVm or setActions skip this block.
        if (!mListenersSet) {
            this.backView.setOnClickListener(mCallback1);
            this.closeView.setOnClickListener(mCallback2);
            mListenersSet = true;
        }
    }

    // The actions are read at click time, so a click before they are set does nothing.
    @Override
    public void onItemClick(int index, View view) {
        controller.ScrollController actions = mActions;
        if (actions == null) {
            return;
        }
        switch (index) {
            case 1:
                actions.getBackAction().invoke();
                break;
            case 2:
                actions.getDismissAction().invoke();
                break;
        }
    }
}
