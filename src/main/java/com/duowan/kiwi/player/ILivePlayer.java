package com.duowan.kiwi.player;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.duowan.kiwi.player.filter.IHuYaPlayerFilterListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.StreamConfig;

/**
 * One live video player of the room (MultiVideoPlayer): its view, stream, playback and the
 * filters and listeners on it.
 */
public interface ILivePlayer {
    Pair<Integer, Integer> acquirePlayerContainer();

    void createPlayer(boolean useTextureView, long vrStyle, boolean isOBStream);

    void addEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener);

    void addLivePlayerStateChangedListener(ILivePlayerStateChangedListener listener);

    void addPlayerFilterListener(IHuYaPlayerFilterListener listener);

    void attachVideoPlayer(int viewType);

    void captureFrame(ICaptureFrameCallback callback);

    boolean checkIsEnhance();

    void destroyVideoView(ViewGroup view);

    void detachVideoPlayer();

    void enableEnhance(boolean enable);

    boolean firstFrameRender();

    float[] getObParam();

    long getPlayerId();

    int getScaleMode();

    Map<Long, Long> getVideoDts();

    int[] getVideoPosition(boolean usePIP);

    long getVideoRenderPts();

    int[] getVideoSize();

    View getVideoView();

    boolean isAudioPlaying();

    boolean isPlayStatusInitialized();

    boolean isSupportEnhance();

    boolean isVideoPause();

    boolean isVideoPlaying();

    int mosaicVideoFrames(HYConstant.DtsType dtsType, long startDts, long endDts, long maskDts, HYConstant.HySafeRoiMaskProto hyRoiMaskProto, HashMap<String, String> extProp);

    void muteAudioFrames(long startDts, long endDts, HYMedia.MuteDtsType dtsType, HashMap<String, String> extProp);

    void notifyPausePlay();

    void onPlayerCreated();

    void pausePlay();

    void releaseVideoPlayer();

    void removeEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener);

    void removePlayerFilterListener(IHuYaPlayerFilterListener listener);

    void resetFrameRender();

    void resizePlayerContainer(int height, int topMargin);

    void resumePlay();

    void rotate(float pitch, float yaw, float roll);

    void scale(float scale);

    void sdkPlayModeReport(int mode);

    void setBusinessBeginTime(long timeInMs);

    void setMute(boolean mute);

    void setRoomId(String roomId);

    void setLivePlayerConfigList(List<StreamConfig> configList);

    void setUseAsteroid(boolean isAsteroid);

    void setUseDoubleScreen(boolean useDoubleScreen);

    void startPlay(StreamConfig playerConfig);

    void stopPlay();

    void stopPlayFlac();

    void switchHandsetSpeaker(boolean isHusset);

    void switchScaleMode(int mode);

    void transformOb(float x, float y, float scale);

    void updateLivePlayerConfig(Map<Integer, Integer> config);

    void updateToken(String token, boolean isHuyaToken);

    boolean switchDecoder(boolean isHardWare);

    void pausePlay(boolean isLowerLevelNotify);

    void resumePlay(boolean isLowerLevelNotify);

    /**
     * Puts the player's video view into the container (a new video layout when the container is
     * not one).
     */
    void createVideoView(Context context, ViewGroup videoContainer, int viewType);

    void releaseLivePlayerStateChangedListener(ILivePlayerStateChangedListener listener);
}
