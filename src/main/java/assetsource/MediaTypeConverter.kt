package assetsource

import db.assets.MediaType

/**
 * Converts db_asset_media_type_column between its stored integer and MediaType.
 */
class MediaTypeConverter {

    fun fromMediaType(type: MediaType): Int = type.value

    fun toMediaType(value: Int): MediaType = MediaType.fromValue(value)
}
