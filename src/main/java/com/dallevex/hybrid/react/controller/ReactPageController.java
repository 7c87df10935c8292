/*
 * Process-wide registry of page controllers, plus two static helpers for routing. Controllers
 * register and unregister on the singleton and are looked up by identifier with a linear scan.
 * dispatchEvent posts an Event to the default EventBus for any subscriber. invokeCallback uses
 * reflection to find a public method annotated with Callback whose module and func match an
 * Argument, and calls it with the params and promise.
 */
package com.dallevex.hybrid.react.controller;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.core.CollectionUtils;

public class ReactPageController {

    public static final String TAG = "ReactPageController";
    /**
     * register, unregister and the scan in getController all hold this controller's lock, so those
     * three calls never interleave with one another.
     */
    public Set<IController> mControllers = Collections.synchronizedSet(new HashSet<IController>());

    public static void dispatchEvent(String eventName, String identifier, WritableMap params) {
        EventBus.getDefault().post(new Event(eventName, identifier, params));
    }

    public static ReactPageController get() {
        return Holder.INSTANCE;
    }

    /**
     * getMethods covers public methods, including inherited ones. The matched method must accept
     * (ReadableMap, Promise). If the call throws, for example because the signature differs, the
     * error is logged and the search goes on. The first call that succeeds returns true, and false
     * means no annotated method ran. Example: an Argument with module "user" and func "login" runs
     * a method annotated with module "user", func "login".
     */
    public static boolean invokeCallback(Object controller, Argument argument) {
        Method[] methods = controller.getClass().getMethods();
        for (Method m : methods) {
            Callback callback = m.getAnnotation(Callback.class);
            if (callback != null) {
                if (argument.mModuleName.equals(callback.module()) &&
                        argument.mFuncName.equals(callback.func())) {
                    try {
                        m.invoke(controller, argument.mParams, argument.mPromise);
                        return true;
                    } catch (Exception e) {
                        ReactLog.error(TAG, "invokeCallback failed %s", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first controller whose identifier equals the argument, or null when none
     * matches.
     */
    public synchronized IController  getController(String identifier) {
        for (IController controller : mControllers) {
            if (controller.getIdentifier().equals(identifier)) {
                return controller;
            }
        }
        return null;
    }

    public synchronized void register(IController controller) {
        CollectionUtils.add(mControllers, controller);
    }

    public synchronized void unregister(IController controller) {
        CollectionUtils.remove(mControllers, controller);
    }

    /**
     * The nested holder creates INSTANCE when get() first touches it, relying on the JVM's class
     * initialization to do this once.
     */
    public static class Holder {
        public static final ReactPageController INSTANCE = new ReactPageController();
    }

    /**
     * Payload posted by dispatchEvent; its fields are the call's arguments, unchanged.
     */
    public static class Event {

        public String name;
        public String identifier;
        public WritableMap params;

        public Event(String name, String identifier, WritableMap params) {
            this.name = name;
            this.identifier = identifier;
            this.params = params;
        }
    }

    /**
     * Bundles the two lookup keys that invokeCallback compares, plus the two values passed to the
     * matched method.
     */
    public static class Argument {

        public String mModuleName;
        public String mFuncName;
        public ReadableMap mParams;
        public Promise mPromise;

        public Argument(String moduleName, String funcName, ReadableMap params, Promise promise) {
            mModuleName = moduleName;
            mFuncName = funcName;
            mParams = params;
            mPromise = promise;
        }
    }

    /**
     * getIdentifier supplies the key that getController compares against.
     */
    public interface IController {

        String getIdentifier();

        void invoke(Argument argument);
    }
}
