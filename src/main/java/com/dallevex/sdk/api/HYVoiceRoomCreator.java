/*
 * Keeps a static registry mapping room ids to HYVoiceRoom instances, and routes every per-room
 * call through a lookup in that map. setVoiceRoomConfig must succeed first: closing or opening the
 * upload channel, muting, login, logout and both push methods return false until mHasSetConfig is
 * true. Ear-back, mic, volume and mic-test calls only require the room to be in the map. Rooms are
 * added by loginRoom and startMicTest, and removed (after release) by logoutRoom, stopMicTest or a
 * config session change. Every method locks on the class object, and failures are logged through
 * YCLog and returned as false.
 */
package com.dallevex.sdk.api;

import android.annotation.SuppressLint;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

public class HYVoiceRoomCreator {

    public final static String          TAG                    = "HYSDK/HYVoiceRoomCreator";
    /**
     * The map is keyed by room id. The annotation silences Android lint's suggestion to use a
     * SparseArray for these Long keys.
     */
    @SuppressLint("UseSparseArrays")
    public static Map<Long, HYVoiceRoom> mAllVoiceRooms          = new HashMap<>();       // 房间列表

    /**
     * setVoiceRoomConfig sets this to true, and nothing in this class resets it.
     */
    public static boolean               mHasSetConfig          = false;                          // 是否进行了语音房对应的配置
    /**
     * setVoiceRoomConfig compares this config's mSessionId against the incoming one to decide
     * whether existing rooms must be torn down.
     */
    public static HYConstant.HYVoiceRoomConfig mConfig         = new HYConstant.HYVoiceRoomConfig(0L);       // 语音房对应的配置


