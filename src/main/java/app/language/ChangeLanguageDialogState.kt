/*
 * Holds selected and enabled flags, both true by default, under the CHANGE_LANGUAGE event type.
 */
package app.language

import app.typed.TypedHolder
import ui.event.UiEventType

class ChangeLanguageDialogState(
        val isSelected: Boolean = true,
        val isEnabled: Boolean = true
) : TypedHolder(
        type = UiEventType.CHANGE_LANGUAGE
)
