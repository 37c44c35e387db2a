/*
 * Gives a list item's binding a presenter whose click action passes the holder's adapter position
 * to onItemClick.
 */
package viewholder

import androidx.recyclerview.widget.RecyclerView
import scrolling.ScrollController
import ui.moreapps.MoreAppsItemBinding

class ItemViewHolder(val binding: MoreAppsItemBinding):RecyclerView.ViewHolder(binding.root) {
    /**
     * The action reads this property when clicked, so reassigning it later still takes effect.
     */
    var onItemClick:(Int)->Unit = {}
    init {
        binding.presenter = object : ScrollController {
            // Created once so every call hands out the same action
            private val action = { onItemClick(adapterPosition) }

            override fun clickAction(): (()->Unit){
                return action
            }
        }
    }
}
