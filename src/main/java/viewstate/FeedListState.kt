/*
 * Data-binding state for a feed list screen. It extends CategoryListModel with observable flags,
 * lists and numbers that bound views read and react to when they change.
 */
package viewstate

import android.content.res.Resources
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import state.CategoryListModel

class FeedListState(resources: Resources?) : CategoryListModel(resources) {
    val errorMessage: ObservableBoolean = ObservableBoolean()
    val title: ObservableBoolean = ObservableBoolean()
    val subtitle: ObservableBoolean = ObservableBoolean()
    val visible: ObservableBoolean = ObservableBoolean()
    val enabled: ObservableBoolean = ObservableBoolean()
    val selected: ObservableBoolean = ObservableBoolean()
    /**
     * ObservableArrayList tells its listeners about each insert and removal, not only about
     * whole-list replacement.
     */
    val items: ObservableArrayList<Any?> = ObservableArrayList()
    /** The menu sheet's rows. */
    val toolbarItems: ObservableArrayList<Any?> = ObservableArrayList()
    /**
     * Starts at -1 rather than 0, so a first set to 0 counts as a change and notifies bindings.
     */
    val rotation: ObservableInt = ObservableInt(-1)
    val progress: ObservableBoolean = ObservableBoolean()
    val text: ObservableBoolean = ObservableBoolean()
    val alpha: ObservableFloat = ObservableFloat(0f)
    /** The login state's flags (LoginStateObserver); the last feed update's doneVideo. */
    val guestBanner: ObservableBoolean = ObservableBoolean()
    val loggedInMenu: ObservableBoolean = ObservableBoolean()
    val accountSection: ObservableBoolean = ObservableBoolean()
    val doneVideo: ObservableBoolean = ObservableBoolean()
}
