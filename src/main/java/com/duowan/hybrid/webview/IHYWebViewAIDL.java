/*
 * Carries 26 remote calls between processes over Binder, each tied to a fixed transaction code
 * from 1 to 26. A caller gets an implementation from Stub.asInterface and calls it like a local
 * object. Proxy writes the descriptor token, then the arguments in declared order, and sends them
 * with transact. In the receiving process, Stub.onTransact checks the token, reads the arguments
 * back in the same order, calls the abstract method that a subclass supplies, and writes an
 * exception header followed by any result. Proxy methods and onTransact cases must agree on code,
 * argument order and types; otherwise calls land on the wrong method or misread data.
 */
package com.duowan.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;

public interface IHYWebViewAIDL extends IInterface {
    /**
     * Receiving side: a subclass supplies all 26 abstract methods, and the Binder runtime delivers
     * incoming calls to onTransact, which routes each code to one of them.
     */
    public static abstract class Stub extends Binder implements IHYWebViewAIDL {
        public Stub() {
            // Registering under the descriptor is what makes queryLocalInterface in asInterface
            // find this object.
            attachInterface(this, "com.duowan.hybrid.webview.IHYWebViewAIDL");
        }

        /**
         * A Stub is itself the binder, while Proxy.asBinder returns the remote one.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Null binder gives null. In the same process it returns the Stub itself; across
         * processes it wraps the binder in a Proxy that writes the same codes onTransact reads.
         */
        public static IHYWebViewAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface inf = binder.queryLocalInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
            // The instanceof test is also false when the descriptor is registered to an object of
            // another type, and that binder then gets a Proxy as well.
            if (inf instanceof IHYWebViewAIDL) {
                return (IHYWebViewAIDL) inf;
            }
            return new Proxy(binder);
        }

        /**
         * Client-side binder. Each call is synchronous (flags 0) and rethrows what the remote side
         * wrote to the reply.
         */
        public static class Proxy implements IHYWebViewAIDL {
            /**
             * Binder of the receiving side. Unlike HyCookieCallbackAIDL.Proxy, this Proxy has no
             * default implementation to fall back on, and the boolean that transact returns is not
             * looked at.
             */
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                mRemote = binder;
            }

            public IBinder asBinder() {
                return mRemote;
            }


