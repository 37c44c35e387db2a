/*
 * Holds the callbacks and badge flag for one feed asset's action controls, tagged with
 * UiEventType.FEED_ASSET_ACTION through TypedValue2.
 */
package app.feed3

import app.typed.TypedValue2
import ui.event.UiEventType

/**
 * A null id is passed up as an empty string, and onClickEdit is the only callback that may be
 * null.
 */
class FeedAssetActionsState(
    id: String?,
    val clickChange: () -> Unit,
    val clickSchedule: () -> Unit,
    val clickFilter: () -> Unit,
    val clickShare: () -> Unit,
    val onClickEdit: (() -> Unit)?,
    val clickDelete: () -> Unit,
    val showBadge: Boolean
) : TypedValue2(id.orEmpty(), UiEventType.FEED_ASSET_ACTION)
