/*
 * Binds the alert dialog's five text views to an observable state model and its two buttons to a
 * callbacks object. Setters mark dirty bits and request a rebind. executeBindings takes the bits
 * under the lock, sets the click listeners on a full rebind and copies the model's values into the
 * views. Clicks come back through onItemClick, which picks an action by the listener's index.
 */
package app.ui.feedasset;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexClickListener;
import app.viewstate.ObservableStateBinding;
import io.selvimex.inpreview.R;
import viewmodel.ScrollController;

/**
 * Binds dialog_alert: title, subtitle and message texts, the positive button (text and colour) and
 * the negative button (text, colour, shown with progressVisible). Dirty bits: 0x1 the model, 0x2
 * the callbacks, 0x4 full rebind.
 */
public final class DialogAlertBinding extends ViewDataBinding implements IndexClickListener.IndexClickCallback {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView messageView;
    @NonNull
    public final AppCompatTextView positiveView;
    @NonNull
    public final AppCompatTextView negativeView;
    /**
     * Registered in observable slot 0, so a change to any of its properties reaches onFieldChange
     * and marks bit 0x1.
     */
    @Nullable
    public ObservableStateBinding mModel;
    @Nullable
    public ScrollController mCallbacks;
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
     * first pass binds everything.
     */
    public long mDirtyFlags = -1;

    public DialogAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at 0 and the five text views at 1 to 5, in the order the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private DialogAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.messageView = (AppCompatTextView) bindings[3];
        this.positiveView = (AppCompatTextView) bindings[4];
        this.negativeView = (AppCompatTextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.positiveView.setTag(null);
        this.negativeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Index 1 goes to the positive button and 2 to the negative one; onItemClick branches on
        // these numbers.
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert, null, false, null);
    }

    public void setModel(@Nullable ObservableStateBinding model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ObservableStateBinding getModel() {
        return mModel;
    }

    public void setCallbacks(@Nullable ScrollController callbacks) {
        // onItemClick reads this field at click time, so a new value acts at once; bit 0x2 only
        // schedules a pass.
        this.mCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public ScrollController getCallbacks() {
        return mCallbacks;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits fold into the full rebind, which covers
            // them all.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: this binding takes its model and callbacks only through setModel and
        // setCallbacks, not by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps a bit set by a concurrent change for
        // the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableStateBinding model = mModel;
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full rebind, and the constructor's invalidateAll makes
            // the first pass one.
            this.positiveView.setOnClickListener(mCallback1);
            this.negativeView.setOnClickListener(mCallback2);
        }
        // Mask 0x5 is the model bit or the full-rebind bit; with no model the views keep whatever
        // they last showed.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
            TextViewBindingAdapter.setText(this.titleView, model.getTitleText().get());
            this.titleView.setVisibility(model.getTitleVisible().get() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.subtitleView, model.getSubtitleText().get());
            String message = model.getMessageText().get();
            TextViewBindingAdapter.setText(this.messageView, message);
            // A null or empty message hides the view, so "" gives GONE.
            this.messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.positiveView, model.getHintText().get());
            this.positiveView.setTextColor(model.getEnabledFlag().get());
            TextViewBindingAdapter.setText(this.negativeView, model.getErrorText().get());
            this.negativeView.setTextColor(model.getCheckedFlag().get());
            this.negativeView.setVisibility(model.getProgressVisible().get() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(int index, View view) {
        ScrollController callbacks = mCallbacks;
        if (callbacks == null) {
            return;
        }
        if (index == 1) {
            callbacks.getPositiveAction().invoke();
        } else {
            callbacks.getNegativeAction().invoke();
        }
    }
}
