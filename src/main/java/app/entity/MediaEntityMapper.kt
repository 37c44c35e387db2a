/*
 * Converts a gallery AssetType into MediaType. Only IMAGE and VIDEO keep their kind, and every
 * other AssetType becomes MediaType.UNKNOWN.
 */
package app.entity

import app.asset.MediaType
import app.gallery.AssetType
import app.mapping3.EntityMapper

class MediaEntityMapper : EntityMapper<AssetType, MediaType> {
    override fun convertOne(entity: AssetType): MediaType {
        return when (entity) {
            AssetType.IMAGE -> MediaType.IMAGE
            AssetType.VIDEO -> MediaType.VIDEO
            else -> MediaType.UNKNOWN
        }
    }
}
