/*
 * Maps stored integers to PhotoSource; fromValue returns GALLERY for everything except INSTAGRAM's
 * 0.
 */
package app.daltetia

enum class PhotoSource(val value: Int) {
    INSTAGRAM(0),
    GALLERY(1);

    companion object {
        fun fromValue(value: Int): PhotoSource = when (value) {
            INSTAGRAM.value -> INSTAGRAM
            else -> GALLERY
        }

    }
}
