/*
 * Groups one observable text field and six observable flags for data binding. The flags start
 * false and the text starts null. @JvmField exposes each one as a plain public field.
 */
package app.state2

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ObservableState : BaseObservable() {
    @JvmField val text = ObservableField<String>()
    @JvmField val visible = ObservableBoolean()
    @JvmField val loading = ObservableBoolean()
    @JvmField val enabled = ObservableBoolean()
    @JvmField val checked = ObservableBoolean()
    @JvmField val selected = ObservableBoolean()
    @JvmField val expanded = ObservableBoolean()
}
