/*
 * Abstract data-binding base for the item_subscriptions_main_info row. inflate builds it through
 * ViewDataBinding.inflateInternal with the default binding component, and subclasses implement
 * setItem to store and bind the item.
 */
package app.carousel.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subscriptions.SubscriptionsMainInfoItem;

public abstract class BaseSubscriptionInfoBinding extends ViewDataBinding {

    public static final int NO_VARIABLE_ID;

    static {
        NO_VARIABLE_ID = 0;
    }

    /**
     * Holds the value last passed to setItem, which the subclass's executeBindings reads.
     */
    public SubscriptionsMainInfoItem item;
    public BaseSubscriptionInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    public static BaseSubscriptionInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_subscriptions_main_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(SubscriptionsMainInfoItem Item);

}
