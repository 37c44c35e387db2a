/*
 * Declares queries for app version, device id and installed apps, plus feedback sending.
 */
package app.device

interface DeviceInfo {

    fun getAppVersion(): String
    fun getDeviceId(): String
    fun sendFeedback()
    fun isInstagramInstalled(): Boolean

}
