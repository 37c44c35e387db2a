package edit

/**
 * The post screen's session: until the user confirms the "caption was copied" or "media has been
 * saved" dialog (startQueue), both are still to be shown; leaving the screen (stopQueue) starts over.
 */
class EditStateRepositoryImpl : EditStateRepository {

    private var confirmed = false

    override fun startQueue() {
        confirmed = true
    }

    override fun stopQueue() {
        confirmed = false
    }

    override fun isUploading() = !confirmed

    override fun isOnline() = !confirmed
}
