/*
 * Exposes the account picker form and interactor, fills the form's items from the interactor's
 * accounts once on creation, and offers navigation to the subscriptions modal for the add-account
 * source.
 */
package io.selvimex.inpreview.accountpicker.presentation.viewmodel

import accountpicker.AccountPickerInteractor
import app.accountpicker.form.AccountPickerForm
import app.screen.ScreenRoute
import io.selvimex.android.core.viewmodels.BaseViewModel
import javax.inject.Inject
import subscriptions.SubscriptionsMainArgs
import paywall.PaywallSource

class AccountPickerViewModel @Inject constructor(
    val form: AccountPickerForm,
    val interactor: AccountPickerInteractor
) : BaseViewModel() {

    init {
        // Clearing first keeps a reused form from ending up with duplicate accounts.
        form.items.clear()
        form.items.addAll(interactor.getAccounts())
    }

    fun showSubscriptionsModal() {
        navigate(
            ScreenRoute.SUBSCRIPTIONS_MAIN_MODAL,
            SubscriptionsMainArgs(true, 1, PaywallSource.ADD_ACCOUNT.value, false)
        )
    }
}
