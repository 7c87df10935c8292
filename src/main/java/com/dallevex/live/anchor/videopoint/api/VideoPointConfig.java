/*
 * Stores video point settings for each user in the login config. Every key appends the user id and
 * then a suffix picked by whether the build is debuggable, so debug and release builds never share
 * values. Flags default to true when unset, which is why first-use tips start out shown.
 */
package com.dallevex.live.anchor.videopoint.api;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.auk.asignal.Property;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class VideoPointConfig {
    public static final String MarkEnableVideoPoint = "enableVideoPoint";
    public static final Property<Boolean> enableVideoPoint = new Property<>(true, MarkEnableVideoPoint);
    
    public static String KEY_Video_Point_Success = "Video_Point_Success";
    public static String KEY_NEW_FLAG = "new_flag";
    public static String KEY_LAST_VIDEO_POINT_TIME = "last_video_point_time";

    public enum NewFlag implements NoProguard {

        Video_Point("Video_Point"),
        Video_Point_Red_Point("Video_Point_Red_Point"),

        ;

        NewFlag(String key) {
            this.key = key;
        }

        public String key;
    }

    public static String getDebuggableKey(String key) {
        // Appends the int -1 or -2 to the text; for example "new_flagVideo_Point42" becomes
        // "new_flagVideo_Point42-1" on a debuggable build.
        return key + (ArkValue.debuggable() ? -1 : -2);
    }

    public static Config config() {
        return LoginApi.config();
    }

    public static long lastVideoPointTime() {
        // The key includes the current uid, so switching users reads a different stored value,
        // defaulting to 0.
        long ret = config().getLong(getDebuggableKey(KEY_LAST_VIDEO_POINT_TIME + LoginApi.getUid()), 0L);
        return ret;
    }

    public static void setLastVideoPointTime(long lastVideoPointTime) {
        config().setLongAsync(getDebuggableKey(KEY_LAST_VIDEO_POINT_TIME + LoginApi.getUid()), lastVideoPointTime);
    }

    public static boolean newFlag(VideoPointConfig.NewFlag flag) {
        return newFlag(flag.key);
    }

    public static void setNewFlag(VideoPointConfig.NewFlag flag, boolean newFlag) {
        setNewFlag(flag.key, newFlag);
    }


    public static boolean newFlag(String newFlag) {
        // Defaults to true, so a flag never written counts as new.
        boolean flag = config().getBoolean(getDebuggableKey(KEY_NEW_FLAG + newFlag + LoginApi.getUid()), true);
        return flag;
    }

    public static void setNewFlag(String newFlag, boolean flag) {
        config().setBooleanAsync(getDebuggableKey(KEY_NEW_FLAG+ newFlag + LoginApi.getUid()), flag);
    }
}
