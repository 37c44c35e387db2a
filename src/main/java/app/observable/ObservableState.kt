package app.observable

import androidx.databinding.a_2
import androidx.databinding.n_2

/**
 * The registry is a separate instance created once for each state object.
 */
class ObservableState : a_2() {

    val registry = n_2()

}
