/*
 * Abstract binding of the activity_root layout. It exposes the navigation container view and holds
 * a nullable ObservableState view model that subclasses set. inflate builds it from the layout
 * with the default binding component, with no parent and not attached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.selvimex.inpreview.R;
import observable.ObservableState;

/**
 * The binding of activity_root, in the form the data-binding compiler generates (abstract base
 * and Impl): the navigation host and the root form.
 */
public abstract class ActivityRootBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView rootNavContainer;
    @Nullable
    protected ObservableState mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass may register through
     * updateRegistration.
     */
    protected ActivityRootBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView rootNavContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootNavContainer = rootNavContainer;
    }

    public abstract void setViewModel(@Nullable ObservableState viewModel);

    @Nullable
    public ObservableState getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityRootBinding>inflateInternal(inflater, R.layout.activity_root, null, false, DataBindingUtil.getDefaultComponent());
    }
}
