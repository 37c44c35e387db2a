package app.obdevo.model

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * Groups the title, subtitle and body strings shown together.
 */
class ViewState : BaseObservable() {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val body = ObservableField<String>()
}
