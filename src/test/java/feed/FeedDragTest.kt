/*
 * Builds the grid by hand in a bare activity instead of launching the app. It then calls the
 * DragCallback methods directly in drag order: draw while dragging, move, moved, clear. Four items
 * in a three-column grid give three draggable cells and one fixed cell at position 3.
 */
package feed

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.drag.DragCallback
import app.feed4.FeedItem
import app.feed4.FeedItemAdjustments
import app.feed4.FeedItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feed grid's drag, as the screen wires it (FeedAdapter under an ItemTouchHelper over
 * app.drag.DragCallback): a held cell moved onto another draggable cell takes its place, the move
 * reaches onMovedListener, and the release reports the drop; a cell that is not draggable is
 * neither picked up nor displaced.
 */
@RunWith(RobolectricTestRunner::class)
class FeedDragTest {

    /**
     * Only uuid and draggable vary. The uuid also feeds the content uri and the Int argument, so
     * every item stays distinct.
     */
    private fun item(uuid: Long, draggable: Boolean = true) = FeedItem(
        uuid, Uri.parse("content://media/external/images/media/$uuid"), FeedItemType.GALLERY, 0L, uuid.toInt(),
        draggable, false, false, false, false, false, false, "", false, false, FeedItemAdjustments(), false, emptyList(),
    )

    @Test
    fun dragMovesTheItemAndReportsTheMoveAndTheDrop() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = FeedAdapter().apply { items.addAll(listOf(item(1), item(2), item(3), item(4, draggable = false))) }
        val moves = mutableListOf<Pair<Int, Int>>()
        val drops = mutableListOf<Pair<Int, Long>>()
        adapter.onMovedListener = { from, to -> moves += from to to }
        adapter.onDropListener = { position, dropped -> drops += position to dropped.uuid }
        val callback = DragCallback()
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        ItemTouchHelper(callback).attachToRecyclerView(list)
        activity.setContentView(list)
        // Idling the main looper lets the layout run, so view holders exist for the positions
        // looked up next.
        shadowOf(Looper.getMainLooper()).idle()
        val held = list.findViewHolderForAdapterPosition(0)!!
        val target = list.findViewHolderForAdapterPosition(2)!!

        callback.onChildDraw(android.graphics.Canvas(), list, held, 0f, 0f, ItemTouchHelper.ACTION_STATE_DRAG, true)
        // onMoved is reported only when onMove accepts the move, as ItemTouchHelper does.
        if (callback.onMove(list, held, target)) {
            callback.onMoved(list, held, 0, target, 2, 0, 0)
        }
        callback.clearView(list, held)

        // Moving position 0 to 2 takes item 1 out and inserts it at index 2, so [1,2,3,4] becomes
        // [2,3,1,4]. The fixed item stays at index 3.
        assertEquals(listOf(2L, 3L, 1L, 4L), adapter.items.map { it.uuid })
        assertEquals(listOf(0 to 2), moves)
        // The drop reports the final index 2 together with the moved item's uuid 1.
        assertEquals(listOf(2 to 1L), drops)
        // Checked after the move: position 3 still holds the fixed item, and onMove from position
        // 0, now item 2, onto it is refused.
        assertEquals(0, callback.getMovementFlags(list, list.findViewHolderForAdapterPosition(3)!!))
        assertFalse(callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(3)!!))
    }
}
