/*
 * Binds one item to a filtered photo preview, three badge icons and a position label, and passes
 * row taps to a DialogState. Each setter sets one dirty bit and requests a rebind: 1 for the item,
 * 2 for the preview state, 4 for min, 8 for max and 16 for a full refresh. executeBindings takes
 * and clears the bits under the lock. The image is redrawn with the item's uri, the min and max
 * values and every adjustment value whenever bit 1, 4, 8 or 16 is set. The badges and the third
 * icon's drawable are recomputed only for bit 1 or 16.
 */
package ui.binding2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.daltetia.DalteTiaItem;
import app.daltetia.DalteTiaItemAdjustments;
import androidx.appcompat.content.res.AppCompatResources;
import io.selvimex.android.photofilters.views.PhotoFiltersImageView;
import io.selvimex.inpreview.R;
import photofilters.PhotoFilterLoaderKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.itemclick.IndexedClickListener;

public final class FilterSettingsBindingImpl extends FilterSettingsBinding implements IndexedClickListener.Callback {
    /**
     * invalidateAll in the constructor replaces this with 16 before any pass runs.
     */
    public long pendingDirtyFlags = -1;
    public final ConstraintLayout rootView;
    public final AppCompatTextView filterLabel;
    public final AppCompatImageView firstIcon;
    public final PhotoFiltersImageView filteredImage;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    /**
     * Created with index 1 and set on the root view on full-refresh passes; onItemClick ignores
     * the index.
     */
    public final IndexedClickListener clickListener;

