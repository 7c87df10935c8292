/*
 * Front end that owns one HYCMVideoPlayer and forwards almost every call to it. The player kind is
 * chosen once, at construction, from the mime type and the decode flags in HYMediaConfig: the
 * hard-decoding player for H264, unknown or permitted HEVC, and the soft player otherwise. The
 * expected order is construct, setDataSource, add layouts and listeners, then start; start refuses
 * to run without a data source. Most forwarding methods call mVideoPlayer without a null check, so
 * they require a constructor that creates a player. The scale mode is kept here and applied to
 * each layout added afterwards.
 */
package com.dallevex.hyrender.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;

import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;

import app.core.HyCodecLogger;
import app.core.VideoTrackInfo;
import app.core.EnhanceConfig;
import app.core.GifExportConfig;

// 视频流解码器
public class HYCMediaPlayer {

    public static final String TAG = "HYCMediaPlayer";

    /**
     * 5 * 1000 gives 5000 milliseconds.
     */
    public static final long LogIntervalInMs = 5 * 1000;

    /**
     * Passed to the player through setMediaLinkEventLister; the request methods take an
     * HYCMediaRequest, and the link and unlink methods take an HYCRenderFrameBuffer.
     */
    public interface OnMediaEventListener {

        void onMediaEventRequest(HYCMediaRequest request);

        Object onMediaEventGetData(HYCMediaRequest request);

        void onMediaEventLink(HYCRenderFrameBuffer renderFrame);

        void onMediaEventUnlink(HYCRenderFrameBuffer renderFrame);
    }

    public interface OnMonitorListener {
        void onFirstFrameRendering(final int videoW, final long ptmMS);
    }

