package io.selvimex.inpreview.feed.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import io.selvimex.inpreview.R
import app.coroutines.debounce
import app.feed.filters.FeedFiltersInteractor
import app.feed.observers2.AddAssetCoroutine
import app.feed.observers2.AddExtendedPickerAssetsCoroutine
import app.feed.observers2.AssetEventsObserver
import app.feed.observers2.AssetRemovalHandler
import app.feed.observers2.ClickFeedItemCoroutine
import app.feed.observers2.ClickNavigationItemCoroutine
import app.feed.observers2.CollageSaveStateObserver
import app.feed.observers2.FeedItemDroppedHandler
import app.feed.observers2.FeedItemMovedHandler
import app.feed.observers2.GarneMexLanguageObserver
import app.feed.observers2.GarneMexObserver
import app.feed.observers2.LaunchScopeAction
import app.feed.observers2.LoginStateObserver
import app.feed.observers2.SetupAssetsAlarmsCoroutine
import app.feed.observers2.SupportCountObserver
import app.feed.observers2.UpdateToolbarItemsCoroutine
import app.feed.observers2.UsersActiveObserver
import app.feed.observers2.UsersInfoObserver
import app.feed.observers2.GalleryContentObserver
import app.feed.observers2.HideAssetCoroutine
import app.feed.observers2.ReadStoragePermissionObserver
import app.feed.observers2.SettingsStateObserver
import app.feed.observers2.SubscriptionStateObserver
import app.feed.observers2.UpdateFeedItemsCoroutine
import app.feed.observers2.UpdateFiltersCoroutine
import app.feed4.FeedItem
import app.screen.ScreenRoute
import app.alert.DialogConfig
import paywall.PaywallSource
import subscriptions.SubscriptionsMainArgs
import app.picker3.PickerViewModel
import feed.interactor.FeedInteractor
import feed.picker.FeedPickersInteractor
import io.selvimex.android.core.viewmodels.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.viewstate.ViewStateHolder
import viewstate.FeedListState

