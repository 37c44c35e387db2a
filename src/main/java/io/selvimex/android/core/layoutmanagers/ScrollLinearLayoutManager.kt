/*
 * Gives a linear layout manager the same switchable scrolling as the grid variant, while its
 * orientation still limits scrolling to one axis.
 */
package io.selvimex.android.core.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout manager whose scrolling can be turned off.
 */
class ScrollLinearLayoutManager : LinearLayoutManager {
    /**
     * Read on every scroll check, so changing it applies at the next check without rebuilding the
     * layout.
     */
    var scrollEnabled: Boolean = true

    constructor(context : Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && scrollEnabled
    }

}
