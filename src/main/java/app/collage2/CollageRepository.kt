/*
 * Contract for building and saving an image collage, and for stopping it.
 */
package app.collage2

import app.collage.CollageItem
import kotlinx.coroutines.CoroutineScope

interface CollageRepository {
    suspend fun makeCollage(images: List<CollageItem>, columnTotal: Int, ioScope: CoroutineScope)
    fun clear()
}
