/*
 * Defines a Binder callback that reports connection state for a LelinkServiceInfo device and works
 * across processes. Stub.asInterface returns the in-process Stub when there is one; otherwise it
 * wraps the binder in Proxy2, which packs the arguments into a Parcel and calls transact.
 * Stub.onTransact unpacks them and calls the matching abstract method: transaction 1 for
 * onConnectStateChanged and 2 for onConnectStateDetail. Proxy writes and Stub reads must keep the
 * same field order and the same descriptor string.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface AIConnectStatusListener extends IInterface {
    abstract class Stub extends Binder implements AIConnectStatusListener {
        public Stub() {
            super();
            // Registering the descriptor here is what lets queryLocalInterface in asInterface hand
            // back this object itself when caller and callee share a process.
            this.attachInterface(this, "com.hpplay.sdk.source.AIConnectStatusListener");
        }

        public static AIConnectStatusListener asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface("com.hpplay.sdk.source.AIConnectStatusListener");
            if(local != null && local instanceof AIConnectStatusListener) {
                return (AIConnectStatusListener)local;
            }

            // When no local object matches this descriptor, the binder lives in another process,
            // so calls go through a Proxy2 that marshals them.
            return new Proxy2(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("com.hpplay.sdk.source.AIConnectStatusListener");
                    // A leading int of 0 means the sender passed null. Any other value means a
                    // LelinkServiceInfo follows, and its CREATOR rebuilds it.
                    LelinkServiceInfo conInfo1 = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    this.onConnectStateChanged(conInfo1, data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.hpplay.sdk.source.AIConnectStatusListener");
                    LelinkServiceInfo conInfo2 = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    // Java evaluates arguments left to right, so status is read before type,
                    // matching the order Proxy2.onConnectStateDetail writes them. For example, a
                    // parcel holding flag 0, then 3, then 5 yields (null, 3, 5).
                    this.onConnectStateDetail(conInfo2, data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.hpplay.sdk.source.AIConnectStatusListener");
                    return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements AIConnectStatusListener {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                super();
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onConnectStateChanged(LelinkServiceInfo conInfo, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIConnectStatusListener");
                    if(conInfo != null) {
                        data.writeInt(1);
                        conInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    data.writeInt(status);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the remote side recorded in the reply;
                    // after writeNoException it returns normally.
                    reply.readException();
                } finally {
                    // Both parcels came from the shared pool through obtain, so they are recycled
                    // in finally even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConnectStateDetail(LelinkServiceInfo conInfo, int status, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIConnectStatusListener");
                    if(conInfo != null) {
                        data.writeInt(1);
                        conInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    data.writeInt(status);
                    data.writeInt(type);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    void onConnectStateChanged(LelinkServiceInfo arg1, int arg2) throws RemoteException;

    void onConnectStateDetail(LelinkServiceInfo arg1, int arg2, int arg3) throws RemoteException;
}
