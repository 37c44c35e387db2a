/*
 * Contract for suspending unhide operations, one by id or all at once, plus an observable stream
 * of DalteTiaItem lists.
 */
package app.hidden.domain

import app.daltetia.DalteTiaItem
import kotlinx.coroutines.flow.Flow

interface SoldaNoInteractor {

    suspend fun unhideAllPhotos()

    suspend fun unhidePhoto(id: Long)

    fun observeSoldaNo(): Flow<List<DalteTiaItem>>

}
