/*
 * Plays one hardware-decoded video stream. A decoder wrapper decodes onto a surface, and a video
 * renderer either shows panoramic frames in VR mode or, in normal mode, is fed each display tick
 * from an offscreen frame buffer. The constructor creates the decoder, a native decoder context
 * and the renderer. The renderer then hands back an offscreen surface, and the decoder is
 * configured on it unless the config asks for an external surface. Decoder callbacks push size,
 * format, error and render-pts notifications outward, and queue SEI payloads by pts so they can be
 * matched and delivered once the renderer reports that pts on screen.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.media.MediaFormat;
import android.view.Surface;

import com.dallevex.hydecoder.ILog;
import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCLog;
import com.dallevex.hydecoder.api.HYCVideoDecoder;
import com.dallevex.hyrender.HYRDefine;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.MediaInvoke;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.OBRenderFrameBuffer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import ryxq.PictureGrid;
import ryxq.RenderAttributes;
import ryxq.RenderConfig;
import ryxq.RenderEngine;
import ryxq.RenderFrame;
import ryxq.SurfaceInfo;
import ryxq.VideoRender;

/**
 * Holds all state for one player; decoder callbacks, render callbacks and view surface callbacks
 * arrive through the listener fields below and all read and write these same fields.
 */
public class HYMComOBHardVideoPlayer extends HYMVideoPlayer
{
    public static final String TAG = "HYMediaPlayer/ComOBHardVideoPlayer";
    /**
     * 硬解播放类
     */
    public HYCVideoDecoder mHYCDecoder;
    /**
     * Decoder configuration; codec type, surface and attributes are set on this one object, which
     * is the object passed to configure.
     */
    public HYCConfiguration mHYCConfig;
    public HYMDataSource mDataSource;
    public HYMediaConfig mMediaConfig;
    public String mDescription;
    /**
     * Outward listeners set by the setters below; each may be null and is checked before every
     * use.
     */
    public HYMediaPlayer.OnErrorListener mErrorListener;
    public HYMediaPlayer.OnVideoSizeListener mSizeListener;
    public HYMediaPlayer.OnVideoFormatListener mFormatListener;
    public HYMediaPlayer.OnRenderListener mRenderListener;
    /**
     * Tracks mime and video size; created from the config's mime, then updated by setMIME and
     * onConfigUpdated.
     */
    public HYMVideoHeader mVideoHeader;
    /**
     * Exists only outside VR mode; created in setupVideoRender and released and set to null in
     * onRenderDestroy, so every use checks it for null.
     */
    public OBRenderFrameBuffer mRenderFrameBuffer;
    /**
     * Set once, at the first onConfigUpdated, and used with mStartPlayTime only for the
     * start-delay log in onRenderStart.
     */
    public long mSetHeaderTime;
    public long mStartPlayTime;
    public int mWidth = 0;
    public int mHeight = 0;
    /**
     * Batch limits for videoRenderNotify: a batch is flushed once the newest pts is at least 500
     * past the oldest queued one, or once 15 entries are queued.
     */
    public final long kNotifyTimeGap = 500;
    public final long kNotifySizeGap = 15;
    /**
     * Pending render notifications collected by videoRenderNotify and cleared after each flush to
     * HYMedia.
     */
    public ArrayList<MediaInvoke.VideoRenderNotify> mVideoRenderNotifies = new ArrayList();
    public HYMediaPlayer.OnMonitorListener mMonitorListener;
    /**
     * Handle of the native decoder context from createDecoderContext; 0 means none, and each
     * native use checks for 0 first.
     */
    public long mContext = 0;
    private native void addToDecodedQueue(long streamId, long ptsMilSec);
    private native long createDecoderContext();

    public HYMVideoLayout mVideoLayout;

    /**
     * Upper bound of mSeiQueue; when it is full, addSeiDataPool drops the oldest entry before
     * adding.
     */
    public final int kMaxSeiQueueSize = 120;
    /**
     * SEI payloads waiting for their pts to be rendered, in arrival order; guarded by this
     * player's monitor and set to null in onRenderDestroy, after which adding and lookup return
     * early.
     */
    public  ArrayList<SeiDataInternal> mSeiQueue;
    /**
     * Last rendered video rectangle as left, top, right, bottom; null after release.
     */
    public int[] mRenderPosition = null;

    /**
     * 渲染
     */
    public VideoRender mVideoRender;
    public RenderConfig mHYRConfig;
    /**
     * A single RenderFrame reused for every do-frame callback; its fields are overwritten each
     * time before it is passed to the renderer.
     */
    public RenderFrame mOBRenderFrame;
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener;
    /**
     * 1 in VR mode and 2 otherwise, as chosen in setupVideoRender and passed to
     * VideoRender.create.
     */
    public int mRenderType;
    /**
     * 全景模式
     */
    public boolean mEnableVRMode = false;
    /**
     * Guards replacement of mVideoRender: release, setExternalSurface and the view surface
     * callbacks all take it, so a surface change never reaches a renderer while it is being
     * released.
     */
    public final Object mVideoRenderLock = new Object();

    /**
     * Pts of the latest frame the decoder reported as output; getRenderPTS returns it.
     */
    public long mRenderPts;
    /**
     * View type used by the three-argument addVideoLayout; a change of type forces a new view even
     * for the same layout.
     */
    public int mVideoViewType = 0;


    /**
     * One queued SEI payload together with the pts of the frame it arrived with.
     */
    public class SeiDataInternal {
        public long mPts;
        public byte[] mSei;

        public SeiDataInternal(long mPts, byte[] mSei) {
            this.mPts = mPts;
            this.mSei = mSei;
        }
    }

