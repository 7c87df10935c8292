/*
 * Keeps one process-wide key-value store for Flutter, backed by a UserDefaults file named by
 * USER_DEFAULT_NAME and opened from the Flutter application. Callers take the shared instance and
 * read or write through synchronized methods, so concurrent access is serialized on that instance.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.utils;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;

import app.core.UserDefaults;

/**
 * Flutter 专用 ， 其他勿引用
 */
public class FlutterEasyUserDefaultWrapper {

    public final static String TAG = "FlutterEasyUserDefaultWrapper";

    public final static String USER_DEFAULT_NAME = "flutter_user_default";

    public final UserDefaults mEasyUserDefault;

    public static synchronized FlutterEasyUserDefaultWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    public FlutterEasyUserDefaultWrapper() {
        mEasyUserDefault = UserDefaults.fromContext(HYFlutter.getApplication(), USER_DEFAULT_NAME);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call, so the Flutter application must be available by then.
         */
        public final static FlutterEasyUserDefaultWrapper instance = new FlutterEasyUserDefaultWrapper();

        public static FlutterEasyUserDefaultWrapper getInstance() {
            return instance;
        }
    }

    public synchronized Object getValueForKey(String key) {
        return mEasyUserDefault.getValue(key);
    }

    public synchronized void setValueForKey(String key, Object value) {
        boolean success = mEasyUserDefault.putValue(key, value);
        HYFLog.debug(TAG, "success=%s,key=%s,value=%s", success, key, value);
    }

    /**
     * Returns the stored value only when it is a Boolean; a missing key or a value of another type
     * gives the default b.
     */
    public synchronized boolean getBoolean(String key, boolean b) {
        Object object = getValueForKey(key);

        if (object instanceof Boolean) {
            return (boolean) object;
        }

        return b;
    }
}
