/*
 * Holds observable state for an external sign-in screen: a fixed start URL, query parameters, and
 * loading, error, enabled and done flags for data binding.
 */
package app.auth

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class InstagramAuthViewModel : BaseObservable() {

    @JvmField
    val authUrl = ObservableField<String>("https://api.app.example/auth/external/url/instagram")

    @JvmField
    val queryParams = ObservableArrayMap<String, String>()

    /**
     * Starts true, so bound views show loading before anything completes.
     */
    @JvmField
    val isLoading = ObservableBoolean(true)

    @JvmField
    val isError = ObservableBoolean()

    @JvmField
    val isEnabled = ObservableBoolean(true)

    @JvmField
    val isDone = ObservableBoolean(false)

}
