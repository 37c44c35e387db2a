/*
 * Binds a ViewState's title, subtitle and body ObservableFields into three text views. On a full
 * rebind it also wires the click listeners and starts a pulse animator on the action view. Dirty
 * bits are 1 title, 2 subtitle, 4 the ViewState, 8 body, 0x10 offer and 0x20 full rebind. setItem
 * observes the ViewState in slot 2, and executeBindings observes each field in its own slot, so
 * onFieldChange marks only the text that changed. Clicks return through ClickDelegate with id 1
 * for the image and id 2 for the action view.
 */
package app.obdevo.databinding;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.AnimationListener;
import controllers.ScrollController;
import app.obdevo.click.ClickDelegate;
import app.obdevo.model.ViewState;
import java.util.Objects;

import io.selvimex.inpreview.R;

public final class ObdeVoBindingImpl extends ObdeVoBinding implements ClickDelegate.Host {
    /**
     * Gives slots 6 to 10 to views that mapBindings must find by id because they have no bound
     * values.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final AppCompatImageView pulseImage;
    public final AppCompatTextView bodyText;
    public final ClickDelegate imageClickListener;
    public final ClickDelegate actionClickListener;

    static {
        viewsWithIds.put(R.id.fragment_pay_up_front_mountains_iv, 6);
        viewsWithIds.put(R.id.fragment_pay_up_front_iv_top_guideline, 7);
        viewsWithIds.put(R.id.fragment_pay_up_front_one_time_offer_tv, 8);
        viewsWithIds.put(R.id.fragment_pay_up_front_just_for_tv, 9);
        viewsWithIds.put(R.id.fragment_pay_up_front_no_commitment_tv, 10);
    }

    public ObdeVoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 is the root, 1 to 5 are the bound views, and 6 to 10 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private ObdeVoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        // Views that only carry an id and take no bound values.
        Guideline guideline = (Guideline) bindings[7];
        AppCompatTextView justForText = (AppCompatTextView) bindings[9];
        AppCompatImageView mountainsImage = (AppCompatImageView) bindings[6];
        AppCompatTextView noCommitmentText = (AppCompatTextView) bindings[10];
        AppCompatTextView oneTimeOfferText = (AppCompatTextView) bindings[8];
        actionView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        pulseImage = (AppCompatImageView) bindings[1];
        pulseImage.setTag(null);
        bodyText = (AppCompatTextView) bindings[4];
        bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        imageClickListener = new ClickDelegate(this, 1);
        actionClickListener = new ClickDelegate(this, 2);
        // Sets only bit 0x20, which every text mask also contains, so the first pass fills all
        // texts and runs the setup.
        invalidateAll();
    }

    @java.lang.Override()
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @java.lang.Override()
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The program's BR declares only _all, so no variable is set by id.
        return false;
    }

    @java.lang.Override()
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Slot to bit: 0 title to 1, 1 subtitle to 2, 2 ViewState to 4, 3 body to 8. Only fieldId
        // 0 marks the binding dirty; any other fieldId, or an unknown slot, returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ObservableField body = (ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                ViewState state = (ViewState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            ObservableField subtitle = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField title = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @java.lang.Override()
    public void setItem(app.obdevo.model.ViewState offer) {
        // Registering before the assignment moves observation in slot 2 from the old state to the
        // new one; null stops it.
        updateRegistration(2, offer);
        item = offer;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @java.lang.Override()
    public void setOffer(ScrollController offer) {
        this.offer = offer;
        synchronized (this) {
            // 0x10 is in none of the masks executeBindings tests, so setting offer updates no
            // view.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @java.lang.Override()
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ViewState state = item;
        // Bit 0x20 is only set by invalidateAll, so the one-time setup runs once per full rebind.
        long setupFlag = 0x20L & flags;
        // The pulse animator resource is chosen only on a full rebind, the only time it is loaded.
        int animatorRes = setupFlag != 0L ? R.animator.pulse : 0;
        String bodyValue = null;
        String titleValue;
        String subtitleValue;
        // 0x2f is any of bits 1, 2, 4, 8 or 0x20; offer's 0x10 alone skips all reading.
        if ((0x2fL & flags) != 0L) {
            // 0x25 is title, ViewState or setup. Example: a new ViewState sets 4, which all three
            // masks contain, so every text is read again.
            if ((flags & 0x25L) != 0L) {
                ObservableField title;
                if (state != null) {
                    title = state.title;
                } else {
                    title = null;
                }
                // Registering on every read follows a replaced field; a null field clears slot 0.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = (String) title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((flags & 0x26L) != 0L) {
                ObservableField subtitle;
                if (state != null) {
                    subtitle = state.subtitle;
                } else {
                    subtitle = null;
                }
                updateRegistration(1, subtitle);
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            // 0x2c is ViewState, body or setup, the same pattern as for the title and subtitle.
            if ((flags & 0x2cL) != 0L) {
                ObservableField body;
                if (state != null) {
                    body = state.body;
                } else {
                    body = null;
                }
                updateRegistration(3, body);
                if (body != null) {
                    bodyValue = (String) body.get();
                }
            }
        } else {
            bodyValue = null;
            subtitleValue = null;
            titleValue = null;
        }
        if (setupFlag != 0L) {
            actionView.setOnClickListener(actionClickListener);
            View view = actionView;
            // Fails with the message "<this>" if the action view is missing.
            Objects.requireNonNull(view, "<this>");
            // The animator is loaded, targeted at the action view and started once for each full
            // rebind.
            Animator animator = AnimatorInflater.loadAnimator(view.getContext(), animatorRes);
            animator.setTarget(view);
            animator.addListener(new AnimationListener());
            animator.start();
            pulseImage.setOnClickListener(imageClickListener);
        }
        // Each text is set only when its own bits are dirty, so a change to one field leaves the
        // others alone.
        if ((flags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        if ((flags & 0x26L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
        }
        if ((flags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(bodyText, bodyValue);
        }
    }
}
