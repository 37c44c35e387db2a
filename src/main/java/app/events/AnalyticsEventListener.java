/*
 * Forwards each dispatcher event to the registrar's MessageTrigger in a Bundle holding its name,
 * timestamp and params, except events with a null origin, the origin "crash" or a name in
 * ConnectorEvents.ignoredEvents.
 */
package app.events;

import android.os.Bundle;

import h6.EventDispatcher;

public final class AnalyticsEventListener implements EventDispatcher.EventListener {

    public final AnalyticsRegistrar registrar;

    public AnalyticsEventListener(AnalyticsRegistrar analyticsRegistrar) {
        this.registrar = analyticsRegistrar;
    }

    @Override // h6.EventDispatcher.EventListener
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // The null check comes first, so equals is never called on a null origin.
        if (origin == null || origin.equals("crash") || ConnectorEvents.ignoredEvents.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        bundle.putBundle("params", params);
        this.registrar.trigger.onMessageTriggered(3, bundle);
    }
}
