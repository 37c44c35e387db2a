/*
 * Inflates a data-bound screen and gives it the view model's form as item and a ScrollController
 * as offer, whose two lambdas drive the view model. Close resets the interactor and then navigates
 * back or home. Continue sets a LoadingDialogKey behavior, dismisses through the interactor and
 * launches buyObdeVo off the main thread. Before returning the root, the "placement" and "debug"
 * arguments are copied into the interactor.
 */
package io.selvimex.inpreview.obdevo.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.loading.LoadingDialogKey
import app.obdevo.buy.buyObdeVo
import app.obdevo.databinding.ObdeVoBinding
import basefragments.PayUpFrontBaseFragment
import controllers.ScrollController
import dagger.hilt.android.AndroidEntryPoint
import io.selvimex.inpreview.obdevo.presentation.viewmodel.ObdeVoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ObdeVoFragment : PayUpFrontBaseFragment() {
    private val lazyViewModel by viewModels<ObdeVoViewModel>()

    override fun getViewModel() = lazyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ObdeVoBinding.inflate(layoutInflater)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = getViewModel().form
        binding.offer = object : ScrollController {
            override val close: () -> Unit = {
                getViewModel().interactor.reset()
                getViewModel().navigateBackOrHome()
            }

            override val continueAction: () -> Unit = {
                val viewModel = getViewModel()
                val activity = requireActivity()
                viewModel.run {
                    setBehavior(LoadingDialogKey())
                    interactor.dismiss()
                    // viewModelScope is cancelled only when the view model is cleared, not when
                    // this fragment's view is destroyed.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.buyObdeVo(activity)
                    }
                }
            }
        }

        arguments?.getString("placement")?.let {
            getViewModel().interactor.setPlacement(it)
        }

        // getBoolean returns false for a missing key, so setEnabled(false) runs whenever arguments
        // exist without "debug".
        arguments?.getBoolean("debug")?.let {
            getViewModel().interactor.setEnabled(it)
        }

        return binding.root
    }
}
