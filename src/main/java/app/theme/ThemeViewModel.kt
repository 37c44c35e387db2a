/*
 * Holds data-binding observables for a color resource id, a boolean flag that starts false, and a
 * title string that starts null.
 */
package app.theme

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.selvimex.inpreview.R

class ThemeViewModel : BaseObservable() {

    val primaryColor = ObservableInt(R.color.philippine_gray)

    val secondaryState = ObservableBoolean()

    val titleText = ObservableField<String>()

}
