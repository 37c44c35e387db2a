/*
 * Pads a horizontal RecyclerView at its two ends with one margin from a dimension resource: to the
 * left of the first item and to the right of the last, while middle items get no offset here.
 */
package app.decor

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.selvimex.inpreview.R

class FilterPackSpacingDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val horizontalMargin = resources.getDimensionPixelSize(R.dimen.filters_packs_horizontal_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        when (position) {
            0 -> {
                // first item
                outRect.set(horizontalMargin, 0, 0, 0)
            }
            // With one item, position 0 matches first, so no right margin is added.
            state.itemCount - 1 -> {
                // last item
                outRect.set(0, 0, horizontalMargin, 0)
            }
        }
    }
}
