package app.alert

import app.typed.TypedHolder
import ui.event.UiEventType

/**
 * How an alert behaves: whether back and outside touches close it, and whether a button closes it.
 */
class DialogFlags(
    val cancelable: Boolean,
    val dismissOnAction: Boolean
) : TypedHolder(UiEventType.ALERT)
