/*
 * Holds two observable boolean flags as plain Java fields, so layouts can bind to them directly.
 */
package app.databinding.state

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

class ObservableStateHolder : BaseObservable() {
    @JvmField
    val primaryText = ObservableBoolean()
    @JvmField
    val secondaryText = ObservableBoolean()
}