    /**
     * 构造函数
     *
     * @param mediaConfig   MediaConfig
     * @param errorListener 错误监听
     */
    public HYMComOBHardVideoPlayer(HYMediaConfig mediaConfig, HYMediaPlayer.OnErrorListener errorListener)
    {
        // The log bridges are registered before the decoder and renderer are created, so output
        // from their creation already reaches YCLog. The frame listener is attached right after
        // the decoder exists. setupVideoRender runs last because it reads mMediaConfig and,
        // outside VR mode, creates the offscreen frame buffer.
        YCLog.info(TAG, "constructor config:" + mediaConfig + " listener:" + errorListener);
        // The leading space lets the description be appended directly to the end of every log
        // message.
        mDescription = " " + mediaConfig.getString("description");
        mErrorListener = errorListener;
        mMediaConfig = mediaConfig;
        mEnableVRMode = mediaConfig.getBoolean("VRMode");
        mVideoHeader = HYMVideoHeader.create(null, mediaConfig.getString("mime"));

        registerDecoderLog();
        registerRenderLog();
        // 200 is the same codec value that setMIME assigns for AVC.
        mHYCDecoder = HYCVideoDecoder.create(200, 2);
        mHYCConfig = new HYCConfiguration();

        mHYCDecoder.setFrameListener(mFrameInfoListener);

        mContext = createDecoderContext();

        mSeiQueue = new ArrayList<>();

        mRenderPosition = new int[4];

        setupVideoRender(mVideoHeader);
    }

    /**
     * Ignores null or empty payloads, and does nothing once onRenderDestroy has dropped the queue.
     * Example: with 120 entries queued, a new one first removes index 0, so the size stays at 120.
     */
    private synchronized void addSeiDataPool(long pts, byte[] sei) {
        if ( null == mSeiQueue ) {
            return;
        }
        if (null == sei || sei.length <= 0) {
            return;
        }
        SeiDataInternal seiData = new SeiDataInternal(pts, sei);
        if (mSeiQueue.size() >= kMaxSeiQueueSize) {
            // This method is synchronized like getSeiData, so the add and the removal in
            // getSeiData do not run at the same time.
            mSeiQueue.remove(0);
        }
        mSeiQueue.add(seiData);
    }

    /**
     * Maps the public VR style enum to the renderer's integer style; any enum constant not listed
     * here yields -1.
     */
    public static int getInVRStyle(HYConstant.VRStyle style) {
        int inStyle = -1;
        switch (style)
        {
            case panoramic360:
                inStyle = 1;
                break;
            case panoramic180:
                inStyle = 8;
                break;
            case panoramic360_3d_leftright:
                inStyle = 3;
                break;
            case panoramic180_3d_leftright:
                inStyle = 10;
                break;
            case panoramic360_3d_topbottom:
                inStyle = 7;
                break;
            case panoramic180_3d_topbottom:
                inStyle = 14;
                break;
        }
        return inStyle;
    }

    /**
     * 获取对外、对内日志接口实例，并进行硬解码日志部分的注册
     */
    private void registerDecoderLog()
    {
        // Routes decoder-library log calls into YCLog; the three-argument error logs the message
        // and then the exception text as two separate entries.
        HYCLog.registerLogger(
                new ILog()
                {
                    @Override
                    public void verbose(String tag, String msg)
                    {
                        YCLog.verbose(tag, msg);
                    }

                    @Override
                    public void debug(String tag, String msg)
                    {
                        YCLog.debug(tag, msg);
                    }

                    @Override
                    public void info(String tag, String msg)
                    {
                        YCLog.info(tag, msg);
                    }

                    @Override
                    public void warn(String tag, String msg)
                    {
                        YCLog.warn(tag, msg);
                    }

                    @Override
                    public void error(String tag, String msg)
                    {
                        YCLog.error(tag, msg);
                    }

                    @Override
                    public void error(String tag, String msg, Throwable t)
                    {
                        YCLog.error(tag, msg);
                        YCLog.error(tag, YCLog.getExceptionString(t));
                    }
                });
    }



