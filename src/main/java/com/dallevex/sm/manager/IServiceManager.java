/*
 * Defines the cross-process contract for the service registry as a hand-written binder interface.
 * Stub is the receiving side: it unpacks each call in onTransact and invokes the implementation.
 * Proxy2 is the calling side: it packs the arguments into a Parcel and transacts on the remote
 * binder. Both sides use the same descriptor string and the same TRANSACTION_ codes at the bottom,
 * so any change to argument order or codes must be made in Stub, Proxy2 and the table together.
 * asInterface returns the Stub itself for a binder in the same process and a Proxy2 for any other
 * binder.
 */
package com.dallevex.sm.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dallevex.sm.model.HBinderInfo;

/**
 * Declares the four calls available through an asInterface result; the unregister calls and
 * registerMessenger exist only on Stub and Proxy2, so code holding a plain IServiceManager
 * reference needs a cast to reach them.
 */
public interface IServiceManager extends IInterface {
    void registerService(String cls, String processName, IBinder service) throws RemoteException;

    HBinderInfo getBinderInfoByServiceName(String serviceName) throws RemoteException;

    void registerHPService(String serviceName, String processName, IBinder binder) throws RemoteException;

    HBinderInfo getHPBinderInfoByProcessName(String processName) throws RemoteException;

    abstract class Stub extends Binder implements IServiceManager {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns the
            // object itself and asInterface can skip the proxy within the same process.
            attachInterface(this, "com.dallevex.sm.manager.IServiceManager");
        }

        public static IServiceManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only for a binder living in this
            // process; for a remote binder it returns null and the call falls through to a new
            // proxy.
            IInterface iin = obj.queryLocalInterface("com.dallevex.sm.manager.IServiceManager");
            if (((iin != null) && (iin instanceof IServiceManager))) {
                return ((IServiceManager) iin);
            }
            return new IServiceManager.Stub.Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public abstract void registerMessenger(int pid, IBinder messenger) throws RemoteException;

        public abstract void unregisterHPService(String processName) throws RemoteException;

        public abstract void unregisterService(String serviceName) throws RemoteException;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query with the same string that attachInterface
                // used.
                case Stub.INTERFACE_TRANSACTION: {
                    reply.writeString("com.dallevex.sm.manager.IServiceManager");
                    return true;
                }
                case Stub.TRANSACTION_registerService: {
                    // Checks the interface token that Proxy2 writes first; a call carrying a
                    // different descriptor throws SecurityException instead of reaching the
                    // implementation.
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");

                    // Read order must match the write order in Proxy2.registerService:
                    // serviceName, processName, then binder.
                    String serviceName = data.readString();
                    String processName = data.readString();
                    IBinder binder = data.readStrongBinder();

                    this.registerService(serviceName, processName, binder);
                    // Written only after the implementation returns normally, so the readException
                    // call in Proxy2 finds no error.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getBinderInfoByServiceName: {
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");
                    String serviceName = data.readString();
                    HBinderInfo hBinderInfo = this.getBinderInfoByServiceName(serviceName);

                    reply.writeNoException();
                    // A 1 or 0 flag precedes the payload so the caller can tell a missing entry
                    // apart. For a found entry the reply holds the no-exception header, then 1,
                    // then the HBinderInfo fields; for a missing entry it holds the header and 0.
                    if (hBinderInfo != null) {
                        reply.writeInt(1);
                        hBinderInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getHPBinderInfoByProcessName: {
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");
                    String processName = data.readString();
                    HBinderInfo hBinderInfo = this.getHPBinderInfoByProcessName(processName);

                    reply.writeNoException();
                    if (hBinderInfo != null) {
                        reply.writeInt(1);
                        hBinderInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterService: {
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");
                    String serviceName = data.readString();
                    this.unregisterService(serviceName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerHPService: {
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");
                    String serviceName = data.readString();
                    String processName = data.readString();
                    IBinder binder = data.readStrongBinder();

                    this.registerHPService(serviceName, processName, binder);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterHPService: {
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");
                    String processName = data.readString();
                    this.unregisterHPService(processName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerMessenger: {
                    data.enforceInterface("com.dallevex.sm.manager.IServiceManager");
                    // The pid is read before the binder, matching the write order in
                    // Proxy2.registerMessenger.
                    int pid = data.readInt();
                    IBinder binder = data.readStrongBinder();

                    this.registerMessenger(pid, binder);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to the default Binder handling, which returns false for
            // codes it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements IServiceManager {
            /**
             * The remote end of every call; asBinder returns it so the proxy can be passed on to
             * other calls.
             */
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerService(String serviceName, String processName, IBinder binder)
                    throws RemoteException {
                // Parcels come from a shared pool, so both are recycled in finally even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeString(serviceName);
                    _data.writeString(processName);
                    _data.writeStrongBinder(binder);
                    // Flags 0 makes this a synchronous call that blocks until the remote
                    // onTransact has finished filling _reply.
                    mRemote.transact(Stub.TRANSACTION_registerService,
                            _data, _reply, 0);
                    // Rethrows locally any exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void unregisterService(String conn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeString(conn);
                    mRemote.transact(Stub.TRANSACTION_unregisterService,
                            _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public HBinderInfo getBinderInfoByServiceName(String serviceName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                HBinderInfo _result = null;
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeString(serviceName);
                    mRemote.transact(Stub.TRANSACTION_getBinderInfoByServiceName, _data, _reply, 0);
                    _reply.readException();
                    // Reads the presence flag written by Stub; 0 means no entry, so null is
                    // returned without reading the rest of the reply.
                    if ((0 != _reply.readInt())) {
                        // CREATOR reads the fields in the order that HBinderInfo.writeToParcel
                        // wrote them on the Stub side.
                        _result = HBinderInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public HBinderInfo getHPBinderInfoByProcessName(String processName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                HBinderInfo _result = null;
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeString(processName);
                    mRemote.transact(Stub.TRANSACTION_getHPBinderInfoByProcessName, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = HBinderInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerHPService(String serviceName, String processName, IBinder binder)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeString(serviceName);
                    _data.writeString(processName);
                    // A null binder is written as null and read back as null by Stub, and the
                    // HServiceManager implementation then ignores it.
                    _data.writeStrongBinder(binder);
                    mRemote.transact(Stub.TRANSACTION_registerHPService,
                            _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void unregisterHPService(String processName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeString(processName);
                    mRemote.transact(Stub.TRANSACTION_unregisterHPService,
                            _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void registerMessenger(int pid, IBinder messenger) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.sm.manager.IServiceManager");
                    _data.writeInt(pid);
                    // The binder follows the pid, matching the order that Stub reads them in.
                    _data.writeStrongBinder(messenger);
                    mRemote.transact(Stub.TRANSACTION_registerMessenger,
                            _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Codes are counted from FIRST_CALL_TRANSACTION, the first code for user-defined calls, and
     * each must stay unique. For example, registerService is FIRST_CALL_TRANSACTION + 4, which is
     * both the value Proxy2 sends and the case Stub switches on.
     */
    static final int TRANSACTION_getBinderInfoByServiceName = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_getHPBinderInfoByProcessName = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_registerMessenger = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_registerHPService = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_registerService = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_unregisterService = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_unregisterHPService = IBinder.FIRST_CALL_TRANSACTION + 6;
}
