/*
 * Builds a Dialog for the given Context from a TypedValue2.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import app.typed.TypedValue2

public interface DialogFactory {

    public fun create(
            context: Context,
            value: TypedValue2
    ): Dialog

}
