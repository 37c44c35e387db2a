package app.animation

import android.util.DisplayMetrics
import android.view.ViewConfiguration

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.actions.FeedFilterAction
import app.actions.ScrollToRunnable

import io.selvimex.android.core.layoutmanagers.ScrollGridLayoutManager
import io.selvimex.android.core.layoutmanagers.ScrollLinearLayoutManager
import io.selvimex.inpreview.R

import app.adapter.BaseAdapter

import app.gesture.SwipeGestureDetector

import app.scroll.SmoothSnapRunnable

import app.util.Preconditions

/**
 * baseAdapter is installed only when no adapter is set yet, but the updates below always go to
 * baseAdapter. A null list or baseAdapter stops after that setup.
 */
fun <T> RecyclerView.setItems(
    list: List<T>?, baseAdapter: BaseAdapter<T>?,
    animate: Boolean?, itemAnimator: RecyclerView.ItemAnimator?
) {
    if (adapter == null) {
        adapter = baseAdapter
    }
    itemAnimator?.let { this.itemAnimator = it }
    if(list == null || baseAdapter == null) return
    // Null counts as animated; only an explicit false skips diffing.
    if(animate != false) {
        try {
            // The diff must read the old items before updateItems replaces them, or it would
            // compare the new list with itself.
            val diffResult = DiffUtil.calculateDiff(baseAdapter.createDiffCallback(baseAdapter.getItems(), list))
            baseAdapter.updateItems(list)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(baseAdapter))
        } catch (e : Exception) {
            // Fall back to a full refresh when the diff can't be applied
            Preconditions.logException(e, true)
            baseAdapter.updateItems(list)
            baseAdapter.notifyDataSetChanged()
        }
    } else {
        baseAdapter.updateItems(list)
        baseAdapter.notifyDataSetChanged()
    }
}

/**
 * The dimension is resolved to pixels now, and the offset is applied on a later main-thread
 * message.
 */
fun RecyclerView.postOffset(@DimenRes dimenRes: Int) {
    val offset = resources.getDimension(dimenRes)
    this.post(OffsetRunnable(this, offset))
}

/**
 * An existing layout manager must be a ScrollGridLayoutManager or the cast throws; linePosition
 * and gridSize are used only when one is created.
 */
fun RecyclerView.setGridLayout(linePosition: Int?, gridSize: Int?) {
    if(this.layoutManager == null) {
        this.layoutManager = ScrollGridLayoutManager(this.context, gridSize ?: 1).apply {
            x1(linePosition ?: 0)
            scrollEnabled = true
        }
    } else {
        (this.layoutManager as ScrollGridLayoutManager).apply {
            scrollEnabled = true
        }
    }
}

/**
 * This does nothing when the helper is already attached to this view. Otherwise it unhooks the
 * previous view, then registers here with swipe velocities taken from app dimens.
 */
fun RecyclerView.attachItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
    if (itemTouchHelper.r !== this) {
        // Detach the helper from the RecyclerView it was attached to before
        itemTouchHelper.r?.let {
            it.d0(itemTouchHelper)
            it.C.remove(itemTouchHelper.z)
            if (it.D === itemTouchHelper.z) {
                it.D = null
            }
            it.O?.remove(itemTouchHelper)
            for(i in itemTouchHelper.p.size - 1 downTo 0){
                val recoverAnimation = itemTouchHelper.p[0] as ItemTouchHelper.RecoverAnimation
                recoverAnimation.g.cancel()
                itemTouchHelper.m.a(itemTouchHelper.r, recoverAnimation.e)
            }
            itemTouchHelper.p.clear()
            itemTouchHelper.w = null
            itemTouchHelper.t?.let{
                itemTouchHelper.t?.recycle()
                itemTouchHelper.t = null
            }
            itemTouchHelper.y?.let {
                it.a = false
                itemTouchHelper.y = null
            }
            if(itemTouchHelper.x != null) {
                itemTouchHelper.x = null
            }
        }
        itemTouchHelper.r = this
        this.resources.apply {
            itemTouchHelper.f = getDimension(R.dimen.item_touch_helper_swipe_escape_velocity)
            itemTouchHelper.g = getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity)
        }
        itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.context).scaledTouchSlop
        // An index of -1 appends after the existing decorations.
        itemTouchHelper.r.addItemDecoration(itemTouchHelper, -1)
        itemTouchHelper.r.C.add(itemTouchHelper.z)
        if (itemTouchHelper.r.O == null) {
            itemTouchHelper.r.O = ArrayList()
        }
        itemTouchHelper.r.O.add(itemTouchHelper)
        itemTouchHelper.y = itemTouchHelper.ItemTouchHelperGestureListener()
        itemTouchHelper.x = SwipeGestureDetector(itemTouchHelper.r.context, itemTouchHelper.y)
    }
}

/**
 * An existing manager must be a ScrollLinearLayoutManager; a null scrollEnabled means true in both
 * branches.
 */
fun RecyclerView.setLinearLayout(linePosition: Int?, scrollEnabled: Boolean?) {
    if(this.layoutManager == null) {
        this.layoutManager = ScrollLinearLayoutManager(this.context).apply {
            x1(linePosition ?: 0)
            this.scrollEnabled = scrollEnabled ?: true
        }
    } else {
        (this.layoutManager as ScrollLinearLayoutManager).apply {
            this.scrollEnabled = scrollEnabled ?: true
        }
    }
}

/**
 * Nothing is scheduled for a null or NO_POSITION target. A null snapPreference becomes 0
 * (SNAP_TO_ANY); a null pixelPerInch keeps the default speed.
 */
fun RecyclerView.setSmoothSnap(scrollTo: Int?, snapPreference: Int?, pixelPerInch: Float?) {
    if(scrollTo != null && scrollTo != RecyclerView.NO_POSITION) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = snapPreference ?: 0
            override fun getVerticalSnapPreference(): Int = snapPreference ?: 0
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return pixelPerInch?.div(displayMetrics.densityDpi) ?: super.calculateSpeedPerPixel(displayMetrics)
            }
        }
        post(SmoothSnapRunnable(smoothScroller, scrollTo, this, 1))
    }
}

fun RecyclerView.setScrollListener(listener: RecyclerView.OnScrollListener) {
    v0?.clear()
    post(FeedFilterAction(this, listener, 7))
}

fun RecyclerView.removeItemAnimator() { this.itemAnimator = null }

fun RecyclerView.enableFixedSize() { this.setHasFixedSize(true) }

/**
 * Any decoration already present, even a different one, blocks the add; the new one goes in at
 * index 0.
 */
fun RecyclerView.addItemDecorationOnce(itemDecoration: RecyclerView.ItemDecoration) {
    if(this.itemDecorationCount == 0) {
        this.addItemDecoration(itemDecoration, 0)
    }
}

fun RecyclerView.postScrollTo(scrollTo: Int) {
    // -1 is RecyclerView.NO_POSITION.
    if(scrollTo == -1) return
    post(ScrollToRunnable(this, scrollTo, 1))
}
