/*
 * Holds the dialog's form and interactor and exposes a button handler whose three actions each
 * start a coroutine on the IO dispatcher. The two saving actions share one path. Each calls
 * setLoading(true), then runs saveToPhotos within the interactor's timeout. On success it reports
 * to the interactor and calls launchSave. On any exception it logs the error, reports failure,
 * calls launchReset and clears loading. setLoading switches to Main and publishes the inverse flag
 * through cancelableState, which the dialog uses to block dismissal.
 */
package io.selvimex.inpreview.saveshare.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.viewmodel.DialogState
import event.Event
import imagesave.ImageSaveViewModel
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.logException
import app.saveshare.SaveShareInteractor
import app.saveshare2.CloseSaveShareCoroutine
import app.saveshare2.ShareOtherCoroutine
import app.saveshare2.SharedToInstagramCoroutine
import app.saveshare2.ShowErrorDialogCoroutine

/**
 * The view-model for the save-share dialog
 */
class SaveShareViewModel(
    val form: ImageSaveViewModel,
    val interactor: SaveShareInteractor
) : BaseViewModel() {

    /*
    * Live data that will handle if dialog can be cancelled
     */
    val cancelableState = MutableLiveData<Event<Boolean>>()


    /*
    * Dialog button handler
     */
    val handler = object : DialogState {

        // This action only starts its coroutine; unlike the other two, it sets no loading state
        // and applies no timeout.
        override val primaryAction: () -> Unit = {
            viewModelScope.launch(Dispatchers.IO) {
                ShareToInstagramCoroutine()
            }
        }

        override val secondaryAction: () -> Unit = {
            viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                // The timeout is read in milliseconds. When it runs out, withTimeout throws a
                // cancellation exception, which the catch below treats as a failed save.
                withTimeout(interactor.getTimeout()) {
                    // The save runs in a child coroutine and is awaited at once, so
                    // saveImage(true) is reached only after it completes.
                    async(Dispatchers.IO) {
                        interactor.saveToPhotos()
                    }.await()
                }
                // Success leaves loading set here, and launchSave takes over from this point.
                interactor.saveImage(true)
                launchSave()
            }
            catch (e: Exception) {
                logException(e, true)
                interactor.saveImage(false)
                launchReset()
                setLoading(false)
            }
        } }

        override val okayAction: () -> Unit = { viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                withTimeout(interactor.getTimeout()) {
                    // The saved URIs are handed to the share coroutine below.
                    val savedUris = interactor.saveToPhotos()
                    // The other-apps share opens on Main, and this launch is not awaited before the
                    // share is reported.
                    viewModelScope.launch(Dispatchers.Main, block = ShareOtherCoroutine(this@SaveShareViewModel, savedUris))
                    // Here the success report and launchSave sit inside the timeout block, so the
                    // time they take also counts against the limit.
                    interactor.shareToOther(true)
                    launchSave()
                }
            }
            catch (e: Exception) {
                // On failure, the order is log, report false, show the error dialog, then clear
                // loading.
                logException(e, true)
                interactor.shareToOther(false)
                launchReset()
                setLoading(false)
            }
        } }
    }

    /*
    * Shows or hides the progress and blocks cancelling while loading
     */
    internal fun setLoading(loading: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        form.isLoading.set(loading)
        cancelableState.value = Event(!loading)
    }

    /*
    * Runs after a failed save or share
     */
    internal fun launchReset() = viewModelScope.launch(Dispatchers.Main, block = ShowErrorDialogCoroutine(this))

    /**
     * This is the only launch helper that runs on IO rather than Main.
     */
    internal fun launchSelectionUpdate() = viewModelScope.launch(Dispatchers.IO, block = SharedToInstagramCoroutine(this))

    /*
    * Runs after a successful save or share
     */
    internal fun launchSave() = viewModelScope.launch(Dispatchers.Main, block = CloseSaveShareCoroutine(this))

    /**
     * Logs that the screen was shown whenever the observed owner reaches onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        interactor.logScreenShown()
    }
}
