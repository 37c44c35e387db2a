/*
 * Builds the feed screen: inflates a data-binding layout, hands the FeedViewModel's observable
 * state to it, and wires injected adapters, scroll listeners and two bottom-sheet behaviors so
 * that user actions flow back into view model methods. State travels from view model fields into
 * binding variables, while clicks, drags, scrolls and sheet moves travel the other way, often
 * through coroutines on the view model's scope. onCreate registers the support controller and asks
 * for storage permission, onCreateView does all wiring and creates the sheet behaviors, and
 * onViewCreated attaches the sheet state observers. A permission result re-checks access without
 * asking again and routes to the permission screen if access is still missing.
 */
package io.selvimex.inpreview.feed.presentation.view.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.bottomsheet.DragCallback
import databinding.FragmentFeedBinding
import app.decor.FilterListSpacingDecoration
import app.decor.FilterPackSpacingDecoration
import app.alert.DialogConfig
import app.picker.NumberPickerAdapter
import feed.FeedAdapter
import app.filters.ui.FilterAdapter
import app.filters.ui.PackAdapter
import app.category.ItemCategory
import app.navigation.NavigationToolbarAdapter
import paywall.PaywallSource
import storage.FragmentStoragePermission
import picker.PickerAdapter
import app.screen.ScreenRoute
import app.feed.observers.BottomSheetStateObserver
import app.feed.observers.HiltFragmentBase
import app.feed.observers.PickersSheetStateObserver

