package app.state2

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Holds one String text value and six further observables, each declared as its own field.
 */
class ObservableState : BaseObservable() {
    val text = ObservableField<String>()
    val visible = ObservableBoolean()
    val loading = ObservableBoolean()
    val enabled = ObservableBoolean()
    val checked = ObservableBoolean()
    val selected = ObservableBoolean()
    val expanded = ObservableBoolean()
}
