/*
 * Builds the limited-time offer screen by inflating its binding and giving it the view model's
 * form and an object of click handlers. It also passes the fragment arguments on to the
 * interactor. Close, buy and load-purchases clicks all go through the view model, and buying runs
 * in an IO coroutine in the view model's scope.
 */
package io.selvimex.inpreview.limitedtimeoffer.presentation.view.fragment

import listeners.ScrollController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.alvano.buyOffer
import kotlinx.coroutines.Dispatchers
import app.hilt.HiltBaseFragment
import app.loading.LoadingDialogKey
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.launch
import offer.LimitedTimeOfferBinding

class LimitedTimeOfferFragment : HiltBaseFragment() {
    /**
     * A delegated property gets a generated getter named getViewModel, which would clash on the
     * JVM with the override below; renaming the getter avoids that clash.
     */
    @get:JvmName("offerViewModel")
    private val viewModel: LimitedTimeOfferViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LimitedTimeOfferBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            offer = viewModel.form
            offerTimer = object : ScrollController {
                override val onCloseClick: () -> Unit = {
                    viewModel.interactor.onClosed()
                    viewModel.navigateBack()
                }

                // The activity is taken on the main thread before the IO coroutine starts, and the
                // behavior is set and the cache cleared before launching.
                override val onBuyClick: () -> Unit = {
                    val model = viewModel
                    val activity = requireActivity()
                    model.setBehavior(LoadingDialogKey())
                    model.interactor.clearCache()
                    model.viewModelScope.launch(Dispatchers.IO) {
                        buyOffer(model, activity)
                    }
                }

                override val onLoadPurchasesClick: () -> Unit = {
                    viewModel.loadPurchasesIfNeeded()
                }
            }
            // Any value type is accepted and passed on as text
            arguments?.get("placement")?.let { placement ->
                viewModel.interactor.setPlacement(placement.toString())
            }
            // getBoolean returns false for a missing key, so whenever arguments exist this runs,
            // and an absent flag sets false.
            arguments?.getBoolean("debug")?.let { debug ->
                viewModel.interactor.setTrialActive(debug)
            }
        }
        return binding.root
    }
}
