/*
 * Declares a Binder interface with one call that asks whether a URL from a given remote web view
 * should be intercepted. Stub reads the web view binder and URL from the parcel, calls the
 * abstract shouldInterceptURL that a subclass implements, and writes the boolean answer back.
 */
package com.duowan.live.hybrid.webview;

public interface KiwiWebInterceptorAIDL extends android.os.IInterface {

    public static abstract class Stub extends android.os.Binder implements com.duowan.live.hybrid.webview.KiwiWebInterceptorAIDL {
        private static final java.lang.String DESCRIPTOR = "com.duowan.live.hybrid.webview.KiwiWebInterceptorAIDL";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_shouldInterceptURL: {
                    data.enforceInterface(DESCRIPTOR);
                    com.duowan.hybrid.webview.IHYWebViewAIDL _arg0;
                    // The web view arrives as a strong binder and is wrapped as an IHYWebViewAIDL,
                    // so the implementation can call it back across processes.
                    _arg0 = com.duowan.hybrid.webview.IHYWebViewAIDL.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.shouldInterceptURL(_arg0, _arg1);
                    reply.writeNoException();
                    // The boolean is sent as an int, 1 or 0, after the success header; the caller
                    // must read the header first and then this int.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract boolean shouldInterceptURL(com.duowan.hybrid.webview.IHYWebViewAIDL webView, java.lang.String url) throws android.os.RemoteException;

        /**
         * The code is the first offset from FIRST_CALL_TRANSACTION, and the caller must send this
         * same value.
         */
        static final int TRANSACTION_shouldInterceptURL = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public boolean shouldInterceptURL(com.duowan.hybrid.webview.IHYWebViewAIDL webView, java.lang.String url) throws android.os.RemoteException;
}
