/*
 * Binder interface through which the service manager calls each messenger. Stub unpacks incoming
 * parcels by transaction code and calls the matching abstract method, while Proxy2 packs the same
 * calls on the caller's side. The interface type declares only registerServiceManager, so the two
 * unregister calls are reachable only through the Stub and Proxy2 types. Every proxy call is
 * one-way: no reply parcel is passed, the caller does not wait, and exceptions thrown by the
 * receiver do not reach it.
 */
package com.dallevex.sm.messenger;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IServiceMessenger extends android.os.IInterface {
    public void registerServiceManager(IBinder serviceManagerBinder) throws RemoteException;

    abstract class Stub extends Binder implements IServiceMessenger {
        /**
         * Interface token written by each proxy call and checked on receipt; both ends must use
         * the same string, and it is also the reply to INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.dallevex.sm.messenger.IServiceMessenger";

        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface finds it within
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process yields the local object, so calls become direct method calls
         * with no parcel; any other binder is wrapped in Proxy2, and null gives null.
         */
        public static IServiceMessenger asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IServiceMessenger))) {
                return ((IServiceMessenger) iin);
            }
            return new Proxy2(obj);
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

                case TRANSACTION_registerServiceManager: {
                    // Rejects a parcel whose leading token is not DESCRIPTOR; the reads that
                    // follow must match the order the proxy wrote.
                    data.enforceInterface(DESCRIPTOR);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    this.registerServiceManager(_arg0);
                    // Returns true without writing a reply, which matches the one-way proxy call.
                    return true;
                }

                case TRANSACTION_unregisterRemoteService: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.unregisterRemoteService(_arg0);
                    return true;
                }

                case TRANSACTION_unregisterHPRemoteService: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.unregisterHPRemoteService(_arg0);
                    return true;
                }
            }
            // Codes not handled here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract void registerServiceManager(IBinder binder)
                throws RemoteException;

        public abstract void unregisterRemoteService(String serviceName) throws RemoteException;

        public abstract void unregisterHPRemoteService(String serviceName) throws RemoteException;

        public static class Proxy2 implements IServiceMessenger {
            public IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerServiceManager(IBinder serviceManagerBinder) throws RemoteException {
                // Parcels come from a pool; the finally block returns this one even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(serviceManagerBinder);
                    // With FLAG_ONEWAY and a null reply, the call returns once the data is sent
                    // and does not wait for registerServiceManager to run.
                    mRemote.transact(TRANSACTION_registerServiceManager, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void unregisterRemoteService(String serviceName) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    mRemote.transact(TRANSACTION_unregisterRemoteService, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void unregisterHPRemoteService(String serviceName) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    mRemote.transact(TRANSACTION_unregisterHPRemoteService, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

        }

        /**
         * Codes shared by Stub and Proxy2, counted up from FIRST_CALL_TRANSACTION; both ends must
         * number the calls identically.
         */
        static final int TRANSACTION_registerServiceManager = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterRemoteService = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unregisterHPRemoteService = IBinder.FIRST_CALL_TRANSACTION + 2;
    }
}
