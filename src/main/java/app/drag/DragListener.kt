package app.drag

import androidx.recyclerview.widget.RecyclerView

/**
 * Listen to drag and drop events on a recycler view.
 *
 * Note that the [RecyclerView.Adapter] must implement [DragListener].
 */
interface DragListener {
    /**
     * Called when an item is dragged.
     */
    fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int): Boolean

    /**
     * Returns whether the item can be dragged.
     */
    fun canDrag(from: Int): Boolean

    /**
     * Called after an item has been moved to a new position.
     */
    fun onMoved(from: Int, to: Int)

    /**
     * Called when the drag starts.
     */
    fun onDragStarted(holder: RecyclerView.ViewHolder, from: Int)

    /**
     * Allows resetting the state of the item if needed.
     */
    fun onDragCleared(holder: RecyclerView.ViewHolder)

    /**
     * Called when an item is released.
     * Note it may not have been moved to a new position, it was just released at the index.
     */
    fun onItemReleased(position: Int)
}
