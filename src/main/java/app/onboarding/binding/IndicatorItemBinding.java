/*
 * Abstract data binding for one onboarding item row, with a single bindable item variable changed
 * through an abstract setter and no view fields exposed here.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingItem;

public abstract class IndicatorItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @Bindable
    public OnboardingItem item;

    public abstract void setItem(@Nullable OnboardingItem item);

    public IndicatorItemBinding(@NonNull Object _bindingComponent,
                                @NonNull View _root) {
        // Passes 0 observable slots because the item is not observed, so only setItem triggers a
        // rebind.
        super(_bindingComponent, _root, 0);
    }

    @NonNull
    public static IndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_onboarding with a parent and attach flag chosen by the caller, and with no
        // binding component.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_onboarding, root, attachToRoot, null);
    }
}
