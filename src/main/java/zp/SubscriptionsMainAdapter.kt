package zp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.carousel.binding.BaseSubscriptionItemBinding
import app.diff.MultiTypeDiffCallback
import app.subscriptions.SubscriptionsMainItem

/**
 * The paywall's plans, one row each; a click on a row hands its plan id to onItemClick.
 */
class SubscriptionsMainAdapter : BaseAdapter<SubscriptionsMainItem>() {

    private val items = arrayListOf<SubscriptionsMainItem>()

    var onItemClick: (String) -> Unit = {}

    // Reads onItemClick on each click, so a handler set after the rows exist still gets them.
    private val rowClick = object : ScrollController {
        override val itemClick: (String) -> Unit = { onItemClick(it) }
    }

    override fun getItems(): List<SubscriptionsMainItem> = items

    override fun createDiffCallback(oldItems: List<SubscriptionsMainItem>, newItems: List<SubscriptionsMainItem>) =
        MultiTypeDiffCallback(oldItems, newItems, 3)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(BaseSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).binding.apply {
            setItem(getItem(position))
            setViewModel(rowClick)
            executePendingBindings()
        }
    }

    private class Holder(val binding: BaseSubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
