package app.state3

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

class GarneMexState(
) : BaseObservable() {
    /**
     * All fields are typed Any, so the compiler accepts values of any type.
     */
    val isLoading = ObservableField<Any>()
    val errorMessage = ObservableField<Any>()
    val purchaserInfo = ObservableField<Any>()
    val userName = ObservableField<Any>()
    val versionInfo = ObservableField<Any>()
    val deviceInfo = ObservableField<Any>()
    val sessionInfo = ObservableField<Any>()
    val subscriptionInfo = ObservableField<Any>()
}
