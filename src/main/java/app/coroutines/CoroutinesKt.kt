package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delays the execution of the action until the specified time has passed since the last call.
 * The action is executed in the specified coroutine scope.
 *
 * @param delayMillis the delay duration in milliseconds
 * @param coroutineScope the coroutine scope to launch the action in
 * @param action the action to be executed
 * @return a function with one parameter that launches the action in the specified coroutine scope
 */
fun <T> debounce(
    delayMillis: Long,
    coroutineScope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // Shared by every call to the returned function; each call cancels the pending job, so only
    // the last value within delayMillis reaches action.
    var job: Job? = null

    return { value ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(delayMillis)
            action(value)
        }
    }
}

/**
 * Skips the execution of the action if it was already executed recently within the specified time.
 *
 * @param delayMillis the delay duration in milliseconds
 * @param coroutineScope the coroutine scope to launch the action in
 * @param action the action to be executed
 * @return a function that executes the action or skips it based on the time
 */
fun <T> skipFor(
    delayMillis: Long,
    coroutineScope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    var job: Job? = null

    return { value ->
        if (job?.isCompleted != false) {
            action(value)
            job = coroutineScope.launch {
                delay(delayMillis)
            }
        }
    }
}

/**
 * Executes the action with the most recent value after the specified delay.
 * Values provided while the delay is ongoing only replace the stored value; the pending action is not restarted.
 *
 * @param delayMillis the delay duration in milliseconds
 * @param coroutineScope the coroutine scope to launch the action in
 * @param action the action to be executed
 * @return a function with one parameter that launches the action in the specified coroutine scope after the delay
 */
@Suppress("UNCHECKED_CAST")
fun <T> throttleLatest(
    delayMillis: Long,
    coroutineScope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    var latestValue: T? = null
    var deferred: Job? = null

    return { value ->
        latestValue = value

        // With values 1, 2, 3 inside one delay, action runs once with 3, timed from the first
        // call.
        if (deferred?.isCompleted != false) {
            deferred = coroutineScope.launch {
                delay(delayMillis)
                action(latestValue as T)
            }
        }
    }
}
