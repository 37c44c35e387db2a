package app.events;

import java.util.HashSet;

import h6.EventDispatcher;
import z7.EventConnector.MessageTrigger;

public final class EventFilter {

    public final MessageTrigger trigger;

    public final HashSet<String> allowedEvents;

    public EventFilter(EventDispatcher eventDispatcher, MessageTrigger messageTrigger) {
        this.trigger = messageTrigger;
        // The set starts empty, so the registered listener forwards nothing until names are added
        // to it. It is made before the listener is registered, which may be called at once.
        this.allowedEvents = new HashSet<>();
        eventDispatcher.registerListener(new EventMessageListener(this));
    }
}
