/*
 * Process-wide entry to the native core: it loads the library, forwards app registration, user
 * info and version queries to native methods, and holds a stat listener. Static callbacks route
 * native log lines to HYCLog by level.
 */
package com.dallevex.hyencoder;

public class HYCodecCore {

    public HYCDefine.OnStatListener mOnStatListener;

    private native int coreRegist(String app, String version, String ext);

    private native int coreSetUserInfo(String uid, String ext);

    private native String coreVerson();

    public int regist(String app, String version, String ext) {
        HYCLog.info(TAG, "regist app=" + app + " version=" + version + " ext=" + ext);
        return coreRegist(app, version, ext);
    }

    public static HYCodecCore instance;

    /**
     * Creates the shared instance lazily on the first call; the public constructor still allows
     * separate instances.
     */
    public static HYCodecCore getInstance() {
        if (instance == null) {
            instance = new HYCodecCore();
        }
        return instance;
    }

    public HYCodecCore() {
    }

    public int setUserInfo(String uid, String ext) {
        HYCLog.info(TAG, "setUserInfo uid=" + uid + " ext=" + ext);
        return coreSetUserInfo(uid, ext);
    }

    public int setStatCallback(HYCDefine.OnStatListener listener) {
        HYCLog.info(TAG, "setStatCallback listener=" + listener);
        // Only stores the listener; it always returns 0.
        mOnStatListener = listener;
        return 0;
    }

    //for native
    public static void onNativeLog(int level, String msg) {

        // Levels 1 to 3 map to debug, info and warn, and 4 and 5 both map to error. Level 0 or any
        // other value goes to verbose, so level 7 logs as verbose.
        switch (level) {
            case 1:
                HYCLog.debug("[Native]", msg);
                break;
            case 2:
                HYCLog.info("[Native]", msg);
                break;
            case 3:
                HYCLog.warn("[Native]", msg);
                break;
            case 4:
            case 5:
                HYCLog.error("[Native]", msg);
                break;
            case 0:
            default:
                HYCLog.verbose("[Native]", msg);
                break;
        }
    }

    public static void onNativeStat(String msg) {
    }


    public String version() {
        return coreVerson();
    }

    public final String TAG = "Core";

    static {
        System.loadLibrary("hyencoder");
    }
}
