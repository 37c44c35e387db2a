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

        override val share: () -> Unit = {
            viewModelScope.launch(Dispatchers.IO) {
                // Share does not toggle loading, so the dialog's cancelable state is left as it
                // is.
                launchSelectionUpdate()
            }
        }

        override val clickSaveToPhotos: () -> Unit = {
            viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                // On expiry withTimeout throws TimeoutCancellationException, an Exception, so the
                // catch logs it, reports the failure, flags the error and clears loading.
                withTimeout(interactor.timeout) {
                    viewModelScope.async(Dispatchers.IO) {
                        interactor.saveToPhotos()
                    }.await()
                }
                interactor.saveImage(true)
                launchSave()
            }
            catch (e: Exception) {
                e.logException(true)
                interactor.saveImage(false)
                launchReset()
                setLoading(false)
            }
        } }

        override val clickOther: () -> Unit = { viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                // The save, the share report and launchSave all run inside the interactor.timeout
                // window.
                withTimeout(interactor.timeout) {
                    val savedUris = interactor.saveToPhotos()
                    // The uris are set on Main, and this launch is not awaited before the share is
                    // reported.
                    viewModelScope.launch(Dispatchers.Main) { form.sharedUris.set(savedUris) }
                    interactor.shareToOther(true)
                    launchSave()
                }
            }
            catch (e: Exception) {
                e.logException(true)
                interactor.shareToOther(false)
                launchReset()
                setLoading(false)
            }
        } }
    }

    /*
    * Shows or hides the progress and blocks cancelling while loading
     */
    private fun setLoading(loading: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        form.isLoading.set(loading)
        // Cancelling is allowed only while not loading. For example, setLoading(true) posts
        // Event(false).
        cancelableState.value = Event(!loading)
    }

    /*
    * Runs after a failed save or share
     */
    private fun launchReset() = viewModelScope.launch(Dispatchers.Main) { form.isError.set(true) }

    private fun launchSelectionUpdate() = viewModelScope.launch(Dispatchers.IO) { interactor.shareToInstagram() }

    /*
    * Runs after a successful save or share
     */
    private  fun launchSave() = viewModelScope.launch(Dispatchers.Main) { form.isSaved.set(true) }

    override fun c(owner: LifecycleOwner) {
        interactor.logScreenShown()
    }
}
