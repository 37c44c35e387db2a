/*
 * Forwards only events whose name is in the EventFilter's allowedEvents set to its MessageTrigger,
 * under the "events" key. The name passes through EventNameMapper first and is sent unchanged when
 * the mapper returns null.
 */
package app.events;

import android.os.Bundle;

import java.util.HashSet;

import h6.EventDispatcher;
import z3.EventNameMapper;

public final class EventMessageListener implements EventDispatcher.EventListener {

    public final EventFilter filter;

    public EventMessageListener(EventFilter eventFilter) {
        this.filter = eventFilter;
    }

    @Override // h6.EventDispatcher.EventListener
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (!this.filter.allowedEvents.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        HashSet hashSet = ConnectorEvents.ignoredEvents;
        String mappedName = EventNameMapper.mapEventName(name);
        if (mappedName == null) {
            mappedName = name;
        }
        bundle.putString("events", mappedName);
        this.filter.trigger.onMessageTriggered(2, bundle);
    }
}
