package app.postaction

import app.typed.TypedHolder
import ui.event.UiEventType

/**
 * Both flags default to true and use the POST_ASSET_ACTION tag.
 */
class PelraTecFlags(
    val dismissOnAction: Boolean = true,
    val cancelable: Boolean = true
) : TypedHolder(UiEventType.POST_ASSET_ACTION)
