/*
 * Bundles six bindable flags and a message string that describe a screen's loading, error, web
 * view, progress and content states.
 */
package app.state4

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ObservableState : BaseObservable() {

    val loading = ObservableBoolean()
    val message = ObservableField<String>()
    val hasError = ObservableBoolean()
    val showWebView = ObservableBoolean()
    val showProgress = ObservableBoolean()
    val showContent = ObservableBoolean()
}
