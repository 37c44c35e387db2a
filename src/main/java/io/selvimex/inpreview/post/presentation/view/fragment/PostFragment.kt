package io.selvimex.inpreview.post.presentation.view.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.post.jobs.AddAssetJob
import app.post.jobs.carouselItemDroppedCoroutine
import app.post.jobs.carouselItemMovedCoroutine
import app.post.jobs.ClickCarouselItemJob
import app.post.jobs.enterEditModeJob
import app.post.jobs.ObservePelraTecJob
import app.post.jobs.smallPickerPositionCoroutine
import app.bottomsheet.DragCallback
import app.carousel.CarouselAdapter
import app.binding.OnboardingFragmentBinding
import io.selvimex.inpreview.core.bottomsheet.PickersBottomSheetBehavior
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import picker.PickerAdapter
import postview.BaseFragment
import postview.DismissObserver
import postview.ValueListener
import runnables.IndexedRunnable

/**
* Shows the post carousel together with the small picker strip and the pickers bottom sheet
*/
class PostFragment : BaseFragment() {

    //<editor-fold desc="Constants">
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    //</editor-fold>

    //<editor-fold desc="ViewModel">
    override val baseViewModel: PostViewModel by viewModels()
    //</editor-fold>

    //<editor-fold desc="Post carousel">
    @Inject lateinit var postCarouselItemTouchHelper: ItemTouchHelper
    @Inject lateinit var postCarouselAdapter: CarouselAdapter
    //</editor-fold>

    //<editor-fold desc="Small pickers strip">
    @Inject lateinit var smallPickerAdapter: PickerAdapter
    @Inject lateinit var smallPickerSnapHelper: SnapHelper
    //</editor-fold>

    //<editor-fold desc="Resources">
    @Inject var appResources: Resources? = null
    //</editor-fold>

    //<editor-fold desc="Bottom sheet behavior">
    lateinit var bottomSheetBehavior: PickersBottomSheetBehavior<ConstraintLayout>
    //</editor-fold>

