package app.prividor.viewstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat

class PriviDorViewState : BaseObservable() {

    val bucketName = ObservableField<String>()

    /**
     * Each alpha has its own field so views can fade independently.
     */
    val smallPickerAlpha = ObservableFloat()

    val extendedPickerAlpha = ObservableFloat()

    val addAlpha = ObservableFloat()

    val darkBackgroundAlpha = ObservableFloat()

    val extendedPickerVisible = ObservableBoolean()
}
