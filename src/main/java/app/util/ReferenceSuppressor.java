/*
 * Records suppressed throwables without calling addSuppressed. The holder's primary slot is a
 * reference queue and its secondary slot a concurrent map. Each map key is a ThrowableRef matched
 * by identity, and each value is the list of throwables suppressed under that key. Keys whose
 * throwable has been collected are purged at the start of every call.
 */
package app.util;

import app.room.invalidation.ResponseHolder;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records suppressed exceptions in a map keyed by weak references to the throwable they were added to.
 */
public final class ReferenceSuppressor extends com.google.gson.internal.r {
    public final ResponseHolder references;

    public ReferenceSuppressor() {
        this.references = new ResponseHolder(9);
    }

    @Override
    public final void a(final Throwable tr, final Throwable suppressing) {
        // Suppressing a throwable with itself is rejected, matching Throwable.addSuppressed.
        if (suppressing == tr) {
            throw new IllegalArgumentException(
                "Self suppression is not allowed."   ,
                            suppressing
            );
        }

        final var                         references = this.references;
        @SuppressWarnings("unchecked")
        final var                         refQueue   = (ReferenceQueue<Throwable>)references.primary;
        @SuppressWarnings("unchecked")
        final var             actualValues   = (ConcurrentHashMap<ThrowableRef, List<Throwable>>)references.secondary;
        Reference<? extends Throwable> stale;
        // Entries whose referent was collected were enqueued, so removing them keeps the map from
        // growing with dead keys.
        while ((stale = refQueue.poll()) != null) {     //Remove unreachable keys
            actualValues.remove(stale);
        }

        // The lookup key has no queue, so it is never enqueued, and it matches a stored key by
        // identity hash and referent.
        final var  keyImpl = new ThrowableRef(tr, null );
        List<Throwable> tmp    ;

        if ((tmp = actualValues.get(keyImpl)) == null) {
            // Vector is synchronized, so concurrent adds to the same throwable's list are
            // serialized.
            final List<Throwable> newList = new Vector<>  (2    );
            final ThrowableRef    keyInst = new ThrowableRef(
                                    tr, refQueue
                                );
            //next call is atomic

            if ((tmp = actualValues.putIfAbsent(keyInst, newList)) == null) {
                tmp = newList;
            }
        }
        tmp.add(suppressing);
    }
}
