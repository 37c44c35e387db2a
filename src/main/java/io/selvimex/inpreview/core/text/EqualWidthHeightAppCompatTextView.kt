/*
 * Lets the text view measure itself, then grows the shorter side to match the longer one. For
 * example, a measured 120 by 80 becomes 120 by 120.
 */
package io.selvimex.inpreview.core.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EqualWidthHeightAppCompatTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    // Makes the view square, using the larger of the measured sides
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        var size = width
        if (width < height) {
            size = height
        }
        setMeasuredDimension(size, size)
    }
}
