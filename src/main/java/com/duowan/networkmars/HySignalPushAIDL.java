/*
 * Binder interface for passing a SignalMessage between processes. The abstract Stub registers
 * itself under a descriptor string. Its onTransact answers the descriptor query and unpacks pushTo
 * calls by checking the caller's interface token, reading a presence flag, rebuilding the message
 * through SignalMessage.CREATOR and handing it to the subclass's pushTo. Other transaction codes
 * fall through to Binder.
 */
package com.duowan.networkmars;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HySignalPushAIDL extends IInterface {

    abstract class Stub extends Binder implements HySignalPushAIDL {

        private static final String DESCRIPTOR = "com.duowan.networkmars.HySignalPushAIDL";

        /**
         * The caller must send this same code for pushTo to be dispatched; any other code reaches
         * the default branch.
         */
        static final int TRANSACTION_pushTo = IBinder.FIRST_CALL_TRANSACTION;


        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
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
                case TRANSACTION_pushTo:
                    // This throws SecurityException if the parcel was not written with this
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    SignalMessage messageObj = null;
                    // A zero flag means the sender passed no message, so pushTo receives null.
                    if (0 != data.readInt()) {
                        messageObj = SignalMessage.CREATOR.createFromParcel(data);
                    }
                    this.pushTo(messageObj);
                    // This runs only after pushTo returns normally.
                    reply.writeNoException();
                    return true;
                default:
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract void pushTo(SignalMessage message) throws RemoteException;
    }

    abstract void pushTo(SignalMessage message) throws RemoteException;
}
