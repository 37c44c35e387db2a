/*
 * Drives a post-editing screen by exposing two listeners, a form-actions listener and a
 * checked-change listener, that the view binds; each user action becomes a navigation, a
 * confirmation dialog or a background interactor call. Both listeners read and toggle the shared
 * PostForm observable fields such as isChecked and isSubscribed. On creation the view model loads
 * the form on the main dispatcher and the post in viewModelScope. Closing with unsaved changes
 * goes through a dialog whose positive action discards the changes before it navigates back.
 */
package io.selvimex.post.presentation.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationTarget
import app.post.domain.PostInteractor
import app.post.presentation.actions.FormActionsListener
import app.post.presentation.form.PostForm
import app.ui.debounce
import app.ui.dialog.model.DialogModel
import io.selvimex.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostViewModel(private val form: PostForm, private val interactor: PostInteractor) :
    BaseViewModel() {
  private val formActions = object : FormActionsListener {
    override val onConfirmClick: () -> Unit = {
      form.isChecked.set(false)
      if (!form.isSubscribed.get()) launchModelAction()
    }

    override val onOpenSettings: () -> Unit = { navigate(NavigationTarget.APP_SETTINGS) }

    // A true argument navigates back at once; false takes the same unsaved-changes confirmation
    // path as the back button.
    override val onCloseRequested: (Boolean) -> Unit = {
      if (it) navigateBack()
      else closeWithConfirmation(hasUnsavedChanges = interactor.hasUnsavedChanges())
    }

    override val onCaptionClick: () -> Unit = {
      if (!interactor.isPremium()) {
        // Non-premium users whose form requires a subscription they lack go to the subscriptions
        // modal with argument 1; everyone else opens the caption screen with the interactor's
        // caption data.
        if (form.requiresSubscription.get() && !form.isSubscribed.get())
          navigate(NavigationTarget.SUBSCRIPTIONS_MODAL, 1)
        else navigate(NavigationTarget.CAPTION, interactor.getCaptionData())
      } else navigate(NavigationTarget.CAPTION, interactor.getCaptionData())
    }

    override val onPostClick: () -> Unit = {
      when {
        // The length check runs first, so a 2201-character caption shows the too-long dialog even
        // if it was copied; a non-empty copied caption shows the save dialog; only otherwise is
        // the image uploaded.
        interactor.caption().length > LENGTH_MAX -> showCaptionIsTooLargeDialog()
        interactor.caption().isNotEmpty() && interactor.isCaptionCopied() ->
          showSaveCaptionDialog()
        else -> uploadImage()
      }
    }

    override val onToggleOption: () -> Unit = {
      if (!interactor.isPremium()) {
        // Same subscription gate as the caption click, but the allowed path flips form.isChecked.
        if (form.requiresSubscription.get() && !form.isSubscribed.get())
          navigate(NavigationTarget.SUBSCRIPTIONS_MODAL, 1)
        else form.isChecked.set(!form.isChecked.get())
      } else form.isChecked.set(!form.isChecked.get())
    }
  }
  var job: Job? = null
  private val checkedListener =
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
      if (isChecked && !form.isSubscribed.get()) {
        form.isChecked.set(true)
        launchModelAction()
        return@OnCheckedChangeListener
      }
      // Unchecking acts only when subscribed: isChecked is forced false if a
      // subscription-requiring form has a caption, then the image is cleared on IO.
      if (isChecked.not()) {
        if (form.isSubscribed.get()) {
          if (form.requiresSubscription.get() && form.hasCaption.get())
            form.isChecked.set(false)
          viewModelScope.launch(Dispatchers.IO) {
            interactor.clearImage()
          }
        }
      }
    }

  val debouncer =
    debounce<Long>(WAIT_MILLIS, viewModelScope) {
      // Each Long that reaches this block is passed to saveDraft on IO, with a 250 ms WAIT_MILLIS
      // window given to debounce.
      viewModelScope.launch(Dispatchers.IO) { interactor.saveDraft(it) }
    }

  init {
    viewModelScope.launch(Dispatchers.Main) { interactor.loadForm() }
    viewModelScope.launch { interactor.loadPost() }
  }

  private fun launchModelAction() = viewModelScope.launch(Dispatchers.IO) { interactor.handleModelAction() }

  override fun onBackPressed(): Boolean {
    closeWithConfirmation(hasUnsavedChanges = interactor.hasUnsavedChanges())
    // Returning true consumes the back press; any navigation happens through
    // closeWithConfirmation.
    return true
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    // Editability is recomputed on each resume from interactor.isReadOnly.
    form.isEditable.set(!interactor.isReadOnly())
  }

  @Suppress("DEPRECATION")
  fun closeWithConfirmation(hasUnsavedChanges: Boolean) {
    if (hasUnsavedChanges)
      postBehavior(
        DialogModel(
          "confirm_delete_changes_dialog_id",
          positiveAction = {
            viewModelScope.launch(Dispatchers.IO) {
              interactor.discardChanges()
              // Both calls run in the same coroutine, so discardChanges finishes before
              // navigateBack is called.
              navigateBack()
            }
          }
        )
      )
    else navigateBack()
  }

  /**
   * Navigation is switched to Main, so callers running on IO, such as the discard dialog action,
   * can use it.
   */
  fun navigateBack() = viewModelScope.launch(Dispatchers.Main) { navigate(NavigationTarget.BACK) }

  private fun uploadImage(): Job? =
    form.image.get()?.let {
      viewModelScope.launch(Dispatchers.IO) { interactor.uploadPhoto(it) }
    }

  private fun showSaveCaptionDialog() =
    postBehavior(
      DialogModel(
        "caption_was_copied_dialog_id",
        positiveAction = { launchModelAction() }
      )
    )

  @Suppress("DEPRECATION")
  private fun showCaptionIsTooLargeDialog() =
    postBehavior(
      DialogModel(
        "caption_is_too_long_dialog_id",
        positiveAction = { launchModelAction() },
        text = LENGTH_MAX.toString()
      )
    )

  internal fun getFormActionsListener(): FormActionsListener {
    return formActions
  }

  internal fun getCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
    return checkedListener
  }

  companion object {
    private const val WAIT_MILLIS = 250L
    private const val LENGTH_MAX = 2200
  }
}
