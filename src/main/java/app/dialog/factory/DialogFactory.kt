/*
 * Builds an Android Dialog from a DialogBehavior by switching on its event type. Each branch casts
 * the behavior to its concrete type. It asks the data source for content and the resolver for
 * flags, both by behavior.name, then fills a builder with observable state, listeners and flags.
 * Every cast uses as, so if a name's data or resolved object is of another type, the code throws
 * ClassCastException instead of falling back. The loading branch skips the data source, and
 * unknown types get a bare Dialog.
 */
package app.dialog.factory

import android.app.Dialog
import android.content.Context
import androidx.core.content.ContextCompat
import app.alert.DialogConfig
import app.alert.DialogContent
import app.alert.DialogFlags
import app.databinding.state.ObservableStateHolder
import app.dialog.DialogAlert
import app.dialog2.DialogFactory as DialogCreator
import app.dialog2.Resolver
import app.feed3.FeedAssetActionsState
import app.feed3.FeedDisplayFlags
import app.feed3.FeedStateDefaults
import app.feedaction.FeedAssetActionDialog
import app.language.ChangeLanguageDialog
import app.language.ChangeLanguageDialogState
import app.language.ChangeLanguageState
import app.languagedialog.LanguageDialog
import app.loading.LoadingDialogKey
import app.loading.LoadingDialogState
import app.postaction.PostActionConfig
import app.postaction.PelraTecAction
import app.postaction.PelraTecFlags
import app.state3.GarneMexState
import app.typed.DialogBehavior
import app.viewmodel.ObservableViewModel
import app.viewstate.ObservableStateBinding
import loading.LoadingDialog
import pelratec.PelraTecActionDialog
import ui.event.UiEventType

class DialogFactory(
    val dataSource: DialogDataSource,
    val behaviorProvider: Resolver
) : DialogCreator {

    /**
     * Returns a new dialog on each call; nothing is cached between calls.
     */
    override fun create(context: Context, behavior: DialogBehavior): Dialog {
        return when (behavior.type) {
            UiEventType.ALERT -> {
                val alertBehavior = behavior as DialogConfig
                // The alert text is passed through so resource-backed configs can format it into
                // their strings; ResourceDialogDataSource always answers with DialogContent, so
                // this cast holds for it.
                val config = dataSource.getErrorDialogConfig(behavior.name, alertBehavior.text) as DialogContent
                val state = behaviorProvider.resolve(behavior.name) as DialogFlags
                DialogAlert(
                    DialogAlert.Builder(context).apply {
                        // Button texts land in hintText (positive) and errorText (negative); a
                        // change to DialogContent or ObservableStateBinding must keep this
                        // pairing.
                        model = ObservableStateBinding().apply {
                            titleText.set(config.titleText)
                            titleVisible.set(config.titleVisible)
                            subtitleText.set(config.subtitleText)
                            messageText.set(config.messageText)
                            hintText.set(config.positiveButtonText)
                            // config holds a color resource id. ContextCompat.getColor resolves it
                            // to an ARGB int, and an id that isn't a color resource throws
                            // Resources.NotFoundException.
                            enabledFlag.set(ContextCompat.getColor(context, config.positiveButtonColor))
                            errorText.set(config.negativeButtonText)
                            progressVisible.set(config.progressVisible)
                            checkedFlag.set(
                                ContextCompat.getColor(
                                    context,
                                    config.checkedFlag
                                )
                            )
                        }
                        positiveListener = alertBehavior.positiveListener
                        negativeListener = alertBehavior.negativeListener
                        // Both flags come from the resolver, not from the data source, so a
                        // dialog's content and its dismissal rules are set in separate places.
                        cancelable = state.cancelable
                        dismissOnAction = state.dismissOnAction
                    })
            }

            UiEventType.FEED_ASSET_ACTION -> {
                val feedAction = behavior as FeedAssetActionsState
                val config = dataSource.getAssetActionConfig(behavior.name) as FeedDisplayFlags
                val state = behaviorProvider.resolve(behavior.name) as FeedStateDefaults
                FeedAssetActionDialog(
                    FeedAssetActionDialog.DialogParams(context).apply {
                        // The seven flags of FeedDisplayFlags fill seven state fields in order.
                        // The eighth field, subscriptionInfo, comes from the behavior's own
                        // showBadge rather than from the per-id config.
                        viewModel = GarneMexState().apply {
                            isLoading.set(config.showLikes)
                            errorMessage.set(config.showComments)
                            purchaserInfo.set(config.showShare)
                            userName.set(config.showSave)
                            versionInfo.set(config.showFilter)
                            deviceInfo.set(config.showTags)
                            sessionInfo.set(config.showCaption)
                            subscriptionInfo.set(feedAction.showBadge)
                        }
                        // The six click handlers pass through unchanged, in the order change,
                        // schedule, filter, share, edit, delete.
                        onFirstAction = feedAction.clickChange
                        onSecondAction = feedAction.clickSchedule
                        onThirdAction = feedAction.clickFilter
                        onFourthAction = feedAction.clickShare
                        onFifthAction = feedAction.onClickEdit
                        onSixthAction = feedAction.clickDelete
                        // Here dismissOnAction takes FeedStateDefaults.isEnabled and cancelable
                        // takes isVisible.
                        dismissOnAction = state.isEnabled
                        cancelable = state.isVisible
                    })
            }

            UiEventType.POST_ASSET_ACTION -> {
                val postAction = behavior as PelraTecAction
                val config = dataSource.getPostActionConfig(behavior.name) as PostActionConfig
                val state = behaviorProvider.resolve(behavior.name) as PelraTecFlags
                PelraTecActionDialog(
                    PelraTecActionDialog.Builder(context).apply {
                        // Only the primary and secondary texts are copied from PostActionConfig.
                        asset = ObservableStateHolder().apply {
                            primaryText.set(config.primaryText)
                            secondaryText.set(config.secondaryText)
                        }
                        onConfirm = postAction.onConfirm
                        onCancel = postAction.onCancel
                        dismissOnAction = state.dismissOnAction
                        cancelable = state.cancelable
                    })
            }

            UiEventType.CHANGE_LANGUAGE -> {
                val languageBehavior = behavior as ChangeLanguageDialog
                val config = dataSource.getLanguageOptions(behavior.name) as ChangeLanguageState
                val dialog =
                    behaviorProvider.resolve(behavior.name) as ChangeLanguageDialogState
                LanguageDialog(
                    LanguageDialog.Builder(context).apply {
                        model = ObservableViewModel().apply {
                            // For an id other than language_change_dialog_id,
                            // ResourceDialogDataSource returns an empty item list, so the dialog
                            // gets no options.
                            state.addAll(config.items)
                        }
                        onLanguageSelected = languageBehavior.onLanguageSelected
                        isEnabled = dialog.isEnabled
                        isSelected = dialog.isSelected
                    })
            }

            UiEventType.LOADING -> {
                val loadingBehavior = behavior as LoadingDialogKey
                // The loading branch reads no content from the data source. It uses only the
                // resolved state's isLoading, which becomes the dialog's cancelable flag.
                val dialog = behaviorProvider.resolve(behavior.name) as LoadingDialogState
                LoadingDialog(
                    LoadingDialog.Builder(context).apply {
                        cancelable = dialog.isLoading
                    })
            }

            else -> Dialog(context)
        }
    }
}
