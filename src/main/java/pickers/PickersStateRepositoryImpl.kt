package pickers

/**
 * Keeps the selected album in memory; -1 (the all-photos album) until one is chosen.
 */
class PickersStateRepositoryImpl : PickersStateRepository {

    @Volatile
    private var selectedAlbumId: Long = -1L

    override fun getSelectedAlbumId(): Long = selectedAlbumId

    override fun setSelectedAlbumId(albumId: Long) {
        selectedAlbumId = albumId
    }
}
