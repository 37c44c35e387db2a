/*
 * Dispatches incoming Binder transactions for the invalidation service descriptor. Code 1 reads a
 * callback and a name, passes them to i0 and replies with its int. Code 2 reads a callback and an
 * int, then unregisters the callback and removes the int key from n. Code 3 hands an int and table
 * names to h0 without writing a reply. The descriptor query replies with the descriptor, and other
 * codes go to Binder's default handling. Each of codes 1 to 3 casts this to
 * MultiInstanceInvalidationService$b, so a subclass of any other type fails there.
 */
package app.room.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface {
    public MultiInstanceInvalidationServiceStub() {
        // Registering this object under the descriptor lets queryLocalInterface return it to
        // in-process callers, so their calls skip parceling.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel datal, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            int cli;

            if (code != 2) {
                if (code != 3) {
                    // This value is IBinder.INTERFACE_TRANSACTION, which asks for the descriptor
                    // and carries no interface token.
                    if (code != 1598968902) {
                        return super.onTransact(code, datal, reply, flags);
                    }
                    // Interface descriptor query
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                } else {
                    datal.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    cli = datal.readInt();
                    String[] tables = datal.createStringArray();
                    MultiInstanceInvalidationService$b multiServer = (MultiInstanceInvalidationService$b) this;
                    // No writeNoException is written here, so the caller gets an empty reply.
                    multiServer.h0(cli, tables);

                    return true;
                }
            } else {
                datal.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // A null binder in the parcel gives a null callback, because asInterface returns
                // null for it.
                MultiInstanceInvalidationCallback map = MultiInstanceInvalidationCallback.Stub.asInterface(datal.readStrongBinder());
                cli = datal.readInt();
                MultiInstanceInvalidationService$b multiServer = (MultiInstanceInvalidationService$b) this;

                // Holding the lock on o makes the unregister and the removal from n one step for
                // other code that also locks o.
                synchronized (multiServer.this$0.o) {
                    multiServer.this$0.o.unregister(map);
                    multiServer.this$0.n.remove(Integer.valueOf(cli));
                }

                reply.writeNoException();
                return true;
            }

        } else {
            datal.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            MultiInstanceInvalidationCallback map = MultiInstanceInvalidationCallback.Stub.asInterface(datal.readStrongBinder());
            String name = datal.readString();
            int cli = ((MultiInstanceInvalidationService$b) this).i0(map, name);
            reply.writeNoException();
            // The caller must read the exception header first and then the int, in this order.
            reply.writeInt(cli);
            return true;
        }
    }
}
