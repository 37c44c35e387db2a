/*
 * Binds one item to a row made of a thumbnail, five badge icons and a position label, and passes
 * taps on the row to a DialogState. Each setter stores its value, sets its own bit in
 * pendingDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views that depend on them. The bits are 1 for the item, 2 for the
 * preview state, 4 for the min value, 8 for the max value and 16 for a full refresh. The views are
 * looked up once in the constructor and kept for the life of the binding.
 */
package ui.binding2;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coroutines2.ImageBinder;
import app.category.viewmodel.DialogState;
import app.daltetia.DalteTiaItem;
import io.selvimex.inpreview.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.itemclick.IndexedClickListener;

public final class FilterItemBindingImpl extends FilterItemBinding implements IndexedClickListener.Callback {
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 16, so the first pass
     * refreshes every view and installs the click listener.
     */
    public long pendingDirtyFlags = -1;
    public final AppCompatTextView filterLabel;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView sixthIcon;
    public final ConstraintLayout rootView;
    public final AppCompatImageView fifthIcon;
    /**
     * Created with this binding as its callback and index 1; onItemClick does not read the index.
     */
    public final IndexedClickListener clickListener;

    public FilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.thirdIcon = (AppCompatImageView) bindings[3];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (AppCompatImageView) bindings[4];
        this.fourthIcon.setTag(null);
        this.fifthIcon = (AppCompatImageView) bindings[5];
        this.fifthIcon.setTag(null);
        this.sixthIcon = (AppCompatImageView) bindings[6];
        this.sixthIcon.setTag(null);
        this.filterLabel = (AppCompatTextView) bindings[7];
        this.filterLabel.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        // Comes last because the rebind it requests reads every view field, so they must all be
        // assigned first.
        invalidateAll();
    }
    public final AppCompatImageView thirdIcon;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them: 16 falls inside both the 29 and 17
            // masks, so the next pass redoes the image, badges, label and listener.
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
        String positionText;
        int labelVisibility;
        int reelsBadgeVisibility;
        int instagramBadgeVisibility;
        int carouselBadgeVisibility;
        int videoBadgeVisibility;
        int igtvBadgeVisibility;
        Uri photoUri;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs after this point sets its bit
            // again and requests another pass, so its change is not lost.
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        DalteTiaItem item = this.filterSettings;
        Integer minValue = this.minValue;
        Integer maxValue = this.maxValue;
        // 29 is 16|8|4|1, so any change except the preview state reloads the image; for example
        // setMinValue sets 4, and 29 & 4 = 4, so this block runs.
        if ((29 & dirtyFlags) != 0) {
            // 17 is 16|1, so the badges and label depend only on the item; a change to min alone
            // gives 17 & 4 = 0 and leaves them untouched.
            if ((17 & dirtyFlags) != 0) {
                int position;
                boolean instagramBadgeVisible;
                boolean debugNumberVisible;
                boolean igtvBadgeVisible;
                boolean reelsBadgeVisible;
                boolean videoBadgeVisible;
                boolean carouselBadgeVisible;
                // A null item counts as position 0 with every badge flag false.
                if (item != null) {
                    position = item.getPosition();
                    instagramBadgeVisible = item.getInstagramBadgeVisible();
                    debugNumberVisible = item.getDebugNumberVisible();
                    igtvBadgeVisible = item.getIgtvBadgeVisible();
                    reelsBadgeVisible = item.getReelsBadgeVisible();
                    videoBadgeVisible = item.getVideoBadgeVisible();
                    carouselBadgeVisible = item.getCarouselBadgeVisible();
                } else {
                    carouselBadgeVisible = false;
                    reelsBadgeVisible = false;
                    videoBadgeVisible = false;
                    debugNumberVisible = false;
                    position = 0;
                    instagramBadgeVisible = false;
                    igtvBadgeVisible = false;
                }
                if ((17 & dirtyFlags) != 0) {
                    if (instagramBadgeVisible) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (debugNumberVisible) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (igtvBadgeVisible) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (reelsBadgeVisible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (videoBadgeVisible) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (carouselBadgeVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                positionText = Integer.toString(position);
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge takes no space; a null
                // item leaves every badge and the label GONE, with the label text "0".
                instagramBadgeVisibility = instagramBadgeVisible ? 0 : 8;
                videoBadgeVisibility = videoBadgeVisible ? 0 : 8;
                carouselBadgeVisibility = carouselBadgeVisible ? 0 : 8;
                labelVisibility = debugNumberVisible ? 0 : 8;
                reelsBadgeVisibility = reelsBadgeVisible ? 0 : 8;
                igtvBadgeVisibility = igtvBadgeVisible ? 0 : 8;
            } else {
                // These defaults are never shown, because the 17 check further down skips the
                // views that would use them.
                carouselBadgeVisibility = 0;
                positionText = null;
                igtvBadgeVisibility = 0;
                videoBadgeVisibility = 0;
                instagramBadgeVisibility = 0;
                reelsBadgeVisibility = 0;
                labelVisibility = 0;
            }
            // Read on every pass that gets here, so a min or max change reloads the image with the
            // current item's uri.
            photoUri = item != null ? item.getUri() : null;
        } else {
            labelVisibility = 0;
            reelsBadgeVisibility = 0;
            positionText = null;
            photoUri = null;
            instagramBadgeVisibility = 0;
            carouselBadgeVisibility = 0;
            videoBadgeVisibility = 0;
            igtvBadgeVisibility = 0;
        }
        if ((16 & dirtyFlags) != 0) {
            // Set only on a full refresh; the same listener object is reused.
            this.rootView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 29) != 0) {
            // minValue and maxValue may still be null if their setters were never called; they are
            // passed through as they are.
            ImageBinder.loadImage(this.firstIcon, photoUri, null, minValue, maxValue, null, null, null, null);
        }
        if ((dirtyFlags & 17) != 0) {
            // secondIcon through sixthIcon follow the item's instagram, carousel, video, igtv and
            // reels badge flags in that order; the label shows the position only when
            // debugNumberVisible is true.
            this.secondIcon.setVisibility(instagramBadgeVisibility);
            this.thirdIcon.setVisibility(carouselBadgeVisibility);
            this.fourthIcon.setVisibility(videoBadgeVisibility);
            this.fifthIcon.setVisibility(igtvBadgeVisibility);
            this.sixthIcon.setVisibility(reelsBadgeVisibility);
            TextViewBindingAdapter.setText(this.filterLabel, positionText);
            this.filterLabel.setVisibility(labelVisibility);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base registers no observed fields, so there is never an event to handle here.
        return false;
    }

    @Override
    public final void setFilterSettings(DalteTiaItem filterSettings) {
        // Bit 1 lies in both masks, so a new item redraws the image, the badges and the label.
        this.filterSettings = filterSettings;
        synchronized (this) {
            this.pendingDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setMinValue(Integer minValue) {
        // Bit 4 lies only in mask 29, so the image is reloaded and the badges are left as they
        // are.
        this.minValue = minValue;
        synchronized (this) {
            this.pendingDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setMaxValue(Integer maxValue) {
        // Bit 8 behaves like bit 4: it reloads the image only.
        this.maxValue = maxValue;
        synchronized (this) {
            this.pendingDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setFilterPreviewState(DialogState filterPreviewState) {
        // Bit 2 lies in neither mask, so the pass that follows changes no view; the state is only
        // read when a tap arrives.
        this.filterPreviewState = filterPreviewState;
        synchronized (this) {
            this.pendingDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Read at tap time, so the latest state set is the one used; with none set, the tap does
        // nothing.
        DialogState state = this.filterPreviewState;
        boolean hasState = state != null;
        if (hasState) {
            // Dispatches the state's own drag state, passing 300L along with it.
            state.dispatch(state.getDragState(), 300L);
        }
    }
}
