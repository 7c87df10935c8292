/*
 * Receives five calls over Binder as numbered transactions and hands each to an abstract method
 * that a subclass supplies. Stub registers under the interface descriptor, and onTransact checks
 * the caller's token, reads any argument, runs the method and writes a reply that starts with an
 * exception header. getInfo alone sends back data, a string for an int type. close, updateConfig,
 * processUrl and login send back only the header.
 */
package com.duowan.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ActiveJsInterfaceAIDL extends IInterface {
    public static abstract class Stub extends Binder implements ActiveJsInterfaceAIDL {
        /**
         * Registering under the descriptor lets queryLocalInterface with that string return this
         * object within the same process.
         */
        public Stub() {
            attachInterface(this, "com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes 1 to 5 run close, updateConfig, processUrl, login and getInfo. The sender must use
         * the same numbers and argument order, and other codes go to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                // The descriptor query gets just the descriptor string, with no
                                // token check and no exception header.
                                reply.writeString("com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
                                return true;
                            }
                            // enforceInterface throws SecurityException when the token differs,
                            // before the int is read or getInfo runs.
                            data.enforceInterface("com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
                            String _result = getInfo(data.readInt());
                            reply.writeNoException();
                            reply.writeString(_result);
                            return true;
                        } else {
                            data.enforceInterface("com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
                            login();
                            reply.writeNoException();
                            return true;
                        }
                    } else {
                        data.enforceInterface("com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
                        processUrl(data.readString());
                        reply.writeNoException();
                        return true;
                    }
                } else {
                    data.enforceInterface("com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
                    updateConfig(data.readString());
                    reply.writeNoException();
                    return true;
                }
            } else {
                data.enforceInterface("com.duowan.hybrid.webview.ActiveJsInterfaceAIDL");
                close();
                reply.writeNoException();
                return true;
            }
        }

        public abstract void close() throws RemoteException;

        public abstract String getInfo(int infoType) throws RemoteException;

        public abstract void login() throws RemoteException;

        public abstract void processUrl(String url) throws RemoteException;

        public abstract void updateConfig(String config) throws RemoteException;
    }
}
