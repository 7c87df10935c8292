/*
 * Drives a hardware video decoder and an optional renderer for one live stream, and relays their
 * callbacks to the listeners a caller registers. The constructor takes one of two paths. It either
 * configures the decoder straight onto an external Surface, or it builds a renderer whose
 * offscreen Surface, delivered later through mInOffscreenSurfaceListener, becomes the decoder's
 * output. Decoded frames flow from mFrameInfoListener into the renderer. The renderer's pts and
 * rendering-info callbacks then drive timing statistics, batched render notifies, and SEI
 * delivery, which pairs SEI bytes queued per pts with the frame shown at that pts. Views added
 * through addVideoLayout hand their surfaces to the renderer via surfaceListener, and
 * mVideoRenderLock keeps release and setExternalSurface from destroying the renderer while those
 * callbacks use it.
 */
package com.dallevex.hyrender.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.dallevex.hydecoder.HYCStatEvent;
import com.dallevex.hydecoder.HYCodecCore;
import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCVideoDecoder;
import com.dallevex.hydecoder.harddecode.VideoDecoderCenter;
import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.hyrender.IRender;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.core.EnhanceConfig;
import app.core.EnhanceStats;
import app.core.GifExportConfig;
import app.core.HdrConfig;
import app.core.HyCodecLogger;
import app.core.MosaicInfo;
import app.core.OneVideoSei;
import app.core.PlayerSnapshot;
import app.core.PtsPair;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.RenderFrame;
import app.core.RenderNotify;
import app.core.SurfaceInfo;
import app.core.VideoRender;
import app.core.VideoTrackInfo;

