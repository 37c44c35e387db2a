/*
 * Maps a dialog id to the behaviour object that DialogFactory casts to the type its event expects,
 * so each id listed here must pair with the matching event type.
 */
package app.dialog.factory

import app.alert.DialogFlags
import app.dialog2.Resolver
import app.feed3.FeedStateDefaults
import app.language.ChangeLanguageDialogState
import app.loading.LoadingDialogState
import app.postaction.PelraTecFlags
import app.typed.TypedHolder

class DialogBehaviorProvider : Resolver {

    override fun resolve(id: String): TypedHolder {
        // Any id not listed falls to the DialogFlags(true, true) default, and that includes every
        // alert id except two.
        return when (id) {
            "language_change_dialog_id" -> {
                ChangeLanguageDialogState()
            }

            "feed_gallery_asset_action_dialog_id",
            "feed_gallery_single_asset_action_dialog_id",
            "feed_gallery_video_asset_action_dialog_id",
            "feed_gallery_single_video_asset_action_dialog_id",
            "feed_gallery_deleted_asset_action_dialog_id",
            "feed_instagram_asset_action_dialog_id" -> {
                FeedStateDefaults()
            }

            "post_asset_action_dialog_id",
            "post_single_asset_action_dialog_id" -> {
                PelraTecFlags()
            }

            "loading_dialog_id" -> {
                LoadingDialogState()
            }

            "caption_was_copied_dialog_id",
            "media_has_been_saved_dialog_id" -> {
                // These two alert ids differ from the default only in the first DialogFlags
                // argument.
                DialogFlags(false, true)
            }

            else -> {
                DialogFlags(true, true)
            }
        }
    }

}
