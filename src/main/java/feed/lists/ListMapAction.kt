/*
 * Ignores the key and runs a FeedFilterAction with the position and the stored rows.
 */
package feed.lists

import actions.FeedFilterAction
import util.ActionRunner

class ListMapAction(val rows: List<Map<String,Any>>): Function2<String,Int?, Unit> {
    override fun invoke(key: String, position: Int?) {
        ActionRunner.execute(FeedFilterAction(position, rows, 4))
    }
}
