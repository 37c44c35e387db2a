/*
 * Adds horizontal offsets to a RecyclerView of filters, using two margins read once from dimension
 * resources. The first item gets the start margin on the left; the last gets the pack margin on
 * the left and the start margin on the right; a middle item whose view type differs from the one
 * before it gets the pack margin on the left.
 */
package app.decor

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.selvimex.inpreview.R

class FilterListSpacingDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val filtersStartMargin = resources.getDimensionPixelSize(R.dimen.filters_start_margin)
    private val filterPackStartMargin = resources.getDimensionPixelSize(R.dimen.filter_pack_start_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val viewType = parent.adapter?.getItemViewType(position)
        val previousViewType = parent.adapter?.getItemViewType(position - 1)

        // This is checked first, so a one-item list only gets the left start margin.
        if (position == 0) {
            outRect.set(filtersStartMargin, 0, 0, 0)
        } else if (position == itemCount - 1) {
            outRect.set(filterPackStartMargin, 0, filtersStartMargin, 0)
        } else if (viewType != previousViewType) {
            outRect.set(filterPackStartMargin, 0, 0, 0)
        }
    }
}
