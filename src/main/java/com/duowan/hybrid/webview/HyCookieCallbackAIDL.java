/*
 * Carries five cookie calls over Binder: setCookie with a url and a cookie string, and
 * clearCookie, flush, sync and preloadCookies with no arguments. Stub.asInterface turns a binder
 * into this interface, either as the local Stub or as a Proxy that packs each call into a Parcel
 * under codes 1 to 5. Stub.onTransact checks the token, unpacks the arguments in the same order
 * and calls the subclass method. When transact reports a code unhandled, Proxy repeats the call on
 * a static default implementation if one is set.
 */
package com.duowan.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HyCookieCallbackAIDL extends IInterface {
    public static abstract class Stub extends Binder implements HyCookieCallbackAIDL {
        public Stub() {
            attachInterface(this, "com.duowan.hybrid.webview.HyCookieCallbackAIDL");
        }

        /**
         * Null gives null. A local object registered under this descriptor is returned as is when
         * it has this type; any other binder gets a new Proxy.
         */
        public static HyCookieCallbackAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
            if (iin == null || !(iin instanceof HyCookieCallbackAIDL)) {
                return new Proxy(obj);
            }
            return (HyCookieCallbackAIDL) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes here must match the Proxy: 1 setCookie, 2 clearCookie, 3 flush, 4 sync, 5
            // preloadCookies. Changing one side alone sends calls to the wrong method.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                                return true;
                            }
                            data.enforceInterface("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                            preloadCookies();
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                        sync();
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                    flush();
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                clearCookie();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
            // Arguments are evaluated left to right, so the first string read is the url and the
            // second the cookie, which is the order Proxy.setCookie writes them.
            setCookie(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements HyCookieCallbackAIDL {
            /**
             * Static, so one value is shared by every Proxy in the process. Nothing in this type
             * assigns it, so it stays null unless other code sets it.
             */
            public static HyCookieCallbackAIDL sDefaultImpl;
            /**
             * Binder of the receiving side. Every Proxy call goes through it with flags 0, so the
             * calling thread waits for the reply.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setCookie(String url, String cookie) throws RemoteException {
                // Both Parcels come from the platform pool and go back to it in the finally block,
                // also when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                    _data.writeString(url);
                    _data.writeString(cookie);
                    // The status is what the receiving onTransact returned, so false means code 1
                    // was not handled there.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // The reply is read when the call was handled or there is no default, and
                    // readException rethrows an exception the other side wrote. Example: a status
                    // of false with sDefaultImpl set skips the reply and runs setCookie on that
                    // default with the same url and cookie.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().setCookie(url, cookie);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearCookie() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                    // Same pattern as setCookie, with code 2 and only the token in the data
                    // Parcel.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearCookie();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void flush() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().flush();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sync() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().sync();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void preloadCookies() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.duowan.hybrid.webview.HyCookieCallbackAIDL");
                    // Code 5 is the highest this interface uses; when it is unhandled, the call
                    // falls back to the default's preloadCookies.
                    boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().preloadCookies();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Lets each Proxy method reach the shared fallback through Stub; returns null while
         * Proxy.sDefaultImpl is unset.
         */
        public static HyCookieCallbackAIDL getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * The transaction code of each call is set by the numbers in Proxy and onTransact, not by the
     * order of these declarations.
     */
    void clearCookie() throws RemoteException;

    void flush() throws RemoteException;

    void preloadCookies() throws RemoteException;

    void setCookie(String url, String cookie) throws RemoteException;

    void sync() throws RemoteException;
}
