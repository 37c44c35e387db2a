/*
 * Holds optional image adjustment settings.
 */
package app.asset

/**
 * Every field defaults to null, so an instance built with no arguments carries no settings.
 */
data class AssetAdjustments(
    var lutId: String? = null,
    var lutIntensity: Float? = null,
    var clarity: Float? = null,
    var contrast: Float? = null,
    var exposure: Float? = null,
    var saturation: Float? = null,
    var shadows: Float? = null,
    var temperature: Float? = null,
    var vibrance: Float? = null,
)
