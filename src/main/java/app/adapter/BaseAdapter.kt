package app.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over the items that getItems holds; setItems diffs a new list against them with
 * createDiffCallback and then hands it to updateItems.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getItems(): List<T>

    abstract fun createDiffCallback(oldItems: List<T>, newItems: List<T>): DiffUtil.Callback

    open fun updateItems(items: List<T>) {
        val current = getItems() as MutableList<T>
        if (current === items) return
        current.clear()
        current.addAll(items)
    }

    fun getItem(position: Int): T? = getItems().getOrNull(position)

    override fun getItemCount() = getItems().size
}