            /**
             * Code 1: the token, then the url; case 1 reads them in this order and calls loadUrl.
             */
            public void loadUrl(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(url);
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2 carries only the token, so the receiving side reads no arguments before
             * calling refresh.
             */
            public void refresh() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3, token only. A RemoteException from transact skips readException, but the
             * finally block still recycles both Parcels.
             */
            public void destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4, token only; nothing is read from the reply beyond the exception header.
             */
            public void clearHistory() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5: type is written before performanceData, and case 5 reads them in the same
             * order because Java evaluates call arguments left to right.
             */
            public void onReceivedPerformanceData(String type, String performanceData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(type);
                    data.writeString(performanceData);
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6: only the script goes over. No result of running it comes back, just the
             * exception header.
             */
            public void evaluateJavascript(String script) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(script);
                    mRemote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7: the string is read inside the try block, so it is taken before the finally
             * block recycles the reply.
             */
            public String getOriginalUrl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8: booleans travel as ints. The Stub writes 1 or 0, and any nonzero int is read
             * as true, so 1 gives true and 0 gives false.
             */
            public boolean isJsAlertEnabled(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(url);
                    mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9, token only; the answer comes back as an int in the same 1-or-0 form as
             * isJsAlertEnabled.
             */
            public boolean isDebuggable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10, decoded the same way as isDebuggable.
             */
            public boolean redboxEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11: returns the string that case 11 writes after the header, or null if the
             * receiving method returned null.
             */
            public String getBusiType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12: the url first, then isReload as 1 or 0; case 12 turns the int back into a
             * boolean with != 0.
             */
            public void doUpdateVisitedHistory(String url, boolean isReload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(url);
                    data.writeInt(isReload ? 1 : 0);
                    mRemote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13, token only; nothing but the exception header is read back.
             */
            public void stopLoading() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14, same token-only layout as stopLoading.
             */
            public void clearView() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15, token only; paired with onPause, which uses code 16.
             */
            public void onResume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16, token only; it differs from onResume only in its code.
             */
            public void onPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(16, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17: the int goes over unchanged, and case 17 passes it straight to
             * setLayerType.
             */
            public void setLayerType(int layerType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeInt(layerType);
                    mRemote.transact(17, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18: the same single-int layout as setLayerType, so the two differ only in code.
             */
            public void addJavascriptInterface(int interfaceType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeInt(interfaceType);
                    mRemote.transact(18, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19: reads the user agent string that is written after the header.
             */
            public String getUserAgentString() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(19, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20: userAgent is written as given, null included, and read back by case 20 with
             * readString.
             */
            public void setUserAgentString(String userAgent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(userAgent);
                    mRemote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21: sends the listener's binder rather than the object, or a null binder when
             * listener is null. Case 21 turns it back into a listener through
             * IWebViewLoadListenerAIDL.Stub.asInterface.
             */
            public void setLoadListener(IWebViewLoadListenerAIDL listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 22: the id comes back as a 64-bit long, matching the writeLong in case 22;
             * reading it as an int would misread the reply.
             */
            public long getRemoteId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    mRemote.transact(22, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23: writeLong here pairs with readLong in case 23, so all 64 bits of remoteId
             * arrive.
             */
            public void setRemoteId(long remoteId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeLong(remoteId);
                    mRemote.transact(23, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24: the color int is passed unchanged, and Parcel does not interpret it.
             */
            public void setBackgroundColor(int color) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeInt(color);
                    mRemote.transact(24, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25: the message goes out and a 1-or-0 int comes back, decoded as in
             * isJsAlertEnabled.
             */
            public boolean shouldDispatchMessage(String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(message);
                    mRemote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26 is the highest code in use. A new call needs a new number both here and in
             * onTransact.
             */
            public void onReceivedTitle(String title) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.duowan.hybrid.webview.IHYWebViewAIDL");
                    data.writeString(title);
                    mRemote.transact(26, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Checks the descriptor query code first, then switches on codes 1 to 26. Each case writes
         * the exception header and then any result, the order in which Proxy reads them.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // Every case starts with this check. A wrong token throws
                        // SecurityException before any argument is read or the method runs;
                        // otherwise the read position sits at the first argument that Proxy wrote
                        // after the token.
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        loadUrl(data.readString());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        refresh();
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        destroy();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        clearHistory();
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // Two strings are read in Proxy's order: type, then performanceData.
                        onReceivedPerformanceData(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // The script string passes through untouched, and nothing about its result
                        // is written back.
                        evaluateJavascript(data.readString());
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // The result is kept in a local so the exception header can be written
                        // before it.
                        String _result = getOriginalUrl();
                        reply.writeNoException();
                        reply.writeString(_result);
                        return true;
                    case 8:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // The same 1-or-0 encoding is used in cases 9, 10 and 25.
                        boolean _result2 = isJsAlertEnabled(data.readString());
                        reply.writeNoException();
                        reply.writeInt(_result2 ? 1 : 0);
                        return true;
                    case 9:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        boolean _result3 = isDebuggable();
                        reply.writeNoException();
                        reply.writeInt(_result3 ? 1 : 0);
                        return true;
                    case 10:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        boolean _result4 = redboxEnabled();
                        reply.writeNoException();
                        reply.writeInt(_result4 ? 1 : 0);
                        return true;
                    case 11:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        String _result5 = getBusiType();
                        reply.writeNoException();
                        reply.writeString(_result5);
                        return true;
                    case 12:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // Reads the url before the int, matching the write order in
                        // Proxy.doUpdateVisitedHistory; swapping them would misread both values.
                        doUpdateVisitedHistory(data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        stopLoading();
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        clearView();
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        onResume();
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        onPause();
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // Ints in cases 17, 18 and 24 go to the method as received, with no range
                        // check here.
                        setLayerType(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 18:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        addJavascriptInterface(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 19:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        String _result6 = getUserAgentString();
                        reply.writeNoException();
                        reply.writeString(_result6);
                        return true;
                    case 20:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        setUserAgentString(data.readString());
                        reply.writeNoException();
                        return true;
                    case 21:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // The binder read here came from writeStrongBinder in
                        // Proxy.setLoadListener and is wrapped back into a listener before the
                        // call.
                        setLoadListener(IWebViewLoadListenerAIDL.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 22:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // Written with writeLong so that Proxy.getRemoteId can read all 64 bits.
                        long _result7 = getRemoteId();
                        reply.writeNoException();
                        reply.writeLong(_result7);
                        return true;
                    case 23:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        setRemoteId(data.readLong());
                        reply.writeNoException();
                        return true;
                    case 24:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        setBackgroundColor(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 25:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // Example: shouldDispatchMessage returning true writes 1, and Proxy's
                        // readInt() != 0 turns that back into true.
                        boolean _result8 = shouldDispatchMessage(data.readString());
                        reply.writeNoException();
                        reply.writeInt(_result8 ? 1 : 0);
                        return true;
                    case 26:
                        data.enforceInterface("com.duowan.hybrid.webview.IHYWebViewAIDL");
                        // Last case; any code above 26 falls through to default.
                        onReceivedTitle(data.readString());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 26 go to Binder.onTransact.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The descriptor query gets only the descriptor string, with no token check and no
                // exception header.
                reply.writeString("com.duowan.hybrid.webview.IHYWebViewAIDL");
                return true;
            }
        }

        /**
         * Stub repeats every interface method as abstract, in alphabetical order. That order has
         * no link to the transaction codes; for example, code 1 is loadUrl, not
         * addJavascriptInterface.
         */
        public abstract void addJavascriptInterface(int interfaceType) throws RemoteException;

        public abstract void clearHistory() throws RemoteException;

        public abstract void clearView() throws RemoteException;

        public abstract void destroy() throws RemoteException;

        /**
         * isReload is true whenever the sender wrote a nonzero int.
         */
        public abstract void doUpdateVisitedHistory(String url, boolean isReload) throws RemoteException;

        public abstract void evaluateJavascript(String script) throws RemoteException;

        public abstract String getBusiType() throws RemoteException;

        public abstract String getOriginalUrl() throws RemoteException;

        public abstract long getRemoteId() throws RemoteException;

        public abstract String getUserAgentString() throws RemoteException;

        public abstract boolean isDebuggable() throws RemoteException;

        public abstract boolean isJsAlertEnabled(String url) throws RemoteException;

        public abstract void loadUrl(String url) throws RemoteException;

        public abstract void onPause() throws RemoteException;

        public abstract void onReceivedPerformanceData(String type, String performanceData) throws RemoteException;

        public abstract void onReceivedTitle(String title) throws RemoteException;

        public abstract void onResume() throws RemoteException;

        public abstract boolean redboxEnabled() throws RemoteException;

        public abstract void refresh() throws RemoteException;

        public abstract void setBackgroundColor(int color) throws RemoteException;

        public abstract void setLayerType(int layerType) throws RemoteException;

        /**
         * Receives whatever IWebViewLoadListenerAIDL.Stub.asInterface made of the incoming binder
         * in case 21.
         */
        public abstract void setLoadListener(IWebViewLoadListenerAIDL listener) throws RemoteException;

        public abstract void setRemoteId(long remoteId) throws RemoteException;

        public abstract void setUserAgentString(String userAgent) throws RemoteException;

        public abstract boolean shouldDispatchMessage(String message) throws RemoteException;

        public abstract void stopLoading() throws RemoteException;
    }

    // The calls a holder of the interface makes (the Stub answers them, the Proxy sends them).
    void addJavascriptInterface(int interfaceType) throws RemoteException;
    /**
     * A holder uses these calls the same way whether asInterface gave it the Stub or a Proxy. With
     * the Stub a call runs directly; with a Proxy it goes through a Parcel under its code.
     */
    void clearHistory() throws RemoteException;
    void clearView() throws RemoteException;
    void destroy() throws RemoteException;
    void doUpdateVisitedHistory(String url, boolean isReload) throws RemoteException;
    void evaluateJavascript(String script) throws RemoteException;
    String getBusiType() throws RemoteException;
    String getOriginalUrl() throws RemoteException;
    long getRemoteId() throws RemoteException;
    String getUserAgentString() throws RemoteException;
    boolean isDebuggable() throws RemoteException;
    boolean isJsAlertEnabled(String url) throws RemoteException;
    void loadUrl(String url) throws RemoteException;
    void onPause() throws RemoteException;
    void onReceivedPerformanceData(String type, String performanceData) throws RemoteException;
    void onReceivedTitle(String title) throws RemoteException;
    void onResume() throws RemoteException;
    boolean redboxEnabled() throws RemoteException;
    void refresh() throws RemoteException;
    void setBackgroundColor(int color) throws RemoteException;
    void setLayerType(int layerType) throws RemoteException;
    void setLoadListener(IWebViewLoadListenerAIDL listener) throws RemoteException;
    void setRemoteId(long remoteId) throws RemoteException;
    void setUserAgentString(String userAgent) throws RemoteException;
    boolean shouldDispatchMessage(String message) throws RemoteException;
    void stopLoading() throws RemoteException;
}
