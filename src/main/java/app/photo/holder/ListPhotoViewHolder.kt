/*
 * List row holder built like the grid holder but over an ItemBadgeBinding. Its click handler
 * forwards the current adapter position to an assignable callback. When the holder is created, it
 * installs a running progress drawable as the background and sets the width to a third of the
 * screen.
 */
package app.photo.holder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.feed2.ItemBadgeBinding
import clicks.ClickHandler
import io.selvimex.inpreview.R

class ListPhotoViewHolder(val videoItem: ItemBadgeBinding) : RecyclerView.ViewHolder(videoItem.root) {

    /**
     * Defaults to a no-op, so clicks are dropped until the adapter sets a real handler.
     */
    var onPositionClick: (Int) -> Unit = NoOpPositionCallbackList

    private class ClickPositionCallbackList(private val holder: ListPhotoViewHolder) :
        () -> Unit {
        override fun invoke() {
            // adapterPosition is looked up at click time and may be NO_POSITION (-1) for an item
            // being removed.
            holder.onPositionClick(holder.adapterPosition)
        }
    }

    private object NoOpPositionCallbackList : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    init {
        videoItem.viewModel = object : ClickHandler {
            override val positionCallback: () -> Unit =
                ClickPositionCallbackList(this@ListPhotoViewHolder)
        }
        videoItem.heightValue = R.drawable.ic_photo_error
        videoItem.radiusValue = R.color.silver
        val progressDrawable = CircularProgressDrawable(itemView.context)
        progressDrawable.setStrokeWidth(
            itemView.resources.getDimension(R.dimen.feed_item_progress_stroke_width)
        )
        progressDrawable.setCenterRadius(itemView.resources.getDimension(R.dimen.feed_item_progress_radius))
        progressDrawable.setColorSchemeColors(
            ContextCompat.getColor(itemView.context, R.color.silver)
        )
        // Runs from creation for the whole life of the holder and is not restarted when the holder
        // is rebound.
        progressDrawable.start()
        videoItem.backgroundDrawable = progressDrawable
        // The width is always a third of the screen, rounded down: a screen 1440 pixels wide gives
        // 480.
        videoItem.widthValue = itemView.resources.displayMetrics.widthPixels / 3
    }
}
