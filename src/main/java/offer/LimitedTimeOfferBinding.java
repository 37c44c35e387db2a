/*
 * Declares the data-binding holder for the limited-time offer layout. It keeps typed references to
 * the layout's text and image views and holds the two bound variables, offer and offerTimer, whose
 * setters the subclass implements. inflate builds the layout through the default binding
 * component.
 */
package offer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.state.OnboardingStateViewModel;
import listeners.ScrollController;
import io.selvimex.inpreview.R;

public abstract class LimitedTimeOfferBinding extends ViewDataBinding {
    public static final int BINDINGS_VERSION = 0;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView dismissButton;
    public final AppCompatImageView iconImage;
    public OnboardingStateViewModel offer;
    public ScrollController offerTimer;
    public final AppCompatTextView priceText;
    public final AppCompatTextView primaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public static LimitedTimeOfferBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limited_time_offer, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setOffer(OnboardingStateViewModel onboardingStateViewModel);

    public abstract void setOfferTimer(ScrollController scrollController);

    /**
     * The views arrive in a different order from the field declarations, and the subclass picks
     * each one from its bindings array by index.
     */
    public LimitedTimeOfferBinding(Object bindingComponent, View root, AppCompatImageView iconImage, AppCompatTextView primaryButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView discountText, AppCompatTextView badgeText, AppCompatTextView dismissButton) {
        // 9 is the number of observable fields ViewDataBinding tracks, matching local field ids 0
        // to 8 in the subclass's onFieldChange.
        super(bindingComponent, root, 9);
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.dismissButton = dismissButton;
    }
}
