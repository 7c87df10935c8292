/*
 * Defines a Binder interface that carries one KeyEvent per call from one process to another. A
 * caller wraps an IBinder with Stub.asInterface, which returns the local object when the binder
 * lives in the same process and a Proxy2 otherwise. The proxy writes the event into a parcel, and
 * the receiving Stub.onTransact reads it back and calls the implementer's onKeyEvent. Both sides
 * must agree on the descriptor string and on transaction code 1.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface AISinkKeyEventListener extends IInterface {

    void onKeyEvent(KeyEvent keyEvent) throws RemoteException;

    public static abstract class Stub extends Binder implements AISinkKeyEventListener {

        public static class Proxy2 implements AISinkKeyEventListener {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onKeyEvent(KeyEvent event) throws RemoteException {
                // Parcels come from a pool, and the finally block returns both to it even when
                // transact throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AISinkKeyEventListener");
                    // A leading int of 1 or 0 tells the receiver whether a KeyEvent follows, so a
                    // null event arrives as null on the other side.
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(1, data, reply, 0);
                    // Rethrows here an exception the receiving side wrote into the reply. Flag 0
                    // makes transact wait for that reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object,
            // so same-process callers skip the proxy.
            this.attachInterface(this, "com.hpplay.sdk.source.AISinkKeyEventListener");
        }

        public static AISinkKeyEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iface = binder.queryLocalInterface("com.hpplay.sdk.source.AISinkKeyEventListener");
            if (iface != null && iface instanceof AISinkKeyEventListener) {
                return ((AISinkKeyEventListener) iface);
            }

            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {

                case INTERFACE_TRANSACTION:
                    reply.writeString("com.hpplay.sdk.source.AISinkKeyEventListener");
                    return true;
                case 1:
                    // Rejects a parcel whose interface token differs from the descriptor, so data
                    // meant for another interface is not read as a KeyEvent.
                    data.enforceInterface("com.hpplay.sdk.source.AISinkKeyEventListener");
                    KeyEvent keyEvent = null;
                    if (data.readInt() != 0) {
                        keyEvent = KeyEvent.CREATOR.createFromParcel(data);
                    }

                    onKeyEvent(keyEvent);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
