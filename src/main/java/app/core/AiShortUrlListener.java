/*
 * Binder IPC callback that carries one short-URL string between processes. asInterface returns the
 * in-process object when the descriptor lookup finds one, and otherwise wraps the binder in
 * Proxy2. Proxy2 sends the string under transaction code 1. On the receiving side, Stub.onTransact
 * unpacks it and calls onShortUrlCreated on the implementation. Both sides must use the same
 * descriptor string and code.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 短链创建结果回调接口
 */
public interface AiShortUrlListener extends IInterface {
    abstract class Stub extends Binder implements AiShortUrlListener {
        public Stub() {
            this.attachInterface(this, "com.hpplay.sdk.source.AICreateShortUrlListener");
        }

        public static AiShortUrlListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface only succeeds when the binder lives in this process, so
                // same-process callers skip parceling entirely.
                IInterface iin = obj.queryLocalInterface("com.hpplay.sdk.source.AICreateShortUrlListener");
                return iin != null && iin instanceof AiShortUrlListener ? (AiShortUrlListener) iin : new AiShortUrlListener.Stub.Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Rejects parcels whose interface token differs from the one Proxy2 writes,
                    // throwing SecurityException before anything is read.
                    data.enforceInterface("com.hpplay.sdk.source.AICreateShortUrlListener");
                    String _arg0 = data.readString();
                    this.onShortUrlCreated(_arg0);
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query by writing the descriptor string; no interface token
                // is read for this code.
                case 1598968902:
                    reply.writeString("com.hpplay.sdk.source.AICreateShortUrlListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements AiShortUrlListener {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onShortUrlCreated(String shortUrl) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.hpplay.sdk.source.AICreateShortUrlListener");
                    _data.writeString(shortUrl);
                    // Flags 0 makes this a blocking two-way call, so readException can rethrow any
                    // exception the remote side reported.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    void onShortUrlCreated(String shortUrl) throws RemoteException;
}
