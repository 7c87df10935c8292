/*
 * Defines a one-method binder callback that carries a Bundle across processes in both directions.
 * The receiving Stub runs dealwithBundle and writes the bundle back into the reply. Proxy2 on the
 * calling side reads that reply into the same Bundle object.
 */
package com.dallevex.sm.bridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IPresentationBridgeCallback extends IInterface {

    public static abstract class Stub extends Binder implements IPresentationBridgeCallback {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when one is attached under
         * DESCRIPTOR, and otherwise a Proxy2 that parcels each call.
         */
        public static IPresentationBridgeCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPresentationBridgeCallback) {
                return (IPresentationBridgeCallback) iInterface;
            } else {
                return new Proxy2(iBinder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_dealwithBundle:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    dealwithBundle(bundle);
                    reply.writeNoException();
                    // Writing the bundle back after the handler runs gives the call in-out
                    // behaviour; the flag keeps a null argument null on the caller's side.
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply,
                                Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "com.dallevex.sm.bridge.IPresentationBridgeCallback";
        static final int TRANSACTION_dealwithBundle = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static class Proxy2 implements IPresentationBridgeCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void dealwithBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the Stub's DESCRIPTOR, or the receiving
                    // enforceInterface rejects the call.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking two-way call, so the reply is filled before
                    // transact returns.
                    remote.transact(Stub.TRANSACTION_dealwithBundle, data, reply, 0);
                    // Rethrows an exception that the receiving side reported, before any result is
                    // read.
                    reply.readException();
                    // With the Stub above, a nonzero flag comes back only when a non-null bundle
                    // was sent, so the data is read into the caller's own object.
                    if (0 != reply.readInt()) {
                        bundle.readFromParcel(reply);
                    }
                } finally {
                    // Parcels from obtain go back to the pool here, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }


    public void dealwithBundle(Bundle bundle) throws RemoteException;
}
