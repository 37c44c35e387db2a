package event

/**
 * A value posted through LiveData that is handled once: EventObserver reads it only while it has
 * not been handled yet.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
