/*
 * Shows the paywall's info pages through BaseAdapter: it hands the base class its backing list and
 * a diff callback, and binds each page's item into a freshly inflated info binding.
 */
package zp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.carousel.binding.BaseSubscriptionInfoBinding
import app.diff3.DiffCallback
import app.subscriptions.SubscriptionsMainInfoItem

/**
 * The paywall's info pages (a picture and a line of text each), shown one at a time.
 */
class SubscriptionsMainInfoAdapter : BaseAdapter<SubscriptionsMainInfoItem>() {

    private val items = arrayListOf<SubscriptionsMainInfoItem>()

    override fun getItems(): List<SubscriptionsMainInfoItem> = items

    override fun createDiffCallback(oldItems: List<SubscriptionsMainInfoItem>, newItems: List<SubscriptionsMainInfoItem>) =
        DiffCallback(oldItems, newItems, 9)

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(BaseSubscriptionInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * executePendingBindings applies the item at once, so a recycled row never shows the previous
     * page's content for a frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).binding.apply {
            setItem(getItem(position))
            executePendingBindings()
        }
    }

    private class Holder(val binding: BaseSubscriptionInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
