/*
 * Concrete binding for the picker card: it caches the root, image and count views and refreshes
 * only the parts that changed. Each setter stores its value, sets one dirty bit (view model 1,
 * item 2, count 4, placeholder 8) and requests a rebind, and invalidateAll sets bit 16.
 * executeBindings takes and clears the flags under the object lock and turns them into view
 * updates. Clicks on the root reach _internalCallbackOnClick through the ClickHandler.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.coroutines2.ImageBinder;
import click.ClickHandler;
import picker.ImageItem;
import io.selvimex.inpreview.R;
import io.selvimex.inpreview.core.text.EqualWidthHeightAppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemCardBindingImpl extends ItemCardBinding implements ClickHandler.Listener {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final EqualWidthHeightAppCompatTextView countText;
    public final ClickHandler clickHandler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 16.
     */
    public long dirtyFlags = -1L;

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Collects the root and its two tagged child views into indices 0 to 2. Clearing each tag
        // afterwards removes the markers used for that lookup.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.countText = (EqualWidthHeightAppCompatTextView) bindings[2];
        this.countText.setTag(null);

        // Set this as the root view tag
        root.setTag(R.id.dataBinding, this);

        // Initialize ClickHandler with 'this' as the click listener
        this.clickHandler = new ClickHandler(this, 1);

        // Now invalidate all bindings to ensure that data is bound correctly at creation
        invalidateAll();
    }

    // Binds the click listener, the image with its placeholder, and the count text
    // with its visibility, according to the dirty flags.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so values reach this binding only through the typed setters.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and reset inside the lock, so a setter that runs during binding marks
        // a fresh pass instead of being wiped.
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageItem item = this.item;
        Integer count = this.count;
        Drawable uiComponent = this.placeholder;
        // Mask 26 is bits 16, 8 and 2, so the image reloads after a full invalidation or a new
        // item or placeholder. A null item gives a null uri.
        Uri uri = ((dirtyFlags2 & 26L) == 0 || item == null) ? null : item.getUri();
        int ViewVisibilty = 0;
        String countStr = null;
        // Mask 20 is bits 16 and 4. A null count unboxes to 0, which gives the text "0" and
        // visibility GONE (8). A count of 3 gives "3" and VISIBLE (0).
        if ((dirtyFlags2 & 20L) != 0) {
            int countValue = ViewDataBinding.safeUnbox(count);
            countStr = Integer.toString(countValue);
            boolean countBool = countValue != 0;
            if ((dirtyFlags2 & 20L) != 0) {
                dirtyFlags2 |= countBool ? 64 : 32;
            }
            ViewVisibilty = countBool ? 0 : 8;
        }
        if ((16L & dirtyFlags2) != 0) {
            // Only bit 16 attaches the listener, so it is set on the pass after invalidateAll and
            // not on later data changes.
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags2 & 26L) != 0) {
            ImageBinder.loadImage(this.imageView, uri, uiComponent, null, null, null, null, null, null);
        }
        if ((dirtyFlags2 & 20L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countStr);
            this.countText.setVisibility(ViewVisibilty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the current view model and item when the click happens, which is why bit 1 needs
        // no view update. The click is dropped while either one is null.
        DialogState handler = this.viewModel;
        ImageItem item = this.item;
        if (handler != null && item != null) {
            handler.getCallbackSet().invoke(item.getAssetId());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 16 alone passes masks 16, 20 and 26, so every view is
            // refreshed.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(DialogState ClickHandler) {
        this.viewModel = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setItem(ImageItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setPlaceholder(Drawable drawable) {
        this.placeholder = drawable;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }
}
