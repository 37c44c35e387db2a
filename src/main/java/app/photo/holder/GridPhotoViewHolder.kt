/*
 * Grid cell holder that routes clicks from its binding's click handler to a replaceable position
 * callback. When the holder is created, it also sets a running progress drawable as the item's
 * background and sets its width to one third of the screen.
 */
package app.photo.holder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.feed2.ItemStatusBinding
import clicks.ClickHandler
import io.selvimex.inpreview.R

class GridPhotoViewHolder(val photoItem: ItemStatusBinding) : RecyclerView.ViewHolder(photoItem.root) {

    /**
     * Stays a no-op until the adapter assigns a handler, so clicks that arrive before then are
     * ignored.
     */
    var onPositionClick: (Int) -> Unit = NoOpPositionCallback

    private class ClickPositionCallback(private val holder: GridPhotoViewHolder) :
        () -> Unit {
        override fun invoke() {
            // The position is read at click time. It can be RecyclerView.NO_POSITION (-1) if the
            // item was removed.
            holder.onPositionClick(holder.adapterPosition)
        }
    }

    private object NoOpPositionCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    init {
        photoItem.viewModel = object : ClickHandler {
            override val positionCallback: () -> Unit =
                ClickPositionCallback(this@GridPhotoViewHolder)
        }
        photoItem.heightValue = R.drawable.ic_photo_error
        photoItem.radiusValue = R.color.silver
        val progressDrawable = CircularProgressDrawable(itemView.context)
        progressDrawable.setStrokeWidth(
            itemView.resources.getDimension(R.dimen.feed_item_progress_stroke_width)
        )
        progressDrawable.setCenterRadius(itemView.resources.getDimension(R.dimen.feed_item_progress_radius))
        progressDrawable.setColorSchemeColors(
            ContextCompat.getColor(itemView.context, R.color.silver)
        )
        // Started once here and not on each bind, so a recycled holder keeps the same running
        // drawable.
        progressDrawable.start()
        photoItem.backgroundDrawable = progressDrawable
        // Integer division: a screen 1080 pixels wide gives 360, and one 1081 pixels wide also
        // gives 360.
        photoItem.widthValue = itemView.resources.displayMetrics.widthPixels / 3
    }
}
