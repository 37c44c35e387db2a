/*
 * Image view that owns a coroutine scope on the Default dispatcher and a slot for a pending bitmap
 * job, and cancels that job when the view leaves the window.
 */
package io.selvimex.android.photofilters.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.widget.SafeImageView

class PhotoFiltersImageView : SafeImageView {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; this class cancels only
     * job, never the scope.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var job: Deferred<Bitmap?>? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing happens when job is null; after cancel the field still holds the cancelled
        // Deferred.
        job?.cancel()
    }

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

}
