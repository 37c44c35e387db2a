/*
 * Lets code in dialog.model refer to app.typed.TypedValue2 as DialogBehavior.
 */
package dialog.model

typealias DialogBehavior = app.typed.TypedValue2
