/*
 * Extension functions that set up a RecyclerView: they install a BaseAdapter and push new lists
 * through it, create grid or linear layout managers, and start plain or smooth scrolls. Scrolls,
 * snaps and listener registration are posted, so they run later from the view's message queue
 * instead of inside the call.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package app.animation

import android.util.DisplayMetrics
import android.view.ViewConfiguration

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView


import io.selvimex.android.core.layoutmanagers.ScrollGridLayoutManager
import io.selvimex.android.core.layoutmanagers.ScrollLinearLayoutManager
import io.selvimex.inpreview.R

import app.adapter.BaseAdapter

import logging.logException

/**
 * The adapter is set only when none is attached, so later calls keep the first one. The list still
 * goes to baseAdapter. A null list or null adapter stops the call after the adapter and animator
 * setup.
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
    // A null animate counts as true. The diff is computed against the old items before updateItems
    // replaces them. It is dispatched afterwards, so the adapter already holds the new list when
    // the change notifications arrive.
    if(animate != false) {
        try {
            val diffResult = DiffUtil.calculateDiff(baseAdapter.createDiffCallback(baseAdapter.getItems(), list))
            baseAdapter.updateItems(list)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(baseAdapter))
        } catch (e : Exception) {
            // Fall back to a full refresh when the diff can't be applied
            logException(e, true)
            baseAdapter.updateItems(list)
            baseAdapter.notifyDataSetChanged()
        }
    } else {
        baseAdapter.updateItems(list)
        baseAdapter.notifyDataSetChanged()
    }
}

fun RecyclerView.postOffset(@DimenRes dimenRes: Int) {
    // getDimension yields pixels, and toInt truncates any fraction. The scroll is horizontal only.
    val offset = resources.getDimension(dimenRes)
    this.post { scrollBy(offset.toInt(), 0) }
}

/**
 * An existing layout manager must be a ScrollGridLayoutManager or the cast throws. For an existing
 * manager only scrolling is re-enabled, and gridSize and linePosition are ignored. The defaults
 * are one span and orientation 0, which is RecyclerView's horizontal.
 */
fun RecyclerView.setGridLayout(linePosition: Int?, gridSize: Int?) {
    if(this.layoutManager == null) {
        this.layoutManager = ScrollGridLayoutManager(this.context, gridSize ?: 1).apply {
            orientation = linePosition ?: 0
            scrollEnabled = true
        }
    } else {
        (this.layoutManager as ScrollGridLayoutManager).apply {
            scrollEnabled = true
        }
    }
}

fun RecyclerView.attachItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
    itemTouchHelper.attachToRecyclerView(this)
}

/**
 * This works like setGridLayout. An existing manager must be a ScrollLinearLayoutManager, and a
 * null scrollEnabled means enabled.
 */
fun RecyclerView.setLinearLayout(linePosition: Int?, scrollEnabled: Boolean?) {
    if(this.layoutManager == null) {
        this.layoutManager = ScrollLinearLayoutManager(this.context).apply {
            orientation = linePosition ?: 0
            this.scrollEnabled = scrollEnabled ?: true
        }
    } else {
        (this.layoutManager as ScrollLinearLayoutManager).apply {
            this.scrollEnabled = scrollEnabled ?: true
        }
    }
}

/**
 * The call does nothing for a null target or NO_POSITION. A null snapPreference becomes 0, which
 * LinearSmoothScroller treats as SNAP_TO_ANY. pixelPerInch is used the same way as fixedSpeed in
 * CenteringSmoothScroller.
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
        post {
            smoothScroller.targetPosition = scrollTo
            // If no layout manager is set when the post runs, no scroll starts.
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
}

fun RecyclerView.setScrollListener(listener: RecyclerView.OnScrollListener) {
    // This removes every scroll listener, not only one set here earlier. The new listener is
    // attached only when the posted block runs, so scroll events before then are not seen.
    clearOnScrollListeners()
    post { addOnScrollListener(listener) }
}

fun RecyclerView.removeItemAnimator() { this.itemAnimator = null }

fun RecyclerView.enableFixedSize() { this.setHasFixedSize(true) }

fun RecyclerView.addItemDecorationOnce(itemDecoration: RecyclerView.ItemDecoration) {
    // Any decoration already present, even a different one, blocks this one from being added.
    if(this.itemDecorationCount == 0) {
        this.addItemDecoration(itemDecoration, 0)
    }
}

fun RecyclerView.postScrollTo(scrollTo: Int) {
    // -1 is RecyclerView.NO_POSITION, so there is no valid target to scroll to.
    if(scrollTo == -1) return
    post { scrollToPosition(scrollTo) }
}
