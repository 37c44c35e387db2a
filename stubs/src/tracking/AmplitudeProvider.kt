// Stand-in for the product-analytics client (Amplitude, not served here) as the app reaches it:
// it sends nothing; it keeps the user id and the events it is given, in memory.
package tracking

import android.content.Context
import org.json.JSONObject

class AmplitudeProvider private constructor() {
    var foregroundTracking = false
    var userId: String? = null
    private var initialized = false
    private val events = mutableListOf<Pair<String?, JSONObject?>>()

    fun initialize(context: Context) {
        initialized = true
    }

    /** Ready once initialized. */
    fun checkReady(caller: String): Boolean = initialized

    fun runOnWorker(task: Runnable) = task.run()

    fun logEvent(eventType: String?, eventProperties: JSONObject?, userProperties: JSONObject?, timestamp: Long) {
        synchronized(events) { events.add(eventType to (eventProperties ?: userProperties)) }
    }

    companion object {
        private val instance = AmplitudeProvider()

        @JvmStatic
        fun getInstance(): AmplitudeProvider = instance
    }
}
