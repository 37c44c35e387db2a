/*
 * Where an asset comes from, stored as an integer.
 */
package db.assets

enum class AssetSource(val value: Int) {
    INSTAGRAM(0),
    GALLERY(1);


    companion object {
        /**
         * Unknown integers fall back to GALLERY, so 0 gives INSTAGRAM while 7 gives GALLERY.
         */
        fun fromValue(value: Int): AssetSource = when (value) {
            INSTAGRAM.value -> INSTAGRAM
            GALLERY.value -> GALLERY
            else -> GALLERY
        }
    }
}
