package app.viewmodel

import androidx.databinding.a_2
import androidx.databinding.l_2

class ObservableViewModel : a_2() {

    /**
     * With Any? as the type argument, no particular state type is enforced here.
     */
    val state = l_2<Any?>()
}
