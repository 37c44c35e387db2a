package app.theme

import androidx.databinding.a_2
import androidx.databinding.n_2
import androidx.databinding.p_2
import androidx.databinding.r
import io.selvimex.inpreview.R

class ThemeViewModel : a_2() {

    /**
     * Starts from a color resource id, not a resolved color value.
     */
    val primaryColor = r(R.color.philippine_gray)

    val secondaryState = n_2()

    val titleText = p_2<String>()

}
