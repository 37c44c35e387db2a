/*
 * Receives AppsFlyer conversion and app-open attribution callbacks and logs every attribute under
 * the "Analytics" tag. While enabled is true, it also passes the attribution map to Selnodex,
 * along with the AppsFlyer UID read from the owning MultiAnalytics. Selnodex reports update
 * failures through the shared AttributionErrorLogger instance. The two failure callbacks only log
 * the error message.
 */
package analytics

import com.selnodex.Selnodex
import com.selnodex.models.AttributionType
import com.appsflyer.AppsFlyerConversionListener
import logging.Logging

/**
 * The MultiAnalytics reference is used only to read the AppsFlyer UID each time a map is
 * forwarded.
 */
class AppsFlyerListener(val analytics: MultiAnalytics): AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        // A null map does nothing. Each entry is logged, and the whole map is forwarded to Selnodex
        // on every entry.
        conversionData?.map { (attrName, attrValue) ->
            Logging.tag("Analytics")
            Logging.info("Appsflyer conversation attribute: $attrName = $attrValue")
            if (enabled) {
                Selnodex.updateAttribution(
                        conversionData,
                        AttributionType.APPSFLYER,
                        analytics.getAppsFlyerUid(),
                        AttributionErrorLogger.instance)
            }
        }
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Logging.tag("Analytics")
        Logging.error("Appsflyer error getting conversion data: $errorMessage")
    }

    /**
     * Follows the same per-entry pattern as onConversionDataSuccess, but logs attributes at debug
     * level. A map with three entries triggers three Selnodex updates with that same map.
     */
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        attributionData?.map { (attrName, attrValue) ->
            Logging.tag("Analytics")
            Logging.debug("Appsflyer attribute: $attrName = $attrValue")
            if (enabled) {
                Selnodex.updateAttribution(attributionData, AttributionType.APPSFLYER, analytics.getAppsFlyerUid(), AttributionErrorLogger.instance)
            }
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Logging.tag("Analytics")
        Logging.error("Appsflyer error on attribution failure: $errorMessage")
    }

    /**
     * Gates forwarding to Selnodex in both attribution callbacks. This is a constant true val.
     */
    val enabled = true
}
