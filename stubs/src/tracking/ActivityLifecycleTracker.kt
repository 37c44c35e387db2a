// Stand-in for the product-analytics client's foreground tracking (Amplitude, not served here):
// registering it turns foreground tracking on; it records nothing.
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker(client: AmplitudeProvider) : Application.ActivityLifecycleCallbacks {
    init {
        client.foregroundTracking = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
