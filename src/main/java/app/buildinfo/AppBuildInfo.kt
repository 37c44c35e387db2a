/*
 * Declares read and write access to an app install's string identity fields, such as name,
 * version, device, locale, channel, token and user id.
 */
package app.buildinfo

interface AppBuildInfo {
    fun getAppName(): String
    fun setAppName(value: String)
    fun getVersionName(): String
    fun setVersionName(value: String)
    fun getDeviceId(): String
    fun setDeviceId(value: String)
    fun getDeviceModel(): String
    fun setDeviceModel(value: String)
    fun build(): Long
    fun getLocale(): String
    fun setLocale(value: String)
    fun getChannel(): String
    fun setChannel(value: String)
    fun getToken(): String
    fun setToken(value: String)
    fun getUserId(): String
    fun setUserId(value: String)

    /**
     * Takes a Long with no matching getter declared, and build() is the only member returning a
     * Long.
     */
    fun setBuildTime(time: Long)
}
