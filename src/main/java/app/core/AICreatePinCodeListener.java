/*
 * Binder interface that delivers a created pin code string across processes. Stub.asInterface
 * returns the local object when the binder lives in this process and otherwise wraps it in Proxy2.
 * Proxy2.onCreatePinCode writes the descriptor token and the string into a parcel and sends
 * transaction 1. Stub.onTransact checks the token, reads the string and calls the implementing
 * object's onCreatePinCode. Both sides must use the same descriptor and transaction code for a
 * call to arrive.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 回调创建的PinCode
 */
public interface AICreatePinCodeListener
        extends IInterface {
    /**
     * @param paramString pin code
     */
    void onCreatePinCode(String paramString)
            throws RemoteException;

    abstract class Stub
            extends Binder
            implements AICreatePinCodeListener {
        /**
         * 构造方法
         */
        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface in asInterface can
            // find it within the same process.
            attachInterface(this, "com.hpplay.sdk.source.AICreatePinCodeListener");
        }

        /**
         * @param paramIBinder paramIBinder
         * @return AICreatePinCodeListener
         */
        public static AICreatePinCodeListener asInterface(IBinder paramIBinder) {
            if (paramIBinder == null) {
                return null;
            }
            IInterface localIInterface = paramIBinder.queryLocalInterface("com.hpplay.sdk.source.AICreatePinCodeListener");
            if ((localIInterface != null) &&
                    ((localIInterface instanceof AICreatePinCodeListener))) {
                return (AICreatePinCodeListener) localIInterface;
            }
            // A remote binder, or a local one registered as another type, gets a proxy that
            // marshals each call into a parcel.
            return new Proxy2(paramIBinder);
        }

        /**
         * @param paramInt1  paramInt1
         * @param paramParcel1 paramParcel1
         * @param paramParcel2 paramParcel2
         * @param paramInt2 paramInt2
         * @return boolean
         */
        @Override
        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
                throws RemoteException {
            switch (paramInt1) {
                default:
                    return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
                // This code asks only for the descriptor, which is written into the reply without
                // calling the listener.
                case 1598968902:
                    paramParcel2.writeString("com.hpplay.sdk.source.AICreatePinCodeListener");
                    return true;
                // Case 1 leaves the switch and continues into the unmarshalling below.
                case 1:
            }
            // A parcel whose token differs from the descriptor is rejected before any data is
            // read.
            paramParcel1.enforceInterface("com.hpplay.sdk.source.AICreatePinCodeListener");
            onCreatePinCode(paramParcel1.readString());
            paramParcel2.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2
                implements AICreatePinCodeListener {
            public IBinder remote;

            public Proxy2(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * 跨进程调用的方法
             */
            @Override
            public void onCreatePinCode(String paramString)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.hpplay.sdk.source.AICreatePinCodeListener");
                    localParcel1.writeString(paramString);
                    this.remote.transact(1, localParcel1, localParcel2, 0);
                    // Rethrows any exception the receiving side wrote into the reply.
                    localParcel2.readException();
                } finally {
                    // Both parcels come from the pool and are returned even when transact throws.
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
