/*
 * Decides once per instance whether the device exposes either of two named system services, by
 * calling the hidden android.os.ServiceManager.getService through reflection. The constructor runs
 * detect, which sets isBaiduArm when either lookup returns a binder. getInstance caches one lazily
 * created instance, and isBaiduArmDevice reports the stored flag.
 */
package app.core;

import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * <p>
 * 百度ARM检测
 */
public class BaiduArmDetector {
    public boolean isBaiduArm;
    public static BaiduArmDetector instance;

    public static BaiduArmDetector getInstance() {
        if (instance == null) {
            instance = new BaiduArmDetector();
        }
        return instance;
    }

    public BaiduArmDetector() {
        detect();
    }

    public boolean isBaiduArmDevice() {
        return isBaiduArm;
    }


    public final void detect() {
        Method getServiceMethod = getServiceMethod();
        if (getServiceMethod == null) {
            return;
        }

        IBinder result;

        // The first name is tried first and ends detection on a hit, so the second lookup runs
        // only when the first service is absent.
        result = getServiceBinder(getServiceMethod, "RedfingerRomService");
        if (result != null) {
            // message is built but never logged
            new StringBuilder().append("getService RedfingerRomService, return: ").append(result);
            isBaiduArm = true;
            return;
        }

        result = getServiceBinder(getServiceMethod, "business");
        if (result != null) {
            new StringBuilder().append("getService business, return: ").append(result);
            isBaiduArm = true;
        }

        new StringBuilder().append("mIsBaiduARMDevice: ").append(isBaiduArm);
    }

    public final Method getServiceMethod() {
        try {
            // Loading with initialize=false only resolves the class. A missing class or method
            // returns null, and detect then leaves the flag false.
            return Class.forName("android.os.ServiceManager", false, Thread.currentThread().getContextClassLoader()).getMethod("getService", String.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final IBinder getServiceBinder(final Method getServiceMethod, final String name) {
        if (getServiceMethod == null || TextUtils.isEmpty(name)) {
            return null;
        }
        IBinder result = null;
        try {
            // getService is static, so the receiver is null. Any reflective failure is logged and
            // treated as no service.
            result = (IBinder) getServiceMethod.invoke(null, name);
        } catch (Exception e) {
            Log.e("kapm", "BaiduARM getService: " + e);
        }
        return result;
    }
}
