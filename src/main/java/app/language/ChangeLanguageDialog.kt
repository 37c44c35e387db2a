/*
 * Wraps a callback taking Resources and a String as a TypedValue2 with a fixed name and the
 * CHANGE_LANGUAGE type.
 */
package app.language

import android.content.res.Resources
import app.typed.TypedValue2
import ui.event.UiEventType

class ChangeLanguageDialog(val onLanguageSelected: (Resources, String) -> Unit) :
    TypedValue2(
            name = "language_change_dialog_id",
            type = UiEventType.CHANGE_LANGUAGE
    )
