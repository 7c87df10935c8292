/*
 * Declares a Binder callback that delivers one discovery result, an int code plus a list of
 * LelinkServiceInfo, across processes. Stub is the receiving side: onTransact unpacks transaction
 * 1 and hands the values to the subclass's onResult. Proxy2 is the sending side: it writes the
 * same values in the same order and calls transact on the remote binder. asInterface chooses
 * between them, so callers in the same process skip marshalling. Both sides must agree on the
 * descriptor string and on the field order, int first and then the typed list.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * 服务发现的回调
 */
public interface LelinkBrowseListener extends IInterface {
    void onResult(int errorCode, List<LelinkServiceInfo> infos) throws RemoteException;

    abstract class Stub extends Binder implements LelinkBrowseListener {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // can return it directly instead of wrapping it in a Proxy2.
            this.attachInterface(this, "com.hpplay.sdk.source.AIBrowseResultListener");
        }

        public static LelinkBrowseListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.hpplay.sdk.source.AIBrowseResultListener");
                // A local object found under the descriptor is used as is, so onResult runs as a
                // plain method call; any other binder is wrapped in Proxy2 and every call goes
                // through Parcels.
                return (LelinkBrowseListener) (localInterface != null && localInterface instanceof LelinkBrowseListener ? (LelinkBrowseListener) localInterface : new Proxy2(binder));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1598968902:
                    // For this code the stub writes only the descriptor string to the reply and
                    // checks no interface token.
                    reply.writeString("com.hpplay.sdk.source.AIBrowseResultListener");
                    return true;
                case 1: {
                    // Fails unless the sender wrote the same descriptor with writeInterfaceToken,
                    // as Proxy2 does; the reads that follow must keep the order of Proxy2's
                    // writes.
                    data.enforceInterface("com.hpplay.sdk.source.AIBrowseResultListener");
                    int result = data.readInt();
                    List<LelinkServiceInfo> services = data.createTypedArrayList(LelinkServiceInfo.CREATOR);
                    this.onResult(result, services);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Any code other than the two handled here goes to the Binder default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public abstract void onResult(int errorCode, List<LelinkServiceInfo> infos);

        public static class Proxy2 implements LelinkBrowseListener {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int result, List<LelinkServiceInfo> services) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel out = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken("com.hpplay.sdk.source.AIBrowseResultListener");
                    parcel.writeInt(result);
                    parcel.writeTypedList(services);
                    // Flags 0 makes this a synchronous call, so readException runs only after the
                    // receiving Stub has replied.
                    remote.transact(1, parcel, out, 0);
                    out.readException();
                } finally {
                    out.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
