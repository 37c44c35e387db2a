package viewstate

import android.content.res.Resources
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.l_2
import androidx.databinding.n_2
import state.CategoryListModel

/**
 * Observable fields for data binding; resources may be null and goes unchanged to
 * CategoryListModel.
 */
class FeedListState(resources: Resources?) : CategoryListModel(resources) {
    val errorMessage: n_2 = n_2()
    val title: n_2 = n_2()
    val subtitle: n_2 = n_2()
    val visible: n_2 = n_2()
    val enabled: n_2 = n_2()
    val selected: n_2 = n_2()
    val items: l_2<Any?> = l_2()
    /**
     * Starts at -1, not at ObservableInt's default of 0.
     */
    val rotation: ObservableInt = ObservableInt(-1)
    val progress: n_2 = n_2()
    val text: n_2 = n_2()
    val alpha: ObservableFloat = ObservableFloat(0f)
}
