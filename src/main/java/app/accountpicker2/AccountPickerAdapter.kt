/*
 * Shows account rows and an add-account row from a private list in a RecyclerView. getItemViewType
 * marks a row ACCOUNT only when getItem returns a non-null item whose add flag is false, and ADD
 * otherwise. onCreateViewHolder maps the view type back to an action and inflates the matching
 * binding. It wires clicks to the public callback properties, which default to no-op objects.
 * Account rows are bound with their item, while add rows share one handler that forwards to
 * onAddAccountClick.
 */
package app.accountpicker2

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import app.scroll.ScrollController
import app.accountpicker.AccountPickerItem
import app.accountpicker.PickerAction
import app.diff3.DiffCallback
import app.viewholder.HandlerViewHolder
import app.viewholder.ItemViewHolder
import app.listbinding.DialogItemBinding
import app.listbinding.HandlerItemBinding
import app.adapter.BaseAdapter
import android.view.LayoutInflater

class AccountPickerAdapter :
    BaseAdapter<AccountPickerItem>() {

    /**
     * getItems returns this same list instance, so changes made through it change getItemCount
     * directly.
     */
    private val accounts = ArrayList<AccountPickerItem>()

    /**
     * The defaults do nothing, so a click that arrives before a listener is assigned is simply
     * ignored.
     */
    var onAccountSelected: (AccountPickerItem) -> Unit =
        IgnoreItemAction

    var onItemClick: () -> Unit = NoOpClickAction

    var onAddAccountClick: () -> Unit = EmptyAction

    override fun createDiffCallback(
        old: List<AccountPickerItem>,
        new: List<AccountPickerItem>
    ) = DiffCallback(old, new, 1)

    override fun getItemCount() = accounts.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The check is true only for a non-null item with add set to false, so a null item is
        // treated as an ADD row.
        val action = if (item?.add == false) {
            PickerAction.ACCOUNT
        } else {
            PickerAction.ADD
        }

        return action.value
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only account rows are bound with an item; positions past the list and add rows get no
        // item.
        if (position < accounts.size) {
            val item = getItem(position)

            if (item?.add == false) {
                (holder as ItemViewHolder).binding.setItem(item)
            }
        }
    }

    override fun getItems() = accounts

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type that matches neither action falls back to ACCOUNT.
        val action =
            if (viewType == PickerAction.ACCOUNT.value) {
                PickerAction.ACCOUNT
            } else {
                if (viewType == PickerAction.ADD.value) {
                    PickerAction.ADD
                } else {
                    PickerAction.ACCOUNT
                }
            }

        return when (action) {
            PickerAction.ADD -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = HandlerItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                HandlerViewHolder(addAccountHandler, binding)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DialogItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                val holder = ItemViewHolder(binding)
                // The item is looked up by the position passed at click time, and the callback is
                // skipped when no item is found. onAccountSelected is read at click time too, so
                // reassigning it affects existing holders.
                holder.onItemClick = {
                    getItem(it)?.let { item ->
                        onAccountSelected(item)
                    }
                }
                // The current onItemClick value is copied here, so reassigning it later affects
                // only holders created afterwards.
                holder.onItemLongClick = onItemClick

                holder
            }
        }
    }

    private val addAccountHandler = AddAccountHandler()

    /**
     * It is inner so its action can read the adapter's onAddAccountClick when invoked, and one
     * instance is shared by every add row.
     */
    private inner class AddAccountHandler : ScrollController() {

        private val action: () -> Unit = AddAccountAction()

        override val supportAction = action

        private inner class AddAccountAction : () -> Unit {
            override fun invoke() {
                onAddAccountClick.invoke()
            }
        }
    }

    private object EmptyAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpClickAction : () -> Unit {
        override fun invoke() {}
    }

    private object IgnoreItemAction : (AccountPickerItem) -> Unit {

        override fun invoke(item: AccountPickerItem) {

        }
    }
}
