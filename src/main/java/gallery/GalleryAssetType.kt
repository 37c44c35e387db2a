package gallery

/**
 * The kind of a gallery item (image, video or unknown), as the gallery repository reads it.
 */
typealias GalleryAssetType = app.gallery.AssetType
