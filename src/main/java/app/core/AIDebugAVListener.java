/*
 * Defines a Binder interface that carries audio and video frames between processes, each frame
 * being a timestamp, three ints and a byte array. Stub is the receiving side: a concrete subclass
 * implements the two callbacks, and onTransact unpacks each incoming Parcel into one of those
 * calls. Proxy2 is the sending side: it packs the same values into a Parcel and transacts them to
 * the remote binder. Both sides must agree on the descriptor string, the transaction codes 1 and
 * 2, and the order of the fields.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AIDebugAVListener extends IInterface {

    void onAudioFrame(long time, int first, int second, int third, byte[] frame) throws RemoteException;

    void onVideoFrame(long time, int first, int second, int third, byte[] frame) throws RemoteException;

    public static abstract class Stub extends Binder implements AIDebugAVListener {
        /**
         * Proxy2 writes this as the interface token and onTransact checks it with
         * enforceInterface, so changing it on one side only makes every call fail that check.
         */
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AIDebugAVListener";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static AIDebugAVListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A matching local interface means the binder lives in this process and is returned as
            // is; otherwise every call is wrapped in a Proxy2 that marshals through transact.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof AIDebugAVListener)) {
                return new Proxy2(binder);
            }
            return (AIDebugAVListener) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the reads happen in the order Proxy2
                // wrote them: the long, three ints, then the byte array.
                onAudioFrame(data.readLong(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                onVideoFrame(data.readLong(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy2 implements AIDebugAVListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // app.core.AIDebugAVListener
            public void onAudioFrame(long time, int first, int second, int third, byte[] frame) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(time);
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeInt(third);
                    data.writeByteArray(frame);
                    // Flag 0 makes the call wait for the reply, and readException then rethrows
                    // any exception the remote side reported.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels come from the shared pool, so they are recycled in finally even
                    // when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.core.AIDebugAVListener
            public void onVideoFrame(long time, int first, int second, int third, byte[] frame) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(time);
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeInt(third);
                    data.writeByteArray(frame);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
