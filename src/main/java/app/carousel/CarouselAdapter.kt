/*
 * Backs a RecyclerView list of post photos mixed with an add cell and spacer cells, and lets the
 * user reorder the photos by dragging. Each position maps to one of three view types, and
 * onCreateViewHolder inflates a matching binding and holder. The DragListener calls form a
 * sequence: onDragStarted records where the drag began and enlarges the cell, onItemMoved reorders
 * items as the cell passes other photos, onItemReleased reports the final position, and
 * onDragCleared restores the cell's look.
 */
package app.carousel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.binding.FragmentSettingsBinding
import app.binding.PhotoFilterBinding
import app.binding.SimpleViewBinding
import app.diff3.DiffCallback
import app.drag.DragListener
import app.holder.CallbackHolder
import app.holder.ImageLoadingHolder
import app.holder.SimpleHolder
import app.util.whenBothNotNull
import logging.logException
import io.selvimex.inpreview.R
import post.carousel.PostCarouselAddItem
import post.carousel.PostCarouselItem
import post.carousel.PostCarouselItemType
import post.carousel.PostCarouselSpaceItem

/**
    View adapter for the post photo carousel.
    Photos can be added and reordered by dragging.
 */
class CarouselAdapter : BaseAdapter<Any>(), DragListener {
    /**
     * Holds photo, add and spacer entries in display order, and is reordered in place during
     * drags.
     */
    private val items = arrayListOf<Any>()

    /**
     * onAddClick and onItemClick are copied into holders when those holders are created, so they
     * must be assigned before the list inflates its cells. Changing them later will not reach
     * holders that already exist.
     */
    var onAddClick: ()->Unit = NoOpAddClickAction
    var onItemClick: (Int)->Unit = NoOpIntClickAction
    var onItemMove: (from: Int, to: Int)->Unit = NoOpIntPairMoveAction
    var onItemDropped: (finalPosition: Int)->Unit = NoOpIntDropAction

    /**
     * Holds the position where the current drag began, or -1 when no drag is in progress.
     */
    private var dragPosition = -1

    init {
        setHasStableIds(true)
    }

    override fun getItems(): MutableList<Any> = items

    override fun getItemCount() = items.size

    /**
     * Only photo items carry a uuid; add and spacer entries report -1.
     */
    override fun getItemId(position: Int) = (getItem(position) as? PostCarouselItem)?.uuid ?: -1

    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is PostCarouselAddItem -> PostCarouselItemType.ADD.value
        is PostCarouselSpaceItem -> PostCarouselItemType.SPACE.value
        else -> PostCarouselItemType.ITEM.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only photo items are bound. Add and spacer cells have no data and stay as they were
        // inflated.
        val model = getItem(position) as? PostCarouselItem ?: return
        (holder as? ImageLoadingHolder)?.apply {
            binding.setFilterModel(model)
            binding.setStartValue(R.drawable.ic_photo_error)
            binding.setEndValue(R.color.silver)
        }
    }

    override fun createDiffCallback(oldItems: List<Any>, newItems: List<Any>) =
        DiffCallback(oldItems = oldItems, newItems = newItems, kind = 7)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PostCarouselItemType.ADD.value -> {
                val binding =
                    FragmentSettingsBinding.inflate(inflater, parent, false)

                CallbackHolder(binding).also {
                    it.callback = onAddClick
                }
            }
            PostCarouselItemType.SPACE.value -> {
                val binding =
                    SimpleViewBinding.inflate(inflater, parent, false)

                SimpleHolder(binding)
            }
            else -> {
                val binding =
                    PhotoFilterBinding.inflate(inflater, parent, false)

                ImageLoadingHolder(binding).also {
                    it.onPositionClick = onItemClick
                }
            }
        }
    }

    /**
     * Only photo cells can be picked up, so the add and spacer cells stay in place.
     */
    override fun canDrag(position: Int) = getItemViewType(position) == PostCarouselItemType.ITEM.value

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder, position: Int) {
        dragPosition = position
        viewHolder.itemView.apply {
            scaleX = SCALE_DRAG
            scaleY = SCALE_DRAG
            alpha = DRAG_ALPHA
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int): Boolean {
        // The move happens only when both ends are photos, so a photo is never moved over the add
        // or spacer cells. For [A, B, C, Add], moving 0 to 2 gives [B, C, A, Add]. A failure is
        // logged, but the list is still refreshed and true is still returned.
        return whenBothNotNull(getItem(from) as? PostCarouselItem, getItem(to) as? PostCarouselItem) { fromItem, _ ->
            try {
                items.removeAt(from)
                items.add(to, fromItem)
            } catch (e: Exception) {
                logException(e, true)
            }
            notifyDataSetChanged()
            return@whenBothNotNull true
        } as? Boolean ?: return false
    }

    override fun onMoved(from: Int, to: Int) {
        onItemMove(from, to)
    }

    override fun onItemReleased(position: Int) {
        val currentItem = getItem(position)
        // The callback fires only for a drag that was started and ended at a different position.
        // For example, a drag started at 1 and released at 3 reports 3, while one released at 1
        // reports nothing.
        if (dragPosition != -1 && position != dragPosition && currentItem != null) {
            onItemDropped(position)
        }
        dragPosition = -1
    }

    override fun onDragCleared(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.apply {
            scaleX = 1.0f
            scaleY = 1.0f
            alpha = 1.0f
        }
    }

    companion object {
        private const val SCALE_DRAG = 1.1f
        private const val DRAG_ALPHA = 0.8f
    }


    /**
     * These default callbacks do nothing and stay in use until the owner assigns real handlers.
     */
    object NoOpAddClickAction: ()->Unit {override fun invoke() {}}

    object NoOpIntClickAction: (Int)->Unit {override fun invoke(p1: Int) {}}

    object NoOpIntPairMoveAction: (Int, Int)->Unit {override fun invoke(p1: Int, p2: Int) {}}

    object NoOpIntDropAction: (Int)->Unit {override fun invoke(p1: Int) {}}
}
