package app.databinding.state

import androidx.databinding.a_2
import androidx.databinding.n_2

/**
 * Each instance owns its own pair of text fields and shares none.
 */
class ObservableStateHolder : a_2() {
    val primaryText = n_2()
    val secondaryText = n_2()
}