    /**
     * This only requires the room to exist, not the config flag.
     */
    public static synchronized boolean enableEarBack(long roomId, boolean enable){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator enableEarback fail, roomId = " + roomId + " has not exist, not need to remove");
            return false;
        }

        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.enableEarBack(enable);
        return true;
    }

    /**
     * Creates a room with the fixed id 999 without checking config and without putting it in
     * mAllVoiceRooms. The lookup-based methods here, including stopMicTest(999), cannot reach or
     * release it.
     */
    public static synchronized void checkMicTest(HYConstant.HYAudioUploadChannelConfig hyAudioUploadChannelConfig , IHYVoiceRoomListener listener){
        HYVoiceRoom voiceRoom = HYVoiceRoom.create(999);
        voiceRoom.setListener(listener);
        voiceRoom.checkMic(hyAudioUploadChannelConfig,listener);
        YCLog.info(TAG, "HYVoiceRoomCreator checkMicTest");
    }

    /**
     * This is a global setting with no room lookup or config check. The overload below uses level
     * 1.
     */
    public static synchronized void enableNoiseSuppression(boolean enable, int level){
        HYMedia.getInstance().SetDenoise(enable,level);
    }

    public static synchronized void enableNoiseSuppression(boolean enable){
        HYMedia.getInstance().SetDenoise(enable,1);
    }

    public static synchronized void enableAutoGain(boolean enable){
        HYMedia.getInstance().EnableAutoGainControl(enable);
    }

    /**
     * The room stays registered after its channel closes, so openAudioUploadChannel can reopen it
     * later.
     */
    public static synchronized boolean closeAudioUploadChannel(long roomId){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator closeAudioUploadChannel fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }

        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator closeAudioUploadChannel fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.closeAudioUploadChannel();
        YCLog.info(TAG, "HYVoiceRoomCreator closeAudioUploadChannel");
        return true;


    }

    public static synchronized boolean muteAllUsers(long roomId, boolean muted){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator muteAllUsers fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator muteAllUsers fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.muteAllUsers(muted);
        return true;

    }

    /**
     * userId and resSessionId are passed unchanged to the room's download stream.
     */
    public static synchronized boolean muteSpecificUser(long roomId, long userId, long resSessionId, boolean muted){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator muteSpecificUser fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator muteSpecificUser fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.muteSpecificUser(userId,resSessionId,muted);
        YCLog.info(TAG, "HYVoiceRoomCreator muteSpecificUser success, roomId = " + roomId + ",uid = " + userId + " ,sessionId = " + resSessionId);
        return true;

    }

    public static synchronized boolean openMic(long roomId, boolean enable){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator openMic fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.openMic(enable);
        return true;

    }

    /**
     * Refuses an id already in the map, so a room from loginRoom blocks a mic test with the same
     * id, and the reverse also holds. The room is registered before its module opens. It stays
     * registered until stopMicTest or logoutRoom removes it, and no config is required.
     */
    public static synchronized boolean startMicTest(long roomId, HYConstant.HYAudioUploadChannelConfig hyAudioUploadChannelConfig, IHYVoiceRoomListener listener){
        //如果房间已经存在,则不处理
        if (mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator startMicTest fail, because roomId = " + roomId + " has exist, not request again");
            return false;
        }
        HYVoiceRoom voiceRoom = HYVoiceRoom.create(roomId);
        mAllVoiceRooms.put(roomId, voiceRoom);
        voiceRoom.setListener(listener);
        voiceRoom.startMicTest(hyAudioUploadChannelConfig, listener);
        YCLog.info(TAG, "HYVoiceRoomCreator startMicTest");
        return true;
    }

    /**
     * This releases and removes any registered room, including one added by loginRoom. Unlike
     * logoutRoom, it calls stopMicTest() instead of logout() before release.
     */
    public static synchronized boolean stopMicTest(long roomId){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator stopMicTest fail, roomId = " + roomId + " has not exist, not need to remove");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.stopMicTest();
        voiceRoom.release();
        mAllVoiceRooms.remove(roomId);
        YCLog.info(TAG, "HYVoiceRoomCreator stopMicTest");
        return true;
    }

    public static synchronized boolean setEarBackVolume(long roomId, int value){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator setEarbackVolume fail, roomId = " + roomId + " has not exist, not need to remove");
            return false;
        }

        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.setEarBackVolume(value);
        return true;
    }

    public static synchronized boolean setMicVolume(long roomId, int value){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator openMic fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.setMicVolume(value);
        return true;

    }

    public static synchronized boolean setRoomVolume(long roomId, int volume){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator setRoomVolume fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.setRoomVolume(volume);
        return true;

    }

    public static synchronized boolean setSpecificUserVolume(long roomId, long userId, long resSessionId, int volume){
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator setSpecificUserVolume fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.setSpecificUserVolume(userId, resSessionId, volume);
        return true;

    }

    /**
     * A null config or a session id of 0 is rejected. Suppose rooms 1 and 2 exist under session
     * 10. A new config with session 20 logs out and releases both rooms and clears the map. A
     * config with session 10 keeps them and only replaces and resends the config.
     */
    public static synchronized boolean setVoiceRoomConfig(HYConstant.HYVoiceRoomConfig config) {

        if (null == config || 0 == config.mSessionId) {
            YCLog.error(TAG, "HYVoiceRoomCreator setVoiceRoomConfig error, invalid config");
            return false;
        }


        // The size is read before any clearing, so the log reports how many rooms existed before
        // the call.
        int last_size = mAllVoiceRooms.size();
        if ((last_size > 0) && mHasSetConfig && (mConfig.mSessionId != config.mSessionId)) {
            YCLog.error(TAG, "HYVoiceRoomCreator mSessionId change, logout all rooms first");
            // Each room is logged out before release, because release nulls the streams that
            // logout would use.
            for (HYVoiceRoom voiceRoom : mAllVoiceRooms.values()) {
                voiceRoom.logout();
                voiceRoom.release();
            }
            mAllVoiceRooms.clear();
        }

        mHasSetConfig = true;
        mConfig = config;
        // The config request goes to HYMedia on every successful call, even when the config is
        // unchanged.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceRoomConfig(config));
        YCLog.info(TAG, "HYVoiceRoomCreator setVoiceRoomConfig success, config = " + config.toString() + ", lastSize = " + last_size);
        return true;
    }

    /**
     * Requires config, and refuses an id that is already registered, whether it came from
     * loginRoom or startMicTest.
     */
    public static synchronized boolean loginRoom(long roomId, IHYVoiceRoomListener listener, HYConstant.HYVoiceRoomLoginConfig loginConfig){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator joinRoom fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }

        //如果房间已经存在,则不处理
        if (mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator joinRoom fail, because roomId = " + roomId + " has exist, not request again");
            return false;
        }
        //创建房间
        HYVoiceRoom voiceRoom = HYVoiceRoom.create(roomId);
        // Login runs before the room is put in the map, so an exception thrown during login leaves
        // nothing registered.
        voiceRoom.login(loginConfig,listener);
        mAllVoiceRooms.put(roomId, voiceRoom);

        YCLog.info(TAG, "HYVoiceRoomCreator joinRoom success, roomId = " + roomId + ", config =  " + loginConfig + ", total room number = " + mAllVoiceRooms.size());
        return true;
    }

    /**
     * Removes the room only after logout() and release() have both run on it.
     */
    public static synchronized boolean logoutRoom(long roomId){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator logoutRoom fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator removeRoom fail, roomId = " + roomId + " has not exist, not need to remove");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.logout();
        voiceRoom.release();
        mAllVoiceRooms.remove(roomId);
        YCLog.info(TAG, "HYVoiceRoomCreator removeRoom success, roomId = " + roomId + ", total room number = " + mAllVoiceRooms.size());
        return true;
    }

    /**
     * Not static and not synchronized, unlike the other methods here. It takes the class lock
     * in its body to read the shared map, and the int timestamp widens to long.
     */
    public boolean pushEncodedAudioData(long roomId, byte[] data, HYConstant.AUDIO_ENCODE_TYPE encodeType, int timestamp){
        // The timestamp widens to long when passed to the room, and the result is the upload
        // stream's own return value.
        synchronized (HYVoiceRoomCreator.class) {
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator pushEncodedAudioData fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }

        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator pushEncodedAudioData fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        return voiceRoom.pushEncodedAudioData(data, encodeType,timestamp);
        }

    }

    /**
     * The return value comes from the room's upload stream. The map lookup only decides whether
     * the push is attempted.
     */
    public static synchronized boolean pushRawAudioData(long roomId, byte[] data, long ptsMs){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator pushRawAudioData fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator pushRawAudioData fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        return voiceRoom.pushRawAudioData(data, ptsMs);

    }

    /**
     * The room's current listener, usually the one given to loginRoom, receives the upload
     * stream's callbacks, because no listener is passed here.
     */
    public static synchronized boolean openAudioUploadChannel(long roomId, HYConstant.HYAudioUploadChannelConfig hyAudioUploadChannelConfig){
        //房间未配置,则不处理
        if (!mHasSetConfig){
            YCLog.error(TAG, "HYVoiceRoomCreator openAudioUploadChannel fail, roomId = " + roomId + ", because HYVoiceRoomCreator has not setConfig");
            return false;
        }
        //房间不存在,则不处理
        if (!mAllVoiceRooms.containsKey(roomId)){
            YCLog.error(TAG, "HYVoiceRoomCreator openAudioUploadChannel fail, because roomId = " + roomId + " has not exist");
            return false;
        }
        HYVoiceRoom voiceRoom = mAllVoiceRooms.get(roomId);
        voiceRoom.openAudioUploadChannel(hyAudioUploadChannelConfig);
        YCLog.info(TAG, "HYVoiceRoomCreator openAudioUploadChannel");
        return true;
    }
}
