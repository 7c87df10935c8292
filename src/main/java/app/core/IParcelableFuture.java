/*
 * Binder IPC contract for a future that yields a NetworkResponse across process boundaries. Stub
 * runs on the serving side: it decodes transaction codes in onTransact and calls the local
 * implementation. Proxy runs on the client side: it writes each call into a Parcel, sends it
 * through the remote IBinder and reads the reply. Both sides must agree on the descriptor string
 * and on the codes: 1 cancel, 2 isCancelled, 3 isDone, 4 get. Booleans travel as ints (1 or 0),
 * and a response is preceded by a presence flag.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;

public interface IParcelableFuture extends IInterface {
    boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;

    NetworkResponse get(long timeoutInMills) throws RemoteException;

    boolean isCancelled() throws RemoteException;

    boolean isDone() throws RemoteException;

    public abstract static class Stub extends Binder implements IParcelableFuture {

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // hand back this instance directly when caller and service share a process.
            this.attachInterface(this, "anetwork.channel.aidl.ParcelableFuture");
        }

        public static IParcelableFuture asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.ParcelableFuture");
                // A local match skips marshalling entirely; any other binder is wrapped in a
                // Proxy, so each call becomes a transaction.
                return iin != null && iin instanceof IParcelableFuture ? (IParcelableFuture) iin : new IParcelableFuture.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case first checks the token the Proxy wrote, and enforceInterface throws before the
         * method runs if it differs. writeNoException must come before the result because the
         * Proxy calls readException before reading any value.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    result = this.cancel(0 != data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    result = this.isCancelled();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    result = this.isDone();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    // The reply holds a 1 or 0 flag and then, only for 1, the parcelled response;
                    // the Proxy reads the flag to decide whether to call CREATOR, so a null result
                    // costs one int.
                    NetworkResponse response = this.get(data.readLong());
                    reply.writeNoException();
                    if (response != null) {
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // This is the code of IBinder.INTERFACE_TRANSACTION, which answers a descriptor
                // query with no interface token in the request.
                case 1598968902:
                    reply.writeString("anetwork.channel.aidl.ParcelableFuture");
                    return true;
                default:
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IParcelableFuture {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableFuture");
                    _data.writeInt(mayInterruptIfRunning ? 1 : 0);
                    this.remote.transact(1, _data, _reply, 0);
                    // If the remote side wrote an exception instead of writeNoException,
                    // readException rethrows it here and the result is never read.
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public NetworkResponse get(long timeoutInMills) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                NetworkResponse result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableFuture");
                    _data.writeLong(timeoutInMills);
                    // Flag 0 makes this a blocking call, so the caller waits for the remote get to
                    // return for up to the timeout it chose.
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        result = NetworkResponse.CREATOR.createFromParcel(_reply);
                        // Returning from inside try still runs the finally block, so the parcels
                        // are recycled only after the response is read out of them.
                        return result;
                    }

                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public boolean isCancelled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableFuture");
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public boolean isDone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableFuture");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }
        }
    }
}
