/*
 * Abstract base for SDK stream players: subclasses create, start, stop and lay out the player and
 * set mHYLivePlayer, while this class handles the shared work. It receives the SDK's RTC and SEI
 * events and forwards errors, SEI lists, link events and volumes to an IHYDecodeData callback, and
 * delay reports to an HYStreamDelayListener; each is dropped when its listener is null.
 * PlayerStatistics is started by startPlayer, fed by onFrameCome and errors, and stopped by
 * destroy, so overrides must call super for statistics to run. Mute and volume are kept in fields
 * and pushed to the live player only when it exists and is playing.
 */
package com.dallevex.mint.common.huyasdk.player;

import android.os.Handler;

import androidx.annotation.Keep;

import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.mint.common.huyasdk.player.apm.PlayerStatisticsListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.List;
import java.util.Map;

import app.core.LogHelper2;
import app.core.PlayerStatistics;
import app.core.SeiBean2;
import app.core.SeiParser;

@Keep
public abstract class BaseHYMediaPlayer extends IHYRtcEventHandler implements HYMediaPlayer.OnSeiDataListener {
    public static final String TAG = "BaseHYMediaPlayer";
    /**
     * Receives the decode, SEI, link and error callbacks; when it is null, all of them are
     * dropped, SEI parsing included.
     */
    public IHYDecodeData mRenderDataCB = null;
    public HYStreamDelayListener mHYStreamDelayListener = null;
    public boolean mLowLatency;
    public String mRoomID;
    public boolean mMuteAudio = false;
    public int mVoiceVolume = 100;
    /**
     * Counts consecutive failed VP list results and is reset on success.
     */
    public int mVpRetryTime = 0;
    public boolean mEnablePullMode = false;
    /**
     * True until the first onFrameCome; nothing in this class sets it back.
     */
    public boolean mIsFirstFrame = true;
    /**
     * Volatile so a player assigned on one thread is seen on another; each use in this class
     * null-checks it.
     */
    public volatile HYPlayer mHYLivePlayer;
    public final PlayerStatistics mPlayerStatistics = new PlayerStatistics();

    /**
     * 创建不带VR功能的拉流器
     * @param uid 云信令UID
     * @param streamType 拉流类型
     * @param vpFlag VP标签
     * @param codecFlag 解码标志
     * @param handler handler
     */
    public abstract void createPlayer(long uid, int streamType, int vpFlag, boolean codecFlag, Handler handler);

    /**
     * 创建支持VR功能的拉流器
     * @param uid 云信令UID
     * @param streamType 拉流类型
     * @param vpFlag VP标签
     * @param codecFlag 解码标志
     * @param handler handler
     * @param enableVr 是否开启VR功能
     * @param vrStyle VR呈现模式
     */
    public abstract void createPlayer(long uid, int streamType, int vpFlag, boolean codecFlag, Handler handler, boolean enableVr, HYConstant.VRStyle vrStyle);

    /**
     * 设置播放URL
     * @param speakUId 主播ID
     * @param playUrl 播放URL
     * @param gameId 游戏id
     */
    public void startPlayer(int speakUId, int speakLinkUId, String playUrl, boolean isLink, HYConstant.LINK_MIC_TYPE linkMicType, String gameId) {
        // This version only starts statistics with isHardDecode() and the URL, so isHardDecode
        // must already give the right answer when it runs.
        startStatistics(playUrl);
    }

    /**
     * 设置播放URL
     * @param speakUId 主播ID
     * @param playUrl 播放URL
     * @param gameId 游戏id
     * @param enableVr 是否开启VR功能
     * @param vrStyle VR呈现模式
     */
    public void startPlayer(int speakUId, int speakLinkUId, String playUrl, boolean isLink, HYConstant.LINK_MIC_TYPE linkMicType, String gameId, boolean enableVr, HYConstant.VRStyle vrStyle) {
        // Starts statistics the same way as the non-VR overload; the VR arguments are not used
        // here.
        startStatistics(playUrl);
    }

    public boolean isEnablePullMode() {
        return mEnablePullMode;
    }

    public void setEnablePullMode(boolean enablePullMode) {
        this.mEnablePullMode = enablePullMode;
    }

    private void startStatistics(String playUrl) {
        mPlayerStatistics.start(isHardDecode(), playUrl);
    }

    /**
     * 设置房间ID
     * @param roomID 房间ID
     */
    public void setRoomID(String roomID) {
        this.mRoomID = roomID;
    }

    /**
     * 停止播放
     * @param handler handler
     */
    public abstract void stopPlayer(Handler handler);

    public abstract boolean isHardDecode();

    public abstract void setGlHandler(Handler handler);

    /**
     * 销毁播放器
     * @param handler handler
     */
    public void destroy(Handler handler) {
        // This version only stops statistics.
        mPlayerStatistics.stop();
    }

    /**
     * 设置视频显示窗口
     * @param videoLayout 视频窗口
     */
    public abstract void setVideoLayout(HYMVideoLayout videoLayout);

    /**
     * 设置旋转角度和视角
     * @param angle 旋转角度
     * @param transX 水平视角
     * @param transY 垂直视角
     */
    public void setRotate(float angle, float transX, float transY) {
        // Applied only when a player exists; without one the call is dropped, not stored.
        if (mHYLivePlayer != null) {
            mHYLivePlayer.setRotate(angle, transX, transY);
        }
    }

    /**
     * 设置缩放倍数
     * @param scale 缩放倍数
     */
    public void setScale(float scale) {
        if (mHYLivePlayer != null) {
            mHYLivePlayer.setScale(scale);
        }
    }

    public void subscribeStream(boolean subscribeVideo,boolean subscribeAudio) {
        if (null != mHYLivePlayer){
            mHYLivePlayer.subscribeStream(subscribeVideo,subscribeAudio);
        }
    }

