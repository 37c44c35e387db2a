/*
 * Base for drag listeners: every hook has an empty default, so subclasses override only the events
 * they need.
 */
package app.bottomsheet

import android.view.View

abstract class DragCallback {
    open fun onViewReleased(view: View, xvel: Float, yvel: Float) {}
    open fun onViewStateChanged(view: View, newState: Int) {}
    open fun onSlide(view: View, offset: Float, delta: Float) {}
}
