/*
 * Keeps an in-memory record of deprecated analytics events, built from a JSON settings string, and
 * uses it to drop those events from lists. loadDeprecatedEvents must run first: until it parses a
 * non-empty value, enabled stays false and removeDeprecatedEvents leaves lists untouched. Both
 * methods share the collections held by this object.
 */
package analytics.events

import org.json.JSONObject

object DeprecatedEventFilter {
    private var enabled = false
    private val deprecatedEventNames = HashSet<String>()
    private val events = ArrayList<DeprecatedEvent>()

    class DeprecatedEvent(
        var name: String,
        var deprecatedParams: List<String>
    )

    @Synchronized
    fun loadDeprecatedEvents() {
        // Returns at once whenever p4.a_2.b reports true for this object; the same check guards
        // removeDeprecatedEvents.
        if (p4.a_2.b(this)) {
            return
        }
        try {
            val key = u3.n_2.b()
            val store = k4.p_2.f(key, false) ?: return
            val value = store.m
            // Old results are cleared only when a non-empty value arrives, so a null or empty
            // value keeps the last loaded state. Example:
            // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} puts a in
            // deprecatedEventNames and b, with its converted params, in events.
            if (value != null && value.isNotEmpty()) {
                val jsonObject = JSONObject(value)
                events.clear()
                deprecatedEventNames.clear()
                // Set before parsing, so an exception part-way leaves the filter enabled with only
                // the entries read so far.
                enabled = true
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val eventName = keys.next()
                    val eventJson = jsonObject.getJSONObject(eventName)
                    if (eventJson != null) {
                        if (eventJson.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(eventName)
                        } else {
                            val deprecatedParams =
                                eventJson.optJSONArray("deprecated_param")
                            val list: MutableList<String> = ArrayList()
                            val deprecatedEvent = DeprecatedEvent(eventName, list)
                            if (deprecatedParams != null) {
                                deprecatedEvent.deprecatedParams =
                                    k4.c0.g(deprecatedParams)
                            }
                            events.add(deprecatedEvent)
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            // Malformed settings are ignored
        } catch (th: Throwable) {
            p4.a_2.a(th, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<v3.d_2>) {
        if (p4.a_2.b(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removes in place through the iterator, matching each item's p against
            // deprecatedEventNames; the events parameter shadows the field of the same name.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                if (deprecatedEventNames.contains(iterator.next().p)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            p4.a_2.a(th, DeprecatedEventFilter::class.java)
        }
    }
}
