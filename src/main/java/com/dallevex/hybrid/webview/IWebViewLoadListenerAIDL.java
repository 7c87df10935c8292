/*
 * Binder interface for page-load events, written in the standard AIDL shape so the events can
 * cross process boundaries. Stub is the receiving side: its constructor registers it as the local
 * interface under DESCRIPTOR, and onTransact unpacks each call and invokes the abstract methods a
 * subclass implements. Proxy is the sending side: each method writes the interface token and
 * arguments into a Parcel, makes a blocking transact with the matching code, and rethrows any
 * exception the remote wrote back. asInterface chooses between them, and both sides must agree on
 * transaction codes and argument order.
 */
package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWebViewLoadListenerAIDL extends IInterface {
    public static abstract class Stub extends Binder implements IWebViewLoadListenerAIDL {
        /**
         * Interface token written first by every Proxy call; enforceInterface in onTransact throws
         * SecurityException when it does not match.
         */
        public static final String DESCRIPTOR = "com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL";
        /**
         * Transaction codes shared by Proxy and onTransact; changing one side without the other
         * routes calls to the wrong method. Numbering starts at 1, which equals
         * IBinder.FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_onPageStarted = 1;
        public static final int TRANSACTION_onDomContentLoaded = 2;
        public static final int TRANSACTION_onProgressChanged = 3;
        public static final int TRANSACTION_onPageFinished = 4;
        public static final int TRANSACTION_onReceivedError = 5;

        public static class Proxy implements IWebViewLoadListenerAIDL {
            /**
             * The remote binder that every call is sent through; Proxy holds no other state.
             */
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                // Parcels come from the shared pool and are recycled in finally, so they return to
                // the pool even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    // Flags 0 makes this a two-way call: the caller blocks until the receiver's
                    // onTransact has run and written the reply.
                    mRemote.transact(Stub.TRANSACTION_onDomContentLoaded, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPageStarted(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_onPageStarted, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgressChanged(int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(progress);
                    mRemote.transact(Stub.TRANSACTION_onProgressChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_onPageFinished, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as int, then description, then URL; onTransact reads them in exactly
                    // this order because Parcel values carry no names.
                    data.writeInt(errorCode);
                    data.writeString(description);
                    data.writeString(failingUrl);
                    mRemote.transact(Stub.TRANSACTION_onReceivedError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            super();
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when the
            // binder is used in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder lives in this process
         * (calls then skip Parcel marshalling), and a new Proxy wrapping the binder otherwise.
         */
        public static IWebViewLoadListenerAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface inf = null;
                inf = binder.queryLocalInterface(DESCRIPTOR);
                if (inf != null && inf instanceof IWebViewLoadListenerAIDL) {
                    return (IWebViewLoadListenerAIDL) inf;
                } else {
                    return new IWebViewLoadListenerAIDL.Stub.Proxy(binder);
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The framework's standard query for which interface this binder implements; it is
                // answered with DESCRIPTOR and no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPageStarted:
                    // Rejects the call unless the Parcel starts with the same interface token the
                    // Proxy wrote.
                    data.enforceInterface(DESCRIPTOR);
                    String onPageStartedUrl = data.readString();
                    onPageStarted(onPageStartedUrl);
                    // Marks success in the reply so the Proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDomContentLoaded:
                    data.enforceInterface(DESCRIPTOR);
                    String onDomContentUrl = data.readString();
                    onDomContentLoaded(onDomContentUrl);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onProgressChanged:
                    data.enforceInterface(DESCRIPTOR);
                    int progress = data.readInt();
                    onProgressChanged(progress);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPageFinished:
                    data.enforceInterface(DESCRIPTOR);
                    String finishUrl = data.readString();
                    onPageFinished(finishUrl);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onReceivedError:
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode = data.readInt();
                    String description = data.readString();
                    String failingUrl = data.readString();
                    onReceivedError(errorCode, description, failingUrl);
                    reply.writeNoException();
                    return true;
            }
            // Codes not handled here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Implemented by Stub subclasses; the stub in HYWebViewClient forwards each call to the plain
     * IWebViewLoadListener.
     */
    void onDomContentLoaded(String url) throws RemoteException;

    void onPageStarted(String url) throws RemoteException;

    void onProgressChanged(int progress) throws RemoteException;

    void onPageFinished(String url) throws RemoteException;

    void onReceivedError(int errorCode, String description, String failedUrl) throws RemoteException;
}
