/*
 * Shows CategoryItem rows through CategoryItemBinding, diffs old and new lists with
 * ItemDiffCallback, and sends row clicks to the replaceable onItemClick property. Every view
 * holder shares the single itemCallback.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.category.databinding.CategoryItemBinding
import app.category.viewmodel.DialogState
import app.diff2.ItemDiffCallback
import app.handler.HandlerHolder
import app.category.CategoryItem

class NavigationToolbarAdapter : BaseAdapter<CategoryItem>() {
    var onItemClick: (CategoryItem) -> Unit = {}
    private val items = mutableListOf<CategoryItem>()

    // Forwards item clicks to the current onItemClick
    private val itemCallback = object : DialogState {
        // The lambda reads onItemClick when a click happens, so assigning it after holders exist
        // still takes effect.
        private val clickAction: (CategoryItem) -> Unit = { onItemClick(it) }

        // The argument is cast to CategoryItem, so any other type throws ClassCastException.
        override val callbackSet: (Any?) -> Unit = { clickAction(it as CategoryItem) }
    }

    override fun getItems(): List<CategoryItem> = items

    override fun createDiffCallback(oldList: List<CategoryItem>, newList: List<CategoryItem>): DiffUtil.Callback {
        return ItemDiffCallback(oldList, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CategoryItemBinding =
            CategoryItemBinding.inflate(inflater, parent, false)
        return HandlerHolder(itemCallback, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItem returns null, the recycled holder keeps whatever item it was last bound to.
        getItem(position)?.let { item ->
            (holder as HandlerHolder).binding.setItem(item)
        }
    }
}
