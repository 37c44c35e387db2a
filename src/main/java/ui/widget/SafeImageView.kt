package ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import logging.logException

/**
 * ImageView that reports and swallows exceptions thrown while drawing.
 */
open class SafeImageView : AppCompatImageView {
    /**
     * Drawing failures are caught, so a broken image draws nothing instead of crashing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // defStyleAttr is not forwarded; the default style attribute 0 is always used
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0)

    /**
     * Final so subclasses cannot drop the catch; only Exception is caught, so Errors still
     * propagate.
     */
    public final override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        }
        catch (e: Exception) {
            logException(e, false)
        }
    }
}
