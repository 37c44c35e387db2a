package app.diff2

import androidx.recyclerview.widget.DiffUtil
import category.CategoryItem
import util.ListAccessor

class ItemDiffCallback(
    val oldList: List<CategoryItem>,
    val newList: List<CategoryItem>
) : DiffUtil.Callback() {
    /**
     * Items are the same only when both kinds are the identical instance (===). If getOrNull
     * returns null on both sides, the two nulls match too.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListAccessor.getOrNull(oldList, oldItemPosition)?.kind
        val newItem = ListAccessor.getOrNull(newList, newItemPosition)?.kind
        return oldItem === newItem
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Contents match only when both state and data are equal by equals().
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListAccessor.getOrNull(oldList, oldItemPosition)
        val newItem = ListAccessor.getOrNull(newList, newItemPosition)
        return oldItem?.state == newItem?.state && oldItem?.data == newItem?.data
    }
}
