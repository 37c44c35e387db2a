package app.reporting

/**
 * Where crash reports get their user id and custom keys.
 */
interface MapSink {
    fun setCustomKeys(map: Map<String, Any>)
    fun setUserId(id: String)
}