    //<editor-fold desc="Event handling">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // react to the stored bottom sheet state
        baseViewModel.dismissEvent.observe(viewLifecycleOwner, DismissObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return OnboardingFragmentBinding.inflate(layoutInflater).apply {

            // assign view model
            lifecycleOwner = viewLifecycleOwner
            viewModel = baseViewModel.form
            itemViewModel = baseViewModel.carouselActions

            // large picker interaction
            checkedChangeListener = baseViewModel.backHandler
            valueListener = ValueListener(this@PostFragment)
            // Adding scrolls the carousel to the new slot, then either refreshes the carousel or
            // enters edit mode.
            postCarouselAdapter.onAddClick = {
                baseViewModel.apply {
                    // add the asset
                    viewModelScope.launch(Dispatchers.Main) { AddAssetJob(this@apply).run() }

                    // reset the scroll position first so the new value is always delivered
                    val carouselIndex = form.carouselItems.size + 1
                    // Setting the value to -1 first makes the observable fire even when the index
                    // equals the stored one; with 3 items the target becomes 4.
                    form.scrollPosition.set(-1)
                    form.scrollPosition.set(carouselIndex)

                    // if already in edit mode, just update the current asset loaded in the carousel
                    if (form.isEditMode.get()) {
                        // In edit mode the carousel and the small picker are refreshed right away
                        // instead of going through the edit mode job.
                        updateCarouselFromCache()
                        syncSmallPickerWithCarousel(false)
                    }

                    // otherwise enter edit mode
                    else {
                        viewModelScope.launch { enterEditModeJob() }
                    }

                    // Runs on every add, whether or not edit mode was already on.
                    searchDebouncer.invoke(Unit)
                }
            }
            postCarouselAdapter.onItemClick = {
                baseViewModel.apply {
                    // In edit mode, clicking the asset that is already current does nothing.
                    when {
                        // outside edit mode, the click is handled in a coroutine
                        !form.isEditMode.get() -> viewModelScope.launch(Dispatchers.Main) { ClickCarouselItemJob(this@apply, it).run() }

                        // if this asset is not the current one set on the interactor, set it and update form items
                        it != interactor.getPendingCount() -> {
                            interactor.setRetryCount(it)
                            syncSmallPickerWithCarousel(false)
                            updateCarouselFromCache()
                        }
                    }
                }
            }
            postCarouselAdapter.onItemMove = { from, to ->
                baseViewModel.apply {
                    viewModelScope.launch(Dispatchers.Main) {
                        carouselItemMovedCoroutine(from, to)
                    }
                }
            }
            postCarouselAdapter.onItemDropped = {
                baseViewModel.apply {
                    viewModelScope.launch(Dispatchers.Main) {
                        carouselItemDroppedCoroutine(it)
                    }
                }
            }
            adapterItems = postCarouselAdapter
            layoutManager = postCarouselItemTouchHelper

            // small picker interaction
            smallPickerAdapter.onItemSelected = {
                baseViewModel.pickerContainerForm.updateSelection(it)
            }
            filterItems = smallPickerAdapter
            itemDecoration = smallPickerSnapHelper
            itemTouchCallback = object : RecyclerView.OnScrollListener() {

                /**
                 * Sync the new center item with the carousel
                 */
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // determine the center picker item
                    recyclerView.layoutManager?.let { smallPickerSnapHelper.findSnapView(it) }?.let { view ->
                        recyclerView.layoutManager?.getPosition(view)
                    }?.let { position ->
                        baseViewModel.apply {
                            // Nothing is launched when the snap helper finds no view or the list
                            // has no layout manager.
                            viewModelScope.launch(Dispatchers.Main) { smallPickerPositionCoroutine(position) }
                        }
                    }
                }

            }

            // setup picker settings bottom sheet
            listItemModel = baseViewModel.pickerContainerForm
            photoModel = baseViewModel.pickerActions
            bottomSheetBehavior = PickersBottomSheetBehavior.from(screenCompact.root).apply {
                val callback = object : DragCallback() {
                    override fun onViewStateChanged(bottomSheet: View, newState: Int) {
                        baseViewModel.apply {

                            // store a changed half-expanded (6) state, and any collapsed (4) or expanded (3) state
                            when {
                                // && binds tighter than ||, so half-expanded (6) is stored only
                                // when it differs, while collapsed (4) and expanded (3) are always
                                // stored.
                                dismissEvent.value != newState && newState == 6
                                        || newState == 4
                                        || newState == 3
                                -> dismissEvent.value = newState

                                // the sheet became hidden (5)
                                dismissEvent.value != newState && newState == 5 -> {
                                    // Search is reset only when the sheet changes to hidden, not
                                    // when hidden is reported again.
                                    resetSearchState()
                                }
                            }

                            // update picker view state: expanded (3), neither dragging (1) nor settling (2)
                            pickerContainerForm.apply {
                                // The picker accepts input only while fully expanded, and its
                                // header hides during dragging or settling.
                                enabled.set(newState == 3)
                                showHeader.set(
                                        newState != 1 && newState != 2)
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, offset: Float, delta: Float) {}
                }
                // The callback is added only if the list does not already hold it, so it is
                // registered at most once.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
            }

            // Without arguments no asset is loaded; a missing "asset_id" key reads as 0.
            arguments?.let { bundle ->
                bundle.getLong("asset_id").let {
                    baseViewModel.apply {

                        // load the asset passed in the arguments
                        interactor.loadAsset(it)

                        // restart the job observing the asset
                        pendingJob?.cancel()
                        // The previous observer is cancelled first, so only one job observes the
                        // asset at a time.
                        pendingJob = viewModelScope.launch {
                            ObservePelraTecJob(this@apply).run()
                        }
                    }
                }
            }
        }.run {
            // deferred to the root view's message queue
            root.post(
                IndexedRunnable(
                    this@PostFragment,
                    this,
                    8
                )
            )
            // The runnable is only posted here, so it runs after onCreateView returns the root.
            root
        }
    }
    //</editor-fold>

}
