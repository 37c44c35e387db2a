package app.buildinfo

interface AppBuildInfo {
    var appName: String
    var versionName: String
    var deviceId: String
    var deviceModel: String
    /**
     * The build number is read-only here; only the build time has a setter.
     */
    fun build(): Long
    var locale: String
    var channel: String
    var token: String
    var userId: String

    fun setBuildTime(time: Long)
}