    public interface OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }

    public interface OnVideoEnhanceListener{

        void onVideoEnhanceError(final int error);

        void onVideoEnhanceSupport(final boolean isEnhance);

    }

    /**
     * An abstract class rather than an interface, so only onRenderStart must be implemented and
     * the other callbacks default to empty bodies.
     */
    public abstract static class OnRenderListener {

        public abstract void onRenderStart();

        public void onRenderStop(long elapsed) {
        }

        public void onRenderDestroy() {

        }

        public void onRenderingInfo(final int videoW, final int videoH, final int rotation, final int frameRate) { }

        public void onRenderedPtsChanged(final long renderPtsMS) {}
    }

    public interface OnVideoRenderedPtsListener{
        void onVideoRenderedPtsChanged(final long renderPtsMS);
    }

    public interface OnErrorListener {
        void onError(final HYRDefine.LivePlayerError error);
    }

    public interface OnVideoSizeListener {
        void onVideoSizeChanged(final int videoW, final int videoH);
    }

    public interface OnSeiDataListener {
        void onSeiDataEx(final byte[] sei);
        void onSeiData(byte[] seiData, int type, int frameid, int size, int seq);
        void onSeiDataAndType(byte[] seiData, int type, int frameid, int size, int seq);
    }

    public interface OnVideoFormatListener {
        void onVideoFormatChanged(MediaFormat mediaFormat);
    }

    /**
     * Set by createPlayer or by the three-argument constructor; it stays null after the
     * no-argument constructor, and forwarding methods without a null guard then throw
     * NullPointerException.
     */
    public HYCMVideoPlayer mVideoPlayer;
    public HYMediaConfig mMediaConfig;
    public OnErrorListener mErrorListener;

    /**
     * Remembered so that layouts added later by addVideoLayout get the same mode as the last
     * setVideoScaleMode call.
     */
    public int mScaleMode = 0;
    public HYMDataSource mDataSource = null;
    public String mMime = null;

    /**
     * Appended to log lines; constructors that read it from config prefix a space, so logs read
     * like "setDataSource name".
     */
    public String mDescription = " ";

    /**
     * Static factory that does exactly what the two-argument constructor does.
     */
    public static HYCMediaPlayer create(HYMediaConfig mediaConfig, OnErrorListener errorListener) {
        return new HYCMediaPlayer(mediaConfig, errorListener);
    }

    /**
     * Both player kinds receive the same config and error listener, so mMediaConfig and
     * mErrorListener must be assigned before this runs.
     */
    private void createPlayer(boolean isHardDecodeRape) {
        HyCodecLogger.info(TAG, "create player hard:" + isHardDecodeRape + " config:" + mMediaConfig);
        if (isHardDecodeRape) {
            mVideoPlayer = new HYCMComHardVideoPlayer(mMediaConfig, mErrorListener);
        } else {
            mVideoPlayer = new HYCMComSoftVideoPlayer(mMediaConfig, mErrorListener);
        }
    }

    /**
     * The config must hold a non-null "mime", because equals is called on it. Example:
     * "video/hevc" with hardDecode true and hevcHardDecode false gives false, while "video/avc"
     * with hardDecode true gives true. Any other mime always gives false.
     */
    public static boolean isHardDecode(HYMediaConfig mediaConfig) {
        String mime = mediaConfig.getString("mime");
        boolean isHardDecode;
        if (mime.equals("video/avc") || mime.equals("video/unknow")) { // H264 default is hard
            isHardDecode = mediaConfig.getBoolean("hardDecode");
        } else if (mime.equals("video/hevc")) { // H265 decode depends on hevc hard config
            isHardDecode = mediaConfig.getBoolean("hardDecode") && mediaConfig.getBoolean("hevcHardDecode");
        } else { // none is soft
            isHardDecode = false;
        }

        return isHardDecode;
    }

    /**
     * Follows the same rules as the static version but reads the flags from mMediaConfig, so that
     * field must be set first.
     */
    private boolean isHardDecode(String mime) {
        boolean isHardDecode;
        if (mime.equals("video/avc") || mime.equals("video/unknow")) { // H264 default is hard
            isHardDecode = mMediaConfig.getBoolean("hardDecode");
        } else if (mime.equals("video/hevc")) { // H265 decode depends on hevc hard config
            isHardDecode = mMediaConfig.getBoolean("hardDecode") && mMediaConfig.getBoolean("hevcHardDecode");
        } else { // none is soft
            isHardDecode = false;
        }

        return isHardDecode;
    }

    /**
     * Leaves mVideoPlayer, mMediaConfig and mErrorListener null; no player is created, so the
     * forwarding methods need a player assigned before use.
     */
    public HYCMediaPlayer() {
    }

    /**
     * The config, mime and error listener are stored before createPlayer because
     * isHardDecode(String) and createPlayer read those fields.
     */
    public HYCMediaPlayer(HYMediaConfig mediaConfig, OnErrorListener errorListener) {
        mMediaConfig = mediaConfig;
        mDescription = " " + mMediaConfig.getString("description");
        mMime = mMediaConfig.getString("mime");
        mErrorListener = errorListener;
        createPlayer(isHardDecode(mMime));
    }

    /**
     * Always creates the hard-decoding player with no error listener and a config holding only the
     * mime and surface; the description is stored without the leading space.
     */
    public HYCMediaPlayer(String description, String mime, Surface surface) {
        mDescription = description;
        mMediaConfig = new HYMediaConfig();
        mMediaConfig.setString("mime", mime);
        mMediaConfig.setSurface(surface);
        mVideoPlayer = new HYCMComHardVideoPlayer(mMediaConfig, null);
    }

    /**
     * Replaces the config but keeps the existing player, so a new mime that would change the hard
     * or soft choice does not switch the player kind.
     */
    public void updateMediaConfig(HYMediaConfig mediaConfig) {
        HyCodecLogger.info(TAG, "updateMediaConfig:" + mediaConfig + mDescription);
        mMediaConfig = mediaConfig;
        mDescription = " " + mMediaConfig.getString("description");
        mMime = mMediaConfig.getString("mime");

        // Only the hard-decoding player receives the new mime and the two decoder flags; a soft
        // player gets just the VR style below.
        if (mVideoPlayer instanceof HYCMComHardVideoPlayer) {
            ((HYCMComHardVideoPlayer) mVideoPlayer).setMIME(mMime);
            ((HYCMComHardVideoPlayer) mVideoPlayer).enableResetDecoderIfSizeChanged(mMediaConfig.getBoolean("resetHardDecoderIfSizeChanged"));
            ((HYCMComHardVideoPlayer) mVideoPlayer).enableDecoderLowDelayMode(mMediaConfig.getBoolean("decode_lowdelay_mode"));
        }
        // The VRStyle entry must be a HYRDefine.VRStyle or null, or this cast throws
        // ClassCastException.
        HYRDefine.VRStyle style = (HYRDefine.VRStyle) mMediaConfig.getObject("VRStyle");
        // With no VRStyle entry, the player keeps its current style.
        if (style != null) {
            mVideoPlayer.setVRStyle(style);
        }
    }

    /**
     * Guarded, so before a player exists this only logs.
     */
    public void updateStreamInfo(HYStreamInfo streamInfo, EnhanceConfig enhanceConfig) {
        HyCodecLogger.info(TAG, "updateStreamInfo:" + streamInfo);

        if (null != mVideoPlayer) {
            mVideoPlayer.updateStreamInfo(streamInfo, enhanceConfig);
        }
    }

    /**
     * The source is stored as well as forwarded, because start checks it.
     */
    public void setDataSource(HYMDataSource dataSource) {
        mDataSource = dataSource;

        mVideoPlayer.setDataSource(mDataSource);
        HyCodecLogger.info(TAG, "setDataSource " + mDescription);
    }


    /**
     * Calling start before setDataSource only logs an error and returns, leaving playback stopped.
     */
    public void start() {
        if (mDataSource == null) {
            HyCodecLogger.error(TAG, "start error data source is null");
            return;
        }
        mVideoPlayer.startPlay();
    }

    public void stop() {
        mVideoPlayer.stopPlay();
    }

    public void release() {
        mVideoPlayer.release();
    }
    /**
     * The stored scale mode is applied after the player adds the layout, so a new layout matches
     * earlier ones.
     */
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        mVideoPlayer.addVideoLayout(context, videoLayout);
        videoLayout.setVideoScaleMode(mScaleMode);
    }

    /**
     * zOrderMedia reaches the player as its index argument.
     */
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout, int zOrderMedia) {
        mVideoPlayer.addVideoLayout(context, videoLayout, zOrderMedia);
        videoLayout.setVideoScaleMode(mScaleMode);
    }

    public void removeVideoLayout(HYMVideoLayout videoLayout) {
        mVideoPlayer.removeVideoLayout(videoLayout);
    }

    public void enableVideoRender(boolean enableRender) {
        mVideoPlayer.enableRender(enableRender);
    }

    public void setRenderListener(HYCMediaPlayer.OnRenderListener renderListener) {
        mVideoPlayer.setRenderListener(renderListener);
    }

    public void setMonitorListener(HYCMediaPlayer.OnMonitorListener monitorListener) {
        mVideoPlayer.setMonitorListener(monitorListener);
    }

    public void setErrorListener(HYCMediaPlayer.OnErrorListener errorListener) {
        mVideoPlayer.setErrorListener(errorListener);
    }

    public void setMediaLinkEventLister(HYCMediaPlayer.OnMediaEventListener mediaEventListener) {
        mVideoPlayer.setMediaEventListener(mediaEventListener);
    }

    public void setSeiDataListener(OnSeiDataListener listener) {
        mVideoPlayer.setSeiDataListener(listener);
    }

    public void setVideoFormatListener(OnVideoFormatListener listener) {
        mVideoPlayer.setVideoFormatListener(listener);
    }

    public void setVideoSizeListener(HYCMediaPlayer.OnVideoSizeListener listener) {
        mVideoPlayer.setVideoSizeListener(listener);
    }

    public void setRenderMosaic(long pixelId, long mosaicId, VideoTrackInfo trackInfo) { mVideoPlayer.setRenderMosaic(pixelId, mosaicId, trackInfo);}
    /**
     * Guarded against a missing player; the base player ignores this unless a subclass overrides
     * it.
     */
    public void enableAutoBitrate(boolean enabled) {
        if (null != mVideoPlayer) {
            mVideoPlayer.enableAutoBitrate(enabled);
        }
    }

    public void setVideoRenderedPtsListener(HYCMediaPlayer.OnVideoRenderedPtsListener videoRenderedPtsListener){
        mVideoPlayer.setVideoRenderedPtsListener(videoRenderedPtsListener);
    }

    public void removeVideoRenderedPtsListener(){
        mVideoPlayer.removeVideoRenderedPtsListener();
    }
    public void setUseAsteroid(boolean useAsteroid) {
        mVideoPlayer.setUseAsteroid(useAsteroid);
    }
    public void setUseDoubleScreen(boolean useDoubleScreen) {
        mVideoPlayer.setUseDoubleScreen(useDoubleScreen);
    }
    public void setRotate(float x, float y, float z) {
        mVideoPlayer.setRotate(x,y,z);
    }

    public void setScale(float scale) {
        mVideoPlayer.setScale(scale);
    }
    public int[] getVideoPosition() {
        return mVideoPlayer.getVideoPosition();
    }
    /**
     * Returns 0 when there is no player, which is also the base player's default, so 0 alone does
     * not show whether a position is known.
     */
    public long getRendrPTS() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getRenderPTS();
        }
        return 0;
    }

    public long getRenderOriginPTS() {
        if (null != mVideoPlayer) {
            return mVideoPlayer.getRenderOriginPTS();
        }
        return 0;
    }

    public void getScreenshot(OnScreenshotListener onScreenshotListener) {
        mVideoPlayer.getScreenshot(onScreenshotListener);
    }
    /**
     * The mode is stored even when videoLayout is null, so later addVideoLayout calls use it, but
     * layouts already added other than the one passed in keep their old mode.
     */
    public void setVideoScaleMode(HYMVideoLayout videoLayout, int scaleMode) {
        mScaleMode = scaleMode;
        if (videoLayout != null) {
            videoLayout.setVideoScaleMode(mScaleMode);
        }
    }

    public void setVideoEnhanceListener(HYCMediaPlayer.OnVideoEnhanceListener videoEnhanceListener){
        mVideoPlayer.setVideoEnhanceListener(videoEnhanceListener);
    }

    /**
     * Guarded, and a no-op in the base player unless a subclass overrides it.
     */
    public void openAutoSwitch() {
        if (null != mVideoPlayer) {
            mVideoPlayer.openAutoSwitch();
        }
    }
    public void enableEnhance(boolean enable) {

        mVideoPlayer.enableEnhance(enable);
    }

    /**
     * The export runs only if the player subclass overrides exportMedia; otherwise the listener
     * receives no callback.
     */
    public void exportMedia(GifExportConfig config, HYRGIFExportListener listener) {
        mVideoPlayer.exportMedia(config, listener);
    }

    /**
     * Returns false both when there is no player and when the player does not override
     * checkIsEnhance.
     */
    public boolean checkIsEnhance() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.checkIsEnhance();
        }
        return false;
    }

    /**
     * The success flag reaches the player as its save argument.
     */
    public void stopExport(boolean success) {
        mVideoPlayer.stopExport(success);
    }

    /**
     * Enhancement status codes run consecutively from 0 to 9, with 0 for success and each other
     * value for a distinct failure or off state named by its constant.
     */
    public static final int HY_VIDEO_ENHANCE_SUCC = 0;
    public static final int HY_VIDEO_LOAD_MODEL_FAIL = 1;
    public static final int HY_VIDEO_ENHANCE_INI_FAIL = 2;
    public static final int HY_VIDEO_ENHANCE_ENHANCE_FAIL = 3;
    public static final int HY_VIDEO_ENHANCE_FRAMERATE_TOO_HIGH = 4;
    public static final int HY_VIDEO_ENHANCE_COST_TOO_MUCH_TIME = 5;
    public static final int HY_VIDEO_ENHANCE_READ_DATA_TIMEOUT = 6;
    public static final int HY_VIDEO_ENHANCE_UNSUPPORTED = 7;
    public static final int HY_VIDEO_ENHANCE_SWITCH_OFF = 8;
    public static final int HY_VIDEO_ENHANCE_OUT_TEMPERATURE = 9;}
