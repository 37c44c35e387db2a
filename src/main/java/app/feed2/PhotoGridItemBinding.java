/*
 * Binds a FeedItem to a grid cell made of one thumbnail loaded through ImageBinder, five indicator
 * images and a position caption. Each setter stores its value, ORs a bit into dirtyFlags under the
 * instance lock and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. A full invalidation (bit 0x40) also installs the
 * root click listener, and clicks are forwarded to whatever viewModel is set when they happen.
 */
package app.feed2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coroutines2.ImageBinder;
import app.feed4.FeedItem;
import click.ClickHandler.Listener;
import clicks.ClickHandler;

public final class PhotoGridItemBinding extends ItemBadgeBinding implements Listener
{

    /**
     * Bits: 0x1 filterItem, 0x2 width, 0x4 viewModel, 0x8 height, 0x10 radius, 0x20 background,
     * 0x40 full rebind. Higher bits are only set on the local copy inside executeBindings. The -1
     * start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatImageView overlayView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView videoIcon;
    @NonNull
    public final AppCompatImageView checkView;
    @NonNull
    public final AppCompatTextView captionText;

    // OnItemClickCallback
    public final click.ClickHandler clickListener;

    public PhotoGridItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);

        // Collects the layout's 8 bound views by index; each cast below must match that index, or
        // construction fails with a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);

        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);

        this.overlayView = (AppCompatImageView) bindings[2];
        this.overlayView.setTag(null);

        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);

        this.badgeView = (AppCompatImageView) bindings[4];
        this.badgeView.setTag(null);

        this.videoIcon = (AppCompatImageView) bindings[5];
        this.videoIcon.setTag(null);

        this.checkView = (AppCompatImageView) bindings[6];
        this.checkView.setTag(null);

        this.captionText = (AppCompatTextView) bindings[7];
        this.captionText.setTag(null);

        // Lets DataBindingUtil look this binding up from the root view.
        root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        // Created before invalidateAll, so the listener exists when the first full rebind attaches
        // it to rootLayout.
        clickListener = new click.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough: each mask executeBindings tests (0x7b, 0x41,
            // 0x40) contains 0x40, so this bit alone selects every view update.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int position, View v) {
        // The handler is read at click time, so a later setViewModel needs no listener rebind; bit
        // 0x4 is in none of the executeBindings masks for that reason. A null viewModel drops the
        // click.
        ClickHandler viewHandler = viewModel;
        boolean mViewModelJavaLangObjectNull = (viewHandler != null);
        if (mViewModelJavaLangObjectNull) {
            // Forwards the handler's own position callback with a delay argument of 300.
            viewHandler.sendEventDelayed(viewHandler.getPositionCallback(), 300L);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so variables can only be set through the typed setters.
        return false;
    }

    @Override
    public void setWidthValue(@Nullable Integer widthValue) {
        // The value is stored before the bit is set under the lock, so a binding pass that sees
        // bit 0x2 also reads the new width.
        this.widthValue = widthValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setFilterItem(@Nullable FeedItem filterItem) {
        // Bit 0x1 is one of only two bits, with 0x40, that refresh the indicators and caption; it
        // also reloads the image.
        this.filterItem = filterItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setHeightValue(@Nullable Integer heightValue) {
        this.heightValue = heightValue;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setRadiusValue(@Nullable Integer radiusValue) {
        this.radiusValue = radiusValue;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        // Bit 0x4 causes a rebind pass but no view update, since no mask in executeBindings
        // includes it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setBackgroundDrawable(@Nullable Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs during the pass sets fresh
            // bits and its requestRebind asks for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedItem filterItem = this.filterItem;
        Integer widthValue = this.widthValue;
        Integer heightValue = this.heightValue;
        Integer radiusValue = this.radiusValue;
        Drawable backgroundDrawable = this.backgroundDrawable;
        int visibility = 0;
        Uri filterItemUri;
        String positionText;
        int checkVisibility;
        int iconVisibility;
        int debugNumberVisibility;
        int overlayVisibility;
        int badgeVisibility;
        // 0x40 marks a full rebind, 0x1 a new filter item
        if ((dirtyFlags & 0x7bL) != 0L) {
            long itemFlags = dirtyFlags & 0x41L;
            if (itemFlags != 0L) {
                int position;
                boolean instagramBadgeVisible;
                boolean debugNumberVisible;
                boolean reelsBadgeVisible;
                boolean checkVisible;
                boolean videoBadgeVisible;
                boolean carouselBadgeVisible;
                // With no item every indicator flag is false and the position is 0, so all
                // indicators and the caption end up hidden.
                if (filterItem != null) {
                    position = filterItem.getPosition();
                    instagramBadgeVisible = filterItem.getInstagramBadgeVisible();
                    debugNumberVisible = filterItem.getDebugNumberVisible();
                    reelsBadgeVisible = filterItem.getReelsBadgeVisible();
                    checkVisible = filterItem.getIgtvBadgeVisible();
                    videoBadgeVisible = filterItem.getVideoBadgeVisible();
                    carouselBadgeVisible = filterItem.getCarouselBadgeVisible();
                } else {
                    videoBadgeVisible = false;
                    carouselBadgeVisible = false;
                    reelsBadgeVisible = false;
                    checkVisible = false;
                    position = 0;
                    instagramBadgeVisible = false;
                    debugNumberVisible = false;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= instagramBadgeVisible ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= debugNumberVisible ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= reelsBadgeVisible ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= checkVisible ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= videoBadgeVisible ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= carouselBadgeVisible ? 0x1000L : 0x800L;
                }
                // Position 12 becomes the text "12", shown only when the debug number is visible.
                positionText = Integer.toString(position);
                if (instagramBadgeVisible) {
                    // 0 and 8 are Android's View.VISIBLE and View.GONE; overlayView follows the
                    // instagram badge flag.
                    overlayVisibility = 0;
                } else {
                    overlayVisibility = 8;
                }
                if (debugNumberVisible) {
                    debugNumberVisibility = 0;
                } else {
                    debugNumberVisibility = 8;
                }
                // The reels flag drives videoIcon, applied through the shared visibility variable
                // below.
                int reelsBadgeVisibility = reelsBadgeVisible ? 0 : 8;
                if (checkVisible) {
                    checkVisibility = 0;
                } else {
                    checkVisibility = 8;
                }
                badgeVisibility = videoBadgeVisible ? 0 : 8;
                // visibility starts at 0 and only drops to 8 when the carousel badge is off; it is
                // copied into iconVisibility and then reused for the reels value. Example:
                // carousel off, reels on gives iconView 8 and videoIcon 0.
                if (!carouselBadgeVisible) {
                    visibility = 8;
                }
                iconVisibility = visibility;
                visibility = reelsBadgeVisibility;
            } else {
                // These defaults are never applied: the indicator views update only under 0x41,
                // and that bit pair is clear in this branch.
                iconVisibility = 0;
                badgeVisibility = 0;
                checkVisibility = 0;
                positionText = null;
                overlayVisibility = 0;
                debugNumberVisibility = 0;
            }
            // The URI is read for any image input change, not just a new item, because loadImage
            // reloads on all of them.
            if (filterItem != null) {
                filterItemUri = filterItem.getUri();
            } else {
                filterItemUri = null;
            }
        } else {
            positionText = null;
            debugNumberVisibility = 0;
            checkVisibility = 0;
            iconVisibility = 0;
            filterItemUri = null;
            overlayVisibility = 0;
            badgeVisibility = 0;
            visibility = 0;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Only on a full rebind, since clickListener is final and never needs reattaching.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7bL) != 0L) {
            // Width is passed twice along with height, radius and background; with no item the uri
            // argument is null.
            ImageBinder.loadImage(this.thumbnailView, filterItemUri, backgroundDrawable, heightValue, radiusValue, null, 30, widthValue, widthValue);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.overlayView.setVisibility(overlayVisibility);
            this.iconView.setVisibility(iconVisibility);
            this.badgeView.setVisibility(badgeVisibility);
            this.videoIcon.setVisibility(visibility);
            // checkView follows the item's igtv badge flag, badgeView the video flag, iconView the
            // carousel flag.
            this.checkView.setVisibility(checkVisibility);
            // captionText shows the position string and is hidden unless the debug number flag is
            // on.
            TextViewBindingAdapter.setText(this.captionText, positionText);
            this.captionText.setVisibility(debugNumberVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable local fields registered in the base
        // constructor.
        return false;
    }
}
