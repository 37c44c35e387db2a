package io.selvimex.inpreview.accountpicker.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.accountpicker.coroutines.logout
import app.accountpicker.di.BaseAccountPickerDialog
import app.accountpicker2.AccountPickerAdapter
import remoteconfig.model.LoginType
import app.screen.ScreenRoute
import io.selvimex.inpreview.accountpicker.presentation.viewmodel.AccountPickerViewModel
import io.selvimex.inpreview.databinding.DialogAccountPickerBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paywall.PaywallSource

/**
 * Builds the account picker dialog from a data-binding layout and wires three adapter callbacks to
 * the view model's interactor and navigation. Selecting an account switches to it when
 * auto-refresh is on, or otherwise sends a different account to a paywall route. The item-click
 * callback refreshes and logs out. Adding an account picks a login screen by the stored login
 * type, or falls back to the same paywall routes.
 */
class AccountPickerDialog : BaseAccountPickerDialog() {
    @Inject
    lateinit var adapter: AccountPickerAdapter

    override val viewModel by viewModels<AccountPickerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAccountPickerBinding.inflate(layoutInflater)

        // Using viewLifecycleOwner ties the binding's observation to the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        adapter.onAccountSelected = { item ->
            val model = viewModel

            if (model.interactor.isAutoRefreshEnabled()) {
                // The switch runs in its own scope with its own Job, so navigating back does not
                // cancel it.
                CoroutineScope(Job() + Dispatchers.Main.immediate).launch { model.interactor.switchAccount(item) }
                model.navigate(ScreenRoute.BACK, Unit)
            } else if (item.userId != model.interactor.getCurrentAccountId() && model.interactor.isSessionValid()) {
                model.navigate(
                    ScreenRoute.LIMITED_TIME_OFFER,
                    Pair(PaywallSource.ADD_ACCOUNT.value, false)
                )
            } else if (item.userId != model.interactor.getCurrentAccountId()) {
                model.showSubscriptionsModal()
            }
        }
        adapter.onItemClick = {
            val model = viewModel

            CoroutineScope(Job()).launch(Dispatchers.IO) { model.interactor.refreshIfBaseAccount() }
            model.viewModelScope.launch(Dispatchers.IO) { logout(model) }
        }
        adapter.onAddAccountClick = {
            val model = viewModel

            if (model.interactor.isAutoRefreshEnabled()) {
                when {
                    // For example, BASIC_LOGIN goes to Instagram login with (true, false), and any
                    // type other than the two listed goes to AUTH_TYPE with (true, true).
                    model.interactor.getPreferences() == LoginType.BASIC_LOGIN ->
                        model.navigate(ScreenRoute.INSTAGRAM_LOGIN, Pair(true, false))
                    model.interactor.getPreferences() == LoginType.NO_LOGIN -> model.navigate(
                        ScreenRoute.NO_LOGIN_WITH_BACK,
                        Pair(true, false)
                    )
                    else -> model.navigate(ScreenRoute.AUTH_TYPE, Pair(true, true))
                }
            } else if (model.interactor.isSessionValid()) {
                model.navigate(
                    ScreenRoute.LIMITED_TIME_OFFER,
                    Pair(PaywallSource.ADD_ACCOUNT.value, false)
                )
            } else {
                model.showSubscriptionsModal()
            }
        }

        binding.adapter = adapter

        return binding.root
    }
}
