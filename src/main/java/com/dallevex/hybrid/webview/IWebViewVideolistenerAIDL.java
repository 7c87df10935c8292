/*
 * Single-method Binder interface that signals detected video playback, built in the same AIDL
 * shape as the load listener. Proxy sends a blocking transaction carrying only the interface
 * token. Stub's onTransact checks that token and calls onVideoPlay. asInterface returns the local
 * Stub in the same process and a Proxy otherwise.
 */
package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWebViewVideolistenerAIDL extends IInterface {
    public static abstract class Stub extends Binder implements IWebViewVideolistenerAIDL {
        public static final String DESCRIPTOR = "com.dallevex.hybrid.webview.IWebViewVideolistenerAIDL";
        /**
         * The only call code; the value 1 equals IBinder.FIRST_CALL_TRANSACTION and must match on
         * both sides.
         */
        public static final int TRANSACTION_onVideoPlay = 1;

        public static class Proxy implements IWebViewVideolistenerAIDL {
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
            public void onVideoPlay() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // No arguments follow the token, so the receiver reads nothing after
                    // enforceInterface.
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onVideoPlay, data, reply, 0);
                    // Rethrows any exception the receiver wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            super();
            // Registered under DESCRIPTOR so asInterface can return this object directly in the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null; otherwise the local Stub is returned when found, or a new
         * Proxy wraps the binder.
         */
        public static IWebViewVideolistenerAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface inf = null;
                inf = binder.queryLocalInterface(DESCRIPTOR);
                if (inf != null && inf instanceof IWebViewVideolistenerAIDL) {
                    return (IWebViewVideolistenerAIDL) inf;
                } else {
                    return new IWebViewVideolistenerAIDL.Stub.Proxy(binder);
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onVideoPlay:
                    // Fails the call when the token does not match DESCRIPTOR, before onVideoPlay
                    // runs.
                    data.enforceInterface(DESCRIPTOR);
                    onVideoPlay();
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * HYWebViewClient calls this through its stub when checkVideoPlay sees an .mp4 or .m3u8
     * request.
     */
    void onVideoPlay() throws RemoteException;
}
