/*
 * Builds the subscriptions screen. onCreateView inflates a data-bound layout, gives it the view
 * model's form, the click callbacks, the adapters and a snap helper, and returns its root. Tapping
 * an item either buys the item that is already selected or selects a new one and refills the
 * form's item list. When navigation arguments are present, they sync the form's page and tab, pass
 * two flags to the interactor, and start a selection-observing job that any touch on the bound
 * view cancels.
 */
package io.selvimex.subscriptions.presentation.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SnapHelper

import app.modules.navigation.model.data.SubscriptionNavData
import app.modules.subscriptions.databinding.FragmentSubscriptionsBinding
import app.modules.subscriptions.presentation.view.adapter.SubscriptionsAdapter
import app.modules.subscriptions.presentation.view.adapter.SubscriptionsInfoAdapter
import app.modules.subscriptions.presentation.view.base.BaseFragment
import io.selvimex.subscriptions.presentation.view.fragment.ButtonClickListener
import app.modules.subscriptions.presentation.viewmodel.observeSelection
import app.modules.subscriptions.presentation.viewmodel.restorePurchases
import app.modules.ui.view.loading.behavior.LoadingBehavior

import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.subscriptions.presentation.viewmodel.SubscriptionsViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionsFragment : BaseFragment() {
    val viewModel: SubscriptionsViewModel by viewModels()

    @Inject lateinit var subscriptionsAdapter: SubscriptionsAdapter
    @Inject lateinit var subscriptionsInfoAdapter: SubscriptionsInfoAdapter
    @Inject lateinit var subscriptionsInfoSnapHelper: SnapHelper

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSubscriptionsBinding.inflate(layoutInflater)

        // The view's lifecycle, not the fragment's, drives the binding, so bound observers stop
        // when the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form

        binding.buttonClickListener = object : ButtonClickListener {
            override val backClick = { viewModel.navigateBackOrToRoot() }
            // Loading is posted first, then the restore runs on the IO dispatcher in the view
            // model's scope, so it is not tied to this view and outlives it.
            override val restoreClick: () -> Unit = { with(viewModel) { postBehavior(LoadingBehavior()); viewModelScope.launch(Dispatchers.IO) { interactor.restorePurchases() } } }
            override val buyClick = { viewModel.buy(requireActivity()) }
            override val retryClick: () -> Unit = { viewModel.loadPurchasesIfNeeded() }
        }

        binding.infoAdapter = subscriptionsInfoAdapter
        binding.infoRecyclerView = binding.infoList
        binding.infoSnapHelper = subscriptionsInfoSnapHelper
        // Any touch stops the job started from the navigation data.
        binding.touchListener = View.OnTouchListener { v, event -> viewModel.job?.cancel(); viewModel.job = null; false }

        // Ids are compared with the interactor's current selection. If 3 is selected, tapping 3
        // buys it. Tapping 5 instead selects 5, replaces the form's items with getItems(false),
        // and scrolls the pager to the new selected position.
        subscriptionsAdapter.click = { id ->
            with(viewModel) {
                val activity = requireActivity()
                if (id == interactor.selectedId) buy(activity) else {
                    interactor.selectId(id)
                    val newItems = interactor.getItems(false)
                    with(form) { items.clear(); items.addAll(newItems); pager.scrollTo(interactor.selectedPosition) }
                }
            }
        }

        binding.adapter = subscriptionsAdapter

        // Only the parcelable under "subscription_nav_data" is read. If the arguments or that
        // entry are missing, the page, tab, job and interactor flags are left untouched.
        arguments?.let { bundle ->
            bundle.getParcelable<SubscriptionNavData?>("subscription_nav_data")?.let {
                viewModel.apply {
                    // page and pageTab are each written only when they differ from the tab in the
                    // navigation data.
                    form.apply { if (it.tab != page.get()) page.set(it.tab); if (it.tab != pageTab.get()) pageTab.set(it.tab) }
                    // The job field lives on the view model, so the old job is cancelled before a
                    // new one is stored. Otherwise each view recreation would leave another
                    // observeSelection running.
                    job?.cancel()
                    job = viewModelScope.launch { interactor.observeSelection() }
                    interactor.setFromOnboarding(it.fromOnboarding)
                    interactor.setFromPush(it.fromPush)
                }
            }
        }

        return binding.root
    }
}
