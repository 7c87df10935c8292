/*
 * Defines a two-callback binder interface for auth results so that it can cross process
 * boundaries. A receiver extends Stub to get the calls, and a sender holds a Proxy to make them.
 * asInterface returns the local object directly when the binder is in the same process, and wraps
 * it in a Proxy otherwise. Each Proxy method writes the interface token and its arguments into a
 * Parcel and transacts with a fixed code. Stub.onTransact checks the token, reads the arguments in
 * the same order and calls the matching abstract method, so the codes, the descriptor and the
 * argument order must agree on both sides.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AIAuthListener extends IInterface {
    public static abstract class Stub extends Binder implements AIAuthListener {
        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface return it directly for callers in the same process.
            this.attachInterface(this, "com.hpplay.sdk.source.AIAuthListener");
        }

        public static AIAuthListener asInterface(IBinder object) {
            if (object == null) {
                return null;
            }
            // A binder from the same process answers with the Stub itself, so calls skip
            // parceling; a remote binder gives null here and is wrapped in a Proxy.
            IInterface iInterface = object.queryLocalInterface("com.hpplay.sdk.source.AIAuthListener");
            if (iInterface != null && iInterface instanceof AIAuthListener) {
                return (AIAuthListener)iInterface;
            }
            return new Proxy(object);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case 1598968902: {
                    // Answers with the descriptor string only; no interface token is checked for
                    // this code.
                    reply.writeString("com.hpplay.sdk.source.AIAuthListener");
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.hpplay.sdk.source.AIAuthListener");
                    onAuthCode(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                // Code 1 has no body, so it leaves the switch and runs the onAuthResult dispatch
                // below; every other code returns inside the switch, so only code 1 reaches it.
                case 1: 
            }
            data.enforceInterface("com.hpplay.sdk.source.AIAuthListener");
            onAuthResult(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements AIAuthListener {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onAuthCode(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIAuthListener");
                    data.writeInt(code);
                    // Flags 0 make this a blocking call that waits for the reply, and code 2 is
                    // the one onTransact maps to onAuthCode.
                    this.remote.transact(2, data, reply, 0);
                    // Rethrows any exception the receiving side wrote into the reply, so a remote
                    // failure surfaces to the caller here.
                    reply.readException();
                    return;
                }
                finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onAuthResult(String result, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIAuthListener");
                    // result must be written before message because onTransact reads the two
                    // strings in that order.
                    data.writeString(result);
                    data.writeString(message);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    public void onAuthCode(int code) throws RemoteException;

    public void onAuthResult(String result, String message) throws RemoteException;

}
