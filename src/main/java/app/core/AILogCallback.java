/*
 * Carries log entries, each an int level and a string, across processes over Binder. asInterface
 * hands back the object itself when the binder is a Stub registered in this process; otherwise it
 * wraps the binder in a Proxy. Proxy.onLog writes the descriptor token, the level and the string
 * into a Parcel and sends transaction code 1. Stub.onTransact on the receiving side checks the
 * token, reads the level and the string in that same order and calls the concrete onLog.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AILogCallback extends IInterface {
    void onLog(int level, String log) throws RemoteException;

    public static abstract class Stub extends Binder implements AILogCallback {
        public static class Proxy implements AILogCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onLog(int level, String log) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.hpplay.sdk.source.AILogCallback");
                    parcel.writeInt(level);
                    parcel.writeString(log);
                    // Flags 0 makes a blocking two-way call, and readException rethrows any
                    // exception the remote side wrote into the reply.
                    this.remote.transact(1, parcel, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    parcel.recycle();
                }

            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, so
            // same-process callers skip the Proxy.
            attachInterface(this, "com.hpplay.sdk.source.AILogCallback");
        }

        public static AILogCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hpplay.sdk.source.AILogCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AILogCallback)) {
                return new Proxy(iBinder);
            }
            return (AILogCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }


        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // Code 1598968902 is answered with the descriptor string, and other unknown codes
                // fall to Binder's default handling.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.hpplay.sdk.source.AILogCallback");
                return true;
            }
            data.enforceInterface("com.hpplay.sdk.source.AILogCallback");
            onLog(data.readInt(), data.readString());
            reply.writeNoException();
            return true;
        }
    }
}
