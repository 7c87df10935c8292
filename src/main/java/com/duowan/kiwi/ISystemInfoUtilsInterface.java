/*
 * Binder interface through which a caller in another process asks for the Android ID, device ID
 * and hardware address. Stub is the receiving side: its constructor attaches itself under the
 * descriptor. onTransact checks that the caller wrote the same descriptor token, then maps each
 * transaction code to the matching abstract method. Each reply carries a no-exception header
 * before the value, so the calling side must write the token first and read that header before the
 * result.
 */
package com.duowan.kiwi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISystemInfoUtilsInterface extends IInterface {
    abstract class Stub extends Binder implements ISystemInfoUtilsInterface {

        private static final String DESCRIPTOR = "com.duowan.kiwi.ISystemInfoUtilsInterface";
        /**
         * These codes must match the ones the calling side sends.
         */
        static final int TRANSACTION_getAndroidId=1;
        static final int TRANSACTION_getDeviceId=2;
        static final int TRANSACTION_getHardwareAddress=3;

        public Stub() {
            this.attachInterface(this,DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard interface query with the descriptor so a caller can check
                // which interface it reached.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getAndroidId: {
                    // Throws SecurityException if the parcel's interface token differs from this
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getAndroidId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getDeviceId: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getHardwareAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = this.getHardwareAddress();
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract String getAndroidId() throws RemoteException;

        @Override
        public abstract String getDeviceId() throws RemoteException;

        /**
         * Declared only on Stub, not on the interface, so a caller holding the interface type
         * reaches it only through transaction 3.
         */
        public abstract byte[] getHardwareAddress() throws RemoteException;
    }

    String getAndroidId() throws RemoteException;

    String getDeviceId() throws RemoteException;
}
