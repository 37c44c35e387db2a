/*
 * Holds an observable list of MoreAppsItem for data binding, so changes to the list reach bound
 * views.
 */
package app.paywall2

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.moreapps2.MoreAppsItem

class PaywallStateHolder : BaseObservable() {
    val paywallState: ObservableArrayList<MoreAppsItem> = ObservableArrayList<MoreAppsItem>()
}
