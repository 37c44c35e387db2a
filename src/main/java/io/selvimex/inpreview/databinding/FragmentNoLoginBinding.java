/*
 * Data binding for a screen with a user name field. It shows or hides views from an
 * ObservableState form, keeps the name field and the form's message in step both ways, and sends
 * clicks on five views to a DialogState. Dirty bits in mDirtyFlags record what changed.
 * executeBindings attaches the click listeners on a full rebind and re-reads every form observable
 * whenever the form or one of its fields has changed. onItemClick reads mCallbacks at click time,
 * so setting the callbacks needs no view work.
 */
package io.selvimex.inpreview.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.category.viewmodel.DialogState;
import app.listeners.IndexClickListener;
import app.state4.ObservableState;
import io.selvimex.inpreview.R;

/**
 * Binds fragment_no_login: back (shown with loading), the user name field (two-way with message),
 * search, the messages for an empty name (showProgress), a name not found (showWebView), a
 * private account (showContent) and other errors (hasError), and the Instagram login, skip and
 * support links. Local field ids: 0 the form, 1 to 6 its observables; dirty bits: 0x1 the form or
 * one of its fields, 0x2 the callbacks, 0x4 full rebind.
 */
public final class FragmentNoLoginBinding extends ViewDataBinding implements IndexClickListener.IndexClickCallback {

    @NonNull
    public final AppCompatImageView backView;
    @NonNull
    public final AppCompatEditText userNameView;
    @NonNull
    public final AppCompatTextView searchView;
    @NonNull
    public final AppCompatTextView emptyNameView;
    @NonNull
    public final AppCompatTextView notFoundView;
    @NonNull
    public final AppCompatTextView privateAccountView;
    @NonNull
    public final AppCompatTextView errorView;
    @NonNull
    public final AppCompatTextView instagramLoginView;
    @NonNull
    public final AppCompatTextView skipView;
    @NonNull
    public final AppCompatTextView supportView;
    @Nullable
    public ObservableState mForm;
    @Nullable
    public DialogState mCallbacks;
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback3;
    public final IndexClickListener mCallback4;
    public final IndexClickListener mCallback5;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x4
     * before any binding runs.
     */
    public long mDirtyFlags = -1;

    public FragmentNoLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 views: the root at index 0 and the ten named views at 1 to 10, in the order they are
        // assigned below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private FragmentNoLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields: the form at id 0 and its six observables at ids 1 to 6.
        super(bindingComponent, root, 7);
        ((LinearLayout) bindings[0]).setTag(null);
        this.backView = (AppCompatImageView) bindings[1];
        this.userNameView = (AppCompatEditText) bindings[2];
        this.searchView = (AppCompatTextView) bindings[3];
        this.emptyNameView = (AppCompatTextView) bindings[4];
        this.notFoundView = (AppCompatTextView) bindings[5];
        this.privateAccountView = (AppCompatTextView) bindings[6];
        this.errorView = (AppCompatTextView) bindings[7];
        this.instagramLoginView = (AppCompatTextView) bindings[8];
        this.skipView = (AppCompatTextView) bindings[9];
        this.supportView = (AppCompatTextView) bindings[10];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        this.mCallback3 = new IndexClickListener(this, 3);
        this.mCallback4 = new IndexClickListener(this, 4);
        this.mCallback5 = new IndexClickListener(this, 5);
        // The typed name goes back into the form's message.
        this.userNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the form's message, which the form then reports through onFieldChange.
                // executeBindings compares the message with the field's text and leaves the text
                // alone when they match, so the field and the message do not keep setting each
                // other.
                ObservableState form = mForm;
                if (form != null) {
                    form.getMessage().set(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @NonNull
    public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_login, null, false, null);
    }

    public void setForm(@Nullable ObservableState form) {
        updateRegistration(0, form);
        this.mForm = form;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ObservableState getForm() {
        return mForm;
    }

    public void setCallbacks(@Nullable DialogState callbacks) {
        this.mCallbacks = callbacks;
        synchronized (this) {
            // executeBindings never tests 0x2; the bit only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public DialogState getCallbacks() {
        return mCallbacks;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 passes both tests in executeBindings, so a full rebind
            // attaches the listeners and re-reads the form.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any of the seven fields reports as 0x1, so one change re-reads all six observables,
            // not only the one that changed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private static int visibleIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change reported while the views are being
            // updated sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableState form = mForm;
        if ((dirtyFlags & 0x4L) != 0) {
            this.backView.setOnClickListener(mCallback1);
            this.searchView.setOnClickListener(mCallback2);
            this.instagramLoginView.setOnClickListener(mCallback3);
            this.skipView.setOnClickListener(mCallback4);
            this.supportView.setOnClickListener(mCallback5);
        }
        // 0x5 covers both 0x1 and 0x4. After setForm alone (0x1), the form is re-read but the
        // listeners are not reattached; after invalidateAll (0x4), both happen. With a null form
        // nothing here runs, and the views keep what they showed.
        if ((dirtyFlags & 0x5L) != 0 && form != null) {
            // Registration is repeated on each pass, so the observables of a newly set form
            // replace those of the previous one.
            updateRegistration(1, form.getLoading());
            updateRegistration(2, form.getMessage());
            updateRegistration(3, form.getShowProgress());
            updateRegistration(4, form.getShowWebView());
            updateRegistration(5, form.getShowContent());
            updateRegistration(6, form.getHasError());
            this.backView.setVisibility(visibleIf(form.getLoading().get()));
            String message = form.getMessage().get();
            // Example: the user types "ab" and the watcher stores "ab" in the message. The rebind
            // then finds the message equal to the text and skips setText, which keeps the cursor
            // in place and stops the watcher from firing again. A null message leaves the field as
            // it is.
            if (message != null && !message.equals(String.valueOf(this.userNameView.getText()))) {
                TextViewBindingAdapter.setText(this.userNameView, message);
            }
            this.emptyNameView.setVisibility(visibleIf(form.getShowProgress().get()));
            this.notFoundView.setVisibility(visibleIf(form.getShowWebView().get()));
            this.privateAccountView.setVisibility(visibleIf(form.getShowContent().get()));
            this.errorView.setVisibility(visibleIf(form.getHasError().get()));
        }
    }

    // 1 back, 2 search, 3 Instagram login, 4 skip, 5 support.
    @Override
    public void onItemClick(int index, View view) {
        // Read at click time, so a click before setCallbacks, or after the callbacks are cleared,
        // does nothing.
        DialogState callbacks = mCallbacks;
        if (callbacks == null) {
            return;
        }
        switch (index) {
            case 1:
                callbacks.getDismissAction().invoke();
                break;
            case 2:
                callbacks.getSelectionState().invoke();
                break;
            case 3:
                callbacks.getHoverState().invoke();
                break;
            case 4:
                callbacks.getHeaderState().invoke();
                break;
            case 5:
                callbacks.getSwipeState().invoke();
                break;
        }
    }
}
