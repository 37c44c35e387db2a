/*
 * Shows the rate-us prompt as a dialog fragment bound to RateUsViewModel. onCreateView inflates
 * the data-binding layout and hands it the view model's form, handler and rating listener, and
 * onStart styles the dialog window.
 */
package io.selvimex.inpreview.rateus.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.events2.setFullSizeWithoutDim
import app.events2.setTransparentBackground
import io.selvimex.inpreview.R
import io.selvimex.inpreview.rateus.presentation.viewmodel.RateUsViewModel
import ratebinding.DialogRateUsBinding
import rateus.ui.RateUsDialogBase

class RateUsDialog : RateUsDialogBase() {
    private val viewModel: RateUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil
            .inflate<DialogRateUsBinding>(layoutInflater, R.layout.dialog_rate_us, null, false, null)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        binding.handler = viewModel.handler
        binding.ratingListener = viewModel.ratingListener
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog exists by then. setCancelable(false) stops the
        // back key and outside touches from dismissing it.
        dialog?.let { it.setTransparentBackground()
            it.setFullSizeWithoutDim()
            it.setCancelable(false)}
    }

    /**
     * Returns the same lazily created instance used for the binding.
     */
    override fun provideViewModel() = viewModel
}
