package app.viewstate

import androidx.databinding.a_2
import androidx.databinding.n_2
import androidx.databinding.p_2
import androidx.databinding.r

/**
 * Each holder is a val, so bound views keep the same instances and only their values change.
 */
class ObservableStateBinding : a_2() {
    val titleText = p_2<String>()
    val titleVisible: n_2 = n_2()
    val subtitleText = p_2<String>()
    val messageText = p_2<String>()
    val hintText = p_2<String>()
    val enabledFlag: r = r()
    val errorText = p_2<String>()
    val progressVisible: n_2 = n_2()
    val checkedFlag: r = r()
}
