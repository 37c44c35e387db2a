package pickers

/**
 * The album (bucket) selected in the post screen's small picker.
 */
interface PickersStateRepository {
    fun getSelectedAlbumId(): Long
    fun setSelectedAlbumId(albumId: Long)
}
