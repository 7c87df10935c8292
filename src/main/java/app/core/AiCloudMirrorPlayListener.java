/*
 * Defines a Binder interface with three playback callbacks (play info, completion, progress) and
 * the code to call them across processes. Stub.asInterface turns an IBinder into the interface. In
 * the same process it returns the Stub subclass itself; otherwise it returns a Proxy2 that packs
 * each call into a Parcel and sends it with a transaction code. On the receiving side,
 * Stub.onTransact unpacks the Parcel and calls the matching abstract method. For each method, the
 * Proxy2 writes and the Stub reads must use the same code, field order and DESCRIPTOR, or
 * arguments land in the wrong parameters.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AiCloudMirrorPlayListener extends IInterface {
    public void onPlayInfo(boolean force, String streamerUid, String aiUid, String streamerDid, String cacheKey, String extendInfo) throws RemoteException;

    public void onPlayComplete() throws RemoteException;

    public void onPlayProgress(long progress, String extendInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements AiCloudMirrorPlayListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AICloudMirrorPlayListener";

        public static AiCloudMirrorPlayListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local object registered under the same descriptor is returned directly, so
            // in-process calls skip Parcel marshalling.
            IInterface findInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (findInterface != null && (findInterface instanceof AiCloudMirrorPlayListener)) {
                return (AiCloudMirrorPlayListener) findInterface;
            }
            return new Proxy2(binder);
        }

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it for
            // same-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One reserved code is answered by writing the descriptor string into the reply
            // instead of calling a method; every other code goes through the switch.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface checks that the caller wrote the same descriptor token
                        // before any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // Arguments are read in the order the proxy wrote them: first the flag as
                        // an int, where any nonzero value means true, then five strings.
                        onPlayInfo(data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        onPlayComplete();
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        onPlayProgress(data.readLong(), data.readString());
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy2 implements AiCloudMirrorPlayListener {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }


            public void onPlayInfo(boolean force, String streamerUid, String aiUid, String streamerDid, String cacheKey, String extendInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The boolean travels as 1 or 0, matching the nonzero test in onTransact.
                    int i = 1;
                    if (!force) {
                        i = 0;
                    }
                    data.writeInt(i);
                    data.writeString(streamerUid);
                    data.writeString(aiUid);
                    data.writeString(streamerDid);
                    data.writeString(cacheKey);
                    data.writeString(extendInfo);
                    // Flag 0 makes a blocking two-way call, and readException then rethrows any
                    // exception the remote side wrote into the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }


            public void onPlayComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            public void onPlayProgress(long progress, String extendInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Progress is written before extendInfo because case 3 reads a long and then a
                    // string.
                    data.writeLong(progress);
                    data.writeString(extendInfo);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
