/*
 * Stores the trigger first, then registers an AnalyticsEventListener, which forwards events
 * through that trigger.
 */
package app.events;

import h6.EventDispatcher;
import z7.EventConnector.MessageTrigger;

public final class AnalyticsRegistrar {

    public final MessageTrigger trigger;

    public AnalyticsRegistrar(EventDispatcher eventDispatcher, MessageTrigger messageTrigger) {
        this.trigger = messageTrigger;
        eventDispatcher.registerListener(new AnalyticsEventListener(this));
    }
}
