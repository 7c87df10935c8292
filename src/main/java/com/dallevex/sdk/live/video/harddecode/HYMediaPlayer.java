/*
 * Front object through which callers drive one video stream. It holds a HYMVideoPlayer chosen at
 * construction, either hard-decode or soft-decode depending on the mime type and config flags, and
 * forwards nearly every call to it. It also keeps state the player does not: the scale mode
 * applied to each added layout, the data source that start() requires, and a cleanup stack through
 * which stop() undoes start(). setDataSource must precede start, or start only logs an error. The
 * constants and listener interfaces here are shared with the player implementations and
 * HYMVideoEnhanceCenter.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.view.Surface;

import com.dallevex.hyrender.api.HYCMediaPlayer;
import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.live.utils.YCLog;

public class HYMediaPlayer {

    public static final String TAG = "HYMediaPlayer";
    public static final long LogIntervalInMs = 5000;

    /**
     * Enhancement status codes. HYMVideoEnhanceCenter.getErrorInfo maps 1 and 2 to report code 7
     * and the values 3 through 9 to other codes; 0 maps to 0.
     */
    public static final int HY_VIDEO_ENHANCE_SUCC = 0;
    public static final int HY_VIDEO_LOAD_MODEL_FAIL = 1;
    public static final int HY_VIDEO_ENHANCE_INI_FAIL = 2;

    public static final int HY_VIDEO_ENHANCE_ENHANCE_FAIL = 3;
    // 帧率太高
    public static final int HY_VIDEO_ENHANCE_FRAMERATE_TOO_HIGH = 4;
    public static final int HY_VIDEO_ENHANCE_COST_TOO_MUCH_TIME = 5;
    public static final int HY_VIDEO_ENHANCE_READ_DATA_TIMEOUT = 6;
    public static final int HY_VIDEO_ENHANCE_UNSUPPORTED = 7;
    public static final int HY_VIDEO_ENHANCE_SWITCH_OFF = 8;
    public static final int HY_VIDEO_ENHANCE_OUT_TEMPERATURE = 9;


    public interface OnVideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public interface OnVideoFormatListener {
        void onVideoFormatChanged(MediaFormat format);
    }

    public interface OnVideoEnhanceListener extends HYCMediaPlayer.OnVideoEnhanceListener {
        void onVideoEnhanceSupport(boolean enable);

        void onVideoEnhanceError(int type);
    }

    public interface OnVideoRenderedPtsListener extends HYCMediaPlayer.OnVideoRenderedPtsListener {
        void onVideoRenderedPtsChanged(long pts);
    }

    public interface OnSeiDataListener extends HYCMediaPlayer.OnSeiDataListener {
        void onSeiData(byte[] data, int offset, int length, int width, int height);

        void onSeiDataAndType(byte[] data, int offset, int length, int width, int height);

        void onSeiDataEx(byte[] data);
    }

    public abstract static class OnRenderListener {
        public abstract void onRenderStart();

        public void onRenderingInfo(int width, int height, int render, int fps) {

        }

        public void onRenderedPtsChanged(long pts) {
        }

        public void onRenderDestroy() {
        }

        public void onRenderStop(long renderBufferCount) { }
    }

    public interface OnMonitorListener extends HYCMediaPlayer.OnMonitorListener {
        void onFirstFrameRendering(int width, long size);
    }

    public interface OnErrorListener {
        void onError(HYConstant.LivePlayerError livePlayerError);
    }

    public interface OnScreenshotListener extends HYCMediaPlayer.OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }

    /**
     * Same as the two-argument constructor; the player type is fixed at this point.
     */
    public static HYMediaPlayer create(HYMediaConfig config, OnErrorListener errorListener) {
        return new HYMediaPlayer(config, errorListener);
    }

    /**
     * Set by every constructor except the no-argument one; methods without a null check assume it
     * is set.
     */
    public HYMVideoPlayer mVideoPlayer;
    /**
     * Applied to each layout as it is added, until setVideoScaleMode changes it.
     */
    public HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;
    public HYMDataSource mDataSource = null;
    /**
     * start() pushes a stopPlay action under the key "start", and stop() only flushes this object,
     * so stopping the player depends on that registered action.
     */
    public HYMCleanup mCleanup = new HYMCleanup("MediaPlayer");
    public HYMediaConfig mMediaConfig;
    public OnErrorListener mErrorListener;
    public String mMime = null;
    /**
     * Appended to log lines; the config constructor and updateMediaConfig prefix the "description"
     * value with a space, while the surface constructor stores it as given.
     */
    public String mDescription = " ";

    public HYMediaPlayer() {
    }

    public HYMediaPlayer(HYMediaConfig config, OnErrorListener errorListener) {
        mMediaConfig = config;
        mDescription = " " + mMediaConfig.getString("description");
        mMime = mMediaConfig.getString("mime");
        mErrorListener = errorListener;
        // The hard or soft choice is made once here; updateMediaConfig does not revisit it.
        createPlayer(isHardDecode(mMime));
    }

    /**
     * Always builds a hard-decode player with a null error listener, using a fresh config that
     * holds only the mime and the surface.
     */
    public HYMediaPlayer(String description, String mime, Surface surface) {
        mDescription = description;
        mMediaConfig = new HYMediaConfig();
        mMediaConfig.setString("mime", mime);
        mMediaConfig.setSurface(surface);
        mVideoPlayer = new HYMComHardVideoPlayer(mMediaConfig, null);
    }

    private void createPlayer(boolean hard) {
        YCLog.info(TAG, "create player hard:" + hard + " config:" + mMediaConfig);
        if (hard) {
            mVideoPlayer = new HYMComHardVideoPlayer(mMediaConfig, mErrorListener);
        } else {
            mVideoPlayer = new HYMComSoftVideoPlayer(mMediaConfig, mErrorListener);
        }
    }

    /**
     * mime must be non-null. Example: "video/hevc" with hardDecode true and hevcHardDecode false
     * gives false, so a soft player is created; "video/avc" uses hardDecode alone, and any other
     * mime is always soft.
     */
    private boolean isHardDecode(String mime) {
        if (mime.equals("video/avc") || mime.equals("video/unknow")) {
            return mMediaConfig.getBoolean("hardDecode");
        } else if (mime.equals("video/hevc")) {
            return mMediaConfig.getBoolean("hardDecode") && mMediaConfig.getBoolean("hevcHardDecode");
        }
        return false;
    }

    public void addVideoLayout(Context context, HYMVideoLayout videoLayout, int index) {
        mVideoPlayer.addVideoLayout(context, videoLayout, index);
        // The current scale mode is applied after the player has added the layout, so layouts
        // added before or after playback starts look the same.
        videoLayout.setVideoScaleMode(mScaleMode.value);
    }

    public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        mVideoPlayer.addVideoLayout(context, videoLayout);
        videoLayout.setVideoScaleMode(mScaleMode.value);
    }

    public void removeVideoLayout(HYMVideoLayout videoLayout) {
        mVideoPlayer.removeVideoLayout(videoLayout);
    }

    public void getScreenshot(OnScreenshotListener listener) {
        mVideoPlayer.getScreenshot(listener);
    }

    public void setVideoEnhanceListener(OnVideoEnhanceListener listener) {
        mVideoPlayer.setVideoEnhanceListener(listener);
    }

    public void setVideoFormatListener(OnVideoFormatListener listener) {
        mVideoPlayer.setVideoFormatListener(listener);
    }

    public void enableEnhance(boolean flag) {
        mVideoPlayer.enableEnhance(flag);
    }

    /**
     * Null-safe, unlike most forwarding methods: returns 0 when no player exists.
     */
    public long getRendrPTS() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getRenderPTS();
        }
        return 0;
    }

    public long getRenderOriginPTS() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getRenderOriginPTS();
        }
        return 0;
    }
    public boolean checkIsEnhance() {
        return mVideoPlayer != null && mVideoPlayer.checkIsEnhance();
    }

    public void enableVideoRender(boolean flag) {
        mVideoPlayer.enableRender(flag);
    }

    /**
     * 开启多倍率拉流
     * @param enable
     */
    public void enableAutoBitrate(boolean enable) {
        if (mVideoPlayer != null) {
            mVideoPlayer.enableAutoBitrate(enable);
        }
    }

    public void openAutoSwitch() {
        if (mVideoPlayer != null) {
            mVideoPlayer.openAutoSwitch();
        }
    }

    public void updateStreamInfo(HYStreamInfo info) {
        YCLog.info(TAG, "updateStreamInfo:" + info);
        if (mVideoPlayer != null) {
            mVideoPlayer.updateStreamInfo(info);
        }
    }

    public void exportMedia(HYVODExportConfig config, HYVODExportListener listener) {
        mVideoPlayer.exportMedia(config, listener);
    }

    public void stopExport(boolean flag) {
        mVideoPlayer.stopExport(flag);
    }

    public void setVideoScaleMode(HYMVideoLayout renderView, HYConstant.ScaleMode value) {
        // Stored even when renderView is null, so layouts added later still pick up the new mode.
        mScaleMode = value;
        if (renderView != null) {
            renderView.setVideoScaleMode(value.value);
        }
    }

    public void setRotate(float degreeX, float degreeY, float degreeZ) {
        mVideoPlayer.setRotate(degreeX, degreeY, degreeZ);
    }

    public void setScale(float scale) {
        mVideoPlayer.setScale(scale);
    }

    public void setVideoRenderedPtsListener(OnVideoRenderedPtsListener listener) {
        mVideoPlayer.setVideoRenderedPtsListener(listener);
    }

    public void removeVideoRenderedPtsListener() {
        mVideoPlayer.removeVideoRenderedPtsListener();
    }

    public void setVideoSizeListener(OnVideoSizeListener listener) {
        mVideoPlayer.setVideoSizeListener(listener);
    }

    public void setRenderListener(OnRenderListener listener) {
        mVideoPlayer.setRenderListener(listener);
    }


    public void setMonitorListener(OnMonitorListener listener) {
        mVideoPlayer.setMonitorListener(listener);
    }

    public void setSeiDataListener(OnSeiDataListener listener) {
        mVideoPlayer.setSeiDataListener(listener);
    }

    public void setDataSource(HYMDataSource dataSource) {
        // Stored before forwarding because start() checks this field, not the player.
        mDataSource = dataSource;
        mVideoPlayer.setDataSource(mDataSource);
        YCLog.info(TAG, "setDataSource " + mDescription);
    }

    public void setErrorListener(OnErrorListener listener) {
        mVideoPlayer.setErrorListener(listener);
    }

    public void start() {
        // Without a data source the player is never started and no cleanup action is registered,
        // so a later stop() has nothing to undo.
        if (mDataSource == null) {
            YCLog.error(TAG, "start error data source is null");
            return;
        }
        mVideoPlayer.startPlay();
        // Registering only after startPlay returns means a startPlay that throws leaves no stop
        // action behind.
        mCleanup.push("start", new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.stopPlay();
            }
        });
    }

    public void stop() {
        // Does not call stopPlay directly; it relies on the action start() pushed.
        mCleanup.flush();
    }

    public void release() {
        mVideoPlayer.release();
    }

    public void updateMediaConfig(HYMediaConfig config) {
        YCLog.info(TAG, "updateMediaConfig:" + config + mDescription);
        mMediaConfig = config;
        mDescription = " " + mMediaConfig.getString("description");
        mMime = mMediaConfig.getString("mime");
        // Only a hard-decode player receives the new mime and the decoder reset and low-delay
        // flags; a soft-decode player keeps its settings.
        if (mVideoPlayer instanceof HYMComHardVideoPlayer) {
            ((HYMComHardVideoPlayer) mVideoPlayer).setMIME(mMime);
            ((HYMComHardVideoPlayer) mVideoPlayer).enableResetDecoderIfSizeChanged(mMediaConfig.getBoolean("resetHardDecoderIfSizeChanged"));
            ((HYMComHardVideoPlayer) mVideoPlayer).enableDecoderLowDelayMode(mMediaConfig.getBoolean("decode_lowdelay_mode"));
        }
        // A missing "VRStyle" entry leaves the player's current style unchanged.
        HYConstant.VRStyle vrStyle = (HYConstant.VRStyle) mMediaConfig.getObject("VRStyle");
        if (vrStyle != null) {
            mVideoPlayer.setVRStyle(vrStyle);
        }
    }

    public void setUseDoubleScreen(boolean value) {
        mVideoPlayer.setUseDoubleScreen(value);
    }

    public void setUseAsteroid(boolean value) {
        mVideoPlayer.setUseAsteroid(value);
    }

    public int[] getVideoPosition() {
        return mVideoPlayer.getVideoPosition();
    }

    public void setRenderMosaic(long timeout,  long index, HYConstant.HySafeRoiMaskProto maskData) {
        mVideoPlayer.setRenderMosaic(timeout, index, maskData);
    }
}
