package app.alert

import app.typed.TypedValue2
import ui.event.UiEventType

/**
 * An alert dialog named by its id; text fills its message where the dialog's content takes one,
 * and the listeners run on its positive and negative buttons.
 */
class DialogConfig(
    id: String,
    val text: String? = null,
    val positiveListener: () -> Unit = {},
    val negativeListener: () -> Unit = {},
) : TypedValue2(id, UiEventType.ALERT) {
    constructor(messageId: String, onConfirm: () -> Unit) : this(messageId, positiveListener = onConfirm)
    constructor(messageId: String) : this(messageId, text = null)

    /** The post view model's call form: callback for positiveListener, messageArg for text. */
    constructor(id: String, callback: () -> Unit, messageArg: String? = null) : this(id, messageArg, callback)
}
