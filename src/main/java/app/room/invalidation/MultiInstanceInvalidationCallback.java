/*
 * Defines a Binder interface whose one call sends an array of table names. Stub.asInterface
 * returns the in-process object when the binder has one registered under the descriptor, and
 * otherwise wraps the binder in a Proxy. The Proxy writes the descriptor token and the names into
 * a Parcel and sends transaction code 1 with no reply parcel.
 */
package app.room.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void notifyTablesInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int DEFAULT_RESULT = 0;

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void notifyTablesInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    // The token goes first so the receiving side can check the descriptor before
                    // it reads the names.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // One-way call; a failed transact only reads the default result.
                    boolean result = remote.transact(1, data, null, 1);
                    if (!result) {
                        int fallback = DEFAULT_RESULT;
                    }

                } finally {
                    // Runs in finally, so the pooled parcel is returned even when transact throws
                    // RemoteException.
                    data.recycle();
                }
            }
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");

            // A local object is used directly only if it implements this interface; anything else
            // gets a Proxy.
            if (local != null && local instanceof MultiInstanceInvalidationCallback) {
                return (MultiInstanceInvalidationCallback) local;
            }

            return new Proxy(binder);
        }
    }
}
