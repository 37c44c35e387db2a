/*
 * Holds the views of the more-apps screen (icon, title and list) and the six variables it binds:
 * item, presenter, adapter state and three color values. MoreAppsBindingImpl implements each
 * setter to store its value and schedule a rebind. inflate builds the binding from the screen
 * layout.
 */
package ui.moreapps;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.paywall2.PaywallStateHolder;
import io.selvimex.android.moreapps.presentation.viewmodel.BackNavigationHandler;
import app.moreapps3.MoreAppsAdapter;

public abstract class MoreAppsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public PaywallStateHolder item;
    public BackNavigationHandler presenter;
    public MoreAppsAdapter adapterState;
    public Integer backgroundColor;
    public Integer tintColor;
    public Integer textColor;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MoreAppsBinding(Object _bindingComponent, View _root, AppCompatImageView icon, AppCompatTextView title, RecyclerView rvMoreApps) {
        // Reserves two observed-object slots, which the implementation uses for the item and the
        // list it returns.
        super(_bindingComponent, _root, 2);
        this.icon  = icon;
        this.title  = title;
        this.recyclerView  = rvMoreApps;
    }

    public static MoreAppsBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_more_apps, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdapterState(@Nullable MoreAppsAdapter adapterState);

    public abstract void setTintColor(@Nullable Integer tintColor);

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    public abstract void setItem(@Nullable PaywallStateHolder item);

    public abstract void setPresenter(@Nullable BackNavigationHandler presenter);

    public abstract void setTextColor(@Nullable Integer textColor);


}
