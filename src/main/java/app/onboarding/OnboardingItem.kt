/*
 * Immutable value holding an id, two resource ints and an image-bounds flag.
 */
package app.onboarding

data class OnboardingItem(
    val id: Long,
    val imageRes: Int,
    val textRes: Int,
    val adjustImageViewBounds: Boolean
)
