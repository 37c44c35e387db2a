/*
 * Runs a post-editing screen by tying a PostForm, a PickerViewModel and a ScheduledPostRepository
 * together. Rapid inputs such as timestamps, search and carousel positions pass through debounce
 * or throttleLatest, then launch coroutine blocks on IO or Main. Two anonymous callback objects
 * send picker and carousel events to navigation, dialogs or form flags, and several of those paths
 * first check shouldShowAlvaNo. Construction starts the observer coroutines, fills the picker and
 * starts the repository queue. Back presses go through shouldConfirmExit, which either leaves
 * search mode or passes the repository's unsaved-work check to handleDiscardResult.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.viewmodel.DialogState
import app.coroutines.debounce
import app.coroutines.throttleLatest
import dialog.DialogConfig
import app.feed5.FeedType
import app.instagram.InstagramShareNavData
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.R
import app.post.jobs.BackAction
import app.post.jobs.EnableScheduleJob
import app.post.jobs.ObservePickerStateJob
import app.post.jobs.ObserveSubscriptionStateCoroutine
import app.post.jobs.PrepareToShareCoroutine
import app.post.jobs.SavingStateCoroutine
import app.post.jobs.UpdateCarouselItemsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import garnemex.switches.MultiScreenToggleListener
import app.screen.ScreenRoute
import paywall.PaywallSource
import app.picker3.PickerViewModel
import postform.PostForm
import app.post.interactor.ScheduledPostRepository
import scroll.ScrollController
import subscriptions.SubscriptionsModalNavData
import post.carousel.PostCarouselItem

class PostViewModel(
    val form: PostForm,
    val pickerContainerForm: PickerViewModel,
    val interactor: ScheduledPostRepository,
) : BaseViewModel() {

     /**
      * Each call hands a timestamp to debounce with delay argument 250; the resulting
      * TimestampUpdateCoroutine runs on Dispatchers.IO.
      */
     val autSaveDebouncer = debounce(250, viewModelScope) { timestamp: Long ->
        viewModelScope.launch(Dispatchers.IO, block = TimestampUpdateCoroutine(this@PostViewModel, timestamp))
    }

    val searchDebouncer = debounce(500, viewModelScope) { _: Unit ->
        viewModelScope.launch(Dispatchers.IO, block = DebouncedRefreshCoroutine(this@PostViewModel))
    }

    /**
     * Unlike the two debouncers above, the position update is launched on Dispatchers.Main.
     */
    val carouselDebouncer = throttleLatest(50, viewModelScope) { position: Int ->
        viewModelScope.launch(Dispatchers.Main, block = CarouselPositionCoroutine(this@PostViewModel, position))
    }

    val pickerActions = object : ScrollController {
        override val idleAction = {}
        // Leaves search mode, which also reloads the carousel through resetSearchState.
        override val closeAction = {
            resetSearchState()
        }
        override val openBucketsAction = {
            navigate(ScreenRoute.BUCKET_PICKER, FeedType.POST.value)
        }

        override val scrollToStartAction = {
            pickerContainerForm.updateSelection(0)
        }
    }

    val carouselActions = object : DialogState {
        // Only a Boolean true counts as confirmation, so null or any other value runs
        // CallbackDeclinedCoroutine. On confirmation the queue is reset before the screen is left.
        override val callbackSet: (Any?) -> Unit = { confirmed ->
            if (confirmed == true) {
                interactor.resetQueue()
                navigateBack()
            } else {
                viewModelScope.launch(Dispatchers.Main, block = CallbackDeclinedCoroutine(this@PostViewModel))
            }
        }
        // Three-way choice: with the upsell due and a retry allowed, the limited-time offer opens
        // with the reminder source. With the upsell due and no retry, the subscriptions modal
        // opens. Otherwise the reminder flag is flipped.
        override val lastRefreshed = {
            if (shouldShowAlvaNo() && interactor.isRetryAllowed()) {
                navigate(ScreenRoute.LIMITED_TIME_OFFER, PaywallSource.REMINDER.value to false)
            } else if (shouldShowAlvaNo()){
                openSubscriptionsModal(PaywallSource.REMINDER.value)
            } else {
                form.reminderEnabled.set(!form.reminderEnabled.get())
            }
        }
        // Uses the same upsell gating as lastRefreshed with the caption source; with no upsell
        // due, it opens the caption screen with the last sync time.
        override val lastUpdated = {
            if (shouldShowAlvaNo() && interactor.isRetryAllowed()) {
                navigate(ScreenRoute.LIMITED_TIME_OFFER, PaywallSource.CAPTION_START.value to false)
            } else if (shouldShowAlvaNo()){
                openSubscriptionsModal(PaywallSource.CAPTION_START.value)
            } else {
                navigate(ScreenRoute.CAPTION, interactor.getLastSyncTime())
            }
        }
        override val toggleState = {
            navigate(ScreenRoute.APP_SETTINGS)
        }
        // Clears the reminder first; only non-premium users then get EnableScheduleJob on IO.
        override val selectionState = {
            form.reminderEnabled.set(false)
            if (!form.isPremium.get()) {
                viewModelScope.launch(Dispatchers.IO) { EnableScheduleJob(this@PostViewModel).run() }
            }
        }

        // Does nothing while the caption is locked. Length is checked first, so a 2300-character
        // value shows the too-long dialog even when offline. A non-empty value while online shows
        // the copied dialog. An empty value, or any offline case under the limit, goes straight to
        // PrepareToShareCoroutine.
        override val bodyState = {
            if (!form.isCaptionLocked.get()) {
                if (interactor.getAccountName().length > 2200) {
                    showDialog(
                        DialogConfig(
                            "caption_is_too_long_dialog_id",
                            messageArg = "2200",
                            callback = CaptionSelectedAction(this@PostViewModel),
                        )
                    )
                } else if (interactor.getAccountName().isNotEmpty() && interactor.isOnline()) {
                    showDialog(
                        DialogConfig(
                            "caption_was_copied_dialog_id",
                            callback = ClearAndSyncAction(this@PostViewModel),
                        )
                    )
                } else {
                    viewModelScope.launch(Dispatchers.IO, block = PrepareToShareCoroutine(this@PostViewModel))
                }
            }
        }
    }

    val backHandler = MultiScreenToggleListener(this, 1)
    /**
     * A true argument means unsaved work may exist, so the user must confirm through the dialog,
     * whose callback is BackAction. A false argument cancels pending uploads and leaves at once.
     */
    fun handleDiscardResult(confirmed: Boolean) {
        if (confirmed) {
            showDialog(
                DialogConfig(
                    "confirm_delete_changes_dialog_id",
                    callback = BackAction(this),
                )
            )
        } else {
            interactor.cancelPendingUploads()
            navigateBack()
        }
    }

    /**
     * Starts at 5, and resetSearchState posts 5 again. postValue lets that call come from any
     * thread and delivers the value on the main thread.
     */
    val dismissEvent = MutableLiveData<Int>(5)

    fun showDialog(config: DialogConfig) = setBehavior(config)

    private fun openSubscriptionsModal(upsellSource: String) {
        navigate(
            ScreenRoute.SUBSCRIPTIONS_MAIN_MODAL,
            SubscriptionsModalNavData(true, 2, upsellSource = upsellSource, false)
        )
    }

    /**
     * When the post is scheduled, a BACK navigation is issued right after the Instagram one.
     */
    fun openInstagramEditor() {
        navigate(ScreenRoute.INSTAGRAM, InstagramShareNavData(caption = interactor.getAccountName()))

        if (interactor.isScheduled()) {
            navigate(ScreenRoute.BACK, Unit)
        }
    }

    /**
     * The job observing the post; null until the screen starts one.
     */
    var pendingJob: Job? = null

    fun syncPickerAsync(launchPickerOnly: Boolean) = viewModelScope.launch(Dispatchers.Main, block = SavingStateCoroutine(this, launchPickerOnly))

    /**
     * True only when the repository is not paused, the upsell flag is set and the user is not
     * premium. For example, paused=false, showUpsell=true and isPremium=false give true.
     */
    private fun shouldShowAlvaNo() = !interactor.isPaused() && (form.showUpsell.get() && !form.isPremium.get())

    fun applyCarouselItems(items: List<PostCarouselItem>) = viewModelScope.launch(Dispatchers.Main) { UpdateCarouselItemsCoroutine(this@PostViewModel, items).update() }

    init {
        // The observers are launched, but refreshPickerItems below runs synchronously inside the
        // constructor.
        viewModelScope.launch(context = Dispatchers.Main, block = ObserveSubscriptionStateCoroutine(this))
        refreshPickerItems()

        viewModelScope.launch { ObservePickerStateJob(this@PostViewModel).run() }
        pickerContainerForm.labelRes.set(R.string.done)
        viewModelScope.launch { interactor.startQueue() }
    }

    /**
     * Replaces the picker contents (clear then addAll), so an empty result leaves the picker
     * empty. The footer is hidden afterwards.
     */
    fun refreshPickerItems() {
        pickerContainerForm.title.set(interactor.getStatusMessage())
        val posts = interactor.getPendingPosts()

        pickerContainerForm.items.apply {
            clear()
            addAll(posts)
        }.also {
            pickerContainerForm.showFooter.set(false)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Editing is disabled while an upload is running; this is checked each time onCreate
        // fires.
        form.canEdit.set(!interactor.isUploadRunning())
    }

    /**
     * Returns true in both branches. In search mode it only resets search; otherwise it asks the
     * repository whether a draft, sync or pending post exists and passes the answer to
     * handleDiscardResult.
     */
    override fun shouldConfirmExit() = if (form.searchActive.get()) {
        resetSearchState()
        true
    } else {
        viewModelScope.launch(Dispatchers.Main) {
            handleDiscardResult(interactor.hasDraft() || interactor.isSyncing() || interactor.hasPendingPosts())
        }
        true
    }

    fun resetSearchState() {
        dismissEvent.postValue(5)
        // searchActive must be false before updateCarouselFromCache reads it, so the reload
        // fetches non-search items. The pickerIndex value -1 clears the selection.
        form.searchActive.set(false)
        form.pickerIndex.set(-1)
        updateCarouselFromCache()
    }

    fun navigateBack() =  viewModelScope.launch(Dispatchers.Main) {
        navigate(ScreenRoute.BACK)
    }

    /**
     * The index from uploadMedia drives the picker selection. When bundle is true and the index is
     * 0, position 0 also goes through carouselDebouncer; an index of 3 skips the carousel. With
     * toggle set, columns receives the same index.
     */
    fun syncCarouselWithSmallPicker(bundle: Boolean, toggle: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        val pendingPosts = interactor.getPendingPosts()
        val selectedIndex = interactor.uploadMedia(pendingPosts)
        pickerContainerForm.updateSelection(selectedIndex)

        if (selectedIndex == 0 && bundle) {
            carouselDebouncer.invoke(selectedIndex)
        }

        if(toggle) {
            pickerContainerForm.columns.set(selectedIndex)
        }
    }

    fun syncSmallPickerWithCarousel(toggle: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        val nextPost = interactor.fetchNextPost()
        if (nextPost != null) {
            // If the next post's bucketId differs from getNextRunTime, the code waits for that
            // slot instead of syncing. With no next post at all, it syncs with bundle set to true.
            if (interactor.getNextRunTime() != nextPost.bucketId) {
                interactor.waitForSlot(nextPost.bucketId)
            } else {
                syncCarouselWithSmallPicker(false, toggle)
            }
        } else {
            syncCarouselWithSmallPicker(true, toggle)
        }
    }

    fun updateCarouselFromCache() = viewModelScope.launch(Dispatchers.Main) {
        // Items are loaded for the current search flag, then applyCarouselItems launches a second
        // Main coroutine to apply them.
        val assets = interactor.loadCarouselItems(form.searchActive.get())
        applyCarouselItems(assets)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The repository schedule is cancelled when the owner is destroyed.
        interactor.cancelSchedule()
    }
}
