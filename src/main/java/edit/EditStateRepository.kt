package edit

/**
 * State of the post editor session that PostInteractorImpl reads and drives: the session is
 * started when the post screen opens and stopped when it closes.
 */
interface EditStateRepository {
    fun startQueue()
    fun stopQueue()
    fun isUploading(): Boolean
    fun isOnline(): Boolean
}
