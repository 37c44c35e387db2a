/*
 * Shows one gallery image in the small picker and reports clicks by row position. setDetails and
 * setProgressDrawable both set dirty bit 1, which makes executeBindings load the image's uri with
 * the drawable as placeholder. Bit 2 is set only by invalidateAll and attaches the click listener.
 * The handler and position are plain fields that onClick reads at tap time, so changing them needs
 * no rebind.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.coroutines2.ImageBinder;
import image.ImageSource;
import io.selvimex.inpreview.R;

/**
 * Binds item_small_picker: one gallery image of the small picker, with the spinner as placeholder
 * while it loads. A click hands the row's position to the handler's callbackSet.
 */
public final class ItemSmallPickerBinding extends ViewDataBinding implements View.OnClickListener {
    @NonNull
    public final ImageView image;
    @Nullable
    private DialogState mHandler;
    @Nullable
    private Drawable mProgressDrawable;
    @Nullable
    private ImageSource mDetails;
    private int mPosition;
    /**
     * Bit 1 means the image source or placeholder changed; bit 2 means the click listener is still
     * to be set.
     */
    private long mDirtyFlags = -1L;

    public ItemSmallPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSmallPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static ItemSmallPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemSmallPickerBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.item_small_picker, root, attachToRoot));
    }

    /**
     * This sets no dirty bit and asks for no rebind, because the click listener reads mHandler
     * when tapped, so a new handler takes effect on the next click.
     */
    public void setHandler(@Nullable DialogState handler) {
        this.mHandler = handler;
    }

    public void setProgressDrawable(@Nullable Drawable progressDrawable) {
        this.mProgressDrawable = progressDrawable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setDetails(@Nullable ImageSource details) {
        this.mDetails = details;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * The position is also read only at click time; a row that was never given a position reports
     * 0.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        if (mHandler != null) {
            // The int position is boxed for the callback; with no handler a click does nothing.
            mHandler.getCallbackSet().invoke(mPosition);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting both details and drawable before the next frame still causes one load, since both
     * only set bit 1. Taking and clearing the flags under the lock lets a change made during the
     * pass schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // With no details the uri passed is null, but the image view is still handed to
            // loadImage.
            ImageBinder.loadImage(image, mDetails != null ? mDetails.getUri() : null, mProgressDrawable,
                    null, null, null, null, null, null);
        }
        if ((dirtyFlags & 2L) != 0L) {
            getRoot().setOnClickListener(this);
        }
    }
}
