/*
 * Supplies the form and text source that the info fragment binds to, plus a dialog back handler
 * whose dismiss action navigates back.
 */
package io.selvimex.inpreview.developermenuinfo.presentation.viewmodel

import ui.binding.ResourceTextViewModel
import app.category.viewmodel.DialogState
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.paywall.PaywallTextSource
import app.screen.ScreenRoute

class GarneMexInfoViewModel(
  val form: ResourceTextViewModel,
  val interactor: PaywallTextSource,
) : BaseViewModel() {

  val backHandler = object : DialogState {
    override val dismissAction = { navigate(ScreenRoute.BACK) }
  }

}
