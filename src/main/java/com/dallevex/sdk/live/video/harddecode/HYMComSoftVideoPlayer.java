/*
 * Plays one video stream through a software render path. A RenderFrameBuffer receives the stream's
 * frames, and the VideoRender asks for each frame through a frame-ready callback that copies the
 * buffer's current frame into one reused RenderFrame and hands it back to the render. The
 * constructor builds the buffer, the config objects and the render, then registers the inner
 * listeners; these forward render, size, enhance, screenshot, export and rendered-pts events to
 * whichever public listener is set at that moment. View layouts supply surfaces through
 * surfaceListener, which passes them to the render as attribute options. startPlay links the
 * buffer to the data source's stream, stopPlay unlinks it, and the render's destroy callback
 * unlinks and releases the buffer.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.hyrender.ILog;
import com.dallevex.hyrender.api.HYCVideoEnhanceManager;
import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMSurfaceView;
import com.dallevex.hyrender.api.HYMTextureView;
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
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import app.core.HyCodecLogger;
import app.core.VideoRender;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.GifExportConfig;
import app.core.EnhanceConfig;
import app.core.EnhanceStats;
import app.core.MosaicInfo;
import app.core.RenderFrame;
import app.core.SurfaceInfo;

/**
 * Talks to the render only through configure with the shared mHYRConfig, or through setOpt with a
 * fresh RenderAttributes holding string keys; listener fields are read at callback time, so
 * replacing one takes effect on the next event.
 */
public class HYMComSoftVideoPlayer extends HYMVideoPlayer {
    /**
     * Field initializers run before the constructor body, so id() is called here during
     * construction; its suffix tells instances apart in the shared log.
     */
    public final String TAG = "HYMediaPlayer/ComSoftVideoPlayer" + id();
    /**
     * Starts with a space and is appended to every log line of this instance.
     */
    public final String mDescription;
    /**
     * Set once from config, or from the app's native library dir when the config value is empty or
     * missing; copied into mEnhanceConfig on every updateStreamInfo.
     */
    public final String mAppDynamicLibraryDir;

    /**
     * Holds -1 values until updateStreamInfo copies real info into it; enhance statistics read it
     * in onVideoEnhanceUpdate.
     */
    public final HYStreamInfo mStreamInfo = new HYStreamInfo(-1L, -1L, -1, -1);
    /**
     * A single frame object reused for every frame in onDoFrameReady, so its fields always
     * describe the most recent frame handed to the render.
     */
    public RenderFrame mToRenderFrame;
    public RenderConfig mHYRConfig;
    public VideoRender mVideoRender;
    public RenderFrameBuffer mRenderFrameBuffer;
    /**
     * 0 when VR mode is off and 1 when it is on; also reported in the per-second render
     * statistics.
     */
    public int mRenderType;

    public HYMDataSource mDataSource;
    public HYVODExportListener mExportListener;
    public HYMediaPlayer.OnErrorListener mErrorListener;
    public HYMediaPlayer.OnMonitorListener mMonitorLister;
    public HYMediaPlayer.OnRenderListener mRenderListener;
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener;
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener;
    public HYMediaPlayer.OnVideoSizeListener mSizeListener;
    public HYMediaPlayer.OnScreenshotListener mScreenshotListener;
    public HYMediaPlayer.OnVideoRenderedPtsListener mRenderedPtsListener;

    public HYMVideoLayout mVideoLayout;
    /**
     * The layout that was current before the last addVideoLayout; with smooth switching its view
     * stays until the next onSurfaceChanged removes it.
     */
    public HYMVideoLayout mLastLayout;

    /**
     * Pts of the last statistics report; 0 means no report has been sent yet, which forces the
     * next frame to report.
     */
    public long mLastReportPts = 0;
    public boolean mIsEnhance;
    public boolean mEnableTextureView = false;
    public boolean mEnableGLSurfaceView = false;
    public boolean mEnableVRMode = false;
    public boolean mUseSmoothSwitchView = false;
    public boolean mSupportEnhance = false;

    public int mEnhanceErrorCode = 0;
    /**
     * 1 for a texture view and 0 for a surface view; getScreenshot picks its path from this value.
     */
    public int mVideoViewType = 0;
    /**
     * Holds left, top, right, bottom of the rendered picture, written by onRenderingInfo; set to
     * null on release, after which updates are skipped.
     */
    public int[] mRenderPosition = null;
    public EnhanceConfig mEnhanceConfig;
    public EnhanceStats mEnhanceInfo;
    /**
     * Queried once at construction and stamped on every MosaicInfo sent by setRenderMosaic.
     */
    public final int mMosaicType;

    /**
     * Keys of the long-valued statistics map built in onDoFrameReady.
     */
    public static final String STATISTIC_RENDER_HASVIEW = "vrhasview";
    public static final String STATISTIC_RENDER_TYPE = "vrtype";
    public static final String STATISTIC_RENDER_MODE = "render_mode";

