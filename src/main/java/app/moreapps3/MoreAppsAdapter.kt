/*
 * RecyclerView adapter over a mutable list of nullable items. It inflates one binding per row and
 * binds only the non-null items. Each holder gets an ItemClickHandler, which reads onItemClick at
 * click time, so assigning it later still affects existing rows.
 */
package app.moreapps3

import app.adapter.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff3.DiffCallback
import app.moreapps2.MoreAppsItem
import io.selvimex.inpreview.R
import ui.moreapps.MoreAppsItemBinding
import viewholder.ItemViewHolder

class MoreAppsAdapter : BaseAdapter<MoreAppsItem?>() {

    object NoOpItemClick : (MoreAppsItem) -> Unit {
        override fun invoke(item: MoreAppsItem) {
            //Do nothing
        }
    }

    /**
     * Defaults to a no-op, so clicks are ignored until a handler is set.
     */
    var onItemClick: (MoreAppsItem) -> Unit =
        NoOpItemClick

    val items: ArrayList<MoreAppsItem?> = ArrayList()

    /**
     * Returns the backing list itself, not a copy.
     */
    override fun getItems(): List<MoreAppsItem?> = items

    override fun createDiffCallback(
        old: List<MoreAppsItem?>,
        new: List<MoreAppsItem?>
    ): DiffUtil.Callback {
        return DiffCallback(old, new, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflates R.layout.item_more_apps
        val binding = MoreAppsItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        val itemViewHolder = ItemViewHolder(binding)
        // The handler keeps a reference to this adapter and resolves the clicked item by position.
        itemViewHolder.onItemClick = ItemClickHandler(this)
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item = getItem(position)
        // Null entries are left unbound.
        if (item != null) {
            (holder as ItemViewHolder).binding.cardData = item
        }
    }

}
