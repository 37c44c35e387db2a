/*
 * Binds an OnboardingStateViewModel to the limited-time offer layout using dirty bits. Each
 * observable on the view model is registered under a local field id, and a change to it sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views whose mask matches. Bit 1024 marks a full rebind: invalidateAll sets it
 * at construction, and only that pass attaches the three click listeners. The visibility of the
 * offer views, the badge and dismiss views and the progress bar is derived from offer.isVisible
 * and offer.isEnabled.
 */
package offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import ui.click.ActionClickListener;
import app.events2.DiagnosticsHelperKt;
import app.onboarding.state.OnboardingStateViewModel;
import listeners.ScrollController;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LimitedTimeOfferBindingImpl extends LimitedTimeOfferBinding implements ActionClickListener.Host {
    /**
     * This view is not among the base-class views: it comes from bindings slot 8 and is driven
     * only by the loading state.
     */
    public final ProgressBar progressBar;
    /**
     * Each listener is created once in the constructor and attached only on the full-rebind pass,
     * so the same objects stay on the views across later rebinds.
     */
    public final ActionClickListener mOldOfferButtonListener;
    public final ActionClickListener mOldOfferDismissListener;
    public final ActionClickListener mOldOfferIconListener;
    /**
     * Bits 1 to 256 stand for local field ids 0 to 8 (bit = 1 << id), 512 for offerTimer and 1024
     * for a full rebind. The field is read and written only under the instance lock.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the cancel-anytime view into slot 10 of the array that mapBindings fills.
        sViewsWithIds.put(io.selvimex.inpreview.R.id.fragment_limited_time_offer_cancel_anytime_tv, 10);
    }

    public LimitedTimeOfferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array: slot 0 holds the root ConstraintLayout, slots 1 to 7
        // and 9 the base-class views, slot 8 the progress bar and slot 10 the cancel-anytime text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LimitedTimeOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base constructor's parameter order, for example
        // subtitleText comes from slot 9 and titleText from slot 6, so a change to the slots must
        // be mirrored here.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        AppCompatTextView cancelAnytimeText = (AppCompatTextView) bindings[10];
        // invalidateAll() below overwrites this with 1024 before the first bind.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find each view.
        this.iconImage.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.badgeText.setTag(null);
        this.dismissButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // from the view.
        root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        // Ids 2, 3 and 1 go to the dismiss, primary button and icon listeners, matching the view
        // each listener is attached to in executeBindings.
        this.mOldOfferDismissListener = new ActionClickListener(this, 2);
        this.mOldOfferButtonListener = new ActionClickListener(this, 3);
        this.mOldOfferIconListener = new ActionClickListener(this, 1);
        // This call must come last: it sets bit 1024 and requests the first rebind, which needs
        // the views and listeners above to exist.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter call or observed change.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1024 is part of every mask that guards a view
            // update in executeBindings, so no other bit is needed for a full refresh.
            this.mDirtyFlags = 1024;
        }
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id given to updateRegistration, and the matching handler sets bit 1
        // << localFieldId. For example, id 6 (offer.backgroundColor) sets 64, which only the title
        // mask 1242 contains, so only the styled title is redone. A true return lets the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeOfferPrice((ObservableField<String>) observable, fieldId);
            case 1:
                return onChangeOffer((OnboardingStateViewModel) observable, fieldId);
            case 2:
                return onChangeOfferLoading((ObservableBoolean) observable, fieldId);
            case 3:
                return onChangeOfferTitleExtra((ObservableField<String>) observable, fieldId);
            case 4:
                return onChangeOfferTitle((ObservableField<String>) observable, fieldId);
            case 5:
                return onChangeOfferVisible((ObservableBoolean) observable, fieldId);
            case 6:
                return onChangeOfferTitleStyle((ObservableInt) observable, fieldId);
            case 7:
                return onChangeOfferTitleSpan((ObservableField<String>) observable, fieldId);
            case 8:
                return onChangeOfferSubtitle((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The program's BR declares only _all, so no variable is set by id.
        return false;
    }

    @Override
    public final void setOffer(OnboardingStateViewModel Offer) {
        // Registers the view model itself as local field 1 in place of the previous one, so its
        // own whole-object changes set bit 2.
        updateRegistration(1, Offer);
        this.offer = Offer;
        synchronized (this) {
            // Bit 2 is in every group mask, so a new view model makes the next bind re-read every
            // group and move each registration onto its observables.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public final void setOfferTimer(ScrollController OfferTimer) {
        this.offerTimer = OfferTimer;
        synchronized (this) {
            // Bit 512 lies outside every mask in executeBindings, so a new timer is stored and
            // triggers a pass, but that pass changes no view.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(34);
        this.requestRebind();
    }

    private boolean onChangeOfferPrice(ObservableField<String> offerPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffer(OnboardingStateViewModel offer, int fieldId) {
        // Only fieldId 0, the whole-object change, counts here; other property ids reported by the
        // view model are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferLoading(ObservableBoolean offerLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferTitleExtra(ObservableField<String> offerTitleExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferTitle(ObservableField<String> offerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferVisible(ObservableBoolean offerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferTitleStyle(ObservableInt offerTitleStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferTitleSpan(ObservableField<String> offerTitleSpan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferSubtitle(ObservableField<String> offerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // The bits are taken and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnboardingStateViewModel offer = this.offer;
        String priceValue;
        boolean loading;
        int progressVisibility;
        int titleStyleValue;
        int dismissVisibility;
        String subtitleValue;
        String titleValue;
        String titleSpanValue;
        String titleExtraValue;
        // 1535 is every bit from 1 to 1024 except 512, so a pass with only the timer bit reads
        // nothing.
        if ((j & 1535) != 0) {
            // 1027 = 1024 + 2 + 1: a full rebind, a new offer or a change to offer.title refreshes
            // the price text.
            if ((j & 1027) != 0) {
                ObservableField<String> offerPrice;
                if (offer != null) {
                    offerPrice = offer.title;
                } else {
                    offerPrice = null;
                }
                // Registering null when offer is null drops the listener on the previous
                // observable.
                this.updateRegistration(0, offerPrice);
                if (offerPrice != null) {
                    priceValue = (String) offerPrice.get();
                } else {
                    priceValue = null;
                }
            } else {
                priceValue = null;
            }
            // 1062 = 1024 + 32 + 4 + 2: visibility depends on the offer, offer.isVisible and
            // offer.isEnabled, so a change to any of them re-reads the loading flag.
            long loadingDirty = j & 1062;
            if (loadingDirty != 0) {
                ObservableBoolean offerLoading;
                if (offer != null) {
                    offerLoading = offer.isVisible;
                } else {
                    offerLoading = null;
                }
                this.updateRegistration(2, offerLoading);
                if (offerLoading != null) {
                    loading = offerLoading.get();
                } else {
                    loading = false;
                }
                // Bits 2048 and 32768 mark the not-loading case, and the isEnabled read below
                // tests them (34816 = 32768 + 2048), so isEnabled is read only while not loading.
                if (loadingDirty != 0) {
                    if (loading) {
                        j = j | 4096 | 65536;
                    } else {
                        j = j | 2048 | 32768;
                    }
                }
                if ((j & 1030) != 0) {
                    if (loading) {
                        j |= 1048576;
                    } else {
                        j |= 524288;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the progress bar shows while
                // offer.isVisible is true and hides otherwise, including when offer is null.
                progressVisibility = (j & 1030) != 0 && !loading ? 8 : 0;
            } else {
                progressVisibility = 0;
                loading = false;
            }
            // 1242 = 1024 + 128 + 64 + 16 + 8 + 2: the styled title is built from offer.subtitle,
            // offer.hint, offer.backgroundColor and offer.buttonText.
            if ((j & 1242) != 0) {
                ObservableField<String> offerTitleExtra;
                ObservableField<String> offerTitle;
                ObservableInt offerTitleStyle;
                ObservableField<String> offerTitleSpan;
                if (offer != null) {
                    offerTitleExtra = offer.hint;
                    offerTitle = offer.subtitle;
                    offerTitleStyle = offer.backgroundColor;
                    offerTitleSpan = offer.buttonText;
                } else {
                    offerTitle = null;
                    offerTitleStyle = null;
                    offerTitleSpan = null;
                    offerTitleExtra = null;
                }
                this.updateRegistration(3, offerTitleExtra);
                this.updateRegistration(4, offerTitle);
                this.updateRegistration(6, offerTitleStyle);
                this.updateRegistration(7, offerTitleSpan);
                if (offerTitleExtra != null) {
                    titleExtraValue = (String) offerTitleExtra.get();
                } else {
                    titleExtraValue = null;
                }
                if (offerTitle != null) {
                    titleValue = (String) offerTitle.get();
                } else {
                    titleValue = null;
                }
                // A missing style observable gives 0.
                titleStyleValue = offerTitleStyle != null ? offerTitleStyle.get() : 0;
                if (offerTitleSpan != null) {
                    titleSpanValue = (String) offerTitleSpan.get();
                } else {
                    titleSpanValue = null;
                }
            } else {
                titleValue = null;
                titleStyleValue = 0;
                titleSpanValue = null;
                titleExtraValue = null;
            }
            // 1282 = 1024 + 256 + 2: only offer.errorText feeds the subtitle view, and 8 is just
            // the starting dismiss visibility.
            if ((j & 1282) != 0) {
                ObservableField<String> offerSubtitle;
                if (offer != null) {
                    offerSubtitle = offer.errorText;
                    dismissVisibility = 8;
                } else {
                    dismissVisibility = 8;
                    offerSubtitle = null;
                }
                this.updateRegistration(8, offerSubtitle);
                if (offerSubtitle != null) {
                    subtitleValue = (String) offerSubtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                dismissVisibility = 8;
                subtitleValue = null;
            }
        } else {
            dismissVisibility = 8;
            priceValue = null;
            progressVisibility = 0;
            titleStyleValue = 0;
            loading = false;
            subtitleValue = null;
            titleValue = null;
            titleExtraValue = null;
            titleSpanValue = null;
        }
        boolean hideDismiss;
        boolean hideOffer;
        // hideDismiss is taken from offer.isEnabled and hideOffer is its negation, and both are
        // read only when bit 2048 marks the not-loading case.
        if ((j & 34816) != 0) {
            ObservableBoolean offerVisible;
            if (offer != null) {
                offerVisible = offer.isEnabled;
            } else {
                offerVisible = null;
            }
            this.updateRegistration(5, offerVisible);
            if (offerVisible != null) {
                hideDismiss = offerVisible.get();
            } else {
                hideDismiss = false;
            }
            if ((j & 2048) != 0) {
                hideOffer = !hideDismiss;
            } else {
                hideOffer = false;
            }
        } else {
            hideDismiss = false;
            hideOffer = false;
        }
        long j2 = j & 1062;
        int offerVisibility;
        // Loading overrides both flags. While loading, all six offer, badge and dismiss views are
        // GONE. When not loading and isEnabled is true, the offer views are VISIBLE and the badge
        // and dismiss are GONE. When not loading and isEnabled is false, or offer is null, the
        // offer views are GONE and the badge and dismiss are VISIBLE.
        if (j2 != 0) {
            if (loading) {
                hideOffer = true;
            }
            if (loading) {
                hideDismiss = true;
            }
            if (j2 != 0) {
                if (hideOffer) {
                    j |= 16384;
                } else {
                    j |= 8192;
                }
            }
            if ((j & 1062) != 0) {
                if (hideDismiss) {
                    j |= 262144;
                } else {
                    j |= 131072;
                }
            }
            offerVisibility = hideOffer ? 8 : 0;
            // dismissVisibility arrives as 8 from every branch above, so it stays GONE unless
            // hideDismiss is false.
            if (!hideDismiss) {
                dismissVisibility = 0;
            }
        } else {
            offerVisibility = 0;
            dismissVisibility = 0;
        }
        // The listeners are attached only on a full rebind, and later partial passes leave them in
        // place.
        if ((j & 1024) != 0) {
            this.iconImage.setOnClickListener(this.mOldOfferIconListener);
            this.primaryButton.setOnClickListener(this.mOldOfferButtonListener);
            this.dismissButton.setOnClickListener(this.mOldOfferDismissListener);
        }
        if ((j & 1062) != 0) {
            this.primaryButton.setVisibility(offerVisibility);
            this.titleText.setVisibility(offerVisibility);
            this.priceText.setVisibility(offerVisibility);
            this.discountText.setVisibility(offerVisibility);
            this.badgeText.setVisibility(dismissVisibility);
            this.dismissButton.setVisibility(dismissVisibility);
        }
        if ((j & 1242) != 0) {
            AppCompatTextView view = this.titleText;
            Boolean bold = Boolean.TRUE;
            // titleSpanValue fills both the second and the sixth argument, each followed by
            // Boolean.TRUE, so a change to what feeds it affects both positions.
            DiagnosticsHelperKt.setStyledText(view, titleValue, titleSpanValue, bold, titleExtraValue, titleSpanValue, bold, titleStyleValue);
        }
        if ((j & 1282) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((j & 1027) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceValue);
        }
        if ((j & 1030) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
}
