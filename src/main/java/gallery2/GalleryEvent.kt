/*
 * Names three gallery events: images loaded, images updated and a bucket selected.
 */
package gallery2

enum class GalleryEvent {
    GALLERY_IMAGES_LOADED, GALLERY_IMAGES_UPDATED, BUCKET_SELECTED
}
