/*
 * Manages a group of RTC players, one per stream name, that all share one player config and one
 * live-stream config. Both configs must be set before startPlay. startPlay creates, configures and
 * starts a player for each new name and reports that player's config. It then sends one start
 * request covering all the new stream ids and marks those players as playing. The stop methods
 * send a stop request for each stream id, release the player and drop it from the map. All map
 * access happens under mLock, and the optional event handler is told about each player created.
 */
package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYMultiPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYMultiPlayerImp extends HYMultiPlayer {
    public static final String TAG = "HYSDK/HYMultiPlayerImp";
    public IHYRtcEventHandler mRtcEventHandler = null;
    public HYPlayerConfig mPlayerConfig;
    public HYLiveStreamConfig mLiveStreamConfig;
    /**
     * Maps each stream name to its player. A name appears at most once, which is how startPlay
     * skips names that are already playing.
     */
    public Map<String,HYRtcPlayerImp> mPlayerMap = new HashMap<>();

    public HYPlayerInitParam mInitParam = null;
    /**
     * Guards mPlayerMap so that the map reads and writes in startPlay, the stop methods and
     * muteAudio do not interleave.
     */
    public final Object mLock = new Object();
    /**
     * Built once from hashCode and appended to log lines, so entries from different instances can
     * be told apart.
     */
    public String mDescription = " HYMultiPlayerImp@" + hashCode();
    public HYMultiPlayerImp(HYPlayerInitParam param) {
        mInitParam = param;
        YCLog.info(TAG, "constructor: " + mDescription);
    }

    @Override
    public void finalize() {
        YCLog.info(TAG, "deconstructor: " + mDescription);
    }


    @Override
    public void setStreamConfig(HYLiveStreamConfig liveStreamConfig) {
        this.mLiveStreamConfig = liveStreamConfig;
    }

    @Override
    public void setPlayerConfig(HYPlayerConfig playerConfig) {
        this.mPlayerConfig = playerConfig;
    }

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler eventHandler) {
        YCLog.info(TAG, "setHYRtcEventHandler " + eventHandler);
        this.mRtcEventHandler = eventHandler;
    }

    @Override
    public void release() {
        // Afterwards the map is empty, but the configs and event handler stay set, so startPlay
        // can be called again.
        stopPlayAllStream();
        YCLog.info(TAG, "release" + mDescription);
    }

    @Override
    public void startPlay(String[] streams, HYConstant.LINK_MIC_TYPE useCase, String appSysName) {
        // Both configs are read for every player and for the batch start request, so nothing
        // starts until both setters have run.
        if (mPlayerConfig == null || mLiveStreamConfig == null) {
            YCLog.error(TAG,"startPlay config is null");
            return;
        }
        // Null becomes an empty string so that each player and the start request receive a
        // non-null name.
        if(appSysName == null) {
            appSysName = "";
        }

        YCLog.info(TAG, "startPlay useCase:" + useCase + ", streamSize:" + (streams != null ? streams.length : 0) + " appSysName: " + appSysName + mDescription);

        // These two collections hold only the players created in this call. For streams {a, b}
        // with a already mapped, only b is created and only b's id is sent below.
        List<HYRtcPlayerImp> playerImps = new ArrayList<>();
        Map<String,Long> streamIds = new HashMap<>();

        synchronized (mLock) {
            for (String streamName : streams) {
                if (mPlayerMap.containsKey(streamName)) {
                    continue;
                }

                HYRtcPlayerImp player = new HYRtcPlayerImp(mInitParam);
                playerImps.add(player);

                long streamId = HYMedia.getInstance().generateStreamId(streamName, 0);

                player.setStreamName(streamName);
                player.setAppSysName(appSysName);
                player.setStreamId(streamId);

                player.setPlayerConfig(mPlayerConfig);
                player.setStreamConfig(mLiveStreamConfig);

                player.startMediaPlayer();

                // The player is mapped before the handler hears of it. Because Java monitors are
                // reentrant, a handler that calls muteAudio on this thread will already find the
                // new name.
                mPlayerMap.put(streamName,player);
                streamIds.put(streamName,streamId);
                if (mRtcEventHandler != null) {
                    mRtcEventHandler.onHYMultiPlayerCreated(streamName,player);
                }
                /*
                 * report stream set config event
                 */
                YCMediaRequest.YCReportSetConfigInfo configReq = new YCMediaRequest.YCReportSetConfigInfo(streamId, 1, mLiveStreamConfig.toString());
                HYMedia.getInstance().requestMethod(configReq);
            }

            // If every name was already playing, no start request is sent at all.
            if (playerImps.size() > 0) {
                // start pull streams
                YCMediaRequest.YCStartHuyaStream startListReq = new YCMediaRequest.YCStartHuyaStream(0L, streamIds, useCase.getValue(),
                        mLiveStreamConfig.getCoderate(), mLiveStreamConfig.getClientType(), appSysName, mPlayerConfig.getCodecType(), mLiveStreamConfig.getGameId(), 0L);
                HYMedia.getInstance().requestMethod(startListReq);
                // Players are flagged as playing only after the batch start request has been
                // issued.
                for (HYRtcPlayerImp player : playerImps) {
                    /*
                     * mark the player as playing
                     */
                    player.updatePlayFlag(true);
                }
            }
        }
    }

    @Override
    public void stopPlayOneStream(String streamName) {
        synchronized (mLock) {
            // An unknown name only logs a warning, and no stop request is sent.
            if (!mPlayerMap.containsKey(streamName)) {
                YCLog.warn(TAG, "stopPlay error! stream does not exist. streamName: " + streamName + mDescription);
                return;
            }
            HYRtcPlayerImp playerImp = mPlayerMap.get(streamName);
            // The stop request uses the stream id stored when the stream started, and it is sent
            // before the player is released.
            YCMediaRequest.YCStopHuyaStream stopReq = new YCMediaRequest.YCStopHuyaStream(playerImp.getStreamId());
            HYMedia.getInstance().requestMethod(stopReq);
            playerImp.release();
            mPlayerMap.remove(streamName);
            YCLog.info(TAG, "stopPlayOneStream streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
        }
    }

    @Override
    public void stopPlayAllStream() {
        synchronized (mLock) {
            YCLog.info(TAG, "stopPlay, size : " + mPlayerMap.size() + mDescription);
            for (HYRtcPlayerImp player : mPlayerMap.values()) {
                YCMediaRequest.YCStopHuyaStream stopReq = new YCMediaRequest.YCStopHuyaStream(player.getStreamId());
                HYMedia.getInstance().requestMethod(stopReq);
                player.release();
            }
            // The map is cleared once after the loop, because removing entries while iterating
            // values() would throw ConcurrentModificationException.
            mPlayerMap.clear();
        }
    }

    @Override
    public void muteAudio(String streamName, boolean mute) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                mPlayerMap.get(streamName).mute(mute);
                YCLog.info(TAG, "muteAudio streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                // A missing name is only logged, and no player is created for it.
                YCLog.warn(TAG, "muteAudio error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }
}
