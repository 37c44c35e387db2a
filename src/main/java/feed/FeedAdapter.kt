/*
 * Displays FeedItem entries in a RecyclerView and lets the user drag them to reorder. Each item's
 * type picks one of two holder kinds. Stable ids come from each item's uuid. Click, move and drop
 * events go to replaceable function properties whose defaults do nothing. A drag runs
 * onDragStarted, then onItemMoved for each step, then onItemReleased, with draggedPosition
 * carrying the start position between them.
 */
package feed

import app.adapter.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed2.ItemStatusBinding
import app.feed2.ItemBadgeBinding
import app.diff3.DiffCallback
import app.drag.DragListener
import app.photo.holder.GridPhotoViewHolder
import app.photo.holder.ListPhotoViewHolder
import app.feed4.FeedItem
import app.feed4.FeedItemType
import logging.logException

class FeedAdapter : BaseAdapter<FeedItem>(), DragListener {
    @JvmField
    var items: ArrayList<FeedItem> = ArrayList()

    var onItemClick: (FeedItem) -> Unit = DefaultItemClickListener
    var onMovedListener: (fromPosition: Int, toPosition: Int) -> Unit = DefaultItemMovedListener
    var onDropListener: (position: Int, item: FeedItem) -> Unit = DefaultItemChangeListener

    /**
     * Position where the current drag began, or NO_POSITION when no drag is active.
     */
    private var draggedPosition: Int = RecyclerView.NO_POSITION

    init {
        // Stable ids let RecyclerView keep matching holders to items while rows move; getItemId
        // supplies them.
        setHasStableIds(true)
    }

    override fun getItems(): List<FeedItem> {
        return items
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)?.uuid ?: RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item falls back to the GALLERY value, so onCreateViewHolder builds a
        // grid holder for it.
        return getItem(position)?.type?.value ?: FeedItemType.GALLERY.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only GALLERY gets the grid holder; every other type value gets the list holder.
        if (viewType == FeedItemType.GALLERY.value) {
            return GridPhotoViewHolder(
                ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                // The item is looked up at click time, so the click follows the current order, and
                // a position with no item is ignored.
                onPositionClick = { position ->
                    getItem(position)?.let { item ->
                        onItemClick(item)
                    }
                }
            }
        } else {
            return ListPhotoViewHolder(
                ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                onPositionClick = { position ->
                    getItem(position)?.let { item ->
                        onItemClick(item)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when(item.type) {
            // These casts hold only because onCreateViewHolder chose the holder from the same
            // type; a mismatch throws ClassCastException.
            FeedItemType.GALLERY -> (holder as GridPhotoViewHolder).photoItem.setFilterItem(item)
            else -> (holder as ListPhotoViewHolder).videoItem.setFilterItem(item)
        }
    }

    override fun onItemReleased(position: Int) {
        val item = getItem(position)
        // A drop is reported only after a drag start and only if the row ended somewhere else:
        // starting at 2 and releasing at 5 calls onDropListener(5, item), while releasing at 2
        // reports nothing.
        if (draggedPosition != RecyclerView.NO_POSITION
            && position != draggedPosition && item != null) {
            onDropListener(position, item)
        }
        // Reset on every release, so a later release without a new drag start reports nothing.
        draggedPosition = RecyclerView.NO_POSITION
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        onMovedListener(fromPosition, toPosition)
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder, position: Int) {
        draggedPosition = position
        viewHolder.itemView.apply {
            // Enlarges the row by 10% and makes it partly transparent; onDragCleared restores
            // both.
            scaleX = 1.1f
            scaleY = 1.1f
            alpha = 0.8f
        }
    }

    override fun onDragCleared(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.apply {
            scaleX = 1.0f
            scaleY = 1.0f
            alpha = 1.0f
        }
    }

    override fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int): Boolean {
        // The move is allowed only when both positions hold items and both are draggable;
        // otherwise it returns false.
        return getItem(from)?.let { fromItem ->
            getItem(to)?.let { toItem ->
                if(fromItem.draggable && toItem.draggable) {
                    try {
                        // Remove then insert shifts the rows between: [A,B,C] moving 0 to 2 gives
                        // [B,C] and then [B,C,A]. A failure is only logged, and notifyItemMoved
                        // still runs.
                        items.removeAt(from)
                        items.add(to, fromItem)
                    } catch (e: Exception) { logException(e, true) }
                    notifyItemMoved(from, to)
                    // Scrolls to the first row whenever it is the source or target of the move.
                    if(from == 0 || to == 0)
                        recyclerView.scrollToPosition(0)
                    true
                }
                else false
            }
        } ?: false
    }

    override fun canDrag(position: Int): Boolean {
        return getItem(position)?.draggable ?: false
    }

    override fun createDiffCallback(oldList: List<FeedItem>, newList: List<FeedItem>): DiffUtil.Callback {
        return DiffCallback(oldList, newList, 4)
    }

    /**
     * These no-op defaults let the listeners be called without null checks before a caller assigns
     * them.
     */
    object DefaultItemClickListener : (FeedItem) -> Unit {
        override fun invoke(p1: FeedItem) {}
    }

    object DefaultItemMovedListener : (Int, Int) -> Unit {
        override fun invoke(p1: Int, p2: Int) {}
    }

    object DefaultItemChangeListener : (Int, FeedItem) -> Unit {
        override fun invoke(p1: Int, p2: FeedItem) {}
    }
}
