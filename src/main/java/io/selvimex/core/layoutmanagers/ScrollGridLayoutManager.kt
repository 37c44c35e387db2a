/*
 * Adds a scrollEnabled switch to the grid layout manager: both overridden checks return the
 * superclass result only while the switch is true, and false otherwise.
 */
package io.selvimex.core.layoutmanagers

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class ScrollGridLayoutManager : GridLayoutManager {

    /**
     * Read on every call to f and g, so a change applies at the next check.
     */
    var scrollEnabled = true

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun f(): Boolean {
        return super.f() && scrollEnabled
    }

    override fun g(): Boolean {
        return super.g() && scrollEnabled
    }
}
