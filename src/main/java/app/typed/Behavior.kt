package app.typed

/**
 * A dialog to show, named by its id and typed by its UiEventType: BaseViewModel.setBehavior hands
 * it to the activity's DialogController.
 */
typealias Behavior = TypedValue2

typealias DialogBehavior = TypedValue2
