package mappers.indexed

import app.gallery.GalleryBucket
import app.mapping3.EntityMapper
import garvevel.GarveVelItem

/**
 * A mapper picked by index: 3 maps an album (bucket) to its row in the bucket picker, selected
 * when its id is the one passed in.
 */
class ModelMapper(private val index: Int) : EntityMapper<Any?, Any?> {

    override fun convertOne(entity: Any?): Any? = convertWith1(entity, null)

    override fun convertWith1(entity: Any?, arg: Any?): Any? = when (index) {
        3 -> (entity as GalleryBucket).let { bucket ->
            GarveVelItem(bucket.id, bucket.name, bucket.assets.size.toString(), bucket.id == arg)
        }
        else -> throw IllegalStateException("No mapping $index")
    }
}
