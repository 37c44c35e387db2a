package app.paywall2

import androidx.databinding.a_2
import androidx.databinding.l_2
import app.moreapps2.MoreAppsItem

/**
 * paywallState is a val, so the same holder object is kept for this instance's whole lifetime.
 */
class PaywallStateHolder : a_2() {
    val paywallState: l_2<MoreAppsItem> = l_2<MoreAppsItem>()
}
