package app.obdevo.model

import androidx.databinding.a_2
import androidx.databinding.p_2

/**
 * Groups the title, subtitle and body strings shown together.
 */
class ViewState : a_2() {
    val title = p_2<String>()
    val subtitle = p_2<String>()
    val body = p_2<String>()
}
