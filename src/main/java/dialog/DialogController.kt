/*
 * Declares how dialogs driven by DialogBehavior values are shown, dismissed by name and cleared.
 */
package dialog

import android.content.Context
import dialog.model.DialogBehavior

interface DialogController {
    fun show(activity: Context, behavior: DialogBehavior)
    fun dismiss(id: String, showNext: Boolean)
    fun reset()
    fun dismissAll()
}
