/*
 * Shows DalteTiaItem entries in a RecyclerView with one of two layouts, chosen by each item's
 * PhotoSource. The view type is the source's value. onCreateViewHolder maps GALLERY to
 * PhotoViewHolderAlt and every other value to PhotoViewHolder. onBindViewHolder casts by the same
 * rule, so the two methods must stay in step. Clicks from either holder are turned from a position
 * back into an item and passed to onItemClick.
 */
package app.gallery3

import app.adapter.BaseAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.MultiTypeDiffCallback
import app.gallery2.PhotoViewHolder
import app.gallery2.PhotoViewHolderAlt
import app.daltetia.DalteTiaItem
import app.daltetia.PhotoSource
import android.view.LayoutInflater
import ui.binding2.FilterSettingsBinding
import ui.binding2.FilterItemBinding

class GalleryAdapter : BaseAdapter<DalteTiaItem>() {

    /**
     * This is the backing list that BaseAdapter reads through getItems.
     */
    private val items = ArrayList<DalteTiaItem>()

    override fun getItems(): List<DalteTiaItem> = items

    init {
        // Stable ids come from each item's uuid, so uuids must be unique within the list.
        setHasStableIds(true)
    }

    /**
     * Replace this to receive taps, since the default ignores them. Holders read this property at
     * click time, so a later assignment also reaches holders that already exist.
     */
    var onItemClick: ((DalteTiaItem) -> Unit) = {}

    override fun createDiffCallback(oldItems: List<DalteTiaItem>, newItems: List<DalteTiaItem>): DiffUtil.Callback {
        return MultiTypeDiffCallback(oldItems, newItems, 2)
    }

    override fun getItemId(position: Int): Long {
        // A null item reports -1 as its id.
        return getItem(position)?.uuid ?: -1L
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls back to the GALLERY view type.
        return (getItem(position)?.type ?: PhotoSource.GALLERY).value
    }

    /**
     * Each cast must match the holder made in onCreateViewHolder for this type. A mismatch raises
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {        getItem(position)?.let { item ->
            when ( item.type) {
                PhotoSource.GALLERY -> {
                   (holder as PhotoViewHolderAlt).binding.apply {
                       setFilterSettings(item)
                   }
                }
                else -> {
                    (holder as PhotoViewHolder).binding.apply {
                        setFilterSettings(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PhotoSource.GALLERY.value) {
            PhotoViewHolderAlt(
                FilterSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // The item is looked up at click time from the holder's position. A position with
                // no item makes the tap do nothing.
                onItemClick = { position ->
                    getItem(position)?.let(this@GalleryAdapter.onItemClick)
                }
            }
        } else {
            PhotoViewHolder(
                FilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                onItemClick = { position ->
                    getItem(position)?.let(this@GalleryAdapter.onItemClick)
                }
            }
        }
    }
}
