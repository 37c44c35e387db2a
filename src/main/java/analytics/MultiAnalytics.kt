/*
 * Implements AnalyticsService by routing calls to three backends: AppsFlyer through its library
 * singleton, Amplitude through the AmplitudeProvider singleton, and Firebase through the injected
 * FirebaseAnalytics. Each Amplitude call asks checkReady before acting. identify2 wires an
 * AppsFlyerListener back to this object, and that listener later calls getAppsFlyerUid when
 * forwarding attribution.
 */
package analytics

import android.app.Application
import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logging
import org.json.JSONObject
import session.SessionHolder
import tracking.ActivityLifecycleTracker
import tracking.AmplitudeProvider
import tracking.IdentifyBuilder
import tracking.SetUserIdTask
import tracking.StringUtils

class MultiAnalytics(val context: Context, val firebaseAnalytics: FirebaseAnalytics) : AnalyticsService {

    /**
     * The order is init, which registers the listener bound to this instance, then setting the
     * customer user id, then start. This means the id is already set when tracking starts.
     */
    override fun identify2(userId: String) {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(this), this.context)
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        AppsFlyerLib.getInstance().start(this.context)
    }

    /**
     * Returns null when SessionHolder has no current session.
     */
    override fun getUserId(): String? {
        return SessionHolder.getInstance().current?.id
    }

    override fun logAppsFlyerEvent(event: String?, eventProperties: Map<String, Any>) {
        Logging.tag("Analytics")
        Logging.debug("Appsflyer event: $event, properties: $eventProperties")
        AppsFlyerLib.getInstance().logEvent(context, event, eventProperties)
    }

    /**
     * Client initialization runs while holding the client's lock. The lifecycle tracker is
     * registered only if foreground tracking is not already on. The user id is applied on the
     * client's worker thread through SetUserIdTask.
     */
    override fun initialize(application: Application, userId: String) {
        val client = AmplitudeProvider.getInstance()
        synchronized(client) {
            client.initialize(context)
        }
        if (!client.foregroundTracking && client.checkReady("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(client))
        }
        if (client.checkReady("setUserId()")) {
            client.runOnWorker(SetUserIdTask(client, client, userId))
        }
    }

    override fun setUserProperty(property: String, value: Any) {
        Logging.tag("Analytics")
        Logging.debug("Amplitude user property: $property, value: $value")
        val identify = IdentifyBuilder()
        // Int, Long, Double and Float values become $add operations on the property. Anything else
        // is stored as its string via $set, so true is stored as "true", while 3 adds 3 to the
        // current value.
        when (value) {
            is Int -> {
                identify.addOperation("\$add", property, value)
            }
            is Long -> {
                identify.addOperation("\$add", property, value)
            }
            is Double -> {
                identify.addOperation("\$add", property, value)
            }
            is Float -> {
                identify.addOperation("\$add", property, value)
            }
            else -> {
                identify.addOperation("\$set", property, value.toString())
            }
        }

        val client = AmplitudeProvider.getInstance()
        // The identify is sent as a $identify event that carries the operations and no event
        // properties.
        if (identify.operations.length() != 0 && client.checkReady("identify()")) {
            client.logEvent("\$identify", null, identify.operations, System.currentTimeMillis())
        }
    }

    override fun logAmplitudeEvent(event: String?, eventProperties: Map<String, Any>) {
        Logging.tag("Analytics")
        Logging.debug("Amplitude event: $event, properties: $eventProperties")
        val client = AmplitudeProvider.getInstance()
        val properties = JSONObject(eventProperties)
        val currentTimeMillis = System.currentTimeMillis()
        var ready = false
        // A null or empty event name logs an error and skips sending. The readiness check runs
        // only for a named event.
        if (StringUtils.isEmpty(event)) {
            Log.e("q2.g", "Argument eventType cannot be null or blank in logEvent()")
        } else {
            ready = client.checkReady("logEvent()")
        }
        if (ready) {
            client.logEvent(event, properties, null, currentTimeMillis)
        }
    }

    override fun setFirebaseUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun getAppsFlyerUid(): String? {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context)
    }
}
