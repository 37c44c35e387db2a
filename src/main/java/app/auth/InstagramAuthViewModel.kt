package app.auth

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class InstagramAuthViewModel : BaseObservable() {

    val authUrl = ObservableField<String>("https://api.app.example/auth/external/url/instagram")

    /**
     * Observable map, so bound views update when entries are added or removed.
     */
    val queryParams = ObservableArrayMap<String, String>()

    /**
     * Starts true, so the view shows as loading from creation until something clears it.
     */
    val isLoading = ObservableBoolean(true)

    val isError = ObservableBoolean()

    val isEnabled = ObservableBoolean(true)

    val isDone = ObservableBoolean(false)

}
