/*
 * Classifies a gallery asset as an image, a video or neither.
 */
package app.gallery

enum class AssetType {
    IMAGE, VIDEO, UNKNOWN
}
