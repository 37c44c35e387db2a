/*
 * Click callback that looks up the adapter's item at a position and forwards non-null items to its
 * current onItemClick.
 */
package app.moreapps3

class ItemClickHandler(private val adapter: MoreAppsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        var item = adapter.getItem(position)
        if (item != null) {
            adapter.onItemClick.invoke(item)
        }
    }
}
