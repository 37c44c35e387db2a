/*
 * View model that holds the paywall state and behavior resolver, which the fragment fills. It also
 * holds a back handler whose action calls the inherited navigate with a new BackTarget.
 */
package io.selvimex.android.moreapps.presentation.viewmodel

import behavior.BehaviorResolver
import app.paywall2.PaywallStateHolder
import io.selvimex.android.moreapps.presentation.viewmodel.BackNavigationHandler
import io.selvimex.android.core.viewmodels.BaseViewModel

class MoreAppsViewModel internal constructor(
    val form: PaywallStateHolder,
    val interactor: BehaviorResolver
) : BaseViewModel() {

    /**
     * Handler bound to the layout; its action navigates back.
     */
    val backHandler = object: BackNavigationHandler {
        override val backAction: () -> Unit = {
            navigate(BackTarget())
        }
    }
}
