/*
 * Holds visibility and enabled switches that both default to true, tagged FEED_ASSET_ACTION.
 */
package app.feed3

import app.typed.TypedHolder
import ui.event.UiEventType

class FeedStateDefaults(
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true
) : TypedHolder(UiEventType.FEED_ASSET_ACTION)
