package app.bottomsheet

import android.view.View

/**
 * Receives the release velocity and the state changes of a dragged view.
 */
abstract class DragCallback {
    abstract fun onViewReleased(view: View, xvel: Float, yvel: Float)
    abstract fun onViewStateChanged(view: View, newState: Int)
}
