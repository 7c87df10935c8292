/*
 * Plays several named streams at once, with one HYLivePlayer per stream name kept in mPlayerMap.
 * startPlay needs setConfig first. It creates, configures and starts a player for each name not
 * yet in the map. It then sends one start request that carries every new name with its bind id,
 * and only afterwards sets each player's play flag. The stop methods send a stop request for each
 * player's stream id and release the player. Every access to the map is made under mLock.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class HYLinkMic {

    public static final String TAG = "HYSDK/HYLinkMic";

    public String mDescription = "";

    public HYPlayerInitParam mInitParam;
    public HYLivePlayerConfig mConfig;
    /**
     * A no-op default, so the callback is never null; startPlay replaces it with any non-null
     * listener passed in, and that listener is kept for later calls.
     */
    public HYLinkMicListener mLinkMicListener = new HYLinkMicListener() {
        @Override
        public void onLivePlayerCreated(String streamName, HYLivePlayer player) {

        }
    };
    /**
     * Keyed by stream name, holding at most one player per name; read and changed only inside
     * synchronized(mLock).
     */
    public Map<String, HYLivePlayer> mPlayerMap = new HashMap<>();

    public final Object mLock = new Object();

    public HYLinkMic(HYPlayerInitParam initParam) {
        mInitParam = initParam;
        mDescription = " HYLinkMic@" + hashCode();
        YCLog.info(TAG, "constructor: " + mDescription);
    }

    public static HYLinkMic create(HYPlayerInitParam initParam) {
        return new HYLinkMic(initParam);
    }

    /**
     * Stops and releases every player; afterwards the map is empty.
     */
    public void release() {
        stopPlay();
        YCLog.info(TAG, "release" + mDescription);
    }

    @Override
    public void finalize(){
        YCLog.info(TAG, "deconstructor: " + mDescription);
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    /**
     * A null appSysName becomes an empty string. Names already in the map are skipped, so a call
     * with ["a","b","b"] while "a" is playing creates one player for "b" and sends a start request
     * with that single entry.
     */
    public void startPlay(String[] streamName, int videoMode, HYLinkMicListener listener, String appSysName) {
        if (null == mConfig) {
            YCLog.error(TAG, "startPlay config is null");
            return;
        }
        if (null == appSysName) {
            appSysName = "";
        }

        YCLog.info(TAG, "startPlay useCase:" + videoMode + ", streamSize:" + (streamName != null ? streamName.length : 0) + " appSysName: " + appSysName + mDescription);
        ArrayList<HYLivePlayer> players = new ArrayList<>();
        Map<String, Long> streamBindIds = new HashMap<String, Long>();
        synchronized (mLock) {
            for (String streamId : streamName) {
                if (!mPlayerMap.containsKey(streamId)) {
                    HYLivePlayer player = HYLivePlayer.create(mInitParam);
                    players.add(player);
                    // The same bind id is set on the player and put into streamBindIds, so the
                    // start request and the later stop request refer to the same stream.
                    long bindId = HYMedia.getInstance().generateStreamId(streamId, 0);

                    player.setStreamName(streamId);
                    player.setAppSysName(appSysName);
                    player.setStreamId(bindId);
                    player.setStreamConfig(mConfig);
                    player.setConfig(mConfig);
                    player.startMediaPlayer();

                    mPlayerMap.put(streamId, player);
                    streamBindIds.put(streamId, bindId);

                    if (listener != null) {
                        mLinkMicListener = listener;
                    }
                    if (mLinkMicListener != null) {
                        mLinkMicListener.onLivePlayerCreated(streamId, player);
                    }

                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(bindId,
                            1,
                            mConfig.toString()));
                }
            }
            // The start request is sent only when at least one new player was created, and the
            // play flags are set only after it is sent.
            if (players.size() > 0) {
                HYMedia.getInstance().requestMethod(
                        new YCMediaRequest.YCStartHuyaStream(0, streamBindIds, videoMode, mConfig.getCoderate(), mConfig.getClientType(), appSysName,
                                mConfig.getCodecType(), mConfig.getGameId(), mConfig.getAnchorUid()));

                for (HYLivePlayer player : players){
                    player.updatePlayFlag(true);
                }
            }

        }
    }

    /**
     * Stops and removes one stream; when this empties the map, a further stop request with id 0
     * follows. An unknown name only logs a warning.
     */
    public void stopPlayOneStream(String streamName) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer player = mPlayerMap.get(streamName);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(player.getStreamId()));
                player.release();
                mPlayerMap.remove(streamName);
                YCLog.info(TAG,"stopPlayOneStream streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
                if (mPlayerMap.isEmpty()) {
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(0));
                }
            } else {
                YCLog.warn(TAG, "stopPlay error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    /**
     * Sends a stop request for each player's stream id and releases the player, then clears the
     * map once the loop ends, so the values view is never changed while it is being iterated.
     */
    public void stopPlay() {
        synchronized (mLock) {
            YCLog.info(TAG, "stopPlay, size : " + mPlayerMap.size() + mDescription);
            Collection<HYLivePlayer> players = mPlayerMap.values();
            for (HYLivePlayer player : players) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(player.getStreamId()));
                player.release();
            }
            mPlayerMap.clear();
        }
    }

    /**
     * An unknown stream name only logs a warning; the mute state of other streams is unaffected.
     */
    public void muteAudio(String streamName, boolean muteAudio) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer player = mPlayerMap.get(streamName);
                player.setMute(muteAudio);
                YCLog.info(TAG,"muteAudio streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                YCLog.warn(TAG, "muteAudio error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    /**
     * An unknown stream name is ignored without logging.
     */
    public void setRoomId(String streamName, String roomId) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer player = mPlayerMap.get(streamName);
                player.setRoomId(roomId);
            }
        }
    }
}
