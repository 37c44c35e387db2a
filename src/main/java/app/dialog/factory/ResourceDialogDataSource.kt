/*
 * Supplies dialog content from Android string and color resources, keyed by the same ids that
 * DialogBehaviorProvider resolves. Each getter switches on the id and returns a new object. An
 * else branch means an unknown id never fails here but yields default content. Most alert configs
 * go through buildDialogConfig, which turns optional resource ids into text. Only the caption
 * length alert builds DialogContent directly, because its subtitle needs the caller's text
 * formatted in. Language, asset and post configs are fixed tables in code.
 */
package app.dialog.factory

import android.content.res.Resources
import app.alert.DialogContent
import app.feed3.FeedDisplayFlags
import app.language.ChangeLanguageItem
import app.language.ChangeLanguageState
import app.postaction.PostActionConfig
import io.selvimex.inpreview.R

class ResourceDialogDataSource(
    val resources: Resources
) : DialogDataSource {

    /**
     * The defaults describe a one-button alert: no title, subtitle, message or negative text, a
     * close button, the gold color, no progress and a visible title. Color arguments are resource
     * ids that DialogFactory resolves later.
     */
    private fun buildDialogConfig(
        titleRes: Int? = null,
        subtitleRes: Int? = null,
        messageRes: Int? = null,
        positiveRes: Int = R.string.close,
        negativeRes: Int? = null,
        enabledColorRes: Int = R.color.gold_permanent,
        progressVisible: Boolean = false,
        titleVisible: Boolean = true,
    ): DialogContent {
        // A null resource id becomes an empty string rather than null, so every text field of
        // DialogContent is non-null. For no_internet_connection_dialog_id, for example,
        // messageText and negativeButtonText both end up empty.
        val title = titleRes?.let { resources.getString(it) } ?: ""
        val subtitle = subtitleRes?.let { resources.getString(it) } ?: ""
        val message = messageRes?.let { resources.getString(it) } ?: ""
        // The positive button text is never empty from a missing id here, because positiveRes has
        // no null form.
        val positiveBtn = resources.getString(positiveRes)
        val negativeBtn = negativeRes?.let { resources.getString(it) } ?: ""

        // checkedFlag is always the gold color, with no parameter to change it, so only the
        // positive button color varies between alerts.
        return DialogContent(
            titleText = title,
            titleVisible = titleVisible,
            subtitleText = subtitle,
            messageText = message,
            positiveButtonText = positiveBtn,
            positiveButtonColor = enabledColorRes,
            negativeButtonText = negativeBtn,
            progressVisible = progressVisible,
            checkedFlag = R.color.gold_permanent
        )
    }

    /**
     * Returns fifteen languages, each pairing a code with an English name. Any other id gives an
     * empty list, which still satisfies the ChangeLanguageState cast in DialogFactory.
     */
    override fun getLanguageOptions(id: String): Any {
        return when (id) {
            "language_change_dialog_id" -> {
                ChangeLanguageState(
                    listOf(
                        ChangeLanguageItem("en", "English"),
                        ChangeLanguageItem("ru", "Russian"),
                        ChangeLanguageItem("be", "Belarusian"),
                        ChangeLanguageItem("kk", "Kazakh"),
                        ChangeLanguageItem("uk", "Ukrainian"),
                        ChangeLanguageItem("es", "Spanish"),
                        ChangeLanguageItem("nl", "Dutch"),
                        ChangeLanguageItem("fr", "French"),
                        ChangeLanguageItem("de", "German"),
                        ChangeLanguageItem("it", "Italian"),
                        ChangeLanguageItem("pl", "Polish"),
                        ChangeLanguageItem("pt", "Portuguese"),
                        ChangeLanguageItem("sv", "Swedish"),
                        ChangeLanguageItem("th", "Thai"),
                        ChangeLanguageItem("tr", "Turkish")
                    )
                )
            }

            else -> ChangeLanguageState(emptyList())
        }
    }

    /**
     * Each feed id gets its own set of seven visibility flags, which DialogFactory copies in order
     * into GarneMexState. The else branch turns every flag on, the same as
     * feed_gallery_asset_action_dialog_id.
     */
    override fun getAssetActionConfig(id: String): Any {
        return when (id) {
            "feed_gallery_asset_action_dialog_id" -> {
                FeedDisplayFlags(
                    showLikes = true,
                    showComments = true,
                    showShare = true,
                    showSave = true,
                    showFilter = true,
                    showTags = true,
                    showCaption = true
                )
            }

            "feed_gallery_single_asset_action_dialog_id" -> {
                // Compared with the full gallery set, the single-asset variant turns off likes,
                // tags and caption.
                FeedDisplayFlags(
                    showLikes = false,
                    showComments = true,
                    showShare = true,
                    showSave = true,
                    showFilter = true,
                    showTags = false,
                    showCaption = false
                )
            }

            "feed_gallery_video_asset_action_dialog_id" -> {
                // The video variant drops share and filter from the full set.
                FeedDisplayFlags(
                    showLikes = true,
                    showComments = true,
                    showShare = false,
                    showSave = true,
                    showFilter = false,
                    showTags = true,
                    showCaption = true
                )
            }

            "feed_gallery_single_video_asset_action_dialog_id" -> {
                // Single video combines both reductions, so only comments and save stay on.
                FeedDisplayFlags(
                    showLikes = false,
                    showComments = true,
                    showShare = false,
                    showSave = true,
                    showFilter = false,
                    showTags = false,
                    showCaption = false
                )
            }

            "feed_gallery_deleted_asset_action_dialog_id" -> {
                // The deleted variant keeps only likes, comments and caption.
                FeedDisplayFlags(
                    showLikes = true,
                    showComments = true,
                    showShare = false,
                    showSave = false,
                    showFilter = false,
                    showTags = false,
                    showCaption = true
                )
            }

            "feed_instagram_asset_action_dialog_id" -> {
                // The Instagram variant keeps only tags.
                FeedDisplayFlags(
                    showLikes = false,
                    showComments = false,
                    showShare = false,
                    showSave = false,
                    showFilter = false,
                    showTags = true,
                    showCaption = false
                )
            }

            else -> {
                FeedDisplayFlags(
                    showLikes = true,
                    showComments = true,
                    showShare = true,
                    showSave = true,
                    showFilter = true,
                    showTags = true,
                    showCaption = true
                )
            }
        }
    }

    /**
     * Only post_single_asset_action_dialog_id passes false; the other listed id and any unknown id
     * both pass true.
     */
    override fun getPostActionConfig(id: String): Any {
        return when (id) {
            "post_asset_action_dialog_id" -> {
                PostActionConfig(true)
            }

            "post_single_asset_action_dialog_id" -> {
                PostActionConfig(false)
            }

            else -> {
                PostActionConfig(true)
            }
        }
    }

    /**
     * Every branch returns DialogContent, which the cast in DialogFactory's alert branch relies
     * on. The text argument is used only by the caption length branch.
     */
    override fun getErrorDialogConfig(id: String, text: String?): Any {
        return when (id) {
            "caption_is_too_long_dialog_id" -> {
                // text is the argument for the formatted subtitle, which is why this branch cannot
                // use buildDialogConfig, whose resources take no format arguments.
                DialogContent(
                    titleText = resources.getString(R.string.oops_text_is_too_long),
                    titleVisible = true,
                    subtitleText = resources.getString(R.string.caption_limit_is, text),
                    messageText = "",
                    positiveButtonText = resources.getString(R.string.edit),
                    positiveButtonColor = R.color.gold_permanent,
                    negativeButtonText = resources.getString(R.string.cancel),
                    progressVisible = true,
                    checkedFlag = R.color.gold_permanent
                )
            }

            "delete_post_dialog_id" -> {
                // Destructive confirmations use fire_opal for the positive button. In the shown
                // branches, progressVisible is true exactly where a negative button text is set.
                buildDialogConfig(
                    titleRes = R.string.delete_post,
                    subtitleRes = R.string.this_post_contains_edits,
                    positiveRes = R.string.delete,
                    negativeRes = R.string.cancel,
                    enabledColorRes = R.color.fire_opal,
                    progressVisible = true
                )
            }

            "confirm_delete_changes_dialog_id" -> {
                // With titleVisible false and no titleRes, the title is both empty and hidden.
                buildDialogConfig(
                    subtitleRes = R.string.are_you_sure_you_want_to_discard_all_changes,
                    positiveRes = R.string.discard,
                    negativeRes = R.string.cancel,
                    enabledColorRes = R.color.fire_opal,
                    progressVisible = true,
                    titleVisible = false
                )
            }

            "no_internet_connection_dialog_id" -> {
                // Plain notices pass only a title, subtitle and positive text, so the negative
                // text is empty and the color stays gold.
                buildDialogConfig(
                    titleRes = R.string.error,
                    subtitleRes = R.string.the_internet_connection_appears_to_be_offline,
                    positiveRes = R.string.okay
                )
            }

            "no_active_subscriptions_dialog_id" -> {
                buildDialogConfig(
                    titleRes = R.string.error,
                    subtitleRes = R.string.you_dont_have_active_subscriptions,
                    positiveRes = R.string.okay
                )
            }

            "you_have_already_subscribed_dialog_id" -> {
                buildDialogConfig(
                    titleRes = R.string.error,
                    subtitleRes = R.string.you_have_already_subscribed_to_this_item,
                    positiveRes = R.string.okay
                )
            }

            "your_purchases_were_restored_dialog_id" -> {
                buildDialogConfig(
                    titleRes = R.string.success,
                    subtitleRes = R.string.your_purchases_were_restored,
                    positiveRes = R.string.okay
                )
            }

            "caption_was_copied_dialog_id" -> {
                // This id and media_has_been_saved_dialog_id are the two that
                // DialogBehaviorProvider gives DialogFlags(false, true) instead of the default.
                buildDialogConfig(
                    titleRes = R.string.please_note,
                    subtitleRes = R.string.your_caption_was_copied,
                    positiveRes = R.string.ok
                )
            }

            "media_has_been_saved_dialog_id" -> {
                // This is the only branch that sets messageRes, so it alone has a non-empty
                // messageText.
                buildDialogConfig(
                    titleRes = R.string.please_note,
                    subtitleRes = R.string.photos_from_this_post_are_saved_to_your_gallery,
                    messageRes = R.string.gallery,
                    positiveRes = R.string.ok
                )
            }

            "reset_feed_dialog_id" -> {
                buildDialogConfig(
                    titleRes = R.string.discard_current_changes,
                    subtitleRes = R.string.all_changes_will_be_lost,
                    positiveRes = R.string.revert,
                    negativeRes = R.string.cancel,
                    enabledColorRes = R.color.fire_opal,
                    progressVisible = true
                )
            }

            "return_photo_dialog_id" -> {
                // Unlike delete, discard and reset, this two-button alert keeps the gold positive
                // color.
                buildDialogConfig(
                    titleRes = R.string.return_photo,
                    subtitleRes = R.string.tap_return_to_unhide_this_photo,
                    positiveRes = R.string.return_string,
                    negativeRes = R.string.cancel,
                    progressVisible = true
                )
            }

            "instagram_posts_cannot_be_rearranged_dialog_id" -> {
                buildDialogConfig(
                    titleRes = R.string.please_note,
                    subtitleRes = R.string.instagram_posts_cannot_be_rearranged,
                    positiveRes = R.string.ok
                )
            }

            else -> {
                // Any unrecognised id gets a generic error with the default close button, so a
                // mistyped id shows this alert rather than failing.
                buildDialogConfig(
                    titleRes = R.string.unknown_error,
                    subtitleRes = R.string.something_went_wrong
                )
            }
        }
    }
}
