/*
 * Binds the rate-us dialog. The constructor finds four views and wires the two click listeners,
 * and executeBindings applies the form's registry flag and the rating listener. Changes are
 * tracked as bits in mDirtyFlags: 0x1 the registry flag changed, 0x2 a new form, 0x4 a new rating
 * listener, and 0x8 a full invalidation. Setters set their bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and redoes only the parts they touch.
 */
package ratebinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.observable.ObservableState;
import io.selvimex.inpreview.R;
import ratehandler.ScrollController;

/**
 * The binding of dialog_rate_us as the data-binding compiler writes it: the back and support
 * buttons run the handler's actions, the rating bar reports to the rating listener, and the
 * support part shows once the form's registry flag is set (a low rating).
 */
public class DialogRateUsBinding extends ViewDataBinding {
    public final View backButton;
    public final RatingBar ratingBar;
    public final View supportContainer;
    public final View supportButton;
    public ObservableState mForm;
    public ScrollController mHandler;
    public RatingBar.OnRatingBarChangeListener mRatingListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1;

    public DialogRateUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogRateUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which slot 0 uses for the form's registry flag.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        backButton = (View) bindings[1];
        backButton.setTag(null);
        ratingBar = (RatingBar) bindings[2];
        ratingBar.setTag(null);
        supportContainer = (View) bindings[3];
        supportContainer.setTag(null);
        supportButton = (View) bindings[4];
        supportButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The lambdas read mHandler at click time, so a handler set later works without a rebind;
        // with no handler set, clicks do nothing.
        backButton.setOnClickListener(view -> {
            ScrollController handler = mHandler;
            if (handler != null) {
                handler.backAction().invoke();
            }
        });
        supportButton.setOnClickListener(view -> {
            ScrollController handler = mHandler;
            if (handler != null) {
                handler.supportAction().invoke();
            }
        });
        invalidateAll();
    }

    public void setForm(ObservableState form) {
        mForm = form;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public ObservableState getForm() {
        return mForm;
    }

    public void setHandler(ScrollController handler) {
        mHandler = handler;
    }

    public ScrollController getHandler() {
        return mHandler;
    }

    public void setRatingListener(RatingBar.OnRatingBarChangeListener ratingListener) {
        mRatingListener = ratingListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public RatingBar.OnRatingBarChangeListener getRatingListener() {
        return mRatingListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the form's registry flag.
        if (localFieldId != 0 || fieldId != 0) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xB covers a changed flag, a new form, or a full invalidation. Re-registering slot 0
        // moves the listener onto the current form's flag, so changes on a previous form stop
        // arriving. A missing form or flag hides the support part.
        if ((dirtyFlags & 0xBL) != 0) {
            ObservableBoolean registry = mForm != null ? mForm.getRegistry() : null;
            updateRegistration(0, registry);
            supportContainer.setVisibility(registry != null && registry.get() ? View.VISIBLE : View.GONE);
        }
        // 0xC covers a new rating listener or a full invalidation. For example, setRatingListener
        // alone sets 0x4, which skips the registry block above and only replaces the listener.
        if ((dirtyFlags & 0xCL) != 0) {
            ratingBar.setOnRatingBarChangeListener(mRatingListener);
        }
    }
}
