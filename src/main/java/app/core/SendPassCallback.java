/*
 * Binder interface for delivering a PassBean across processes. Stub receives transaction 1 on the
 * service side and calls onPass. asInterface gives callers either the local Stub or a Proxy that
 * turns onPass into that same transaction. Proxy and Stub share the descriptor and the parcel
 * layout: an interface token, an int presence flag, then the PassBean when the flag is nonzero.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hpplay.sdk.source.bean.PassBean;

public interface SendPassCallback extends IInterface {
    void onPass(PassBean passInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements SendPassCallback {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AISendPassCallback";

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Code 1 reads the flag and the optional PassBean in the order the Proxy writes them, the
         * other special code replies with the descriptor, and anything else goes to Binder's
         * default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws if the token the caller wrote does not match this descriptor.
                data.enforceInterface(DESCRIPTOR);
                onPass(data.readInt() != 0 ? PassBean.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static SendPassCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the object itself when the binder lives in this process and implements the
            // interface; otherwise it wraps the binder in a Proxy.
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn == null || !(iIn instanceof SendPassCallback)) {
                return new Proxy(obj);
            }
            return (SendPassCallback) iIn;
        }

        public static class Proxy implements SendPassCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onPass(PassBean passInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                // Both parcels are recycled in the finally block, so they go back to the pool even
                // when transact or readException throws.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (passInfo != null) {
                        data.writeInt(1);
                        passInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes the call wait for the reply, which readException then checks
                    // for an exception thrown by the remote onPass.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
