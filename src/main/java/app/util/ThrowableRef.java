/*
 * A weak reference to a throwable that can serve as a hash map key by identity. The identity hash
 * is captured at construction, so the hash code stays stable after the referent is cleared.
 * Equality requires equal hashes and the same referent object.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableRef(final Throwable tr, final ReferenceQueue<Throwable> queue) {
        super(tr, queue);
        this.identityHash = System.identityHashCode(tr);
    }

    @Override
    public final boolean equals(final Object o) {
        // The exact-class check is equivalent to instanceof here, since the class is final.
        if ((o == null) || (o.getClass() != ThrowableRef.class)) {
            return false;
        }

        if (this == o) {
            return true;
        }

        final ThrowableRef throwableRef = (ThrowableRef)o;

        // The referents are compared with ==, so two distinct throwables that are equal() still
        // count as different keys.
        return (this.identityHash == throwableRef.identityHash ) &&
                this         .get()                            ==
                           throwableRef.get();
    }

    @Override public final int hashCode() { return identityHash; }
}
