/*
 * Holds the subscriptions form and interactor for the screen. On creation it starts a purchase
 * load if the interactor state is EMPTY, then launches three main-thread observers for the form,
 * the interactor and loading. buy shows loading, purchases on IO, then on Main posts the loading
 * dialog id and either leaves the screen or maps the error to a dialog. Back presses always
 * navigate and report the press as handled.
 */
package io.selvimex.subscriptions.presentation.viewmodel

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import app.modules.billing.domain.result.ErrorType
import app.modules.base.navigation.NavigationTarget
import app.modules.purchases.domain.state.LoadState
import app.modules.subscriptions.domain.interactor.SubscriptionsInteractor
import app.modules.subscriptions.presentation.view.form.SubscriptionsForm
import app.modules.subscriptions.presentation.viewmodel.observeForm
import app.modules.subscriptions.presentation.viewmodel.observeInteractor
import app.modules.subscriptions.presentation.viewmodel.observeLoading
import app.modules.ui.view.dialog.behavior.DialogBehavior
import app.modules.ui.view.loading.behavior.LoadingBehavior

import io.selvimex.core.viewmodels.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubscriptionsViewModel @Inject constructor(val form: SubscriptionsForm, val interactor: SubscriptionsInteractor) : BaseViewModel() {
    /**
     * The fragment sets and cancels this job. It is null until navigation data starts one and
     * again after any touch clears it.
     */
    var job: Job? = null
    /**
     * The load check runs before the observers are launched. All three observers live as long as
     * viewModelScope.
     */
    init { loadPurchasesIfNeeded(); with(viewModelScope) { launch(Dispatchers.Main) { form.observeForm() }; launch(Dispatchers.Main) { interactor.observeInteractor() }
        launch(Dispatchers.Main) { interactor.observeLoading() } } }

    override fun onBackPressed(): Boolean { navigateBackOrToRoot(); return true }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = with(form.pages) { clear(); addAll(interactor.pages); this }

    fun loadPurchasesIfNeeded() {
        // A load is started only when the state is EMPTY. A retry in any other state does nothing.
        if (interactor.state == LoadState.EMPTY) { viewModelScope.launch(Dispatchers.IO) { interactor.loadPurchases() } }
    }

    fun buy(activity: Activity) {
        postBehavior(LoadingBehavior())
        // The purchase runs off the main thread; its result is handled on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = interactor.purchase(activity)
            viewModelScope.launch(Dispatchers.Main) {
                // The loading dialog id is posted before the result is acted on, on both the
                // success and the error path.
                postId("loading_dialog_id")
                if (result.isSuccess) navigateBackOrToRoot() else showErrorDialog(result.error)
            }
        }
    }

    /**
     * Goes BACK when the interactor allows it, otherwise to ROOT_FEED, so the screen is always
     * left.
     */
    fun navigateBackOrToRoot() { if (interactor.canGoBack()) navigate(NavigationTarget.BACK) else navigate(NavigationTarget.ROOT_FEED) }

    /**
     * Three error types map to their own dialog ids. USER_CANCELED shows nothing, and every other
     * type gets the unknown-error dialog.
     */
    private fun showErrorDialog(error: ErrorType) {
        when (error) {
            ErrorType.NO_INTERNET_CONNECTION -> postBehavior(DialogBehavior("no_internet_connection_dialog_id"))
            ErrorType.NO_ACTIVE_SUBSCRIPTIONS -> postBehavior(DialogBehavior("no_active_subscriptions_dialog_id"))
            ErrorType.YOU_HAVE_ALREADY_SUBSCRIBED -> postBehavior(DialogBehavior("you_have_already_subscribed_dialog_id"))
            // No dialog in this case.
            ErrorType.USER_CANCELED -> { }
            else -> postBehavior(DialogBehavior("unknown_error_dialog_id")) } } }
