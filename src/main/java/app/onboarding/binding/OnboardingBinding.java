/*
 * Abstract data binding for the onboarding screen. It exposes a title text, a list view and five
 * bindable variables, each changed through an abstract setter. By type, layoutManager holds a
 * SnapHelper, adapter holds a scroll listener and header holds the OnboardingAdapter.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.carousel.viewmodel.ScrollController;
import app.onboarding.ui.OnboardingAdapter;
import app.onboarding.viewmodel.PageState;

public abstract class OnboardingBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    @Bindable
    public ScrollController navState;

    @Bindable
    public OnboardingAdapter header;

    @Bindable
    public PageState pageState;

    @Bindable
    public SnapHelper layoutManager;

    @Bindable
    public RecyclerView.OnScrollListener adapter;

    public abstract void setHeader(@Nullable OnboardingAdapter header);

    public abstract void setPageState(@Nullable PageState pageState);

    public abstract void setNavState(@Nullable ScrollController navState);

    public abstract void setAdapter(@Nullable RecyclerView.OnScrollListener adapter);

    public abstract void setLayoutManager(@Nullable SnapHelper layoutManager);

    public OnboardingBinding(@NonNull Object _bindingComponent,
                             @NonNull View _root,
                             AppCompatTextView title,
                             RecyclerView list) {
        // Passes 3 observable slots, matching the local field ids 0 to 2 that the implementation
        // registers for the pinned position, the item list and the page state.
        super(_bindingComponent, _root, 3);
        this.title = title;
        this.list = list;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates fragment_onboarding with no parent, unattached, and with no binding component.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_onboarding, null, false, null);
    }
}
