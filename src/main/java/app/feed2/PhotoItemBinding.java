/*
 * Binds a FeedItem to a feed cell whose main image is a PhotoFiltersImageView loaded with the
 * item's colour adjustments. The cell also has a video badge, a carousel overlay, a caption or
 * schedule icon and a debug position label. Setters mark bits in dirtyFlags under the instance
 * lock and request a rebind. executeBindings snapshots the bits, reloads the filtered image when
 * any input but the view model changed, and recomputes badges and the icon only when the item
 * changed or everything was invalidated. During that pass it sets extra high bits on its local
 * copy to carry which badge branch was taken into later steps.
 */
package app.feed2;

import android.graphics.Bitmap;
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
import app.feed4.FeedItem;
import app.feed4.FeedItemAdjustments;
import click.ClickHandler.Listener;
import clicks.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import io.selvimex.android.photofilters.views.PhotoFiltersImageView;
import photofilters.PhotoFilterLoaderKt;

public final class PhotoItemBinding extends ItemStatusBinding implements Listener
{

    /**
     * Input bits: 0x1 filterItem, 0x2 width, 0x4 viewModel, 0x8 height, 0x10 radius, 0x20
     * background, 0x40 full rebind. The -1 start value is overwritten with 0x40 by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PhotoFiltersImageView photoView;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatImageView overlayView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView badgeText;

    // OnItemClickCallback
    public final click.ClickHandler clickListener;

    public PhotoItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);

        // Fetches the layout's 6 bound views by index; the casts below must follow the same order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.photoView = (PhotoFiltersImageView) bindings[1];
        this.photoView.setTag(null);

        this.thumbnailView = (AppCompatImageView) bindings[2];
        this.thumbnailView.setTag(null);

        this.overlayView = (AppCompatImageView) bindings[3];
        this.overlayView.setTag(null);

        this.iconView = (AppCompatImageView) bindings[4];
        this.iconView.setTag(null);

        this.badgeText = (AppCompatTextView) bindings[5];
        this.badgeText.setTag(null);

        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        clickListener = new click.ClickHandler(this, 1);
        // Marks everything dirty so the first pass binds all views and attaches clickListener,
        // which exists by this point.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x40 alone is enough, since every mask tested in executeBindings includes it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int position, View v) {
        // Read at click time, so setViewModel never has to reattach the listener; a null handler
        // drops the click.
        ClickHandler viewHandler = viewModel;
        boolean mViewModelJavaLangObjectNull = (viewHandler != null);
        if (mViewModelJavaLangObjectNull) {
            // Forwards the handler's position callback with a delay argument of 300.
            viewHandler.sendEventDelayed(viewHandler.getPositionCallback(), 300L);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false; only the typed setters change variables.
        return false;
    }

    @Override
    public void setWidthValue(@Nullable Integer widthValue) {
        // The value is written before bit 0x2 is set under the lock, so the next binding pass that
        // sees the bit reads the new width.
        this.widthValue = widthValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setFilterItem(@Nullable FeedItem filterItem) {
        // Bit 0x1 is the only setter bit that refreshes badges, icon and label; the other setters
        // only trigger an image reload.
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
        // Bit 0x4 is outside every mask in executeBindings, so this requests a pass that updates
        // no view.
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter racing with this pass sets new bits and
            // asks for a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedItem filterItem = this.filterItem;
        Integer widthValue = this.widthValue;
        Integer heightValue = this.heightValue;
        Integer radiusValue = this.radiusValue;
        Drawable backgroundDrawable = this.backgroundDrawable;
        // Stays 8 (View.GONE) and is the icon visibility when neither the caption nor the schedule
        // badge is on.
        int iconHiddenVisibility = 8;
        // Becomes true only when the item changed and both the caption and schedule badges are on.
        boolean captionAndScheduleVisible = false;
        boolean captionBadgeVisible;
        boolean carouselBadgeHidden;
        Bitmap lutBitmap;
        Float exposure;
        Float contrast;
        Float vibrance;
        Float shadows;
        Float temperature;
        Float clarity;
        Float lutIntensity;
        int debugNumberVisibility;
        Float saturation;
        Uri filterItemUri;
        String positionText;
        int carouselBadgeVisibility;
        // 0x40 marks a full rebind, 0x1 a new filter item
        if ((dirtyFlags & 0x7bL) != 0L) {
            long itemFlags = dirtyFlags & 0x41L;
            if (itemFlags != 0L) {
                int position;
                boolean debugNumberVisible;
                boolean carouselBadgeVisible;
                // With no item every badge flag is false and the position is 0, so every badge and
                // the label end up hidden.
                if (filterItem != null) {
                    position = filterItem.getPosition();
                    debugNumberVisible = filterItem.getDebugNumberVisible();
                    captionBadgeVisible = filterItem.getCaptionBadgeVisible();
                    carouselBadgeVisible = filterItem.getCarouselBadgeVisible();
                } else {
                    carouselBadgeVisible = false;
                    captionBadgeVisible = false;
                    position = 0;
                    debugNumberVisible = false;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= debugNumberVisible ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    // Either branch sets one of 0x4000 or 0x800000, and the schedule check below
                    // tests both, so the schedule flag is read whenever the item changed.
                    if (captionBadgeVisible) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= carouselBadgeVisible ? 0x40000L : 0x20000L;
                }
                positionText = Integer.toString(position);
                if (debugNumberVisible) {
                    debugNumberVisibility = 0;
                } else {
                    debugNumberVisibility = 8;
                }
                if (carouselBadgeVisible) {
                    carouselBadgeVisibility = 0;
                } else {
                    carouselBadgeVisibility = 8;
                }
                // A hidden carousel sets 0x10000, the only condition under which the video badge
                // flag is read below.
                carouselBadgeHidden = !carouselBadgeVisible;
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (carouselBadgeHidden) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                // Placeholders only; the badge views are updated solely under 0x41, which is clear
                // in this branch.
                carouselBadgeHidden = false;
                positionText = null;
                captionBadgeVisible = false;
                debugNumberVisibility = 0;
                carouselBadgeVisibility = 0;
            }
            FeedItemAdjustments adjustments;
            // Adjustments and URI are read for any image input change because loadFilteredImage
            // takes all of them. A missing item or missing adjustments sends null for every
            // adjustment value.
            if (filterItem != null) {
                adjustments = filterItem.getAdjustments();
                filterItemUri = filterItem.getUri();
            } else {
                filterItemUri = null;
                adjustments = null;
            }
            if (adjustments != null) {
                lutIntensity = adjustments.getLutIntensity();
                lutBitmap = adjustments.getLutBitmap();
                clarity = adjustments.getClarity();
                contrast = adjustments.getContrast();
                temperature = adjustments.getTemperature();
                vibrance = adjustments.getVibrance();
                exposure = adjustments.getExposure();
                shadows = adjustments.getShadows();
                saturation = adjustments.getSaturation();
            } else {
                lutIntensity = null;
                saturation = null;
                lutBitmap = null;
                shadows = null;
                clarity = null;
                temperature = null;
                exposure = null;
                vibrance = null;
                contrast = null;
            }
        } else {
            positionText = null;
            debugNumberVisibility = 0;
            carouselBadgeHidden = false;
            filterItemUri = null;
            captionBadgeVisible = false;
            carouselBadgeVisibility = 0;
            lutIntensity = null;
            saturation = null;
            lutBitmap = null;
            shadows = null;
            clarity = null;
            temperature = null;
            exposure = null;
            vibrance = null;
            contrast = null;
        }

        boolean scheduleBadgeVisible;
        // 0x804000 combines the two caption branch bits set above, so this runs whenever the item
        // branch ran.
        if ((0x804000L & dirtyFlags) != 0L) {
            if (filterItem != null) {
                scheduleBadgeVisible = filterItem.getScheduleBadgeVisible();
            } else {
                scheduleBadgeVisible = false;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (scheduleBadgeVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            scheduleBadgeVisible = false;
        }

        boolean videoBadgeVisible;
        // Read only with the carousel hidden; otherwise the video badge stays off.
        if ((dirtyFlags & 0x10000L) != 0L && filterItem != null) {
            videoBadgeVisible = filterItem.getVideoBadgeVisible();
        } else {
            videoBadgeVisible = false;
        }

        long badgeFlags = dirtyFlags & 0x41L;
        int videoBadgeVisibility;
        int iconVisibility;
        if (badgeFlags != 0L) {
            // True only when both the caption and schedule badges are on.
            if (captionBadgeVisible) {
                captionAndScheduleVisible = scheduleBadgeVisible;
            } else {
                captionAndScheduleVisible = false;
            }
            // Forces the video badge off while the carousel overlay shows, so thumbnailView and
            // overlayView are not shown together.
            if (!carouselBadgeHidden) {
                videoBadgeVisible = false;
            }
            boolean iconVisible;
            // The icon shows when either the caption or the schedule badge is on.
            if (captionBadgeVisible) {
                iconVisible = true;
            } else {
                iconVisible = scheduleBadgeVisible;
            }
            if (badgeFlags != 0L) {
                // 0x800 means a single-purpose icon is needed rather than the combined one; the
                // drawable choice below tests it.
                if (captionAndScheduleVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= videoBadgeVisible ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= iconVisible ? 0x100L : 0x80L;
            }
            videoBadgeVisibility = videoBadgeVisible ? 0 : 8;
            // With both badges off the icon gets iconHiddenVisibility, 8.
            iconVisibility = iconVisible ? 0 : iconHiddenVisibility;
        } else {
            videoBadgeVisibility = 0;
            iconVisibility = 0;
        }

        // Example: caption on, schedule off picks ic_caption; caption off, schedule on picks
        // ic_schedule. With both off, ic_caption is loaded while the view stays hidden.
        long singleIconFlags = dirtyFlags & 0x800L;
        Drawable iconDrawable;
        if (singleIconFlags != 0L) {
            if (filterItem != null) {
                // Re-reads the schedule flag; with a null item the earlier value, false, is kept.
                scheduleBadgeVisible = filterItem.getScheduleBadgeVisible();
            }
            if (singleIconFlags != 0L) {
                if (scheduleBadgeVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            iconDrawable = AppCompatResources.getDrawable(iconView.getContext(),
                    scheduleBadgeVisible ? io.selvimex.inpreview.R.drawable.ic_schedule
                    : io.selvimex.inpreview.R.drawable.ic_caption);
        } else {
            iconDrawable = null;
        }

        long viewFlags = dirtyFlags & 0x41L;
        if (viewFlags != 0L) {
            // With both badges on, 0x800 was never set, so the drawable is still null here and
            // becomes ic_caption_and_schedule.
            if (captionAndScheduleVisible) {
                iconDrawable = AppCompatResources.getDrawable(iconView.getContext(), io.selvimex.inpreview.R.drawable.ic_caption_and_schedule);
            }
        } else {
            // Without an item change the icon is not updated, so this null is never applied.
            iconDrawable = null;
        }

        if ((dirtyFlags & 0x40L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7bL) != 0L) {
            // The adjustment arguments go in the order lut bitmap, lut intensity, exposure,
            // saturation, shadows, clarity, temperature, vibrance, contrast, which differs from
            // the order the getters run above. Width is passed twice.
            PhotoFilterLoaderKt.loadFilteredImage(this.photoView, filterItemUri, null, backgroundDrawable, heightValue, radiusValue,
                    Boolean.TRUE, null, 30, lutBitmap, lutIntensity, exposure, saturation, shadows, clarity, temperature,
                    vibrance, contrast, null, widthValue, widthValue);
        }
        if (viewFlags != 0L) {
            // thumbnailView carries the video badge, overlayView the carousel badge, and badgeText
            // the debug position label.
            this.thumbnailView.setVisibility(videoBadgeVisibility);
            this.overlayView.setVisibility(carouselBadgeVisibility);
            this.iconView.setImageDrawable(iconDrawable);
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.badgeText, positionText);
            this.badgeText.setVisibility(debugNumberVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable local fields passed to the base constructor.
        return false;
    }
}