    /**
     * 获取对外、对内日志接口实例，并进行渲染日志部分的注册
     */
    private void registerRenderLog()
    {
        // Same bridge for the render engine's logger, so decoder and renderer output end up in one
        // log.
        RenderEngine.setLogger(new com.dallevex.hyrender.ILog()
        {
            public void verbose(String tag, String msg)
            {
                YCLog.verbose(tag, msg);
            }

            @Override
            public void debug(String tag, String msg)
            {
                YCLog.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg)
            {
                YCLog.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg)
            {
                YCLog.warn(tag, msg);
            }

            @Override
            public void error(String tag, String msg)
            {
                YCLog.error(tag, msg);
            }

            public void error(String tag, String msg, Throwable t)
            {
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString(t));
            }
        });
    }

    /**
     * Builds the render config and the renderer. In VR mode the style comes from the config's
     * VRStyle object. Otherwise the offscreen frame buffer is created, or kept if already present.
     * The do-frame listener is registered in both modes but acts only when the frame buffer
     * exists, so in VR mode it does nothing. The offscreen surface listener passed to create later
     * receives the surface that the decoder is configured on.
     */
    private void setupVideoRender(HYMVideoHeader header)
    {
        mHYRConfig = new RenderConfig();

        if (mMediaConfig.getBoolean("VRMode"))
        {
            mRenderType = 1;
            HYConstant.VRStyle vrStyle = (HYConstant.VRStyle) mMediaConfig.getObject("VRStyle");
            mHYRConfig.vrStyle = getInVRStyle(vrStyle);
        }
        else
        {
            mRenderType = 2;
            // 注册离屏渲染
            if (mRenderFrameBuffer == null)
            {
                mRenderFrameBuffer = new OBRenderFrameBuffer(true);
            }
        }

        mVideoRender = VideoRender.create(0, mRenderType, mInOffscreenSurfaceListener);
        mVideoRender.setConfig(mHYRConfig, mInRenderListener);
        RenderAttributes attributes = new RenderAttributes();
        attributes.putObject("attr_obj_setDoFrameListener", mInFrameListener);
        mVideoRender.setAttributes(attributes);

        mOBRenderFrame = new RenderFrame();
    }

    /**
     * Called by the renderer for each display frame. It copies the frame buffer's current picture,
     * plane sizes and offsets, render pts, SEI, grids and move direction into the reused
     * mOBRenderFrame, then passes that frame back to the renderer's onFrame.
     */
    public final HYRDefine.OnDoFrameListener mInFrameListener = new HYRDefine.OnDoFrameListener() {
        @Override
        public void onDoFrameReady(long timestamp) {
            if (null != mRenderFrameBuffer)
            {
                mOBRenderFrame.renderResult = mRenderFrameBuffer.render();
                mRenderFrameBuffer.judgeMoveDirection();
                mOBRenderFrame.frameFormat = mRenderFrameBuffer.getFrameFormat();
                mOBRenderFrame.width = mRenderFrameBuffer.getWidth();
                mOBRenderFrame.height = mRenderFrameBuffer.getHeight();
                mOBRenderFrame.pixWidth = mRenderFrameBuffer.getPixWidth();
                mOBRenderFrame.widthY = mRenderFrameBuffer.getWidthY();
                mOBRenderFrame.heightY = mRenderFrameBuffer.getHeightY();
                mOBRenderFrame.widthUV = mRenderFrameBuffer.getWidthUV();
                mOBRenderFrame.heightUV = mRenderFrameBuffer.getHeightUV();
                mOBRenderFrame.offsetY = mRenderFrameBuffer.getOffsetY();
                mOBRenderFrame.offsetU = mRenderFrameBuffer.getOffsetU();
                mOBRenderFrame.offsetV = mRenderFrameBuffer.getOffsetV();
                mOBRenderFrame.renderPts = mRenderFrameBuffer.getRenderPts();
                mOBRenderFrame.timestamp = timestamp;
                mOBRenderFrame.frame = mRenderFrameBuffer.getFrame();
                mOBRenderFrame.seiData = mRenderFrameBuffer.getSeiData();

                // Reset on every call because mOBRenderFrame is reused; without this, a frame with
                // no grids would still carry the previous frame's list.
                mOBRenderFrame.pictureGrids = null;
                List<OBRenderFrameBuffer.PictureDataGrid> grids = mRenderFrameBuffer.getPictureDataGrinds();
                if( null != grids ) {
                    // Each buffer grid is converted field by field into a new PictureGrid, keeping
                    // the same order.
                    List<PictureGrid> inGrids = new ArrayList<>();
                    OBRenderFrameBuffer.PictureDataGrid item = null;
                    PictureGrid temp = null;
                    for( int i = 0; i < grids.size(); ++i ) {
                        item = grids.get(i);
                        temp = new PictureGrid(item.hasFrame, item.firstFrame, item.mScreenWidth,
                                item.mScreenHeight, item.mPosX, item.mPosY, item.mCount,
                                item.mFrameBuffer);
                        inGrids.add(temp);
                    }
                    mOBRenderFrame.pictureGrids = inGrids;
                }

                mOBRenderFrame.directX = mRenderFrameBuffer.getDirectX();
                mOBRenderFrame.directY = mRenderFrameBuffer.getDirectY();

                if (null != mVideoRender)
                {
                    mVideoRender.onFrame(mOBRenderFrame, null);
                }
            }
        }
    };

    /**
     * Receives the offscreen surface the renderer creates. When the config's externalSurface flag
     * is off, the decoder is configured here on that surface with mDecoderListener. Exceptions are
     * logged and not rethrown.
     */
    public final HYRDefine.OnOffscreenSurfaceListener mInOffscreenSurfaceListener = new HYRDefine.OnOffscreenSurfaceListener()
    {
        @Override
        public void onOffscreenSurfaceCreated(Surface mSurface)
        {
            YCLog.info(TAG, "onOffscreenSurfaceCreated" + mDescription);
            try
            {
                if (!mMediaConfig.getBoolean("externalSurface"))
                {
                    if (mHYCDecoder != null)
                    {
                        mHYCConfig.mSurface = mSurface;
                        mHYCDecoder.configure(mHYCConfig, mDecoderListener);
                    }
                }
            }
            catch (Exception e)
            {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onDupModeOffSurfaceCreated(Surface surface) {

        }

        public void onImageColorFormatChanged(int colorFormat) {

        }
    };

    public final HYRDefine.OnRenderListener mInRenderListener = new HYRDefine.OnRenderListener()
    {
        @Override
        public void onRenderStart()
        {
            // Both delays subtract from the current time; if startPlay or the first
            // onConfigUpdated has not happened, that timestamp is 0 and the logged value is the
            // raw current time.
            YCLog.info(TAG, "onRenderStart delay:" + (System.currentTimeMillis() - mStartPlayTime) + ":"
                    + (System.currentTimeMillis() - mSetHeaderTime) + mDescription);
            // Re-sends the last size from onConfigUpdated when one is known; a width or height of
            // 0 means no size has arrived yet.
            if (mSizeListener != null && mWidth != 0 && mHeight != 0)
            {
                mSizeListener.onVideoSizeChanged(mWidth, mHeight);
            }
            if (mRenderListener != null)
            {
                mRenderListener.onRenderStart();
            }
            if (mMonitorListener != null)
            {
                mMonitorListener.onFirstFrameRendering(0, System.currentTimeMillis());
            }
        }

        @Override
        public void onRenderStop()
        {
        }

        @Override
        public void onRenderDestroy()
        {
            // Tears down per-stream resources when the renderer is destroyed: the frame buffer,
            // the native context and the SEI queue.
            YCLog.info(TAG, "onRenderDestroy" + mDescription);
            if (mRenderFrameBuffer != null)
            {
                mRenderFrameBuffer.release();
                mRenderFrameBuffer = null;
            }
            if (mRenderListener != null)
            {
                mRenderListener.onRenderDestroy();
            }

            // mContext is reset to 0 after release, so a second onRenderDestroy does not release
            // the same native context again.
            if( 0 != mContext ) {
                releaseContext(mContext);
                mContext = 0;
            }

            // Takes the same monitor as addSeiDataPool and getSeiData, so the queue is not cleared
            // while either of them is adding or iterating.
            synchronized (HYMComOBHardVideoPlayer.this) {
                if( null != mSeiQueue ) {
                    mSeiQueue.clear();
                    mSeiQueue = null;
                }
            }


        }

        public void onRenderError(int e, int m, String msg)
        {
        }

        @Override
        public void onRenderingInfo(long pts, int x, int y, int width, int height) {
            // Called with the pts and rectangle of the frame being shown. Example: x 10, y 20,
            // width 100 and height 50 store [10, 20, 110, 70].
            if( null != mRenderPosition ) {
                mRenderPosition[0] = x;
                mRenderPosition[1] = y;
                mRenderPosition[2] = x + width;
                mRenderPosition[3] = y + height;
            }

            // SEI matched to this pts is delivered with the same rectangle.
            processSeiData(pts, x, y, width, height);
        }

    };

    /**
     * Connects the video view's surface lifecycle to the renderer by adding or removing that
     * surface as a render target; the SurfaceInfo is built before the lock is taken.
     */
    public HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {
        @Override
        public void onSurfaceChanged(Object surface, int x, int y, int width, int height, HYConstant.ScaleMode scaleMode) {
            SurfaceInfo si = new SurfaceInfo();
            si.surface = surface;
            si.x = x;
            si.y = y;
            si.width = width;
            si.height = height;
            si.scaleMode = scaleMode.value;
            synchronized (mVideoRenderLock) {
                YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    RenderAttributes attributes = new RenderAttributes();
                    attributes.putObject("attr_obj_addRenderSurface", si);
                    mVideoRender.setAttributes(attributes);
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            SurfaceInfo si = new SurfaceInfo();
            si.surface = surface;
            synchronized (mVideoRenderLock) {
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    RenderAttributes attributes = new RenderAttributes();
                    attributes.putObject("attr_obj_removeRenderSurface", si);
                    mVideoRender.setAttributes(attributes);
                }
            }
        }
    };

    /**
     * Packs an int little-endian, low byte first; for example 300 (0x12C) becomes {0x2C, 0x01,
     * 0x00, 0x00}. For negative values the arithmetic shift keeps the sign bits in the last byte.
     */
    private byte[] intToBytes(int value)
    {
        byte[] iv = new byte[4];
        iv[0] = (byte) (value & 0xff);
        iv[1] = (byte) ((value & 0xff00) >> 8);
        iv[2] = (byte) ((value & 0xff0000) >> 16);
        iv[3] = (byte) (value >> 24);
        return iv;
    }

    /**
     * Returns the payload whose pts equals renderPts and removes it, and also removes every entry
     * with an older pts. If several entries share that pts, all of them are removed and the last
     * one is returned. Example: queue pts 40, 80, 80, 120 with renderPts 80 leaves only 120 and
     * returns the second 80 payload.
     */
    private synchronized byte[] getSeiData(long renderPts) {
        if (null == mSeiQueue) {
            return null;
        }
        byte[] sei = null;
        Iterator<SeiDataInternal> iterator;
        for (iterator = mSeiQueue.iterator(); iterator.hasNext(); ) {
            SeiDataInternal seiDataInternal = iterator.next();
            if (seiDataInternal.mPts == renderPts) {
                sei = seiDataInternal.mSei;
                iterator.remove();
            }

            if(seiDataInternal.mPts < renderPts){
                iterator.remove();
            }
        }
        return sei;
    }
    /**
     * Decodes the packed SEI buffer for a rendered pts, regroups its entries by type and notifies
     * the listener. Nothing happens when no payload matches, when the payload has 4 bytes or
     * fewer, or when no listener is set. A truncated buffer is logged and ends the call before any
     * notification is sent.
     */
    private void processSeiData(long pts, int x, int y, int width, int height) {
        byte[] allSeiData = getSeiData(pts);
        if (null == allSeiData || allSeiData.length <= 4) {
            return;
        }

        if (null == mSeiDataListener) {
            return;
        }
        Vector<MediaEvent.OneVideoSei> SeiData = new Vector<MediaEvent.OneVideoSei>();

        if (allSeiData.length < 4) {
            YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
            return;
        }

        // Parsing starts past the 4-byte count; a count of 0 skips both loops, so only
        // onSeiDataAndType is called.
        int seiIndex = 4;
        int seiNum = new ByteArrayInputStream(Arrays.copyOfRange(allSeiData, 0, seiIndex)).read();
        while (seiNum > 0) {
            MediaEvent.OneVideoSei oneVideoSei = new MediaEvent.OneVideoSei();

            // Each entry needs its 4-byte type and 4-byte length present before its payload can be
            // checked.
            if (allSeiData.length < seiIndex + 8) {
                YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                return;
            }

            // Same rule as the count for the type: only its first byte is read, so it ranges
            // 0..255. The length is read from all four bytes, little-endian. The wire layout is
            // [count:4][type:4][len:4][payload:len] repeated; for example count 2 with lengths 3
            // and 5 needs at least 4+8+3+8+5 = 28 bytes.
            oneVideoSei.type = new ByteArrayInputStream(Arrays.copyOfRange(allSeiData, seiIndex, seiIndex + 4))
                    .read();
            seiIndex += 4;
            int oneSeiBufferSize = (allSeiData[seiIndex] & 0xff) | ((allSeiData[seiIndex + 1] & 0xff) << 8)
                    | ((allSeiData[seiIndex + 2] & 0xff) << 16) | ((allSeiData[seiIndex + 3] & 0xff) << 24);
            seiIndex += 4;

            if (allSeiData.length < seiIndex + oneSeiBufferSize) {
                YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                return;
            }
            oneVideoSei.sei = Arrays.copyOfRange(allSeiData, seiIndex, seiIndex + oneSeiBufferSize);
            seiIndex += oneSeiBufferSize;
            seiNum--;
            SeiData.add(oneVideoSei);
        }
        // Each pass takes the type of the first remaining entry, moves every entry of that type
        // into one buffer and removes them, so the loop ends once all entries are consumed. A
        // group is laid out as [count:4][len:4][payload:len]... with little-endian ints. It always
        // fits in allSeiData.length because the 4-byte type of every entry is dropped.
        while (SeiData.size() > 0) {

            int type = SeiData.get(0).type;
            byte[] finalSei = new byte[allSeiData.length];

            int finalTypeCount = 0;
            int finalSeiIndex = 4;

            for (int i = 0; i < SeiData.size(); i++) {
                if (SeiData.get(i).type == type) {
                    System.arraycopy(intToBytes(SeiData.get(i).sei.length), 0, finalSei, finalSeiIndex, 4);
                    finalSeiIndex += 4;
                    System.arraycopy(SeiData.get(i).sei, 0, finalSei, finalSeiIndex, SeiData.get(i).sei.length);
                    finalSeiIndex += SeiData.get(i).sei.length;
                    finalTypeCount++;
                    // Decrementing i after the removal keeps the entry that shifted into index i
                    // from being skipped.
                    SeiData.remove(i);
                    i--;
                }
            }
            System.arraycopy(intToBytes(finalTypeCount), 0, finalSei, 0, 4);

            // Trimmed copy. Example: two type-5 entries of lengths 3 and 5 give 4 + (4+3) + (4+5)
            // = 20 bytes, taken from a 28-byte source.
            byte[] eSeiData = new byte[finalSeiIndex];
            System.arraycopy(finalSei, 0, eSeiData, 0, finalSeiIndex);
            // Only groups of type 5 reach onSeiData; groups of every other type are built and then
            // discarded.
            if (5 == type) {
                mSeiDataListener.onSeiData(eSeiData, width, height,x ,y);
            }

        }

        YCLog.info(TAG, "hardVideoPlayer onRenderingInfo onSeiDataAndType : finalSei: " + Arrays.toString(allSeiData) +" seiIndex:"+allSeiData.length);
        // The raw buffer, with all types still in it, goes to onSeiDataAndType once per call,
        // after the per-type delivery.
        mSeiDataListener.onSeiDataAndType(allSeiData, width, height, x ,y);
    }

    /**
     * Per-frame decoder callbacks; input notifications are ignored.
     */
    public final HYCDefine.FrameInfoListener mFrameInfoListener = new HYCDefine.FrameInfoListener() {
        @Override
        public void onFrameInputted(int codecType, long pts) {

        }

        @Override
        public void onFrameOutputted(int codecType, long pts) {
            // Reads mDataSource, so setDataSource must have been called before the decoder
            // produces output.
            mRenderPts = pts;
            videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(), pts, HYMedia.getInstance().getSdkTickCount());
        }

        @Override
        public void onSeiDataReceived(int codecType, long pts, byte[] seiData) {
            // Queued by pts so processSeiData can match it at render time, and also forwarded raw
            // right away through onSeiDataEx.
            addSeiDataPool(pts, seiData);

            if(null != mSeiDataListener) {
                mSeiDataListener.onSeiDataEx(seiData);
            }
        }
    };

    /**
     * Decoder state callbacks: output format, size changes, errors and statistics.
     */
    public final HYCDefine.DecoderListener mDecoderListener = new HYCDefine.DecoderListener()
    {
        @Override
        public void onOutputFormatChanged(int decoderId, MediaFormat format)
        {
            YCLog.info(TAG, "onOutputFormatChanged codecType:" + decoderId + " format:" + format + mDescription);
            if (mFormatListener != null)
            {
                mFormatListener.onVideoFormatChanged(format);
            }

            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            int colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);

            // The decoder's output geometry and color format go to the native context first, then
            // to the frame buffer below.
            setDecoderBufferInfo(mContext, width, height, colorFormat);

            // Assumes a planar YUV 4:2:0 layout: Y occupies width*height bytes, and U and V are
            // each a quarter of that. For example, 1280x720 gives U at offset 921600 and V at
            // 1152000. It is skipped when there is no frame buffer, as in VR mode (where the
            // buffer is never created) or after onRenderDestroy.
            OBRenderFrameBuffer frameBuffer = mRenderFrameBuffer;
            if (frameBuffer != null)
            {
                frameBuffer.setYUVBufferInfo(-1,2,width, height, width / 2, height / 2,0,width * height,width * height * 5 / 4,null);
            }
        }

        @Override
        public void onConfigUpdated(int decoderId, int width, int height)
        {
            // Only the first size update is timed; later updates leave the timestamp alone for the
            // start-delay log.
            if (mSetHeaderTime == 0)
            {
                mSetHeaderTime = System.currentTimeMillis();
            }
            mVideoHeader.changeVideoSize(width, height);
            mWidth = width;
            mHeight = height;
            // The new size is pushed into the shared render config and re-applied. The same object
            // also carries enabled and vrStyle, so those settings are sent again with it.
            if (mVideoRender != null)
            {
                mHYRConfig.setSize(width, height);
                mVideoRender.setConfig(mHYRConfig, mInRenderListener);
            }
            if (mSizeListener != null)
            {
                mSizeListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onError(int codecType, int errorCode, String message)
        {
            // Code 1 maps to CODEC_EXCEPTION, and code 0 on codec type 201 (the HEVC value from
            // setMIME) maps to HARD_HEVC_DECODE_ERROR; all other cases stay HARD_DECODE_ERROR.
            // Example: code 0 on codec type 200 stays HARD_DECODE_ERROR.
            HYConstant.LivePlayerError error = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
            if (errorCode == 1)
            {
                error = HYConstant.LivePlayerError.CODEC_EXCEPTION;
            }
            else if (errorCode == 0 && codecType == 201)
            {
                error = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
            }

            if (mErrorListener != null)
            {
                mErrorListener.onError(error);
            }
        }

        @Override
        public void onStatisticResult(int decoderId, String result)
        {
            // The renderer is asked whether rendering has stopped, and a positive answer is
            // reported as onRenderStop(5000). The decoder's statistics and the renderer's are then
            // logged as one line; without a renderer, only the decoder's are logged.
            boolean stopRender = false;
            String renderStatistics = "";
            if (mVideoRender != null)
            {
                Integer checkRenderStop = (Integer) mVideoRender
                        .getAttribute("attr_uint32_checkRenderStop");
                if (checkRenderStop != null && checkRenderStop > 0)
                {
                    stopRender = true;
                }
                if (stopRender)
                {
                    YCLog.info(TAG, "onRenderStop:5000" + mDescription);
                    if (mRenderListener != null)
                    {
                        mRenderListener.onRenderStop(5000L);
                    }
                }
                renderStatistics = (String) mVideoRender
                        .getAttribute("attr_str_getStatistics");
            }
            YCLog.info(TAG, result + renderStatistics + mDescription);
        }
    };

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener monitorListener)
    {
        YCLog.info(TAG, "setMonitorListener:" + monitorListener + mDescription);
        mMonitorListener = monitorListener;
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener sizeListener)
    {
        YCLog.info(TAG, "setVideoSizeListener:" + sizeListener + mDescription);
        mSizeListener = sizeListener;
    }

    @Override
    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener formatListener)
    {
        YCLog.info(TAG, "setVideoFormatListener:" + formatListener + mDescription);
        mFormatListener = formatListener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener renderListener)
    {
        YCLog.info(TAG, "setRenderListener:" + renderListener + mDescription);
        mRenderListener = renderListener;
    }


    /**
     * Batches render notifications for HYMedia. The new entry is appended, then only the oldest
     * entry is examined: the batch is held while the new pts is less than 500 past it and fewer
     * than 15 entries are queued; otherwise the whole list is sent and cleared. Example: oldest
     * 1000 and new 1520 give a gap of 520, which flushes. Exceptions are logged and leave the list
     * as it is.
     */
    private void videoRenderNotify(long groupId, long streamId, long renderPts, long curMs)
    {
        if (null == mVideoRenderNotifies) {
            return;
        }
        try {
            mVideoRenderNotifies.add(
                    new MediaInvoke.VideoRenderNotify(groupId, streamId, renderPts, 0, curMs, curMs, curMs));

            for (Iterator<MediaInvoke.VideoRenderNotify> iter = mVideoRenderNotifies.iterator(); iter.hasNext(); )
            {
                MediaInvoke.VideoRenderNotify notify = iter.next();
                long timeGap = renderPts - notify.mPts;
                if (timeGap < kNotifyTimeGap && mVideoRenderNotifies.size() < kNotifySizeGap)
                {
                    break;
                }

                HYMedia.getInstance().onVideoRenderNotify(mVideoRenderNotifies);
                mVideoRenderNotifies.clear();
                break;
            }
        } catch (Exception e) {
            YCLog.info(TAG, "videoRenderNotify caught exception");
        }

    }

    @Override
    public int[] getVideoPosition() {
        // Returns the live array, not a copy, so callers see later updates; it is null after
        // release.
        return mRenderPosition;
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener errorListener)
    {
        YCLog.info(TAG, "setErrorListener:" + errorListener + mDescription);
        mErrorListener = errorListener;
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener l)
    {
        YCLog.info(TAG, "getScreenshot listener:" + l + " render:" + mVideoRender + mDescription);
        // mVideoLayout stays null until addVideoLayout runs, and is null again after release or
        // after removeVideoLayout of the current layout.
        mVideoLayout.getScreenShot(l);
    }

    @Override
    public void enableRender(boolean enable)
    {
        // Toggles rendering by flipping enabled in the shared config and re-applying it; skipped
        // when there is no renderer.
        if (mVideoRender != null)
        {
            mHYRConfig.enabled = enable;
            mVideoRender.setConfig(mHYRConfig, mInRenderListener);
        }
    }

    /**
     * 设置Data数据源
     *
     * @param dataSource
     */
    @Override
    public void setDataSource(HYMDataSource dataSource)
    {
        // Registers the offscreen frame buffer with HYMedia and links it to the stream, then tags
        // the decoder with the stream id; stopPlay undoes the link and the registration.
        mDataSource = dataSource;

        if (null != mRenderFrameBuffer) {
            HYMedia.getInstance().addOBRenderFrameBufferSync(mRenderFrameBuffer);
            mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }

        if( null != mHYCDecoder )
        {
            mHYCDecoder.setOpt(new HYCAttributes().setLong("attr_uint64_uniqueID",
                    dataSource.getStreamId()));
        }
    }

    @Override
    public void addOBDataSource(HYMDataSource dataSource) {
        // Adds another stream. If it differs from the main stream given to setDataSource, the
        // decoder's unique id is set to it. The frame buffer, when present, registers a decoder
        // for it. Requires setDataSource first, since mDataSource is read.
        long streamId = dataSource.getStreamId();
        YCLog.info(TAG, "addOBDataSource streamId:" + streamId);
        if (streamId != mDataSource.getStreamId()) {
            if( null != mHYCDecoder )
            {
                mHYCDecoder.setOpt(new HYCAttributes().setLong("attr_uint64_uniqueID",
                        streamId));
            }
        }

        if (mRenderFrameBuffer != null) {
            mRenderFrameBuffer.addVideoDecoder(streamId);
        }
    }

    @Override
    public void removeOBDataSource(long streamId) {
        // Frame-buffer counterpart of addOBDataSource; the decoder's unique id is not changed
        // back.
        YCLog.info(TAG, "removeOBDataSource streamId:" + streamId);
        if (mRenderFrameBuffer != null) {
            mRenderFrameBuffer.removeDecoder(streamId);
        }
    }

    @Override
    public void addOBDecoderBufferCtx(long mContext) {
        // The parameter shadows the field: mContext is the other decoder's context and
        // this.mContext is this player's own. Nothing is registered once this player's context has
        // been released to 0.
        if (0 != this.mContext) {
            HYMedia.getInstance().addOBDecoderContextSync(mDataSource.getStreamId(), mContext, this.mContext);
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void startPlay()
    {
        // Starts the renderer, sets the decoder's minimum render pts to 0 and records the start
        // time used by the delay log in onRenderStart.
        YCLog.info(TAG, "startPlay" + mDescription);
        if (mVideoRender != null)
        {
            mVideoRender.start();
        }
        mHYCDecoder.setOpt(new HYCAttributes().setLong("attr_uint64_renderMinPts",
                0L));
        mStartPlayTime = System.currentTimeMillis();
    }

    /**
     * 停止播放
     */
    @Override
    public void stopPlay()
    {
        // Resets the decoder rather than destroying it, which release does. The frame buffer is
        // unlinked and unregistered only when a data source was set, reversing setDataSource.
        YCLog.info(TAG, "stopPlay" + mDescription);
        if (mHYCDecoder != null)
        {
            mHYCDecoder.reset();
        }

        if (mRenderFrameBuffer != null) {
            if (mDataSource != null) {
                mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
                HYMedia.getInstance().removeOBRenderFrameBufferSync(mRenderFrameBuffer);
            }
        }
    }

    /**
     * 关闭播放和解码，并释放所有资源
     */
    @Override
    public void release()
    {
        // Destroys the decoder and releases the renderer under mVideoRenderLock, then drops the
        // listeners and the layout reference. The native context, SEI queue and frame buffer are
        // freed in onRenderDestroy.
        YCLog.info(TAG, "release" + mDescription);
        mHYCDecoder.destroy();
        mHYCConfig = null;
        synchronized (mVideoRenderLock) {
            if (mVideoRender != null) {
                mVideoRender.release();
                mVideoRender = null;
            }
        }
        // With this null, getVideoPosition returns null and onRenderingInfo stops recording
        // positions.
        mRenderPosition = null;
        mSeiDataListener = null;
        mErrorListener = null;
        mSizeListener = null;
        mFormatListener = null;
        mMonitorListener = null;
        mVideoLayout = null;
    }

    /**
     * 设置视频显示框架（NULL则不显示)，视图类型由mediaConfig决定
     *
     * @param layout 填写HYMVideoLayout，内包含显示区域
     */
    @Override
    public void addVideoLayout(Context ctx, HYMVideoLayout layout) {
        // A view is created only for a new layout, after the old layout's view is removed. The
        // config's textureView flag picks a TextureView, otherwise a SurfaceView, and the view's
        // surface events go to surfaceListener. Passing null or the current layout only logs.
        if (layout != null && !layout.equals(mVideoLayout)) {
            if (mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            HYMVideoView videoView = null;
            if(mMediaConfig.getBoolean("textureView"))
            {
                videoView = new HYMTextureView(mDescription, ctx);
            }
            else
            {
                videoView = new HYMSurfaceView(mDescription, ctx);
            }

            layout.addVideoView(videoView);
            mVideoLayout = layout;
            videoView.setSurfaceListener(surfaceListener);
            YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout + " VideoView:" + videoView + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout);
        }
    }

    /**
     * 设置视频显示框架（NULL则不显示)
     *
     * @param layout 填写HYMVideoLayout，内包含显示区域
     * @param videoViewType 1为TextureView，其他为SurfaceView
     */
    @Override
    public void addVideoLayout(Context ctx, HYMVideoLayout layout, int videoViewType) {
        // Like the two-argument form, but a new type on the same layout also rebuilds the view;
        // type 1 gives a TextureView and any other value a SurfaceView.
        if (layout != null && (!layout.equals(mVideoLayout) || videoViewType != mVideoViewType)) {
            if (mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            HYMVideoView videoView = null;
            if(videoViewType == 1)
            {
                videoView = new HYMTextureView(mDescription, ctx);
            }
            else
            {
                videoView = new HYMSurfaceView(mDescription, ctx);
            }

            layout.addVideoView(videoView);
            mVideoLayout = layout;
            mVideoViewType = videoViewType;
            videoView.setSurfaceListener(surfaceListener);
            YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout + " VideoView:" + videoView + " type:"+videoViewType + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout+ ", type:"+videoViewType);
        }
    }

    /**
     * 全景相关接口：设置手动旋转
     *
     * @param horizontalAngle 水平旋转角度
     * @param verticalAngle   垂直旋转角度
     * @param rotateAngle     旋转角度
     */
    @Override
    public void setRotate(float horizontalAngle, float verticalAngle, float rotateAngle)
    {
        YCLog.info(TAG, "setRotate horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle
                + " angle:" + rotateAngle + " vrMode:" + mEnableVRMode + " render:"
                + mVideoRender + mDescription);
        // Applies only in VR mode with a live renderer; a startRotate value of 1.0 is sent in the
        // same attribute set as the angles.
        if (mEnableVRMode)
        {
            if (mVideoRender != null)
            {
                RenderAttributes attributes = new RenderAttributes();
                attributes.putFloat("attr_float_horizontalAngle", horizontalAngle);
                attributes.putFloat("attr_float_verticalAngle", verticalAngle);
                attributes.putFloat("attr_float_rotateAngle", rotateAngle);
                attributes.putFloat("attr_float_startRotate", 1.0f);
                mVideoRender.setAttributes(attributes);
            }
        }
    }

    /**
     * 全景相关接口：设置缩放参数
     *
     * @param scaleRatio
     */
    @Override
    public void setScale(float scaleRatio)
    {
        YCLog.info(TAG, "setScale:" + scaleRatio + " vrMode:" + mEnableVRMode + " render:" + mVideoRender
                + mDescription);
        // Like the other VR setters, ignored outside VR mode and once the renderer has been
        // released or replaced by an external surface.
        if (mEnableVRMode && mVideoRender != null)
        {
            RenderAttributes attributes = new RenderAttributes();
            attributes.putFloat("attr_float_scaleRatio", scaleRatio);
            mVideoRender.setAttributes(attributes);
        }
    }

    /**
     * 全景相关接口：设置双屏开关
     *
     * @param useDoubleScreen
     */
    @Override
    public void setUseDoubleScreen(boolean useDoubleScreen)
    {
        YCLog.info(TAG, "setUseDoubleScreen:" + useDoubleScreen + " vrMode:" + mEnableVRMode + " render:"
                + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null)
        {
            RenderAttributes attributes = new RenderAttributes();
            // Booleans reach the renderer as 1 or 0.
            attributes.putInt("attr_uint32_enableDoubleScreen", useDoubleScreen ? 1 : 0);
            mVideoRender.setAttributes(attributes);
        }
    }

    /**
     * 全景相关接口：设置VR风格
     *
     * @param vrStyle
     */
    @Override
    public void setVRStyle(HYConstant.VRStyle vrStyle)
    {
        YCLog.info(TAG, "setVRStyle:" + vrStyle + " vrMode:" + mEnableVRMode + " render:" + mVideoRender
                + mDescription);
        if (mEnableVRMode && mVideoRender != null)
        {
            // Changes the style through the render config rather than through attributes; a style
            // not listed in getInVRStyle becomes -1.
            mHYRConfig.vrStyle = getInVRStyle(vrStyle);
            mVideoRender.setConfig(mHYRConfig, mInRenderListener);
        }
    }

    /**
     * 全景相关接口：设置小行星开关
     *
     * @param useAsteroid
     */
    @Override
    public void setUseAsteroid(boolean useAsteroid)
    {
        YCLog.info(TAG, "setUseAsteroid:" + useAsteroid + " vrMode:" + mEnableVRMode + " render:" + mVideoRender
                + mDescription);
        if (mEnableVRMode && mVideoRender != null)
        {
            RenderAttributes attributes = new RenderAttributes();
            attributes.putInt("attr_uint32_enableAsteroid", useAsteroid ? 1 : 0);
            mVideoRender.setAttributes(attributes);
        }
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout layout) {
        // The view is removed from whichever layout is passed, but mVideoLayout is cleared only
        // when it is that layout, so removing another layout leaves the current one in place.
        if (layout != null) {
            YCLog.info(TAG,
                    "removeVideoView layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            if (layout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
        }
    }

    @Override
    public long getRenderPTS() {
        return mRenderPts;
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener seiDataListener) {
        YCLog.info(TAG, "setSeiDataListener:" + seiDataListener + mDescription);
        mSeiDataListener = seiDataListener;
    }

    /**
     * Private: 设置MIME类型
     *
     * @param mime
     */
    public void setMIME(String mime)
    {
        // AVC sets codec type 200 and HEVC sets 201; any other mime updates only the header and
        // leaves mCodecType unchanged. The value is stored in mHYCConfig, the object handed to
        // configure in onOffscreenSurfaceCreated and setExternalSurface.
        YCLog.info(TAG, "setMIME:" + mime);
        mVideoHeader.changeMime(mime);
        if (mime.equals(MediaFormat.MIMETYPE_VIDEO_AVC))
        {
            mHYCConfig.mCodecType = 200;
        }
        else if (mime.equals(MediaFormat.MIMETYPE_VIDEO_HEVC))
        {
            mHYCConfig.mCodecType = 201;
        }
    }

    /**
     * Private: 设置Surface传递给硬解
     *
     * @param surface
     */
    public void setExternalSurface(Surface surface)
    {
        // Acts only when the config's externalSurface flag is set and the surface is non-null. The
        // decoder is configured directly on this surface. The renderer is then released and set to
        // null under mVideoRenderLock, so later render-related calls skip it. In this mode,
        // onOffscreenSurfaceCreated does not configure the decoder.
        YCLog.info(TAG, "setExternalSurface:" + surface);
        if (mMediaConfig.getBoolean("externalSurface") && surface != null)
        {
            if (mHYCDecoder != null)
            {
                mHYCConfig.mSurface = surface;
                mHYCDecoder.configure(mHYCConfig, mDecoderListener);
            }
            synchronized (mVideoRenderLock) {
                if (mVideoRender != null) {
                    mVideoRender.release();
                    mVideoRender = null;
                }
            }
        }
    }

    /**
     * Private: 视频尺寸变化时重置硬解
     */
    public void enableResetDecoderIfSizeChanged(boolean enable) {
        // Only enabling is handled: false leaves the attribute as it was. The attribute is stored
        // in mHYCConfig.mAttrs, which goes to configure along with the rest of the config.
        if( enable ) {
            mHYCConfig.mAttrs.setInt("attr_uint32_resetIfSizeChanged",
                    1);
        }
    }

    /**
     * setDecoderBufferInfo passes the decoder's output geometry to the native context from
     * createDecoderContext, and releaseContext frees it; both take the handle held in mContext.
     */
    private native void setDecoderBufferInfo(long ctx, int width, int height, int colorFormat);
    private native void releaseContext(long ctx);
}
