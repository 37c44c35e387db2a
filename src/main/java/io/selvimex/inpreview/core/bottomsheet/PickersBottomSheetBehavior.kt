/*
 * Extends the Material bottom sheet so that the pickers sheet can notify a list of DragCallback
 * observers about state changes, slides and the release speed of a drag. A single
 * BottomSheetCallback, added in init, passes the sheet's own events on to callbacks. The touch
 * overrides feed a VelocityTracker that is read when a drag ends. from finds the instance attached
 * to a view inside a CoordinatorLayout.
 */
package io.selvimex.inpreview.core.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.bottomsheet.DragCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The pickers sheet's behavior: a bottom sheet that reports to its [callbacks] each state change,
 * each slide (with the change since the last one) and the velocity with which a drag is released.
 */
class PickersBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    val callbacks = mutableListOf<DragCallback>()

    private var velocityTracker: VelocityTracker? = null
    private var lastSlideOffset = 0f

    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dispatch walks a copy of the list, so an observer may add or remove itself from
                // callbacks during the call without a ConcurrentModificationException.
                callbacks.toList().forEach { it.onViewStateChanged(bottomSheet, newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // lastSlideOffset starts at 0, so the first slide reports its whole offset as the
                // delta. After that, a move from 0.25 to 0.5 reports 0.25.
                val delta = slideOffset - lastSlideOffset
                lastSlideOffset = slideOffset
                callbacks.toList().forEach { it.onSlide(bottomSheet, slideOffset, delta) }
            }
        })
    }

    /**
     * Moves the sheet to a state that an observer emits; the passing states (dragging, settling)
     * are only ever reached by the sheet itself.
     */
    fun applyState(newState: Int) {
        if (newState != STATE_DRAGGING && newState != STATE_SETTLING) {
            state = newState
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        track(event)
        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        track(event)
        // Read before super handles the event, because on ACTION_UP the sheet leaves
        // STATE_DRAGGING inside super, and the release would go unreported.
        val dragged = state == STATE_DRAGGING
        val handled = super.onTouchEvent(parent, child, event)
        val action = event.actionMasked
        if (dragged && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // Passing 1000 to computeCurrentVelocity makes the reported velocities pixels per
            // second.
            velocityTracker?.let { tracker ->
                tracker.computeCurrentVelocity(1000)
                callbacks.toList().forEach { it.onViewReleased(child, tracker.xVelocity, tracker.yVelocity) }
            }
        }
        return handled
    }

    private fun track(event: MotionEvent) {
        // Each gesture gets a fresh tracker, so speeds from an earlier gesture do not mix in.
        // Events before the first ACTION_DOWN are not tracked, because the tracker is still null.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): PickersBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            require(behavior is PickersBottomSheetBehavior<*>) {
                "The view is not associated with PickersBottomSheetBehavior"
            }
            @Suppress("UNCHECKED_CAST")
            return behavior as PickersBottomSheetBehavior<V>
        }
    }
}