/**
 * 硬件视频解码器实现类
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HYCMComHardVideoPlayer extends HYCMVideoPlayer {

    //只关注VR模式、视频播放渲染类型和是否使用TextureView
    public static final String STATISTIC_RENDER_TYPE = "vrtype";//0:普通模式, 1:VR渲染模式
    /**
     * Reported as 1 when a renderer exists at the moment processRenderedPts sends its statistics,
     * else 0.
     */
    public static final String STATISTIC_RENDER_HASVIEW = "vrhasview";//是否有渲染器,0:否,1:是
    /**
     * Key for mPlayFirstFrameDelay, the tick difference between rendering and decoder output of
     * the first reported frame.
     */
    public static final String STATISTIC_PLAY_FIRST_FRAME_DELAY = "vrpffd";
    
    public static final String STATISTIC_RENDER_MODE = "render_mode";//1:SurfaceView, 2:TextureView

    /**
     * Pairs a frame pts with the SEI bytes that arrived for it. Entries wait in mSeiQueue until
     * the renderer reports that pts, or until a later pts is rendered and they are dropped.
     */
    public static class SeiDataInternal {
        public long mPts;
        public byte[] mSei;

        public SeiDataInternal(long pts, byte[] sei) {
            this.mPts = pts;
            this.mSei = sei;
        }
    }

    /**
     * Ends with the suffix from id(), so log lines from different player instances can be told
     * apart.
     */
    public final String TAG;
    public long mStreamID;//流id
    public final String mDescription;//描述文件, 用于定位问题

    public final String mPlatform;
    public HYMDataSource mDataSource;

    /**
     * Last known video size. It stays 0 until the decoder reports a config, an output format or a
     * switch, and onRenderStart only replays it when both values are non-zero.
     */
    public int mWidth = 0;
    public int mHeight = 0;

    public final HYCConfiguration mHYCConfig;

    public IRender mVideoRender;
    /**
     * Renderer and enhancement state. Only setupVideoRender creates them, so they stay null when
     * the constructor takes the external Surface path.
     */
    public RenderConfig mHYRConfig;
    public EnhanceConfig mEnhanceConfig;
    public EnhanceStats mEnhanceInfo;
    /**
     * Reused for every decoded frame; onFrameOutputted rewrites only its pts before each render
     * call.
     */
    public RenderFrame mRenderFrame;
    // 0:普通渲染, 1:VR渲染
    public int mRenderType;


    /**
     * Wall-clock times used only in the onRenderStart delay log. mSetHeaderTime is set once, by
     * the first onConfigUpdated, and is never reset.
     */
    public long mStartPlayTime;
    public long mSetHeaderTime;

    public final HYMediaConfig mMediaConfig;
    public final HYMVideoHeader mVideoHeader;
    public final HYCVideoDecoder mHYCDecoder;

    /**
     * mLastLayout holds the previous layout while smooth view switching waits for the new surface.
     * onSurfaceChanged then removes its view and clears the field.
     */
    public HYMVideoLayout mVideoLayout;
    public HYMVideoLayout mLastLayout;

    /**
     * Set from the renderer's rendered-pts callback. With an external Surface, onFrameOutputted
     * sets both fields to the decoder output pts instead.
     */
    public long mRenderPts;
    public long mOriginPts;

    public HYCMediaPlayer.OnErrorListener mErrorListener;
    public HYCMediaPlayer.OnVideoSizeListener mSizeListener;
    public HYCMediaPlayer.OnVideoFormatListener mFormatListener;
    public HYCMediaPlayer.OnRenderListener mRenderListener;
    public HYCMediaPlayer.OnMonitorListener mMonitorListener;
    public HYCMediaPlayer.OnSeiDataListener mSeiDataListener;
    public HYCMediaPlayer.OnScreenshotListener mScreenshotListener;
    public HYCMediaPlayer.OnVideoRenderedPtsListener mRenderedPtsListener;
    public HYCMediaPlayer.OnVideoEnhanceListener mEnhanceListener;
    public HYCMediaPlayer.OnMediaEventListener mMediaEventListener;
    public HYRGIFExportListener mExportListener;


    /**
     * Compared with a difference of queued pts values in videoRenderNotify, not with a clock
     * reading.
     */
    public final long kNotifyTimeGap = 500;//500毫秒间隔
    public final long kNotifySizeGap = 15;//如果没有达到时间首次上报的要求，则达到15个才会上报
    /**
     * Pending RenderNotify items. videoRenderNotify appends to this list and flushes it as one
     * batch.
     */
    public final List<RenderNotify> mVideoRenderNotifies = new ArrayList<>();
    /**
     * False until the first batch is sent. startPlay resets it, so the first notify after a
     * restart goes out at once.
     */
    public boolean mFirstRenderNotify;

    /**
     * Lets the first-frame delay be computed once per player instance; startPlay does not reset
     * it.
     */
    public boolean mIsTheFirstRenderedFrame = true;
    public long mPlayFirstFrameDelay = 0;
    /**
     * Zero forces processRenderedPts to report on the next rendered pts, whatever its value.
     */
    public long mLastReportPts = 0;

    /**
     * mIsHDR and mScreenBrightness cache the last values used by trySendStatistics, which reports
     * only when one of them changes.
     */
    public boolean mDeviceSupportHDR;
    public boolean mIsHDR;
    public int mScreenBrightness;
    /**
     * Starts with -1 values and is refreshed through update() in updateStreamInfo. The enhancement
     * statistics calls read it.
     */
    public final HYStreamInfo mStreamInfo = new HYStreamInfo(-1, -1, -1, -1);
    /**
     * Cached from the renderer's enhancement callbacks so that setVideoEnhanceListener can replay
     * them to a listener attached later.
     */
    public boolean mSupportEnhance;
    public boolean mIsEnhance;
    public int mEnhanceErrorCode;

    /**
     * Maps the decoder codec codes used throughout this class to MIME types: 200 gives AVC, 201
     * gives HEVC, and any other code gives an empty string.
     */
    public static String getMimeByCodec(int code) {
        if (code == 200) {
            return MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (code == 201) {
            return MediaFormat.MIMETYPE_VIDEO_HEVC;
        }

        return "";
    }

    /**
     * Translates the public VR style enum into the integer that RenderConfig.vrStyle takes; any
     * style not listed yields -1.
     */
    public static int getInVRStyle(HYRDefine.VRStyle style) {
        int result;
        switch (style) {
            case panoramic360:
                result = 1;
                break;
            case panoramic180:
                result = 8;
                break;
            case panoramic360_3d_leftright:
                result = 3;
                break;
            case panoramic180_3d_leftright:
                result = 10;
                break;
            case panoramic360_3d_topbottom:
                result = 7;
                break;
            case panoramic180_3d_topbottom:
                result = 14;
                break;
            default:
                result = -1;
                break;
        }
        return result;
    }

    @Override
    public void setDataSource(HYMDataSource dataSource) {
        // Keeps the source for later stream and group ids, and passes the stream id to the decoder
        // as its unique-id attribute.
        mDataSource = dataSource;
        mStreamID = mDataSource.getStreamId();
        if (mHYCDecoder != null) {
            mHYCDecoder.setOpt(new HYCAttributes().setLong("attr_uint64_uniqueID", mDataSource.getStreamId()));
        }
        HyCodecLogger.info(TAG, "setDataSource streamId:" + mStreamID + ", decoder:" + mHYCDecoder + mDescription);
    }

    @Override
    public void startPlay() {
        HyCodecLogger.info(TAG, "startPlay streamId:" + mStreamID + ", videoRender:" + mVideoRender +
                ", decoder:" + mHYCDecoder + mDescription);
        // Clearing this makes the next render notify flush immediately instead of waiting to fill
        // a batch.
        mFirstRenderNotify = false;

        if (mVideoRender != null) {
            mVideoRender.reset();
        }
        if (mHYCDecoder != null) {
            // Sets the decoder's renderMinPts attribute back to 0 at the start of each play
            // session.
            mHYCDecoder.setOpt(new HYCAttributes().setLong("attr_uint64_renderMinPts", 0));
        }

        mStartPlayTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlay() {
        HyCodecLogger.info(TAG, "stopPlay streamId:" + mStreamID + mDescription);

        // Only the decoder is reset; the renderer, the listeners and the SEI and timing stores are
        // kept for the next startPlay.
        if (mHYCDecoder != null) {
            mHYCDecoder.reset();
        }
    }

    @Override
    public void updateStreamInfo(HYStreamInfo streamInfo, EnhanceConfig config) {
        HyCodecLogger.info(TAG, "updateStreamInfo " + streamInfo + ", streamId:" + mStreamID + ", videoRender:" + mVideoRender + mDescription);

        // mEnhanceConfig exists only when setupVideoRender ran, which is the only place this class
        // creates mVideoRender, so the renderer check guards both.
        try {
            if (mVideoRender != null) {
                mEnhanceConfig.copyFrom(config);
                HYCVideoEnhanceManager.checkEnableEnhance(streamInfo, mEnhanceConfig, true);
                HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);
                // The model name stays null when enhancement is unsupported. That null is still
                // sent, so the renderer's model info is reset either way.
                String modelName = null;
                if (mEnhanceConfig.isSupport) {
                    modelName = HYCVideoEnhanceManager.queryModelName(streamInfo, mEnhanceConfig.enhanceType);
                }
                RenderAttributes renderAttributes = new RenderAttributes();
                renderAttributes.setString("attr_uint32_resetEnhanceModelInfo", modelName);
                mVideoRender.setOpt(renderAttributes);
            }
            // Updated whether or not a renderer exists, because trySendStatistics and the
            // enhancement callbacks read it.
            mStreamInfo.update(streamInfo);
        } catch (Exception e) {
            HyCodecLogger.error(TAG, "updateStreamInfo Exception:" + HyCodecLogger.getStackTraceString(e) + ", streamId:" + mStreamID + mDescription);
        }
    }

    @Override
    public boolean checkIsEnhance() {
        return mIsEnhance;
    }

    @Override
    public void getScreenshot(HYCMediaPlayer.OnScreenshotListener screenshotListener) {
        HyCodecLogger.info(TAG, "getScreenshot streamId:" + mStreamID + ", listener:" + screenshotListener + " render:" + mVideoRender +
                " videoLayout:" + mVideoLayout + mDescription);
        if (mVideoRender != null && mVideoLayout != null) {
            // TextureView layouts (type 1) capture through the layout itself. Otherwise the
            // renderer captures at the layout's size and answers through mInScreenshotListener,
            // which forwards to the listener stored here.
            if (mVideoViewType == 1) {
                mVideoLayout.getScreenShot(screenshotListener);
            } else {
                mScreenshotListener = screenshotListener;
                RenderAttributes renderAttributes = new RenderAttributes();
                renderAttributes.setInt("attr_uint32_screenShotWidth", mVideoLayout.getWidth());
                renderAttributes.setInt("attr_uint32_screenShotHeight", mVideoLayout.getHeight());
                renderAttributes.setObject("attr_obj_startScreenshot", mInScreenshotListener);
                mVideoRender.setOpt(renderAttributes);
            }
        } else {
            // With no renderer or no layout, the caller still gets exactly one callback, with a
            // null bitmap.
            screenshotListener.onScreenshot(null);
        }
    }

    @Override
    public void exportMedia(GifExportConfig gifConfig, HYRGIFExportListener listener) {
        HyCodecLogger.info(TAG, "exportMedia streamId:" + mStreamID + mDescription);
        // The listener is stored even when no renderer exists. Only the renderer receives the GIF
        // config.
        mExportListener = listener;
        if (mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setObject("attr_obj_startGIFExport", gifConfig);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void stopExport(boolean clearCache) {
        HyCodecLogger.info(TAG, "stopExport streamId:" + mStreamID + mDescription);
        if (mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            // 1 asks the renderer to also clear its cache when stopping; 0 keeps the cache.
            renderAttributes.setInt("attr_uint32_stopGIFExport", clearCache ? 1 : 0);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void release() {
        HyCodecLogger.info(TAG, "release player, streamId:" + mStreamID + ", decoder:" + mHYCDecoder + ", render:" + mVideoRender + mDescription);

        // The decoder is destroyed first. The renderer is then destroyed and nulled under
        // mVideoRenderLock, so surface callbacks, setRotate and enableEnhance never use it
        // mid-destroy.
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
        // Nulling the SEI queue, the timing maps and the position array turns later callbacks into
        // no-ops, because getSeiData, addSeiDataPool, onRenderingInfo and the timing code check
        // them for null.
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

    @Override
    public void enableRender(boolean enable) {
        HyCodecLogger.info(TAG, "enableRender streamId:" + mStreamID + ", enable:" + enable + ", mVideoRender:" + mVideoRender + mDescription);
        if (mVideoRender != null) {
            // renderEnabled stays in mHYRConfig, so every later configure call resends it together
            // with the rest of the config.
            mHYRConfig.renderEnabled = enable;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public void enableEnhance(boolean enable) {
        HyCodecLogger.info(TAG, "enableEnhance:" + enable + ", streamId:" + mStreamID + ", videoRender:" + mVideoRender + mDescription);
        // Checked again inside the lock, because release or setExternalSurface may null the
        // renderer between the two checks.
        if (mVideoRender != null) {
            synchronized (mVideoRenderLock) {
                if (mVideoRender != null) {
                    mHYRConfig.enhanceEnabled = enable;
                    mVideoRender.configure(mHYRConfig, mInRenderListener);
                }
            }
        }
    }

    public void setExternalSurface(Surface surface) {
        HyCodecLogger.info(TAG, "setExternalSurface:" + surface + ", streamId:" + mStreamID + mDescription);

        // Acts only when the config allowed an external Surface and a non-null one is given;
        // otherwise the call changes nothing.
        if (mMediaConfig.getBoolean("externalSurface") && surface != null) {

            if (mHYCDecoder != null) {
                // The decoder is reconfigured to write straight into the caller's Surface. The
                // flag then makes onFrameOutputted report frames itself and makes openAutoSwitch
                // refuse.
                mHYCConfig.mSurface = surface;
                mHYCDecoder.configure(mHYCConfig, mDecoderListener);
            }
            mUseExternalSurface = true;

            // The internal renderer no longer receives frames, so it is destroyed under the same
            // lock that the surface callbacks take.
            synchronized (mVideoRenderLock) {
                if(mVideoRender != null) {
                    mVideoRender.destroy();
                    mVideoRender = null;
                }
            }
        }
    }

    @Override
    public void setRenderMosaic(long beginPts, long endPts, VideoTrackInfo videoTrackInfo) {
        // A null track or a null contour list is logged and ignored, with nothing sent to the
        // renderer.
        if (videoTrackInfo == null || videoTrackInfo.contrs == null) {
            HyCodecLogger.info(TAG, "setRenderMosaic illegal input! streamId:" + mStreamID + mDescription);
            return;
        }
        HyCodecLogger.info(TAG, "setRenderMosaic streamId:" + mStreamID + ", begin:" + beginPts + ", endPts:" + endPts + " w:" + videoTrackInfo.frameWidth + " h:" + videoTrackInfo.frameHeight + ", size:" + videoTrackInfo.contrs.size() + ", type:" + mMosaicType + mDescription);

        if (mVideoRender != null) {
            // Each PlayerSnapshot is copied field by field, in order, into a MaskShape2. The
            // shapes, the pts range and the player's mosaic type then go to the renderer as one
            // object.
            Vector<MosaicInfo.MaskShape2> items = new Vector<>();
            MosaicInfo info = new MosaicInfo(videoTrackInfo.frameWidth, videoTrackInfo.frameHeight);
            info.mosaicType = mMosaicType;
            PlayerSnapshot item;
            MosaicInfo.MaskShape2 maskshape;
            for (Iterator<PlayerSnapshot> it = videoTrackInfo.contrs.iterator(); it.hasNext(); ) {
                item = it.next();
                maskshape = new MosaicInfo.MaskShape2(item.startTime, item.endTime, item.bufferedTime, item.duration, item.errorCode, item.state, item.width, item.height);
                items.add(maskshape);
            }
            info.input(beginPts, endPts, items);
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setObject("attr_obj_addRenderMosaicInfo", info);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void setUseAsteroid(boolean isUsed) {
        HyCodecLogger.info(TAG, "setUseAsteroid streamId:" + mStreamID + ", isUsed:" + isUsed + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        // Asteroid, double-screen and scale settings take effect only in VR mode with a live
        // renderer; otherwise they are dropped without notice.
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setInt("attr_uint32_enableAsteroid", isUsed ? 1 : 0);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean isUsed) {
        HyCodecLogger.info(TAG, "setUseDoubleScreen streamId:" + mStreamID + ", isUsed:" + isUsed + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setInt("attr_uint32_enableDoubleScreen", isUsed ? 1 : 0);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void setScale(float scale) {
        HyCodecLogger.info(TAG, "setScale streamId:" + mStreamID + ", scale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            RenderAttributes renderAttributes = new RenderAttributes();
            renderAttributes.setFloat("attr_float_scaleRatio", scale);
            mVideoRender.setOpt(renderAttributes);
        }
    }

    @Override
    public void setRotate(float horizontalAngle, float verticalAngle, float angle) {
        HyCodecLogger.info(TAG, "setRotate streamId:" + mStreamID + ", horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle + " angle:" + angle + " vrMode:" + mEnableVRMode + mDescription);
        // Unlike the other VR setters, this one skips the VR-mode check and takes the renderer
        // lock. The startRotate value of 1.0 is sent with the three angles in the same attribute
        // set.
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

    @Override
    public void setVRStyle(HYRDefine.VRStyle style) {
        HyCodecLogger.info(TAG, "setVRStyle streamId:" + mStreamID + ", style:" + style + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            // Render type 1 also makes openAutoSwitch refuse, and it is reported as vrtype in the
            // render statistics.
            mRenderType = 1;
            mHYRConfig.vrStyle = getInVRStyle(style);
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public void setVideoFormatListener(HYCMediaPlayer.OnVideoFormatListener formatListener) {
        HyCodecLogger.info(TAG, "setVideoFormatListener:" + formatListener + ", streamId:" + mStreamID + mDescription);
        mFormatListener = formatListener;
    }

    @Override
    public void setVideoSizeListener(HYCMediaPlayer.OnVideoSizeListener sizeListener) {
        HyCodecLogger.info(TAG, "setVideoSizeListener:" + sizeListener + ", streamId:" + mStreamID + mDescription);
        mSizeListener = sizeListener;
    }

    @Override
    public void setRenderListener(HYCMediaPlayer.OnRenderListener renderListener) {
        HyCodecLogger.info(TAG, "setRenderListener:" + renderListener + ", streamId:" + mStreamID + mDescription);
        mRenderListener = renderListener;
    }

    @Override
    public void setMonitorListener(HYCMediaPlayer.OnMonitorListener monitorListener) {
        HyCodecLogger.info(TAG, "setMonitorListener:" + monitorListener + ", streamId:" + mStreamID + mDescription);
        mMonitorListener = monitorListener;
    }

    @Override
    public void setErrorListener(HYCMediaPlayer.OnErrorListener errorListener) {
        HyCodecLogger.info(TAG, "setErrorListener:" + errorListener + ", streamId:" + mStreamID + mDescription);
        mErrorListener = errorListener;
    }

    @Override
    public void setMediaEventListener(HYCMediaPlayer.OnMediaEventListener mediaEventListener) {
        HyCodecLogger.info(TAG, "setMediaEventListener:" + mediaEventListener + "render:" + mVideoRender + mDescription);
        mMediaEventListener = mediaEventListener;
    }

    @Override
    public void setVideoEnhanceListener(HYCMediaPlayer.OnVideoEnhanceListener enhanceListener) {
        HyCodecLogger.info(TAG, "setVideoEnhanceListener:" + enhanceListener + ", streamId:" + mStreamID + mDescription);
        mEnhanceListener = enhanceListener;

        // Replays the cached support flag and error code at once, so a listener attached after the
        // renderer's callbacks still learns the current state.
        if (enhanceListener != null) {
            enhanceListener.onVideoEnhanceSupport(mSupportEnhance);
            enhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
        }
    }

    @Override
    public void setVideoRenderedPtsListener(HYCMediaPlayer.OnVideoRenderedPtsListener renderedPtsListener) {
        HyCodecLogger.info(TAG, "setVideoRenderedPtsListener:" + renderedPtsListener + ", streamId:" + mStreamID + mDescription);
        mRenderedPtsListener = renderedPtsListener;
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        HyCodecLogger.info(TAG, "removeVideoRenderedPtsListener, streamId:" + mStreamID + mDescription);
        mRenderedPtsListener = null;
    }

    public void setMIME(String mime) {
        HyCodecLogger.info(TAG, "setMIME:" + mime + ", streamId:" + mStreamID + mDescription);
        // The header MIME changes for any string, but the codec type changes only for AVC (200) or
        // HEVC (201); any other MIME leaves the previous codec type in mHYCConfig.
        mVideoHeader.changeMime(mime);
        if (mHYCConfig != null) {
            if (mime.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                mHYCConfig.mCodecType = 200;
            } else if (mime.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                mHYCConfig.mCodecType = 201;
            }
        }
    }

    @Override
    public void setSeiDataListener(HYCMediaPlayer.OnSeiDataListener seiDataListener) {
        HyCodecLogger.info(TAG, "setSeiDataListener:" + seiDataListener + ", streamId:" + mStreamID + mDescription);
        mSeiDataListener = seiDataListener;
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        // Rebuilds the view only for a new, non-null layout. Passing the current layout again only
        // logs.
        if (videoLayout != null && !videoLayout.equals(mVideoLayout)) {
            // Without smooth switching, the old view is removed now. With it, the old layout waits
            // in mLastLayout until the new view's surface arrives in onSurfaceChanged.
            if (!mUseSmoothSwitchView && mVideoLayout != null) {
                HyCodecLogger.info(TAG, "addVideoView removeVideoView streamId:" + mStreamID + ", mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            HYMVideoView videoView;
            // The config chooses the view kind. TextureView sets view type 1 and SurfaceView sets
            // type 0; getScreenshot reads the type and the render statistics report the texture
            // flag.
            if (mMediaConfig.getBoolean("textureView")) {
                videoView = new HYMTextureView(mDescription, context);
                mVideoViewType = 1;
                mEnableTextureView = true;
            } else {
                videoView = new HYMSurfaceView(mDescription, context);
                mVideoViewType = 0;
                mEnableTextureView = false;
            }
            videoLayout.addVideoView(videoView);
            mLastLayout = mVideoLayout;
            mVideoLayout = videoLayout;
            videoView.setSurfaceListener(surfaceListener);

            HyCodecLogger.info(TAG, "addVideoView ctx:" + context + " layout:" + videoLayout + " VideoView:" + videoView + " useSmoothSwitchView:" + mUseSmoothSwitchView + ", streamId:" + mStreamID + mDescription);
        } else {
            HyCodecLogger.info(TAG, "addVideoView no need update, streamId:" + mStreamID + ", layout:" + videoLayout + ", last videoLayout:" + mVideoLayout + mDescription);
        }
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout, int videoViewType) {
        // Also rebuilds when the same layout is asked for a different view type.
        if (videoLayout != null && (!videoLayout.equals(mVideoLayout) || videoViewType != mVideoViewType)) {
            if (!mUseSmoothSwitchView && mVideoLayout != null) {
                HyCodecLogger.info(TAG, "addVideoView removeVideoView streamId:" + mStreamID + ", type:" + videoViewType + ", mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            HYMVideoView videoView;
            if (videoViewType == 1) {
                videoView = new HYMTextureView(mDescription, context);
                mEnableTextureView = true;
            } else {
                videoView = new HYMSurfaceView(mDescription, context);
                mEnableTextureView = false;
            }
            videoLayout.addVideoView(videoView);
            // mLastLayout moves only when the layout itself changes. Storing the same layout there
            // would let onSurfaceChanged, under smooth switching, remove the view just added to
            // it.
            if (!videoLayout.equals(mVideoLayout)) {
                mLastLayout = mVideoLayout;
            }
            mVideoLayout = videoLayout;
            mVideoViewType = videoViewType;
            videoView.setSurfaceListener(surfaceListener);

            HyCodecLogger.info(TAG, "addVideoView ctx:" + context + " layout:" + videoLayout + " VideoView:" + videoView + " type:" + videoViewType + " useSmoothSwitchView:" + mUseSmoothSwitchView + ", streamId:" + mStreamID + mDescription);
        } else {
            HyCodecLogger.info(TAG, "addVideoView no need update, streamId:" + mStreamID + ", layout:" + videoLayout + ", last videoLayout:" + mVideoLayout + ", type:" + videoViewType + mDescription);
        }
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout videoLayout) {
        if (videoLayout != null) {
            HyCodecLogger.info(TAG, "removeVideoView streamId:" + mStreamID + ", layout:" + videoLayout + " equals:" + videoLayout.equals(mVideoLayout) + mDescription);
            videoLayout.removeVideoView();
            // The view is removed from the given layout even if it is neither the current nor the
            // last layout. Only matching references are cleared afterwards.
            if (videoLayout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
            if (videoLayout.equals(mLastLayout)) {
                mLastLayout = null;
            }
        } else {
            HyCodecLogger.info(TAG, "removeVideoView streamId:" + mStreamID + ", layout == null" + mDescription);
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

    @Override
    public int[] getVideoPosition() {
        // Returns the live array, in left, top, right, bottom order, that onRenderingInfo rewrites
        // in place; it is null after release.
        return mRenderPosition;
    }

    @Override
    public void openAutoSwitch() {
        HyCodecLogger.info(TAG, "openAutoSwitch, streamId:" + mStreamID + ", enableMultiMode:" + mEnableMultiMode + mDescription);
        try {
            if (mUseExternalSurface || mRenderType == 1) { //VR 和 ExternalSurface模式下关闭AutoDecoderSwitch
                HyCodecLogger.info(TAG, "openAutoSwitch failed, Disable AutoDecoderSwitch in VR or ExternalSurface!" + mDescription);
                // Each refusal is still answered with an auto-switch request carrying status 0, so
                // the requester is told that switching is off.
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_AUTO_SWITCH);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_uint32_auto_switch_status", 0);
                mMediaEventListener.onMediaEventRequest(event);
                return;
            }

            if (!mEnableAutoSwitch) {
                HyCodecLogger.info(TAG, "openAutoSwitch failed, Disable AutoDecoderSwitch in this device!" + mDescription);
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_AUTO_SWITCH);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_uint32_auto_switch_status", 0);
                mMediaEventListener.onMediaEventRequest(event);
                return;
            }
            // Multi mode sets decoder duplicate mode 2 and renderer multi mode with index 4.
            // Otherwise it sets duplicate mode 1 and renderer dup mode with index 1. The two
            // renderer flags are always set opposite to each other.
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
                    mHYCDecoder.setOpt(new HYCAttributes().setInt("attr_uint32_duplicateMode", 1));
                    if (mVideoRender != null) {
                        mHYRConfig.dupModeEnabled = true;
                        mHYRConfig.multiModeEnabled = false;
                        mHYRConfig.multiModeIndex = 1;
                        mVideoRender.configure(mHYRConfig, mInRenderListener);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception raised while building or sending these requests is logged and not
            // rethrown.
            HyCodecLogger.error(TAG, "openAutoSwitch Exception:" + HyCodecLogger.getStackTraceString(e) + ", streamId:" + mStreamID + mDescription);
        }
    }

    /**
     * 打开降低解码时延模式
     */
    public void enableDecoderLowDelayMode(boolean enable) {
        HyCodecLogger.info(TAG, "enableDecoderLowDelayMode:" + enable + ", streamId:" + mStreamID + mDescription);
        // Needs both the device permission read in the constructor and the request. The attribute
        // lands in mHYCConfig, which each later configure call passes to the decoder. Passing
        // false never clears an earlier setting.
        if (mEnableLowDelayMode && enable) {
            if (mHYCConfig != null) {
                mHYCConfig.mAttrs.setInt("attr_uint32_lowDelayMode", 1);
            }
        }
    }

    /**
     * 视频分辨率变化时重置解码器
     */
    public void enableResetDecoderIfSizeChanged(boolean enable) {
        HyCodecLogger.info(TAG, "enableResetDecoderIfSizeChanged:" + enable + ", streamId:" + mStreamID + mDescription);

        // Only turns the option on; passing false leaves any value already set in mHYCConfig.
        if (enable) {
            if (mHYCConfig != null) {
                mHYCConfig.mAttrs.setInt("attr_uint32_resetIfSizeChanged", 1);
            }
        }
    }

    /**
     * 目前仅打印日志
     */
    @Override
    public void enableAutoBitrate(boolean enable) {
        HyCodecLogger.info(TAG, "enableAutoBitrate " + enable + ", streamId:" + mStreamID + mDescription);
    }

    /**
     * 缓存渲染通知，首次立即上报，之后间隔500ms或累计15个再批量上报
     */
    private void videoRenderNotify(long group, long streamId, long originPts, long pkgTime, long demuxTime, long renderTime) {
        // Each call queues one notify, stamped with the surface-ready tick recorded by
        // onSurfaceChanged.
        mVideoRenderNotifies.add(new RenderNotify(group, streamId, originPts, pkgTime, demuxTime, renderTime, mSurfaceReadyTime));
        long lastPTS = -1;

        // lastPTS is the pts held by the oldest queued notify, which anchors the batching window.
        Iterator<RenderNotify> iterator = mVideoRenderNotifies.iterator();
        if (iterator.hasNext()) {
            RenderNotify item = iterator.next();
            lastPTS = item.pts;
        } else {
            return;
        }

        // After the first flush, sending waits until the new pts is at least kNotifyTimeGap past
        // the oldest queued pts, or until 15 items are queued. Example: with oldest 1000, a new
        // 1400 with 5 queued holds; a new 1500 flushes everything queued.
        if (mFirstRenderNotify) {
            if (originPts - lastPTS < kNotifyTimeGap && mVideoRenderNotifies.size() < kNotifySizeGap) {
                return;
            }
        } else {
            HyCodecLogger.info(TAG, "onVideoRenderNotify callback first, streamId:" + mStreamID + ", surface:" + mSurfaceReadyTime + mDescription);
        }

        // The list object itself goes into the request and is cleared right after, so the listener
        // must read or copy it during the call.
        HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_RENDER_NOTIFY);
        event.set("attr_object_render_notify_list", mVideoRenderNotifies);
        mMediaEventListener.onMediaEventRequest(event);

        mFirstRenderNotify = true;
        mVideoRenderNotifies.clear();
    }

    private void trySendStatistics(boolean isHDR) {
        // Reports only when a renderer exists and only when brightness or the HDR state differs
        // from the last report. For example, brightness 120 followed by 120 with HDR unchanged
        // sends nothing.
        if (mVideoRender != null) {
            HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_SCREEN_BRIGHTNESS);
            int screenBrightness = (int) mMediaEventListener.onMediaEventGetData(event);
            if (mScreenBrightness != screenBrightness || mIsHDR != isHDR) {
                mIsHDR = isHDR;
                mScreenBrightness = screenBrightness;
                // A null event from the manager means there is nothing to send. The collected
                // enhancement stats are reset only after a send.
                event = HYCVideoEnhanceManager.updateStatistics(mStreamInfo, mEnhanceConfig, true, mEnhanceInfo, mIsEnhance, isHDR, screenBrightness, mDeviceSupportHDR, mPlatform);
                if (event != null) {
                    mMediaEventListener.onMediaEventRequest(event);
                    mEnhanceInfo.reset();
                }
            }
        }
    }

    private void processSeiData(long videoPTS, int left, int top, int width, int height) {
        try {
            byte[] sei = getSeiData(videoPTS);
            // The entry for this pts is taken from the queue before the checks. With no listener,
            // or no byte after the 4-byte count header, it is consumed but not parsed.
            if (sei != null && sei.length > 4 && mSeiDataListener != null) {
                Vector<OneVideoSei> vector = new Vector<>();
                //seiData 的前4位表示这个seiData总数
                byte b[] = Arrays.copyOfRange(sei, 0, 4);
                // read() returns a single byte, so the count, the type and the length are each
                // taken from the first byte of their 4-byte field, giving a value from 0 to 255.
                int seiSectionCount = new ByteArrayInputStream(b).read();
                int seiIndex = 4;
                while (seiSectionCount > 0) {
                    OneVideoSei oneVideoSei = new OneVideoSei();

                    //每个seiData 存储为 4字节seiType + 4字节sei长度 + sei内容
                    if (sei.length < seiIndex + 8) {
                        HyCodecLogger.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error! streamId:" + mStreamID);
                        return;
                    }
                    b = Arrays.copyOfRange(sei, seiIndex, seiIndex + 4);
                    oneVideoSei.type = new ByteArrayInputStream(b).read();
                    seiIndex += 4;

                    b = Arrays.copyOfRange(sei, seiIndex, seiIndex + 4);
                    int length = new ByteArrayInputStream(b).read();
                    seiIndex += 4;

                    //如果SEI内容不完整
                    if (sei.length < seiIndex + length) {
                        HyCodecLogger.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error! streamId:" + mStreamID);
                        return;
                    }

                    // Copies the payload; seiIndex then points at the next section's type field.
                    oneVideoSei.sei = Arrays.copyOfRange(sei, seiIndex, seiIndex + length);
                    seiIndex += length;

                    vector.add(oneVideoSei);
                    seiSectionCount--;
                }

                // Each pass takes the type of the first remaining section and moves every section
                // of that type into one buffer, so groups come out in order of first appearance.
                while (vector.size() > 0) {
                    int type = vector.get(0).type;
                    // Sized to the whole input, which always suffices. A group costs 4 bytes plus
                    // 4 plus the payload per section, while the input spent 8 plus the payload per
                    // section after its own 4-byte count.
                    byte[] part = new byte[sei.length];
                    int count = 0;

                    // Leaves room for the group's 4-byte count, which is written once the group is
                    // complete.
                    seiIndex = 4;

                    for (int j = 0; j < vector.size(); j++) {
                        //收集同一类型的sei
                        if (vector.get(j).type == type) {
                            byte seiLen[] = intToBytes(vector.get(j).sei.length);
                            //写入 sei 长度
                            System.arraycopy(seiLen, 0, part, seiIndex, 4);
                            seiIndex += 4;
                            //写入 sei 值
                            System.arraycopy(vector.get(j).sei, 0, part, seiIndex, vector.get(j).sei.length);
                            seiIndex += vector.get(j).sei.length;
                            count++;

                            //删除已经处理完sei
                            vector.remove(j);
                            // Steps back after the removal, so the section that shifted into index
                            // j is not skipped.
                            j--;
                        }
                    }

                    //写sei数
                    byte seiCountOfType[] = intToBytes(count);
                    System.arraycopy(seiCountOfType, 0, part, 0, 4);
                    // Trims the buffer to the bytes used. Example: sections of type 5 with 3 bytes
                    // and type 6 with 2 bytes give an 11-byte type-5 group,
                    // [1,0,0,0][3,0,0,0][payload], and a 10-byte type-6 group that is not
                    // delivered.
                    byte[] part2 = new byte[seiIndex];
                    System.arraycopy(part, 0, part2, 0, seiIndex);

                    //sei type 为5是 UUID case
                    if (5 == type) {
                        mSeiDataListener.onSeiData(part2, width, height, left, top);
                    }
                }
                HyCodecLogger.debug(TAG, "hardVideoPlayer onRenderingInfo onSeiDataAndType : finalSei: " + Arrays.toString(sei) + " seiIndex:" + sei.length + ", streamId:" + mStreamID);
                // The untouched input buffer goes to onSeiDataAndType after all groups, whatever
                // types it held.
                mSeiDataListener.onSeiDataAndType(sei, width, height, left, top);
            }
        } catch (Exception e) {
            HyCodecLogger.error(TAG, "processSeiData error:" + HyCodecLogger.getStackTraceString(e) + ", streamId:" + mStreamID + mDescription);
        }
    }

    /**
     * Writes the value little-endian: 300 (0x12C) becomes [44, 1, 0, 0].
     */
    private byte[] intToBytes(int value) {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) ((value >> 8) & 0xff);
        b[2] = (byte) ((value >> 16) & 0xff);
        b[3] = (byte) (value >> 24);
        return b;
    }

    /**
     * Shared by addSeiDataPool and getSeiData, which are both synchronized on this player; it is
     * null after release.
     */
    public ArrayList<SeiDataInternal> mSeiQueue;
    /**
     * Cap on the number of queued SEI entries; the oldest entry is dropped once it is reached.
     */
    public final int kMaxSeiQueueSize = 120;

    /**
     * Returns the SEI for exactly this pts and drops it with every older entry, keeping later
     * ones. Example: for queue 10, 20, 30, asking for 20 returns its bytes and leaves [30]; asking
     * for 25 returns null and also leaves [30]. If pts values repeat, the last match wins.
     */
    private synchronized byte[] getSeiData(long pts) {
        byte[] sei = null;
        if (mSeiQueue == null) {
            return sei;
        }
        Iterator<SeiDataInternal> iterator = mSeiQueue.iterator();
        while (iterator.hasNext()) {
            SeiDataInternal seiData = iterator.next();

            if (seiData.mPts == pts) {
                sei = seiData.mSei;
                iterator.remove();
            }
            if (seiData.mPts < pts) {
                iterator.remove();
            }
        }
        return sei;
    }

    private synchronized void addSeiDataPool(long pts, byte[] sei) {
        if (mSeiQueue == null) {
            return;
        }

        // Null or empty SEI is ignored. At 120 entries the head, the oldest by arrival, is evicted
        // before the new entry is appended.
        if (sei != null && sei.length > 0) {
            SeiDataInternal seiData = new SeiDataInternal(pts, sei);
            if (mSeiQueue.size() >= kMaxSeiQueueSize) {
                mSeiQueue.remove(0);
            }
            mSeiQueue.add(seiData);
        }
    }

    /**
     * Object.toString gives the class name, '@' and the hex hash code, so this returns the '@...'
     * tail. If toString has no '@', the suffix is built from hashCode instead.
     */
    private String id() {
        String hashString = "" + this;
        int index = hashString.indexOf("@");
        if (index < 0) {
            return "@" + hashCode();
        }
        return hashString.substring(index);
    }

    /**
     * Guards mVideoRender against being destroyed and nulled in release and setExternalSurface
     * while surface callbacks, setRotate, enableEnhance and onRenderDestroy use it.
     */
    public final Object mVideoRenderLock = new Object();
    public boolean mUseSmoothSwitchView;
    /**
     * 0 for SurfaceView and 1 for TextureView, as set by addVideoLayout.
     */
    public int mVideoViewType = 0;
    public boolean mEnableTextureView;
    /**
     * Set by the decoder's duplicate-mode result. While true, config and output-format updates
     * whose MIME differs from the header's are ignored.
     */
    public boolean mEnableBackMode;
    public boolean mEnableAutoSwitch;
    public boolean mEnableMultiMode;
    public boolean mUseExternalSurface;
    /**
     * Tick of the first surface handed to the renderer. It is fetched once, stamped on every
     * RenderNotify, and stays 0 until then.
     */
    public long mSurfaceReadyTime;
    public boolean mEnableVRMode;
    public boolean mEnableLowDelayMode;
    /**
     * Left, top, right and bottom of the last rendered frame, as filled in by onRenderingInfo.
     */
    public int[] mRenderPosition;
    //平台对应的马赛克类型
    public final int mMosaicType;

    /**
     * Native stat event and its id, created only on the renderer path of the constructor. The same
     * event is reused for every rendered frame.
     */
    public HYCStatEvent mEvent;
    public long mStaticsID;

    /**
     * Maps from pts to tick. The first is filled when a frame enters the decoder, the second when
     * it leaves. The rendered-frame path removes both entries for the pts it handles.
     */
    public Map<Long, Long> mMapToDecodeTime;
    public Map<Long, Long> mMapDecodedTime;

    /**
     * Construction order matters. The decoder listeners must be attached before any configure
     * call, and enableDecoderLowDelayMode reads mEnableLowDelayMode, so that field is assigned
     * just before the call.
     */
    public HYCMComHardVideoPlayer(HYMediaConfig mediaConfig, HYCMediaPlayer.OnErrorListener errorListener) {
        // The tag and description are set first, because every log line below uses them.
        TAG = "HYCMediaPlayer/ComHardVideoPlayer" + id();
        mDescription = mediaConfig.getString("description");

        mErrorListener = errorListener;
        mMediaConfig = mediaConfig;
        mEnableVRMode = mediaConfig.getBoolean("VRMode");
        String defaultMime = mediaConfig.getString("mime");
        mEnableAutoSwitch = mMediaConfig.getBoolean("enable_auto_switch");
        mEnableMultiMode = mMediaConfig.getBoolean("enable_multi_mode");

        mVideoHeader = HYMVideoHeader.create(null, defaultMime);
        // Created with codec code 200, the AVC code in getMimeByCodec. The last argument is 1 in
        // multi mode, otherwise 0.
        mHYCDecoder = HYCVideoDecoder.create(200, 2, mEnableMultiMode ? 1 : 0);
        mHYCConfig = new HYCConfiguration();
        mHYCDecoder.setDecoderListener(mDecoderListener);
        mHYCDecoder.setFrameListener(mFrameInfoListener);
        mHYCDecoder.setDuplicateListener(mDuplicateListener);
        mEnableLowDelayMode = mediaConfig.getBoolean("enableDecodeLowDelayMode");
        enableDecoderLowDelayMode(mMediaConfig.getBoolean("decode_lowdelay_mode"));
        // Static VideoDecoderCenter settings, with 0, 120 and 80 used when the config lacks the
        // keys.
        VideoDecoderCenter.setDropFrameStrategy(mediaConfig.getInt("DropFrameStrategy", 0));
        VideoDecoderCenter.setDataPoolMaxSize(mediaConfig.getInt("DecoderPoolMaxSize", 120));
        VideoDecoderCenter.setDataPoolThreshold(mediaConfig.getInt("DecoderPoolThreshold", 80));

        mDeviceSupportHDR = mediaConfig.getBoolean("DeviceSupportHdr");
        mPlatform = mediaConfig.getString("DevicePlatform");

        // Created here and nulled by release; the SEI and timing callbacks skip their work once
        // these are null.
        mSeiQueue = new ArrayList<>();
        mMapToDecodeTime = new HashMap<>();
        mMapDecodedTime = new HashMap<>();
        mRenderPosition = new int[4];

        mUseSmoothSwitchView = mediaConfig.getBoolean("SwitchViewMode");

        mMosaicType = mediaConfig.getInt("MosaicType", 0);
        // External Surface path: the decoder is configured now, onto the caller's Surface, and no
        // renderer, stat event or enhancement config is created.
        if (mediaConfig.getBoolean("externalSurface") && mediaConfig.getSurface() != null) {
            mUseExternalSurface = true;
            mHYCConfig.mSurface = mediaConfig.getSurface();
            mHYCDecoder.configure(mHYCConfig, mDecoderListener);
        } else {
            // Renderer path: a native stat event is registered first, then the renderer is built.
            // The decoder is configured later, when the renderer reports its offscreen Surface.
            mEvent = new HYCStatEvent(0, 6);
            mStaticsID = mEvent.getNativeHandle();
            mEvent.setEventId(mStaticsID);
            HYCodecCore.getInstance().addStatistics(mStaticsID, 3);

            HYMHDRRenderConfig hdrRenderConfig = (HYMHDRRenderConfig) mediaConfig.getObject("HDRRenderConfig");
            // A missing HDR render config is replaced by a default one, so setupVideoRender can
            // still build the HdrConfig.
            if (hdrRenderConfig == null) {
                HyCodecLogger.error(TAG, "setupVideoRender HYMHDRRenderConfig is not set, try to new one");
                hdrRenderConfig = new HYMHDRRenderConfig();
            }
            setupVideoRender(mediaConfig.getBoolean("pluginFilterMode"),
                    mediaConfig.getBoolean("HDRMode"), hdrRenderConfig);
        }
        HyCodecLogger.info(TAG, "constructor config:" + mediaConfig + " listener:" + errorListener + ", decoder:" + mHYCDecoder + ", useExternalSurface:" + mUseExternalSurface + ", staticsId:" + mStaticsID + mDescription);
    }


    private void setupVideoRender(boolean pluginFilter, boolean isHDR, HYMHDRRenderConfig hdrRenderConfig) {
        // The enhancement config is refreshed through the manager before the renderer exists.
        mHYRConfig = new RenderConfig();
        mEnhanceConfig = new EnhanceConfig();
        mEnhanceInfo = new EnhanceStats();
        HYCVideoEnhanceManager.updateConfig(mEnhanceConfig);

        // VR mode selects render type 1 and converts the configured style. Otherwise render type 0
        // is used and vrStyle keeps the RenderConfig default.
        if(mMediaConfig.getBoolean("VRMode")) {
            mRenderType = 1;
            HYRDefine.VRStyle style = (HYRDefine.VRStyle) mMediaConfig.getObject("VRStyle");
            mHYRConfig.vrStyle = getInVRStyle(style);
        } else {
            mRenderType = 0;
        }

        // The offscreen-surface listener is passed at creation, so the decoder can be configured
        // as soon as the renderer's Surface exists.
        mVideoRender = VideoRender.createRender(0, mRenderType, mInOffscreenSurfaceListener);
        // 设置增强监听
        RenderAttributes enhanceAttributes = new RenderAttributes();
        enhanceAttributes.setObject("attr_obj_setEnhanceListener", mInEnhanceListener);
        mVideoRender.setOpt(enhanceAttributes);

        // 设置HDR渲染配置
        HdrConfig hdrConfig = new HdrConfig(hdrRenderConfig.mToneMappingType, hdrRenderConfig.mDstLuma, hdrRenderConfig.mWpParam, hdrRenderConfig.mGamma);
        RenderAttributes hdrAttributes = new RenderAttributes();
        hdrAttributes.setObject("attr_obj_updateHDRConfig", hdrConfig);
        mVideoRender.setOpt(hdrAttributes);

        // configure comes last, after the enhance listener and HDR options are set, so the first
        // config already carries the plugin, HDR and VR settings.
        mHYRConfig.pluginEnabled = pluginFilter;
        mHYRConfig.hdrMode = isHDR;
        mVideoRender.configure(mHYRConfig, mInRenderListener);
        mRenderFrame = new RenderFrame();
        HyCodecLogger.info(TAG, "setupVideoRender:" + mVideoRender + mDescription);
    }


    /**
     * Routes the surfaces and color format the renderer produces into the decoder. Each callback
     * does nothing when the config asked for an external Surface.
     */
    public final HYRDefine.OnOffscreenSurfaceListener mInOffscreenSurfaceListener = new HYRDefine.OnOffscreenSurfaceListener() {
        @Override
        public void onOffscreenSurfaceCreated(Surface surface) {
            HyCodecLogger.info(TAG, "onOffscreenSurfaceCreated " + surface + ", streamId:" + mStreamID + mDescription);
            try {
                if (!mMediaConfig.getBoolean("externalSurface")) {
                    if (mHYCDecoder != null) {
                        // The renderer's Surface becomes the decoder output, and the decoder is
                        // reconfigured with the updated mHYCConfig.
                        mHYCConfig.mSurface = surface;
                        mHYCDecoder.configure(mHYCConfig, mDecoderListener);
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onOffscreenSurfaceCreated error:" + HyCodecLogger.getStackTraceString(e) + ", streamId:" + mStreamID + mDescription);
            }
        }

        @Override
        public void onDupModeOffSurfaceCreated(Surface surface) {
            HyCodecLogger.info(TAG, "onDupModeOffSurfaceCreated " + surface + ", streamId:" + mStreamID + mDescription);
            try {
                if (!mMediaConfig.getBoolean("externalSurface")) {
                    if (mHYCDecoder != null) {
                        // The second Surface used by duplicate mode is passed to the decoder as an
                        // option, not through a reconfigure.
                        mHYCDecoder.setOpt(new HYCAttributes().setObject("attr_obj_duplicateSurface", surface));
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onDupModeOffSurfaceCreated error:" + HyCodecLogger.getStackTraceString(e) + ", streamId:" + mStreamID + mDescription);
            }
         }

        @Override
        public void onMultiModeOffSurfaceCreated(List<Surface> list) {
            HyCodecLogger.info(TAG, "onMultiModeOffSurfaceCreated" + ", streamId:" + mStreamID + mDescription);
            try {
                if (!mMediaConfig.getBoolean("externalSurface")) {
                    if (mHYCDecoder != null) {
                        // The whole list of Surfaces for multi mode is passed as one option.
                        mHYCDecoder.setOpt(new HYCAttributes().setObject("attr_obj_multipleSurface", list));
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onMultiModeOffSurfaceCreated error:" + HyCodecLogger.getStackTraceString(e) + ", streamId:"
                        + mStreamID + mDescription);
            }
        }

        public void onImageColorFormatChanged(int format) {
            HyCodecLogger.info(TAG, "onImageColorFormatChanged streamId:" + mStreamID + ", format:" + format + mDescription);
            try {
                if (!mMediaConfig.getBoolean("externalSurface")) {
                    if(mHYCDecoder != null) {
                        // Also stored in mHYCConfig, so a later configure call keeps this color
                        // format.
                        mHYCConfig.mColorFormat = format;
                        mHYCDecoder.setOpt(new HYCAttributes().setInt("attr_uint32_colorFormat", format));
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };

    /**
     * Bridges the renderer's enhancement callbacks to the caller's listener, caching their values
     * for setVideoEnhanceListener and the statistics.
     */
    public final HYRDefine.OnVideoEnhanceListener mInEnhanceListener = new HYRDefine.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceSupport(boolean isSupport) {
            HyCodecLogger.info(TAG, "onVideoEnhanceSupport: streamId:" + mStreamID + ", from:" + mSupportEnhance + " to " + isSupport + ", listener:" + mEnhanceListener);

            try {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceSupport(isSupport);
                }
                mSupportEnhance = isSupport;
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoEnhanceSupport error:" + HyCodecLogger.getStackTraceString(e) + ", streamId:" + mStreamID + mDescription);
            }
        }

        @Override
        public void onVideoEnhanceUpdate(boolean isEnhance, EnhanceStats info) {
            mIsEnhance = isEnhance;
            mEnhanceInfo = info;
            // Uses the cached brightness unless it is negative, in which case it is fetched; the
            // cache itself is not updated here.
            int result = mScreenBrightness;
            if (mScreenBrightness < 0) {
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_SCREEN_BRIGHTNESS);
                result = (int) mMediaEventListener.onMediaEventGetData(event);
            }
            // Sent on every update, unlike trySendStatistics, which requires a change first.
            HYCMediaRequest event = HYCVideoEnhanceManager.updateStatistics(mStreamInfo, mEnhanceConfig, true, mEnhanceInfo, mIsEnhance, mIsHDR, result, mDeviceSupportHDR, mPlatform);
            if (event != null) {
                mMediaEventListener.onMediaEventRequest(event);
                mEnhanceInfo.reset();
            }
        }

        @Override
        public void onVideoEnhanceError(int errCode) {
            // The manager translates the renderer's code. Listeners receive the translated code,
            // and it is also what gets cached.
            int newErrorCode = HYCVideoEnhanceManager.getErrorInfo(errCode);
            HyCodecLogger.info(TAG, "onVideoEnhanceError streamId:" + mStreamID + ", errCode last:" + mEnhanceErrorCode + ", now:" + newErrorCode + ", result:" + errCode + mDescription);

            try {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(newErrorCode);
                }
                mEnhanceErrorCode = newErrorCode;
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoEnhanceError streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };

    /**
     * Renderer lifecycle and per-frame callbacks, turned into listener calls, statistics requests
     * and SEI delivery.
     */
    public final HYRDefine.OnRenderListener mInRenderListener = new HYRDefine.OnRenderListener() {
        @Override
        public void onRenderStart() {
            try {
                HyCodecLogger.info(TAG, "onRenderStart streamId:" + mStreamID + ", delay:" + (System.currentTimeMillis() - mStartPlayTime) + ":" + (System.currentTimeMillis() - mSetHeaderTime) + mDescription);
                // A size known before rendering started is replayed now; then the start and the
                // first-frame time are forwarded.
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
                HyCodecLogger.error(TAG, "onRenderStart exception, streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onRenderStop() {
        }

        public void onRenderError(int errorCode, int error, String desc) {
        }

        @Override
        public void onRenderDestroy() {
            HyCodecLogger.info(TAG, "onRenderDestroy streamId:" + mStreamID + mDescription);

            try {
                // Forwarded under the lock that release holds while it nulls mRenderListener.
                synchronized (mVideoRenderLock) {
                    if (mRenderListener != null) {
                        mRenderListener.onRenderDestroy();
                    }
                }

                // Unregisters the stat id, and frees the native event only while its handle is
                // non-zero.
                HYCodecCore.getInstance().removeStatistics(mStaticsID);
                if (mEvent.getNativeHandle() != 0) {
                    mEvent.destroy();
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onRenderDestroy exception, streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onRenderingInfo(long pts, int left, int top, int width, int height) {
            // Stored as corners. Example: left 10, top 20, width 100 and height 50 give [10, 20,
            // 110, 70].
            if (mRenderPosition != null) {
                mRenderPosition[0] = left;
                mRenderPosition[1] = top;
                mRenderPosition[2] = left + width;
                mRenderPosition[3] = top + height;
            }
            //处理sei数据回调
            processSeiData(pts, left, top, width, height);
        }

        @Override
        public void onRenderStatistic(Map<String, String> dimensions, Map<String, Long> values) {
            try {
                // Renderer statistics are forwarded with the stream id as a render-statistics
                // request.
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_RENDER_STATICS);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_object_dimensions", dimensions);
                event.set("attr_object_fields", values);
                mMediaEventListener.onMediaEventRequest(event);
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onRenderStatistic exception, streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };


    /**
     * Forwards the renderer's bitmap to the listener that getScreenshot stored.
     */
    public final HYRDefine.OnScreenshotListener mInScreenshotListener = new HYRDefine.OnScreenshotListener() {
        @Override
        public void onScreenshot(Bitmap bitmap) {
            try {
                HyCodecLogger.error(TAG, "onScreenshot succ: streamId:" + mStreamID + mDescription);
                if (mScreenshotListener != null) {
                    mScreenshotListener.onScreenshot(bitmap);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onScreenshot exception: streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };

    public final HYRDefine.OnVideoRenderedPtsListener mInPtsListener = new HYRDefine.OnVideoRenderedPtsListener() {
        @Override
        public void onVideoRenderedPtsChanged(long renderPts, long originPts) {
            try {
                // Both pts values are stored before the statistics work, so getRenderPTS reflects
                // this frame even if that work throws.
                mRenderPts = renderPts;
                mOriginPts = originPts;
                processRenderedPts(renderPts);
                if (mRenderedPtsListener != null) {
                    mRenderedPtsListener.onVideoRenderedPtsChanged(renderPts);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onVideoRenderedPtsChanged exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };

    /**
     * Forwards export callbacks to the stored listener; errorCallback narrows results to Busy,
     * OutputNotReachable or DecodingError.
     */
    public final HYRGIFExportListener mInExportListener = new HYRGIFExportListener() {
        @Override
        public void completeCallback(String path) {
            if (mExportListener != null) {
                mExportListener.completeCallback(path);
            }
        }

        @Override
        public void errorCallback(HYRGIFExportListener.ExportResult result) {
            // 只透传 Busy 和 OutputNotReachable，其余统一为 DecodingError
            HYRGIFExportListener.ExportResult outResult = HYRGIFExportListener.ExportResult.DecodingError;
            if (result == HYRGIFExportListener.ExportResult.Busy) {
                outResult = HYRGIFExportListener.ExportResult.Busy;
            } else if (result == HYRGIFExportListener.ExportResult.OutputNotReachable) {
                outResult = HYRGIFExportListener.ExportResult.OutputNotReachable;
            }
            if (mExportListener != null) {
                mExportListener.errorCallback(outResult);
            }
        }

        @Override
        public void progressCallback(float progress) {
            if (mExportListener != null) {
                mExportListener.progressCallback(progress);
            }
        }
    };

    private void processRenderedPts(long renderPts) {
        // backTime is the tick at which rendering is reported. It is fetched again below when the
        // renderer has a positive render target.
        long backTime = (long) mMediaEventListener.onMediaEventGetData(new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_TICK_COUNT));
        long listTime = 0;
        long renderTime = 0;

        long ptsGap = renderPts - mLastReportPts;
        if (mMapToDecodeTime != null) {
            // Entries for this pts are removed, and a missing entry leaves the time at 0. These
            // values become the input and output times of the render notify sent at the end.
            Long tmp = mMapToDecodeTime.remove(renderPts);
            if (tmp != null) {
                listTime = tmp.longValue();
            }
        }
        if (mMapDecodedTime != null) {
            Long tmp = mMapDecodedTime.remove(renderPts);
            if (tmp != null) {
                renderTime = tmp.longValue();
            }
        }
        boolean hasView = false;
        if (mVideoRender != null) {
            hasView = true;
            Integer params = (Integer) mVideoRender.getOpt("attr_uint32_getRenderTarget");
            if (params != null && params > 0) {
                backTime = (long) mMediaEventListener.onMediaEventGetData(new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_TICK_COUNT));
            }
        }

        // Reports when the pts moves more than 1000 either way from the last report, or on the
        // first call. Example: after 5000, 5800 skips; 6100 reports and becomes the new mark; a
        // jump back to 3000 also reports.
        if (ptsGap > 1000 || mLastReportPts == 0 || ptsGap < -1000) {
            mLastReportPts = renderPts;
            try {
                Map<String, Long> fields = new HashMap<>();
                fields.put(STATISTIC_RENDER_HASVIEW, (long) (hasView ? 1 : 0));
                fields.put(STATISTIC_RENDER_TYPE, (long) mRenderType);
                fields.put(STATISTIC_RENDER_MODE, mEnableTextureView ? 2L : 1L);

                // Computed only once, at the first report: the render tick minus the
                // decoder-output tick for that pts, or the raw render tick if no output tick was
                // stored.
                if (mIsTheFirstRenderedFrame) {
                    mPlayFirstFrameDelay = backTime - renderTime;
                    mIsTheFirstRenderedFrame = false;
                }
                fields.put(STATISTIC_PLAY_FIRST_FRAME_DELAY, mPlayFirstFrameDelay);

                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_RENDER_STATICS);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_object_fields", fields);
                mMediaEventListener.onMediaEventRequest(event);
            } catch (Exception e) {
                HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
        if (!mFirstRenderNotify) {
            HyCodecLogger.info(TAG, "onRenderedPtsChanged callback first streamId:" + mStreamID + mDescription);
        }


        // The same native event is reused, first as type 6 and then as type 8, with the stream and
        // stat ids set each time; a freed event (handle 0) is skipped.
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


        //绘制一帧时上报统计数据
        videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(), renderPts, listTime, renderTime, backTime);
    }

    /**
     * Decoder lifecycle callbacks for size, errors, format, statistics and buffer status,
     * translated into player state and HYCMediaRequest events.
     */
    public final HYCDefine.DecoderListener mDecoderListener = new HYCDefine.DecoderListener() {

        @Override
        public void onConfigUpdated(int codecType, int width, int height) {
            try {
                if (mSetHeaderTime == 0) {
                    mSetHeaderTime = System.currentTimeMillis();
                }
                String mime = HYCMComHardVideoPlayer.getMimeByCodec(codecType);
                HyCodecLogger.info(TAG, "onConfigUpdated width:" + width + " height:" + height + ", streamId:" + mStreamID + mDescription);

                // In back mode, a config for a MIME other than the header's is dropped before any
                // size is stored.
                if (mEnableBackMode) {
                    if (!mVideoHeader.mMime.equals(mime)) {
                        return;
                    }
                }

                mWidth = width;
                mHeight = height;
                mVideoHeader.changeVideoSize(width, height);
                // The size and codec are kept in mHYCConfig, so any later decoder configure uses
                // them.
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
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onConfigUpdated exception streamId:" + mStreamID + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onError(int code, int error, String desc) {
            try {
                // Error 1 gives CODEC_EXCEPTION. Error 0 with code 201 (HEVC in getMimeByCodec)
                // gives HARD_HEVC_DECODE_ERROR. Anything else, for example error 0 with code 200,
                // gives HARD_DECODE_ERROR.
                HYRDefine.LivePlayerError code1 = HYRDefine.LivePlayerError.HARD_DECODE_ERROR;
                if (error == 1) {//error表示是native错误，code 表示api错误
                    code1 = HYRDefine.LivePlayerError.CODEC_EXCEPTION;
                } else if (error == 0 && code == 201) {
                    code1 = HYRDefine.LivePlayerError.HARD_HEVC_DECODE_ERROR;
                }
                if (mErrorListener != null) {
                    mErrorListener.onError(code1);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "decode onError exception, streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onOutputFormatChanged(int codecType, MediaFormat format) {
            try {
                HyCodecLogger.info(TAG, "onOutputFormatChanged streamId:" + mStreamID + ", codecType:" + codecType + " format:" + format + mDescription);
                String mime = HYCMComHardVideoPlayer.getMimeByCodec(codecType);
                // The format listener sees every change first, before any HDR or size handling.
                if (mFormatListener != null) {
                    mFormatListener.onVideoFormatChanged(format);
                }

                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                //HDR case
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // HDR is judged only on API 24 or later and only when both color keys are
                    // present; otherwise hdrMode and the statistics are left as they were.
                    if (format.containsKey(MediaFormat.KEY_COLOR_STANDARD) && format.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) {
                        int standard = format.getInteger(MediaFormat.KEY_COLOR_STANDARD);
                        int transfer = format.getInteger(MediaFormat.KEY_COLOR_TRANSFER);

                        // BT.2020 with a transfer constant above COLOR_TRANSFER_SDR_VIDEO, which
                        // covers ST2084 and HLG, switches the renderer to HDR; anything else
                        // switches it off.
                        if (standard == MediaFormat.COLOR_STANDARD_BT2020 && transfer > MediaFormat.COLOR_TRANSFER_SDR_VIDEO) {
                            if (mVideoRender != null) {
                                mHYRConfig.hdrMode = true;
                                mVideoRender.configure(mHYRConfig, mInRenderListener);
                            }
                            trySendStatistics(true);
                        } else {
                            if (mVideoRender != null) {
                                mHYRConfig.hdrMode = false;
                                mVideoRender.configure(mHYRConfig, mInRenderListener);
                            }
                            trySendStatistics(false);
                        }
                    }
                }

                // Handled when the width or the height differs from the stored size.
                if (width != mWidth || height != mHeight) {
                    HyCodecLogger.info(TAG, "output size is different with header streamId:" + mStreamID + ", old:" + mWidth + "*" + mHeight + " , new:" + width + "*" + height + ", curMime:" + mVideoHeader.mMime + mDescription);
                    // In back mode, a size change for a different MIME is dropped entirely,
                    // leaving mWidth and mHeight unchanged.
                    if (mEnableBackMode) {
                        if (!mime.equals(mVideoHeader.mMime)) {
                            return;
                        }
                    }
                    if (mSizeListener != null) {
                        mSizeListener.onVideoSizeChanged(width, height);
                    }
                    // The size listener always hears the new size, but the header and the renderer
                    // are resized only when the MIME matches; mWidth and mHeight follow the new
                    // size either way.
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
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onOutputFormatChanged exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onStatisticReport(Map<String, String> dimensions, Map<String, Long> values) {
            try {
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_DECODE_STATICS);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_object_dimensions", dimensions);
                event.set("attr_object_fields", values);
                mMediaEventListener.onMediaEventRequest(event);
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onStatisticReport exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onStatisticResult(int code, String desc) {
            try {
                String strSta = "";
                if (mVideoRender != null) {
                    // A positive checkRenderStop result is relayed as a render stop with a 5000 ms
                    // interval. The renderer's statistics string is appended to the log line.
                    Integer out = (Integer) mVideoRender.getOpt("attr_uint32_checkRenderStop");
                    if (out != null) {
                        if (out > 0) {
                            HyCodecLogger.info(TAG, "onRenderStop streamId:" + mStreamID + ", interval:5000" + mDescription);
                            if (mRenderListener != null) {
                                mRenderListener.onRenderStop(5000L);
                            }
                        }
                    }
                    strSta = (String) mVideoRender.getOpt("attr_str_getStatistics");
                }
                HyCodecLogger.info(TAG, "streamId:" + mStreamID + ", " + desc + strSta + mDescription);
                trySendStatistics(mIsHDR);
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onStatisticResult exception streamId:" + mStreamID + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onDecoderBufferStatus(int codecType, int decoderFlag, int decodeFps, int fps, boolean vbvFull) {
            HyCodecLogger.info(TAG, "onDecoderBufferStatus streamId:" + mStreamID + ", codecType:" + codecType + ", decoderFlag:"
                    + decoderFlag + " decodedFps:" + decodeFps + " videoFps:" + fps + ", isFull:" + vbvFull + mDescription);
            try {
                // Buffer status becomes a decoder-status request carrying the flag, both fps
                // values and whether the buffer is full.
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_DECODER_STATUS_NOTIFY);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_int_decoder_flag", decoderFlag);
                event.set("attr_uint32_decoded_fps", decodeFps);
                event.set("attr_uint32_fps", fps);
                event.set("attr_int_decoder_is_full", vbvFull);
                mMediaEventListener.onMediaEventRequest(event);
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onDecoderBufferStatus exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onDecodeTooSlow(int codecType, int decodeFps, int fps) {
            HyCodecLogger.info(TAG, "onDecodeTooSlow streamId:" + mStreamID + ", codecType:" + codecType + " decodedFps:" + decodeFps + " videoFps:" + fps + mDescription);
            try {
                HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_DECODE_SLOW);
                event.set("attr_uint64_streamid", mDataSource.getStreamId());
                event.set("attr_uint32_decoded_fps", decodeFps);
                event.set("attr_uint32_fps", fps);
                mMediaEventListener.onMediaEventRequest(event);
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onDecodeTooSlow exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

    };

    /**
     * Per-frame decoder callbacks that feed the renderer, the two timing maps and the SEI queue.
     */
    public final HYCDefine.FrameInfoListener mFrameInfoListener = new HYCDefine.FrameInfoListener() {
        @Override
        public void onFrameInputted(int uniqueId, long pts, long originPts) {
            try {
                if (mVideoRender != null) {
                    RenderAttributes renderAttributes = new RenderAttributes();
                    // Registers the pts and origin pts pair with the renderer, then records the
                    // input tick for this pts.
                    renderAttributes.setObject("attr_uint32_addOriginPts", new PtsPair(pts, originPts));
                    mVideoRender.setOpt(renderAttributes);
                }
                if (mMapToDecodeTime != null) {
                    mMapToDecodeTime.put(pts, (Long) mMediaEventListener.onMediaEventGetData(new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_TICK_COUNT)));
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onFrameInputted exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onFrameOutputted(int uniqueId, long pts) {
            try {
                if (mVideoRender != null) {
                    // The shared RenderFrame carries only the pts; mInPtsListener receives the
                    // rendered pts.
                    mRenderFrame.pts = pts;
                    mVideoRender.render(mRenderFrame, mInPtsListener);
                }
                long backTime = (long) mMediaEventListener.onMediaEventGetData(new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_TICK_COUNT));
                // Output ticks are kept only on the renderer path; with an external Surface, no
                // renderer callback follows to consume them.
                if (mMapDecodedTime != null && !mUseExternalSurface) {
                    mMapDecodedTime.put(pts, backTime);
                }
                // With an external Surface no renderer callback follows, so this frame counts as
                // rendered now. It is notified with the input tick, the output tick and a render
                // time of 0.
                if (mUseExternalSurface) {
                    //外部Surface渲染时直接上报
                    mRenderPts = mOriginPts = pts;
                    long listTime = 0;
                    if (mMapToDecodeTime != null) {
                        Long tmp = mMapToDecodeTime.remove(pts);
                        if (tmp != null) {
                            listTime = tmp.longValue();
                        }
                    }
                    videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(), pts, listTime, backTime, 0);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onFrameOutputted exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onSeiDataReceived(int uniqueId, long pts, byte[] data) {
            try {
                // Queued for pairing with its rendered frame, and also forwarded raw at once.
                addSeiDataPool(pts, data);
                if (mSeiDataListener != null) {
                    mSeiDataListener.onSeiDataEx(data);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onSeiDataReceived exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };

    /**
     * Reacts to the decoder's duplicate and multi-surface switching by updating the header, the
     * renderer and the listeners.
     */
    public final HYCDefine.DuplicateModeListener mDuplicateListener = new HYCDefine.DuplicateModeListener() {
        @Override
        public void onDuplicateModeResult(boolean canSwitch) {
            HyCodecLogger.info(TAG, "onDuplicateModeResult=" + canSwitch + ", streamId:" + mStreamID + mDescription);
            // The result sets back mode and is reported as auto-switch status 1 or 0.
            mEnableBackMode = canSwitch;
            HYCMediaRequest event = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_AUTO_SWITCH);
            event.set("attr_uint64_streamid", mDataSource.getStreamId());
            event.set("attr_uint32_auto_switch_status", canSwitch ? 1 : 0);
            mMediaEventListener.onMediaEventRequest(event);
        }

        @Override
        public void onDuplicateSwitchStart(int codecType, int width, int height) {
            try {
                // The header MIME and size follow the new stream, the renderer is resized and
                // switched to its duplicate surface, and the new size is announced.
                String newMime = HYCMComHardVideoPlayer.getMimeByCodec(codecType);
                mVideoHeader.changeMime(newMime);
                mVideoHeader.changeVideoSize(width, height);
                if (mVideoRender != null) {
                    mHYRConfig.setSize(width, height);
                    mVideoRender.configure(mHYRConfig, mInRenderListener);
                    RenderAttributes renderAttributes = new RenderAttributes();
                    renderAttributes.setInt("attr_uint32_switchDupSurface", 1);
                    mVideoRender.setOpt(renderAttributes);
                }
                mWidth = width;
                mHeight = height;
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onDuplicateSwitchStart exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onMultipleSwitchStart(int codecType, int width, int height, int surfaceCount) {
            try {
                String newMime = HYCMComHardVideoPlayer.getMimeByCodec(codecType);
                mVideoHeader.changeMime(newMime);
                mVideoHeader.changeVideoSize(width, height);
                if (mVideoRender != null) {
                    mHYRConfig.setSize(width, height);
                    mVideoRender.configure(mHYRConfig, mInRenderListener);
                    RenderAttributes renderAttributes = new RenderAttributes();
                    // Works like the duplicate switch, except that the renderer receives the
                    // surface count.
                    renderAttributes.setInt("attr_uint32_switchMultiSurface", surfaceCount);
                    mVideoRender.setOpt(renderAttributes);
                }
                mWidth = width;
                mHeight = height;
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onDuplicateSwitchStart exception streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };

    /**
     * Connects the views created by addVideoLayout to the renderer as their surfaces appear and
     * disappear.
     */
    public final HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {
        @Override
        public void onSurfaceChanged(Object surface, final int width, final int height, final int parentWidth, final int parentHeight, final int scaleMode) {
            try {
                SurfaceInfo surfaceInfo = new SurfaceInfo();
                surfaceInfo.surface = surface;
                surfaceInfo.width = width;
                surfaceInfo.height = height;
                surfaceInfo.scaleMode = scaleMode;

                synchronized (mVideoRenderLock) {
                    HyCodecLogger.info(TAG, "onSurfaceChanged surface:" + surface + " videoRender:" + mVideoRender + ", streamId:" + mStreamID + mDescription);
                    if (mVideoRender != null) {
                        // Only the first surface tick is kept, and it stamps every later
                        // RenderNotify.
                        if (mSurfaceReadyTime == 0) {
                            mSurfaceReadyTime = (long) mMediaEventListener.onMediaEventGetData(new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_TICK_COUNT));
                        }
                        RenderAttributes renderAttributes = new RenderAttributes();
                        renderAttributes.setObject("attr_obj_addRenderSurface", surfaceInfo);
                        mVideoRender.setOpt(renderAttributes);
                    }

                    // With smooth switching, the previous layout's view is removed only now, after
                    // the new surface has been handed over, so the old view is kept until the new
                    // one has a surface.
                    if (mUseSmoothSwitchView) {
                        if (mLastLayout != null) {
                            HyCodecLogger.info(TAG, "onSurfaceChanged removeVideoView streamId:" + mStreamID + ", mLastLayout:" + mLastLayout + mDescription);
                            mLastLayout.removeVideoView();
                            mLastLayout = null;
                        }
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onSurfaceChanged excption streamId:" + mStreamID + ", info:" + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            try {
                SurfaceInfo surfaceInfo = new SurfaceInfo();
                surfaceInfo.surface = surface;
                // Removal mirrors addition and runs under the same lock.
                synchronized (mVideoRenderLock) {
                    HyCodecLogger.info(TAG, "onSurfaceDestroyed surface:" + surface + " videoRender:" + mVideoRender + ", streamId:" + mStreamID + mDescription);
                    if (mVideoRender != null) {
                        RenderAttributes renderAttributes = new RenderAttributes();
                        renderAttributes.setObject("attr_obj_removeRenderSurface", surfaceInfo);
                        mVideoRender.setOpt(renderAttributes);
                    }
                }
            } catch (Exception e) {
                HyCodecLogger.error(TAG, "onSurfaceDestroyed exception streamId:" + mStreamID + HyCodecLogger.getStackTraceString(e) + mDescription);
            }
        }
    };
}
