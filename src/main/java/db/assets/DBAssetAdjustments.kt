/*
 * Edit settings for an asset; each field is nullable, so any of them may be absent on its own.
 */
package db.assets

data class DBAssetAdjustments(
    val lutId: String?,
    val lutIntensity: Float?,
    val clarity: Float?,
    val contrast: Float?,
    val exposure: Float?,
    val saturation: Float?,
    val shadows: Float?,
    val temperature: Float?,
    val vibrance: Float?
)
