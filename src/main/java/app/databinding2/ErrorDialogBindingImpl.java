/*
 * Binds the two image buttons of an error layout to a scroll presenter through numbered click
 * handlers. The constructor requests a full invalidation, and the next binding pass attaches the
 * handlers. The presenter is read only when a click arrives, so it can be set later without
 * updating any view. Dirty bits in mDirtyFlags, guarded by this object's lock, record what changed
 * between passes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

import app.scroll.ScrollController;

import app.auth.InstagramAuthViewModel;

import click.ClickHandler;

public final class ErrorDialogBindingImpl extends ImageActionsBinding implements ClickHandler.Listener {
    public final ClickHandler listener1;
    public final ClickHandler listener2;
    /**
     * Bit 1 marks a view-model change, 2 a presenter change and 4 a full invalidation; only bit 4
     * leads to any view update.
     */
    public long mDirtyFlags;
    /**
     * Lets mapBindings put the view with this id into slot 3 of the four-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_instagram_error_tv, 3);
    }

    public ErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root layout, 1 and 2 the image views, 3 the text view, matching the
        // casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2]);
        // the error text view is mapped but not bound
        AppCompatTextView errorText = (AppCompatTextView) bindings[3];
        // invalidateAll below replaces this all-ones value with 4, so the first pass attaches the
        // click listeners.
        this.mDirtyFlags = -1L;
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick.
        this.listener1 = new ClickHandler(this, 1);
        this.listener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for any other slot tells the framework that no rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((InstagramAuthViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(InstagramAuthViewModel instagramAuthViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ScrollController scrollController;
        // Id 1 runs the presenter's support action and id 2 its back action; with no presenter
        // set, a click does nothing.
        if (sourceId == 1) {
            ScrollController forwardController = this.presenter;
            if (forwardController != null) {
                forwardController.getSupportAction().invoke();
                return;
            }
            return;
        }
        if (sourceId == 2 && (scrollController = this.presenter) != null) {
            scrollController.getBackAction().invoke();
        }
    }

    @Override
    public final void setViewModel(InstagramAuthViewModel instagramAuthViewModel) {
    }

    @Override
    public final void setPresenter(ScrollController scrollController) {
        this.presenter = scrollController;
        synchronized (this) {
            // executeBindings tests no presenter bit, so this only schedules a pass that clears
            // the flag.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4) != 0) {
            this.imageView1.setOnClickListener(this.listener1);
            this.imageView2.setOnClickListener(this.listener2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }
}
