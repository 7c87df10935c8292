/*
 * Defines a Binder interface with one cross-process call, notifyMirrorChanged, which carries two
 * ints. A caller wraps an IBinder with Stub.asInterface. When the binder lives in this process,
 * that returns the local object. Otherwise it returns a Proxy2, which marshals both ints into a
 * Parcel and sends transaction code 1. On the receiving side, Stub.onTransact checks the interface
 * token, reads the ints back in the same order and calls the implementation. So the two sides must
 * agree on the descriptor string, the transaction code and the argument order.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AIMirrorChangeListener extends IInterface {
    void notifyMirrorChanged(int i, int i2) throws RemoteException;

    abstract class Stub extends Binder implements AIMirrorChangeListener {
        public static class Proxy2 implements AIMirrorChangeListener {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyMirrorChanged(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that Stub.onTransact enforces, or the
                    // receiving side rejects the call with a SecurityException.
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIMirrorChangeListener");
                    data.writeInt(i);
                    data.writeInt(i2);
                    // Flags 0 make this a blocking call: the thread waits until the remote
                    // onTransact has returned.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, so failures
                    // surface to the caller here.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.hpplay.sdk.source.AIMirrorChangeListener");
        }

        public static AIMirrorChangeListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hpplay.sdk.source.AIMirrorChangeListener");
            // A binder from this process yields the implementation itself, so no marshalling
            // happens; any other binder is wrapped in a Proxy2.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof AIMirrorChangeListener)) ? new Proxy2(iBinder) : (AIMirrorChangeListener) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.hpplay.sdk.source.AIMirrorChangeListener");
                // Arguments are evaluated left to right, so the first readInt becomes i and the
                // second becomes i2, matching Proxy2's write order.
                notifyMirrorChanged(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                // Any other code gets Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.hpplay.sdk.source.AIMirrorChangeListener");
                return true;
            }
        }
    }
}
