package app.picker

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import picker.ImageItem

/**
 * The extended picker's selection as a user taps its cells: each tapped image gets the next number,
 * tapping a selected one takes it out and renumbers the ones chosen after it, and every change is
 * reported; while selection is off, taps do nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedPickerSelectionTest {

    @Test
    fun tapsNumberTheImagesInSelectionOrder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NumberPickerAdapter()
        adapter.items.addAll((1L..4L).map { ImageItem(it, Uri.parse("content://media/external/images/media/$it"), false, it.toInt()) })
        val changes = mutableListOf<Long>()
        adapter.onSelectionChanged = { changes += it }
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 4); this.adapter = adapter }
        activity.setContentView(list)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        fun tap(position: Int) { list.findViewHolderForAdapterPosition(position)!!.itemView.performClick(); looper.idle() }
        fun counts() = (0 until 4).map {
            val binding = (list.findViewHolderForAdapterPosition(it) as app.picker2.ProgressViewHolder).binding
            binding.executePendingBindings()
            (binding as app.databinding3.ItemCardBindingImpl).countText.let { text -> if (text.visibility == TextView.VISIBLE) text.text.toString() else "" }
        }

        tap(2); tap(0); tap(3)
        assertEquals(listOf("2", "", "1", "3"), counts())
        tap(2)
        assertEquals(listOf("1", "", "", "2"), counts())
        assertEquals(listOf(3L, 1L, 4L, 3L), changes)
        adapter.selectionEnabled = false
        tap(1)
        assertEquals(listOf(1L, 4L), adapter.selectedIds)
    }
}
