/*
 * RecyclerView adapter that shows GarveVelItem rows. Every holder shares one click state, which
 * casts the clicked value and passes it to whatever onItemClick holds at that moment.
 */
package app.garvevel

import app.adapter.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.diff3.DiffCallback
import app.dialog.holder.DialogViewHolder
import garvevel.GarveVelItem
import databinding.ItemBucketPickerBinding

class GarveVelAdapter : BaseAdapter<GarveVelItem>() {

    /**
     * This is read on each click, so replacing it later also affects holders that already exist.
     */
    var onItemClick: (GarveVelItem) -> Unit = NoOpClickHandler

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding  = ItemBucketPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DialogViewHolder(clickCallbackHolder, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItem returns null, the holder keeps whatever item it was bound to before.
        getItem(position)?.let {
            (holder as DialogViewHolder).binding.item = it
        }
    }

    override fun createDiffCallback(old: List<GarveVelItem>, new: List<GarveVelItem>): DiffUtil.Callback =
        DiffCallback(old, new, 2)

    /**
     * This returns the adapter's own backing list, not a copy.
     */
    override fun getItems(): List<GarveVelItem> = items

    // region private

    private val items = arrayListOf<GarveVelItem>()

    private val clickCallbackHolder = ClickCallbackHolder()

    private inner class ClickCallbackHolder : DialogState {
        override val callbackSet: (Any?) -> Unit = ClickForwarder()

        private inner class ClickForwarder : (Any?) -> Unit {
            // A null or non-GarveVelItem value throws ClassCastException here.
            override fun invoke(item: Any?) = onItemClick(item as GarveVelItem)
        }
    }

    // default click handler that does nothing
    private object NoOpClickHandler : (GarveVelItem) -> Unit {
        override fun invoke(item: GarveVelItem) { }
    }

    // endregion
}
