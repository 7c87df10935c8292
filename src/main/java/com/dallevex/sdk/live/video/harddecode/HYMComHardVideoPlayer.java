/*
 * Plays one hardware-decoded video stream by connecting a decoder (HYCVideoDecoder) to a renderer
 * (VideoRender) and forwarding their events to the listeners a caller registers. The decoder draws
 * into a surface that the renderer offers through its offscreen-surface callback. When an external
 * Surface is used instead, no renderer exists and decoded frames are reported straight from the
 * decoder callbacks. For each pts, the times a frame enters and leaves the decoder are kept in two
 * maps. When the renderer shows that pts, the times are joined with the render time and batched
 * into render notifications and statistics. SEI payloads are queued by pts at decode time and are
 * parsed and delivered once the renderer shows the same pts. One RenderConfig object, mHYRConfig,
 * is changed field by field and re-sent whole on every renderer configure call. Several renderer
 * accesses, including its destruction, are guarded by mVideoRenderLock.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.dallevex.hydecoder.HYCStatEvent;
import com.dallevex.hydecoder.HYCodecCore;
import com.dallevex.hydecoder.ILog;
import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCLog;
import com.dallevex.hydecoder.api.HYCVideoDecoder;
import com.dallevex.hydecoder.harddecode.VideoDecoderCenter;
import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.hyrender.api.HYCVideoEnhanceManager;
import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMHDRRenderConfig;
import com.dallevex.hyrender.api.HYMSurfaceView;
import com.dallevex.hyrender.api.HYMTextureView;
import com.dallevex.hyrender.api.HYMVideoHeader;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.hyrender.api.HYMVideoView;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.core.HyCodecLogger;
import app.core.VideoRender;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.RenderNotify;
import app.core.EnhanceConfig;
import app.core.EnhanceStats;
import app.core.GifExportConfig;
import app.core.HdrConfig;
import app.core.PtsPair;
import app.core.MosaicInfo;
import app.core.RenderFrame;
import app.core.SurfaceInfo;

/**
 * The listener objects declared further down are field initializers, so they already exist when
 * the constructor body passes them to the decoder and the renderer.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HYMComHardVideoPlayer extends HYMVideoPlayer {
    /**
     * One SEI blob tagged with the pts of the frame it arrived with; addSeiDataPool creates these
     * and getSeiData matches them against the pts being rendered.
     */
    public static class SeiDataInternal {
        public long mPts;
        public byte[] mSei;

        public SeiDataInternal(long pts, byte[] sei) {
            mPts = pts;
            mSei = sei;
        }
    };

    /**
     * Keys of the long-valued map that processRenderedPts sends as a render statistic.
     */
    public static final String STATISTIC_RENDER_TYPE = "vrtype";
    public static final String STATISTIC_RENDER_MODE = "render_mode";
    public static final String STATISTIC_PLAY_FIRST_FRAME_DELAY = "vrpffd";
    public static final String STATISTIC_RENDER_HASVIEW = "vrhasview";
    /**
     * Ends with the identity suffix from id(), so log lines from several players can be told
     * apart.
     */
    public final String TAG;
    public final String mDescription;
    /**
     * Flush thresholds used by videoRenderNotify: a batch goes out once the newest pts is at least
     * 500 past the oldest queued one, or once 15 notifications are queued.
     */
    public final long kNotifyTimeGap = 500;
    public final long kNotifySizeGap = 15;
    /**
     * Pending per-frame notifications, filled and emptied only by videoRenderNotify.
     */
    public final ArrayList<RenderNotify> mVideoRenderNotifies = new ArrayList<>();
    /**
     * processRenderedPts clears this on the first report it sends and captures
     * mPlayFirstFrameDelay at that moment; every later report resends that same delay.
     */
    public boolean mIsTheFirstRenderedFrame = true;
    public long mPlayFirstFrameDelay = 0;
    /**
     * Native library folder handed to the enhance config in updateStreamInfo; chosen once in the
     * constructor.
     */
    public final String mAppDynamicLibraryDir;
    public HYMDataSource mDataSource;
    public HYCVideoDecoder mHYCDecoder;
    public VideoRender mVideoRender;
    public HYCConfiguration mHYCConfig;
    /**
     * Renderer settings that build up over time: every method that changes one field re-sends the
     * whole object through configure, so earlier changes persist. Only setupVideoRender creates
     * it, so it stays null when the player is built with an external surface.
     */
    public RenderConfig mHYRConfig;

    /**
     * Bridges the renderer's GIF export callbacks to the caller's mExportListener set in
     * exportMedia; callbacks that arrive while no listener is set are dropped.
     */
    public final HYRGIFExportListener mInExportListener = new HYRGIFExportListener() {
        @Override
        public void progressCallback(float progress) {
            if (mExportListener != null) {
                mExportListener.progressCallback(progress);
            }
        }

        @Override
        public void completeCallback(String filename) {
            if (mExportListener != null) {
                mExportListener.completeCallback(filename);
            }
        }

        @Override
        public void errorCallback(ExportResult result) {
            // Only Busy and OutputNotReachable pass through unchanged; any other result, null
            // included, is reported as DecodingError.
            ExportResult inResult = ExportResult.DecodingError;
            if (result == ExportResult.Busy) {
                inResult = ExportResult.Busy;
            } else if (result == ExportResult.OutputNotReachable) {
                inResult = ExportResult.OutputNotReachable;
            }
            if (mExportListener != null) {
                mExportListener.errorCallback(inResult);
            }
        }
    };

    /**
     * Last video size accepted from a decoder callback; zero until the first one, and
     * onRenderStart reports it only when both values are non-zero.
     */
    public int mWidth = 0;
    public int mHeight = 0;
    public final HYMVideoHeader mVideoHeader;
    /**
     * Starts with all four values at -1 and is overwritten by updateStreamInfo; the enhance
     * statistics read it.
     */
    public final HYStreamInfo mStreamInfo = new HYStreamInfo(-1, -1, -1, -1);
    public HYMediaPlayer.OnErrorListener mErrorListener;
    public HYMediaPlayer.OnVideoSizeListener mSizeListener;
    public HYMediaPlayer.OnVideoFormatListener mFormatListener;
    public HYMediaPlayer.OnMonitorListener mMonitorListener;
    public HYMediaPlayer.OnRenderListener mRenderListener;
    public HYMediaPlayer.OnScreenshotListener mScreenshotListener;
    public HYMediaPlayer.OnVideoRenderedPtsListener mRenderedPtsListener;
    /**
     * The current layout holding the video view, and the layout it replaced; in smooth-switch mode
     * mLastLayout is kept only until onSurfaceChanged removes its view.
     */
    public HYMVideoLayout mVideoLayout;
    public HYMVideoLayout mLastLayout;
    public long mStreamID;
    public long mStartPlayTime;
    public long mSetHeaderTime;
    public HYCStatEvent mEvent;
    public long mStaticsID;
    public RenderFrame mRenderFrame;
    /**
     * Last shown pts and its original pts. mInPtsListener sets them on the renderer path; with an
     * external surface onFrameOutputted sets both to the decoded pts.
     */
    public long mRenderPts;
    public long mOriginPts;
    /**
     * Pts of the last render statistic report; zero means none has been sent yet, which forces the
     * next one to go out.
     */
    public long mLastReportPts = 0;

    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener;
    public boolean mIsEnhance;
    public int mRenderType;
    public EnhanceConfig mEnhanceConfig;
    public EnhanceStats mEnhanceInfo;
    /**
     * Set by onDuplicateModeResult; while true, a size update from a codec whose mime differs from
     * mVideoHeader's is ignored or only partly applied.
     */
    public boolean mEnableBackMode;
    public boolean mEnableTextureView;
    public HYVODExportListener mExportListener;
    public int mScreenBrightness;
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener;

    /**
     * Maps each pts to the SDK tick count when the frame entered the decoder and when it left it;
     * processRenderedPts removes both entries for a shown pts. release sets them to null, and each
     * user checks for null first.
     */
    public Map<Long, Long> mMapToDecodeTime;
    public Map<Long, Long> mMapDecodedTime;

    public final HYMediaConfig mMediaConfig;
    /**
     * Capped at 120 entries by addSeiDataPool; access goes through the two synchronized methods on
     * this object.
     */
    public ArrayList<SeiDataInternal> mSeiQueue;
    public final int kMaxSeiQueueSize = 120;
    public boolean mUseExternalSurface = false;
    public long mSurfaceReadyTime = 0;
    public boolean mEnableVRMode = false;
    public boolean mFirstRenderNotify = false;
    public boolean mUseSmoothSwitchView = false;
    public boolean mIsHDR = false;
    public boolean mEnableMultiMode = false;
    /**
     * setExternalSurface and release destroy mVideoRender while holding this lock, and the surface
     * callbacks, setRotate and enableEnhance check the renderer again inside it.
     */
    public final Object mVideoRenderLock = new Object();
    /**
     * 1 for a texture view, 0 for a surface view; getScreenshot captures through the layout for 1
     * and through the renderer otherwise.
     */
    public int mVideoViewType = 0;
    public final int mMosaicType;
    /**
     * Left, top, right and bottom of the last drawn frame, written in place by onRenderingInfo;
     * getVideoPosition returns this same array.
     */
    public int mRenderPosition[] = null;
    /**
     * Last enhance support flag and error code from the renderer, kept so setVideoEnhanceListener
     * can replay them to a listener added later.
     */
    public boolean mSupportEnhance = false;
    public int mEnhanceErrorCode = 0;

    /**
     * Maps the public VR style to the renderer's integer style; a constant not listed yields -1,
     * and a null style makes the enum switch throw NullPointerException.
     */
    public static int getInVRStyle(final HYConstant.VRStyle outStyle) {
        int inVRStyle = -1;
        switch(outStyle) {
            case panoramic360:
                inVRStyle = 1;
                break;
            case panoramic360_3d_leftright:
                inVRStyle = 3;
                break;
            case panoramic360_3d_topbottom:
                inVRStyle = 7;
                break;
            case panoramic180:
                inVRStyle = 8;
                break;
            case panoramic180_3d_leftright:
                inVRStyle = 10;
                break;
            case panoramic180_3d_topbottom:
                inVRStyle = 14;
                break;
        }
        return inVRStyle;
    }

    /**
     * The order of steps matters: the loggers are registered before the decoder exists, listeners
     * are attached before any configure, and low-delay mode is written into mHYCConfig before a
     * configure reads it. With an external surface the decoder is configured right here and no
     * renderer or stat event is created. Otherwise setupVideoRender builds the renderer, and the
     * decoder is first configured when the renderer reports its offscreen surface.
     */
    public HYMComHardVideoPlayer(final HYMediaConfig config, final HYMediaPlayer.OnErrorListener listener) {
        TAG = "HYMediaPlayer/ComHardVideoPlayer" + id();
        mDescription = config.getString("description");
        mErrorListener = listener;
        mMediaConfig = config;
        mEnableVRMode = config.getBoolean("VRMode");
        String mime = config.getString("mime");
        mEnableMultiMode = config.getBoolean("enable_multi_mode");
        // The header starts with the configured mime and no size; decoder callbacks fill in the
        // size later.
        mVideoHeader = HYMVideoHeader.create(null, mime);

        Context appContext = HYMedia.getInstance().getAppContext();
        String appDynamicSoPath = config.getString("app_dynamic_so_path");
        // A non-empty configured path wins, then the app's own native library folder; with
        // neither, the folder stays null.
        if (appDynamicSoPath != null && !appDynamicSoPath.isEmpty()){
            mAppDynamicLibraryDir = appDynamicSoPath;
        }else if (appContext != null){
            mAppDynamicLibraryDir = appContext.getApplicationInfo().nativeLibraryDir;
        }else {
            mAppDynamicLibraryDir = null;
        }
        registerDecoderLog();
        registerRenderLog();

        // The first argument is the codec number that getMimeByCodec maps to video/avc; the last
        // argument is 1 in multi mode and 0 otherwise.
        mHYCDecoder = HYCVideoDecoder.create(200, 2, mEnableMultiMode ? 1 : 0);
        mHYCConfig = new HYCConfiguration();
        mHYCDecoder.setDecoderListener(mDecoderListener);
        mHYCDecoder.setFrameListener(mFrameInfoListener);
        mHYCDecoder.setDuplicateListener(mDuplicateListener);

        // The flag from the config only takes effect if the SDK also allows low delay; see
        // enableDecoderLowDelayMode.
        int enableLowDelayMode = config.getBoolean("decode_lowdelay_mode") ? 1 : 0;
        enableDecoderLowDelayMode(enableLowDelayMode == 1);

        // Copies the SDK's drop-frame and data-pool settings into VideoDecoderCenter through its
        // static setters.
        VideoDecoderCenter.setDropFrameStrategy(HYMedia.getInstance().getDropFrameStrategy());
        VideoDecoderCenter.setDataPoolMaxSize(HYMedia.getInstance().getDecoderPoolMaxSize());
        VideoDecoderCenter.setDataPoolThreshold(HYMedia.getInstance().getDecoderPoolThreshold());
        mSeiQueue = new ArrayList<>();
        mMapToDecodeTime = new HashMap<>();
        mMapDecodedTime = new HashMap<>();
        mRenderPosition = new int[4];
        mUseSmoothSwitchView = HYMedia.getInstance().getSwitchViewMode();
        mMosaicType = HYMedia.getInstance().queryMosaicType();

        // An external surface is used only when the config both asks for one and supplies a
        // Surface; if the flag is set without a Surface, the renderer path is taken.
        boolean externalSurface = config.getBoolean("externalSurface");
        if (externalSurface && config.getSurface() != null) {
            mUseExternalSurface = true;
            mHYCConfig.mSurface = config.getSurface();
            mHYCDecoder.configure(mHYCConfig, mDecoderListener);
        } else {
            // The stat event and its statistics slot exist only on the renderer path;
            // onRenderDestroy removes and destroys them.
            mEvent = new HYCStatEvent(0, 6);
            mStaticsID = mEvent.getNativeHandle();
            mEvent.setEventId(mStaticsID);
            HYCodecCore.getInstance().addStatistics(mStaticsID, 3);
            // Plugin-filter and HDR flags from the config become the renderer's first
            // configuration.
            setupVideoRender(config.getBoolean("pluginFilterMode"), config.getBoolean("HDRMode"));
        }
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + ", decoder:" + mHYCDecoder
                + ", useExternalSurface:" + mUseExternalSurface + ", staticsId:" + mStaticsID
                + mDescription);
    }

    /**
     * Sends the decoder library's log output to YCLog; the Throwable overload logs the message and
     * the stack trace as two separate error lines.
     */
    private void registerDecoderLog() {
        HYCLog.registerLogger(new ILog() {
            @Override
            public void verbose(String tag, String msg) {
                YCLog.verbose(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                YCLog.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                YCLog.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg) {
                YCLog.warn(tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                YCLog.error(tag, msg);
            }

            @Override
            public void error(String tag, String msg, Throwable tr) {
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString(tr));
            }
        });
    }

    /**
     * Does the same routing for the renderer library's logger.
     */
    private void registerRenderLog() {
        HyCodecLogger.setLogger(new com.dallevex.hyrender.ILog() {
            public void verbose(String tag, String msg) {
                YCLog.verbose(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                YCLog.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                YCLog.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg) {
                YCLog.warn(tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                YCLog.error(tag, msg);
            }

            public void error(String tag, String msg, Throwable tr) {
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString(tr));
            }
        });
    }

    /**
     * Returns the SEI queued for exactly this pts and also drops every entry with an older pts,
     * since rendering has moved past them. Entries with a later pts stay queued. If two entries
     * share the pts, the last one wins and both are removed. It is synchronized on the player, as
     * is addSeiDataPool, so the two are serialized against each other.
     */
    private synchronized byte[] getSeiData(long pts) {
        if (mSeiQueue == null) {
            return null;
        }
        byte[] seiData = null;
        Iterator<SeiDataInternal> iterator = mSeiQueue.iterator();
        while(iterator.hasNext()) {
            SeiDataInternal data = iterator.next();
            if (data.mPts == pts) {
                seiData = data.mSei;
                iterator.remove();
            }

            if (data.mPts < pts) {
                iterator.remove();
            }
        }
        return seiData;
    }

    /**
     * The listener receives each shown pts from mInPtsListener after processRenderedPts has
     * handled the timings.
     */
    @Override
    public void setVideoRenderedPtsListener(final HYMediaPlayer.OnVideoRenderedPtsListener listener) {
        YCLog.info(TAG, "setVideoRenderedPtsListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mRenderedPtsListener = listener;
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        YCLog.info(TAG, "removeVideoRenderedPtsListener, streamId:" + mStreamID + mDescription);
        mRenderedPtsListener = null;
    }

    /**
     * Must be called before playback: many callbacks read mDataSource for the stream and group ids
     * without checking it for null. The stream id is also pushed to the decoder as its unique id.
     */
    @Override
    public void setDataSource(final HYMDataSource ds) {
        mDataSource = ds;
        mStreamID = ds.getStreamId();
        if (mHYCDecoder != null) {
            HYCAttributes attrs =
                    new HYCAttributes().setLong("attr_uint64_uniqueID", ds.getStreamId());
            mHYCDecoder.setOpt(attrs);
        }
        YCLog.info(TAG, "setDataSource streamId:" + mStreamID + ", decoder:" + mHYCDecoder
                + mDescription);
    }

    /**
     * Updates the header mime and the decoder codec number used by the next configure. A mime
     * other than the two handled keeps the previous codec number, and a null mime throws
     * NullPointerException at the comparison.
     */
    public void setMIME(final String mime) {
        YCLog.info(TAG, "setMIME:" + mime + ", streamId:" + mStreamID + mDescription);
        mVideoHeader.changeMime(mime);
        if (mHYCConfig != null) {
            if (mime.equals("video/avc")){
                mHYCConfig.mCodecType = 200;
            } else if (mime.equals("video/hevc")) {
                mHYCConfig.mCodecType = 201;
            }
        }
    }

    /**
     * Attaches a new view to the layout, taking a texture view or a surface view from the config's
     * textureView flag. A null layout, or the layout already in use, is ignored. Without smooth
     * switching the old view is removed at once; with it, the old layout is kept in mLastLayout
     * until the new surface reaches the renderer.
     */
    @Override
    public void addVideoLayout(final Context ctx, final HYMVideoLayout layout) {
        if (layout == null || layout.equals(mVideoLayout)) {
            YCLog.info(TAG, "addVideoView no need update, streamId:" + mStreamID + ", layout:" + layout + ", last videoLayout:" + mVideoLayout + mDescription);
            return;
        }
        if (!mUseSmoothSwitchView && mVideoLayout != null) {
            YCLog.info(TAG, "addVideoView removeVideoView streamId:" + mStreamID + ", mVideoLayout:" + mVideoLayout + mDescription);
            mVideoLayout.removeVideoView();
        }
        HYMVideoView videoView = null;
        if (mMediaConfig.getBoolean("textureView")) {
            videoView = new HYMTextureView(mDescription, ctx);
            mVideoViewType = 1;
            mEnableTextureView = true;
        } else {
            videoView = new HYMSurfaceView(mDescription, ctx);
            mVideoViewType = 0;
            mEnableTextureView = false;
        }
        layout.addVideoView(videoView);
        mLastLayout = mVideoLayout;
        mVideoLayout = layout;
        videoView.setSurfaceListener(surfaceListener);
        YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout + " VideoView:" + videoView +
                " useSmoothSwitchView:" + mUseSmoothSwitchView + ", streamId:" + mStreamID + mDescription);
    }

    /**
     * Works like the other overload, but the caller picks the view type, with 1 meaning texture
     * view and any other value a surface view. Re-adding the current layout is ignored only when
     * the type also matches, so a type change rebuilds the view inside the same layout.
     */
    @Override
    public void addVideoLayout(Context ctx, HYMVideoLayout layout, int videoViewType) {
        if (layout == null || (layout.equals(mVideoLayout) && videoViewType == mVideoViewType)) {
            YCLog.info(TAG, "addVideoView no need update, streamId:" + mStreamID + ", layout:" + layout + ", last videoLayout:" + mVideoLayout + ", type:" + videoViewType + mDescription);
            return;
        }
        if (!mUseSmoothSwitchView && mVideoLayout != null) {
            YCLog.info(TAG, "addVideoView removeVideoView streamId:" + mStreamID + ", type:" + videoViewType + ", mVideoLayout:" + mVideoLayout + mDescription);
            mVideoLayout.removeVideoView();
        }
        HYMVideoView videoView = null;
        if (videoViewType == 1) {
            videoView = new HYMTextureView(mDescription, ctx);
            mEnableTextureView = true;
        } else {
            videoView = new HYMSurfaceView(mDescription, ctx);
            mEnableTextureView = false;
        }
        layout.addVideoView(videoView);
        mLastLayout = mVideoLayout;
        mVideoLayout = layout;
        mVideoViewType = videoViewType;
        videoView.setSurfaceListener(surfaceListener);
        YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout + " VideoView:" + videoView + " type:" + videoViewType +
                " useSmoothSwitchView:" + mUseSmoothSwitchView + ", streamId:" + mStreamID + mDescription);
    }


    /**
     * Removes the view from whatever layout is given, and forgets that layout if it is the current
     * or the previous one.
     */
    @Override
    public void removeVideoLayout(final HYMVideoLayout layout) {
        if (layout != null) {
            YCLog.info(TAG, "removeVideoView streamId:" + mStreamID + ", layout:" + layout + " equals:" +
                    layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            if (layout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
            if (layout.equals(mLastLayout)) {
                mLastLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView streamId:" + mStreamID + ", layout == null"
                     + mDescription);
        }
    }

    @Override
    public void setErrorListener(final HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setVideoSizeListener(final HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mSizeListener = listener;
    }

    @Override
    public void setVideoFormatListener(final HYMediaPlayer.OnVideoFormatListener listener) {
        YCLog.info(TAG, "setVideoFormatListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mFormatListener = listener;
    }

    @Override
    public void setMonitorListener(final HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mMonitorListener = listener;
    }

    @Override
    public void setRenderListener(final HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mRenderListener = listener;
    }

    /**
     * Replays the last support flag and error code at once, so a listener set after the renderer
     * reported them still learns the current state.
     */
    @Override
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + listener + ", streamId:" + mStreamID + mDescription);
        mEnhanceListener = listener;
        if (null != mEnhanceListener) {
            mEnhanceListener.onVideoEnhanceSupport(mSupportEnhance);
            mEnhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
        }
    }

    /**
     * The renderer is checked once outside the lock so no lock is taken when there is no renderer.
     * It is checked again inside because setExternalSurface or release may set it to null in
     * between.
     */
    @Override
    public void enableEnhance(boolean enable) {
        YCLog.info(TAG, "enableEnhance:"  + enable + ", streamId:" + mStreamID + ", videoRender:"
                + mVideoRender + mDescription);
        if (mVideoRender != null) {
            synchronized (mVideoRenderLock) {
                if (mVideoRender != null) {
                    mHYRConfig.enhanceEnabled = enable;
                    mVideoRender.configure(mHYRConfig, mInRenderListener);
                }
            }
        }
    }

    /**
     * Turns drawing on or off by flipping renderEnabled in the shared config and re-sending all of
     * it.
     */
    @Override
    public void enableRender(boolean enable) {
        YCLog.info(TAG, "enableRender streamId:" + mStreamID + ", enable:" + enable + ", mVideoRender:"
                + mVideoRender + mDescription);
        if (mVideoRender != null) {
            mHYRConfig.renderEnabled = enable;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public boolean checkIsEnhance() {
        return mIsEnhance;
    }

    /**
     * With a texture view the layout captures the image itself. Otherwise the renderer is asked
     * for a capture at the layout's size and answers through mInScreenshotListener, which forwards
     * to the stored listener. Without a renderer or a layout, the listener is called at once with
     * null.
     */
    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot streamId:" + mStreamID + ", listener:" + listener + " render:" + mVideoRender + " videoLayout:" + mVideoLayout + mDescription);
        if (mVideoRender != null && mVideoLayout != null) {
            if (mVideoViewType == 1) {
                mVideoLayout.getScreenShot(listener);
            } else {
                mScreenshotListener = listener;
                RenderAttributes attrs = new RenderAttributes();
                attrs.setInt("attr_uint32_screenShotWidth", mVideoLayout.getWidth());
                attrs.setInt("attr_uint32_screenShotHeight", mVideoLayout.getHeight());
                attrs.setObject("attr_obj_startScreenshot", mInScreenshotListener);
                mVideoRender.setOpt(attrs);
            }
        } else {
            listener.onScreenshot(null);
        }
    }

    /**
     * Returns the live array, or null after release.
     */
    @Override
    public int[] getVideoPosition() {
        return mRenderPosition;
    }

    @Override
    public void setRotate(float horizontalAngle, float verticalAngle, float angle) {
        YCLog.info(TAG, "setRotate streamId:" + mStreamID + ", horizontalAngle:" + horizontalAngle
                + " verticalAngle:" + verticalAngle + " angle:" + angle + " vrMode:" + mEnableVRMode + mDescription);
        // Holding the lock keeps release or setExternalSurface from destroying the renderer
        // between the null check and setOpt; startRotate 1.0f is sent together with the three
        // angles.
        synchronized (mVideoRenderLock) {
            if (mVideoRender != null) {
                RenderAttributes renderAttributes = new RenderAttributes();
                renderAttributes.setFloat("attr_float_horizontalAngle", horizontalAngle);
                renderAttributes.setFloat("attr_float_verticalAngle", verticalAngle);
                renderAttributes.setFloat("attr_float_rotateAngle", angle);
                renderAttributes.setFloat("attr_float_startRotate", 1.0f);
                mVideoRender.setOpt(renderAttributes);
            }
        }
    }

    /**
     * Turns each mask shape into a renderer shape and queues them for the pts range from startPts
     * to endPts, tagged with the mosaic type read at construction. A null proto or contour list is
     * rejected, and nothing happens when there is no renderer.
     */
    @Override
    public void setRenderMosaic(long startPts, long endPts, final HYConstant.HySafeRoiMaskProto maskProto) {
        if (maskProto == null || maskProto.contrs == null) {
            YCLog.info(TAG, "setRenderMosaic illegal input! streamId:" + mStreamID + mDescription);
            return;
        }
        YCLog.info(TAG, "setRenderMosaic streamId:" + mStreamID + ", begin:" + startPts +
                ", endPts:" + endPts  + " w:" + maskProto.frameWidth + " h:" + maskProto.frameHeight +
                ", size:" + maskProto.contrs.size() + ", type:" + mMosaicType + mDescription);
        if (mVideoRender != null) {
            Vector<MosaicInfo.MaskShape2> shapes = new Vector<>();
            MosaicInfo mosaicInfo =
                    new MosaicInfo(maskProto.frameWidth, maskProto.frameHeight);
            mosaicInfo.mosaicType = mMosaicType;
            for (HYConstant.HyMaskShape item : maskProto.contrs) {
                MosaicInfo.MaskShape2 shape = new MosaicInfo.MaskShape2(item.x, item.y, item.w, item.h,
                        item.pixelColor, item.image, item.blurriness, item.style);
                shapes.add(shape);
            }
            mosaicInfo.input(startPts, endPts, shapes);
            RenderAttributes attrs = new RenderAttributes();
            attrs.setObject("attr_obj_addRenderMosaicInfo", mosaicInfo);
            mVideoRender.setOpt(attrs);
        }
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener seiDataListener){
        YCLog.info(TAG, "setSeiDataListener:" + seiDataListener + ", streamId:" + mStreamID + mDescription);
        mSeiDataListener = seiDataListener;
    }

    /**
     * Scale, style, double-screen and asteroid settings apply only in VR mode with a renderer;
     * otherwise they are only logged.
     */
    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale streamId:" + mStreamID + ", scale:" + scale + " vrMode:" + mEnableVRMode +
                " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setFloat("attr_float_scaleRatio", scale);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    /**
     * Also marks the render type as VR, and from then on openAutoSwitch refuses to run.
     */
    @Override
    public void setVRStyle(final HYConstant.VRStyle vrStyle) {
        YCLog.info(TAG, "setVRStyle streamId:" + mStreamID + ", style:" + vrStyle + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            mRenderType = 1;
            mHYRConfig.vrStyle = getInVRStyle(vrStyle);
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean useDouble) {
        YCLog.info(TAG, "setUseDoubleScreen streamId:" + mStreamID + ", isUsed:" + useDouble + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setInt("attr_uint32_enableDoubleScreen", useDouble ? 1 : 0);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void setUseAsteroid(boolean isUsed) {
        YCLog.info(TAG, "setUseAsteroid streamId:" + mStreamID + ", isUsed:" + isUsed + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setInt("attr_uint32_enableAsteroid", isUsed ? 1 : 0);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    /**
     * Clearing mFirstRenderNotify makes the next videoRenderNotify flush at once. The start time
     * feeds the delay logged in onRenderStart, and the decoder's minimum render pts is set back to
     * 0.
     */
    @Override
    public void startPlay() {
        YCLog.info(TAG, "startPlay streamId:" + mStreamID + ", videoRender:" + mVideoRender + ", decoder:" + mHYCDecoder + mDescription);
        mFirstRenderNotify = false;
        if (mVideoRender != null) {
            mVideoRender.reset();
        }
        if (mHYCDecoder != null) {
            HYCAttributes attrs =
                    new HYCAttributes().setLong("attr_uint64_renderMinPts", 0L);
            mHYCDecoder.setOpt(attrs);
        }
        mStartPlayTime = System.currentTimeMillis();
    }

    /**
     * Resets only the decoder; the renderer is reset by the next startPlay.
     */
    @Override
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay streamId:" + mStreamID + mDescription);
        if (mHYCDecoder != null) {
            mHYCDecoder.reset();
        }
    }

    @Override
    public long getRenderPTS() {
        return mRenderPts;
    }

    @Override
    public long getRenderOriginPTS() {
        return mOriginPts;
    }

    /**
     * Re-evaluates enhancement for the new stream. The enhance config is checked, given the
     * library folder, battery reporting and temperature from the SDK, and pushed to the enhance
     * manager. The renderer is then told to reset its model, with a null name when enhancement is
     * unsupported. mStreamInfo is updated even without a renderer, but not when an earlier step
     * throws.
     */
    @Override
    public void updateStreamInfo(final HYStreamInfo streamInfo) {
        YCLog.info(TAG, "updateStreamInfo " + streamInfo + ", streamId:" + mStreamID + ", videoRender:" + mVideoRender + mDescription);

        try {
            if (mVideoRender != null) {
                HYMVideoEnhanceCenter.checkEnableEnhance(streamInfo, mEnhanceConfig, true);
                mEnhanceConfig.nativeLibraryDir = mAppDynamicLibraryDir;
                boolean enableReportIMEBattery = HYMedia.getInstance().isSupportReportIMEBattery();
                mEnhanceConfig.enableReportIMEBattery = enableReportIMEBattery;
                mEnhanceConfig.suitableTemperature = HYMedia.getInstance().getSuitableTemperature();
                HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
                String modelNmae = null;
                if (mEnhanceConfig.isSupport) {
                    modelNmae = HYMVideoEnhanceCenter.queryModelName(streamInfo, mEnhanceConfig.enhanceType);
                }
                RenderAttributes attrs = new RenderAttributes();
                attrs.setString("attr_uint32_resetEnhanceModelInfo", modelNmae);
                mVideoRender.setOpt(attrs);
            }
            mStreamInfo.update(streamInfo);
        } catch (Exception e) {
            YCLog.error(TAG, "updateStreamInfo Exception:" + YCLog.getExceptionString(e) + ", streamId:" + mStreamID + mDescription);
        }
    }

    /**
     * Only logs the request; no setting is changed.
     */
    @Override
    public void enableAutoBitrate(boolean enable) {
        YCLog.info(TAG, "enableAutoBitrate " + enable + ", streamId:" + mStreamID + mDescription);
    }

    /**
     * Refuses, and tells the SDK 0, for external-surface or VR playback or when the SDK disables
     * the switch on this device. Otherwise, in multi mode the decoder gets duplicate mode 2 and
     * the renderer multi mode with index 4; in single mode the decoder gets duplicate mode 1 and
     * the renderer duplicate mode. The outcome arrives later through onDuplicateModeResult. If
     * mDataSource is missing, the refusal paths throw and the catch logs it.
     */
    @Override
    public void openAutoSwitch() {
        YCLog.info(TAG, "openAutoSwitch, streamId:" + mStreamID + ", enableMultiMode:" + mEnableMultiMode + mDescription);

        try {
            if (mUseExternalSurface || mRenderType == 1) {
                YCLog.info(TAG, "openAutoSwitch failed, Disable AutoDecoderSwitch in VR or ExternalSurface!" + mDescription);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), 0));
            } else if (!HYMedia.getInstance().enableAutoDecoderSwitch()) {
                YCLog.info(TAG, "openAutoSwitch failed, Disable AutoDecoderSwitch in this device!" + mDescription);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), 0));
            } else {
                if (mHYCDecoder != null) {
                    if (mEnableMultiMode) {
                        mHYCDecoder.setOpt(new HYCAttributes().setInt("attr_uint32_duplicateMode", 2));
                        if (mVideoRender != null) {
                            mHYRConfig.dupModeEnabled = false;
                            mHYRConfig.multiModeEnabled = true;
                            mHYRConfig.multiModeIndex = 4;
                            mVideoRender.configure(mHYRConfig, mInRenderListener);
                        }
                    } else {
                        // open auto decoder switch.
                        mHYCDecoder.setOpt(new HYCAttributes().setInt("attr_uint32_duplicateMode", 1));
                        if (mVideoRender != null) {
                            mHYRConfig.dupModeEnabled = true;
                            mHYRConfig.multiModeEnabled = false;
                            mHYRConfig.multiModeIndex = 1;
                            mVideoRender.configure(mHYRConfig, mInRenderListener);
                        }
                    }
                }
            }
        } catch (Exception e) {
            YCLog.error(TAG, "openAutoSwitch Exception:" + YCLog.getExceptionString(e) + ", streamId:" + mStreamID + mDescription);
        }
    }

    /**
     * Copies the public export settings into a GIF export request for the renderer; progress,
     * completion and errors come back through mInExportListener. The listener is stored even when
     * there is no renderer, in which case no export starts.
     */
    @Override
    public void exportMedia(HYVODExportConfig config, HYVODExportListener listener) {
        YCLog.info(TAG, "exportMedia streamId:" + mStreamID + mDescription);
        mExportListener = listener;
        if (mVideoRender != null) {
            // start export.
            GifExportConfig gifConfig = new GifExportConfig();
            gifConfig.outputFilename = config.outputFilename;
            gifConfig.waterMarkFile = config.waterMarkFile;
            gifConfig.beginTimestamp = config.beginTimestamp;
            gifConfig.durationMs = config.durationMs;
            gifConfig.fps = config.fps;
            gifConfig.maxWidth = config.maxWidth;
            gifConfig.maxHeight = config.maxHeight;
            gifConfig.offsetX = config.offsetX;
            gifConfig.offsetY = config.offsetY;
            gifConfig.waterMarkRatio = config.waterMarkRatio;
            gifConfig.mGIFListener = mInExportListener;
            RenderAttributes attrs = new RenderAttributes();
            attrs.setObject("attr_obj_startGIFExport", gifConfig);
            mVideoRender.setOpt(attrs);
        }
    }

    /**
     * isRender is passed to the renderer as 1 or 0.
     */
    @Override
    public void stopExport(boolean isRender) {
        YCLog.info(TAG, "stopExport streamId:" + mStreamID + mDescription);
        if (mVideoRender != null) {
            // stop export.
            RenderAttributes attrs = new RenderAttributes();
            attrs.setInt("attr_uint32_stopGIFExport", isRender ? 1 : 0);
            mVideoRender.setOpt(attrs);
        }
    }

    /**
     * Only writes into mHYCConfig, so it affects the next decoder configure. It needs both the SDK
     * switch and the argument, and passing false never clears a value set earlier.
     */
    public void enableDecoderLowDelayMode(boolean enable) {
        YCLog.info(TAG, "enableDecoderLowDelayMode:" + enable  + ", streamId:" + mStreamID + mDescription);
        boolean enableDecodeLowDelayMode = HYMedia.getInstance().enableDecodeLowDelayMode();
        if (enableDecodeLowDelayMode && enable) {
            if (mHYCConfig != null) {
                mHYCConfig.mAttrs.setInt("attr_uint32_lowDelayMode", 1);
            }
        }
    }

    /**
     * Writes the reset-on-size-change flag into mHYCConfig for the next configure; passing false
     * leaves any earlier setting in place.
     */
    public void enableResetDecoderIfSizeChanged(boolean enable) {
        YCLog.info(TAG, "enableResetDecoderIfSizeChanged:" + enable  + ", streamId:" + mStreamID + mDescription);
        if (enable) {
            if (mHYCConfig != null) {
                mHYCConfig.mAttrs.setInt(
                        "attr_uint32_resetIfSizeChanged", 1);
            }
        }
    }

    /**
     * Switches a running player to draw straight into the given Surface. The decoder is
     * reconfigured onto it, and the renderer is destroyed under the lock, after which
     * onFrameOutputted reports frames itself. Nothing happens unless the config's externalSurface
     * flag is set and surface is non-null.
     */
    public void setExternalSurface(Surface surface) {
        YCLog.info(TAG, "setExternalSurface:" + surface + ", streamId:" + mStreamID + mDescription);
        boolean externalSurface = mMediaConfig.getBoolean("externalSurface");
        if (externalSurface && surface != null) {
            if (mHYCDecoder != null) {
                mHYCConfig.mSurface = surface;
                mHYCDecoder.configure(mHYCConfig, mDecoderListener);
            }
            mUseExternalSurface = true;
            synchronized (mVideoRenderLock) {
                if (mVideoRender != null) {
                    mVideoRender.destroy();
                    mVideoRender = null;
                }
            }
        }
    }

    /**
     * Destroys the decoder first, then the renderer under the lock, then drops the queue, the
     * maps, the position array and the listeners. Code that touches those collections checks for
     * null, so a callback arriving after release does nothing to them.
     */
    @Override
    public void release() {
        YCLog.info(TAG, "release player, streamId:" + mStreamID + ", decoder:" + mHYCDecoder +
                ", render:" + mVideoRender + mDescription);
        if (mHYCDecoder != null) {
            mHYCDecoder.destroy();
        }
        synchronized (mVideoRenderLock) {
            if (mVideoRender != null) {
                mVideoRender.destroy();
                mVideoRender = null;
            }
            mRenderListener = null;
        }
        if (mSeiQueue != null) {
            mSeiQueue.clear();
            mSeiQueue = null;
        }
        if (mMapToDecodeTime != null) {
            mMapToDecodeTime.clear();
            mMapToDecodeTime = null;
        }
        if (mMapDecodedTime != null) {
            mMapDecodedTime.clear();
            mMapDecodedTime = null;
        }

        mRenderPosition = null;
        mSeiDataListener = null;
        mErrorListener = null;
        mSizeListener = null;
        mFormatListener = null;
        mMonitorListener = null;
        mEnhanceListener = null;
        mScreenshotListener = null;
        mRenderedPtsListener = null;
        mExportListener = null;
        mVideoLayout = null;
        mLastLayout = null;
    }

    /**
     * Takes the text of toString from the first '@' onward; if there is no '@', it uses '@'
     * followed by hashCode.
     */
    private String id() {
        String src = this + "";
        int start = src.indexOf("@");
        if (start >= 0) {
            return src.substring(start);
        }
        return "@" + this.hashCode();
    }

    /**
     * Receives enhancement state from the renderer; setupVideoRender registers it.
     */
    public final HYRDefine.OnVideoEnhanceListener mInEnhanceListener = new HYRDefine.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceUpdate(boolean enhance, EnhanceStats info) {
            // Each update resends the enhance statistics with the latest enhance flag and stats.
            mIsEnhance = enhance;
            mEnhanceInfo = info;
            HYMVideoEnhanceCenter.sendStatistics(mStreamInfo, mEnhanceConfig, true,
                    mEnhanceInfo, mIsEnhance, mIsHDR, mScreenBrightness);
        }

        @Override
        public void onVideoEnhanceSupport(boolean isSupport) {
            YCLog.info(TAG, "onVideoEnhanceSupport: streamId:" + mStreamID + ", from:" + mSupportEnhance + " to " + isSupport +
                    ", listener:" + mEnhanceListener);
            try {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceSupport(isSupport);
                }
                // The flag is stored after forwarding, so if the listener throws, the old value is
                // kept for replay.
                mSupportEnhance = isSupport;
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoEnhanceSupport error:" + YCLog.getExceptionString(e) + ", streamId:" + mStreamID + mDescription);
            }
        }

        @Override
        public void onVideoEnhanceError(int code) {
            // The renderer's code is mapped first; listeners see the mapped value, and that value
            // is also what gets replayed.
            int errorInfo = HYMVideoEnhanceCenter.getErrorInfo(code);
            YCLog.info(TAG, "onVideoEnhanceError streamId:" + mStreamID + ", errCode last:" + mEnhanceErrorCode + ", now:" + errorInfo + ", result:" + code + mDescription);
            try {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(errorInfo);
                }
                mEnhanceErrorCode = errorInfo;
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoEnhanceError streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * The renderer hands out surfaces for the decoder to draw into; each one is ignored when the
     * config uses an external surface.
     */
    public final HYRDefine.OnOffscreenSurfaceListener mInOffscreenSurfaceListener = new HYRDefine.OnOffscreenSurfaceListener() {
        @Override
        public void onOffscreenSurfaceCreated(Surface surface) {
            YCLog.info(TAG, "onOffscreenSurfaceCreated " + surface +
                    ", streamId:" + mStreamID + mDescription);
            try {
                boolean externalSurface = mMediaConfig.getBoolean("externalSurface");
                if (!externalSurface && mHYCDecoder != null) {
                    mHYCConfig.mSurface = surface;
                    mHYCDecoder.configure(mHYCConfig, mDecoderListener);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onOffscreenSurfaceCreated error:" + YCLog.getExceptionString(e) +
                        ", streamId:" + mStreamID + mDescription);
            }
        }

        // The format is kept in mHYCConfig for later configures and also pushed to the running
        // decoder.
        public void onImageColorFormatChanged(int format) {
            YCLog.info(TAG, "onImageColorFormatChanged streamId:" + mStreamID +
                    ", format:" + format + mDescription);
            try {
                boolean externalSurface = mMediaConfig.getBoolean("externalSurface");
                if (!externalSurface && mHYCDecoder != null) {
                    mHYCConfig.mColorFormat = format;
                    mHYCDecoder.setOpt(new HYCAttributes().setInt("attr_uint32_colorFormat", format));
                }
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        // Second surface used by duplicate mode, which openAutoSwitch turns on.
        @Override
        public void onDupModeOffSurfaceCreated(final Surface surface) {
            YCLog.info(TAG, "onDupModeOffSurfaceCreated " + surface +
                    ", streamId:" + mStreamID + mDescription);
            try {
                boolean externalSurface = mMediaConfig.getBoolean("externalSurface");
                if (!externalSurface && mHYCDecoder != null) {
                    mHYCDecoder.setOpt(new HYCAttributes()
                            .setObject("attr_obj_duplicateSurface", surface));
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onDupModeOffSurfaceCreated error:" + YCLog.getExceptionString(e) +
                        ", streamId:" + mStreamID + mDescription);
            }
        }

        // Surfaces for multi mode; onMultipleSwitchStart later tells the renderer which index to
        // draw from.
        @Override
        public void onMultiModeOffSurfaceCreated(List<Surface> list) {
            YCLog.info(TAG, "onMultiModeOffSurfaceCreated" + ", streamId:" + mStreamID + mDescription);
            try {
                boolean externalSurface = mMediaConfig.getBoolean("externalSurface");
                if (!externalSurface && mHYCDecoder != null) {
                    mHYCDecoder.setOpt(new HYCAttributes().setObject("attr_obj_multipleSurface", list));
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onMultiModeOffSurfaceCreated error:" + YCLog.getExceptionString(e) +
                        ", streamId:" + mStreamID + mDescription);
            }
        }
    };

    /**
     * Renderer lifecycle and per-frame callbacks; every configure call registers this same object.
     */
    public final HYRDefine.OnRenderListener mInRenderListener = new HYRDefine.OnRenderListener() {
        @Override
        public void onRenderStart() {
            try {
                // Logs the time since startPlay and the time since the first decoder header; the
                // second value is a raw tick count if no header has arrived, because
                // mSetHeaderTime is still 0.
                YCLog.info(TAG, "onRenderStart streamId:" + mStreamID + ", delay:" +
                        (System.currentTimeMillis() - mStartPlayTime) + ":" +
                        (System.currentTimeMillis() - mSetHeaderTime) + mDescription);
                if (mSizeListener != null && mWidth != 0 && mHeight != 0) {
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);
                }
                if (mRenderListener != null) {
                    mRenderListener.onRenderStart();
                }
                if (mMonitorListener != null) {
                    mMonitorListener.onFirstFrameRendering(0, System.currentTimeMillis());
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onRenderStart exception, streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onRenderStop() {
        }

        @Override
        public void onRenderDestroy() {
            YCLog.info(TAG, "onRenderDestroy streamId:" + mStreamID + mDescription);
            try {
                // Forwards under the lock, then frees the statistics slot and destroys the stat
                // event only while it still has a native handle.
                synchronized (mVideoRenderLock) {
                    if (mRenderListener != null) {
                        mRenderListener.onRenderDestroy();
                    }
                }
                HYCodecCore.getInstance().removeStatistics(mStaticsID);
                if (mEvent.getNativeHandle() != 0) {
                    mEvent.destroy();
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onRenderDestroy exception, streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        // Stores the frame rectangle as edges: for x 10, y 20, width 100 and height 50 the array
        // becomes 10, 20, 110, 70. It then parses the SEI queued for the same pts.
        @Override
        public void onRenderingInfo(long pts, int x, int y, int width, int height) {
            if (mRenderPosition != null) {
                mRenderPosition[0] = x;
                mRenderPosition[1] = y;
                mRenderPosition[2] = x + width;
                mRenderPosition[3] = y + height;
            }
            processSeiData(pts, x ,y, width, height);
        }

        public void onRenderError(int mainCode, int subCode, final String message) {
            
        }

        // Forwards renderer statistics to the SDK, tagged with the stream id.
        @Override
        public void onRenderStatistic(Map<String, String> ss, Map<String, Long> ls) {
            try {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRenderStatistic(mDataSource.getStreamId(), ss, ls));
            } catch (Exception e) {
                YCLog.error(TAG, "onRenderStatistic exception, streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Forwards a renderer screenshot to the listener stored by getScreenshot.
     */
    public final HYRDefine.OnScreenshotListener mInScreenshotListener = new HYRDefine.OnScreenshotListener() {
        @Override
        public void onScreenshot(Bitmap bitmap) {
            try {
                YCLog.error(TAG, "onScreenshot succ: streamId:" + mStreamID + mDescription);
                if (mScreenshotListener != null) {
                    mScreenshotListener.onScreenshot(bitmap);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onScreenshot exception: streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Called by the renderer for each shown frame: it stores both pts values, joins the timings in
     * processRenderedPts, then informs the caller's listener.
     */
    public final HYRDefine.OnVideoRenderedPtsListener mInPtsListener = new HYRDefine.OnVideoRenderedPtsListener() {
        @Override
        public void onVideoRenderedPtsChanged(long pts, long originPts) {
            try {
                mRenderPts = pts;
                mOriginPts = originPts;
                processRenderedPts(pts);
                if (mRenderedPtsListener != null) {
                    mRenderedPtsListener.onVideoRenderedPtsChanged(pts);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoRenderedPtsChanged exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Receives surface events from the view created in addVideoLayout and passes each surface to
     * the renderer under the lock.
     */
    public final HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {
        @Override
        public void onSurfaceChanged(Object surface, int width, int height, int parentWidth, int parentHeight, int scaleMode) {
            try {
                SurfaceInfo info = new SurfaceInfo();
                info.surface = surface;
                info.width = width;
                info.height = height;
                info.scaleMode = scaleMode;

                synchronized (mVideoRenderLock) {
                    YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " videoRender:" + mVideoRender +
                            ", streamId:" + mStreamID + mDescription);
                    if (mVideoRender != null) {
                        // 统一在这配置Surface
                        if (mSurfaceReadyTime == 0) {
                            // Stamped only for the first surface; every RenderNotify carries this
                            // value.
                            mSurfaceReadyTime = HYMedia.getInstance().getSdkTickCount();
                        }
                        RenderAttributes attrs = new RenderAttributes();
                        attrs.setObject("attr_obj_addRenderSurface", info);
                        mVideoRender.setOpt(attrs);
                    }

                    // Completes the smooth view switch: the previous layout's view is removed only
                    // now, after the new surface has been handed to the renderer. mLastLayout is
                    // then cleared, so this happens once per switch.
                    if (mUseSmoothSwitchView && mLastLayout != null) {
                        // remove last videoView
                        YCLog.info(TAG, "onSurfaceChanged removeVideoView streamId:" + mStreamID +
                                ", mLastLayout:" + mLastLayout + mDescription);
                        // When only the view type changed inside the same layout, the previous and
                        // current layouts are equal, and removing the view would take away the new
                        // one, so removal is skipped.
                        if (!mLastLayout.equals(mVideoLayout)) {
                            mLastLayout.removeVideoView();
                        }
                        mLastLayout = null;
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onSurfaceChanged excption streamId:" + mStreamID + ", info:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            // Tells the renderer to drop the surface; the layout and its view are not touched
            // here.
            try {
                SurfaceInfo info = new SurfaceInfo();
                info.surface = surface;
                synchronized (mVideoRenderLock) {
                    YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " videoRender:" + mVideoRender +
                            ", streamId:" + mStreamID + mDescription);
                    if (mVideoRender != null) {
                        RenderAttributes attrs = new RenderAttributes();
                        attrs.setObject("attr_obj_removeRenderSurface", info);
                        mVideoRender.setOpt(attrs);
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onSurfaceDestroyed exception streamId:" + mStreamID + YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Decoder-side frame events that start the per-pts timing and the SEI queue.
     */
    public final HYCDefine.FrameInfoListener mFrameInfoListener = new HYCDefine.FrameInfoListener() {
        @Override
        public void onFrameInputted(final int codecType, long pts, long originPts) {
            // Gives the renderer the link from decoder pts to original pts, and records the tick
            // at which the frame went in.
            try {
                if (mVideoRender != null) {
                    RenderAttributes attrs = new RenderAttributes();
                    attrs.setObject("attr_uint32_addOriginPts",
                            new PtsPair(pts, originPts));
                    mVideoRender.setOpt(attrs);
                }
                if (mMapToDecodeTime != null) {
                    mMapToDecodeTime.put(pts, HYMedia.getInstance().getSdkTickCount());
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onFrameInputted exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onFrameOutputted(final int codecType, long pts) {
            // On the renderer path the frame is rendered through the single reused mRenderFrame.
            // With an external surface there is no render step, so the frame counts as shown now:
            // both pts values are set to pts and a notification goes out with render time 0.
            try {
                if (mVideoRender != null) {
                    mRenderFrame.pts = pts;
                    mVideoRender.render(mRenderFrame, mInPtsListener);
                }
                long decodedTime = HYMedia.getInstance().getSdkTickCount();
                // Decode-out times are stored only on the renderer path, where processRenderedPts
                // removes them again.
                if (mMapDecodedTime != null && !mUseExternalSurface) {
                    mMapDecodedTime.put(pts, decodedTime);
                }
                if (mUseExternalSurface){
                    mRenderPts = pts;
                    mOriginPts = pts;
                    long decodeTime = 0;
                    if (mMapToDecodeTime != null) {
                        Long tmp = mMapToDecodeTime.remove(pts);
                        if (tmp != null) {
                            decodeTime = tmp;
                        }
                    }
                    // mDataSource must already be set; otherwise the exception is caught and
                    // logged below.
                    videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(),
                            pts, decodeTime, decodedTime,0);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onFrameOutputted exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onSeiDataReceived(final int codecType, long pts, byte[] sei_buffer) {
            // Queues the SEI for delivery at render time, and passes the raw bytes on at once
            // through onSeiDataEx.
            try {
                addSeiDataPool(pts, sei_buffer);
                if (mSeiDataListener != null) {
                    mSeiDataListener.onSeiDataEx(sei_buffer);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onSeiDataReceived exception streamId:" + mStreamID + ", info:"
                        + YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Decoder format, size, error and status callbacks.
     */
    public final HYCDefine.DecoderListener mDecoderListener = new HYCDefine.DecoderListener() {
        @Override
        public void onOutputFormatChanged(final int codecType, final MediaFormat format) {
            try {
                YCLog.info(TAG, "onOutputFormatChanged streamId:" + mStreamID +
                        ", codecType:" + codecType + " format:" + format + mDescription);
                String mime = getMimeByCodec(codecType);
                if (mFormatListener != null) {
                    mFormatListener.onVideoFormatChanged(format);
                }
                // 输出size是否变化
                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);

                // HDR is judged only on API 24 and later, and only when both color keys are
                // present; the renderer's hdrMode is set either way, then statistics are retried.
                // Without the keys, the renderer mode and mIsHDR stay as they were.
                boolean isHDR = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (format.containsKey("color-standard") && format.containsKey("color-transfer")) {
                        int colorStandard = format.getInteger("color-standard");
                        int colorTransfer = format.getInteger("color-transfer");
                        if (colorStandard == 6 && colorTransfer > 3) {
                            isHDR = true;

                            if (mVideoRender != null) {
                                mHYRConfig.hdrMode = true;
                                mVideoRender.configure(mHYRConfig, mInRenderListener);
                            }
                        } else {

                            if (mVideoRender != null) {
                                mHYRConfig.hdrMode = false;
                                mVideoRender.configure(mHYRConfig, mInRenderListener);
                            }
                        }
                        trySendStatistics(isHDR);
                    }
                }

                // This branch runs only when width and height both differ from the stored size. In
                // back mode, a codec whose mime differs from the header is ignored. Otherwise the
                // listener and the stored size are updated, but the header and the renderer are
                // resized only when the mime matches.
                if (width != mWidth && height != mHeight) {
                    YCLog.info(TAG, "output size is different with header streamId:" +
                            mStreamID + ", old:" + mWidth + "*" + mHeight + " , new:" + width +
                            "*" + height + ", curMime:" + mVideoHeader.mMime + mDescription);
                    if (!mEnableBackMode || mime.equals(mVideoHeader.mMime)) {
                        if (mSizeListener != null) {
                            mSizeListener.onVideoSizeChanged(width, height);
                        }
                        if (mime.equals(mVideoHeader.mMime)) {
                            mVideoHeader.changeVideoSize(width, height);
                            if (mVideoRender != null) {
                                mHYRConfig.setSize(width, height);
                                mVideoRender.configure(mHYRConfig, mInRenderListener);
                            }
                        }
                        mWidth = width;
                        mHeight = height;
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onOutputFormatChanged exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onConfigUpdated(final int codecType, final int width, final int height) {
            try {
                if (mSetHeaderTime == 0) {
                    mSetHeaderTime = System.currentTimeMillis();
                }

                String mime = getMimeByCodec(codecType);
                YCLog.info(TAG, "onConfigUpdated width:" + width + " height:" + height +
                        ", streamId:" + mStreamID + mDescription);
                if (!mEnableBackMode || mVideoHeader.mMime.equals(mime)) {
                    mWidth = width;
                    mHeight = height;
                    mVideoHeader.changeVideoSize(width, height);
                    mHYCConfig.mWidth = width;
                    mHYCConfig.mHeight = height;
                    mHYCConfig.mCodecType = codecType;
                    if (mVideoRender != null) {
                        mHYRConfig.setSize(width, height);
                        mVideoRender.configure(mHYRConfig, mInRenderListener);
                    }
                    if (mSizeListener != null) {
                        mSizeListener.onVideoSizeChanged(width, height);
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onConfigUpdated exception streamId:" + mStreamID +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onError(final int codecType, int code, final String message) {
            try {
                HYConstant.LivePlayerError result = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
                if (code == 1) {
                    result = HYConstant.LivePlayerError.CODEC_EXCEPTION;
                } else if (code == 0 && codecType == 201) {
                    result = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
                }

                if (mErrorListener != null) {
                    mErrorListener.onError(result);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "decode onError exception, streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onDecoderBufferStatus(final int codecType, int decoderFlag, int decodedFps,
                                          int videoFps, boolean isFull) {
            YCLog.info(TAG, "onDecoderBufferStatus streamId:" + mStreamID + ", codecType:" + codecType +
                    ", decoderFlag:" + decoderFlag + " decodedFps:" + decodedFps + " videoFps:" + videoFps +
                    ", isFull:" + isFull  + mDescription);
            try {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDecoderStatusNotify(mDataSource.getStreamId(), decoderFlag, decodedFps,
                        videoFps, isFull));
            } catch (Exception e) {
                YCLog.error(TAG, "onDecoderBufferStatus exception streamId:" + mStreamID +
                        ", info:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onDecodeTooSlow(final int codecType, int decodedFps, int videoFps) {
            YCLog.info(TAG, "onDecodeTooSlow streamId:" + mStreamID + ", codecType:" + codecType +
                    " decodedFps:" + decodedFps + " videoFps:" + videoFps + mDescription);
            try {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDecoderSlowNotify(mDataSource.getStreamId(), decodedFps, videoFps));
            } catch (Exception e) {
                YCLog.error(TAG, "onDecodeTooSlow exception streamId:" + mStreamID +
                        ", info:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onStatisticReport(Map<String, String> ss, Map<String, Long> ls) {
            try {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDecoderStatistic(mDataSource.getStreamId(), ss, ls));
            } catch (Exception e) {
                YCLog.error(TAG, "onStatisticReport exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onStatisticResult(int errorCode, final String content) {
            try {
                String renderContent = "";
                if (mVideoRender != null) {
                    Integer result = (Integer) mVideoRender.getOpt("attr_uint32_checkRenderStop");
                    if (result != null && result > 0) {
                        YCLog.info(TAG, "onRenderStop streamId:" + mStreamID + ", interval:5000" + mDescription);
                        if (mRenderListener != null) {
                            mRenderListener.onRenderStop(5000L);
                        }
                    }
                    renderContent = (String) mVideoRender.getOpt("attr_str_getStatistics");
                }
                YCLog.info(TAG, "streamId:" + mStreamID + ", " + content + renderContent + mDescription);
                trySendStatistics(mIsHDR);
            } catch (Exception e) {
                YCLog.error(TAG, "onStatisticResult exception streamId:" + mStreamID +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Results of openAutoSwitch and of the decoder switches it allows.
     */
    public final HYCDefine.DuplicateModeListener mDuplicateListener = new HYCDefine.DuplicateModeListener() {
        @Override
        public void onDuplicateModeResult(boolean enable) {
            YCLog.info(TAG, "onDuplicateModeResult=" + enable + ", streamId:" + mStreamID + mDescription);
            // Back mode gates the size updates in onOutputFormatChanged and onConfigUpdated; the
            // SDK learns the outcome as 1 or 0.
            mEnableBackMode = enable;
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), enable ? 1 : 0));
        }

        @Override
        public void onDuplicateSwitchStart(int codecType, int width, int height) {
            try {
                String mime = getMimeByCodec(codecType);
                mVideoHeader.changeMime(mime);
                mVideoHeader.changeVideoSize(width, height);
                if (mVideoRender != null) {
                    mHYRConfig.setSize(width, height);
                    mVideoRender.configure(mHYRConfig, mInRenderListener);
                    RenderAttributes attrs = new RenderAttributes();
                    attrs.setInt("attr_uint32_switchDupSurface", 1);
                    mVideoRender.setOpt(attrs);
                }
                mWidth = width;
                mHeight = height;
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onDuplicateSwitchStart exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onMultipleSwitchStart(int codecType, int width, int height, int surfaceIndex) {
            try {
                String mime = getMimeByCodec(codecType);
                mVideoHeader.changeMime(mime);
                mVideoHeader.changeVideoSize(width, height);
                if (mVideoRender != null) {
                    mHYRConfig.setSize(width, height);
                    mVideoRender.configure(mHYRConfig, mInRenderListener);
                    RenderAttributes attrs = new RenderAttributes();
                    attrs.setInt("attr_uint32_switchMultiSurface", surfaceIndex);
                    mVideoRender.setOpt(attrs);
                }
                mWidth = width;
                mHeight = height;
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onDuplicateSwitchStart exception streamId:" + mStreamID + ", info:" +
                        YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * 200 maps to video/avc, 201 to video/hevc, and any other value to an empty string.
     */
    public static String getMimeByCodec(int codecType) {
        String mime = "";
        if (codecType == 200) {
            mime = "video/avc";
        } else if (codecType == 201) {
            mime = "video/hevc";
        }
        return mime;
    }

    /**
     * Creates the render configs and a renderer of type mRenderType, then registers the enhance
     * listener and the SDK's HDR settings before the first configure. In VR mode the style comes
     * from the config's VRStyle object. mRenderFrame is created last; onFrameOutputted uses it
     * whenever mVideoRender exists.
     */
    private void setupVideoRender(boolean pluginFilterMode, boolean isHDR) {
        mHYRConfig = new RenderConfig();
        mEnhanceConfig = new EnhanceConfig();
        mEnhanceInfo = new EnhanceStats();
        HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
        if (mMediaConfig.getBoolean("VRMode")) {
            mRenderType = 1;
            HYConstant.VRStyle outVR = (HYConstant.VRStyle) mMediaConfig.getObject("VRStyle");
            mHYRConfig.vrStyle = getInVRStyle(outVR);
        } else {
            mRenderType = 0;
        }
        mVideoRender = VideoRender.createVideoRender(0, mRenderType, mInOffscreenSurfaceListener);
        RenderAttributes attrs = new RenderAttributes();
        attrs.setObject("attr_obj_setEnhanceListener", mInEnhanceListener);
        mVideoRender.setOpt(attrs);

        // HDR tone-mapping parameters come from the SDK and reach the renderer before it is first
        // configured.
        HYMHDRRenderConfig config = HYMedia.getInstance().queryHDRRenderConfig();
        HdrConfig hdrConfig = new HdrConfig(config.mToneMappingType, config.mDstLuma,
                config.mWpParam, config.mGamma);
        RenderAttributes renderAttributes = new RenderAttributes();
        renderAttributes.setObject("attr_obj_updateHDRConfig", hdrConfig);
        mVideoRender.setOpt(renderAttributes);

        mHYRConfig.pluginEnabled = pluginFilterMode;
        mHYRConfig.hdrMode = isHDR;
        // First configure; later changes reuse this same config object.
        mVideoRender.configure(mHYRConfig, mInRenderListener);
        mRenderFrame = new RenderFrame();
        YCLog.info(TAG, "setupVideoRender:" + mVideoRender + mDescription);
    }

    /**
     * Splits the SEI blob queued for this rendered pts and hands it to the SEI listener. Layout
     * read here: a 4-byte count, then per entry a 4-byte type, a 4-byte payload length and the
     * payload. Only the low byte of the count and type fields is read (ByteArrayInputStream.read
     * returns one byte), so a count or type above 255 is not seen in full; the length is read in
     * full, little-endian.
     */
    private void processSeiData(long pts, int x, int y, int width, int height) {
        try {
            byte[] finalSei = getSeiData(pts);
            // A blob of 4 bytes or less holds no entry and is skipped; getSeiData has already
            // removed it from the queue, and the same happens when no listener is set.
            if (finalSei == null || finalSei.length <= 4) {
                return;
            }

            if (mSeiDataListener == null){
                return;
            }
            Vector<MediaEvent.OneVideoSei> vSei = new Vector<MediaEvent.OneVideoSei>();

            int seiIndex = 0;
            if(finalSei.length < 4){
                YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error! streamId:" + mStreamID);
                return;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(Arrays.copyOfRange(finalSei, 0, 4));
            int nCount = bis.read();
            seiIndex += 4;
            // Each entry needs 8 header bytes plus its payload. A blob that ends early stops the
            // whole call, so neither listener receives a partial result.
            while(nCount > 0){
                nCount--;
                MediaEvent.OneVideoSei oneSei = new MediaEvent.OneVideoSei();
                if(finalSei.length < seiIndex + 8){
                    YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error! streamId:" + mStreamID);
                    return;
                }
                ByteArrayInputStream typeBis = new ByteArrayInputStream(Arrays.copyOfRange(finalSei, seiIndex, seiIndex + 4));
                oneSei.type = typeBis.read();
                seiIndex += 4;

                // The size is read from all four bytes, little-endian.
                int durationSize = (finalSei[seiIndex] & 0xff) | ((finalSei[seiIndex + 1] & 0xff) << 8)
                        | ((finalSei[seiIndex + 2] & 0xff) << 16) | ((finalSei[seiIndex + 3] & 0xff) << 24);
                seiIndex += 4;
                // A size with its top bit set is negative; copyOfRange then throws, and the catch
                // below logs it without delivering anything.
                if(finalSei.length < seiIndex + durationSize){
                    YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error! streamId:" + mStreamID);
                    return;
                }
                oneSei.sei = Arrays.copyOfRange(finalSei, seiIndex, seiIndex + durationSize);
                seiIndex += durationSize;
                vSei.add(oneSei);
            }

            // Regroups the entries by type. Each pass takes the type of the first remaining entry
            // and moves every entry of that type into one buffer: a 4-byte count, then a 4-byte
            // length and the payload per entry, with no type field. A buffer the size of the whole
            // blob is always big enough, because leaving out the type fields only shrinks the
            // data. For types 5, 3, 5, the first pass holds count 2 with both type-5 payloads and
            // the second holds the type-3 entry.
            while (vSei.size() > 0) {
                // 填充buffer
                byte[] data = new byte[finalSei.length];
                // seiIndex is set to 0 during the pass so that, once all entries of the type are
                // counted, the count lands at the start of the buffer.
                int tmpIndex = seiIndex;
                seiIndex = 0;
                int index = 4;
                int uType = vSei.get(0).type;
                int count = 0;
                for (int j = 0; j < vSei.size(); j++) {
                    if (vSei.get(j).type == uType) {
                        // 填充duration
                        System.arraycopy(intToBytes(vSei.get(j).sei.length), 0, data, index, 4);
                        index += 4;
                        // 填充数据
                        System.arraycopy(vSei.get(j).sei, 0, data, index, vSei.get(j).sei.length);
                        index += vSei.get(j).sei.length;
                        count++;

                        // Removing inside the loop is paired with j-- so the entry that shifts
                        // into slot j is still checked.
                        vSei.remove(j);
                        j--;
                    }
                }

                // 填充num
                System.arraycopy(intToBytes(count), 0, data, seiIndex, 4);
                seiIndex = tmpIndex;

                // data最终number是去掉非num的type的
                byte[] tmpData = new byte[index];
                // Trims the buffer to the bytes actually written.
                System.arraycopy(data, 0, tmpData, 0, tmpData.length);
                // Only groups of type 5 are delivered; groups of other types are built and then
                // dropped.
                if (5 == uType) {
                    mSeiDataListener.onSeiData(tmpData, width, height, x, y);
                }
            }

            YCLog.debug(TAG, "hardVideoPlayer onRenderingInfo onSeiDataAndType : finalSei: " + Arrays.toString(finalSei) + " seiIndex:" + finalSei.length
                    + ", streamId:" + mStreamID);
            // Finally the whole original blob goes to onSeiDataAndType, whatever types it holds.
            mSeiDataListener.onSeiDataAndType(finalSei, width, height, x, y);
        } catch (Exception e) {
            YCLog.error(TAG, "processSeiData error:" + YCLog.getExceptionString(e) + ", streamId:" + mStreamID + mDescription);
        }
    }

    /**
     * Writes four bytes little-endian, matching how processSeiData reads lengths; 300 becomes 44,
     * 1, 0, 0.
     */
    private byte[] intToBytes(int value) {
        byte[] bytes = new byte[]{(byte)(value & 0xFF), (byte)((value & '\uff00') >> 8), (byte)((value & 16711680) >> 16), (byte)(value >> 24)};
        return bytes;

    }

    private void processRenderedPts(long pts) {
        // Joins the times recorded for a shown pts and reports them; a missing entry leaves
        // decodeTime or decodedTime at 0.
        long decodeTime = 0;
        long decodedTime = 0;
        long renderTime = HYMedia.getInstance().getSdkTickCount();
        if (mMapToDecodeTime != null) {
            Long tmp = mMapToDecodeTime.remove(pts);
            if (tmp != null) {
                decodeTime = tmp;
            }
        }
        if (mMapDecodedTime != null) {
            Long tmp = mMapDecodedTime.remove(pts);
            if (tmp != null) {
                decodedTime = tmp;
            }
        }

        boolean hasView = false;
        if (mVideoRender != null) {
            hasView = true;
            Integer result = (Integer) mVideoRender.getOpt("attr_uint32_getRenderTarget");
            if (result != null && result > 0) {
                renderTime = HYMedia.getInstance().getSdkTickCount();
            }
        }

        boolean sendStatistic = false;
        // Reports go out for the first frame, or when pts has moved more than 1000 forward or
        // backward from the last report. With the last report at 5000, pts 6001 and 3999 both
        // report, while 5800 does not.
        if ((pts - mLastReportPts) > 1000 || mLastReportPts == 0 || (pts - mLastReportPts) < -1000) {
            sendStatistic = true;
            mLastReportPts = pts;
        }

        if (sendStatistic) {
            try {
                Map<String, Long> renderStatics = new HashMap<>();
                renderStatics.put(STATISTIC_RENDER_HASVIEW, hasView ? 1L : 0L);
                renderStatics.put(STATISTIC_RENDER_TYPE, mRenderType * 1L);
                // Render mode is reported as 2 for a texture view and 1 for a surface view.
                renderStatics.put(STATISTIC_RENDER_MODE, mEnableTextureView ? 2L : 1L);
                // The first-frame delay runs from decode-out to render. If no decode-out time was
                // recorded for that pts, decodedTime is 0 and the delay equals the raw tick count.
                if (mIsTheFirstRenderedFrame) {
                    mPlayFirstFrameDelay = renderTime - decodedTime;
                    mIsTheFirstRenderedFrame = false;
                }
                renderStatics.put(STATISTIC_PLAY_FIRST_FRAME_DELAY, mPlayFirstFrameDelay);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRenderStatistic(mDataSource.getStreamId(), null, renderStatics));
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        if (!mFirstRenderNotify) {
            YCLog.info(TAG, "onRenderedPtsChanged callback first streamId:" + mStreamID + mDescription);
        }

        // The stat event is reused: it is sent once as event type 6 and again as type 8, with the
        // same stream id and event id.
        if (mEvent.getNativeHandle() != 0) {
            mEvent.setEventType(6);
            mEvent.setLong(HYCStatEvent.AttributeKeys.streamId, mStreamID);
            mEvent.setEventId(mStaticsID);
            mEvent.setInt32(HYCStatEvent.AttributeKeys.size, 0);
            mEvent.setInt32(HYCStatEvent.AttributeKeys.status, 0);
            HYCodecCore.getInstance().addStatEvent(mEvent);
            mEvent.setEventType(8);
            mEvent.setLong(HYCStatEvent.AttributeKeys.streamId, mStreamID);
            mEvent.setEventId(mStaticsID);
            mEvent.setInt32(HYCStatEvent.AttributeKeys.status, 0);
            HYCodecCore.getInstance().addStatEvent(mEvent);
        }

        videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(),
                pts, decodeTime, decodedTime,renderTime);
    }

    /**
     * Null or empty SEI is ignored. At 120 entries the oldest is dropped before the new one is
     * added, so the queue never holds more than 120.
     */
    private synchronized void addSeiDataPool(long pts, byte[] data) {
        if (mSeiQueue == null) {
            return;
        }
        if (data != null && data.length > 0) {
            SeiDataInternal seiData = new SeiDataInternal(pts, data);
            if (mSeiQueue.size() >= kMaxSeiQueueSize) {
                mSeiQueue.remove(0);
            }
            mSeiQueue.add(seiData);
        }
    }

    /**
     * Sends enhance statistics only when a renderer exists and the screen brightness or the HDR
     * flag has changed since the last send. Both start at 0 and false, so the first call sends
     * unless it sees brightness 0 and no HDR.
     */
    private void trySendStatistics(boolean hdr) {
        if (mVideoRender != null) {
            int screenBrightness = HYMedia.getInstance().getScreenBrightness();
            // 亮度和HDR不变不通知
            if (mScreenBrightness == screenBrightness && mIsHDR == hdr) {
                return;
            }
            mIsHDR = hdr;
            mScreenBrightness = screenBrightness;
            HYMVideoEnhanceCenter.sendStatistics(mStreamInfo, mEnhanceConfig, true,
                    mEnhanceInfo, mIsEnhance, mIsHDR, mScreenBrightness);
        }
    }

    /**
     * Queues one notification, then flushes the whole batch to the SDK in three cases: on the
     * first call after construction or startPlay, once the newest pts is at least 500 ahead of the
     * oldest queued pts, or once 15 are queued. With the oldest at 1000, pts 1499 waits and 1500
     * flushes. A pts that goes backwards flushes only by count.
     */
    private void videoRenderNotify(long groupId, long streamId, long pts, long decodeTime,
                                   long decodedTime, long renderTime) {
        mVideoRenderNotifies.add(new RenderNotify(groupId, streamId, pts, decodeTime, decodedTime,
                renderTime, mSurfaceReadyTime));
        Iterator<RenderNotify> iterator = mVideoRenderNotifies.iterator();
        if (!iterator.hasNext()) {
            return;
        }

        long first = iterator.next().pts;
        if (!mFirstRenderNotify || (pts - first >= kNotifyTimeGap ||
                mVideoRenderNotifies.size() >= kNotifySizeGap)) {
            if (!mFirstRenderNotify) {
                YCLog.info(TAG, "onVideoRenderNotify callback first, streamId:" + mStreamID +
                        ", surface:" + mSurfaceReadyTime + mDescription);
            }
            // The same list object is passed and then cleared as soon as the call returns.
            HYMedia.getInstance().onVideoRenderNotify(mVideoRenderNotifies);
            mFirstRenderNotify = true;
            mVideoRenderNotifies.clear();
        }
    }
}