    public FilterSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FilterSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.filteredImage = (PhotoFiltersImageView) bindings[1];
        this.filteredImage.setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[3];
        this.secondIcon.setTag(null);
        this.thirdIcon = (AppCompatImageView) bindings[4];
        this.thirdIcon.setTag(null);
        this.filterLabel = (AppCompatTextView) bindings[5];
        this.filterLabel.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in every mask used below, so the next pass rebuilds every view and
            // reinstalls the listener.
            this.pendingDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A setter that runs after this snapshot sets its bit again and requests another pass.
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        DalteTiaItem item = this.filterSettings;
        Integer minValue = this.minValue;
        Integer maxValue = this.maxValue;
        // Stays true when the caption badge is on; otherwise it takes the schedule flag, so the
        // third icon shows if either badge is on.
        boolean thirdIconShown = true;
        // True only when both the caption and the schedule badges are on; it selects the combined
        // drawable.
        boolean captionAndSchedule = false;
        boolean captionBadgeVisible;
        boolean notCarousel;
        String positionText;
        int debugVisibility;
        int carouselBadgeVisibility;
        Uri photoUri;
        DalteTiaItemAdjustments adjustments = null;
        // 29 is 16|8|4|1, so every change except the preview state reaches the image; 17 is 16|1
        // and narrows to changes of the item itself.
        if ((29 & dirtyFlags) != 0) {
            if ((17 & dirtyFlags) != 0) {
                int position;
                boolean debugNumberVisible;
                boolean carouselBadgeVisible;
                // A null item counts as position 0 with every flag false.
                if (item != null) {
                    position = item.getPosition();
                    debugNumberVisible = item.getDebugNumberVisible();
                    captionBadgeVisible = item.getCaptionBadgeVisible();
                    carouselBadgeVisible = item.getCarouselBadgeVisible();
                } else {
                    carouselBadgeVisible = false;
                    position = 0;
                    debugNumberVisible = false;
                    captionBadgeVisible = false;
                }
                if ((17 & dirtyFlags) != 0) {
                    if (debugNumberVisible) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (captionBadgeVisible) {
                        // Either branch sets a bit inside mask 2101248: 4096 when true and 2097152
                        // when false. So whenever this block runs, the schedule flag below is
                        // read.
                        dirtyFlags |= 4096 | 4194304;
                    } else {
                        dirtyFlags |= 2048 | 2097152;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (carouselBadgeVisible) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                positionText = Integer.toString(position);
                // 0 is View.VISIBLE and 8 is View.GONE.
                debugVisibility = debugNumberVisible ? 0 : 8;
                carouselBadgeVisibility = carouselBadgeVisible ? 0 : 8;
                // Only a non-carousel item sets bit 16384, the bit that lets the video flag be
                // read further down.
                notCarousel = !carouselBadgeVisible;
                if ((17 & dirtyFlags) != 0) {
                    if (notCarousel) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            } else {
                // These defaults are never shown, because the views that use them are updated only
                // under mask 17.
                notCarousel = false;
                positionText = null;
                debugVisibility = 0;
                carouselBadgeVisibility = 0;
                captionBadgeVisible = false;
            }
            // Read whenever 29 matches, so a min or max change also redraws the image with the
            // item's current adjustments.
            if (item != null) {
                adjustments = item.getAdjustments();
                photoUri = item.getUri();
            } else {
                photoUri = null;
            }
        } else {
            positionText = null;
            debugVisibility = 0;
            notCarousel = false;
            photoUri = null;
            captionBadgeVisible = false;
            carouselBadgeVisibility = 0;
        }
        Bitmap lutBitmap;
        Float lutIntensity;
        Float clarity;
        Float contrast;
        Float exposure;
        Float saturation;
        Float shadows;
        Float temperature;
        Float vibrance;
        // With no item or no adjustments, every adjustment argument passed to the loader is null.
        if (adjustments != null) {
            lutIntensity = adjustments.getLutIntensity();
            lutBitmap = adjustments.getLutBitmap();
            saturation = adjustments.getSaturation();
            vibrance = adjustments.getVibrance();
            shadows = adjustments.getShadows();
            temperature = adjustments.getTemperature();
            clarity = adjustments.getClarity();
            exposure = adjustments.getExposure();
            contrast = adjustments.getContrast();
        } else {
            lutBitmap = null;
            lutIntensity = null;
            contrast = null;
            exposure = null;
            clarity = null;
            saturation = null;
            shadows = null;
            temperature = null;
            vibrance = null;
        }
        boolean scheduleBadgeVisible;
        // 2101248 is 4096 plus 2097152, so the schedule flag is read whether the caption is on or
        // off; when only min or max changed, neither bit is set and the flag stays false.
        if ((2101248 & dirtyFlags) != 0) {
            if (item != null) {
                scheduleBadgeVisible = item.getScheduleBadgeVisible();
            } else {
                scheduleBadgeVisible = false;
            }
            if ((512 & dirtyFlags) != 0) {
                if (scheduleBadgeVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        } else {
            scheduleBadgeVisible = false;
        }
        boolean videoBadgeVisible;
        // Example: a carousel item leaves bit 16384 clear, so the video flag stays false and
        // firstIcon ends up GONE.
        if ((16384 & dirtyFlags) != 0 && item != null) {
            videoBadgeVisible = item.getVideoBadgeVisible();
        } else {
            videoBadgeVisible = false;
        }
        int videoBadgeVisibility;
        int thirdIconVisibility;
        if ((17 & dirtyFlags) != 0) {
            // Caption and schedule both on: the icon is visible with the combined drawable.
            // Caption only: visible with ic_caption. Schedule only: visible with ic_schedule. Both
            // off: GONE.
            if (captionBadgeVisible) {
                captionAndSchedule = scheduleBadgeVisible;
            } else {
                captionAndSchedule = false;
            }
            // The video badge is only shown for non-carousel items.
            if (!notCarousel) {
                videoBadgeVisible = false;
            }
            if (!captionBadgeVisible) {
                thirdIconShown = scheduleBadgeVisible;
            }
            if ((17 & dirtyFlags) != 0) {
                if (captionAndSchedule) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((17 & dirtyFlags) != 0) {
                if (videoBadgeVisible) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if ((17 & dirtyFlags) != 0) {
                if (thirdIconShown) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            videoBadgeVisibility = videoBadgeVisible ? 0 : 8;
            thirdIconVisibility = thirdIconShown ? 0 : 8;
        } else {
            videoBadgeVisibility = 0;
            thirdIconVisibility = 0;
        }
        Drawable thirdIconDrawable;
        // Bit 512 is set above whenever captionAndSchedule is false, so this picks the
        // single-badge drawable from the schedule flag.
        if ((512 & dirtyFlags) != 0) {
            if (item != null) {
                scheduleBadgeVisible = item.getScheduleBadgeVisible();
            }
            if ((512 & dirtyFlags) != 0) {
                if (scheduleBadgeVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            thirdIconDrawable = AppCompatResources.getDrawable(this.thirdIcon.getContext(), scheduleBadgeVisible ? R.drawable.ic_schedule : R.drawable.ic_caption);
        } else {
            thirdIconDrawable = null;
        }
        // The combined drawable replaces the single-badge one; without bit 1 or 16 no drawable is
        // kept, because the icon is not touched on this pass.
        if ((17 & dirtyFlags) != 0) {
            if (captionAndSchedule) {
                thirdIconDrawable = AppCompatResources.getDrawable(this.thirdIcon.getContext(), R.drawable.ic_caption_and_schedule);
            }
        } else {
            thirdIconDrawable = null;
        }
        if ((16 & dirtyFlags) != 0) {
            // Installed only on a full refresh; the same listener object is reused.
            this.rootView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 29) != 0) {
            // Passes the uri, min, max, the LUT bitmap and intensity, and the seven tone values;
            // the remaining literal arguments are the same on every call.
            PhotoFilterLoaderKt.loadFilteredImage(this.filteredImage, photoUri, null, null, minValue, maxValue, Boolean.TRUE, null, 30, lutBitmap, lutIntensity, clarity, contrast, exposure, saturation, shadows, temperature, vibrance, null, null, null);
        }
        if ((dirtyFlags & 17) != 0) {
            // firstIcon shows the video badge, secondIcon the carousel badge, thirdIcon the chosen
            // drawable, and the label the position when the debug flag is on.
            this.firstIcon.setVisibility(videoBadgeVisibility);
            this.secondIcon.setVisibility(carouselBadgeVisibility);
            this.thirdIcon.setImageDrawable(thirdIconDrawable);
            this.thirdIcon.setVisibility(thirdIconVisibility);
            TextViewBindingAdapter.setText(this.filterLabel, positionText);
            this.filterLabel.setVisibility(debugVisibility);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no events arrive here.
        return false;
    }

    @Override
    public final void setFilterSettings(DalteTiaItem filterSettings) {
        this.filterSettings = filterSettings;
        synchronized (this) {
            // Bit 1 lies in both masks, so the image, badges and label are all redone.
            this.pendingDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setMinValue(Integer minValue) {
        this.minValue = minValue;
        synchronized (this) {
            // Bit 4 lies only in mask 29, so the image is redrawn and the badges are left
            // untouched.
            this.pendingDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
        synchronized (this) {
            // Bit 8 behaves like bit 4: it redraws the image only.
            this.pendingDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setFilterPreviewState(DialogState filterPreviewState) {
        this.filterPreviewState = filterPreviewState;
        synchronized (this) {
            // Bit 2 lies in no mask, so the pass that follows changes no view; the state is only
            // read by onItemClick.
            this.pendingDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Read at tap time; with no state set, the tap does nothing.
        DialogState state = this.filterPreviewState;
        boolean hasState = state != null;
        if (hasState) {
            state.dispatch(state.getDragState(), 300L);
        }
    }
}
