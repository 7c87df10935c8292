/*
 * Implements the live-player state listener with empty bodies, so a subclass can override only the
 * callbacks it needs. Every void callback ignores its arguments and does nothing. The two
 * callbacks that return a value give fixed defaults: onSurfaceRequested returns null and
 * onInterceptPlayback returns false.
 */
package app.core;

import android.view.Surface;

import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

/**
 * 直播 视频 播放所需要的 状态 变化 回调
 */
public class LivePlayerStateAdapter implements ILivePlayerStateChangedListener {

    @Override
    public void onPlayParamChanged(int p, int p1, HYConstant.CODEC_MIME_TYPE type, HYConstant.STREAM_MODE_TYPE type1, HYConstant.ON_PLAY_PARAM_REASON reason, boolean isP2P, String extra) {

    }

    @Override
    public void onStartAutoStreamSwitch(long l, int l1, int l2) {

    }

    /**
     * Returning null means this adapter supplies no Surface; a subclass that renders into one must
     * override this.
     */
    @Override
    public Surface onSurfaceRequested(long l) {
        return null;
    }

    @Override
    public void onBitrateChanged(long l, int l1) {
    }

    /**
     * 第一帧解码完成
     */
    @Override
    public void onVideoFirstFrame(long l) {

    }

    @Override
    public void onVideoDecodeSlowNotify(long l, int l1) {

    }

    /**
     * 播放视频尺寸改变
     */
    @Override
    public void onVideoSizeChanged(long l, int l1, int l2) {

    }

    @Override
    public void onDecodeResult(long l, int l1, int l2) {

    }

    /**
     * The frame bytes and the four int arguments are neither read nor kept; any use of them
     * belongs in an override.
     */
    @Override
    public void onVideoFrameData(long l, byte[] bytes, int i, int i1, int i2, int i3) {
    }

    @Override
    public void getMosaicImageData(long l, int duration) {

    }

    @Override
    public void onSeiDataReceived(long l, byte[] data) {

    }

    /**
     * 接受新流data ready
     */
    @Override
    public void onStreamReady(long l) {

    }

    @Override
    public void onTimestampUpdate(long l, long l1, int l2) {

    }

    /**
     * 交换流状态回调
     */
    @Override
    public void onSwitchStreamResult(long l, StreamConfig streamConfig, boolean isP2P, boolean isOverseas, boolean isP2PAudio, int reason) {
    }

    /**
     * 交换流模式回调
     */
    @Override
    public void onSwitchStreamMode(long l, int m) {
    }

    /**
     * 视频播放开始
     */
    @Override
    public void onPlayBegin(long l) {

    }

    /**
     * 播放 loading 开始
     */
    @Override
    public void onPlayLoading(long l) {

    }

    /**
     * 视频播放暂停
     */
    @Override
    public void onPlayerPaused(long l) {

    }

    /**
     * 视频播放结束
     */
    @Override
    public void onPlayEnd(long l) {

    }

    /**
     * 视频恢复播放
     */
    @Override
    public void onResume(long l) {

    }

    /**
     * 视频停止播放
     */
    @Override
    public void onPlayerStopped(long l) {

    }

    /**
     * 视频是否被拦截
     */
    @Override
    public boolean onInterceptPlayback(long l) {
        // False reports that playback is not intercepted, so a subclass that wants to block
        // playback must override this.
        return false;
    }

    /**
     * The per-id volume map is ignored and not stored.
     */
    @Override
    public void onMixAudioVolume(long l, Map<Long, Integer> map) {
    }

    @Override
    public void onAudioStateChanged(long l, boolean isInterrupt, boolean isPlaying, boolean isStopBySystem) {
    }

    @Override
    public void onViewTransformChanged(long l, float v, float v1, float v2) {

    }

    /**
     * HEVC解码出错回调
     */
    @Override
    public void onHevcDecodeError(long l) {

    }

    /**
     * flv播放监控回调
     */
    @Override
    public void onFlvOverHttpStatus(long l,int i, int i1, int i2) {

    }

    /**
     * 切流结果回调
     */
    @Override
    public void onTieStreamResult(long l, int i, int i1) {

    }

    @Override
    public void onVideoMetaInfoNotify(long l, int width, int height) {
    }

    @Override
    public void onVoiceRenderVolume(long l, long uid, int volume) {
    }

    @Override
    public void onAudioStreamArrive(long l) {
    }

    @Override
    public void onAudioStreamStop(long l) {
    }

    @Override
    public void onDecoderSwitched(long l, boolean isHardWare, boolean autoSet, boolean called) {
    }

    @Override
    public void onPlayerCreating(long l, int vrStyle) {
    }
}
