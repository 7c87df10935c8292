/*
 * Declares a Binder interface with three calls that take a web view id together with URL or API
 * strings, or a remote web view object. Stub is the receiving side: onTransact matches the
 * transaction code, checks the interface token, reads the arguments from the Parcel in a fixed
 * order, calls the abstract method that a subclass implements, and writes a success header into
 * the reply. The codes and the argument order form the wire contract with the caller.
 */
package com.duowan.live.hybrid.webview;

public interface JSInterceptorAIDL extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.duowan.live.hybrid.webview.JSInterceptorAIDL {
        private static final java.lang.String DESCRIPTOR = "com.duowan.live.hybrid.webview.JSInterceptorAIDL";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets a caller in the same process get this object
            // directly from queryLocalInterface, without packing arguments into parcels.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query so a caller can check which interface
                // the binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_intercept: {
                    // enforceInterface throws a SecurityException when the parcel's interface
                    // token is not DESCRIPTOR, so a call meant for a different interface is
                    // rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    // Arguments must be read in the order the caller wrote them, a long and then a
                    // String; a change on one side alone shifts every later read.
                    _arg0 = data.readLong();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.intercept(_arg0, _arg1);
                    // Writes the success header that the caller reads and checks before it reads
                    // any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registIHYWeb: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    com.duowan.hybrid.webview.IHYWebViewAIDL _arg1;
                    // The raw binder is wrapped as an IHYWebViewAIDL, so the implementation can
                    // call back into the web view that registered itself.
                    _arg1 = com.duowan.hybrid.webview.IHYWebViewAIDL.Stub.asInterface(data.readStrongBinder());
                    this.registIHYWeb(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_invoke: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    this.invoke(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder.onTransact, which handles the framework's system codes
            // and returns false for all others.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract void intercept(long id, java.lang.String url) throws android.os.RemoteException;

        @Override
        public abstract void invoke(long webId, java.lang.String srcInterface, java.lang.String api, java.lang.String arg, java.lang.String url) throws android.os.RemoteException;

        @Override
        public abstract void registIHYWeb(long webViewId, com.duowan.hybrid.webview.IHYWebViewAIDL hyWebView) throws android.os.RemoteException;

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION, and the caller must use the same
         * values; renumbering them changes the protocol.
         */
        static final int TRANSACTION_intercept = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registIHYWeb = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_invoke = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void intercept(long id, java.lang.String url) throws android.os.RemoteException;

    public void registIHYWeb(long webViewId, com.duowan.hybrid.webview.IHYWebViewAIDL hyWebView) throws android.os.RemoteException;

    public void invoke(long webId, java.lang.String srcInterface, java.lang.String api, java.lang.String arg, java.lang.String url) throws android.os.RemoteException;
}
