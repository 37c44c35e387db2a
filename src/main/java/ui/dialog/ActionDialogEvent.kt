package ui.dialog

import app.typed.TypedValue2
import ui.event.UiEventType

/**
 * The post asset dialog named by its id, with what its confirm and cancel actions run.
 */
class ActionDialogEvent(
    id: String,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : TypedValue2(id, UiEventType.POST_ASSET_ACTION)
