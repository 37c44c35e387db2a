package state

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.subscriptions.SubscriptionsMainInfoItem
import app.subscriptions.SubscriptionsMainItem

/**
 * State of the subscriptions screen: enabledState is true while the plans load, itemsState holds
 * the info pages and countState the one shown, listState holds the plans and colorState the
 * selected one.
 */
class HeaderState : BaseObservable() {
    @JvmField val enabledState = ObservableBoolean()
    @JvmField val countState = ObservableInt()
    @JvmField val itemsState = ObservableArrayList<SubscriptionsMainInfoItem>()
    @JvmField val colorState = ObservableInt()
    @JvmField val listState = ObservableArrayList<SubscriptionsMainItem>()
}
