/*
 * Inflates the subscriptions screen binding and wires it to SubscriptionsMainViewModel: the header
 * gets the view model's form, the footer gets a DialogState whose four lambdas call the view
 * model, and the injected adapters and snap helper fill the list bindings. A plan click either
 * buys the selected plan or switches the selection and rebuilds the form's list. After the binding
 * is built, the navigation arguments, when present, are copied into the form and the interactor,
 * and the info scroll job is started and stored in loadJob.
 */
package io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SnapHelper
import app.category.viewmodel.DialogState
import bq.BaseFragment
import bq.SubscriptionsTouchListener
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscriptions.SubscriptionsMainArgs
import app.loading.LoadingDialogKey
import app.subscriptions.viewmodel.InfoScrollJob
import app.subscriptions.viewmodel.RestoreJob
import app.carousel.binding.FragmentSubscriptionsMainBinding
import zp.SubscriptionsMainAdapter
import zp.SubscriptionsMainInfoAdapter

class SubscriptionsMainFragment: BaseFragment() {

    override val viewModel: SubscriptionsMainViewModel by viewModels()

    @Inject
    lateinit var subscriptionsMainInfoAdapter: SubscriptionsMainInfoAdapter
    @Inject
    lateinit var subscriptionsMainInfoSnapHelper: SnapHelper
    @Inject
    lateinit var subscriptionsMainAdapter: SubscriptionsMainAdapter

    companion object {
        const val INITIAL_INDEX = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSubscriptionsMainBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            headerState = viewModel.form
            footerState = object : DialogState {
                // Restore: show the loading dialog, log the click and restore in the background
                override val imageState: () -> Unit = {
                    with(viewModel) {
                        setBehavior(LoadingDialogKey())
                        interactor.logRestoreClick()
                        viewModelScope.launch(Dispatchers.IO) {
                            // this@with names the view model; a bare this inside launch would be
                            // the coroutine scope.
                            RestoreJob(this@with).run()
                        }
                    }
                }

                // Starts a subscription sync only while the selected plan is LoadState.EMPTY;
                // otherwise it does nothing.
                override val audioState: () -> Unit = { viewModel.loadPurchasesIfNeeded() }

                // The close is logged before the routing, whichever screen navigateAfterPurchase
                // then picks.
                override val placeholderState: () -> Unit = {
                    viewModel.interactor.logCloseClick()
                    viewModel.navigateAfterPurchase()
                }

                // requireActivity is read at click time and throws if the fragment is no longer
                // attached.
                override val emptyState: () -> Unit = { viewModel.buy(requireActivity()) }
            }
            indicatorItem = subscriptionsMainInfoAdapter
            pageIndicator = subscriptionsMainInfoList
            snapHelper = subscriptionsMainInfoSnapHelper
            touchListener = SubscriptionsTouchListener(this@SubscriptionsMainFragment)

            // Clicking the selected plan buys it, any other plan becomes the selected one
            subscriptionsMainAdapter.onItemClick = { id ->
                with(viewModel) {
                    val activity = requireActivity()
                    // For example, with plan a selected, a click on a starts a purchase, while a
                    // click on b selects b and refills the list.
                    if (id == interactor.getSelectedProductId()) {
                        buy(activity)
                    } else {
                        interactor.selectPlan(id)
                        // The list is cleared and refilled with getSubscriptionsList(false), the
                        // same rebuild the view model runs on each discount emission.
                        form.listState.clear()
                        form.listState.addAll(interactor.getSubscriptionsList(false))
                    }
                }
            }
            carouselItem = subscriptionsMainAdapter
        }.also {
            // Null arguments or a missing subscriptions_main_nav_data entry skip this whole block,
            // so none of the interactor setters run and loadJob is not assigned.
            arguments?.getParcelable<SubscriptionsMainArgs>("subscriptions_main_nav_data")?.let {
                with(viewModel) {
                    form.countState.set(it.feedId)
                    form.colorState.set(it.feedId)
                    // The job runs in viewModelScope, so it outlives this view and ends only when
                    // the view model is cleared.
                    loadJob = viewModelScope.launch { InfoScrollJob(this@with).run() }
                    interactor.setHasTrial(it.canGoBack)
                    interactor.setShowDiscount(it.allowDismissal)
                    interactor.setPlacement(it.source)
                    interactor.setSelectedPlanId(it.feed)
                    interactor.setAnalyticsEnabled(it.isTransparent)
                }
            }
        }.root
    }
}
