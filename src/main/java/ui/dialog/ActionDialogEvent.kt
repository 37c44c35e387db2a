package ui.dialog

/**
 * The post asset dialog named by its id, with what its confirm and cancel actions run: the sender's
 * name for the dialog event that the dialog factory reads as PelraTecAction.
 */
typealias ActionDialogEvent = app.postaction.PelraTecAction
