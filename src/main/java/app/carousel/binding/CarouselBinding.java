/*
 * Declares the data binding for the subscriptions main screen. It holds eight final view
 * references and seven bindable variables, and each variable is changed through an abstract setter
 * that a concrete subclass implements. A subclass constructor maps the inflated views and passes
 * them to the constructor here, which stores them once. Later setter calls change only the
 * variables and trigger rebinding of those fixed views.
 */
package app.carousel.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import state.HeaderState;
import zp.SubscriptionsMainAdapter;
import zp.SubscriptionsMainInfoAdapter;
import app.category.viewmodel.DialogState;

import me.relex.circleindicator.CircleIndicator2;

public abstract class CarouselBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final CircleIndicator2 subscriptionsMainInfoList;

    @NonNull
    public final RecyclerView infoList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final RecyclerView purchasesList;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView footerText;

    @Bindable
    public SubscriptionsMainAdapter carouselItem;

    @Bindable
    public HeaderState headerState;

    /**
     * Separate from the subscriptionsMainInfoList view. Setting it never replaces that final field, and the
     * two may refer to different objects.
     */
    @Bindable
    public CircleIndicator2 pageIndicator;

    @Bindable
    public SnapHelper snapHelper;

    @Bindable
    public View.OnTouchListener touchListener;

    @Bindable
    public SubscriptionsMainInfoAdapter indicatorItem;

    @Bindable
    public DialogState footerState;

    /**
     * The setters are abstract so that the subclass can mark its own dirty bits and request a
     * rebind. Assigning a public field directly does neither, so the views would not update.
     */
    public abstract void setCarouselItem(@Nullable SubscriptionsMainAdapter carouselItem);

    public abstract void setHeaderState(@Nullable HeaderState headerState);

    public abstract void setPageIndicator(@Nullable CircleIndicator2 pageIndicator);

    public abstract void setSnapHelper(@Nullable SnapHelper snapHelper);

    public abstract void setTouchListener(@Nullable View.OnTouchListener touchListener);

    public abstract void setIndicatorItem(@Nullable SubscriptionsMainInfoAdapter indicatorItem);

    public abstract void setFooterState(@Nullable DialogState footerState);

    public static FragmentSubscriptionsMainBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view comes back unattached
        // and the caller must add it; the default binding component is passed through.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_subscriptions_main, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views arrive in a different order from the field declarations, so a subclass must pass
     * them by parameter position, not by field order.
     */
    public CarouselBinding(@NonNull Object _bindingComponent,
                           @NonNull View _root,
                           AppCompatImageView headerImage,
                           AppCompatTextView footerText,
                           LinearLayout footerLayout,
                           CircleIndicator2 subscriptionsMainInfoList,
                           RecyclerView infoList,
                           AppCompatTextView captionText,
                           AppCompatTextView actionText,
                           RecyclerView purchasesList) {
        // 6 is the number of observable slots this binding can register through
        // updateRegistration, so every local field id a subclass uses must be below it.
        super(_bindingComponent, _root, 6);
        this.headerImage = headerImage;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.subscriptionsMainInfoList = subscriptionsMainInfoList;
        this.infoList = infoList;
        this.captionText = captionText;
        this.actionText = actionText;
        this.purchasesList = purchasesList;
    }
}
