/*
 * Receiving side of a one-call binder interface. A caller sends a process name; Stub checks the
 * interface token, reads the string and runs getRestartBundle with it. Only the no-exception
 * marker is written back, so the reply carries no data.
 */
package com.dallevex.sm.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PresentationRestartHelper extends IInterface {

    public static abstract class Stub extends Binder implements PresentationRestartHelper {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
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
                case TRANSACTION_getRestartBundle:
                    data.enforceInterface(DESCRIPTOR);
                    String i0 = data.readString();
                    getRestartBundle(i0);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "com.dallevex.sm.bridge.PresentationRestartHelper";

        /**
         * The only code, the first user transaction; callers must send this value with DESCRIPTOR
         * as their token.
         */
        static final int TRANSACTION_getRestartBundle = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
    public void getRestartBundle(String processName) throws RemoteException;

}
