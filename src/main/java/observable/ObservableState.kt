/*
 * Holds one bindable boolean flag that data-binding layouts can observe.
 */
package observable

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

class ObservableState : BaseObservable() {
    val observableFlag = ObservableBoolean()
}
