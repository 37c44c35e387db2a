/*
 * Groups AppEvent lists by AppEventKey in a HashMap and serializes through a nested proxy. When
 * the collection is written, writeReplace hands Java serialization a SerializationProxy that holds
 * the same map. When it is read back, the proxy's readResolve builds a new AppEventCollection that
 * copies that map in.
 */
package app.events2

import app.crash.CrashReporter
import java.io.Serializable

/**
 * Builds up a collection of [AppEvent]s, by [AppEventKey].
 */
class AppEventCollection : Serializable {
    val appEventMap: HashMap<AppEventKey, MutableList<AppEvent>> = HashMap()
    constructor()

    /**
     * Copies the entries into this collection's own map, but the event lists are shared with the
     * caller's map, so later addEvents calls append to those same lists.
     */
    constructor(appEventMap: HashMap<AppEventKey, MutableList<AppEvent>>) {
        this.appEventMap.putAll(appEventMap)
    }

    /**
     * 添加事件
     */
    fun addEvents(receiptData: AppEventKey, events: List<AppEvent>) {
        if (CrashReporter.isIgnored(this)) return
        try {
            // A new key gets its own mutable copy of events, and an existing key appends to its
            // list. Adding two events and then three more under one key leaves five, duplicates
            // kept.
            if (!appEventMap.containsKey(receiptData)) {
                appEventMap[receiptData] = events.toMutableList();
            } else {
                appEventMap[receiptData]?.addAll(events)
            }
        } catch (t: Throwable) {
            CrashReporter.report(t, this)
        }
    }

    private fun writeReplace(): Any? {
        if (CrashReporter.isIgnored(this)) return null
        return try {
            SerializationProxy(appEventMap)
        } catch (t: Throwable) {
            CrashReporter.report(t, this)
            null
        }
    }

    class SerializationProxy : Serializable {
        val appEventMap: HashMap<AppEventKey, MutableList<AppEvent>>

        constructor(proxyEvents: HashMap<AppEventKey, MutableList<AppEvent>>) {
            appEventMap = proxyEvents
        }

        private fun readResolve(): Any {
            return AppEventCollection(appEventMap)
        }

        companion object {
            private const val serialVersionUID = 20160629001L
        }
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}
