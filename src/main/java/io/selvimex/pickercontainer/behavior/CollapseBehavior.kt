/*
 * Sizes a coordinated view so that it ends at a pickers bottom sheet. The child depends on any
 * sibling whose behavior is PickersBottomSheetBehavior. Whenever that sibling changes, the child's
 * height is reset to the sheet's top plus a margin, which is 0 without a context.
 */
package io.selvimex.pickercontainer.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.selvimex.core.bottomsheet.PickersBottomSheetBehavior
import io.selvimex.inpreview.R

class CollapseBehavior<V : ViewGroup> constructor(
    context: Context?,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    private val pickerMargin: Int = context?.resources?.getDimensionPixelSize(R.dimen.picker_margin) ?: 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is PickersBottomSheetBehavior<*>
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        val params = dependency.layoutParams
        if (params is CoordinatorLayout.LayoutParams && params.behavior is PickersBottomSheetBehavior<*>) {
            // For example, a sheet top of 900 px and a 24 px margin give a height of 924. Layout
            // params are reassigned only when the height actually changes, which avoids needless
            // relayouts. The top is pinned to 0 and true reports that the child changed.
            val height = dependency.top + pickerMargin
            if (child.layoutParams.height != height) {
                val layoutParams = child.layoutParams
                layoutParams.height = height
                child.layoutParams = layoutParams
            }
            child.top = 0
            return true
        }
        return false
    }
}
