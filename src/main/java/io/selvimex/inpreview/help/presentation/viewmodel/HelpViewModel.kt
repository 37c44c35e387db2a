/*
 * Holds the help form for binding and an inner action holder whose two callbacks call the outer
 * view model's navigate, one with ScreenRoute.BACK and one with ScreenRoute.SUPPORT.
 */
package io.selvimex.inpreview.help.presentation.viewmodel

import app.category.viewmodel.DialogState
import help.HelpUrl
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.screen.ScreenRoute

class HelpViewModel(
  form: HelpUrl
) : BaseViewModel() {
  val item = form
  val presenter: HelpActions = HelpActions()

  inner class HelpActions : DialogState {
    override val okayAction: () -> Unit = {
      navigate(ScreenRoute.BACK)
    }
    override val supportAction: () -> Unit = {
      navigate(ScreenRoute.SUPPORT)
    }
  }
}
