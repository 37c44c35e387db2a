/*
 * Shows the help form in a dialog, binding the view model's item and its action holder to the
 * layout, and reshapes the window each time the dialog starts.
 */
package io.selvimex.inpreview.help.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dialog3.InjectableDialogFragment
import app.events2.setFullSizeWithoutDim
import app.events2.setTransparentBackground
import app.databinding.help.DialogHelpBinding
import io.selvimex.inpreview.help.presentation.viewmodel.HelpViewModel

class HelpDialog : InjectableDialogFragment() {
  override val viewModel: HelpViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = DialogHelpBinding.inflate(layoutInflater)
    .also {
      // Lets the binding observe data against the view's lifecycle.
      it.lifecycleOwner = viewLifecycleOwner
      it.setHelpContent(viewModel.item)
      it.setHelpSettings(viewModel.presenter)
    }.root

  override fun onStart() {
    super.onStart()
    // The dialog exists by onStart; if it is null, both calls are skipped.
    dialog?.setTransparentBackground()
    dialog?.setFullSizeWithoutDim()
  }
}
