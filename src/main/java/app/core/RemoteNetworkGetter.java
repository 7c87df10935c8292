/*
 * Android Binder interface with one cross-process call, get(int), which returns a RemoteCallback.
 * Stub is the service side: asInterface returns the object itself when it lives in the same
 * process, and otherwise wraps the binder in Proxy. Proxy writes the descriptor token and the int
 * under transaction code 1. onTransact checks that token, reads the int, calls get and writes back
 * the callback's binder. Both sides must agree on the descriptor string, the code and the order of
 * values in the parcel.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface  RemoteNetworkGetter extends IInterface
{
  public static abstract class Stub extends Binder implements RemoteNetworkGetter
  {
    public Stub()
    {
      // Registers this object under the descriptor, so queryLocalInterface finds it for in-process
      // callers.
      attachInterface(this, "anetwork.channel.aidl.IRemoteNetworkGetter");
    }
    
    public static RemoteNetworkGetter asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("anetwork.channel.aidl.IRemoteNetworkGetter");
      // No local object under this descriptor means the binder belongs to another process, so
      // calls go through a Proxy.
      if ((localIInterface == null) || (!(localIInterface instanceof RemoteNetworkGetter))) {
        return new Stub.Proxy(paramIBinder);
      }
      return (RemoteNetworkGetter)localIInterface;
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      // IBinder.INTERFACE_TRANSACTION: replies with the descriptor so the caller can learn the
      // interface name.
      case 1598968902: 
        paramParcel2.writeString("anetwork.channel.aidl.IRemoteNetworkGetter");
        return true;
      case 1: 
        // A parcel without the matching interface token is rejected before anything is read.
        paramParcel1.enforceInterface("anetwork.channel.aidl.IRemoteNetworkGetter");
        RemoteCallback localRemoteCallback = get(paramParcel1.readInt());
        // The no-exception header must come before the result, because Proxy calls readException
        // before it reads the binder.
        paramParcel2.writeNoException();
        IBinder localIBinder;
        // A null callback is sent as a null binder.
        if (localRemoteCallback != null) {
          localIBinder = localRemoteCallback.asBinder();
        } else {
          localIBinder = null;
        }
        paramParcel2.writeStrongBinder(localIBinder);
        return true;
      }
    }
    
    public abstract RemoteCallback get(int paramInt) throws RemoteException;
    
    public static class Proxy implements RemoteNetworkGetter
    {
      public IBinder remote;
      
      public Proxy(IBinder paramIBinder)
      {
        remote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return remote;
      }
      
      public RemoteCallback get(int paramInt)
        throws RemoteException
      {
        // Both parcels come from the shared pool and are recycled in finally, even when transact
        // or readException throws.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("anetwork.channel.aidl.IRemoteNetworkGetter");
          localParcel1.writeInt(paramInt);
          // Flags 0 make this a blocking call that waits for the reply parcel.
          remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          RemoteCallback localRemoteCallback = RemoteCallback.Stub.asInterface(localParcel2.readStrongBinder());
          return localRemoteCallback;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
