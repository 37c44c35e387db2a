/*
 * Shows the rate-us prompt as a dialog fragment backed by a fragment-scoped RateUsViewModel.
 * onCreateView inflates the data-binding layout and wires the view model's form, action handler
 * and rating listener into it. onStart then styles the window.
 */
package io.selvimex.rateus.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.rateus.databinding.DialogRateUsBinding
import app.rateus.presentation.base.BaseDialog
import app.ui.setWindowBackground
import app.ui.setupDialog
import io.selvimex.inpreview.R
import io.selvimex.rateus.presentation.viewmodel.RateUsViewModel

class RateUsDialog : BaseDialog() {
  override val viewModel: RateUsViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding: DialogRateUsBinding = DataBindingUtil.inflate(
      layoutInflater,
      R.layout.dialog_rate_us,
      null,
      false,
    )
    // With the view's lifecycle owner set, bound observable fields update the layout while the
    // view exists.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.form = viewModel.form
    binding.actionHandler = viewModel.actionHandler
    binding.ratingChangeListener = viewModel.ratingChangeListener
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      setWindowBackground(android.R.color.transparent)
      setupDialog()
      // Back presses and taps outside the dialog do not close it.
      setCancelable(false)
    }
  }
}
