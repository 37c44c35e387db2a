/*
 * RecyclerView animator that zooms photo rows in place when a change is notified with the payload
 * 3001, and otherwise behaves like DefaultItemAnimator. recordPreLayoutInformation tags such
 * changes with a ZoomChangeInfo. animateChange recognises the tag and starts
 * R.anim.anim_zoom_in_out on the new holder's view, then reports completion when the view
 * animation ends.
 */
package app.animation2

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.photo.holder.ListPhotoViewHolder
import io.selvimex.inpreview.R

class ZoomItemAnimator(context: Context) : DefaultItemAnimator() {
    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        // A change carrying the zoom payload (3001) gets its own holder info
        return if (changeFlags == FLAG_CHANGED &&
            (payloads.getOrNull(0) as? Int)?.let { it == 3001 } == true
        ) {
            ZoomChangeInfo()
        } else {
            super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        val holder = newHolder as? ListPhotoViewHolder
        return when (preInfo) {
            is ZoomChangeInfo -> {
                if (preInfo.shouldZoom && holder != null) {
                    holder.itemView?.let {
                        val holderAnimation =
                            AnimationUtils.loadAnimation(it.context, R.anim.anim_zoom_in_out)
                        holderAnimation.setAnimationListener(
                            object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    // Tells RecyclerView the change animation for this holder is
                                    // over so it can complete its bookkeeping.
                                    dispatchAnimationFinished(holder)
                                }
                                override fun onAnimationRepeat(animation: Animation) {}
                            }
                        )
                        it.startAnimation(holderAnimation)
                    }
                }
                true
            }
            else -> super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        }
    }

    /**
     * Returning true makes RecyclerView rebind every changed item in the same ViewHolder, so
     * oldHolder and newHolder are the same object and the zoom plays on the view already on
     * screen.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>): Boolean = true

    class ZoomChangeInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
        val shouldZoom: Boolean = true
    }
}
