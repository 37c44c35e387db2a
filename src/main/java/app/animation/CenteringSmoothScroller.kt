/*
 * A LinearSmoothScroller that finishes with the target view centered in the visible box and can
 * replace the default scroll speed with a fixed one.
 */
package app.animation

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class CenteringSmoothScroller(val fixedSpeed: Float?, context: Context): LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // fixedSpeed is taken as milliseconds per inch, and dividing by densityDpi gives
        // milliseconds per pixel: 100 at 400 dpi gives 0.25. Null keeps the default speed.
        return fixedSpeed?.div(displayMetrics.densityDpi) ?: super.calculateSpeedPerPixel(displayMetrics)
    }

    // Aligns the center of the view with the center of the box
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference is ignored. For a box of 0..1000 (center 500) and a view at 800..1000
        // (center 900), this returns -400.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }
}
