/*
 * Extends the RecyclerView grid layout manager with a flag that can switch scrolling off; the
 * parent's orientation still decides which axis may scroll.
 */
package io.selvimex.android.core.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid layout manager whose scrolling can be turned off.
 */
class ScrollGridLayoutManager : GridLayoutManager {
    var scrollEnabled: Boolean = true

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollVertically(): Boolean {
        // Both conditions must hold, so setting scrollEnabled to false blocks scrolling without
        // changing the orientation.
        return super.canScrollVertically() && scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && scrollEnabled
    }
}
