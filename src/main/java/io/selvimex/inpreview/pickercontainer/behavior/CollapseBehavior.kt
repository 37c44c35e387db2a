/*
 * Resizes a CoordinatorLayout child so it tracks the top of a sibling that uses
 * PickersBottomSheetBehavior. layoutDependsOn selects such siblings, and the parent then calls
 * onDependentViewChanged whenever one moves. The height comes from the sheet's top, shifted by the
 * dimension offsets, while the child's top stays at 0.
 */
package io.selvimex.inpreview.pickercontainer.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.selvimex.inpreview.R
import io.selvimex.inpreview.core.bottomsheet.PickersBottomSheetBehavior

class CollapseBehavior<V : ViewGroup>(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {
    /**
     * Both offsets are 0 when no context is given, so the height then equals the sheet's top.
     */
    private val pickerMargin = context?.resources?.getDimensionPixelSize(
        R.dimen.picker_margin) ?: 0
    private val expandedHeight = context?.resources?.getDimensionPixelSize(
        R.dimen.filters_bottom_sheet_expanded_height) ?: 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View) =
            (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is PickersBottomSheetBehavior<*>

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // Example: with the sheet top at 1200 px, pickerMargin 16 and expandedHeight 400, the
        // visible sheet yields a height of 1216 and the hidden sheet 784.
        when {
            // while the pickers sheet is not hidden (state 5), stretch the container down to the sheet's top
            (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is PickersBottomSheetBehavior<*>
                    && ((dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    as PickersBottomSheetBehavior<*>).state != 5 -> {
                (dependency.top + pickerMargin).let { height ->
                    if (child.layoutParams.height != height) {
                        // Reassigning the params makes the view request a new layout, and the
                        // inequality check skips this when the height is unchanged.
                        child.layoutParams = child.layoutParams.apply { this.height = height }
                    }
                }
                child.top = 0
                return true
            }

            // once the pickers sheet is hidden (state 5), leave room for its expanded height
            (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is PickersBottomSheetBehavior<*>
                    && ((dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    as PickersBottomSheetBehavior<*>).state == 5 -> {
                (dependency.top - pickerMargin - expandedHeight).let { height ->
                    if (child.layoutParams.height != height) {
                        child.layoutParams = child.layoutParams.apply { this.height = height }
                    }
                }
                child.top = 0
            }
        }
        // Reached after the hidden branch, so only the visible branch returns true.
        return false
    }

}
