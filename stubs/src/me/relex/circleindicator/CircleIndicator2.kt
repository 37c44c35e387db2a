// Stand-in for the page indicator library (me.relex:circleindicator, not served here): a row of
// dots, one per page of a RecyclerView, with the dot of the page its SnapHelper snaps to shown
// full and the others faded.
package me.relex.circleindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CircleIndicator2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = select()
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = createDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = createDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = createDots()
    }

    init {
        orientation = HORIZONTAL
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        createDots()
    }

    private fun createDots() {
        removeAllViews()
        val count = recyclerView?.adapter?.itemCount ?: 0
        // Dot size, margin and colour are fixed here, and the ci_ attributes in attrs are not
        // read; the library takes these from those attributes and from its indicator drawables.
        val size = (resources.displayMetrics.density * 6).toInt()
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF333333.toInt()) }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        select()
    }

    private fun select() {
        val manager = recyclerView?.layoutManager ?: return
        val snapped = snapHelper?.findSnapView(manager)?.let(manager::getPosition) ?: 0
        // The selected dot changes at once, by alpha alone, whereas the library animates the
        // change with its indicator animators.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == snapped) 1f else 0.4f
    }
}