class FeedViewModel @Inject constructor(
    val feedState: FeedListState,
    val pickerViewModel: PickerViewModel,
    val viewState: ViewStateHolder,
    val interactor: FeedInteractor,
    val feedFiltersInteractor: FeedFiltersInteractor,
    val feedPickersInteractor: FeedPickersInteractor,
) : BaseViewModel() {

    /** The pickers sheet's and the menu sheet's states (BottomSheetBehavior.STATE_*), applied by the screen. */
    val pickersSheetState = MutableLiveData<Int>()
    val bottomSheetState = MutableLiveData<Int>()

    // The names under which the first commit's observers and screen reach the states and interactors.
    val form get() = feedState
    val viewStateHolder get() = feedState
    val feedInteractor get() = interactor
    val listState get() = feedState
    val filterState get() = viewState
    val assetRepository get() = interactor
    val assetsRepository get() = interactor
    val feedPickers = FeedPickers(feedPickersInteractor)
    val priviDorHelper get() = feedPickersInteractor

    // What the feed screen's binding shows: the grid's and the menu's rows, the filter and pack lists with the
    // filter list's scroll target, whether the feed is empty, the collage's saving, the pull-to-refresh spinner
    // and the add button's count.
    val emptyState = ObservableBoolean()
    val itemData get() = feedState.items
    val sectionItem get() = feedState.toolbarItems
    val filtersPackData get() = viewState.items
    val filterAdapterData get() = viewState.options
    val filterIndex get() = viewState.filtersScrollPosition
    val selectionState get() = feedState.selected
    val uiState = FeedUiState(viewState.visible)
    val screenState get() = uiState
    val counterState get() = pickerViewModel.counterValue
    val counterBinder = { resources: Resources, count: Int ->
        if (count > 0) resources.getString(R.string.add_count, count) else resources.getString(R.string.add)
    }

    /** Pull-to-refresh: the gallery and the account's posts are read again (loadFeed). */
    val refreshListener = LaunchScopeAction(this)

    /** The feed has no tabs in this version; nothing selects one. */
    val tabIndex = MutableLiveData<Int>()

    /** Shows or ends the feed's loading state (an account's feed has loaded: false). */
    val dialogLoading = { loading: Boolean -> setLoading(loading) }

    // The menu sheet: its rows (a premium row while not subscribed, the support row with its unread replies),
    // opened by the header's menu button.
    init { refreshToolbar() }

    fun refreshToolbar() = applyFeedState(interactor.feedType(), interactor.currentSize())

    fun applyFeedState(subscribed: Boolean, supportCount: Int) = UpdateToolbarItemsCoroutine(this, subscribed, supportCount).run()

    /** The menu's reset row asks first. */
    fun showDialog(config: DialogConfig) = setBehavior(config)

    // The names under which the first commit's tap dialog (ClickFeedItemCoroutine) reaches the feed's focus, the
    // filters' item, the pickers sheet, the filter editor and the dialogs.
    val scroller = Scroller()
    val selectionTracker = SelectionTracker()
    val viewEvents get() = pickersSheetState
    fun showDialog(behavior: app.typed.Behavior) = setBehavior(behavior)
    fun refreshSelection() = updateFilterLists()
    fun invoke() = notifyFeedChanged()
    fun invoke(position: Int) = hideItem(position)
    fun onEditMode(editMode: Boolean) = viewState.visible.set(editMode)
    inner class Scroller { fun scrollTo(position: Int) = feedPickersInteractor.setFeedPosition(position) }
    inner class SelectionTracker { fun select(position: Int) = feedFiltersInteractor.setScrollPosition(position) }

    fun onClickMenu() { bottomSheetState.value = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }

    /** Many changes in a row give one refresh. */
    val refreshDebouncer = debounce(300, viewModelScope) { _: Unit ->
        RefreshFeedLambda(this).invoke()
    }

    /** The device's images changed: the gallery is scanned again and the feed and pickers redrawn. */
    val galleryContentChanged = debounce(300, viewModelScope) { _: Unit ->
        viewModelScope.launch(Dispatchers.IO) {
            LoadGalleryAssetsCoroutine(this@FeedViewModel).invoke(this)
            refreshDebouncer(Unit)
        }
    }

    /** The storage permission was granted: the gallery is scanned as when its images change. */
    val permissionGrantedEvent get() = galleryContentChanged

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadGalleryAssetsCoroutine(this@FeedViewModel).invoke(this)
            refreshDebouncer(Unit)
            LoadInstagramAssetsCoroutine(this@FeedViewModel, false).invoke(this)
        }
        viewModelScope.launch(Dispatchers.Main) {
            val scope = this
            feedPickersInteractor.assetsFlow().collect { _ -> FilterChangedCoroutine(this@FeedViewModel).invoke(scope) }
        }
        viewModelScope.launch(Dispatchers.Main) { GalleryContentObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { ReadStoragePermissionObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { AssetEventsObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { SettingsStateObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { SubscriptionStateObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { CollageSaveStateObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { LoginStateObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { UsersActiveObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { UsersInfoObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { SupportCountObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { GarneMexObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.Main) { GarneMexLanguageObserver(this@FeedViewModel).observe() }
        viewModelScope.launch(Dispatchers.IO) { SetupAssetsAlarmsCoroutine(this@FeedViewModel).run() }
        loadFilters()
    }

    /**
     * Draws the feed again with its callers' options: [resetFeed] first reads the active account's stored feed,
     * [resetFeed] or [updateSource] fetch the account's posts again, [scheduled] first reads the feed again from the store, [doneVideo] scrolls to a changed feed, and
     * any of [showLoading], [showProgress] and [ringLoading] shows the loading state. [createNew], [history],
     * [generateRecs] and [tabSelected] have nothing to act on in this version.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateFeed(
        doneVideo: Boolean = false, showLoading: Boolean = false, showProgress: Boolean = false, ringLoading: Boolean = false,
        scheduled: Boolean = false, resetFeed: Boolean = false, updateSource: Boolean = false,
        createNew: Boolean = false, history: Boolean = false, generateRecs: Boolean = false, tabSelected: Boolean = false,
    ) {
        feedState.doneVideo.set(doneVideo)
        viewModelScope.launch(Dispatchers.IO) {
            if (resetFeed) interactor.loadAccountFeed()
            // The strip stands on the photo that the store gives the focused place, before its next layout reports its own.
            if (scheduled) interactor.reloadFromStore().also { pickerUpdate() }
            if (resetFeed || updateSource) LoadInstagramAssetsCoroutine(this@FeedViewModel, true).invoke(this)
            // Read again from the store, the feed holds what another screen stored: writing it back could undo a newer change.
            refreshFeed(doneVideo, showLoading || showProgress || ringLoading, sync = !scheduled)
        }
    }

    /** The developer menu changed a feed option: the feed is drawn again. */
    fun reloadAssets(scheduled: Boolean, loading: Boolean) = updateFeed(showLoading = loading, scheduled = scheduled)

    /** The posts of the account that was signed in leave the feed. */
    suspend fun clearFeed() = withContext(Dispatchers.IO) { interactor.clearFeed() }

    /** A signed-in account's posts are fetched, to show below the planned photos. */
    fun loginCallback(loggedIn: Boolean) {
        if (loggedIn) viewModelScope.launch(Dispatchers.IO) { LoadInstagramAssetsCoroutine(this@FeedViewModel, true).invoke(this) }
    }

    /** The menu follows the login state (its rows are built again). */
    fun updateVisibility() = refreshToolbar()

    suspend fun updateUsersInfo() = withContext(Dispatchers.IO) { interactor.updateUsersInfo() }

    /** Another account became active: its menu and pickers are drawn again. */
    fun updateUi() {
        refreshToolbar()
        pickerUpdate()
    }

    /** The developer menu changed the language: the menu's rows are built again in it. */
    fun updateLanguage(language: String, code: String) {
        interactor.applyLanguage(code)
        refreshToolbar()
    }

    /** Pull-to-refresh: the gallery is scanned again and the account's posts fetched again, then the feed is drawn. */
    suspend fun loadFeed() {
        uiState.profileRefreshing.update(true)
        withContext(Dispatchers.IO) {
            LoadGalleryAssetsCoroutine(this@FeedViewModel).invoke(this)
            LoadInstagramAssetsCoroutine(this@FeedViewModel, true).invoke(this)
        }
        refreshDebouncer(Unit)
        uiState.profileRefreshing.update(false)
    }

    /** Reads the feed from the cache, shows it with its hidden count and stores it (unless [sync] is false). */
    fun refreshFeed(scrollOnChange: Boolean, showLoading: Boolean, sync: Boolean = true) {
        if (showLoading) setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The planned photos and, below them, the account's posts.
            val items = interactor.feedItems(false)
            val hidden = interactor.hiddenCount()
            withContext(Dispatchers.Main) {
                applyPickerAssets(items, scrollOnChange)
                HiddenAssetsCountCoroutine(this@FeedViewModel, hidden).invoke()
                setLoading(false)
            }
            if (sync) SyncDbWithCacheCoroutine(this@FeedViewModel).invoke(this)
        }
    }

    /** The other screens changed the asset store: the feed reads it again and is drawn again. */
    suspend fun reloadFeed() {
        interactor.reloadFromStore()
        refreshDebouncer(Unit)
    }

    /** The grid's list is bound to the screen: it changes on the main thread only, also for a small-picker scroll read on IO. */
    suspend fun applyPickerAssets(items: List<FeedItem>, scrollOnChange: Boolean) = withContext(Dispatchers.Main) {
        UpdateFeedItemsCoroutine(items, this@FeedViewModel, scrollOnChange).run()
        emptyState.set(feedState.items.isEmpty())
    }

    private var pickerJob: Job? = null

    /** Fills the small and the extended picker from the chosen album and selects the feed's focused photo (the last call's reading wins). */
    fun pickerUpdate(): Unit = synchronized(this) {
        pickerJob?.cancel()
        pickerJob = viewModelScope.launch(Dispatchers.IO) {
            val assets = feedPickersInteractor.getSelectedAssets()
            val position = feedPickersInteractor.smallScrollAssetPosition(assets)
            val entries = feedPickersInteractor.getSortedSelectedAssets()
            withContext(Dispatchers.Main) {
                pickerViewModel.items.clear()
                pickerViewModel.items.addAll(assets)
                pickerViewModel.entries.clear()
                pickerViewModel.entries.addAll(entries)
                pickerViewModel.updateSelection(position)
            }
        }
    }

    /** After Add: the pickers are filled again, and the choices, the cells' marks and the add button's count follow the emptied selection. */
    fun updatePickerState() {
        pickerViewModel.choices.clear()
        pickerViewModel.choices.addAll(feedPickersInteractor.selectedIds())
        updateSheet()
        pickerUpdate()
    }

    private var smallPickerJob: Job? = null

    /** A strip scroll's frames report one photo after another: the last reported is the one written. */
    fun selectSmallPicker(index: Int) {
        smallPickerJob?.cancel()
        smallPickerJob = viewModelScope.launch(Dispatchers.IO) {
            UpdateFeedOnSmallPickerScrolledCoroutine(this@FeedViewModel, index).invoke(this)
        }
    }

    /** Stores the filter chosen in the filter state on the feed, then refreshes it. */
    fun applyFilters() {
        // A premium filter is locked while not subscribed: it opens the paywall instead.
        if (viewState.options.any { it.premium && it.id == viewState.subtitle.get() }) return showPaywall(PaywallSource.FILTERS, 0)
        viewModelScope.launch(Dispatchers.IO) {
            viewState.apply {
                feedFiltersInteractor.adjustmentsChanged(
                    subtitle.get() ?: "", progress.get().toFloat(), limit.get().toFloat(),
                    discount.get().toFloat(), price.get().toFloat(), tax.get().toFloat(),
                    offset.get().toFloat(), amount.get().toFloat(), total.get().toFloat(),
                )
            }
            UpdateFiltersCoroutine(this@FeedViewModel, viewState.minCount.get()).run()
            ClickFiltersApplyCoroutine(this@FeedViewModel).invoke(this)
        }
    }

    fun onClickFilters() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.Main) { ClickFiltersCoroutine(this@FeedViewModel).invoke(this) }
    }

    suspend fun onFeedItemMoved(fromPosition: Int, toPosition: Int) {
        FeedItemMovedHandler(this, fromPosition, toPosition).handle()
    }

    /** Opens the filter editor once its state holds the item's adjustments. */
    fun finishFilterClick() {
        viewState.visible.set(true)
    }

    fun notifyFeedChanged() {
        feedState.notifyChange()
    }

    fun setLoading(loading: Boolean) {
        feedState.isLoading.set(loading)
    }

    fun setLoadingInstagram(loading: Boolean) {
        feedState.instagramLoading.set(loading)
    }

    // The paywall that a premium filter opens, as a modal over the feed.
    fun showPaywall(source: PaywallSource, position: Int) {
        navigate(ScreenRoute.SUBSCRIPTIONS_MAIN_MODAL, SubscriptionsMainArgs(true, position, source = source.value, false))
    }

    // The whole-feed switch changed: the feed is drawn again, from its start when no item was kept.
    fun onFilterToggled(fromStart: Boolean) {
        if (fromStart) feedState.rotation.set(0)
    }

    /** A dropped photo becomes the small picker's focus (in edit mode also the filters' item); the feed is drawn again. */
    suspend fun onFeedItemDropped(droppedFeedItem: FeedItem, position: Int) {
        FeedItemDroppedHandler(this, droppedFeedItem, position).handle()
        pickerUpdate()
    }

    /** A tapped photo's action dialog opens; its Change row makes it the small picker's focus. */
    suspend fun onClickFeedItem(feedItem: FeedItem) {
        ClickFeedItemCoroutine(this, feedItem).run()
    }

    // The action dialog's hide and delete: the item at the feed position leaves the feed.
    fun hideItem(position: Int) {
        viewModelScope.launch(Dispatchers.Main) { HideAssetCoroutine(this@FeedViewModel, position).run() }
    }

    fun removeItem(position: Int) {
        viewModelScope.launch(Dispatchers.Main) { AssetRemovalHandler(this@FeedViewModel, position).handle() }
    }

    /** Puts the feed's focus back at its start and draws the feed again. */
    fun resetFeed() {
        viewModelScope.launch(Dispatchers.IO) {
            feedPickersInteractor.resetSmallFeedPosition(true)
            refreshDebouncer(Unit)
        }
    }

    /** The menu's collage row: the feed's photos are saved as one collage image. */
    suspend fun onClickNavigationItem(feedState: FeedListState) = ClickNavigationItemCoroutine(this, feedState).run()

    /** Marks the pack at the selected index as the selected one. */
    fun updateFilterLists() {
        val packs = viewState.items.mapIndexed { i, pack -> pack.copy(selected = i == viewState.selectedPackIndex.get()) }
        viewState.items.clear()
        viewState.items.addAll(packs)
    }

    /** The add button counts the photos chosen in the extended picker. */
    fun updateSheet() {
        pickerViewModel.counterValue.set(pickerViewModel.choices.size)
    }

    /**
     * The pickers sheet's add button: the photos chosen in the extended picker go into the feed; with none
     * chosen, the small picker's photo in the feed's focused place is added.
     */
    fun onClickAdd() {
        viewModelScope.launch(Dispatchers.Main) {
            if (pickerViewModel.choices.isEmpty()) AddAssetCoroutine(this@FeedViewModel).run()
            else AddExtendedPickerAssetsCoroutine(this@FeedViewModel).run()
        }
    }

    /** Fills the filter packs and the filter list from the filters repository. */
    fun loadFilters() {
        viewModelScope.launch(Dispatchers.IO) {
            val packs = feedFiltersInteractor.packs()
            withContext(Dispatchers.Main) {
                viewState.items.clear()
                viewState.items.addAll(packs)
                updateFilterLists()
            }
            UpdateFiltersCoroutine(this@FeedViewModel, null).run()
        }
    }

    companion object {
        @JvmStatic
        fun reload(viewModel: FeedViewModel) = viewModel.refreshFeed(scrollOnChange = false, showLoading = true)

        @JvmStatic
        fun reloadAssets(viewModel: FeedViewModel, loading: Boolean) = viewModel.refreshFeed(scrollOnChange = false, showLoading = loading)
    }

    // The names under which the first commit's observers reach the pickers, the filter list and the feed's calls.
    val pickerRepository get() = feedPickersInteractor
    val pager get() = Pager()
    val filtersRepository get() = feedFiltersInteractor
    val filtersState get() = FiltersState()
    val filtersForm get() = filtersState
    val assetTracker get() = feedFiltersInteractor

    fun reloadFeed(scrollOnChange: Boolean, showLoading: Boolean) = refreshFeed(scrollOnChange, showLoading)

    fun scrollToPosition(position: Int) = pickerViewModel.updateSelection(position)

    fun pelraTec(position: Int) = removeItem(position)

    fun setFeedLoading(loading: Boolean) = setLoading(loading)

    fun onFeedChanged() = notifyFeedChanged()

    /** A badge switch changed: the feed is drawn again; [fetch] and [reset] have nothing to act on in this version. */
    @Suppress("UNUSED_PARAMETER")
    fun refreshBadges(fetch: Boolean, reset: Boolean) = refreshDebouncer(Unit)

    /** The small picker: its photos, its selected place (columns.position) and its selection calls. */
    inner class Pager {
        val items get() = pickerViewModel.items
        val columns get() = this
        val position get() = pickerViewModel.selectedPosition.get()
        fun selectIndex(index: Int) = pickerViewModel.changeSelectedIndex(index)
        fun updateSelection(index: Int) = pickerViewModel.updateSelection(index)
    }

    /** The filter list, the chosen filter's position and, as its selection, the chosen filter's id and whether the filters go to the whole feed. */
    inner class FiltersState {
        val items get() = viewState.options
        val selectedPosition get() = viewState.minCount
        val selection get() = Selection()
    }

    inner class Selection {
        val key: String? get() = viewState.subtitle.get()
        val active get() = feedFiltersInteractor.wholeFeed()
    }

    /** The pickers interactor, whose resetSmallFeedPosition the active-account observer calls with newFeed (its force). */
    class FeedPickers(private val pickers: FeedPickersInteractor) : FeedPickersInteractor by pickers {
        override suspend fun resetSmallFeedPosition(newFeed: Boolean) = pickers.resetSmallFeedPosition(newFeed)
    }
}
