/*
 * Converts an InstagramAssetType into the app's MediaType through a single when expression. Five
 * named values map to the MediaType of the same name, and every other value falls through to
 * UNKNOWN.
 */
package app.entity

import app.asset.MediaType
import app.instagram3.InstagramAssetType
import app.mapping3.EntityMapper

class ExtendedMediaEntityMapper : EntityMapper<InstagramAssetType, MediaType> {
    override fun convertOne(entity: InstagramAssetType): MediaType {
        return when (entity) {
            InstagramAssetType.IMAGE -> MediaType.IMAGE
            InstagramAssetType.VIDEO -> MediaType.VIDEO
            InstagramAssetType.CAROUSEL -> MediaType.CAROUSEL
            InstagramAssetType.IGTV -> MediaType.IGTV
            // The else branch also catches any InstagramAssetType constant added later, so a new
            // value yields UNKNOWN rather than failing to compile.
            InstagramAssetType.REELS -> MediaType.REELS
            else -> MediaType.UNKNOWN
        }
    }
}
