/*
 * Plays a live multi-stream ("OB") layout on top of the base live player. start sends one request
 * carrying the grid layout, mute flag, URL and the current transform. Pull and close results then
 * arrive through onHandleMessage, which files each stream either in a grid slot or in the non-grid
 * map and, with hardware decoding, attaches a data source for it to mOBMediaPlayer. isMyStreamId
 * checks both maps, so later stream-state messages for those streams are handled here.
 * mPlayEventMap lets each one-shot play event be delivered only once, until a stop or render-stop
 * entry removes it.
 */
package com.dallevex.sdk.newapi.internal;

import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYAutoDecodeConfig;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.live.video.harddecode.HYOBMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYOBPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播播放器
 */
public class HYOBPlayerImp extends HYLivePlayerImp implements HYOBPlayer {

    public static final String TAG = "HYSDK/HYOBPlayer";

    public HYOBMediaPlayer mOBMediaPlayer;
    /**
     * Last transform applied to the layout, starting at position 0,0 and scale 1. start sends
     * these values with its request, and transformOBPlayer updates them.
     */
    public float initialX = 0.0f;
    public float initialY = 0.0f;
    public float initialScale = 1.0f;
    //宫格索引 -> 流 ID；非宫格流按类型单独记录
    public Map<Integer, Long> mOBGridStreamIds = new HashMap<>();
    /**
     * Pulled streams that are not grid cells, keyed by stream ID and holding their type so
     * getNoneGridStreamIdFromType can find a stream by its type.
     */
    public Map<Long, YCMessage.OBStreamType> mNoneGridStreams = new HashMap<>();

    /**
     * Only whether a key is present matters, and the value stored is always 1. A key means that
     * event has already been reported to the listener.
     */
    public Map<HYConstant.LivePlayerPlayEventType, Integer> mPlayEventMap = new HashMap<>();

    public HYOBPlayerImp(HYPlayerInitParam initParams) {
        super(initParams);
        mDescription = " [HYOBPlayerImp@" + hashCode() + "]";
    }

    /**
     * Reverse lookup from stream ID to grid index, scanning every slot and returning the first
     * match; only the close-result handler calls it.
     */
    private Integer getGridIndex(long streamId) {
        for (Map.Entry<Integer, Long> entry : mOBGridStreamIds.entrySet()) {
            if (entry.getValue().longValue() == streamId) {
                return entry.getKey();
            }
        }
        // Returns null when no grid slot holds the stream, so a close result for a non-grid
        // stream leaves the grid slots untouched.
        return null;
    }

    /**
     * Returns the ID of the first non-grid stream with the given type, or 0 when none exists, and
     * callers treat 0 as "no such stream". If several streams share a type, the one returned
     * depends on HashMap iteration order.
     */
    private Long getNoneGridStreamIdFromType(YCMessage.OBStreamType streamType) {
        for (Map.Entry<Long, YCMessage.OBStreamType> entry : mNoneGridStreams.entrySet()) {
            if (entry.getValue() == streamType) {
                return entry.getKey();
            }
        }
        return 0L;
    }

