/*
 * Adapts a software video render to the host-facing player listener interfaces. On each frame
 * callback it copies the current frame out of a frame buffer linked to the media stream and hands
 * that frame to the render. Callbacks coming back from the render are relayed to the host:
 * rendered pts, rendering rectangle, parsed SEI data, enhancement status, screenshots and GIF
 * export progress. Host settings reach the render either as RenderAttributes through setOpt or as
 * a RenderConfig through configure. The expected order is to construct the player, set the media
 * event listener and the data source, then call startPlay, stopPlay and release; link and unlink
 * rely on the media event listener being set.
 */
package com.dallevex.hyrender.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.hyrender.IRender;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import app.core.HyCodecLogger;
import app.core.VideoRender;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.PlayerSnapshot;
import app.core.VideoTrackInfo;
import app.core.OneVideoSei;
import app.core.EnhanceConfig;
import app.core.EnhanceStats;
import app.core.GifExportConfig;
import app.core.MosaicInfo;
import app.core.RenderFrame;
import app.core.SurfaceInfo;

/**
 * Each inner listener below wraps a host listener that may be null, and most catch and log every
 * exception so that a failing host callback does not propagate back into the render.
 */
public class HYCMComSoftVideoPlayer extends HYCMVideoPlayer {

    /**
     * Evaluated during field initialisation, so id() runs before the constructor body. The result
     * is the identity suffix from toString(), so log lines from different player instances can be
     * told apart.
     */
    public final String TAG = "HYCMediaPlayer/ComSoftVideoPlayer" + id();

