/*
 * Holds title, subtitle and body text; each ObservableField notifies bound views when set.
 */
package app.obdevo.model

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

class ViewState : BaseObservable() {
    @JvmField val title = ObservableField<String>()
    @JvmField val subtitle = ObservableField<String>()
    @JvmField val body = ObservableField<String>()
}