    /**
     * 创建 HYMediaPlayer 实例
     */
    @Override
    public void createHYMediaPlayer(HYMediaConfig config) {
        // The error callback is posted to mMsgHandler, so the reporting runs on that handler's
        // thread and not on the caller's.
        mMediaPlayer = HYOBMediaPlayer.create(config, new HYMediaPlayer.OnErrorListener() {
            @Override
            public void onError(HYConstant.LivePlayerError error) {
                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YCLog.info(TAG, "onError:" + error + " listener:" + mRtcEventHandler + mDescription);
                        // Both hard-decode error kinds set a flag held statically in
                        // HYAutoDecodeConfig, not a field of this player.
                        if (error == HYConstant.LivePlayerError.HARD_DECODE_ERROR
                                || error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
                            HYAutoDecodeConfig.setHardDecodeError(true);
                        }
                        if (mRtcEventHandler != null) {
                            // The decode error is picked by using error.getValue() as an index
                            // into the HYPlayerVideoDecodeError constants; for example, value 2
                            // selects the third constant.
                            mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.values()[error.getValue()]);
                        }
                    }
                });
            }
        });

        // The same object as mMediaPlayer, kept under its OB type so the OB-specific calls below
        // need no cast.
        mOBMediaPlayer = (HYOBMediaPlayer) mMediaPlayer;
    }

    @Override
    public HYConstant.PlayerType getPlayerType() {
        return HYConstant.PlayerType.OB_PLAYER;
    }

    @Override
    public boolean isMyStreamId(long streamId) {
        // Checks the base player's own stream first, then grid slots by value, then non-grid
        // streams by key.
        if (super.isMyStreamId(streamId)) {
            return true;
        } else if (mOBGridStreamIds.containsValue(streamId)) {
            return true;
        } else if (mNoneGridStreams.containsKey(streamId)) {
            return true;
        }

        return false;
    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            // 视频流状态
            case 102: {
                // Going by the log lines, state 1 is arrival, 2 is start and 3 is stop.
                YCMessage.VideoStreamInfo videoStreamInfo = (YCMessage.VideoStreamInfo) msg.obj;
                if (isMyStreamId(videoStreamInfo.streamId)) {
                    switch (videoStreamInfo.state) {
                        case 1: {
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE + mDescription);
                            mMetaDatas = videoStreamInfo.metaDatas;
                            // This returns from the whole handler, so without a data source the
                            // decoder buffer step below is skipped as well.
                            if (mDataSource == null){
                                return;
                            }

                            mDataSource.setGroupId(videoStreamInfo.userGroupId);
                            // Only on the first reported arrival is the event sent and a decoder
                            // buffer context added for the background stream. Later arrivals skip
                            // this block.
                            if (mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE)) {
                                mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE, 1);
                                mlivePlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
                                Long streamId = getNoneGridStreamIdFromType(YCMessage.OBStreamType.ST_BackgroundStream);
                                if (streamId != 0) {
                                    mOBMediaPlayer.addOBDecoderBufferCtx(streamId);
                                }
                            }
                            // Every arriving stream of this player gets a decoder buffer context,
                            // whether or not the arrival event was reported.
                            mOBMediaPlayer.addOBDecoderBufferCtx(videoStreamInfo.streamId);
                            break;
                        }
                        case 2: {
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START + mDescription);
                            if (mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START)) {
                                mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START, 1);
                                mlivePlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                            }

                            // Runs on every start message, even when the start event was already
                            // reported, so the background stream's buffer context is added again
                            // each time.
                            Long streamId = getNoneGridStreamIdFromType(YCMessage.OBStreamType.ST_BackgroundStream);
                            if (streamId != 0) {
                                mOBMediaPlayer.addOBDecoderBufferCtx(streamId);
                            }

                            break;
                        }
                        case 3: {
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP + mDescription);
                            // Only a stop of the main stream (mStreamId) is reported. Removing the
                            // start key lets the next start be reported again, while the arrival
                            // key stays, so a second arrival is not reported.
                            if (mlivePlayerEventHandler != null && videoStreamInfo.streamId == mStreamId) {
                                mPlayEventMap.remove(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                                mlivePlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
                            }

                            // Metadata is cleared when any stream of this player stops, not only
                            // the main one.
                            mMetaDatas = null;
                            break;
                        }
                    }
                }
                break;
            }

            // 视频渲染状态
            case 103: {
                YCMessage.VideoRenderInfo videoRenderInfo = (YCMessage.VideoRenderInfo) msg.obj;
                if (isMyStreamId(videoRenderInfo.streamId)) {
                    switch (videoRenderInfo.state) {
                        case 1: {
                            // Only sent while no grid streams are held.
                            if (mRtcEventHandler != null && mOBGridStreamIds.size() == 0) {
                                mPlayEventMap.remove(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                            }
                            break;
                        }
                    }
                }
                break;
            }

            // 拉取 OB 宫格流结果
            case 822: {
                YCMessage.PullOBGridStreamResult streamResult = (YCMessage.PullOBGridStreamResult) msg.obj;
                // Results are matched to this player by comparing playerId with mStreamId, and all
                // others are ignored.
                YCLog.info(TAG, "onPullOBGridStream id:" + streamResult.streamId + ", mStreamId:" + mStreamId + ", playerId:" + streamResult.playerId);
                HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;
                if (streamResult != null && mStreamId == streamResult.playerId) {
                    if (streamResult.type == YCMessage.OBStreamType.ST_GridStream) {
                        // The index is row-major: with 3 columns, row 1 and column 2 give 1 * 3 +
                        // 2 = 5. A later result for the same cell replaces the stored ID.
                        int gridIndex = streamResult.rowIdx * streamConfig.getColumns() + streamResult.columnIdx;
                        mOBGridStreamIds.put(gridIndex, streamResult.streamId);
                        // Without hardware decoding the ID is still recorded, so isMyStreamId
                        // matches it, but no data source is attached.
                        if (mInitParam.enableHardwareDecoder) {
                            HYMDataSource dataSource = new HYMDataSource(streamResult.streamId);
                            dataSource.setGroupId(HYMedia.getInstance().getAppId());
                            mOBMediaPlayer.addOBDataSource(dataSource);
                        }
                    } else {
                        // Non-grid streams, such as the background stream looked up elsewhere, are
                        // keyed by their own ID and not by position.
                        mNoneGridStreams.put(streamResult.streamId, streamResult.type);
                        YCLog.info(TAG, "onPullOBGridStream backstream id:" + streamResult.streamId + ", mStreamId:"
                                + mStreamId + ", playerId:" + streamResult.playerId + ",type:" + streamResult.type.value());
                        if (mInitParam.enableHardwareDecoder) {
                            HYMDataSource dataSource = new HYMDataSource(streamResult.streamId);
                            dataSource.setGroupId(HYMedia.getInstance().getAppId());
                            mOBMediaPlayer.addOBDataSource(dataSource);
                        }
                    }
                }
                break;
            }

            // 关闭 OB 宫格流结果
            case 823: {
                YCMessage.CloseOBGridStreamResult streamResult = (YCMessage.CloseOBGridStreamResult) msg.obj;
                YCLog.info(TAG, "onCloseOBGridStream id:" + streamResult.streamId);
                if (streamResult != null && mStreamId == streamResult.playerId) {
                    // The closed ID may belong to either map, so both are cleared. getGridIndex
                    // gives null for a non-grid stream, and removing a null key does nothing here
                    // because only int indices are stored.
                    mOBGridStreamIds.remove(getGridIndex(streamResult.streamId));
                    mNoneGridStreams.remove(streamResult.streamId);
                    if (mInitParam.enableHardwareDecoder) {
                        mOBMediaPlayer.removeOBDataSource(streamResult.streamId);
                    }
                }
                break;
            }

            // 视频编码类型
            case 405: {
                YCMessage.CodeTypeInfo codeTypeInfo = (YCMessage.CodeTypeInfo) msg.obj;
                // Only the code type of the current speaker is forwarded, and only once while the
                // key stays in mPlayEventMap.
                if (mSpeakerId == codeTypeInfo.uid && mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_CODE_TYPE)) {
                    mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_CODE_TYPE, 1);
                    mlivePlayerEventHandler.onVideoCodeType(codeTypeInfo.codeType);
                }
                break;
            }

            // FLV over HTTP 连接状态
            case 404: {
                YCMessage.FlvOverHttpLinkStatus flvOverHttpLinkStatus = (YCMessage.FlvOverHttpLinkStatus) msg.obj;
                // Reported only once, because no code in this class removes the FLV_OVER_HTTP_LINK
                // key.
                if (isMyStreamId(flvOverHttpLinkStatus.streamId) && mlivePlayerEventHandler != null
                        && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.FLV_OVER_HTTP_LINK)) {
                    mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.FLV_OVER_HTTP_LINK, 1);
                    mlivePlayerEventHandler.onFlvOverHttpStatus(flvOverHttpLinkStatus.publishId, flvOverHttpLinkStatus.flvId, flvOverHttpLinkStatus.status,
                            flvOverHttpLinkStatus.httpCode, flvOverHttpLinkStatus.addr, flvOverHttpLinkStatus.rtt);
                }
                break;
            }

            default:
                // Every other message kind goes to the base player's handler.
                super.onHandleMessage(msg);
                break;
        }
    }

    @Override
    public void setMediaPlayerListener() {
        // Both callbacks are posted to mMsgHandler, so they update mPlayEventMap on the same path
        // as the error callback.
        mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
            @Override
            public void onRenderStart() {

                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YCLog.info(TAG, "onRenderStart streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                        // Render start is reported once. The key is cleared only by a render stop
                        // that is actually delivered.
                        if (mRtcEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START)) {
                            mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START, 1);
                            mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                        }
                    }
                });
            }

            @Override
            public void onRenderStop(long timeoutInterval) {

                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YCLog.info(TAG, "onRenderStop:" + timeoutInterval + " streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                        // While grid streams are held, render stop is not reported and the
                        // render-start key is kept, so a renewed render is not announced twice.
                        if (mRtcEventHandler != null && mOBGridStreamIds.size() == 0) {
                            mPlayEventMap.remove(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                        }
                    }
                });
            }
        });
    }
    /**
     * 打开直播流
     * @param mPlayUrl 直播流地址
     * @param mPullReason  拉流原因
     */
    @Override
    public int start(String mPlayUrl, HYConstant.PULL_STREAM_REASON mPullReason) {
        YCLog.info(TAG, "startPlay url: " + mPlayUrl + " streamType:" + mStreamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
        // 防止播放两次直播流
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "startPlay url isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return -3;
        }

        this.mPlayUrl = mPlayUrl;
        if (mMediaPlayer != null) {
            // This data source uses a fully qualified type from a package other than the imported
            // HYMDataSource used for grid streams.
            mDataSource = new com.dallevex.hyrender.api.HYMDataSource(mStreamId);
            mDataSource.setGroupId(HYMedia.getInstance().getAppId());
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }
        //添加静音标识
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;
        Map<String, String> map = liveStreamConfig.getMap();
        // When the config has a map, the mute entry is written into that same map. Otherwise a new
        // map carries only the mute entry.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("mute", isMuted() ? "1" : "0");
        // 自动码率
        liveStreamConfig.getAutoBitrate();
        YCLog.info(TAG, "startPlay  streamId:" + mStreamId);
        // The start request combines this player's stream ID, the grid rows, columns and cell
        // size, the extra map, the stream mode type, the URL and the current transform.
        mMedia.requestMethod(new YCMediaRequest.YCStartOBStream(mStreamId,
                liveStreamConfig.getIpList(),
                liveStreamConfig.getAnchorUid(),
                liveStreamConfig.getCoderate(),
                liveStreamConfig.getColumns(),
                liveStreamConfig.getGridHeight(),
                liveStreamConfig.getGridWidth(),
                liveStreamConfig.getLineId(),
                map,
                liveStreamConfig.getRows(),
                mStreamType.getType(),
                mPlayUrl, initialX, initialY, initialScale));
        // Marks the player as started, so a second start returns -3 and stop does its work.
        updatePlayFlag(true);
        return 0;
    }

    @Override
    public void stop() {
        YCLog.info(TAG, "stopPlay url:" + mPlayUrl + " state:" + mIsStart + " mStreamType:" + mStreamType + " mStreamId:" + mStreamId + mDescription);

        // Does nothing unless started, and the start flag is cleared before any request is sent.
        if (mIsStart.get()) {
            updatePlayFlag(false);
            // Non-private modes send one stop-OB request. Private mode instead stops the video
            // subscription and then leaves the stream, both under the application ID.
            if (!mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                mMedia.requestMethod(new YCMediaRequest.YCStopOBStream(mStreamId));
            } else {
                if (mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                    HYMedia.getInstance().requestMethod(
                            new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId));
                    HYMedia.getInstance().requestMethod(
                            new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName));
                }
            }

            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }
    }

    @Override
    public void transformOBPlayer(float initialX, float initialY, float initialScale) {
          YCLog.info(TAG, "transformOBPlayer,  x: " + initialX
                + " y: " + initialY
                + " scale: " + initialScale);
        // The values are stored so a later start reuses them, and they are also sent at once for
        // the current stream.
        this.initialX = initialX;
        this.initialY = initialY;
        this.initialScale = initialScale;
        mMedia.requestMethod(new YCMediaRequest.YCTransformOBStream(mStreamId, initialX, initialY, initialScale));
    }
}
