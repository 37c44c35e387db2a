/*
 * Typed value naming the loading dialog id under the LOADING event type.
 */
package app.loading

import app.typed.TypedValue2
import ui.event.UiEventType

class LoadingDialogKey : TypedValue2(
    "loading_dialog_id",
    UiEventType.LOADING)
