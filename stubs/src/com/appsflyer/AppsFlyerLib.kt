// Stand-in for the attribution SDK (AppsFlyer, not served here): it reports nothing and receives
// no attribution; it keeps the customer user id and the events it is given, and gives the device
// one generated id.
package com.appsflyer

import android.content.Context
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var listener: AppsFlyerConversionListener? = null
    private var customerUserId: String? = null
    private val uid = UUID.randomUUID().toString()
    private val events = mutableListOf<Pair<String?, Map<String, Any>?>>()

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.listener = listener
        return this
    }

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    fun start(context: Context) = Unit

    fun logEvent(context: Context, eventName: String?, eventValues: Map<String, Any>?) {
        synchronized(events) { events.add(eventName to eventValues) }
    }

    fun getAppsFlyerUID(context: Context): String = uid

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
