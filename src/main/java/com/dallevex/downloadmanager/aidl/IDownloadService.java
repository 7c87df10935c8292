package com.dallevex.downloadmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Queries answered by the download service process (the form AIDL generates).
 */
public interface IDownloadService extends IInterface {

    float getGlobalSpeed() throws RemoteException;

    long[] getTaskProgress(String url) throws RemoteException;

    boolean isTaskExist(String url) throws RemoteException;

    boolean isTaskRunning(String url) throws RemoteException;

    boolean logCurrentTasks() throws RemoteException;

    /**
     * Answers every query with a neutral value; used while no service is bound.
     */
    class DefaultImpl implements IDownloadService {
        @Override
        public float getGlobalSpeed() {
            return 0;
        }

        @Override
        public long[] getTaskProgress(String url) {
            return null;
        }

        @Override
        public boolean isTaskExist(String url) {
            return false;
        }

        @Override
        public boolean isTaskRunning(String url) {
            return false;
        }

        @Override
        public boolean logCurrentTasks() {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IDownloadService {
        private static final String DESCRIPTOR = "com.dallevex.downloadmanager.aidl.IDownloadService";
        static final int TRANSACTION_getGlobalSpeed = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getTaskProgress = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isTaskExist = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isTaskRunning = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_logCurrentTasks = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDownloadService) {
                return (IDownloadService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= TRANSACTION_getGlobalSpeed && code <= TRANSACTION_logCurrentTasks) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getGlobalSpeed:
                    float speed = getGlobalSpeed();
                    reply.writeNoException();
                    reply.writeFloat(speed);
                    return true;
                case TRANSACTION_getTaskProgress:
                    long[] progress = getTaskProgress(data.readString());
                    reply.writeNoException();
                    reply.writeLongArray(progress);
                    return true;
                case TRANSACTION_isTaskExist:
                    boolean exist = isTaskExist(data.readString());
                    reply.writeNoException();
                    reply.writeInt(exist ? 1 : 0);
                    return true;
                case TRANSACTION_isTaskRunning:
                    boolean running = isTaskRunning(data.readString());
                    reply.writeNoException();
                    reply.writeInt(running ? 1 : 0);
                    return true;
                case TRANSACTION_logCurrentTasks:
                    boolean logged = logCurrentTasks();
                    reply.writeNoException();
                    reply.writeInt(logged ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Sends one call with an optional string argument and returns the reply, still to be
             * read and recycled by the caller.
             */
            private Parcel call(int code, String url, boolean hasArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hasArg) {
                        data.writeString(url);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public float getGlobalSpeed() throws RemoteException {
                Parcel reply = call(TRANSACTION_getGlobalSpeed, null, false);
                try {
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public long[] getTaskProgress(String url) throws RemoteException {
                Parcel reply = call(TRANSACTION_getTaskProgress, url, true);
                try {
                    return reply.createLongArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isTaskExist(String url) throws RemoteException {
                return readBoolean(call(TRANSACTION_isTaskExist, url, true));
            }

            @Override
            public boolean isTaskRunning(String url) throws RemoteException {
                return readBoolean(call(TRANSACTION_isTaskRunning, url, true));
            }

            @Override
            public boolean logCurrentTasks() throws RemoteException {
                return readBoolean(call(TRANSACTION_logCurrentTasks, null, false));
            }

            private static boolean readBoolean(Parcel reply) {
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