    /**
     * Reads view and VR options from config, resolves the native library dir, then creates the
     * buffer, the configs and the render and wires the inner listeners into it before the first
     * configure call.
     */
    public HYMComSoftVideoPlayer(HYMediaConfig config, HYMediaPlayer.OnErrorListener listener) {
        mDescription = " " + config.getString("description");
        mEnableTextureView = config.getBoolean("textureView");
        mEnableVRMode = config.getBoolean("VRMode");
        mErrorListener = listener;
        mRenderPosition = new int[4];
        mMosaicType = HYMedia.getInstance().queryMosaicType();
        mUseSmoothSwitchView = HYMedia.getInstance().getSwitchViewMode();

        Context ctx = HYMedia.getInstance().getAppContext();
        String path = config.getString("app_dynamic_so_path");
        // A missing or empty path falls back to the app's nativeLibraryDir; when the context is
        // also null, the path stays null.
        if (path == null || path.isEmpty()) {
            if (ctx != null) {
                path = ctx.getApplicationInfo().nativeLibraryDir;
            } else {
                path = null;
            }
        }
        mAppDynamicLibraryDir = path;
        // Installs the render library's logger before the render is created, so messages logged
        // during creation already reach YCLog.
        registerRenderLog();
        // mVideoRender and mToRenderFrame are assigned only inside this block, and the rest of the
        // class depends on both.
        if (mRenderFrameBuffer == null) {
            mRenderFrameBuffer = new RenderFrameBuffer(true);
            mHYRConfig = new RenderConfig();
            mEnhanceConfig = new EnhanceConfig();
            mEnhanceInfo = new EnhanceStats();
            // Pushes the default enhance config before any stream is known; updateStreamInfo later
            // pushes it again with stream-specific values.
            HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
            if (mEnableVRMode) {
                mRenderType = 1;
                // The VR style comes from config as an object and is turned into the render's
                // integer code by getInVRStyle; an unlisted style becomes -1.
                HYConstant.VRStyle vrStyle = (HYConstant.VRStyle) config.getObject("VRStyle");
                mHYRConfig.vrStyle = getInVRStyle(vrStyle);
            } else {
                mRenderType = 0;
            }

            mVideoRender = VideoRender.createVideoRender(1, mRenderType, null);
            // Each inner listener goes to the render in its own RenderAttributes and setOpt call,
            // and all three are set before configure runs.
            RenderAttributes enhanceAttributes = new RenderAttributes();
            enhanceAttributes.setObject("attr_obj_setEnhanceListener", mInEnhanceListener);
            mVideoRender.setOpt(enhanceAttributes);
            RenderAttributes sizeAttributes = new RenderAttributes();
            sizeAttributes.setObject("attr_obj_setVideoSizeListener", mInSizeListener);
            mVideoRender.setOpt(sizeAttributes);
            RenderAttributes frameAttributes = new RenderAttributes();
            frameAttributes.setObject("attr_obj_setDoFrameListener", mInFrameListener);
            mVideoRender.setOpt(frameAttributes);

            // mHYRConfig is shared by every later configure call (enableRender, enableEnhance,
            // setVRStyle), so this plugin flag and the VR style persist across them.
            mHYRConfig.pluginEnabled = config.getBoolean("pluginFilterMode");
            mVideoRender.configure(mHYRConfig, mInRenderListener);
            mToRenderFrame = new RenderFrame();
        }
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + ", render:" + mVideoRender + mDescription);
    }

    /**
     * Registers the buffer with HYMedia, then links it to the source's group and stream ids; it
     * does nothing unless both the buffer and the data source are set, so setDataSource has to be
     * called before startPlay.
     */
    private void link() {
        YCLog.info(TAG, "link source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);
        if (mRenderFrameBuffer != null && mDataSource != null) {
            HYMedia.getInstance().addRenderFrameBufferSync(mRenderFrameBuffer);
            mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }
    }

    /**
     * Undoes link in reverse order: unlinks from the stream first, then removes the buffer from
     * HYMedia.
     */
    private void unlink() {
        YCLog.info(TAG, "unlink source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);
        if (mRenderFrameBuffer != null && mDataSource != null) {
            mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            HYMedia.getInstance().removeRenderFrameBufferSync(mRenderFrameBuffer);
        }
    }

    private String id() {
        String idInfo = "" + this;
        int idIndex = idInfo.indexOf("@");
        if (idIndex >= 0) {
            return idInfo.substring(idIndex);
        } else {
            return "@" + this.hashCode();
        }
    }

    /**
     * Destroys the render only when no layout is attached or the GL surface view flag is off;
     * otherwise mVideoRender is kept. Listener fields are cleared, while mRenderListener and
     * mDataSource stay set.
     */
    @Override
    public void release() {
        YCLog.info(TAG, "release softVideoPlayer" + mDescription);
        if (mVideoLayout == null || !mEnableGLSurfaceView) {
            if (mVideoRender != null) {
                mVideoRender.destroy();
                mVideoRender = null;
            }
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

    /**
     * Links the buffer to the stream and then resets the render, so playback starts from a fresh
     * render state on the newly linked data.
     */
    @Override
    public void startPlay() {
        YCLog.info(TAG, "startPlay" + mDescription);
        link();
        if (mVideoRender != null) {
            mVideoRender.reset();
        }
    }

    /**
     * Unlinks only; the render and any attached view stay in place for a later startPlay.
     */
    @Override
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay isLink:" + mDescription);
        unlink();
    }

    /**
     * Builds a new view when the layout or the requested type changes; type 1 gives a texture view
     * and any other value a surface view. For the same layout with a new type, mLastLayout ends up
     * equal to mVideoLayout, and onSurfaceChanged then skips removing its view.
     */
    @Override
    public void addVideoLayout(Context ctx, HYMVideoLayout layout, int type) {
        if (layout != null && (!layout.equals(mVideoLayout) || type != mVideoViewType)) {
            // Without smooth switching the old view is removed at once; with it, the old layout is
            // kept in mLastLayout until the new surface arrives.
            if (!mUseSmoothSwitchView && mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView datasource:" + mDataSource + ", type:" + type + ", mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }

            HYMVideoView videoView;
            if (type == 1) {
                videoView = new HYMTextureView(mDescription, ctx);
            } else {
                videoView = new HYMSurfaceView(mDescription, ctx);
            }

            layout.addVideoView(videoView);
            mLastLayout = mVideoLayout;
            mVideoLayout = layout;
            mVideoViewType = type;
            // The surface listener is attached after the view is in the layout; surfaces then
            // reach the render through onSurfaceChanged.
            videoView.setSurfaceListener(surfaceListener);

            YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout
                    + " VideoView:" + videoView
                    + " type:" + type
                    + " useSmoothSwitchView:" + mUseSmoothSwitchView
                    + ", datasource:" + mDataSource + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView no need update, datasource:" + mDataSource + ", layout:" + layout + ", last videoLayout:" + mVideoLayout + ", type:" + type + mDescription);
        }
    }

    /**
     * Like the typed overload, except that the view type comes from the textureView config flag
     * and only a change of layout, not of type, triggers a rebuild.
     */
    @Override
    public void addVideoLayout(Context ctx, HYMVideoLayout layout) {
        if (layout != null && !layout.equals(mVideoLayout)) {
            if (!mUseSmoothSwitchView && mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView datasource:" + mDataSource + ", mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }

            HYMVideoView videoView;
            if (mEnableTextureView) {
                videoView = new HYMTextureView(mDescription, ctx);
                mVideoViewType = 1;
            } else {
                videoView = new HYMSurfaceView(mDescription, ctx);
                mVideoViewType = 0;
            }

            layout.addVideoView(videoView);
            mLastLayout = mVideoLayout;
            mVideoLayout = layout;
            videoView.setSurfaceListener(surfaceListener);

            YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout
                    + " VideoView:" + videoView
                    + " useSmoothSwitchView:" + mUseSmoothSwitchView
                    + ", datasource:" + mDataSource + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView no need update, datasource:" + mDataSource + ", layout:" + layout + ", last videoLayout:" + mVideoLayout + mDescription);
        }
    }

    /**
     * When a render exists, refreshes the enhance config from the stream and global settings,
     * pushes it, and resets the render's enhance model. The model name is null when enhancement is
     * unsupported, and that null is still sent. mStreamInfo is updated in every case.
     */
    @Override
    public void updateStreamInfo(HYStreamInfo streamInfo) {
        if (mVideoRender != null) {
            HYMVideoEnhanceCenter.checkEnableEnhance(streamInfo, mEnhanceConfig, false);
            mEnhanceConfig.nativeLibraryDir = mAppDynamicLibraryDir;
            mEnhanceConfig.enableReportIMEBattery = HYMedia.getInstance().isSupportReportIMEBattery();
            mEnhanceConfig.suitableTemperature = HYMedia.getInstance().getSuitableTemperature();
            HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
            String modelName = null;
            if (mEnhanceConfig.isSupport) {
                modelName = HYMVideoEnhanceCenter.queryModelName(streamInfo, mEnhanceConfig.enhanceType);
            }
            RenderAttributes attributes = new RenderAttributes();
            attributes.setString("attr_uint32_resetEnhanceModelInfo", modelName);
            mVideoRender.setOpt(attributes);
        }
        mStreamInfo.update(streamInfo);
    }

    /**
     * Only stores the source; it is used by the next link() and by statistics reports, so changing
     * it while linked leaves the buffer on the old stream until stopPlay and startPlay.
     */
    @Override
    public void setDataSource(HYMDataSource source) {
        YCLog.info(TAG, "setDataSource:" + source + mDescription);
        mDataSource = source;
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorLister = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + " render:" + mVideoRender + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {
        YCLog.info(TAG, "setVideoRenderedPtsListener:" + listener + mDescription);
        mRenderedPtsListener = listener;
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        YCLog.info(TAG, "removeVideoRenderedPtsListener" + mDescription);
        mRenderedPtsListener = null;
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout view) {
        if (view != null) {
            YCLog.info(TAG, "removeVideoView datasource:" + mDataSource + ", layout:" + view + " equals:" + view.equals(mVideoLayout) + mDescription);
            view.removeVideoView();
            if (view.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
            if (view.equals(mLastLayout)) {
                mLastLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView datasource:" + mDataSource + ", layout == null" + mDescription);
        }
    }

    /**
     * The listener is passed on to the buffer as well as kept here for processSeiData, which uses
     * the local copy.
     */
    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener:" + listener + " render:" + mVideoRender + mDescription);
        mSeiDataListener = listener;
        if (mRenderFrameBuffer != null) {
            mRenderFrameBuffer.setSeiDataListener(listener);
        }
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + "render:" + mVideoRender + mDescription);
        mSizeListener = listener;
    }

    /**
     * Replays the last known support flag and enhance error code at once, so a listener set after
     * those events still learns the current state.
     */
    @Override
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + listener + " render:" + mVideoRender + mDescription);
        mEnhanceListener = listener;
        if (listener != null) {
            listener.onVideoEnhanceSupport(mSupportEnhance);
            listener.onVideoEnhanceError(mEnhanceErrorCode);
        }
    }

    /**
     * Texture views take the screenshot from the layout itself. Surface views ask the render for
     * one at the layout's current size, and the bitmap comes back through mInScreenshotListener to
     * the stored listener. With no render or no layout, a null bitmap is delivered at once.
     */
    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot listener:" + listener + " render:" + mVideoRender + " videoLayout:" + mVideoLayout + mDescription);
        if (mVideoRender == null || mVideoLayout == null) {
            listener.onScreenshot(null);
            return;
        }
        if (mVideoViewType == 1) {
            mVideoLayout.getScreenShot(listener);
        } else {
            mScreenshotListener = listener;
            RenderAttributes attributes = new RenderAttributes();
            attributes.setInt("attr_uint32_screenShotWidth", mVideoLayout.getWidth());
            attributes.setInt("attr_uint32_screenShotHeight", mVideoLayout.getHeight());
            attributes.setObject("attr_obj_startScreenshot", mInScreenshotListener);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * Changes one flag on the shared config and re-sends the whole config, so earlier settings
     * such as the VR style are applied again with it.
     */
    @Override
    public void enableRender(boolean enable) {
        YCLog.info(TAG, "enableRender:" + enable + mDescription);
        if (mVideoRender != null) {
            mHYRConfig.renderEnabled = enable;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    /**
     * Same pattern as enableRender: the enhance flag is set on the shared config and the full
     * config is re-sent.
     */
    @Override
    public void enableEnhance(boolean enable) {
        YCLog.info(TAG, "enableEnhance:" + enable + ", " + mDescription);
        if (mVideoRender != null) {
            mHYRConfig.enhanceEnabled = enable;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    /**
     * Reflects the last enable value reported by the render in onVideoEnhanceUpdate; false until
     * the first report.
     */
    @Override
    public boolean checkIsEnhance() {
        return mIsEnhance;
    }

    /**
     * Needs both the proto and its shape list; an empty list still sends a MosaicInfo with no
     * shapes for the given pts range. Each mask is copied field by field into a render-side shape.
     */
    @Override
    public void setRenderMosaic(long startPts, long endPts, HYConstant.HySafeRoiMaskProto proto) {
        if (proto != null && proto.contrs != null) {
            YCLog.info(TAG, "setRenderMosaic begin:" + startPts + ", endPts:" + endPts + " w:" + proto.frameWidth + " h:" + proto.frameHeight + ", size:" + proto.contrs.size() + ", type:" + mMosaicType + mDescription);
            if (mVideoRender != null) {
                Vector<MosaicInfo.MaskShape2> shapes = new Vector<>();
                MosaicInfo mosaicInfo = new MosaicInfo(proto.frameWidth, proto.frameHeight);
                mosaicInfo.mosaicType = mMosaicType;
                for (HYConstant.HyMaskShape mask : proto.contrs) {
                    shapes.add(new MosaicInfo.MaskShape2(
                            mask.x, mask.y, mask.w, mask.h,
                            mask.pixelColor, mask.image,
                            mask.blurriness, mask.style
                    ));
                }
                mosaicInfo.input(startPts, endPts, shapes);
                RenderAttributes attributes = new RenderAttributes();
                attributes.setObject("attr_obj_addRenderMosaicInfo", mosaicInfo);
                mVideoRender.setOpt(attributes);
            }
        } else {
            YCLog.info(TAG, "setRenderMosaic illegal input!" + mDescription);
        }
    }

    /**
     * Sends all three angles in one setOpt together with the start-rotate value 1.0; unlike
     * setScale, this is not limited to VR mode.
     */
    @Override
    public void setRotate(float horizontal, float vertical, float rotate) {
        YCLog.info(TAG, "setRotate horizontalAngle:" + horizontal + " verticalAngle:" + vertical + " angle:" + rotate + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mVideoRender != null) {
            RenderAttributes attributes = new RenderAttributes();
            attributes.setFloat("attr_float_horizontalAngle", horizontal);
            attributes.setFloat("attr_float_verticalAngle", vertical);
            attributes.setFloat("attr_float_rotateAngle", rotate);
            attributes.setFloat("attr_float_startRotate", 1.0F);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * Ignored unless VR mode was enabled at construction.
     */
    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes attributes = new RenderAttributes();
            attributes.setFloat("attr_float_scaleRatio", scale);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * Maps the public VR style enum to the integer code stored in RenderConfig.vrStyle; any value
     * not listed in the switch returns -1.
     */
    public static int getInVRStyle(HYConstant.VRStyle vrStyle) {
        int inVRStyle = -1;
        switch (vrStyle) {
            case panoramic360: {
                inVRStyle = 1;
                break;
            }
            case panoramic360_3d_leftright: {
                inVRStyle = 3;
                break;
            }
            case panoramic360_3d_topbottom: {
                inVRStyle = 7;
                break;
            }
            case panoramic180: {
                inVRStyle = 8;
                break;
            }
            case panoramic180_3d_leftright: {
                inVRStyle = 10;
                break;
            }
            case panoramic180_3d_topbottom: {
                inVRStyle = 14;
                break;
            }
        }
        return inVRStyle;
    }

    /**
     * Takes effect only when VR mode was enabled at construction; the new style is applied by
     * re-sending the whole shared config.
     */
    @Override
    public void setVRStyle(HYConstant.VRStyle vrStyle) {
        YCLog.info(TAG, "setVRStyle:" + vrStyle + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            mRenderType = 1;
            mHYRConfig.vrStyle = getInVRStyle(vrStyle);
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    /**
     * VR mode only; the boolean goes to the render as 1 or 0.
     */
    @Override
    public void setUseDoubleScreen(boolean bUseDoubleScreen) {
        YCLog.info(TAG, "setUseDoubleScreen:" + bUseDoubleScreen + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes attributes = new RenderAttributes();
            attributes.setInt("attr_uint32_enableDoubleScreen", bUseDoubleScreen ? 1 : 0);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * VR mode only; the boolean goes to the render as 1 or 0.
     */
    @Override
    public void setUseAsteroid(boolean bUseAsteroid) {
        YCLog.info(TAG, "setUseAsteroid:" + bUseAsteroid + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes attributes = new RenderAttributes();
            attributes.setInt("attr_uint32_enableAsteroid", bUseAsteroid ? 1 : 0);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * Returns the live array rather than a copy, so later onRenderingInfo calls change what the
     * caller holds; it is null after release.
     */
    @Override
    public int[] getVideoPosition() {
        return mRenderPosition;
    }

    /**
     * Copies the public export settings into the render's GIF export config and routes progress,
     * errors and completion through mInExportListener. The listener is stored even with no render,
     * in which case no export starts.
     */
    @Override
    public void exportMedia(HYVODExportConfig config, HYVODExportListener listener) {
        mExportListener = listener;
        if (mVideoRender != null) {
            GifExportConfig gifExportConfig = new GifExportConfig();
            gifExportConfig.outputFilename = config.outputFilename;
            gifExportConfig.waterMarkFile = config.waterMarkFile;
            gifExportConfig.beginTimestamp = config.beginTimestamp;
            gifExportConfig.durationMs = config.durationMs;
            gifExportConfig.fps = config.fps;
            gifExportConfig.maxWidth = config.maxWidth;
            gifExportConfig.maxHeight = config.maxHeight;
            gifExportConfig.offsetX = config.offsetX;
            gifExportConfig.offsetY = config.offsetY;
            gifExportConfig.waterMarkRatio = config.waterMarkRatio;
            gifExportConfig.mGIFListener = mInExportListener;
            RenderAttributes attributes = new RenderAttributes();
            attributes.setObject("attr_obj_startGIFExport", gifExportConfig);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * The discard flag goes to the render as 1 or 0; export results still arrive through
     * mInExportListener.
     */
    @Override
    public void stopExport(boolean discard) {
        if (mVideoRender != null) {
            RenderAttributes attributes = new RenderAttributes();
            attributes.setInt("attr_uint32_stopGIFExport", discard ? 1 : 0);
            mVideoRender.setOpt(attributes);
        }
    }

    /**
     * Expects a 4-byte count, then for each entry a 4-byte type, a 4-byte little-endian size and
     * the payload; if any bounds check fails, it returns without calling the listener. Entries are
     * regrouped by type, and each group of type 5 goes to onSeiData before the whole raw buffer
     * goes to onSeiDataAndType.
     */
    private void processSeiData(long pts, int x, int y, int width, int height) {
        byte[] totalSeis = mRenderFrameBuffer.getSeiData();
        // Needs more than 4 bytes, so a buffer holding only the count is ignored, and it needs a
        // SEI listener to deliver to.
        if (totalSeis != null && totalSeis.length > 4 && mSeiDataListener != null) {
            Vector<MediaEvent.OneVideoSei> videoSeis = new Vector<>();
            int index = 0;
            if (totalSeis.length < 4) {
                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                return;
            }
            // ByteArrayInputStream.read() returns only the first byte of the 4-byte slice, so
            // counts and types above 255 are read as their low byte; sizes are read from all four
            // bytes. With the little-endian layout written by intToBytes, a count of 3 stored as
            // 03 00 00 00 reads back as 3.
            int seiNumber = new ByteArrayInputStream(Arrays.copyOfRange(totalSeis, index, index + 4)).read();
            index += 4;
            while (seiNumber > 0) {
                MediaEvent.OneVideoSei oneVideoSei = new MediaEvent.OneVideoSei();
                // Each entry needs at least 8 header bytes (type and size) past the current index
                // before its payload is read.
                if (totalSeis.length < index + 8) {
                    YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                    return;
                }
                oneVideoSei.type = new ByteArrayInputStream(Arrays.copyOfRange(totalSeis, index, index + 4)).read();
                index += 4;
                // The size is assembled from four little-endian bytes; for example 10 00 00 00
                // gives 16.
                int seiSize = (totalSeis[index] & 0xff) | ((totalSeis[index + 1] & 0xff) << 8)
                        | ((totalSeis[index + 2] & 0xff) << 16) | ((totalSeis[index + 3] & 0xff) << 24);
                index += 4;
                // The payload must fit in what remains, or parsing stops with nothing delivered.
                if (totalSeis.length < index + seiSize) {
                    YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                    return;
                }
                oneVideoSei.sei = Arrays.copyOfRange(totalSeis, index, index + seiSize);
                index += seiSize;
                videoSeis.add(oneVideoSei);
                --seiNumber;
            }
            // Each pass takes the type of the first remaining entry, packs every entry of that
            // type as size plus payload after a 4-byte count, and removes those entries. For types
            // [5, 6, 5] with sizes 2, 3, 1, the first pass builds 4+4+2+4+1 = 15 bytes and the
            // second builds 4+4+3 = 11 bytes.
            while (videoSeis.size() > 0) {
                int seiType = videoSeis.get(0).type;
                int seiIndex = 4;
                int seiCout = 0;
                // Sized to the whole input, which is enough because a group drops the 4-byte type
                // field of each entry it packs.
                byte[] temp = new byte[totalSeis.length];
                for (int i = 0; i < videoSeis.size(); ++i) {
                    if (videoSeis.get(i).type == seiType) {
                        System.arraycopy(intToBytes(videoSeis.get(i).sei.length), 0, temp, seiIndex, 4);
                        seiIndex += 4;
                        System.arraycopy(videoSeis.get(i).sei, 0, temp, seiIndex, videoSeis.get(i).sei.length);
                        seiIndex += videoSeis.get(i).sei.length;
                        ++seiCout;
                        // Stepping i back after the removal keeps the loop on the element that
                        // shifted into slot i.
                        videoSeis.remove(i);
                        --i;
                    }
                }
                // 数目
                System.arraycopy(intToBytes(seiCout), 0, temp, 0, 4);
                byte[] realData = new byte[seiIndex];
                System.arraycopy(temp, 0, realData, 0, seiIndex);
                // Only groups of type 5 are delivered through onSeiData; groups of other types are
                // built and then dropped.
                if (seiType == 5)
                    mSeiDataListener.onSeiData(realData, width, height, x, y);
            }
            // The full buffer is sent unchanged after the grouped callbacks, whatever types it
            // holds.
            YCLog.info(TAG, "SoftVideoPlayer onRenderingInfo onSeiDataAndType : totalSeis: " + Arrays.toString(totalSeis) + " seiIndex:" + totalSeis.length);
            mSeiDataListener.onSeiDataAndType(totalSeis, width, height, x, y);
        }
    }

    // Little-endian encoding.
    private byte[] intToBytes(int value) {
        // For example, 300 (0x12C) becomes 2C 01 00 00; the final shift keeps the sign bits, but
        // the byte cast keeps only the low 8 bits.
        byte[] ret = new byte[4];
        ret[0] = (byte) (value & 0xFF);
        ret[1] = (byte) ((value & 0xFF00) >> 8);
        ret[2] = (byte) ((value & 0xFF0000) >> 16);
        ret[3] = (byte) (value >> 24);
        return ret;
    }

    /**
     * Each construction installs a new adapter through the static setLogger, routing every render
     * library log level to the matching YCLog call.
     */
    private void registerRenderLog() {
        HyCodecLogger.setLogger(new ILog() {
            @Override
            public void warn(String tag, String msg) {
                YCLog.warn(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                YCLog.info(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                YCLog.debug(tag, msg);
            }

            public void verbose(String tag, String msg) {
                YCLog.verbose(tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                YCLog.error(tag, msg);
            }

            // Logs the message and the exception text as two separate error entries.
            public void error(String tag, String msg, Throwable e) {
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString(e));
            }
        });
    }

    /**
     * Forwards export progress, errors and completion to mExportListener when it is set; events
     * after release are dropped, because release clears that field.
     */
    public final HYRGIFExportListener mInExportListener = new HYRGIFExportListener() {

        @Override
        public void progressCallback(float progress) {
            if (mExportListener != null) {
                mExportListener.progressCallback(progress);
            }
        }

        @Override
        public void errorCallback(ExportResult exportResult) {
            // Busy and OutputNotReachable pass through unchanged; every other result is reported
            // as DecodingError.
            HYRGIFExportListener.ExportResult eResult = HYRGIFExportListener.ExportResult.DecodingError;
            if (exportResult == HYRGIFExportListener.ExportResult.Busy) {
                eResult = HYRGIFExportListener.ExportResult.Busy;
            } else if (exportResult == HYRGIFExportListener.ExportResult.OutputNotReachable) {
                eResult = HYRGIFExportListener.ExportResult.OutputNotReachable;
            }
            if (mExportListener != null) {
                mExportListener.errorCallback(eResult);
            }
        }

        @Override
        public void completeCallback(String outputPath) {
            if (mExportListener != null) {
                mExportListener.completeCallback(outputPath);
            }
        }
    };

    /**
     * Each callback wraps its forwarding in a catch, so an exception from an app listener is
     * logged and never thrown back into the render.
     */
    public final HYRDefine.OnRenderListener mInRenderListener = new HYRDefine.OnRenderListener() {
        @Override
        public void onRenderStart() {
            YCLog.info(TAG, "onRenderStart" + mDescription);
            try {
                if (mRenderListener != null) {
                    mRenderListener.onRenderStart();
                }
                if (mMonitorLister != null) {
                    // The monitor receives the wall-clock time of the first rendered frame, after
                    // the render listener has been told.
                    mMonitorLister.onFirstFrameRendering(0, System.currentTimeMillis());
                }
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onRenderStop() {
            YCLog.info(TAG, "onRenderStop:5000" + mDescription);
            try {
                if (mRenderListener != null) {
                    mRenderListener.onRenderStop(5000L);
                }
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onRenderingInfo(long pts, int x, int y, int width, int height) {
            try {
                if (mRenderPosition != null) {
                    mRenderPosition[0] = x;
                    mRenderPosition[1] = y;
                    mRenderPosition[2] = x + width;
                    mRenderPosition[3] = y + height;
                }
                processSeiData(pts, x, y, width, height);
                if (mRenderListener != null) {
                    mRenderListener.onRenderingInfo(x, y, width, height);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onRenderingInfo exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        public void onRenderError(int errCode, int what, String message) {

        }

        @Override
        public void onRenderDestroy() {
            YCLog.info(TAG, "onRenderDestroy" + mDescription);
            try {
                if (mRenderFrameBuffer != null) {
                    unlink();
                    mRenderFrameBuffer.release();
                    mRenderFrameBuffer = null;
                }
                if (mRenderListener != null) {
                    mRenderListener.onRenderDestroy();
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onRenderDestroy exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onRenderStatistic(Map<String, String> infos, Map<String, Long> values) {
            try {
                if (mDataSource != null) {
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRenderStatistic(mDataSource.getStreamId(), infos, values));
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onRenderStatistic exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    public final HYRDefine.OnVideoEnhanceListener mInEnhanceListener = new HYRDefine.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceError(int errCode) {
            YCLog.info(TAG, "onVideoEnhanceError errCode last:" + mEnhanceErrorCode + ", now:" + errCode + mDescription);
            try {
                mEnhanceErrorCode = HYMVideoEnhanceCenter.getErrorInfo(errCode);
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoEnhanceError exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onVideoEnhanceSupport(boolean support) {
            YCLog.info(TAG, "onVideoEnhanceSupport: from:" + mSupportEnhance + " to " + support + ", listener:" + mEnhanceListener);
            try {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceSupport(support);
                }
                mSupportEnhance = support;
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoEnhanceSupport exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onVideoEnhanceUpdate(boolean enable, EnhanceStats enhanceInfo) {
            try {
                mIsEnhance = enable;
                mEnhanceInfo = enhanceInfo;
                HYMVideoEnhanceCenter.sendStatistics(mStreamInfo, mEnhanceConfig, false, mEnhanceInfo, mIsEnhance, false, -1);
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoEnhanceUpdate exception:" + YCLog.getExceptionString(e) + mDescription);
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
                YCLog.error(TAG, "onVideoSizeChanged exception:" + YCLog.getExceptionString(e) + mDescription);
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
                YCLog.error(TAG, "onScreenshot exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    public final HYRDefine.OnDoFrameListener mInFrameListener = new HYRDefine.OnDoFrameListener() {
        @Override
        public void onDoFrameReady(long timestamp) {
            try {
                if (mRenderFrameBuffer != null) {
                    mToRenderFrame.isKeyFrame = mRenderFrameBuffer.render();
                    mToRenderFrame.frameFormat = mRenderFrameBuffer.getFrameFormat();
                    mToRenderFrame.width = mRenderFrameBuffer.getWidth();
                    mToRenderFrame.height = mRenderFrameBuffer.getHeight();
                    mToRenderFrame.pixWidth = mRenderFrameBuffer.getPixWidth();
                    mToRenderFrame.widthY = mRenderFrameBuffer.getWidthY();
                    mToRenderFrame.heightY = mRenderFrameBuffer.getHeightY();
                    mToRenderFrame.widthUV = mRenderFrameBuffer.getWidthUV();
                    mToRenderFrame.heightUV = mRenderFrameBuffer.getHeightUV();
                    mToRenderFrame.offsetY = mRenderFrameBuffer.getOffsetY();
                    mToRenderFrame.offsetU = mRenderFrameBuffer.getOffsetU();
                    mToRenderFrame.offsetV = mRenderFrameBuffer.getOffsetV();
                    mToRenderFrame.pts = mRenderFrameBuffer.getRenderPts();
                    mToRenderFrame.originPts = mRenderFrameBuffer.getOriginPts();
                    mToRenderFrame.doFrameTime = timestamp;
                    mToRenderFrame.data = mRenderFrameBuffer.getFrame();
                    mToRenderFrame.seiData = mRenderFrameBuffer.getSeiData();
                    boolean hasView = false;
                    // hasView records whether a render existed to receive the frame; it is
                    // reported as 1 or 0.
                    if (mVideoRender != null) {
                        mVideoRender.render(mToRenderFrame, mInPtsListener);
                        hasView = true;
                    }
                    long offset = mToRenderFrame.pts - mLastReportPts;
                    // Reports at most once per 1000 pts of movement either way. With the last
                    // report at 5000, a pts of 5800 is skipped, 6001 reports, and a jump back to
                    // 3000 reports too; if frame pts stay at 0, mLastReportPts stays 0 and every
                    // frame reports.
                    if (offset > 1000 || mLastReportPts == 0 || offset < -1000) {
                        mLastReportPts = mToRenderFrame.pts;
                        try {
                            Map<String, Long> longInfos = new HashMap<>();
                            longInfos.put(STATISTIC_RENDER_HASVIEW, hasView ? 1L : 0L);
                            // A flat render with vrEnabled is reported as type 4.
                            // Otherwise the render type is reported as it is: 0 for flat, 1 for
                            // VR.
                            if (mRenderType == 0 && mHYRConfig.vrEnabled) {
                                longInfos.put(STATISTIC_RENDER_TYPE, 4L);
                            } else {
                                longInfos.put(STATISTIC_RENDER_TYPE, (long) mRenderType);
                            }
                            // The mode follows the textureView config flag (2 when set, 1
                            // otherwise), not the view type chosen by the typed addVideoLayout.
                            longInfos.put(STATISTIC_RENDER_MODE, mEnableTextureView ? 2L : 1L);
                            if (mDataSource != null) {
                                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRenderStatistic(mDataSource.getStreamId(), null, longInfos));
                            }
                        } catch (Exception e) {
                            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
                        }
                    }
                }
            } catch (Exception ex) {
                YCLog.error(TAG, "onDoFrameReady exception:" + YCLog.getExceptionString(ex) + mDescription);
            }
        }
    };

    public final HYRDefine.OnVideoRenderedPtsListener mInPtsListener = new HYRDefine.OnVideoRenderedPtsListener() {
        @Override
        public void onVideoRenderedPtsChanged(long pts, long originPts) {
            try {
                if (mRenderFrameBuffer != null) {
                    mRenderFrameBuffer.onRenderNofity();
                }
                if (mRenderedPtsListener != null) {
                    mRenderedPtsListener.onVideoRenderedPtsChanged(pts);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onVideoRenderedPtsChanged exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    public final HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {
        @Override
        public void onSurfaceChanged(Object surface, int width, int height, int parentWidth, int parentHeight, int scaleMode) {
            try {
                SurfaceInfo surfaceInfo = new SurfaceInfo();
                surfaceInfo.surface = surface;
                surfaceInfo.width = width;
                surfaceInfo.height = height;
                surfaceInfo.scaleMode = scaleMode;
                YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    RenderAttributes attributes = new RenderAttributes();
                    attributes.setObject("attr_obj_addRenderSurface", surfaceInfo);
                    mVideoRender.setOpt(attributes);
                }
                // With smooth switching, the previous layout's view is removed only once the new
                // surface exists, and mLastLayout is then cleared.
                if (mUseSmoothSwitchView && mLastLayout != null) {
                    YCLog.info(TAG, "onSurfaceChanged removeVideoView mLastLayout:" + mLastLayout + mDescription);
                    // When the same layout was re-added with a new view type, mLastLayout equals
                    // mVideoLayout, and removing its view here would take away the view just
                    // added.
                    if (!mLastLayout.equals(mVideoLayout)) {
                        mLastLayout.removeVideoView();
                    }
                    mLastLayout = null;
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onSurfaceChanged exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            try {
                SurfaceInfo surfaceInfo = new SurfaceInfo();
                surfaceInfo.surface = surface;
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    RenderAttributes attributes = new RenderAttributes();
                    attributes.setObject("attr_obj_removeRenderSurface", surfaceInfo);
                    mVideoRender.setOpt(attributes);
                }
            } catch (Exception e) {
                YCLog.error(TAG, "onSurfaceDestroyed exception:" + YCLog.getExceptionString(e) + mDescription);
            }
        }
    };
}
