package io.selvimex.inpreview.hidden.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import controllers.ScrollController
import app.hidden.domain.SoldaNoInteractor
import hiddenform.HiddenPhotosForm
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import app.screen.ScreenRoute
import app.coroutines2.n0_2

class SoldaNoViewModel(
  form: HiddenPhotosForm,
  val interactor: SoldaNoInteractor
) : BaseViewModel() {
  val item = form
  val presenter: SoldaNoActions = SoldaNoActions()

  inner class SoldaNoActions : ScrollController {
    override val backAction: () -> Unit = {
      navigate(ScreenRoute.BACK)
    }
    // Each reload starts another coroutine in viewModelScope, and all of them end when the view
    // model is cleared.
    override val reloadAction: () -> Unit = {
      viewModelScope.launch(n0_2.b) {
        interactor.execute(interactor.observeSoldaNo())
      }
    }
  }

  /**
   * Starts observing as soon as the view model is created, before any view binds to it.
   */
  init {
    viewModelScope.launch(n0_2.b) {
      interactor.execute(interactor.observeSoldaNo())
    }
  }
}
