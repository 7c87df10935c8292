package com.duowan.kiwi.player;

import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

import app.core.StreamConfig;

/**
 * 直播 视频 播放所需要的 状态 变化 回调
 */
public interface ILivePlayerStateChangedListener {

    void onPlayParamChanged(int p, int p1, HYConstant.CODEC_MIME_TYPE type, HYConstant.STREAM_MODE_TYPE type1, HYConstant.ON_PLAY_PARAM_REASON reason, boolean isP2P, String extra);

    void onStartAutoStreamSwitch(long l, int l1, int l2);

    Surface onSurfaceRequested(long l);

    void onBitrateChanged(long l, int l1);

    void onVideoFirstFrame(long l);

    void onVideoDecodeSlowNotify(long l, int l1);

    void onVideoSizeChanged(long l, int l1, int l2);

    void onDecodeResult(long l, int l1, int l2);

    void onVideoFrameData(long l, byte[] bytes, int i, int i1, int i2, int i3);

    void getMosaicImageData(long l, int duration);

    void onSeiDataReceived(long l, byte[] data);

    void onStreamReady(long l);

    void onTimestampUpdate(long l, long l1, int l2);

    void onSwitchStreamResult(long l, StreamConfig streamConfig, boolean isP2P, boolean isOverseas, boolean isP2PAudio, int reason);

    void onSwitchStreamMode(long l, int m);

    void onPlayBegin(long l);

    void onPlayLoading(long l);

    void onPlayerPaused(long l);

    void onPlayEnd(long l);

    void onResume(long l);

    void onPlayerStopped(long l);

    boolean onInterceptPlayback(long l);

    void onMixAudioVolume(long l, Map<Long, Integer> map);

    void onAudioStateChanged(long l, boolean isInterrupt, boolean isPlaying, boolean isStopBySystem);

    void onViewTransformChanged(long l, float v, float v1, float v2);

    void onHevcDecodeError(long l);

    void onFlvOverHttpStatus(long l, int i, int i1, int i2);

    void onTieStreamResult(long l, int i, int i1);

    void onVideoMetaInfoNotify(long l, int width, int height);

    void onVoiceRenderVolume(long l, long uid, int volume);

    void onAudioStreamArrive(long l);

    void onAudioStreamStop(long l);

    void onDecoderSwitched(long l, boolean isHardWare, boolean autoSet, boolean called);

    void onPlayerCreating(long l, int vrStyle);
}
