package app.core;

import android.os.IBinder;

/**
 * Turns a binder into the AIDL interface through the generated Stub.asInterface of that interface.
 */
public class AidlHelper {

    @SuppressWarnings("unchecked")
    public static <T> T getAIDL(IBinder binder, String interfaceName, Class<T> interfaceClass) throws Exception {
        Class<?> stub = Class.forName(interfaceClass.getName() + "$Stub", true, interfaceClass.getClassLoader());
        return (T) stub.getMethod("asInterface", IBinder.class).invoke(null, binder);
    }
}
