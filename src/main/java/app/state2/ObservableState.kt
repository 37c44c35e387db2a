package app.state2

import androidx.databinding.a_2
import androidx.databinding.n_2
import androidx.databinding.p_2

/**
 * Holds one String text value and six further observables, each declared as its own field.
 */
class ObservableState : a_2() {
    val text = p_2<String>()
    val visible = n_2()
    val loading = n_2()
    val enabled = n_2()
    val checked = n_2()
    val selected = n_2()
    val expanded = n_2()
}
