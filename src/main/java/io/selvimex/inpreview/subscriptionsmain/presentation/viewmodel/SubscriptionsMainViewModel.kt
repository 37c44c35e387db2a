/*
 * Drives the subscriptions screen: form holds the screen's observable state and interactor does
 * the billing, plan and logging work. Creation requests a sync when no plan is loaded and starts
 * three main-dispatcher coroutines: purchase state observation, a discount collector that rebuilds
 * the plan list, and subscription state observation. A purchase shows the loading dialog, runs on
 * the IO dispatcher, then returns to the main dispatcher to hide the dialog and either map the
 * error or route onward. Routing after a purchase, close or exit depends on two interactor flags.
 */
package io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import state.HeaderState
import app.subscriptions.viewmodel.ObservePurchasesStateJob
import app.subscriptions.viewmodel.ObserveSubscriptionStateJob
import app.alert.DialogConfig
import app.screen.ScreenRoute
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import result.BillingError
import app.purchase.LoadState
import app.error.PurchaseErrorCode
import paywall.PaywallSource
import app.loading.LoadingDialogKey
import subscriptions.SubscriptionsMainInteractor

class SubscriptionsMainViewModel(
    val form: HeaderState,
    val interactor: SubscriptionsMainInteractor
): BaseViewModel() {

    /**
     * Assigned by the fragment from its navigation arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadJob: Job

    init {
        // Purchases are requested at creation when none are loaded; the plans are rebuilt once they
        // have loaded.
        loadPurchasesIfNeeded()
        viewModelScope.launch(Dispatchers.Main) {
            ObservePurchasesStateJob(this@SubscriptionsMainViewModel).run()
        }
        viewModelScope.launch(Dispatchers.Main) {
            // collect suspends for the life of viewModelScope; each emission clears and refills
            // listState, so entries never accumulate.
            interactor.getDiscountFlow().collect {
                form.listState.clear()
                form.listState.addAll(interactor.getSubscriptionsList(false))
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            ObserveSubscriptionStateJob(this@SubscriptionsMainViewModel).run()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Clearing first means a repeated onCreate replaces the benefits instead of appending them
        // again.
        form.itemsState.clear()
        form.itemsState.addAll(interactor.getBenefits())
    }

    override fun shouldConfirmExit(): Boolean {
        // Exit runs the same routing as the close button and then reports true in every case.
        navigateAfterPurchase()
        return true
    }

    fun buy(activity: Activity) {
        setBehavior(LoadingDialogKey())
        interactor.logContinueClick()
        viewModelScope.launch(Dispatchers.IO) {
            interactor.buySelected(activity).also {
                viewModelScope.launch(Dispatchers.Main) {
                    hideLoadingDialog()
                    if (!it.isSuccess()) {
                        handlePurchaseResult(it.error)
                    } else {
                        navigateAfterPurchase()
                    }
                }
            }
        }
    }

    fun handlePurchaseResult(error: BillingError) {
                        // Codes are compared with each PurchaseErrorCode's value; a cancelled
                        // purchase shows no dialog and only opens the paywall with source ON_START
                        // when shouldShowPaywall is true, and any unlisted code shows the unknown
                        // error dialog.
                        val errorCode = error.value
                        when (errorCode) {
                            PurchaseErrorCode.NO_INTERNET_CONNECTION.value -> {
                                setBehavior(DialogConfig("no_internet_connection_dialog_id"))
                            }
                            PurchaseErrorCode.NO_HISTORY_PURCHASES.value -> {
                                setBehavior(DialogConfig("no_active_subscriptions_dialog_id"))
                            }
                            PurchaseErrorCode.SUBSCRIPTION_ALREADY_OWNED.value -> {
                                setBehavior(DialogConfig("you_have_already_subscribed_dialog_id"))
                            }
                            PurchaseErrorCode.USER_CANCELLED.value -> {
                                if (interactor.shouldShowPaywall()) {
                                    navigate(ScreenRoute.PAY_UP_FRONT, PaywallSource.ON_START.value)
                                }
                            }
                            else -> {
                                setBehavior(DialogConfig("unknown_error_dialog_id"))
                            }
                        }
    }

    fun navigateAfterPurchase() {
        // With both flags true it goes back and then opens the debug paywall; paywall only opens
        // PAY_UP_FRONT; intro only goes back; neither goes to ROOT_FEED. Both paywall routes pass
        // the DEVELOPER_MENU source.
        if (interactor.shouldShowPaywall() && interactor.hasSeenIntro()) {
            navigate(ScreenRoute.BACK)
            navigate(ScreenRoute.PAY_UP_FRONT_DEBUG, PaywallSource.DEVELOPER_MENU.value)
        } else if (interactor.shouldShowPaywall()) {
            navigate(ScreenRoute.PAY_UP_FRONT, PaywallSource.DEVELOPER_MENU.value)
        } else if (interactor.hasSeenIntro()) {
            navigate(ScreenRoute.BACK)
        } else {
            navigate(ScreenRoute.ROOT_FEED)
        }
    }

    fun loadPurchasesIfNeeded() {
        // The sync's result is not read here; it runs on the IO dispatcher and this call returns
        // at once.
        if (interactor.getSelectedPlan() == LoadState.EMPTY) {
            viewModelScope.launch(Dispatchers.IO) {
                interactor.syncSubscriptions()
            }
        }
    }

    fun hideLoadingDialog() {
        // Called from buy on the main dispatcher once the purchase call returns, whether it
        // succeeded or not.
        postId("loading_dialog_id")
    }
}
