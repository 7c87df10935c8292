package com.dallevex.downloadmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dallevex.downloadmanager.NewDownloadInfo;

/**
 * The caller's download delay manager as seen from the download service process (the form AIDL
 * generates).
 */
public interface IDownloadDelayManagerAIDL extends IInterface {

    long getDownloadDelayMs(NewDownloadInfo downloadInfo) throws RemoteException;

    /**
     * Never delays; used when the caller passed no delay manager.
     */
    class DefaultImpl implements IDownloadDelayManagerAIDL {
        @Override
        public long getDownloadDelayMs(NewDownloadInfo downloadInfo) {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IDownloadDelayManagerAIDL {
        private static final String DESCRIPTOR = "com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL";
        static final int TRANSACTION_getDownloadDelayMs = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadDelayManagerAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDownloadDelayManagerAIDL) {
                return (IDownloadDelayManagerAIDL) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getDownloadDelayMs:
                    data.enforceInterface(DESCRIPTOR);
                    NewDownloadInfo info = data.readInt() != 0 ? NewDownloadInfo.CREATOR.createFromParcel(data) : null;
                    long delayMs = getDownloadDelayMs(info);
                    reply.writeNoException();
                    reply.writeLong(delayMs);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadDelayManagerAIDL {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public long getDownloadDelayMs(NewDownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_getDownloadDelayMs, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
