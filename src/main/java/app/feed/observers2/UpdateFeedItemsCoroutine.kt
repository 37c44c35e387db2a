package app.feed.observers2

import app.feed4.FeedItem
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

class UpdateFeedItemsCoroutine(val items: List<FeedItem>, val viewModel: FeedViewModel, val scrollOnChange: Boolean) {
    fun run() {
        var animate = false
        // Animate if any item has non-default adjustments; an empty list turns animation off.
        items.forEach { if(!it.adjustments.isEmpty()) animate = true }
        viewModel.feedState.animate.set(animate)
        // Copy the current items into the feed state
        val props = viewModel.feedState
        // Measured before the clear, so scrolling happens only when the new list is longer.
        val scroll = items.size > props.items.size
        props.items.clear()
        props.items.addAll(items)
        if(scrollOnChange && scroll) {
            // Set -1 first so that 0 always counts as a change
            props.rotation.set(-1)
            props.rotation.set(0)
        }
    }
}
