package app.dialog

/** The alert dialog that the activity's dialog factory shows (app.alert.DialogConfig). */
typealias DialogConfig = app.alert.DialogConfig