import io.selvimex.android.support.SupportController
import io.selvimex.inpreview.core.bottomsheet.PickersBottomSheetBehavior
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedFragment : HiltFragmentBase() {
    /**
     * Renames the JVM getter so this property's generated getViewModel() returning FeedViewModel
     * does not clash with the overriding getViewModel() below, which returns BaseViewModel.
     */
    @get:JvmName("feedViewModel")
    val viewModel: FeedViewModel by viewModels()

    /**
     * Gives the base class the same lazily created view model instance, typed as its base type.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    @Inject
    lateinit var appResources: Resources

    @Inject
    lateinit var supportController: SupportController

    @Inject
    lateinit var readWriteExternalStoragePermission: FragmentStoragePermission

    @Inject
    lateinit var extendedPickerAdapter: NumberPickerAdapter

    /**
     * Not injected; assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickersBottomSheetBehavior: PickersBottomSheetBehavior<ConstraintLayout>

    /**
     * Also assigned in onCreateView, from the menu sheet in the toolbar layout.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    @Inject
    lateinit var smallPickerAdapter: PickerAdapter
    @Inject
    lateinit var smallPickerSnapHelper: SnapHelper

    @Inject
    lateinit var feedAdapter: FeedAdapter
    @Inject
    lateinit var feedItemTouchHelper: ItemTouchHelper
    @Inject
    lateinit var feedItemAnimator: RecyclerView.ItemAnimator

    @Inject
    lateinit var filtersAdapter: FilterAdapter
    @Inject
    lateinit var filtersPacksAdapter: PackAdapter

    @Inject
    lateinit var navigationToolbarAdapter: NavigationToolbarAdapter

    @Inject
    lateinit var filtersItemDecoration: FilterListSpacingDecoration
    @Inject
    lateinit var filtersPacksItemDecoration: FilterPackSpacingDecoration

    /**
     * The permission helper must already be injected here, since ensureStoragePermission reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(supportController)
        // Passing true means a missing permission triggers a system request rather than
        // navigation.
        ensureStoragePermission(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; binding LiveData is tied
        // to the view lifecycle, so updates stop when the view is destroyed.
        val binding: FragmentFeedBinding = FragmentFeedBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner

            feedData = viewModel.feedState
            settings = viewModel.pickerViewModel
            headerData = viewModel.viewState
            emptyState = viewModel.emptyState
            sectionData = viewModel.sectionItem
            itemData = viewModel.itemData

            filtersPackData = viewModel.filtersPackData
            filterAdapterData = viewModel.filterAdapterData
            filterIndex = viewModel.filterIndex

            filterState = viewModel.filterState
            selectionState = viewModel.selectionState
            screenState = viewModel.screenState
            counterState = viewModel.counterState
            refreshListener = viewModel.refreshListener
            counterBinder = viewModel.counterBinder
        }

        // Scrolls the filter list to the first option of the clicked pack; if no option carries
        // that packId, indexOfFirst yields -1 and that value is stored as is.
        filtersPacksAdapter.onItemClick = {
            with(viewModel.viewState) {
                filtersScrollPosition.set(options.indexOfFirst { option -> option.packId == it.id })
            }
        }
        binding.filtersPacksAdapter = filtersPacksAdapter

        // Stores the chosen filter's id and index first, so updateFeed and applyFilters read the
        // new selection.
        filtersAdapter.onItemClick = { index, filterItem ->
            viewModel.viewState.apply {
                selectedFilterId.set(filterItem.id)
                selectedFilterPosition.set(index)
                viewModel.updateFeed(doneVideo = false, showLoading = true)
                viewModel.applyFilters()
            }
        }
        filtersAdapter.onAddClick = { viewModel.navigate(ScreenRoute.MORE_PRESETS) }
        binding.filtersAdapter = filtersAdapter

        binding.filtersPacksItemDecoration = filtersPacksItemDecoration
        binding.filtersItemDecoration = filtersItemDecoration

        // Keeps the selected pack in sync with the first visible filter.
        binding.filtersScrollListener = object : RecyclerView.OnScrollListener() {
            // Example: if position 5 is first visible and options[5] belongs to pack "p2" while
            // "p1" is selected, selection becomes "p2", the pack index is looked up among items by
            // id, and the filter lists are refreshed; no change means no refresh.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so grid layouts also pass this
                // check; other layout managers are ignored.
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.let { lm ->
                        val position = lm.findFirstVisibleItemPosition()
                        val selectedItem = viewModel.viewState.options.getOrNull(position)
                        val selectedItemPackId = selectedItem?.packId ?: ""
                        if (viewModel.viewState.selectionState.get() != selectedItem?.packId) {
                            viewModel.viewState.selectionState.set(selectedItemPackId)
                            viewModel.viewState.selectedPackIndex.set(viewModel.viewState.items.indexOfFirst { item -> item.id == selectedItemPackId })
                            viewModel.updateFilterLists()
                        }
                    }
                }
            }
        }

        // Feed callbacks run on the main dispatcher in the view model's scope, so they continue
        // past view destruction.
        feedAdapter.onItemClick = {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.onClickFeedItem(feedItem = it)
            }
        }

        // Each reorder step is forwarded with its source and target adapter positions.
        feedAdapter.onMovedListener = { fromPosition, toPosition ->
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.onFeedItemMoved(
                    fromPosition = fromPosition,
                    toPosition = toPosition,
                )
            }
        }

        // The drop carries the final position and the dragged item.
        feedAdapter.onDropListener = { position, dropped ->
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.onFeedItemDropped(
                    droppedFeedItem = dropped,
                    position = position,
                )
            }
        }

        binding.feedAdapter = feedAdapter
        binding.feedItemTouchHelper = feedItemTouchHelper
        binding.feedItemAnimator = feedItemAnimator

        // Clears doneVideo for every category before dispatching on it.
        navigationToolbarAdapter.onItemClick = {
            viewModel.feedState.doneVideo.set(false)
            when (it.category) {
                ItemCategory.SAVE_COLLAGE -> {
                    viewModel.run {
                        feedState.apply {
                            // Saving runs on the IO dispatcher only when the feed has items and
                            // selected is false; otherwise the tap does nothing.
                            if (items.size > 0 && !selected.get()) {
                                viewModelScope.launch(Dispatchers.IO) {
                                    onClickNavigationItem(feedState = feedState)
                                }
                            }
                        }
                    }
                }
                // The reset is deferred to the dialog's callback, so the feed is kept unless the
                // dialog invokes it.
                ItemCategory.RESET_FEED -> viewModel.showDialog(
                    DialogConfig("reset_feed_dialog_id", null, { viewModel.resetFeed() })
                )
                ItemCategory.GO_PREMIUM -> viewModel.showPaywall(PaywallSource.MENU, 3)
                ItemCategory.SUPPORT -> viewModel.navigate(ScreenRoute.SUPPORT, Unit)
                ItemCategory.MORE_APPS -> viewModel.navigate(ScreenRoute.MORE_APPS, Unit)
                ItemCategory.SETTINGS -> viewModel.navigate(ScreenRoute.SETTINGS, Unit)
                else -> Unit
            }
        }
        binding.navigationToolbarAdapter = navigationToolbarAdapter
        binding.navigationButton.setOnClickListener { viewModel.onClickMenu() }

        // Selections from the adapter go straight to the picker view model.
        smallPickerAdapter.onItemSelected = {
            viewModel.pickerViewModel.updateSelection(it)
        }
        binding.smallPickerAdapter = smallPickerAdapter
        binding.smallPickerSnapHelper = smallPickerSnapHelper

        // On each scroll, the view the snap helper would settle on decides the selected small
        // picker item; with no layout manager or no snap view, nothing is selected.
        binding.smallPickerScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                smallPickerSnapHelper.findSnapView(recyclerView.layoutManager)?.also {
                    val position = recyclerView.layoutManager?.getPosition(it) ?: return
                    viewModel.selectSmallPicker(index = position)
                }
            }
        }

        // Toggles the id in the helper, then replaces choices with the helper's full selected set,
        // so choices mirrors the helper rather than accumulating.
        extendedPickerAdapter.onSelectionChanged = { id ->
            with(viewModel) {
                priviDorHelper.toggle(id = id)
                priviDorHelper.selectedIds().also { ids ->
                    with(pickerViewModel.choices) {
                        clear()
                        addAll(ids)
                    }
                }
                updateSheet()
            }
        }
        binding.extendedPickerAdapter = extendedPickerAdapter

        binding.extendedPickerScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A non-grid layout manager falls back to 0, which counts as expanded; when no
                // item is fully visible the position is -1 and expanded becomes false.
                val position = (recyclerView.layoutManager as? GridLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition() ?: 0

                viewModel.pickerViewModel.expanded.set(position == 0)
            }
        }

        binding.drawerBinding.apply {
            pickerAddButton.setOnClickListener { viewModel.onClickAdd() }
            pickersBottomSheetBehavior = PickersBottomSheetBehavior.from(pickersSheet).apply {
                val callback = object : DragCallback() {
                    // On release, slide parameters are computed from the fling velocity and copied
                    // into picker and feed fields.
                    override fun onViewReleased(bottomSheet: View, xVelocity: Float, yVelocity: Float) {
                        viewModel.apply {
                            priviDorHelper.calculateSlideParams(xVelocity, yVelocity).let { params ->
                                pickerViewModel.apply {
                                    iconScale.set(params.smallPickerAlpha)
                                    dimAlpha.set(params.extendedPickerAlpha)
                                    alpha.set(params.bucketNameAlpha)
                                    scale.set(params.addAlpha)
                                }
                                feedState.alpha.set(params.darkBackgroundAlpha)
                                pickerViewModel.marginTopRes.set(params.extendedPickerMarginTop)
                            }
                        }
                    }

                    // Only half-expanded, collapsed, expanded and settling states that differ from
                    // the current value reach pickersSheetState; dragging and hidden states never
                    // reach it.
                    override fun onViewStateChanged(bottomSheet: View, newState: Int) {
                        viewModel.pickersSheetState.let {
                            if (it.value != newState && newState in
                                setOf(
                                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                                    BottomSheetBehavior.STATE_COLLAPSED,
                                    BottomSheetBehavior.STATE_EXPANDED,
                                    BottomSheetBehavior.STATE_SETTLING,
                                )
                            ) {
                                it.value = newState
                            }
                        }

                        // Example: EXPANDED gives sheetExpanded true, sheetHalfExpanded false,
                        // sheetSettled true; DRAGGING clears all three.
                        viewModel.pickerViewModel.apply {
                            sheetHalfExpanded.set(newState == BottomSheetBehavior.STATE_HALF_EXPANDED)
                            sheetExpanded.set(newState == BottomSheetBehavior.STATE_EXPANDED)
                            sheetSettled.set(
                                newState != BottomSheetBehavior.STATE_DRAGGING &&
                                    newState != BottomSheetBehavior.STATE_SETTLING
                            )
                        }

                        // Runs after every state change, including those filtered out above.
                        viewModel.updateSheet()
                    }
                }
                // Adds the callback unless the list already holds one that compares equal.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
            }
        }

        binding.toolbarBinding.apply {
            bottomSheetBehavior = BottomSheetBehavior.from(menuSheet).apply {
                // The menu sheet cannot be dragged by the user, so its state changes only through
                // code.
                isDraggable = false
            }
        }

        // Deferred until after layout, because the sheet's height is zero before it is measured;
        // the peek height then equals the full sheet height.
        binding.root.post {
            pickersBottomSheetBehavior.setPeekHeight(binding.drawerBinding.pickersSheet.height)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached with the view lifecycle, so they detach when the view is
        // destroyed and reattach on recreation.
        viewModel.pickersSheetState.observe(viewLifecycleOwner, PickersSheetStateObserver(this))
        viewModel.bottomSheetState.observe(viewLifecycleOwner, BottomSheetStateObserver(this))
    }

    /**
     * If request is true and permission is missing, the system request is shown; if request is
     * false and permission is missing, loading stops and the permission screen opens; if
     * permission is held, nothing happens.
     */
    fun ensureStoragePermission(request: Boolean) {
        if (request && !readWriteExternalStoragePermission.hasPermissions()) {
            readWriteExternalStoragePermission.request()
        } else if (!readWriteExternalStoragePermission.hasPermissions()) {
            viewModel.setLoading(false)
            viewModel.navigate(ScreenRoute.READ_WRITE_PERMISSION, Unit)
        }
    }

    /**
     * Results for other request codes are ignored here; for its own code, checking without
     * requesting avoids asking again in a loop after a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (readWriteExternalStoragePermission.isOwnRequestCode(requestCode)) {
            ensureStoragePermission(request = false)
        }
    }
}
