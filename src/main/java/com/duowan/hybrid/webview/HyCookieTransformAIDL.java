/*
 * Receives four cookie-related calls over Binder and hands them to methods that a subclass
 * supplies. Code 1 returns the getHYookie string, 2 registers a HyCookieCallbackAIDL, 3 returns
 * the generateCookies list and 4 passes a url and a cookie to setCookie. Each case checks the
 * token, reads its arguments in order and writes an exception header before any result.
 */
package com.duowan.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface HyCookieTransformAIDL extends IInterface {
    public static abstract class Stub extends Binder implements HyCookieTransformAIDL {
        public Stub() {
            attachInterface(this, "com.duowan.hybrid.webview.HyCookieTransformAIDL");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 1598968902) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            reply.writeString("com.duowan.hybrid.webview.HyCookieTransformAIDL");
                            return true;
                        }
                        data.enforceInterface("com.duowan.hybrid.webview.HyCookieTransformAIDL");
                        setCookie(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface("com.duowan.hybrid.webview.HyCookieTransformAIDL");
                    // writeStringList writes the list length before the strings, or -1 for a null
                    // list. The header goes first so the other side reads it before the list.
                    List<String> _result = generateCookies();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                data.enforceInterface("com.duowan.hybrid.webview.HyCookieTransformAIDL");
                // The incoming binder becomes a callback through
                // HyCookieCallbackAIDL.Stub.asInterface: the local Stub within one process, a
                // Proxy across processes, and null when the binder is null.
                registerCallback(HyCookieCallbackAIDL.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.duowan.hybrid.webview.HyCookieTransformAIDL");
            String _result2 = getHYookie();
            reply.writeNoException();
            reply.writeString(_result2);
            return true;
        }

        public abstract String getHYookie() throws RemoteException;

        public abstract void setCookie(String url, String cookie) throws RemoteException;
    }

    /**
     * generateCookies and registerCallback stay abstract in Stub as well, so its subclass must
     * supply them alongside getHYookie and setCookie.
     */
    List<String> generateCookies() throws RemoteException;

    void registerCallback(HyCookieCallbackAIDL hyCookieCallbackAIDL) throws RemoteException;
}
