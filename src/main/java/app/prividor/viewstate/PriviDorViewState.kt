package app.prividor.viewstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong

class PriviDorViewState : BaseObservable() {

    val bucketName = ObservableField<String>()

    /**
     * Each alpha has its own field so views can fade independently.
     */
    val smallPickerAlpha = ObservableBoolean()

    val extendedPickerAlpha = ObservableBoolean()

    val addAlpha = ObservableBoolean()

    val darkBackgroundAlpha = ObservableBoolean()

    val extendedPickerVisible = ObservableLong()
}
