/*
 * Holds a single observable boolean, registry, for data-binding observers to watch.
 */
package app.observable

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

class ObservableState : BaseObservable() {

    val registry = ObservableBoolean()

}
