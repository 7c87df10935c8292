/*
 * Process-wide entry to the native core. A lazily created shared instance forwards registration,
 * user info and version queries to native methods. Static callbacks receive native log lines and
 * route them into HYCLog by level.
 */
package com.dallevex.transcoder;

public class HYCodecCore {
    public final String TAG = "Core";
    public HYCDefine.OnStatListener mOnStatListener;

    public static HYCodecCore instance = null;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static HYCodecCore getInstance() {
        if (instance == null) {
            instance = new HYCodecCore();
        }
        return instance;
    }

    static {
        System.loadLibrary("transcoder");
    }

    private native String coreVerson();

    public String version() {
        return coreVerson();
    }

    private native int coreRegist(String app, String version, String ext);

    public int regist(final String app, final String version, final String ext) {
        HYCLog.info(TAG, "regist app="+app+" version="+version + " ext="+ext);
        return coreRegist(app, version, ext);
    }

    private native int coreSetUserInfo(String uid, String ext);

    public int setUserInfo(final String uid, final String ext) {
        HYCLog.info(TAG, "setUserInfo uid="+uid+ " ext="+ext);
        return coreSetUserInfo(uid, ext);
    }

    /**
     * ASSERT and ERROR map to error, WARM to warn, INFO to info, DEBUG to debug, and TRACE or any
     * unknown level to verbose; the last two print only in debug mode. The plain-message overloads
     * keep a '%' in native text from being parsed as a format.
     */
    public static void onNativeLog(int logLevel, String log) {
        switch (logLevel)
        {
            case HYCLog.LogLevel.ASSERT:
            case HYCLog.LogLevel.ERROR:
                HYCLog.error("[Native]", log);
                break;
            case HYCLog.LogLevel.WARM:
                HYCLog.warn("[Native]", log);
                break;
            case HYCLog.LogLevel.INFO:
                HYCLog.info("[Native]", log);
                break;
            case HYCLog.LogLevel.DEBUG:
                HYCLog.debug("[Native]", log);
                break;
            case HYCLog.LogLevel.TRACE:
            default:
                HYCLog.verbose("[Native]", log);
                break;
        }
    }

    public static void onNativeStat(String statInfo) {

    }

    public int setStatCallback(HYCDefine.OnStatListener listener) {
        HYCLog.info(TAG, "setStatCallback listener="+listener);
        mOnStatListener = listener;
        return 0;
    }



}
