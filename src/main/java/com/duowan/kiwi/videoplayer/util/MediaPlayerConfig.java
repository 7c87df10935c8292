/*
 * Stores video display styles in the persistent Config store, under separate keys for small-window
 * and full-screen playback. The small-window style has two writers: setWindowDisplayStyle writes
 * it and sets a sticky selected flag, while applyRoomScaleMode writes a per-room value from a
 * dynamic-config JSON map only while that flag is unset. The parsed map is cached in a static
 * field after the first successful load, so later config changes are not re-read.
 */
package com.duowan.kiwi.videoplayer.util;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 视频播放器配置相关
 */
public class MediaPlayerConfig {
    private static final String TAG = "MediaPlayerConfig";
    /**
     * 播放器缩放比例模式规则的动态配置key
     */
    private static final String KEY_BEAUTY_LIVE_ROOM_SCALE_MODE = "hyadr_beauty_live_room_scale_mode";

    /**
     * 小窗播放时的默认显示模式
     */
    public static int defaultWindowDisplayStyle = 2;


    /**
     * Filled lazily by applyRoomScaleMode; it stays null while the config string is empty, so the
     * next call retries the lookup.
     */
    public static Map<String, Integer> roomScaleModes = null;

    /**
     * 根据动态配置表控制进入直播间视频缩放比例值
     */
    public static void applyRoomScaleMode(long roomId){
        //不主动选择过视频区域一致模式窗口小窗的显示样式的时候才能动态修改模式
        if (isWindowDisplayStyleSelected()){
            return;
        }
        // Non-positive room ids leave the stored style unchanged.
        if (roomId <= 0 ){
            return;
        }
        if (roomScaleModes == null){
            String jsonFormat = ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_BEAUTY_LIVE_ROOM_SCALE_MODE, "");
            if (TextUtils.isEmpty(jsonFormat)){
                return;
            }
            // Example: config {"123":1} with roomId 123 stores 1, while roomId 456 is missing from
            // the map and falls back to defaultWindowDisplayStyle, 2.
            roomScaleModes = (Map<String, Integer>) JsonUtils.parseJson(jsonFormat, new TypeToken<Map<String, Integer>>() {
            }.getType());
        }

        int scaleMode = MapUtils.get(roomScaleModes, String.valueOf(roomId), (Integer) defaultWindowDisplayStyle);
        Config mConfig = Config.getInstance(ArkValue.gContext);
        // Writes the same key as setWindowDisplayStyle but without marking it selected, so a later
        // room can overwrite it.
        mConfig.setInt("isWindowDisplayStyle", scaleMode);
    }

    /**
     * 设置非小窗播放时的显示模式
     *
     * @param displayStyle 显示模式
     */
    public static void setScreenDisplayStyle(int displayStyle) {
        KLog.info(TAG, "enter displayStyle = " + displayStyle);
        Config mConfig = Config.getInstance(ArkValue.gContext);
        mConfig.setInt("isScreenDisplayStyle", displayStyle);
    }

    /**
     * 获取非小窗播放时的显示模式
     */
    public static int getScreenDisplayStyle() {
        Config mConfig = Config.getInstance(ArkValue.gContext);
        return mConfig.getInt("isScreenDisplayStyle", 0);
    }

    /**
     * 手动设置小窗播放的显示样式
     *
     * @param displayStyle 显示样式
     */
    public static void setWindowDisplayStyle(int displayStyle) {
        KLog.info(TAG, "enter displayStyle = " + displayStyle);
        Config mConfig = Config.getInstance(ArkValue.gContext);
        mConfig.setInt("isWindowDisplayStyle", displayStyle);
        //主动设置过视频显示比例的后，动态配置的视频区域显示比例不再生效
        markWindowDisplayStyleSelected();
    }


    /**
     * 获取小窗播放的显示样式
     */
    public static int getWindowDisplayStyle() {
        Config mConfig = Config.getInstance(ArkValue.gContext);
        // The default is read from the static field at call time, so changing
        // defaultWindowDisplayStyle changes what an unset store returns.
        return mConfig.getInt("isWindowDisplayStyle", defaultWindowDisplayStyle);
    }

    /**
     * 用户主动选择窗口效果模式，用做动态配置的优先级控制逻辑
     */
    public static void markWindowDisplayStyleSelected() {
        Config.getInstance(ArkValue.gContext).setBoolean("windowDisplayStyleIsSelect", true);
    }

    /**
     * No method here clears this flag, so once set applyRoomScaleMode stays disabled.
     */
    public static boolean isWindowDisplayStyleSelected() {
        return Config.getInstance(ArkValue.gContext).getBoolean("windowDisplayStyleIsSelect", false);
    }

}
