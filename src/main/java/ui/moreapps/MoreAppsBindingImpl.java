/*
 * Binds the more-apps screen. Each setter stores its variable, sets a bit in zConfig and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The item and its list are observed, so changes to them also set bits
 * through onFieldChange. Tapping the icon goes through an IndexClickListener into onItemClick,
 * which runs the presenter's back action after a delay.
 */
package ui.moreapps;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.RecyclerViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.listeners.IndexClickListener;
import app.paywall2.PaywallStateHolder;
import io.selvimex.android.moreapps.presentation.viewmodel.BackNavigationHandler;
import app.moreapps3.MoreAppsAdapter;

public final class MoreAppsBindingImpl extends MoreAppsBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Pending-change bits: 1 list, 2 item, 4 text color, 8 presenter, 16 tint color, 32 adapter
     * state, 64 background color, 128 full rebind.
     */
    public long zConfig;
    public final ConstraintLayout layout;
    public final IndexClickListener binding;

    public MoreAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Looks up the four tagged views: index 0 is the root layout, 1 the icon, 2 the title and
        // 3 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The bound views are looked up once and shared by the base constructor and this one
    private MoreAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[3]);
        this.zConfig = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        // Listener with id 1, attached to the icon during the full rebind.
        this.binding = new IndexClickListener(this, 1);
        // Sets only bit 128, so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.zConfig != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 128 alone is enough: every dirty mask in
            // executeBindings includes it.
            this.zConfig = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int bit) {
        switch (index) {
            case 0:
                ObservableList list = (ObservableList) obj;
                if (bit != 0) {
                    return false;
                }
                synchronized (this) {
                    this.zConfig |= 1;
                }
                return true;
            case 1:
                PaywallStateHolder myAppItem = (PaywallStateHolder) obj;
                if (bit != 0) {
                    return false;
                }
                synchronized (this) {
                    this.zConfig |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        BackNavigationHandler presenter = this.presenter;
        // Without a presenter, a tap does nothing.
        if ((presenter != null ? 1 : 0) != 0) {
            // The back action runs 300 ms after the tap.
            presenter.runDelayed(presenter.getBackAction(), 300L);
        }
    }

    @Override
    public final void setAdapterState(MoreAppsAdapter adapterState) {
        this.adapterState = adapterState;
        synchronized (this) {
            this.zConfig |= 32L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            this.zConfig |= 16L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            this.zConfig |= 64L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setItem(PaywallStateHolder item) {
        // Registers the new item in slot 1, replacing the previous registration, so changes to it
        // arrive as onFieldChange index 1.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            this.zConfig |= 2L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setPresenter(BackNavigationHandler presenter) {
        this.presenter = presenter;
        // Bit 8 appears in no dirty mask, so the presenter is read only at click time.
        synchronized (this) {
            this.zConfig |= 8L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setTextColor(Integer textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.zConfig |= 4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }

    @Override
    public final void executeBindings() {
        long zConfig;
        // Takes and clears the bits under the lock, so a setter called during binding marks a new
        // pass instead of being lost.
        synchronized (this) {
            zConfig = this.zConfig;
            this.zConfig = 0L;
        }
        Integer textColor = this.textColor;
        Integer tintColor = this.tintColor;
        MoreAppsAdapter adapterState = this.adapterState;
        PaywallStateHolder item = this.item;
        Integer backgroundColor = this.backgroundColor;
        int backgroundRes = 0;
        // Mask 132 is 128 plus 4. For example, after only setTintColor, zConfig is 16: 16 & 144
        // applies the tint, while 16 & 132 skips the title.
        long textColorDirty = zConfig & 132L;
        // safeUnbox turns a null color into 0.
        int textColorRes = textColorDirty != 0L ? ViewDataBinding.safeUnbox(textColor) : 0;
        long tintColorDirty = zConfig & 144L;
        int tintColorRes = tintColorDirty != 0L ? ViewDataBinding.safeUnbox(tintColor) : 0;
        // Mask 163 is 128, 32, 2 and 1, so any change to the adapter, the item or its list
        // refreshes the list.
        long itemsDirty = zConfig & 163L;
        ObservableList paywallState;
        if (itemsDirty != 0L) {
            if (item != null) {
                paywallState = item.getPaywallState();
            } else {
                paywallState = null;
            }
            // Moves observation to the current list, or to none when the item is null, so list
            // changes come back as onFieldChange index 0.
            updateRegistration(0, paywallState);
        } else {
            paywallState = null;
        }
        long backgroundDirty = zConfig & 192L;
        if (backgroundDirty != 0L) {
            backgroundRes = ViewDataBinding.safeUnbox(backgroundColor);
        }
        // Listener and list setup happen only on the full pass.
        if ((zConfig & 128L) != 0L) {
            this.icon.setOnClickListener(this.binding);
            RecyclerViewExtensionsKt.enableFixedSize(this.recyclerView);
            RecyclerViewExtensionsKt.setLinearLayout(this.recyclerView, 1, null);
        }
        if (tintColorDirty != 0L) {
            AppCompatImageView iconView = this.icon;
            Intrinsics.checkNotNullParameter(iconView, "<this>");
            // The tint value is used as a color resource id and resolved against the icon's
            // context; the title's text color is resolved the same way.
            iconView.setColorFilter(ContextCompat.getColor(iconView.getContext(), tintColorRes));
        }
        if (textColorDirty != 0L) {
            AppCompatTextView titleView = this.title;
            Intrinsics.checkNotNullParameter(titleView, "<this>");
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), textColorRes));
        }
        if (itemsDirty != 0L) {
            // A null item passes a null list along with the current adapter.
            RecyclerViewExtensionsKt.setItems(this.recyclerView, paywallState, adapterState, null, null);
        }
        if (backgroundDirty != 0L) {
            View rootView = this.layout;
            Intrinsics.checkNotNullParameter(rootView, "<this>");
            // The background value is used as a resource id; a null value becomes 0, which removes
            // the background.
            rootView.setBackgroundResource(backgroundRes);
        }
    }

}
