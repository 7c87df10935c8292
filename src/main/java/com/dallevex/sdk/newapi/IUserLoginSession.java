/*
 * Declares session-level calls keyed by a uid and app id. These cover switching the uid and token,
 * server time, capability and dynamic-config lookups, and support queries for HEVC, HDR and image
 * enhancement. The rest are encoder configs, room join and leave notices, and config pushes.
 */
package com.dallevex.sdk.newapi;

import com.dallevex.sdk.api.HYVideoEncConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public interface IUserLoginSession {
    void SetEnableAudioDecodedDataBack(boolean enable);

    void changeAppIdTo(int appId, String value);

    boolean changeUserLogin(long uid, String token);

    int getAppId();

    boolean getCapacities(String key, boolean defaultValue);

    String getDynamicConfig(String key);

    HYVideoEncConfig[] getEncConfigs(Map<String, String> map);

    long getServerTime();

    long getUid();

    boolean isHdrBitrate(int bitrate);

    int isHevcSupport();

    boolean isUseHysdk();

    void onJoinLiveRoom(long roomId);

    void onLeaveLiveRoom(long roomId);

    LinkedList<String> queryAiImageEnhancementSuportFrameworkList();

    Integer queryAiImageEnhancementSupport(int width, int height);

    HashMap<String, Integer> queryAiImageEnhancementSupportMap(int width, int height);

    int queryEncodeHevcSupport();

    /**
     * Two overloads: this one takes only a type, and the next also takes an anchor uid and a
     * bitrate.
     */
    int queryHDRSupport(int type);

    int queryHDRSupport(long anchorUid, int type, int bitrate);

    int queryHevcSupport(int type);

    void reportDownLoadMeasure(int measure);

    void setLocalAnonymousUid(long uid);

    boolean setSessionConfig(int key, int value);

    void setVodGlobalCacheConfig(Map<Integer, Integer> map);

    void updatePvAbTestConfig(Map<String, String> map);
}
