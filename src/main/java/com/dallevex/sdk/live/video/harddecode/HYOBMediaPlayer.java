/*
 * Wraps one video player object and forwards playback, listener, layout, rendering and
 * observer-source calls to it, choosing a hard- or soft-decode variant and a component or plain
 * render family once, at construction. The config constructor decides hard decoding from the mime
 * and the config's hardDecode flags. updateMediaConfig later changes only the mime, the
 * size-change reset flag and the VR style on the existing player. start needs a data source set
 * first, and it registers stopPlay in mCleanup so that stop, which only flushes mCleanup, undoes
 * it.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;

public class HYOBMediaPlayer extends HYMediaPlayer {
    public static final String TAG = "HYOBMediaPlayer";

    public HYMVideoPlayer mVideoPlayer;

    public HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;

    public OnErrorListener mErrorListener;
    public HYMDataSource mDataSource = null;
    /**
     * Holds the stop action pushed by start; stop does nothing but flush it.
     */
    public HYMCleanup mCleanup = new HYMCleanup("MediaPlayer");
    public String mMime = null;

    public HYMediaConfig mMediaConfig;
    /**
     * Appended to log lines to tell instances apart; the config-based paths prefix it with a
     * space.
     */
    public String mDescription = " ";

    @Override
    public void setUseAsteroid(boolean useAsteroid) {
        mVideoPlayer.setUseAsteroid(useAsteroid);
    }

    public static HYOBMediaPlayer create(HYMediaConfig config, OnErrorListener listener) {
        return new HYOBMediaPlayer(config, listener);
    }

    public HYOBMediaPlayer(HYMediaConfig config, OnErrorListener listener) {
        VideoDecoderCenter.useNewDecoder(true);

        mMediaConfig = config;
        mDescription = " " + mMediaConfig.getString("description");
        mMime = mMediaConfig.getString("mime");

        mErrorListener = listener;

        // mMime must be non-null here, since isHardDecode calls equals on it.
        createPlayer(isHardDecode(mMime));
        YCLog.info(TAG, "HYOBMediaPlayer");
    }

    /**
     * Always builds a hard-decode player without checking the hardDecode flags, and passes a null
     * error listener, leaving mErrorListener unset.
     */
    public HYOBMediaPlayer(String description, String mime, Surface surface) {
        VideoDecoderCenter.useNewDecoder(true);

        mDescription = description;

        mMediaConfig = new HYMediaConfig();
        mMediaConfig.setString("mime", mime);
        mMediaConfig.setSurface(surface);

        if (HYMedia.getInstance().enableUseComponentRender()) {
            mVideoPlayer = new HYMComOBHardVideoPlayer(mMediaConfig, null);
        } else {
            mVideoPlayer = new HYMOBHardVideoPlayer(mMediaConfig, null);
        }
    }

    /**
     * The global component-render switch picks the player family, and the flag picks hard or soft
     * within it, giving four possible variants.
     */
    private void createPlayer(boolean isHardDecode) {
        YCLog.info(TAG, "create player hard:" + isHardDecode + " config:" + mMediaConfig);
        if (HYMedia.getInstance().enableUseComponentRender()) {
            if (isHardDecode) {
                mVideoPlayer = new HYMComOBHardVideoPlayer(mMediaConfig, mErrorListener);
            } else {
                mVideoPlayer = new HYMComOBSoftVideoPlayer(mMediaConfig, mErrorListener);
            }
        } else {
            if (isHardDecode) {
                mVideoPlayer = new HYMOBHardVideoPlayer(mMediaConfig, mErrorListener);
            } else {
                mVideoPlayer = new HYMOBSoftVideoPlayer(mMediaConfig, mErrorListener);
            }
        }

    }

    /**
     * Only "video/avc", "video/unknow" and "video/hevc" can be hard-decoded; any other mime
     * returns false and gets a soft player. For hevc both flags are needed, so hardDecode true
     * with hevcHardDecode false gives false and a soft player.
     */
    private boolean isHardDecode(String mime) {
        boolean ret = false;
        if (mime.equals("video/avc") || mime.equals("video/unknow")) {
            ret = mMediaConfig.getBoolean("hardDecode");
        } else if (mime.equals("video/hevc")) {
            ret = mMediaConfig.getBoolean("hardDecode") && mMediaConfig.getBoolean("hevcHardDecode");
        }
        return ret;
    }


    @Override
    public void enableVideoRender(boolean enableRender) {
        mVideoPlayer.enableRender(enableRender);
    }

    @Override
    public long getRendrPTS() {
        // The only forwarding method that tolerates a null player, returning 0 in that case.
        return mVideoPlayer != null ? mVideoPlayer.getRenderPTS() : 0;
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        mVideoPlayer.setSeiDataListener(listener);
    }

    @Override
    public void setErrorListener(OnErrorListener listener) {
        mVideoPlayer.setErrorListener(listener);
    }

    @Override
    public void setMonitorListener(OnMonitorListener listener) {
        mVideoPlayer.setMonitorListener(listener);
    }

    @Override
    public void setVideoSizeListener(OnVideoSizeListener listener) {
        mVideoPlayer.setVideoSizeListener(listener);
    }

    @Override
    public void setRenderListener(OnRenderListener listener) {
        mVideoPlayer.setRenderListener(listener);
    }

    @Override
    public void setVideoFormatListener(OnVideoFormatListener listener) {
        mVideoPlayer.setVideoFormatListener(listener);
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout view) {
        mVideoPlayer.addVideoLayout(context, view);
        // Applies the last mode stored by setVideoScaleMode, so a layout added later still gets
        // it.
        view.setVideoScaleMode(mScaleMode);
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout view) {
        mVideoPlayer.removeVideoLayout(view);
    }

    @Override
    public void setVideoScaleMode(HYMVideoLayout view, HYConstant.ScaleMode mode) {
        // The mode is kept even when view is null, so it applies to layouts added afterwards.
        mScaleMode = mode;
        if (view != null) {
            view.setVideoScaleMode(mScaleMode);
        }
    }

    @Override
    public void setDataSource(HYMDataSource dataSource) {
        // Kept only so start can refuse to run without a source.
        mDataSource = dataSource;
        mVideoPlayer.setDataSource(dataSource);
        YCLog.info(TAG,"setDataSource "+mDescription);
    }


    @Override
    public void start() {
        // Without a data source, start logs and returns without pushing anything, so a later stop
        // has nothing to undo.
        if (null == mDataSource) {
            YCLog.error(TAG,"start error data source is null");
            return;
        }

        YCLog.info(TAG, "start");

        mVideoPlayer.startPlay();
        // Registered only after startPlay, so the flush in stop calls stopPlay only for a player
        // that was started.
        mCleanup.push("start", new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.stopPlay();
            }
        });
    }

    @Override
    public void stop() {
        // Runs the stop action queued by start; release is a separate call.
        mCleanup.flush();
    }

    @Override
    public void release() {
        mVideoPlayer.release();
    }

    @Override
    public void setRotate(float x, float y, float z) {
        mVideoPlayer.setRotate(x, y, z);
    }

    @Override
    public void setScale(float scale) {
        mVideoPlayer.setScale(scale);
    }

    @Override
    public void updateMediaConfig(HYMediaConfig config) {
        YCLog.info(TAG, "updateMediaConfig:" + config);
        // Replaces the config but keeps the existing player, so the hard/soft and component
        // choices made at construction stay as they were.
        mMediaConfig = config;
        mDescription = " " + mMediaConfig.getString("description");

        mMime = mMediaConfig.getString("mime");

        //update mime and hard decoder
        if (HYMedia.getInstance().enableUseComponentRender()) {
            // Only hard players take the new mime and the resetHardDecoderIfSizeChanged flag; soft
            // players get just the VR style below. The class checked matches the family picked by
            // the same switch as in createPlayer.
            if (mVideoPlayer instanceof HYMComHardVideoPlayer) {
                ((HYMComHardVideoPlayer) mVideoPlayer).setMIME(mMime);
                ((HYMComHardVideoPlayer) mVideoPlayer).enableResetDecoderIfSizeChanged(mMediaConfig.getBoolean("resetHardDecoderIfSizeChanged"));
            }
        } else {
            if (mVideoPlayer instanceof HYMHardVideoPlayer) {
                ((HYMHardVideoPlayer) mVideoPlayer).setMIME(mMime);
                ((HYMHardVideoPlayer) mVideoPlayer).enableResetDecoderIfSizeChanged(mMediaConfig.getBoolean("resetHardDecoderIfSizeChanged"));
            }
        }
        //update VR style
        HYConstant.VRStyle style = (HYConstant.VRStyle) mMediaConfig.getObject("VRStyle");
        // A missing VRStyle leaves the player's current style in place.
        if (style != null) {
            mVideoPlayer.setVRStyle(style);
        }
    }

    @Override
    public void getScreenshot(OnScreenshotListener listener) {
        mVideoPlayer.getScreenshot(listener);
    }

    /**
     * Observer sources go straight to the player without touching mDataSource, so start still
     * needs setDataSource.
     */
    public void addOBDataSource(HYMDataSource dataSource) {
        mVideoPlayer.addOBDataSource(dataSource);
        YCLog.info(TAG, "addOBDataSource " + mDescription);
    }

    public void removeOBDataSource(long ctx) {
        mVideoPlayer.removeOBDataSource(ctx);
        YCLog.info(TAG, "removeOBDataSource " + mDescription);
    }

    public void addOBDecoderBufferCtx(long ctx) {
        mVideoPlayer.addOBDecoderBufferCtx(ctx);
        YCLog.info(TAG, "addOBDecoderBufferCtx " + ctx + mDescription);
    }

    @Override
    public void setUseDoubleScreen(boolean use) {
        mVideoPlayer.setUseDoubleScreen(use);
    }
}
