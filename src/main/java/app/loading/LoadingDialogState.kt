/*
 * Typed holder for the LOADING event, carrying an isLoading flag that defaults to false.
 */
package app.loading

import app.typed.TypedHolder
import ui.event.UiEventType

class LoadingDialogState(
    val isLoading: Boolean = false): TypedHolder(UiEventType.LOADING)
