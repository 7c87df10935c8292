/*
 * Defines a cross-process binder contract for a presentation surface identified by an
 * HSurfaceModel: preparing it, forwarding touch events, pushing data, reading a status Bundle and
 * registering a callback. Stub is the receiving side. Its onTransact unpacks each parcel by
 * transaction code, calls the matching abstract method and writes any result to the reply. Callers
 * must write arguments in the same order and use the same codes and descriptor.
 */
package com.dallevex.sm.bridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.dallevex.sm.model.HSurfaceModel;

public interface HPresentationBridge extends IInterface {

    public static abstract class Stub extends Binder implements HPresentationBridge {

        public Stub() {
            // Attaching under DESCRIPTOR lets queryLocalInterface return this object, so a caller
            // in the same process can skip parceling.
            attachInterface(this, DESCRIPTOR);
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                // Answers the standard descriptor query so remote callers can check which
                // interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_prepare:
                    // Throws SecurityException if the caller's interface token differs from
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    HSurfaceModel i0;
                    // Each parcelable argument is preceded by an int flag: 0 means null, anything
                    // else means the object follows.
                    if (data.readInt() != 0) {
                        i0 = HSurfaceModel.CREATOR.createFromParcel(data);
                    } else {
                        i0 = null;
                    }
                    prepare(i0);
                    reply.writeNoException();
                    result = true;
                    break;
                case TRANSACTION_dispatchTouchEvent:
                    data.enforceInterface(DESCRIPTOR);
                    HSurfaceModel i02;
                    if (data.readInt() != 0) {
                        i02 = HSurfaceModel.CREATOR.createFromParcel(data);
                    } else {
                        i02 = null;
                    }
                    // The event is read after the model, matching the order in which the caller
                    // writes them.
                    MotionEvent i1;
                    if (data.readInt() != 0) {
                        i1 = MotionEvent.CREATOR.createFromParcel(data);
                    } else {
                        i1 = null;
                    }
                    boolean dis = dispatchTouchEvent(i02, i1);
                    reply.writeNoException();
                    reply.writeInt(dis ? 1 : 0);
                    result = true;
                    break;
                case TRANSACTION_transformData:
                    data.enforceInterface(DESCRIPTOR);
                    HSurfaceModel i03;
                    if (data.readInt() != 0) {
                        i03 = HSurfaceModel.CREATOR.createFromParcel(data);
                    } else {
                        i03 = null;
                    }
                    transformData(i03);
                    reply.writeNoException();
                    result = true;
                    break;
                case TRANSACTION_getStatus:
                    data.enforceInterface(DESCRIPTOR);
                    HSurfaceModel i04;
                    if (data.readInt() != 0) {
                        i04 = HSurfaceModel.CREATOR.createFromParcel(data);
                    } else {
                        i04 = null;
                    }
                    Bundle bundle = getStatus(i04);
                    reply.writeNoException();
                    // Same flag scheme on the way back: 1 followed by the bundle, or 0 alone for a
                    // null result.
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply,
                                Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    result = true;
                    break;
                case TRANSACTION_registCallback:
                    data.enforceInterface(DESCRIPTOR);
                    HSurfaceModel i05;
                    if (data.readInt() != 0) {
                        i05 = HSurfaceModel.CREATOR.createFromParcel(data);
                    } else {
                        i05 = null;
                    }
                    // A null binder gives a null callback; a binder from this process comes back
                    // as the local object, otherwise as a proxy.
                    registCallback(i05, IPresentationBridgeCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    // Codes this switch does not handle fall through to Binder's own handling,
                    // which returns false for codes it does not know.
                    result = super.onTransact(code, data, reply, flags);
            }
            return result;
        }

        // only available on the local side, not part of the remote interface
        public abstract Bundle getStatus(HSurfaceModel model) throws RemoteException;

        private static final String DESCRIPTOR = "com.dallevex.sm.bridge.HPresentationBridge";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; reordering or
         * renumbering them breaks callers built against the current numbering.
         */
        static final int TRANSACTION_prepare = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_dispatchTouchEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_transformData = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    public void prepare(HSurfaceModel model) throws RemoteException;

    public boolean dispatchTouchEvent(HSurfaceModel model, MotionEvent ev) throws RemoteException;

    public void transformData(HSurfaceModel model) throws RemoteException;

    public void registCallback(HSurfaceModel model, IPresentationBridgeCallback callback) throws RemoteException;
}
