/*
 * Abstract data-binding base for the item_subscriptions_main row. It keeps the four views that the
 * subclass constructor passes in, plus the item and view model variables. inflate creates it
 * through ViewDataBinding.inflateInternal with the default binding component. Subclasses implement
 * both setters by storing the value, marking it dirty and requesting a rebind.
 */
package app.carousel.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import zp.ScrollController;
import app.subscriptions.SubscriptionsMainItem;

public abstract class BaseSubscriptionItemBinding extends ViewDataBinding {

    public static final int NO_VARIABLE_ID;

    static {
        NO_VARIABLE_ID = 0;
    }

    public final AppCompatImageView closeButton;
    public final AppCompatTextView actionButton;
    public final AppCompatTextView statusText;
    public final AppCompatTextView infoText;
    /**
     * Read during binding for the row's texts and looks, and read again at click time for the id
     * sent to viewModel.
     */
    public SubscriptionsMainItem item;
    public ScrollController viewModel;
    public BaseSubscriptionItemBinding(Object bindingComponent, View root, AppCompatImageView closeButton,
            AppCompatTextView actionButton, AppCompatTextView statusText,
            AppCompatTextView infoText) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.infoText = infoText;
    }
    public static BaseSubscriptionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_subscriptions_main, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(SubscriptionsMainItem Item);
    public abstract void setViewModel(ScrollController ViewModel);

}
