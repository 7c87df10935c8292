/*
 * Binder contract for reading typed dynamic-config values by key, with a caller-supplied default,
 * and for triggering config queries across processes. Stub is the receiving side: onTransact maps
 * each numbered transaction to one interface method, reads its arguments from the request parcel
 * and calls the method. It then writes an exception-free header followed by any result. The
 * argument order read here must match the order in which the calling side writes.
 */
package com.duowan.kiwi.ops;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDynamicConfigAIDL extends IInterface {
    String getString(String key, String defaultValue) throws RemoteException;

    boolean getBoolean(String key, boolean defaultValue) throws RemoteException;

    int getInt(String key, int defaultValue) throws RemoteException;

    float getFloat(String key, float defaultValue) throws RemoteException;

    long getLong(String key, long defaultValue) throws RemoteException;

    void queryDynamicConfigOnlyOnce(String namespace, boolean async) throws RemoteException;

    void delayQueryIfNeed() throws RemoteException;

    abstract class Stub extends Binder implements IDynamicConfigAIDL {
        /**
         * Written by the caller and checked by enforceInterface before each call; it is also the
         * whole reply to a descriptor query.
         */
        private static final String DESCRIPTOR = "com.duowan.kiwi.ops.IDynamicConfigAIDL";

        public Stub() {
            // Registering this object lets a caller in the same process get it back directly
            // instead of going through parcels.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1598968902) {
                boolean _result;
                String _result2;
                switch (code) {
                    // Codes 1 to 7 follow the method order in the interface. For example, code 1
                    // reads the key, then the default, and writes back the string result.
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        _result2 = getString(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeString(_result2);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // Booleans travel as ints: any nonzero value read is true, and the result
                        // is written back as 1 or 0.
                        _result = getBoolean(data.readString(), (data.readInt() != 0));
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        int _intResult = getInt(data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_intResult);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        float _floatResult = getFloat(data.readString(), data.readFloat());
                        reply.writeNoException();
                        reply.writeFloat(_floatResult);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        long _longResult = getLong(data.readString(), data.readLong());
                        reply.writeNoException();
                        reply.writeLong(_longResult);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        // The two void calls, codes 6 and 7, reply with only the exception header.
                        queryDynamicConfigOnlyOnce(data.readString(), (data.readInt() != 0));
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        delayQueryIfNeed();
                        reply.writeNoException();
                        return true;
                }
                // Any code outside 1 to 7 falls back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
            // interface descriptor query
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }
}
