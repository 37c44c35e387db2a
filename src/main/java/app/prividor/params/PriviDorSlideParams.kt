/*
 * Alpha values for several picker-related views, plus a top margin for the extended picker.
 */
package app.prividor.params

data class PriviDorSlideParams(
        val smallPickerAlpha: Float,
        val extendedPickerAlpha: Float,
        val bucketNameAlpha: Float,
        val addAlpha: Float,
        val darkBackgroundAlpha: Float,
        val extendedPickerMarginTop: Int
)
