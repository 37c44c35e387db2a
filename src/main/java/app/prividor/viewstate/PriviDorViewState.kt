package app.prividor.viewstate

import androidx.databinding.a_2
import androidx.databinding.n_2
import androidx.databinding.p_2
import androidx.databinding.t_2

class PriviDorViewState : a_2() {

    val bucketName = p_2<String>()

    /**
     * Each alpha has its own field so views can fade independently.
     */
    val smallPickerAlpha = n_2()

    val extendedPickerAlpha = n_2()

    val addAlpha = n_2()

    val darkBackgroundAlpha = n_2()

    val extendedPickerVisible = t_2()
}