    /**
     * 配置回调接口
     * @param cb 回调接口
     */
    public void setHYDecodeDataCallback(IHYDecodeData cb) {
        mRenderDataCB = cb;
    }

    public void setHYStreamDelayListener(HYStreamDelayListener l) {
        this.mHYStreamDelayListener = l;
    }

    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> streamDelayStaticsList, List<MediaEvent.HYStreamFrameTsInfo> streamFrameTsInfos) {
        if (mHYStreamDelayListener != null) {
            mHYStreamDelayListener.onHYStreamDelayReport(streamDelayStaticsList, streamFrameTsInfos);
        }
    }

    public void setLowLatency(boolean lowFlux) {
        mLowLatency = lowFlux;
    }

    /**
     * 是否静音播放
     * @param mute 是否静音
     */
    public void setMuteAudio(boolean mute) {
        mMuteAudio = mute;
        // Stored first and applied only while playing; a mute set before playback lives only in
        // mMuteAudio.
        if (mHYLivePlayer != null && mHYLivePlayer.isPlaying()) {
            mHYLivePlayer.mute(mute);
        }
    }

    /**
     * 设置音量
     * @param volumeScale 音量值
     */
    public void setVoiceVolume(int volumeScale) {
        mVoiceVolume = volumeScale;
        if (mHYLivePlayer != null && mHYLivePlayer.isPlaying()) {
            mHYLivePlayer.setVoiceVolume(volumeScale);
        }
    }

    public void setPlayerStatisticsListener(PlayerStatisticsListener listener) {
        mPlayerStatistics.setListener(listener);
    }

    @Override
    public void onPlayEvent(com.dallevex.sdk.newapi.HYPlayer.HYPlayer hyPlayer, HYConstant.LivePlayerPlayEventType eventType) {
        LogHelper2.infoFormat(this, " onPlayEvent eventType = %d ", eventType.getValue());
    }

    @Override
    public void onVideoCodeType(int codeType) {
        LogHelper2.infoFormat(this, " onVideoCodeType type = %d ", codeType);
    }

    public void onPlayStatus(HYPlayer hyPlayer, int playerState) {
        LogHelper2.infoFormat(this, " onPlayStatus status = %d ", playerState);
    }

    public void onFrameCome() {
        // The first call reports true to the statistics and clears the flag, so frames 1, 2 and 3
        // report true, false and false.
        mPlayerStatistics.onFrame(mIsFirstFrame);
        if (mIsFirstFrame) {
            mIsFirstFrame = false;
        }
    }

    @Override
    public void onNoVideoInfo(int reason) {
        LogHelper2.infoFormat(this, " onNoVideoInfo reason = %d ", reason);
    }

    @Override
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError e) {
        // Records the SDK error code, then signals type 2, a decode error by IHYDecodeData's doc,
        // to the callback.
        mPlayerStatistics.onError(e.getValue(), "拉流器错误");
        LogHelper2.error(this, "onError " + e.toString());
        if (mRenderDataCB != null) {
            mRenderDataCB.onPlayerError(2);
        }
    }

    public void onSeiDataCallBeforeRender(List<SeiBean2> seiList) {
        if (mRenderDataCB != null) {
            mRenderDataCB.onSeiDataCallBeforeRender(seiList);
        }
    }

    @Override
    public void onSeiDataEx(byte[] data) {
        if (mRenderDataCB != null) {
            // Parses SEI only when a callback is set, then routes it through
            // onSeiDataCallBeforeRender, which a subclass can override.
            List<SeiBean2> seiBean2List = SeiParser.parseSeiByHardDecode(data);
            onSeiDataCallBeforeRender(seiBean2List);
        }
    }

    /**
     * Left empty: in this class SEI is forwarded only from onSeiDataEx.
     */
    @Override
    public void onSeiData(byte[] bytes, int i, int i1, int i2, int i3) {
    }

    @Override
    public void onSeiDataAndType(byte[] bytes, int i, int i1, int i2, int i3) {
    }

    @Override
    public void onVideoLinkError() {
        if (mRenderDataCB != null) {
            mRenderDataCB.onVideoLinkError();
        }
    }

    @Override
    public void onVideoLinkInfoNotify(int trackNum, int uid) {
        // trackNum and uid are dropped; the callback only learns that link info arrived.
        if (mRenderDataCB != null) {
            mRenderDataCB.onVideoLinkInfo();
        }
    }

    @Override
    public void onVoiceRenderVolume(long uid, int volume) {
        if (mRenderDataCB != null) {
            mRenderDataCB.onVoiceRenderVolume(uid, volume);
        }
    }

    //混音部分用户音量回调
    @Override
    public void onMixAudioVolume(Map<Long, Integer> map) {
        if (mRenderDataCB != null) {
            mRenderDataCB.onMixAudioVolume(map);
        }
    }

    public boolean isVpSuccess(int status) {
        // Only status 4 counts as success; every other value is a failure.
        return (status == 4);
    }

    @Override
    public void onSetVpListResult(int result,String resultMessage) {
        LogHelper2.infoFormat(this, "onSetVpListResult status = %d ", result);
        // Nine failures followed by a success reset the count to 0. Ten failures in a row reach 10
        // and report error 1, and because the count is not reset, each further failure reports
        // again. With no callback set, failures are counted but neither statistics nor callback
        // hear of them.
        if (!isVpSuccess(result)) {
            mVpRetryTime = mVpRetryTime + 1;
            if (mVpRetryTime >= 10) {
                if (mRenderDataCB != null) {
                    mPlayerStatistics.onError(-1, "VP重试失败");
                    mRenderDataCB.onPlayerError(1);
                }
            }
        } else {
            mVpRetryTime = 0;
        }
    }

}
