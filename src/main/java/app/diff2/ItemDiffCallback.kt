/*
 * Compares two category item lists for RecyclerView diffing. Items match when they hold the very
 * same category object, and their contents match when the name and notification count are equal.
 */
package app.diff2

import androidx.recyclerview.widget.DiffUtil
import app.category.CategoryItem

class ItemDiffCallback(
    val oldList: List<CategoryItem>,
    val newList: List<CategoryItem>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, so two missing entries compare as
        // the same item.
        val oldItem = oldList.getOrNull(oldItemPosition)?.category
        val newItem = newList.getOrNull(newItemPosition)?.category
        return oldItem === newItem
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition)
        val newItem = newList.getOrNull(newItemPosition)
        return oldItem?.name == newItem?.name && oldItem?.notificationCount == newItem?.notificationCount
    }
}
