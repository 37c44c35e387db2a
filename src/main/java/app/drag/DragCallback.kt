/*
 * Connects ItemTouchHelper drag gestures to the RecyclerView's adapter, which gets the events only
 * when it implements DragListener; with any other adapter, items cannot be dragged and moves are
 * refused. Swiping is never enabled. Each gesture reports its start once, from the first active
 * draw, then reports moves, and clearView calls a reset hook before the default view cleanup and a
 * release after it.
 */
package app.drag

import android.graphics.Canvas

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragCallback : ItemTouchHelper.Callback() {

    /**
     * Set on the first active draw of a gesture and reset in clearView, so onDragStarted fires
     * only once per drag.
     */
    private var dragStarted = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return getListener(recyclerView)?.onItemMoved(
            recyclerView,
            viewHolder.adapterPosition,
            target.adapterPosition,
        ) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { /* not needed */ }

    override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
        getListener(recyclerView)?.onMoved(fromPos, toPos)
    }

    /**
     * Items the adapter approves may drag in every direction; the swipe flags are always 0,
     * matching the empty onSwiped.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
        val canDrag = getListener(recyclerView)?.canDrag(holder.adapterPosition) == true
        return makeMovementFlags(
            if (canDrag) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.START or ItemTouchHelper.END
            else 0,
            0,
        )
    }

    private fun getListener(recyclerView: RecyclerView): DragListener? {
        return recyclerView.adapter as? DragListener
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        dragStarted = false
        getListener(recyclerView)?.onDragCleared(viewHolder)
        super.clearView(recyclerView, viewHolder)
        // The release position is read after the default cleanup and can equal the start position
        // when nothing moved.
        getListener(recyclerView)?.onItemReleased(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (isCurrentlyActive && !dragStarted) {
            getListener(recyclerView)?.onDragStarted(viewHolder, viewHolder.adapterPosition)
            dragStarted = true
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