    /**
     * Holds a leading space plus the configured description. It is appended to every log message
     * this class writes.
     */
    public final String mDescription;
    public IRender mVideoRender = null;
    public HYMVideoLayout mVideoLayout = null;
    /**
     * Created in the constructor and released and nulled in onRenderDestroy. Every user therefore
     * null-checks it, except processSeiData, whose caller's try/catch absorbs any failure.
     */
    public HYCRenderFrameBuffer mHYCRenderFrameBuffer = null;
    public HYCMediaPlayer.OnErrorListener mErrorListener = null;
    public HYCMediaPlayer.OnRenderListener mRenderListener = null;
    public HYCMediaPlayer.OnMediaEventListener mMediaEventListener = null;
    public HYCMediaPlayer.OnSeiDataListener mSeiDataListener = null;
    public HYCMediaPlayer.OnMonitorListener mMonitorLister = null;
    public HYCMediaPlayer.OnVideoEnhanceListener mEnhanceListener = null;
    public HYCMediaPlayer.OnVideoSizeListener mSizeListener = null;
    public HYCMediaPlayer.OnScreenshotListener mScreenshotListener = null;
    public HYMDataSource mDataSource = null;
    /**
     * In smooth-switch mode this is the previous layout, whose view is kept until the next
     * onSurfaceChanged removes it. It is null when nothing is waiting to be removed.
     */
    public HYMVideoLayout mLastLayout = null;
    public HYRGIFExportListener mExportListener = null;
    public HYCMediaPlayer.OnVideoRenderedPtsListener mRenderedPtsListener;
    /**
     * Called by the render when it reports a rendered pts. The frame buffer is notified first, and
     * only then is the host listener told.
     */
    public final HYRDefine.OnVideoRenderedPtsListener mInPtsListener = new HYRDefine.OnVideoRenderedPtsListener() {
        @Override
        public void onVideoRenderedPtsChanged(long rapp, long durtion) {
            try {
                if (mHYCRenderFrameBuffer != null) {
                    mHYCRenderFrameBuffer.onRenderNofity();
                }
                if (mRenderedPtsListener != null) {
                    // Only the rendered pts is forwarded; the second argument from the render is
                    // dropped.
                    mRenderedPtsListener.onVideoRenderedPtsChanged(rapp);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoRenderedPtsChanged exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    /**
     * Relays render lifecycle events to the host render listener and also updates internal state:
     * the buffer link, the position rectangle and SEI dispatch.
     */
    public final HYRDefine.OnRenderListener mInRenderListener = new HYRDefine.OnRenderListener() {
        @Override
        public void onRenderDestroy() {
            HyCodecLogger.info(TAG, "onRenderDestroy" + mDescription);
            try {
                // When the render is destroyed, the buffer is detached from the stream before it
                // is released. Once the field is null, onDoFrameReady, link and unlink all do
                // nothing.
                if (mHYCRenderFrameBuffer != null) {
                    unlink();
                    mHYCRenderFrameBuffer.release();
                    mHYCRenderFrameBuffer = null;
                }
                if (mRenderListener != null) {
                    mRenderListener.onRenderDestroy();
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onRenderDestroy exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        public void onRenderError(int videoStartDecodeTime, int firstFrameRenderTime, String fistFrameIdentifier) {
        }

        @Override
        public void onRenderStart() {
            HyCodecLogger.info(TAG, "onRenderStart" + mDescription);
            try {
                if (mRenderListener != null) {
                    mRenderListener.onRenderStart();
                }
                if (mMonitorLister != null) {
                    // The first argument is a fixed 0, and the second is the wall-clock time in
                    // milliseconds at which the render reported its start.
                    mMonitorLister.onFirstFrameRendering(0, System.currentTimeMillis());
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onRenderStatistic(Map<String, String> dimension, Map<String, Long> statistic) {
            try {
                // The report is sent only when a data source exists, because the stream id is
                // taken from it. The request carries both the render's dimension map and its
                // statistic map.
                if (mDataSource != null) {
                    HYCMediaRequest r = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_RENDER_STATICS);
                    r.set("attr_uint64_streamid", mDataSource.getStreamId());
                    r.set("attr_object_dimensions", dimension);
                    r.set("attr_object_fields", statistic);
                    mMediaEventListener.onMediaEventRequest(r);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onRenderStatistic exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onRenderStop() {
            HyCodecLogger.info(TAG, "onRenderStop:" + 5000 + mDescription);
            try {
                if (mRenderListener != null) {
                    // The host always receives the constant 5000L here, regardless of what the
                    // render reported.
                    mRenderListener.onRenderStop(5000L);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onRenderingInfo(long pts, int l, int t, int w, int h) {
            try {
                // mRenderPosition becomes null after release, so late callbacks skip the rectangle
                // update.
                if (mRenderPosition != null) {
                    // The rectangle is stored as left, top, right, bottom. For example, l=10,
                    // t=20, w=100, h=50 stores [10, 20, 110, 70].
                    mRenderPosition[0] = l;
                    mRenderPosition[1] = t;
                    mRenderPosition[2] = l + w;
                    mRenderPosition[3] = t + h;
                }
                // SEI is parsed and dispatched using this frame's rectangle before the host render
                // listener hears about the rectangle.
                processSeiData(pts, l, t, w, h);
                if (mRenderListener != null) {
                    mRenderListener.onRenderingInfo(l, t, w, h);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onRenderingInfo exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    public final HYRDefine.OnVideoEnhanceListener mInEnhanceListener = new HYRDefine.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceError(int errorCode) {
            HyCodecLogger.info(TAG, "onVideoEnhanceError errCode last:" +
                    mEnhanceErrorCode + ", now:" + errorCode + mDescription);
            try {
                // The mapped code is kept so that setVideoEnhanceListener can replay the latest
                // error to a listener attached later.
                mEnhanceErrorCode = HYCVideoEnhanceManager.getErrorInfo(errorCode);
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoEnhanceError exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onVideoEnhanceSupport(boolean support) {
            HyCodecLogger.info(TAG, "onVideoEnhanceSupport: from:" + mSupportEnhance + " to " + support +
                    ", listener:" + mEnhanceListener);
            try {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceSupport(support);
                }
                // Stored after forwarding, and also replayed by setVideoEnhanceListener.
                mSupportEnhance = support;
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoEnhanceSupport exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onVideoEnhanceUpdate(boolean enhanceApply, EnhanceStats info) {
            try {
                // Both values are kept. checkIsEnhance returns mIsEnhance, and the statistics call
                // below reads both.
                mIsEnhance = enhanceApply;
                mEnhanceInfo = info;
                // The brightness comes from the host as an Integer. If the host returns null or a
                // different type, an exception is thrown, caught and logged, and no statistics are
                // sent.
                int screenBrightness = (Integer) mMediaEventListener.onMediaEventGetData(
                        new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_SCREEN_BRIGHTNESS));
                HYCMediaRequest r = HYCVideoEnhanceManager.updateStatistics(mStreamInfo, mEnhanceConfig, false, mEnhanceInfo,
                        mIsEnhance, false, screenBrightness, mDeviceSupportHDR, mPlatform);
                // updateStatistics decides whether a report is due. When it returns a request, the
                // request is sent and the stats are reset. Because mEnhanceInfo now refers to the
                // object the render passed in, it is that object which gets reset.
                if (r != null) {
                    mMediaEventListener.onMediaEventRequest(r);
                    mEnhanceInfo.reset();
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoEnhanceUpdate exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    public final HYRDefine.OnVideoSizeListener mInSizeListener = new HYRDefine.OnVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            try {
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(width, height);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoSizeChanged exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    public final HYRDefine.OnScreenshotListener mInScreenshotListener = new HYRDefine.OnScreenshotListener() {
        @Override
        public void onScreenshot(Bitmap bitmap) {
            try {
                if (mScreenshotListener != null) {
                    mScreenshotListener.onScreenshot(bitmap);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onScreenshot exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    public final HYRGIFExportListener mInExportListener = new HYRGIFExportListener() {
        @Override
        public void errorCallback(ExportResult resultCode) {
            // Busy and OutputNotReachable are passed through unchanged. Every other result code
            // reaches the host as DecodingError.
            ExportResult code = ExportResult.DecodingError;
            if (resultCode == ExportResult.Busy) {
                code = ExportResult.Busy;
            } else if (resultCode == ExportResult.OutputNotReachable) {
                code = ExportResult.OutputNotReachable;
            }
            if (mExportListener != null) {
                mExportListener.errorCallback(code);
            }
        }

        @Override
        public void completeCallback(String outputFilename) {
            if (mExportListener != null) {
                mExportListener.completeCallback(outputFilename);
            }
        }

        @Override
        public void progressCallback(float percentage) {
            if (mExportListener != null) {
                mExportListener.progressCallback(percentage);
            }
        }
    };
    /**
     * A single RenderFrame is reused for every frame. onDoFrameReady overwrites all of its fields
     * before each render call.
     */
    public RenderFrame mToRenderFrame;
    public final HYRDefine.OnDoFrameListener mInFrameListener = new HYRDefine.OnDoFrameListener() {
        @Override
        public void onDoFrameReady(long doFrameTime) {
            try {
                // After onRenderDestroy has released the buffer, frame callbacks do nothing.
                if (mHYCRenderFrameBuffer == null) {
                    return;
                }
                // render() on the buffer is called before any of the getters. Its boolean result
                // is stored as isKeyFrame, and the getters that follow fill in the geometry, plane
                // offsets and timestamps.
                mToRenderFrame.isKeyFrame = mHYCRenderFrameBuffer.render();
                mToRenderFrame.frameFormat = mHYCRenderFrameBuffer.getFrameFormat();
                mToRenderFrame.width = mHYCRenderFrameBuffer.getWidth();
                mToRenderFrame.height = mHYCRenderFrameBuffer.getHeight();
                mToRenderFrame.pixWidth = mHYCRenderFrameBuffer.getPixWidth();
                mToRenderFrame.widthY = mHYCRenderFrameBuffer.getWidthY();
                mToRenderFrame.heightY = mHYCRenderFrameBuffer.getHeightY();
                mToRenderFrame.widthUV = mHYCRenderFrameBuffer.getWidthUV();
                mToRenderFrame.heightUV = mHYCRenderFrameBuffer.getHeightUV();
                mToRenderFrame.offsetY = mHYCRenderFrameBuffer.getOffsetY();
                mToRenderFrame.offsetU = mHYCRenderFrameBuffer.getOffsetU();
                mToRenderFrame.offsetV = mHYCRenderFrameBuffer.getOffsetV();
                mToRenderFrame.pts = mHYCRenderFrameBuffer.getRenderPts();
                mToRenderFrame.originPts = mHYCRenderFrameBuffer.getOriginPts();
                mToRenderFrame.doFrameTime = doFrameTime;
                // The pixel data and the SEI bytes are taken as the arrays the buffer returns. The
                // render reports back through mInPtsListener once it has handled the frame.
                mToRenderFrame.data = mHYCRenderFrameBuffer.getFrame();
                mToRenderFrame.seiData = mHYCRenderFrameBuffer.getSeiData();

                // This becomes the vrhasview statistic: 1 when a render existed to receive the
                // frame, otherwise 0.
                int vrhasview = 0;
                if (mVideoRender != null) {
                    mVideoRender.render(mToRenderFrame, mInPtsListener);
                    vrhasview = 1;
                }
                long currentPts = mToRenderFrame.pts;
                long duration = currentPts - mLastReportPts;
                // Statistics are throttled by pts. A report is sent when pts moves more than 1000
                // away from the last reported value in either direction, or while the last
                // reported value is 0. For example, with a last value of 5000, pts 6001 reports,
                // 5900 does not, and 3000 reports because it is a backward jump.
                if (duration > 1000 || mLastReportPts == 0 || duration < -1000) {
                    mLastReportPts = currentPts;
                    try {
                        Map<String, Long> statistic = new HashMap<>();
                        statistic.put(STATISTIC_RENDER_HASVIEW, (long) vrhasview);
                        // In normal render mode with VR enabled in the config, the type is
                        // reported as 4. Otherwise the value of mRenderType is reported.
                        if (mRenderType == 0 && mHYRConfig.vrEnabled) {
                            statistic.put(STATISTIC_RENDER_TYPE, 4L);
                        } else {
                            statistic.put(STATISTIC_RENDER_TYPE, (long) mRenderType);
                        }
                        // This follows the constructor's textureView flag, not mVideoViewType, so
                        // it stays the same even when the three-argument addVideoLayout picks the
                        // other view kind.
                        statistic.put(STATISTIC_RENDER_MODE, mEnableTextureView ? 2L : 1L);
                        if (mDataSource != null) {
                            HYCMediaRequest r = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_RENDER_STATICS);
                            r.set("attr_uint64_streamid", mDataSource.getStreamId());
                            r.set("attr_object_fields", statistic);
                            mMediaEventListener.onMediaEventRequest(r);
                        }
                    } catch (Exception e) {
                        HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e) + mDescription);
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onDoFrameReady exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    /**
     * Installed on each newly created video view. It passes the view's surfaces to the render as
     * add and remove options.
     */
    public final HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {
        @Override
        public void onSurfaceChanged(Object surface, int width, int height, int parentWidth, int parentHeight, int scaleMode) {
            try {
                SurfaceInfo surfaceInfo = new SurfaceInfo();
                surfaceInfo.surface = surface;
                surfaceInfo.width = width;
                surfaceInfo.height = height;
                surfaceInfo.scaleMode = scaleMode;
                HyCodecLogger.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    RenderAttributes options = new RenderAttributes();
                    options.setObject("attr_obj_addRenderSurface", surfaceInfo);
                    mVideoRender.setOpt(options);
                }
                // In smooth-switch mode the old layout's view is removed only here, after the new
                // surface has been handed to the render, so the old view stays in place until
                // then.
                if (mUseSmoothSwitchView && mLastLayout != null) {
                    HyCodecLogger.info(TAG, "onSurfaceChanged removeVideoView mLastLayout:" + mLastLayout + mDescription);
                    mLastLayout.removeVideoView();
                    mLastLayout = null;
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onSurfaceChanged exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            try {
                // For removal only the surface object is filled in; the size and scale fields keep
                // their defaults.
                SurfaceInfo surfaceInfo = new SurfaceInfo();
                surfaceInfo.surface = surface;
                HyCodecLogger.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    RenderAttributes options = new RenderAttributes();
                    options.setObject("attr_obj_removeRenderSurface", surfaceInfo);
                    mVideoRender.setOpt(options);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onSurfaceDestroyed exception:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
    /**
     * Set to 1 when VR mode is on and 0 otherwise. It is passed to createRender and reported as
     * the vrtype statistic.
     */
    public int mRenderType;
    /**
     * Starts with -1 in every field and is overwritten by updateStreamInfo. The enhancement
     * statistics read it.
     */
    public final HYStreamInfo mStreamInfo = new HYStreamInfo(-1L, -1L, -1, -1);
    public static final String STATISTIC_RENDER_TYPE = "vrtype";
    public static final String STATISTIC_RENDER_HASVIEW = "vrhasview";
    public static final String STATISTIC_RENDER_MODE = "render_mode";
    public RenderConfig mHYRConfig;
    /**
     * The pts of the last render statistics report. A value of 0 forces the next frame to report.
     */
    public long mLastReportPts = 0;
    public boolean mEnableTextureView = false;
    /**
     * Nothing in this class sets this to true. release reads it together with mVideoLayout.
     */
    public boolean mEnableGLSurfaceView = false;
    public boolean mEnableVRMode = false;
    public final int mMosaicType;
    /**
     * From the SwitchViewMode config flag. It delays removing the old layout's view until the new
     * surface is ready.
     */
    public boolean mUseSmoothSwitchView = false;
    public boolean mSupportEnhance = false;
    public int mEnhanceErrorCode = 0;
    public EnhanceConfig mEnhanceConfig;
    public EnhanceStats mEnhanceInfo;
    /**
     * 1 means a TextureView is in use and 0 means a SurfaceView. getScreenshot branches on this
     * value.
     */
    public int mVideoViewType = 0;
    public final String mPlatform;
    /**
     * A four-element rectangle (left, top, right, bottom) filled by onRenderingInfo. It is null
     * after release.
     */
    public int[] mRenderPosition = null;
    public boolean mDeviceSupportHDR = false;
    public boolean mIsEnhance;

    /**
     * Reads the flags from config, then creates the frame buffer, configs and render in a fixed
     * order. The render's listeners are registered through setOpt before configure is called with
     * the render listener, and mToRenderFrame is created last.
     */
    public HYCMComSoftVideoPlayer(HYMediaConfig config, HYCMediaPlayer.OnErrorListener listener) {
        String des = config.getString("description");
        mDescription = " " + des;
        mEnableTextureView = config.getBoolean("textureView");
        mEnableVRMode = config.getBoolean("VRMode");
        mMosaicType = config.getInt("MosaicType", 0);
        mUseSmoothSwitchView = config.getBoolean("SwitchViewMode");
        mPlatform = config.getString("DevicePlatform");
        mErrorListener = listener;
        mRenderPosition = new int[4];

        // Always true at this point, since the field starts as null, so the block runs on every
        // construction.
        if (mHYCRenderFrameBuffer == null) {
            mHYCRenderFrameBuffer = new HYCRenderFrameBuffer(true);
            mHYRConfig = new RenderConfig();
            mEnhanceConfig = new EnhanceConfig();
            mEnhanceInfo = new EnhanceStats();
            HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
            if (mEnableVRMode) {
                mRenderType = 1;
                // The VR style object from config is mapped to an int code. A null style makes the
                // switch in getInVRStyle throw NullPointerException.
                HYRDefine.VRStyle vrstyle = (HYRDefine.VRStyle)config.getObject("VRStyle");
                mHYRConfig.vrStyle = getInVRStyle(vrstyle);
            } else {
                mRenderType = 0;
            }

            // Only the render type varies between players. The other two arguments are fixed.
            mVideoRender = VideoRender.createRender(1, mRenderType, null);
            RenderAttributes enhanceOptions = new RenderAttributes();
            // Each listener is registered in its own RenderAttributes object, under a distinct
            // key.
            enhanceOptions.setObject("attr_obj_setEnhanceListener", mInEnhanceListener);
            mVideoRender.setOpt(enhanceOptions);
            RenderAttributes sizeOptions = new RenderAttributes();
            sizeOptions.setObject("attr_obj_setVideoSizeListener", mInSizeListener);
            mVideoRender.setOpt(sizeOptions);
            RenderAttributes frameOptions = new RenderAttributes();
            frameOptions.setObject("attr_obj_setDoFrameListener", mInFrameListener);
            mVideoRender.setOpt(frameOptions);
            // The plugin flag is read into the config just before configure, so the render sees it
            // from its first configuration.
            mHYRConfig.pluginEnabled = config.getBoolean("pluginFilterMode");
            mVideoRender.configure(mHYRConfig, mInRenderListener);

            mToRenderFrame = new RenderFrame();
        }
        HyCodecLogger.info(TAG, "constructor config:" + config + " listener:" + listener + ", render:" + mVideoRender + mDescription);
    }

    /**
     * Maps each VR style to the integer code the render config expects. Any enum value not listed
     * maps to -1.
     */
    public static int getInVRStyle(HYRDefine.VRStyle style) {
        switch (style) {
            case panoramic360:
                return 1;
            case panoramic360_3d_leftright:
                return 3;
            case panoramic360_3d_topbottom:
                return 7;
            case panoramic180:
                return 8;
            case panoramic180_3d_leftright:
                return 10;
            case panoramic180_3d_topbottom:
                return 14;
            default:
                return -1;
        }
    }

    /**
     * Default toString has the form name@hash, so the substring from '@' onward is used. If
     * toString lacks '@', "@" plus hashCode() is used instead.
     */
    private String id() {
        String id = "" + this;
        int pos = id.indexOf("@");
        return pos >= 0 ? id.substring(pos) : "@" + hashCode();
    }

    /**
     * Does nothing when the layout is null or is already current. Otherwise it creates a new view
     * of the kind chosen by the constructor's textureView flag and makes the given layout current.
     */
    @Override
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        if (videoLayout != null && !videoLayout.equals(mVideoLayout)) {
            // Without smooth switch, the old layout's view is removed right away. With smooth
            // switch it is removed later, in onSurfaceChanged.
            if (!mUseSmoothSwitchView) {
                if (mVideoLayout != null) {
                    HyCodecLogger.info(TAG, "addVideoView removeVideoView datasource:" + mDataSource + ", mVideoLayout:" + mVideoLayout + mDescription);
                    mVideoLayout.removeVideoView();
                }
            }
            HYMVideoView videoView;
            if (mEnableTextureView) {
                videoView = new HYMTextureView(mDescription, context);
                mVideoViewType = 1;
            } else {
                videoView = new HYMSurfaceView(mDescription, context);
                mVideoViewType = 0;
            }
            videoLayout.addVideoView(videoView);
            // The previous layout, which may be null, is remembered as mLastLayout for the
            // deferred removal.
            mLastLayout = mVideoLayout;
            mVideoLayout = videoLayout;
            // The listener is attached after the view has been added to the layout.
            videoView.setSurfaceListener(surfaceListener);
            HyCodecLogger.info(TAG, "addVideoView ctx:" + context + " layout:" + videoLayout + " VideoView:" + videoView + " useSmoothSwitchView:" + mUseSmoothSwitchView + ", datasource:" + mDataSource + mDescription);
        } else {
            HyCodecLogger.info(TAG, "addVideoView no need update, datasource:" + mDataSource + ", layout:" + videoLayout+ ", last videoLayout:" + mVideoLayout + mDescription);
        }
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout, int type) {
        if (videoLayout != null && ( !videoLayout.equals(mVideoLayout) || type != mVideoViewType)) {
            if (!mUseSmoothSwitchView) {
                if (mVideoLayout != null) {
                    HyCodecLogger.info(TAG, "addVideoView removeVideoView datasource:" + mDataSource + ", type:" + type + ", mVideoLayout:" + mVideoLayout+ mDescription);
                    mVideoLayout.removeVideoView();
                }
            }
            HYMVideoView videoView;
            if (type == 1) {
                videoView = new HYMTextureView(mDescription, context);
            } else {
                videoView = new HYMSurfaceView(mDescription, context);
            }
            videoLayout.addVideoView(videoView);
            // When only the type changed on the same layout, mLastLayout is left alone, so the
            // later deferred removal cannot remove the view just added.
            if (!videoLayout.equals(mVideoLayout)) {
                mLastLayout = mVideoLayout;
            }
            mVideoLayout = videoLayout;
            mVideoViewType = type;
            videoView.setSurfaceListener(surfaceListener);
            HyCodecLogger.info(TAG, "addVideoView ctx:" + context + " layout:" + videoLayout + " VideoView:" + videoView + " type:" + type + " useSmoothSwitchView:" + mUseSmoothSwitchView + ", datasource:" + mDataSource + mDescription);
         } else {
            HyCodecLogger.info(TAG, "addVideoView no need update, datasource:" + mDataSource + ", layout:" + videoLayout + ", last videoLayout:" + mVideoLayout + ", type:" + type + mDescription);
        }
    }

    @Override
    public void setSeiDataListener(HYCMediaPlayer.OnSeiDataListener listener) {
        HyCodecLogger.info(TAG, "setSeiDataListener:" + listener + " render:" + mVideoRender + mDescription);
        mSeiDataListener = listener;
        if (mHYCRenderFrameBuffer != null) {
            mHYCRenderFrameBuffer.setSeiDataListener(mSeiDataListener);
        }
    }

    @Override
    public void setMonitorListener(HYCMediaPlayer.OnMonitorListener listener) {
        HyCodecLogger.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorLister = listener;
    }

    @Override
    public void setVideoEnhanceListener(HYCMediaPlayer.OnVideoEnhanceListener listener) {
        HyCodecLogger.info(TAG, "setVideoEnhanceListener:" + listener + " render:" + mVideoRender + mDescription);
        mEnhanceListener = listener;
        if (mEnhanceListener != null) {
            mEnhanceListener.onVideoEnhanceSupport(mSupportEnhance);
            mEnhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
        }
    }

    @Override
    public void setVideoSizeListener(HYCMediaPlayer.OnVideoSizeListener listener) {
        HyCodecLogger.info(TAG, "setVideoSizeListener:" + listener + "render:" + mVideoRender + mDescription);
        mSizeListener = listener;
    }

    @Override
    public void setRenderListener(HYCMediaPlayer.OnRenderListener listener) {
        HyCodecLogger.info(TAG, "setRenderListener:" + listener + " render:" + mVideoRender + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setVideoRenderedPtsListener(HYCMediaPlayer.OnVideoRenderedPtsListener listener) {
        HyCodecLogger.info(TAG, "setVideoRenderedPtsListener:" + listener + mDescription);
        mRenderedPtsListener = listener;
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        HyCodecLogger.info(TAG, "removeVideoRenderedPtsListener" + mDescription);
        mRenderedPtsListener = null;
    }

    @Override
    public void setErrorListener(HYCMediaPlayer.OnErrorListener listener) {
        HyCodecLogger.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setMediaEventListener(HYCMediaPlayer.OnMediaEventListener listener) {
        HyCodecLogger.info(TAG, "setMediaEventListener:" + listener + "render:" + mVideoRender + mDescription);
        mMediaEventListener = listener;
    }

    @Override
    public void setRotate(float horizontalAngle, float verticalAngle, float rotation) {
        HyCodecLogger.info(TAG, "setRotate horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle + " angle:" + rotation + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mVideoRender != null) {
            RenderAttributes options = new RenderAttributes();
            options.setFloat("attr_float_horizontalAngle", horizontalAngle);
            options.setFloat("attr_float_verticalAngle", verticalAngle);
            options.setFloat("attr_float_rotateAngle", rotation);
            options.setFloat("attr_float_startRotate", 1.0f);
            mVideoRender.setOpt(options);
        }
    }

    @Override
    public void setScale(float scaleRatio) {
        HyCodecLogger.info(TAG, "setScale:" + scaleRatio + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes options = new RenderAttributes();
            options.setFloat("attr_float_scaleRatio", scaleRatio);
            mVideoRender.setOpt(options);
        }
    }

    @Override
    public void setUseAsteroid(boolean useAsteroid) {
        HyCodecLogger.info(TAG, "setUseAsteroid:" + useAsteroid + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes options = new RenderAttributes();
            options.setInt("attr_uint32_enableAsteroid", useAsteroid ? 1 : 0);
            mVideoRender.setOpt(options);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean useDoubleScreen) {
        HyCodecLogger.info(TAG, "setUseDoubleScreen:" + useDoubleScreen + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes options = new RenderAttributes();
            options.setInt("attr_uint32_enableDoubleScreen", useDoubleScreen ? 1 : 0);
            mVideoRender.setOpt(options);
        }
    }

    @Override
    public void setVRStyle(HYRDefine.VRStyle vrStyle) {
        HyCodecLogger.info(TAG, "setVRStyle:" + vrStyle + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            mRenderType = 1;
            mHYRConfig.vrStyle = getInVRStyle(vrStyle);
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public void setDataSource(HYMDataSource source) {
        HyCodecLogger.info(TAG, "setDataSource:" + source + mDescription);
        mDataSource = source;
    }

    @Override
    public void updateStreamInfo(HYStreamInfo streamInfo, EnhanceConfig config) {
        if (mVideoRender != null) {
            mEnhanceConfig.copyFrom(config);
            HYCVideoEnhanceManager.checkEnableEnhance(streamInfo, mEnhanceConfig, false);
            HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
            // A model name is looked up only when enhancement is supported. Otherwise null is
            // passed to the render.
            String enginePath = mEnhanceConfig.isSupport ?
                    HYCVideoEnhanceManager.queryModelName(streamInfo, mEnhanceConfig.enhanceType) : null;
            RenderAttributes options = new RenderAttributes();
            options.setString("attr_uint32_resetEnhanceModelInfo", enginePath);
            mVideoRender.setOpt(options);
        }
        // The stream info is updated even when no render exists, so the enhancement statistics
        // still see the latest values.
        mStreamInfo.update(streamInfo);
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout videoLayout) {
        if (videoLayout != null) {
            HyCodecLogger.info(TAG, "removeVideoView datasource:" + mDataSource + ", layout:" + videoLayout + " equals:" + videoLayout.equals(mVideoLayout) + mDescription);
            videoLayout.removeVideoView();
            if (videoLayout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
            if (videoLayout.equals(mLastLayout)) {
                mLastLayout = null;
            }
        } else {
            HyCodecLogger.info(TAG, "removeVideoView datasource:" + mDataSource + ", layout == null" + mDescription);
        }
    }

    @Override
    public void startPlay() {
        HyCodecLogger.info(TAG, "startPlay" + mDescription);
        link();
        if (mVideoRender != null) {
            mVideoRender.reset();
        }
    }

    @Override
    public void stopPlay() {
        HyCodecLogger.info(TAG, "stopPlay isLink:" + mDescription);
        unlink();
    }

    @Override
    public void enableEnhance(boolean enableEnhance) {
        HyCodecLogger.info(TAG, "enableEnhance:" + enableEnhance + ", " + mDescription);
        if (mVideoRender != null) {
            mHYRConfig.enhanceEnabled = enableEnhance;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public boolean checkIsEnhance() {
        return mIsEnhance;
    }

    @Override
    public void enableRender(boolean enableRender) {
        HyCodecLogger.info(TAG, "enableRender:" + enableRender + mDescription);
        if (mVideoRender != null) {
            mHYRConfig.renderEnabled = enableRender;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public void setRenderMosaic(long begin, long end, VideoTrackInfo trackInfo) {
        if (trackInfo == null || trackInfo.contrs == null) {
            HyCodecLogger.info(TAG, "setRenderMosaic illegal input!" + mDescription);
            return;
        }
        HyCodecLogger.info(TAG, "setRenderMosaic begin:" + begin + ", endPts:" + end + " w:" + trackInfo.frameWidth
                + " h:" + trackInfo.frameHeight + ", size:" + trackInfo.contrs.size() + ", type:" + mMosaicType + mDescription);
        if (mVideoRender != null) {

            Vector<MosaicInfo.MaskShape2> shape2List = new Vector<>();
            MosaicInfo  info = new MosaicInfo(trackInfo.frameWidth, trackInfo.frameHeight);
            info.mosaicType = mMosaicType;

            // Each snapshot becomes one mask shape, and its fields are passed in the order the
            // MaskShape2 constructor takes them.
            for (PlayerSnapshot snapshot: trackInfo.contrs) {
                shape2List.add(new MosaicInfo.MaskShape2(snapshot.startTime, snapshot.endTime, snapshot.bufferedTime, snapshot.duration, snapshot.errorCode, snapshot.state, snapshot.width, snapshot.height));
            }
            // The pts window and the shapes are handed to the MosaicInfo, which is sent with the
            // mosaic type read at construction.
            info.input(begin, end, shape2List);
            RenderAttributes options = new RenderAttributes();
            options.setObject("attr_obj_addRenderMosaicInfo", info);
            mVideoRender.setOpt(options);
        }
    }

    @Override
    public int[] getVideoPosition() {
        return mRenderPosition;
    }

    @Override
    public void release() {
        HyCodecLogger.info(TAG, "release softVideoPlayer" + mDescription);
        // With mEnableGLSurfaceView false, the first condition holds whatever the layout is, so
        // the render is destroyed whenever one exists.
        if ((mVideoLayout == null || !mEnableGLSurfaceView) && mVideoRender != null) {
            mVideoRender.destroy();
            mVideoRender = null;
        }

        mRenderPosition = null;
        mVideoLayout = null;
        mLastLayout = null;
        mSeiDataListener = null;
        mMonitorLister = null;
        mEnhanceListener = null;
        mSizeListener = null;
        mScreenshotListener = null;
        mRenderedPtsListener = null;
        mExportListener = null;
        mErrorListener = null;
    }

    @Override
    public void getScreenshot(final HYCMediaPlayer.OnScreenshotListener listener) {
        HyCodecLogger.info(TAG, "getScreenshot listener:" + listener + " render:" + mVideoRender + " videoLayout:" + mVideoLayout + mDescription);
        if (mVideoRender != null && mVideoLayout != null) {
            // A TextureView screenshot is taken by the layout itself. A SurfaceView screenshot is
            // requested from the render at the layout's size and delivered later through
            // mInScreenshotListener.
            if (mVideoViewType == 1) {
                //TextureView
                mVideoLayout.getScreenShot(listener);
            } else {
                //SurfaceView
                mScreenshotListener = listener;
                RenderAttributes options = new RenderAttributes();
                options.setInt("attr_uint32_screenShotWidth", mVideoLayout.getWidth());
                options.setInt("attr_uint32_screenShotHeight", mVideoLayout.getHeight());
                options.setObject("attr_obj_startScreenshot", mInScreenshotListener);
                mVideoRender.setOpt(options);
            }
        } else {
            listener.onScreenshot(null);
        }
    }

    @Override
    public void exportMedia(GifExportConfig config, HYRGIFExportListener exportListener) {
        mExportListener = exportListener;
        if (mVideoRender != null) {
            GifExportConfig exportConfig = new GifExportConfig();
            exportConfig.outputFilename = config.outputFilename;
            exportConfig.waterMarkFile = config.waterMarkFile;
            exportConfig.beginTimestamp = config.beginTimestamp;
            exportConfig.durationMs = config.durationMs;
            exportConfig.fps = config.fps;
            exportConfig.maxWidth = config.maxWidth;
            exportConfig.maxHeight = config.maxHeight;
            exportConfig.offsetX = config.offsetX;
            exportConfig.offsetY = config.offsetY;
            exportConfig.waterMarkRatio = config.waterMarkRatio;
            // The caller's config fields are copied into a new config whose listener is
            // mInExportListener, so the export's error codes pass through its normalisation.
            exportConfig.mGIFListener = mInExportListener;
            RenderAttributes options = new RenderAttributes();
            options.setObject("attr_obj_startGIFExport", exportConfig);
            mVideoRender.setOpt(options);
        }
    }

    @Override
    public void stopExport(boolean stopExport) {
        if (mVideoRender != null) {
            RenderAttributes options = new RenderAttributes();
            options.setInt("attr_uint32_stopGIFExport", stopExport ? 1 : 0);
            mVideoRender.setOpt(options);
        }
    }

    /**
     * Parses the current buffer's SEI block into individual SEI records. It sends each type-5
     * group to onSeiData and then sends the whole raw block to onSeiDataAndType. It does nothing
     * when the block is shorter than 5 bytes or when no SEI listener is set.
     */
    private void processSeiData(long renderPts, int l, int t, int w, int h) {
        String tag = "SoftVideoPlayer onRenderingInfo ";
        byte[] seiData = mHYCRenderFrameBuffer.getSeiData();
        if (seiData != null && seiData.length > 4 && mSeiDataListener != null) {
            // count 4, then per sei: type 4 + length 4 + data
            Vector<OneVideoSei> videoSeis = new Vector<>();
            // ByteArrayInputStream.read returns a single byte, so the count comes only from the
            // first header byte, giving a range of 0 to 255.
            int seiCount = new ByteArrayInputStream(Arrays.copyOfRange(seiData, 0, 4)).read();
            int posRead = 4;
            for (; seiCount > 0; seiCount--) {
                OneVideoSei oneSei = new OneVideoSei();
                // Each record needs 8 header bytes. If fewer remain, parsing stops, and neither
                // callback is made for this frame.
                if (seiData.length < posRead + 8) {
                    HyCodecLogger.error(TAG, tag + "seiData size error!");
                    return;
                }
                int lengthPos = posRead + 4;
                // Like the count, the type is taken from the first of its four bytes.
                oneSei.type = new ByteArrayInputStream(Arrays.copyOfRange(seiData, posRead, lengthPos)).read();
                int dataPos = lengthPos + 4;
                // Length is read from all four bytes, little-endian, matching intToBytes.
                int seiLength = (seiData[lengthPos] & 0xff) | ((seiData[lengthPos + 1] & 0xff) << 8)
                        | ((seiData[lengthPos + 2] & 0xff) << 16) | ((seiData[lengthPos + 3] & 0xff) << 24);
                // posRead moves past the data. For example, a block with count 2, a type-5 record
                // of length 3 and a type-7 record of length 1 is 24 bytes long. The first record's
                // data occupies 12..14, posRead becomes 15, the second's data is at 23, and
                // posRead becomes 24.
                posRead = seiLength + dataPos;
                // If a declared length runs past the end of the block, parsing stops and no
                // callbacks are made.
                if (seiData.length < posRead) {
                    HyCodecLogger.error(TAG, tag + "seiData size error!");
                    return;
                }
                oneSei.sei = Arrays.copyOfRange(seiData, dataPos, posRead);
                videoSeis.add(oneSei);
            }
            byte[] seiValue;
            // Collects every record of the first remaining type into one buffer laid out as count,
            // then length and data for each record. Records are removed as they are copied, and
            // the loop continues until every type has been handled.
            while (videoSeis.size() > 0) {
                int seiType = videoSeis.get(0).type;
                // Sizing to the original block is always enough, because each regrouped record
                // drops its 4 type bytes.
                byte[] newData = new byte[seiData.length];
                int sameTypeSeiCount = 0;
                int posSrc = 4;
                for (int i = 0; i < videoSeis.size(); i++) {
                    if (videoSeis.get(i).type == seiType) {
                        // sei length
                        System.arraycopy(intToBytes(videoSeis.get(i).sei.length), 0, newData, posSrc, 4);
                        posSrc = posSrc + 4;
                        // sei data
                        System.arraycopy(videoSeis.get(i).sei, 0, newData, posSrc, videoSeis.get(i).sei.length);
                        posSrc = posSrc + videoSeis.get(i).sei.length;
                        sameTypeSeiCount++;
                        // Decrementing i after the removal keeps the loop from skipping the
                        // element that moves into slot i.
                        videoSeis.remove(i);
                        i--;
                    }
                }

                // sei count
                System.arraycopy(intToBytes(sameTypeSeiCount), 0, newData, 0, 4);
                // Trims to the bytes written. In the example above, the type-5 group becomes 11
                // bytes: the count 1, the length 3 and three data bytes.
                seiValue = new byte[posSrc];
                System.arraycopy(newData, 0, seiValue, 0, posSrc);
                // Only type-5 groups are delivered here. Groups of other types are built and then
                // dropped.
                if (seiType == 5) {
                    mSeiDataListener.onSeiData(seiValue, w, h, l, t);
                }
            }
            HyCodecLogger.info(TAG, tag + "onSeiDataAndType : totalSeis: " + Arrays.toString(seiData) + " seiIndex:" + seiData.length);
            // The unmodified block goes to the host after the grouped dispatch, whatever types it
            // contains.
            mSeiDataListener.onSeiDataAndType(seiData, w, h, l, t);
        }
    }

    /**
     * Encodes an int as four little-endian bytes, the same byte order the parser reads lengths in.
     * For example, 300 becomes [0x2C, 0x01, 0x00, 0x00].
     */
    private byte[] intToBytes(int length) {
        byte[] bt = new byte[4];
        bt[0] = (byte) (length & 0xff);
        bt[1] = (byte) ((length & 0xff00) >> 8);
        bt[2] = (byte) ((length & 0xff0000) >> 16);
        bt[3] = (byte) (length >> 24);
        return bt;
    }

    /**
     * Requires a buffer and a data source and otherwise does nothing. The host is told about the
     * buffer before the buffer is linked to the source's group and stream ids.
     */
    private void link() {
        HyCodecLogger.info(TAG, "link source:" + mDataSource + " renderFrameBuffer:" + mHYCRenderFrameBuffer + mDescription);
        if (mHYCRenderFrameBuffer != null && mDataSource != null) {
            mMediaEventListener.onMediaEventLink(mHYCRenderFrameBuffer);
            mHYCRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }
    }

    /**
     * The reverse of link: the buffer is detached from the stream ids first and the host is told
     * afterwards. onRenderDestroy calls this before releasing the buffer.
     */
    private void unlink() {
        HyCodecLogger.info(TAG, "unlink source:" + mDataSource + " renderFrameBuffer:" + mHYCRenderFrameBuffer + mDescription);
        if (mHYCRenderFrameBuffer != null && mDataSource != null) {
            mHYCRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            mMediaEventListener.onMediaEventUnlink(mHYCRenderFrameBuffer);
        }
    }
}
