package com.duowan.kiwi.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.PixelateInfo;
import com.duowan.HUYA.SafeRoiMaskProto;
import com.duowan.kiwi.player.filter.IHuYaPlayerFilterListener;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.StreamConfig;

/**
 * The live players of the room (LivePlayerModuleImpl).
 */
public interface ILivePlayerModule {
    /**
     * Reports the SDK play mode through the player of id 0.
     */
    void sdkPlayModeReport(int mode);

    void stopPlay(long id);

    void releaseVideoPlayer(long id);

    boolean isVideoPlaying(long id);

    void setMute(long id, boolean mute);

    void createPlayer(long id, boolean isEnableBusinessTimer, long timerTime, boolean isOb);

    void destroyVideoView(long id, ViewGroup videoLayout);

    long createVideoPlayer(long id, Context context, ViewGroup videoLayout, int decodeMode);

    void switchScaleMode(long id, int mode);

    void addLivePlayerStateChangedListener(long id, ILivePlayerStateChangedListener listener);

    /**
     * The decode timestamps of the player's recent frames, keyed by dts, each to its pts.
     */
    Map<Long, Long> getVideoDts(long id);

    void addPlayerFilterListener(long id, IHuYaPlayerFilterListener listener);

    void removePlayerFilterListener(long id, IHuYaPlayerFilterListener listener);

    /**
     * Tells the player that the status alert over it is hidden.
     */
    void notifyAlertHidden(long id);

    /**
     * Records when a frame capture was asked for (ms); 0 once the capture has come back.
     */
    void setCaptureTimestamp(long timestamp);

    long getCaptureTimestamp();

    /**
     * Pixelates the given shapes of the player's video; the report map may be null.
     */
    int mosaicVideoFrames(long id, PixelateInfo pixelateInfo, SafeRoiMaskProto safeRoiMaskProto, HashMap<String, String> reportMap);

    void setMosaicVideoImageData(long id, int imageId, Bitmap data);

    /**
     * Mutes the player's audio between the two timestamps.
     */
    void muteAudioFrames(long id, long left, long right, int type, HashMap<String, String> map);

    void setRoomId(long id, String roomId);

    void startPlay(long id, StreamConfig streamUrl);

    void resumePlay(long id);

    void pausePlay(long id, boolean isAutoNotify);

    void notifyPausePlay(long id);

    void resumePlay(long id, boolean isAutoNotify);

    void pausePlay(long id);

    void onPlayerCreated(long id);

    boolean isPlayStatusInitialized(long id);

    boolean isAudioPlaying(long id);

    void transformOB(long id, float x, float y, float scale);

    void transformOBDelta(long id, float dx, float dy, float scale);

    float[] getObParams(long id);

    void attachVideoPlayer(long id, int mode);

    void setUseDoubleScreen(long id, boolean visible);

    void updateToken(long id, String maskInfo, boolean isUseListNode);

    void stopPlayFlac(long id);

    void detachVideoPlayer(long id);

    void scale(long id, float scale);

    void resetFrameRender(long id);

    void enableEnhance(long id, boolean enable);

    boolean switchDecoder(long id, boolean enable);

    void setLivePlayerConfigList(long id, List<StreamConfig> sList);

    void updateLivePlayerConfig(long id, Map<Integer, Integer> iMap);

    boolean isPaused(long id);

    boolean checkIsEnhance(long id);

    boolean isSupportEnhance(long id);

    void addEnhanceListener(long id, HYMediaPlayer.OnVideoEnhanceListener listener);

    void removeEnhanceListener(long id, HYMediaPlayer.OnVideoEnhanceListener listener);

    boolean isFirstFrameRender(long id);

    void setBusinessBeginTime(long id, long currentTime);

    int[] getVideoSize(long id);

    int getScaleMode(long id);

    int[] getVideoPosition(long id, boolean needUseVideo);

    void setUseAsteroid(long id, boolean audioPause);

    void switchHandsetSpeaker(long id, boolean enableEc);

    void captureFrame(long id, ICaptureFrameCallback callback);

    long getRenderPts(long id);

    View getVideoView(long id);

    void resizePlayerContainer(long id, int width, int height);

    void rotate(long id, float x, float y, float degree);

    void removeLivePlayerStateChangedListener(long id, ILivePlayerStateChangedListener listener);
}
