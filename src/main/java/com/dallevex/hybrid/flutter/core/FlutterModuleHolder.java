/*
 * Wraps one native module for reflective dispatch. The constructor calls the module's onCreate and
 * indexes its FlutterMethod-annotated methods by name. invoke looks a method up by name and calls
 * it with the channel arguments, followed by a FlutterResult that wraps the channel result.
 * Annotated methods must therefore take the call's arguments in order, with a FlutterResult last.
 */
package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.HYFLog;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlutterModuleHolder {

    public Map<String, Method> mMethods = new HashMap<>();
    public BaseFlutterNativeModule mModule;
    public String mName;

    public FlutterModuleHolder(final BaseFlutterNativeModule module) {
        mName = module.getName();
        mModule = module;
        module.onCreate();
        // getDeclaredMethods covers only the concrete class, so annotated methods inherited from a
        // superclass are not registered.
        Method[] methods = module.getClass().getDeclaredMethods();
        for (Method method : methods) {
            FlutterMethod flutterMethod = method.getAnnotation(FlutterMethod.class);
            if (flutterMethod != null) {
                String name = method.getName();
                // For overloads sharing a name, the duplicate is logged and the method seen later
                // in reflection order replaces the earlier one.
                if (mMethods.containsKey(name)) {
                    HYFLog.error(getName(), "%s is duplicate", name);
                }
                mMethods.put(name, method);
            }
        }
    }

    public void destroy() {
        if (mModule != null) {
            mModule.onDestroy();
        }
    }

    public String getName() {
        return mName;
    }

    public BaseFlutterNativeModule getModule() {
        return mModule;
    }

    public void invoke(String methodName, final ArrayList args, final MethodChannel.Result result) throws Throwable {
        Object[] params = buildArguments(args, result);
        // A name that was never registered yields null here, so the next line throws a
        // NullPointerException to the caller.
        Method method = mMethods.get(methodName);
        method.invoke(getModule(), params);
    }

    private Object[] buildArguments(final ArrayList args, final MethodChannel.Result result) {
        if (args == null || args.size() == 0) {
            return new Object[]{
                    new FlutterResult(result)
            };
        }

        Object[] objects = args.toArray();
        if (objects == null) {
            return new Object[]{
                    new FlutterResult(result)
            };
        }
        // Example: args [a, b] become [a, b, FlutterResult], an array of length 3.
        Object[] targets = new Object[objects.length + 1];
        System.arraycopy(objects, 0, targets, 0, objects.length);
        targets[objects.length] = new FlutterResult(result);
        return targets;
    }

}
