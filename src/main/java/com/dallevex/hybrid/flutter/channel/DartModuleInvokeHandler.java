/*
 * Turns calls on a Java DartModule interface into messages on a Flutter MethodChannel. It serves
 * as the InvocationHandler of a dynamic proxy. Each call is packed into a map holding the
 * interface's simple name, the method name and the argument list, then sent as
 * "invokeFlutterModule". The method returns null at once without waiting for Dart, and any reply
 * goes to the shared result handler from HYFlutter.
 */
package com.dallevex.hybrid.flutter.channel;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.DartModule;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DartModuleInvokeHandler implements InvocationHandler {

    public static final String TAG = "DartModuleInvokeHandler";

    public MethodChannel mMethodChannel;
    public Class<? extends DartModule> mDartInterface;
    public String mModuleName;

    public DartModuleInvokeHandler(Class<? extends DartModule> dartInterface, MethodChannel channel) {
        this.mDartInterface = dartInterface;
        this.mMethodChannel = channel;
    }

    /**
     * Computes the simple name once and caches it, so an interface Foo in any package is addressed
     * as module "Foo" on the Dart side.
     */
    private String getModuleName() {
        if (mModuleName == null) {
            mModuleName = mDartInterface.getSimpleName();
        }
        return mModuleName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (mMethodChannel == null) {
            throw new IllegalStateException("method channel is null");
        }
        // forward the interface call to the Dart side as module/method/arguments
        Map<String, Object> arguments = new HashMap<>();
        String methodName = method.getName();
        arguments.put("module", getModuleName());
        arguments.put("method", methodName);
        // A method with no parameters receives args as null, so the "arguments" key is left out
        // rather than sent as an empty list.
        if (args != null) {
            arguments.put("arguments", Arrays.asList(args));
        }
        HYFLog.debug(TAG, "invokeDartModule %s#%s", getModuleName(), methodName);
        mMethodChannel.invokeMethod("invokeFlutterModule", arguments, HYFlutter.getResultHandler());
        return null;
    }

}
