/*
 * Defines a Binder callback that delivers an integer status together with a list of
 * LelinkServiceInfo devices across processes. Stub.asInterface returns the in-process Stub when
 * queryLocalInterface finds it and otherwise wraps the binder in Proxy2. Proxy2.onResult writes
 * the descriptor token, the status and the typed list, and Stub.onTransact reads them back in that
 * order before calling onResult.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface AIOnLineCheckListener extends IInterface {
    abstract class Stub extends Binder implements AIOnLineCheckListener {
        public IBinder asBinder() {
            return this;
        }

        public static AIOnLineCheckListener asInterface(IBinder iBinder) {
            if(iBinder == null) {
                return null;
            }

            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hpplay.sdk.source.AIOnLineCheckListener");
            if(queryLocalInterface != null && queryLocalInterface instanceof AIOnLineCheckListener) {
                return (AIOnLineCheckListener)queryLocalInterface;
            }

            return new Proxy2(iBinder);
        }

        /**
         * Redeclared here without throws RemoteException, so subclasses of Stub must implement a
         * version that cannot throw it.
         */
        public abstract void onResult(int status, List<LelinkServiceInfo> devices);

        public Stub() {
            super();
            this.attachInterface(this, "com.hpplay.sdk.source.AIOnLineCheckListener");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor request code is tested first. Every other code goes through the
            // switch, and codes other than 1 fall to Binder's default handling.
            if(code != 1598968902) {
                switch(code) {
                    case 1:
                        data.enforceInterface("com.hpplay.sdk.source.AIOnLineCheckListener");
                        // createTypedArrayList rebuilds each element with
                        // LelinkServiceInfo.CREATOR. A list that writeTypedList wrote as null
                        // comes back as null, and an empty list comes back empty.
                        onResult(data.readInt(), data.createTypedArrayList(LelinkServiceInfo.CREATOR));
                        reply.writeNoException();
                        return true;
                }

                return super.onTransact(code, data, reply, flags);
            }

            reply.writeString("com.hpplay.sdk.source.AIOnLineCheckListener");
            return true;
        }

        public static class Proxy2 implements AIOnLineCheckListener {
            public IBinder remote;

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public Proxy2(IBinder iBinder) {
                super();
                this.remote = iBinder;
            }

            @Override
            public void onResult(int status, List<LelinkServiceInfo> serviceInfos) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.hpplay.sdk.source.AIOnLineCheckListener");
                    obtain.writeInt(status);
                    obtain.writeTypedList(serviceInfos);
                    // Transaction 1 with flag 0 blocks until the receiving onTransact has run
                    // onResult and written its reply.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    void onResult(int code, List<LelinkServiceInfo> list) throws RemoteException;
}
