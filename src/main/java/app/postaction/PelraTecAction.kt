package app.postaction

import app.typed.TypedValue2
import ui.event.UiEventType

/**
 * The action sheet of a post's carousel photo: its two actions, edit (confirm) and remove (cancel).
 */
class PelraTecAction(
    id: String,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
) : TypedValue2(id, UiEventType.POST_ASSET_ACTION)
