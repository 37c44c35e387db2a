package edit

/**
 * The post screen's session: the screen starts it when it opens (and again when the user confirms
 * the "caption was copied" or "media has been saved" dialog) and stops it when it closes; while it
 * runs, sharing shows those dialogs.
 */
class EditStateRepositoryImpl : EditStateRepository {

    private var started = false

    override fun startQueue() {
        started = true
    }

    override fun stopQueue() {
        started = false
    }

    override fun isUploading() = started

    override fun isOnline() = started
}
