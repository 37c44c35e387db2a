/*
 * Shows a bucket picker whose list is bound to GarveVelViewModel.form and drawn by an injected
 * GarveVelAdapter. The placement argument is mapped to a FeedType before updateItems runs, so the
 * buckets are fetched for that placement. A click on an item runs ClickBucketItemCoroutine and
 * then navigates back. ObserveBucketPickersCoroutine is started in the view model's scope whenever
 * the view is created.
 */
package io.selvimex.inpreview.garvevel.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.garvevel.GarveVelAdapter
import app.feed5.FeedType
import app.screen.ScreenRoute
import garvevel.di.GarveVelDialogBase
import dagger.hilt.android.AndroidEntryPoint
import dialogbinding.DialogBucketPickerBinding
import garvevel.coroutine.ClickBucketItemCoroutine
import garvevel.coroutine.ObserveBucketPickersCoroutine
import io.selvimex.inpreview.garvevel.presentation.viewmodel.GarveVelViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GarveVelDialog : GarveVelDialogBase() {
    /**
     * Overrides the view model property declared by GarveVelDialogBase.
     */
    override val viewModel: GarveVelViewModel by viewModels()

    @Inject
    lateinit var adapter: GarveVelAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogBucketPickerBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        // Navigation back waits for the selection to be sent, so closing the dialog does not cancel it.
        adapter.onItemClick = { item ->
            val model = viewModel
            model.viewModelScope.launch {
                ClickBucketItemCoroutine(model, item).run()
                model.navigate(ScreenRoute.BACK, Unit)
            }
        }
        binding.adapter = adapter

        arguments?.let {
            // With no arguments or no placement key, the view model keeps its default FEED.
            it.getString("placement")?.let { typeStr ->
                // Unknown placement values fall back to FEED
                viewModel.placement = FeedType.POST.takeIf {
                    typeStr == FeedType.POST.value
                } ?: FeedType.FEED.takeIf {
                    typeStr == FeedType.FEED.value
                } ?: FeedType.FEED
            }
        }
        val model = viewModel
        model.viewModelScope.launch {
            ObserveBucketPickersCoroutine(model).run()
        }
        // This must come after the placement is set, or the buckets would be fetched for the
        // default FEED.
        viewModel.updateItems()
        return binding.root
    }
}
