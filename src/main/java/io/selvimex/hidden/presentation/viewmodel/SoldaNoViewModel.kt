/*
 * Drives the list screen. On creation it launches loadSoldaNo on the IO dispatcher. Its handler
 * offers back navigation and a restore action that launches restoreSoldaNo on the same dispatcher.
 * Both jobs run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package io.selvimex.hidden.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.hidden.domain.interactor.SoldaNoInteractor
import io.selvimex.hidden.presentation.actions.loadSoldaNo
import io.selvimex.hidden.presentation.actions.restoreSoldaNo
import io.selvimex.hidden.presentation.ui.form.SoldaNoForm
import io.selvimex.hidden.presentation.ui.handler.SoldaNoHandler
import io.selvimex.navigation.target.NavigationTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoldaNoViewModel (
    val form: SoldaNoForm,
    val interactor: SoldaNoInteractor
) : BaseViewModel() {
    val handler = object : SoldaNoHandler {
        override val backAction: () -> Unit = { navigate(NavigationTarget.BACK) }
        override val restoreAction: () -> Unit = {
            viewModelScope.launch(Dispatchers.IO) { restoreSoldaNo() }
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) { loadSoldaNo() }
    }
}
