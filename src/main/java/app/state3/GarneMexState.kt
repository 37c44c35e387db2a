/*
 * Observable data-binding state holding boolean flags for loading, error and several info
 * sections, each exposed as a public field.
 */
package app.state3

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

class GarneMexState(
) : BaseObservable() {
    @JvmField
    val isLoading = ObservableBoolean()
    @JvmField
    val errorMessage = ObservableBoolean()
    @JvmField
    val purchaserInfo = ObservableBoolean()
    @JvmField
    val userName = ObservableBoolean()
    @JvmField
    val versionInfo = ObservableBoolean()
    @JvmField
    val deviceInfo = ObservableBoolean()
    @JvmField
    val sessionInfo = ObservableBoolean()
    @JvmField
    val subscriptionInfo = ObservableBoolean()
}
