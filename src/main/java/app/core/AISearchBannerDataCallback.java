/*
 * Defines a Binder IPC callback that delivers one banner-data string across processes. A caller
 * turns an IBinder into the interface with Stub.asInterface. In the same process it gets the local
 * Stub; otherwise it gets a Proxy2, which writes the descriptor and the string into a Parcel and
 * sends transaction code 1. On the receiving side Stub.onTransact checks the descriptor, reads the
 * string back and calls the subclass's onBannerData.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AISearchBannerDataCallback extends IInterface {
    void onBannerData(String bannerData) throws RemoteException;

    public static abstract class Stub extends Binder implements AISearchBannerDataCallback {
        /**
         * Interface token that Proxy2 writes and enforceInterface checks; both ends must use the
         * same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AISearchBannerDataCallback";

        public static class Proxy2 implements AISearchBannerDataCallback {
            public IBinder remote;

            public Proxy2(IBinder remote1) {
                this.remote = remote1;
            }

            public void onBannerData(String bannerData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(bannerData);
                    // Flags 0 make this a blocking two-way call, and readException then rethrows
                    // any exception the remote side recorded in the reply.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AISearchBannerDataCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof AISearchBannerDataCallback)) {
                return new Proxy2(obj);
            }
            return (AISearchBannerDataCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onBannerData(data.readString());
            reply.writeNoException();
            return true;
        }
    }
}
