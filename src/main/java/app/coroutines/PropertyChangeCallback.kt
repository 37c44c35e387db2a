/*
 * Wraps a lambda as a data-binding property callback, passing the Observable on and dropping
 * propertyId.
 */
package app.coroutines

import androidx.databinding.Observable

class PropertyChangeCallback(
    private val listener: (Observable) -> Unit
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        listener(observable)
    }
}
