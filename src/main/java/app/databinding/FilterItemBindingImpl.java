/*
 * Concrete binding for a filter item showing a filtered preview image, a title, a thumbnail shown
 * only for premium items, and a selection highlight. Each setter stores its value, sets one bit in
 * dirtyFlags (item 1, intensity 2, animation 4) and requests a rebind. invalidateAll sets bit 8 to
 * mean everything. executeBindings takes and clears the bits under the object lock and updates
 * only the views whose inputs changed. A click on the container runs the animation's click action
 * after a 300 ms delay.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.filter.FilterItem;
import ui.base.ScrollController;
import clicklisteners.ViewClickForwarder;
import io.selvimex.android.photofilters.views.PhotoFiltersImageView;
import io.selvimex.inpreview.R;
import photofilters.PhotoFilterLoaderKt;

public final class FilterItemBindingImpl extends FilterItemBinding implements ViewClickForwarder.Listener {
    public final FrameLayout container;
    public final AppCompatImageView thumbnailView;
    public final ViewClickForwarder clickHandler;
    /**
     * Pending-change bits, read and written only inside synchronized(this) blocks.
     */
    public long dirtyFlags;

    public FilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves the layout's four tagged views into an array: index 0 is the container, 1 the
        // filter image, 2 the thumbnail and 3 the title, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PhotoFiltersImageView) bindings[1], (AppCompatTextView) bindings[3]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor narrows
        // this to the full-rebind bit 8.
        this.dirtyFlags = -1L;
        // Clears the tags used to locate these views now that they are held in fields.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[2];
        this.thumbnailView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ViewClickForwarder(this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. Bit 8 alone is enough to run every block of
            // executeBindings, because each mask used there (11, 9 and 8) includes it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int fieldIndex) {
        // Returns false because the binding declared no observable fields.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ScrollController animation = this.mAnimation;
        if (animation != null) {
            // The click action is fetched when the click arrives and run 300 ms later on the root
            // view's queue; with no animation set, the click does nothing.
            this.getRoot().postDelayed(animation.getClickAction()::invoke, 300L);
        }

    }

    @Override
    public final void setAnimation(ScrollController Animation) {
        this.mAnimation = Animation;
        synchronized (this) {
            // Bit 4 appears in no mask of executeBindings, so a new animation updates no view and
            // is read only when a click arrives.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setFilterItem(FilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized (this) {
            // Bit 1 drives the title, colours, backgrounds, thumbnail visibility and the preview
            // reload.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void setIntensity(Integer Intensity) {
        this.mIntensity = Intensity;
        synchronized (this) {
            // Bit 2 only reloads the preview image, through the 11 mask in executeBindings.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the typed setters are the only way to set variables.
        return false;
    }

    @Override
    public final void executeBindings() {
        int selectedColor = 0;
        long dirtyFlags;
        synchronized (this) {
            // Snapshots the bits and clears them inside the lock, so a setter that fires while
            // views update schedules a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterItem filterItem = this.mFilterItem;
        int colorDrawable = 0;
        int thumbnailVisibility = 0;
        String title = null;
        boolean premium = false;
        boolean selected = false;
        Drawable drawable = null;
        Integer intensity = this.mIntensity;
        Uri uri = null;
        Bitmap bitmap = null;
        // Mask 11 means item, intensity or full rebind. For example, after setIntensity alone the
        // flags are 2: this block runs, the inner 9 block is skipped, and only uri and bitmap are
        // read for the image reload.
        if ((dirtyFlags & 11L) != 0L) {
            if ((dirtyFlags & 9L) != 0L) {
                // A null item leaves premium and selected false and title null, so the item binds
                // as unselected and non-premium with no text.
                if (filterItem != null) {
                    premium = filterItem.getPremium();
                    title = filterItem.getName();
                    selected = filterItem.getSelected();
                }

                if ((dirtyFlags & 9L) != 0L) {
                    if (premium) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                if ((dirtyFlags & 9L) != 0L) {
                    if (selected) {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                        dirtyFlags |= 1024L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so the thumbnail shows only for premium
                // items.
                thumbnailVisibility = premium ? 0 : 8;
                // Selected items get white text on a metallic gold strip; unselected items get
                // alternate black text on white smoke.
                selectedColor = selected ? getColorFromResource(this.titleView, R.color.white) : getColorFromResource(this.titleView, R.color.black_alternative);
                colorDrawable = selected ? getColorFromResource(this.titleView, R.color.metallic_gold) : getColorFromResource(this.titleView, R.color.white_smoke);
                // The container gets a rounded gold drawable when selected and otherwise a
                // transparent ColorDrawable, which replaces any earlier background.
                if (selected) {
                    drawable = AppCompatResources.getDrawable(this.container.getContext(), R.drawable.bg_rounded_10_rectangle_metallic_gold);
                } else {
                    // android.R.color.transparent
                    int transparentColor = getColorFromResource(this.container, 17170445);
                    drawable = new ColorDrawable(transparentColor);
                }
            }

            if (filterItem != null) {
                uri = filterItem.getUri();
                bitmap = filterItem.getBitmap();
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            // Runs for item, intensity or full-rebind changes, passing the current intensity; uri
            // and bitmap stay null when the item is null.
            PhotoFilterLoaderKt.loadFilteredImage(this.imageView, uri, intensity, null, null, null, Boolean.TRUE, null, null,
                    bitmap, 100.0F, null, null, null, null, null, null, null, Boolean.TRUE, null, null);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Title, colours, container background and thumbnail visibility change only with the
            // item or a full rebind (mask 9), never with intensity alone.
            this.titleView.setBackground(new ColorDrawable(colorDrawable));
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(selectedColor);
            this.container.setBackground(drawable);
            this.thumbnailView.setVisibility(thumbnailVisibility);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The click listener is attached only on a full rebind (bit 8), which the constructor
            // triggers once.
            this.container.setOnClickListener(this.clickHandler);
        }

    }
}
