/*
 * Shows ChangeLanguageItem entries in a RecyclerView, inflating one dialog row per item and
 * binding the item to it. The public items list backs both currentList and getItemCount, so
 * callers fill it directly. Each view holder gets a ScrollController whose item click listener is
 * an internal forwarder. That forwarder calls whatever onItemClick holds at the moment it runs, so
 * assigning a new handler later still reaches holders that already exist.
 */
package language.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.MultiTypeDiffCallback
import app.language.ChangeLanguageItem
import app.ui.adapter.BaseAdapter
import app.ui.binding.BindingViewHolder
import app.ui.controller.ScrollController
import databinding.ItemDialogChangeLanguageBinding

class LanguageListAdapter : BaseAdapter<ChangeLanguageItem>() {
    override val currentList: List<ChangeLanguageItem>
        get() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDialogChangeLanguageBinding.inflate(
            inflater,
            parent,
            false
        )
        return BindingViewHolder(clickForwarder, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItem gives null for this position, the holder's binding is left unchanged.
        getItem(
            position
        )?.let {
            (holder as BindingViewHolder).binding.setEntity(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    val items = ArrayList<ChangeLanguageItem>()

    /**
     * Sets a function that is called whenever given item is clicked
     */
    var onItemClick: (ChangeLanguageItem) -> Unit = NoOpItemClickListener

    /**
     * The default handler ignores clicks until a caller assigns onItemClick.
     */
    private object NoOpItemClickListener : (ChangeLanguageItem) -> Unit {
        override fun invoke(asset: ChangeLanguageItem) {}
    }

    private inner class ItemClickForwarder : (ChangeLanguageItem) -> Unit {
        override fun invoke(asset: ChangeLanguageItem) = onItemClick(asset)
    }

    private val clickForwarder = object : ScrollController() {
        private val forwarder = ItemClickForwarder()
        override fun getItemClickListener() = forwarder
    }

    /**
     * Old and new lists are compared with MultiTypeDiffCallback, which gets 0 as its third
     * argument.
     */
    override fun createDiffCallback(old: List<ChangeLanguageItem>, new: List<ChangeLanguageItem>): DiffUtil.Callback =
        MultiTypeDiffCallback(old, new, 0)
}
