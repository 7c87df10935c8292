/*
 * Looks up a group-control manager class by name during construction, obtains its singleton
 * through its static getInstance and caches two of its methods. It then forwards JavaScript-bridge
 * and injection calls to that singleton. If the class or a method is missing, the error is logged
 * and whichever fields were not yet assigned stay null. The forwarding methods then do nothing.
 */
package app.core;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射获取GroupControlManager信息
 */
public class ReflectionBridge {

    public static ReflectionBridge instance;

    // com.dallevex.mtp.groupcontrol.settings.GroupControlManager实例；
    public Object manager;

    // GroupControlManager.addJavascriptBridge(Object)；
    public Method addBridgeMethod;

    // GroupControlManager.injectGroupControlJavascript(Object)；
    public Method injectMethod;

    public ReflectionBridge() {
        reflectMethods();
    }

    /**
     * Creates the shared instance on first call, and the reflective lookup runs once for each
     * instance created.
     */
    public static ReflectionBridge getInstance() {
        if (instance == null) {
            instance = new ReflectionBridge();
        }
        return instance;
    }

    public void addJavascriptBridge(final Object javascript) {
        if (manager != null && addBridgeMethod != null) {
            try {
                addBridgeMethod.invoke(manager, javascript);
            } catch (IllegalAccessException | InvocationTargetException e) {
                KLog.error("MtpGroupControlHelper", "groupControlAddJavascriptBridge error: ", e);
            }
        }
    }

    public void injectJavascript(final Object layout) {
        // Unlike addJavascriptBridge, this also skips a null layout.
        if (layout == null || manager == null || injectMethod == null) {
            return;
        }

        try {
            injectMethod.invoke(manager, layout);
        } catch (IllegalAccessException | InvocationTargetException e) {
            KLog.error("MtpGroupControlHelper", "groupControlInjectJavaScript error: ", e);
        }
    }

    public final void reflectMethods() {
        try {
            // Lookups run in this order and stop at the first failure. If
            // injectGroupControlJavascript is missing, manager and addBridgeMethod are already
            // set, so addJavascriptBridge still forwards while injectJavascript does nothing. A
            // missing init leaves both cached methods null.
            Class<?> clazz = Class.forName("com.dallevex.mtp.groupcontrol.settings.GroupControlManager");
            Method getInstanceMethod = clazz.getMethod("getInstance");
            // getInstance is static, so it is invoked with a null receiver.
            manager = getInstanceMethod.invoke(null);
            Method initMethod = clazz.getDeclaredMethod("init", Application.class);
            addBridgeMethod = clazz.getDeclaredMethod("addJavascriptBridge", Object.class);
            injectMethod = clazz.getDeclaredMethod("injectGroupControlJavascript", Object.class);
            Method startMethod = clazz.getDeclaredMethod("startGroupControlManagerActivity");
            if (ArkValue.debuggable()) {
                KLog.debug("MtpGroupControlHelper", "reflectGroupControlMethod success");
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                | IllegalAccessException e) {
            KLog.error("MtpGroupControlHelper", "reflectGroupControlMethod error: ", e);
        }
    }
}
