/*
 * Backs the hidden photos screen: on creation it starts ObserveSoldaNoCoroutine, and reloadAction
 * starts UnhideAllPhotosCoroutine; both get this view model and run on the IO dispatcher in
 * viewModelScope, ending when it is cleared.
 */
package io.selvimex.inpreview.hidden.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import controllers.ScrollController
import app.hidden.domain.SoldaNoInteractor
import hiddenform.HiddenPhotosForm
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import app.screen.ScreenRoute
import app.soldano.ObserveSoldaNoCoroutine
import app.soldano.UnhideAllPhotosCoroutine
import kotlinx.coroutines.Dispatchers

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
    // Each call launches a new coroutine, so repeated taps can run at the same time.
    override val reloadAction: () -> Unit = {
      viewModelScope.launch(Dispatchers.IO) {
        UnhideAllPhotosCoroutine(this@SoldaNoViewModel).run()
      }
    }
  }

  /**
   * Runs after presenter is set, since initializers run in declaration order.
   */
  init {
    viewModelScope.launch(Dispatchers.IO) {
      ObserveSoldaNoCoroutine(this@SoldaNoViewModel).run()
    }
  }
}
