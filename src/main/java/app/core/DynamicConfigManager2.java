/*
 * Gathers static app-wide helpers. The Application is fetched once, by reflection on
 * android.app.ActivityThread, when the class loads. Version code and name are read from the
 * package manager and cached in static fields, JSON goes through one shared Gson, and a params
 * config string is stored in and read from the app's external cache directory. Most methods catch
 * their exceptions and return a fallback such as null, false, 1 or an empty string instead of
 * throwing. writeParams only writes the unnamed params.config, which readParams(null) reads back.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class DynamicConfigManager2 {

    /**
     * Minus one means the code has not been read yet; getVersionCode replaces it only after a
     * successful lookup.
     */
    public static int versionCode = -1;

    public static String versionName;

    public static volatile boolean initialized = false;

    public static final Gson gson = new Gson();

    /**
     * Set while the class initializes, so it stays null if reflection failed at that moment; being
     * final, it is never retried.
     */
    public static final Application application = loadApplication();

    /**
     * Calls the static ActivityThread.currentActivityThread() by reflection, and logs and returns
     * null when the class or method can't be reached.
     */
    public static Object currentActivityThread() {
        Object result = null;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getMethod("currentActivityThread", new Class[0]);
            method.setAccessible(true);
            result = method.invoke(null, new Object[0]);
        }
        catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.info("DynamicConfigManager", "reflect getActivityThread fail " + e.getMessage());
        }
        return result;
    }

    /**
     * If currentActivityThread returned null, the getClass call throws, which lands in the catch
     * and yields null.
     */
    public static Application loadApplication() {
        try {
            Object activityThread = currentActivityThread();
            Method method = activityThread.getClass().getMethod("getApplication", new Class[0]);
            method.setAccessible(true);
            return (Application)method.invoke(activityThread, new Object[0]);
        }
        catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.info("DynamicConfigManager", "reflect getApp fail " + e.getMessage());
            return null;
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Joins with a dash, so ("app", "beta") gives "app-beta", while a null second part returns the
     * first unchanged.
     */
    public static String joinName(String name1, String name2) {
        if (name2 == null) {
            return name1;
        } else {
            return name1 + "-" + name2;
        }
    }

    /**
     * matches covers the whole string, so only three dot-separated digit groups pass: "1.12.3"
     * gives major 1, minor 12, patch 3, while "1.2" or "1.2.3-rc" give null. A null input or a
     * group too large for int throws inside the try and also gives null.
     */
    public static AppVersion parseVersion(String version) {
        try {
            if(version.matches("\\d{1,}\\.\\d{1,}\\.\\d{1,}")){
                AppVersion appVersion = new AppVersion();
                int start = 0;
                int index = version.indexOf(".");
                appVersion.major = Integer.valueOf(version.substring(start, index));
                start = index + 1;
                index = version.indexOf(".", start);
                appVersion.minor = Integer.valueOf(version.substring(start, index));
                start = index + 1;
                appVersion.patch = Integer.valueOf(version.substring(start));
                return appVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failed lookup returns 1 without storing it, so the next call tries again; a success is
     * stored and served from then on.
     */
    public static int getVersionCode(Context context) {
        if (versionCode != -1) {
            return versionCode;
        }
        String pkName = context.getPackageName();
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            DynamicConfigManager2.versionCode = versionCode;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

    /**
     * Only a non-empty name counts as cached; on failure an empty string is returned and nothing
     * is stored.
     */
    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
            return versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True only when an active network exists and reports both available and connected; any
     * exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected()) {
                available = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * A null identification checks params.config, otherwise "<identification>-params.config", so
     * "main" checks main-params.config. Returns false when no Application was obtained.
     */
    public static boolean hasParamsFile(String identification) {
        if (getApplication() == null) {
            MTPApi.LOGGER.error("DynamicConfigManager", "getApplication return null");
            return false;
        }
        if (identification == null){
            return new File(getApplication().getExternalCacheDir(), "params.config").exists();
        }
        return new File(getApplication().getExternalCacheDir(), identification + "-params.config").exists();
    }

    public static String readParams(String identification) {
        // Returns null when the file is absent or any read step throws.
        if (hasParamsFile(identification)) {
            FileInputStream fileIn = null;
            try {
                // Reads the same file whose existence was checked above.
                fileIn = new FileInputStream(new File(getApplication().getExternalCacheDir(), identification == null ? "params.config" : identification + "-params.config"));
                ByteArrayOutputStream baos = new ByteArrayOutputStream(fileIn.available());
                IoUtils5.copyStream(fileIn, baos);
                IoUtils5.closeAll(fileIn, baos);
                // Decodes with the platform default charset, the same one getBytes uses in
                // writeParams.
                return baos.toString();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if (fileIn != null) {
                    try { fileIn.close(); } catch (Exception ignored) { }
                }
            }
        }
        return null;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static void writeParams(String data) {
        FileOutputStream fileOutputStream = null;
        try {
            // Always truncates params.config, so only readParams(null) sees this data; with no
            // Application the lookup throws, is caught, and nothing is written.
            fileOutputStream = new FileOutputStream(new File(getApplication().getExternalCacheDir(), "params.config"));
            fileOutputStream.write(data.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (fileOutputStream != null) {
                try { fileOutputStream.close(); } catch (Exception ignored) { }
            }
        }
    }

}
