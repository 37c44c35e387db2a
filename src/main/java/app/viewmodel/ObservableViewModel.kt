/*
 * Holds an observable list of arbitrary nullable values for data binding.
 */
package app.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList

class ObservableViewModel : BaseObservable() {

    val state = ObservableArrayList<Any?>()
}
