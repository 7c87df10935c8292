/*
 * Plays one or more hard-decoded video streams. Each stream added through addOBDataSource gets its
 * own HandlerThread, data pool and HYMOBHardVideoDecoder, bundled in an HYOBDecoderHandle and kept
 * in a concurrent map keyed by stream id. Data source callbacks (config, frame, flush, end, min
 * pts) post messages to that stream's handler, whose self-reposting decode loop feeds pooled
 * frames to the decoder; decoders are connected to a shared OBRenderFrameBuffer or an offscreen
 * surface. A separate player work thread handles start, stop, surface changes, MIME changes and
 * the final release. Release runs in two stages: each decoder thread releases itself, and the last
 * one to leave the map triggers the player-level release.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaInvoke;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.OBRenderFrameBuffer;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderData;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderDataPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HYMOBHardVideoPlayer extends HYMVideoPlayer implements HYMDataSource.DataSourceListener
{
    public static final String                      TAG                               = "HYMediaPlayer/OBHardVideoPlayer";
    /**
     * Message codes are shared by two kinds of handler: the player work handler and each
     * per-stream decoder handler. kMsgStopPlay, kMsgRelease, kMsgPrintLog and kMsgVideoMIME are
     * handled by both, with a different handler method on each side, so the target handler decides
     * what a code does.
     */
    public static final int                         kMsgStartPlay                     = 1;
    public static final int                         kMsgStopPlay                      = 2;
    public static final int                         kMsgDecodeVideo                   = 3;
    public static final int                         kMsgVideoConfig                   = 4;
    public static final int                         kMsgVideoClose                    = 5;
    public static final int                         kMsgDecoderTryAgainTooMuch        = 6;
    public static final int                         kMsgOffscreenSurfaceCreated       = 7;
    public static final int                         kMsgRelease                       = 8;
    public static final int                         kMsgPrintLog                      = 9;
    public static final int                         kMsgVideoMIME                     = 10;
    public static final int                         kMsgExternalSurface               = 11;
    public static final int                         kMsgSetRenderMinPts               = 12;
    public static final int                         kMsgVideoDecoderFlush             = 13;
    public static final int                         kMsgSetSurface                    = 14;

    /**
     * Player-level thread; all per-stream decoding runs on the HandlerThreads held in each
     * HYOBDecoderHandle, not here.
     */
    public HandlerThread                            mWorkThread;
    public Handler                                  mWorkHandler;
    public String                                   mDescription;
    /**
     * Set by startPlay and onVideoConfig; both times are used only to log how long the first
     * decoded frame and the first render took.
     */
    public long                                     mStartPlayTime;
    public long                                     mSetHeaderTime;
    public HYMediaConfig                            mMediaConfig;
    /**
     * Created only outside VR mode in setupVideoRender and shared by every decoder; it stays null
     * in VR mode, so every step guarded by a null check on it is skipped there.
     */
    public OBRenderFrameBuffer                      mRenderFrameBuffer;
    public HYMDataSource                            mDataSource;
    public HYMVideoLayout                           mVideoLayout;
    public HYMVideoRender                           mVideoRender;
    public HYMVideoHeader                           mVideoHeader;
    /**
     * Last rendered pts reported by any decoder; getRenderPTS returns it and
     * handleDecodeVideoClose resets it to 0.
     */
    public long mRenderPts;
    /**
     * One value for the whole player; onSetRenderMinPts stores it here and handleSetRenderMinPts
     * later reads it on the stream's thread, so the latest call wins across streams.
     */
    public long mMinRenderPts;
    /**
     * Size from the most recent onVideoConfig of any stream; onRenderStart reports it only when
     * both values are non-zero.
     */
    public int                                      mWidth               = 0;
    public int                                      mHeight              = 0;

    /**
     * Batch limits for videoRenderNotify: a batch is sent once its newest pts is at least 500 past
     * its oldest, or once it holds 15 entries.
     */
    public final long kNotifyTimeGap           = 500;
    public final long kNotifySizeGap           = 15;
    /**
     * Pending render notifications; filled and flushed only by videoRenderNotify.
     */
    public ArrayList<MediaInvoke.VideoRenderNotify> mVideoRenderNotifies  = new ArrayList<>();

    public HYMediaPlayer.OnErrorListener            mErrorListener;
    /**
     * Holds left, top, right, bottom of the rendered area; set to null by handleRelease, after
     * which getVideoPosition returns null.
     */
    public int[]                                    mRenderPosition      = null;
    public boolean                                  mEnableVRMode        = false;
    /**
     * Guards mVideoRender between the view surface callbacks and the work-thread methods that
     * release and null the render.
     */
    public final Object                             mVideoRenderLock     = new Object();
    public HYMediaPlayer.OnSeiDataListener          mSeiDataListener;
    public HYMediaPlayer.OnRenderListener           mRenderListener;
    public HYMediaPlayer.OnVideoFormatListener      mFormatListener;
    public HYMediaPlayer.OnVideoSizeListener        mSizeListener;
    public HYMediaPlayer.OnMonitorListener          mMonitorListener;
    /**
     * Last view type passed to the three-argument addVideoLayout; a change of type alone forces a
     * new view.
     */
    public int                                      mVideoViewType       = 0;

    /**
     * Set by release; handleDecoderRelease checks it to decide whether removing the last decoder
     * should also release the player.
     */
    public boolean                                  mReleaseFlag         = false;
    /**
     * Surface handed to every decoder through kMsgSetSurface; it comes either from the render's
     * offscreen surface or from setExternalSurface, depending on the externalSurface config key.
     */
    public Surface                                  mObSurface           = null;
    /**
     * Concurrent map because it is read and changed from the caller's thread, the player work
     * thread and every decoder thread.
     */
    public Map<Long, HYOBDecoderHandle>             mMapOBDecoderHandle  = new ConcurrentHashMap<>();

    /**
     * Decoder callbacks look up the stream's handle by id; a missing handle (stream already
     * removed or player released) makes them skip the per-stream work.
     */
    public HYMOBHardVideoDecoder.VideoDecoderListener mDecoderListener = new HYMOBHardVideoDecoder.VideoDecoderListener()
        {
            @Override
            public void onDecodeError(long id, HYConstant.LivePlayerError error)
            {
                YCLog.info(TAG, "onDecodeError:" + id + ", error:" + error + " listener:" + mErrorListener + mDescription);
                // A decode error empties the stream's pool and clears the continue flag, so the
                // decode loop stops after its current pass and onVideoFrame no longer restarts it.
                HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(id);
                if (decoderHandle != null)
                {
                    decoderHandle.mDataPool.clear();
                    decoderHandle.mIsContinueDecode = false;
                }

                if (mErrorListener != null)
                    mErrorListener.onError(error);
            }

            @Override
            public void onCodecException(long id, Exception error)
            {
                YCLog.info(TAG, "onCodecException:" + id + ", error: " + error + " listener:" + mErrorListener + mDescription);
                HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(id);
                if (decoderHandle != null)
                {
                    decoderHandle.mDataPool.clear();
                    decoderHandle.mIsContinueDecode = false;
                }

                if (mErrorListener != null)
                    mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
            }

            @Override
            public void onDecodeTryAgainTooMuch(long id)
            {
                YCLog.info(TAG, "onDecodeTryAgainTooMuch :" + id + mDescription);
                HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(id);
                if (decoderHandle != null)
                {
                    decoderHandle.mIsContinueDecode = false;
                    // Recovery is posted to the stream's own thread, where handleTryAgainTooMuch
                    // recreates the codec and turns the flag back on.
                    decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgDecoderTryAgainTooMuch, id));
                }
            }

            @Override
            public void onFirstFrameDecoded(long id)
            {
                HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(id);
                if (decoderHandle != null)
                {
                    HYMOBHardVideoDecoder decoder = decoderHandle.mDecoder;
                    // Both delays are measured against System.currentTimeMillis, so each is 0 or
                    // more only if startPlay and onVideoConfig ran earlier.
                    long startplaytime = System.currentTimeMillis() - mStartPlayTime;
                    long headertime = System.currentTimeMillis() - mSetHeaderTime;
                    YCLog.info(TAG, "decode delay:" + startplaytime + ":" + headertime
                            + decoder.printLog() + mDescription);
                }

            }

            @Override
            public void onOutputFormatChanged(long id, MediaFormat newFormat)
            {
                YCLog.info(TAG, "onOutputFormatChanged" + newFormat + mDescription);

                if (mFormatListener != null)
                    mFormatListener.onVideoFormatChanged(newFormat);
            }

            @Override
            public void onRenderedPtsChanged(long id, long pts)
            {
                // mRenderPts is written for any stream, but the notification is batched only while
                // the stream still has a handle.
                mRenderPts = pts;
                HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(id);
                if (decoderHandle != null)
                {
                    videoRenderNotify(decoderHandle.mDataSource.getGroupId(), decoderHandle.mDataSource.getStreamId(), pts, HYMedia.getInstance().getSdkTickCount());
                }


            }
        };

    public OnOffscreenSurfaceListener mOffscreenSurfaceListener = new OnOffscreenSurfaceListener()
    {
        @Override
        public void onOffscreenSurfaceCreated(Surface surface)
        {
            YCLog.info(TAG, "onOffscreenSurfaceCreated" + mDescription);
            // Only posts the surface to the player work thread; handleOffscreenSurfaceCreated does
            // the work there.
            mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgOffscreenSurfaceCreated, surface));
        }

        @Override
        public void onSetColorFormat(int colorFormat)
        {

        }

        @Override
        public void onBackOffSurfaceCreated(Surface surface)
        {

        }
    };

    /**
     * Forwards view surface changes to the current render; the view's size goes into width/height
     * and the video size into parentWidth/parentHeight.
     */
    public HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener()
    {
        @Override
        public void onSurfaceChanged(Object surface, int viewWidth, int viewHeight, int videoWidth, int videoHeight, HYConstant.ScaleMode mode)
        {
            HYOutputSurface outputSurface = new HYOutputSurface();
            outputSurface.surface = surface;
            outputSurface.width = viewWidth;
            outputSurface.height = viewHeight;
            outputSurface.parentWidth = videoWidth;
            outputSurface.parentHeight = videoHeight;
            outputSurface.scaleMode = mode;
            // Taken before checking mVideoRender so the render cannot be released and nulled
            // between the check and the call.
            synchronized (mVideoRenderLock)
            {
                YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null)
                    mVideoRender.addOutputSurface(outputSurface);
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface)
        {
            HYOutputSurface outputSurface = new HYOutputSurface();
            outputSurface.surface = surface;
            synchronized (mVideoRenderLock)
            {
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null)
                    mVideoRender.removeOutputSurface(outputSurface);
            }
        }
    };

    /**
     * After the defaults are set, the passed error listener replaces the default one, so a null
     * listener leaves errors unreported; every error path checks for null.
     */
    public HYMOBHardVideoPlayer(HYMediaConfig mediaConfig, HYMediaPlayer.OnErrorListener listener)
    {
        // no-op defaults until real listeners are set
        mRenderListener = new HYMediaPlayer.OnRenderListener()
        {
            @Override
            public void onRenderStart()
            {
            }

            @Override
            public void onRenderStop(long duration)
            {
            }
        };
        mSeiDataListener = new HYMediaPlayer.OnSeiDataListener()
        {
            @Override
            public void onSeiData(byte[] data, int arg1, int arg2, int arg3, int arg4)
            {
            }

            @Override
            public void onSeiDataAndType(byte[] data, int arg1, int arg2, int arg3, int arg4)
            {
            }

            @Override
            public void onSeiDataEx(byte[] data)
            {
            }
        };
        mErrorListener = new HYMediaPlayer.OnErrorListener()
        {
            @Override
            public void onError(HYConstant.LivePlayerError error)
            {
            }
        };
        mSizeListener = new HYMediaPlayer.OnVideoSizeListener()
        {
            @Override
            public void onVideoSizeChanged(int width, int height)
            {
            }
        };
        mFormatListener = new HYMediaPlayer.OnVideoFormatListener()
        {
            @Override
            public void onVideoFormatChanged(MediaFormat format)
            {
            }
        };
        mMonitorListener = new HYMediaPlayer.OnMonitorListener()
        {
            @Override
            public void onFirstFrameRendering(int type, long time)
            {
            }
        };

        YCLog.info(TAG, "constructor config:" + mediaConfig + " listener:" + listener);
        mDescription = " " + mediaConfig.getString("description");
        mErrorListener = listener;
        mMediaConfig = mediaConfig;
        mReleaseFlag = false;
        // Read once here; the VR setters check this field, while setupVideoRender reads the same
        // config key again.
        mEnableVRMode = mediaConfig.getBoolean("VRMode");
        // Shared header whose MIME is later changed by handleVideoMIME; every decoder created in
        // addOBDataSource starts from it.
        mVideoHeader = HYMVideoHeader.create(null, mediaConfig.getString("mime"));
        // The worker comes first so mWorkHandler exists before the render gets
        // mOffscreenSurfaceListener, whose callback posts to that handler.
        setupWorker();

        // Allocated before the render is set up because onRenderingInfo writes into this array.
        mRenderPosition = new int[4];

        setupVideoRender(mVideoHeader);
    }

    /**
     * Chooses the render by the VRMode config key: VR mode uses HYVRHardVideoRender without a
     * frame buffer; otherwise one OBRenderFrameBuffer is created (only if none exists) and passed
     * to HYMOBHardVideoRender.
     */
    private void setupVideoRender(HYMVideoHeader header)
    {
        if (mMediaConfig.getBoolean("VRMode"))
            mVideoRender = new HYVRHardVideoRender(mMediaConfig, mDescription, mOffscreenSurfaceListener);
        else
        {
            if (mRenderFrameBuffer == null)
                mRenderFrameBuffer = new OBRenderFrameBuffer(true);

            mVideoRender = new HYMOBHardVideoRender(mDescription, header, mOffscreenSurfaceListener, mRenderFrameBuffer);
        }
        // Render events are relayed to the player's listeners; each listener is checked for null
        // because the setters accept any value.
        mVideoRender.setRenderListener(new HYMediaPlayer.OnRenderListener()
        {
            @Override
            public void onRenderStart()
            {
                YCLog.info(TAG, "onRenderStart delay:" + (System.currentTimeMillis() - mStartPlayTime) + ":" + (System.currentTimeMillis() - mSetHeaderTime) + mDescription);
                // The size is reported again at the first render, since onVideoConfig may have
                // reported it before a view was ready.
                if (mSizeListener != null && mWidth != 0 && mHeight != 0)
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);

                if (mRenderListener != null)
                    mRenderListener.onRenderStart();

                if (mMonitorListener != null)
                    mMonitorListener.onFirstFrameRendering(0, System.currentTimeMillis());
            }

            @Override
            public void onRenderDestroy()
            {
                YCLog.info(TAG, "onRenderDestroy" + mDescription);
                // The frame buffer goes away with the render, so later steps that check
                // mRenderFrameBuffer for null skip it.
                if (mRenderFrameBuffer != null)
                {
                    mRenderFrameBuffer.release();
                    mRenderFrameBuffer = null;
                }

                if (mRenderListener != null)
                    mRenderListener.onRenderDestroy();
            }

            @Override
            public void onRenderingInfo(int x, int y, int width, int height)
            {
                // Converts width and height into right and bottom: x=10, y=20, width=100,
                // height=50 gives {10, 20, 110, 70}.
                if (mRenderPosition != null)
                {
                    mRenderPosition[0] = x;
                    mRenderPosition[1] = y;
                    mRenderPosition[2] = mRenderPosition[0] + width;
                    mRenderPosition[3] = mRenderPosition[1] + height;
                }
            }

            // Big-endian split of an int: 0x01020304 gives {1, 2, 3, 4}; the mask on each lower
            // byte drops the sign extension of the shift.
            public byte[] intToBytes(int n) {
                byte[] b = new byte[4];
                b[0] = (byte) (n >> 24);
                b[1] = (byte) ((n & 0xff0000) >> 16);
                b[2] = (byte) ((n & 0xff00) >> 8);
                b[3] = (byte) (n & 0xff);
                return b;
            }

        });
    }

    /**
     * Starts the player HandlerThread at urgent-audio priority and binds mWorkHandler to its
     * looper; messages posted before this runs would have no handler.
     */
    private void setupWorker()
    {
        YCLog.info(TAG, "setupWorker" + mDescription);
        mWorkThread = new HandlerThread("HYMediaPlayer", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mWorkThread.start();
        // An exception that escapes a handler on this thread is logged and reported as
        // CODEC_EXCEPTION to the error listener.
        mWorkThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread thread, Throwable ex)
            {
                YCLog.info(TAG, "player thread uncaughtException :: " + ex.getMessage() + mDescription);
                YCLog.error(TAG, YCLog.getExceptionString(ex) + mDescription);
                if (mErrorListener != null)
                    mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
            }
        });
        // Handles player-level codes only; a code not listed here is ignored on this handler.
        mWorkHandler = new Handler(mWorkThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case kMsgStartPlay:
                        handleStartPlay();
                        break;
                    case kMsgStopPlay:
                        handleStopPlay();
                        break;
                    case kMsgOffscreenSurfaceCreated:
                        handleOffscreenSurfaceCreated((Surface) msg.obj);
                        break;
                    case kMsgRelease:
                        handleRelease();
                        break;
                    case kMsgPrintLog:
                        handlePrintLog();
                        break;
                    case kMsgVideoMIME:
                        handleVideoMIME((String) msg.obj);
                        break;
                    case kMsgExternalSurface:
                        handleExternalSurface((Surface)msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * Starts the render and schedules one kMsgPrintLog check five seconds later; handlePrintLog
     * does not repost it, so the check runs once per start.
     */
    private void handleStartPlay()
    {
        YCLog.info(TAG, "handleStartPlay" + mDescription);
        if (mVideoRender != null)
            mVideoRender.start();

        mWorkHandler.sendEmptyMessageDelayed(kMsgPrintLog, 5000);
    }

    /**
     * Asks each decoder thread to stop through kMsgStopPlay, then undoes what setDataSource set up
     * for the frame buffer and cancels the pending print check.
     */
    private void handleStopPlay()
    {
        YCLog.info(TAG, "handleStopPlay" + mDescription);

        for(long streamId : mMapOBDecoderHandle.keySet())
        {
            HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgStopPlay, streamId));
        }
        // Needs both setDataSource and a frame buffer; in VR mode or without a data source the
        // unlink and removal are skipped.
        if (mRenderFrameBuffer != null && mDataSource != null)
        {
            mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            HYMedia.getInstance().removeOBRenderFrameBufferSync(mRenderFrameBuffer);
        }

        mWorkHandler.removeMessages(kMsgPrintLog);
    }

    /**
     * Last step of release: runs on the player work thread after every decoder handle is gone (or
     * right away if there were none).
     */
    public void handleRelease()
    {
        YCLog.info(TAG, "handleRelease" + mDescription);

        // The map is emptied here, so any decoder message still queued or arriving later, and
        // any later call that reads the map, finds no handle.
        mMapOBDecoderHandle.clear();
        synchronized (mVideoRenderLock)
        {
            if (mVideoRender != null)
            {
                mVideoRender.release();
                mVideoRender = null;
            }
        }
        mRenderPosition = null;
        // Quitting the looper drops any player messages still queued, so calls that post to
        // mWorkHandler afterwards do nothing.
        mWorkThread.quit();
    }

    /**
     * Batches render notifications before sending them to HYMedia; the new entry is added first so
     * it is part of any batch sent now.
     */
    private void videoRenderNotify(long groupId, long streamId, long pts, long t) {
        if (mVideoRenderNotifies == null)
            return;
        try {
            mVideoRenderNotifies.add(new MediaInvoke.VideoRenderNotify(groupId, streamId, pts, 0,t, t, t));

            // The first entry in the list is the oldest in the current batch, so the gap is
            // measured from the batch's start.
            Iterator<MediaInvoke.VideoRenderNotify> it = mVideoRenderNotifies.iterator();
            if (it.hasNext()) {
                long lastPts = it.next().mPts;

                // Example: oldest pts 1000, new pts 1400 gives a gap of 400, kept while fewer than
                // 15 entries; a new pts of 1500 gives 500, so the batch is sent and the list
                // cleared.
                if (pts - lastPts >= kNotifyTimeGap || mVideoRenderNotifies.size() >= kNotifySizeGap) {
                    HYMedia.getInstance().onVideoRenderNotify(mVideoRenderNotifies);
                    mVideoRenderNotifies.clear();
                }
            }
        } catch (Exception e) {
            YCLog.info(TAG, "videoRenderNotify caught exception");
        }
    }

    /**
     * Works only when the externalSurface config key is set and the surface is non-null; it stores
     * the surface, tells each decoder to use it, then releases the player's own render.
     */
    private void handleExternalSurface(Surface surface)
    {
        YCLog.info(TAG, "handleExternalSurface:" + surface + ", render:" + mVideoRender + mDescription);
        if (!mMediaConfig.getBoolean("externalSurface") || surface == null)
            return;

        mObSurface = surface;
        // Each decoder picks up mObSurface on its own thread through kMsgSetSurface.
        for(long streamId : mMapOBDecoderHandle.keySet())
        {
            HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
            if (decoderHandle != null)
            {
                decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgSetSurface, streamId));
            }
        }

        // Once decoders write to the external surface the player's render has no role, so it is
        // released and nulled under the same lock the surface callbacks use.
        synchronized (mVideoRenderLock)
        {
            if (mVideoRender != null)
            {
                mVideoRender.release();
                mVideoRender = null;
            }
        }
    }

    /**
     * Registers the given stream's decoder context with HYMedia under the main data source's
     * stream id; needs setDataSource first, and does nothing for an unknown stream id.
     */
    @Override
    public void addOBDecoderBufferCtx(long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
            HYMedia.getInstance().addOBDecoderContextSync(mDataSource.getStreamId(), streamId, decoderHandle.mDecoder.getDecoderContext());
    }

    /**
     * Builds the full decode pipeline for one stream: its data source is started and this player
     * becomes its listener, then a pool, a dedicated HandlerThread with its handler, and a started
     * decoder are bundled into one handle.
     */
    @Override
    public void addOBDataSource(HYMDataSource dataSource)
    {
        long streamId = dataSource.getStreamId();
        YCLog.info(TAG, "addOBDataSource streamId:" + streamId);

        // Adding a stream id that already exists first stops and releases the old decoder. Its
        // HandlerThread is quit here.
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDataSource.stop();
            decoderHandle.mDataPool.clear();
            decoderHandle.mDecoder.release();
            decoderHandle.mThread.quit();
            mMapOBDecoderHandle.remove(streamId);
        }

        // The data source is started before the handle is in the map; callbacks for this stream id
        // that arrive before the put find no handle and are skipped.
        dataSource.start();
        dataSource.setListener(this);
        OMXDecoderDataPool dataPool = new OMXDecoderDataPool();
        HandlerThread workThread = new HandlerThread("OBHardVideoDecoder", Process.THREAD_PRIORITY_URGENT_AUDIO);
        workThread.start();
        // An exception escaping a handler on this decoder thread is logged and reported as
        // CODEC_EXCEPTION.
        workThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread thread, Throwable ex)
            {
                YCLog.info(TAG, "player thread uncaughtException :: " + ex.getMessage() + mDescription);
                YCLog.error(TAG, YCLog.getExceptionString(ex) + mDescription);
                if (mErrorListener != null)
                    mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
            }
        });
        // Every per-stream message carries the stream id (or, for kMsgVideoConfig, a header
        // holding it), so the handler looks the handle up again instead of holding it.
        Handler workHandler = new Handler(workThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case kMsgStopPlay:
                        handleStopDecoder((long)msg.obj);
                        break;

                    case kMsgDecodeVideo:
                        handleDecodeVideo((long)msg.obj);
                        break;
                    case kMsgVideoConfig:
                        handleVideoConfig((HYMVideoHeader) msg.obj);
                        break;
                    case kMsgVideoClose:
                        handleDecodeVideoClose((long)msg.obj);
                        break;
                    case kMsgDecoderTryAgainTooMuch:
                        handleTryAgainTooMuch((long)msg.obj);
                        break;
                    case kMsgRelease:
                        handleDecoderRelease((long)msg.obj);
                        break;
                    case kMsgPrintLog:
                        handleDecoderPrint((long)msg.obj);
                        break;
                    case kMsgVideoMIME:
                        handleDecoderMIME((long)msg.obj);
                        break;
                    case kMsgVideoDecoderFlush:
                        handleVideoDecoderFlush((long)msg.obj);
                        break;
                    case kMsgSetRenderMinPts:
                        handleSetRenderMinPts((long)msg.obj);
                        break;
                    case kMsgSetSurface:
                        handleSetSurface((long)msg.obj);
                        break;
                }
            }
        };

        // Each decoder starts from the shared header; the stream-specific header arrives later
        // through kMsgVideoConfig.
        HYMOBHardVideoDecoder decoder = new HYMOBHardVideoDecoder(mMediaConfig, mVideoHeader);
        decoder.setVideoDecoderListener(mDecoderListener);
        decoder.addRenderFrameBuffer(mRenderFrameBuffer);      // 连接OBRenderFrameBuffer
        // If an offscreen or external surface already exists the decoder gets it now; otherwise it
        // gets it later through kMsgSetSurface.
        if (mObSurface != null)
            decoder.setOffscreenSurface(mObSurface);
        decoder.start();

        // The frame buffer learns the stream id so it can take this decoder's frames;
        // removeOBDataSource reverses this.
        if (mRenderFrameBuffer != null)
            mRenderFrameBuffer.addVideoDecoder(streamId);

        decoderHandle = new HYOBDecoderHandle(streamId, decoder, dataSource, dataPool, mVideoHeader, workHandler, workThread);

        // The handle is put into the map last; until then lookups by this stream id find nothing.
        mMapOBDecoderHandle.put(streamId, decoderHandle);

        // Starts the per-stream five-second health check, which handleDecoderPrint keeps
        // reposting.
        decoderHandle.mHandler.sendMessageDelayed(decoderHandle.mHandler.obtainMessage(kMsgPrintLog, streamId), 5000);
    }

    /**
     * Removal is asynchronous: the decoder is released on its own thread by handleDecoderRelease,
     * while the frame buffer drops the stream right away.
     */
    @Override
    public void removeOBDataSource(long streamId)
    {
        YCLog.info(TAG, "removeOBDataSource streamId:" + streamId);

        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgRelease, streamId));
        }
        if(mRenderFrameBuffer != null)
        {
            mRenderFrameBuffer.removeDecoder(streamId);
        }
    }


    /**
     * Puts a new view into the layout only when the layout differs from the current one; the old
     * layout's view is removed first, and the textureView config key picks a texture view over a
     * surface view.
     */
    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout)
    {
        if (layout != null && !layout.equals(mVideoLayout))
        {
            HYMVideoView videoView;
            if (mVideoLayout != null)
            {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            if (mMediaConfig.getBoolean("textureView"))
                videoView = new HYMTextureView(mDescription, context);
            else
                videoView = new HYMSurfaceView(mDescription, context);

            layout.addVideoView(videoView);
            mVideoLayout = layout;
            // The surface listener links the new view's surfaces to the render, so the render gets
            // output surfaces only once the view reports one.
            videoView.setSurfaceListener(surfaceListener);
            YCLog.info(TAG, "addVideoView ctx:" + context
                    + " layout:" + layout + " VideoView:" + videoView + mDescription);

        }
        else
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout);
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout, int videoViewType)
    {
        // Unlike the two-argument form, the same layout is rebuilt when only the view type
        // changes; type 1 picks a texture view, any other value a surface view.
        if (layout != null && (!layout.equals(mVideoLayout) || videoViewType != mVideoViewType))
        {
            HYMVideoView videoView;
            if (mVideoLayout != null)
            {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            // 1: texture view, otherwise surface view
            if (videoViewType == 1)
                videoView = new HYMTextureView(mDescription, context);
            else
                videoView = new HYMSurfaceView(mDescription, context);

            layout.addVideoView(videoView);
            mVideoLayout = layout;
            mVideoViewType = videoViewType;
            videoView.setSurfaceListener(surfaceListener);
            YCLog.info(TAG, "addVideoView ctx:" + context
                    + " layout:" + layout + " VideoView:" + videoView + " type:" + videoViewType + mDescription);

        }
        else
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout + ", type:" + videoViewType);
    }

    /**
     * Removes the view from any given layout, but forgets mVideoLayout only when the given layout
     * is the current one.
     */
    @Override
    public void removeVideoLayout(HYMVideoLayout layout)
    {
        if (layout != null)
        {
            YCLog.info(TAG, "removeVideoView layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            if (layout.equals(mVideoLayout))
                mVideoLayout = null;
        }
        else
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
    }

    /**
     * Replaces the current error listener; a null value silences errors, since every caller checks
     * for null.
     */
    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener)
    {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setSeiDataListener(final HYMediaPlayer.OnSeiDataListener listener)
    {
        YCLog.info(TAG, "setSeiDataListener:" + listener + mDescription);
        mSeiDataListener = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener)
    {
        YCLog.info(TAG, "setRenderListener:" + listener + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener)
    {
        YCLog.info(TAG, "setVideoFormatListener:" + listener + mDescription);
        mFormatListener = listener;
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener)
    {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + mDescription);
        mSizeListener = listener;
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener)
    {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorListener = listener;
    }

    /**
     * The VR setters act only in VR mode with a live render; otherwise the call is only logged
     * (setRotate not even that).
     */
    @Override
    public void setScale(float scale)
    {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null)
            mVideoRender.setScale(scale);
    }

    @Override
    public void setRotate(float roll, float pitch, float yaw)
    {
        if (mEnableVRMode && mVideoRender != null)
            mVideoRender.setRotate(roll, pitch, yaw);
    }

    @Override
    public void setUseDoubleScreen(boolean use)
    {
        YCLog.info(TAG, "setUseDoubleScreen:" + use + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null)
            mVideoRender.setUseDoubleScreen(use);
    }

    @Override
    public void setUseAsteroid(boolean use)
    {
        YCLog.info(TAG, "setUseAsteroid:" + use + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null)
            mVideoRender.setUseAsteroid(use);
    }

    @Override
    public void setVRStyle(HYConstant.VRStyle style)
    {
        YCLog.info(TAG, "setVRStyle:" + style + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null)
            mVideoRender.setVRStyle(style);
    }

    /**
     * Delegates to the current layout, so a layout must have been added through addVideoLayout
     * before this is called.
     */
    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener)
    {
        YCLog.info(TAG, "getScreenshot listener:" + listener + " render:" + mVideoRender + mDescription);
        mVideoLayout.getScreenShot(listener);
    }

    @Override
    public long getRenderPTS()
    {
        return mRenderPts;
    }

    /**
     * Returns the live array written by onRenderingInfo, so the caller sees later updates; it is
     * null after release.
     */
    @Override
    public int[] getVideoPosition()
    {
        return mRenderPosition;
    }

    @Override
    public void enableRender(boolean enable)
    {
        if (mVideoRender != null)
            mVideoRender.enableRender(enable);
    }

    /**
     * Start is asynchronous on the work thread; the start time is recorded only for delay logging.
     */
    @Override
    public void startPlay()
    {
        YCLog.info(TAG, "startPlay" + mDescription);
        mWorkHandler.sendEmptyMessage(kMsgStartPlay);
        mStartPlayTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlay()
    {
        YCLog.info(TAG, "stopPlay" + mDescription);
        mWorkHandler.sendEmptyMessage(kMsgStopPlay);
    }

    /**
     * Begins the two-stage release: each live decoder thread gets kMsgRelease, and the last
     * handleDecoderRelease posts the player's own kMsgRelease because mReleaseFlag is now set.
     */
    @Override
    public void release()
    {
        YCLog.info(TAG, "release" + mDescription);
        mReleaseFlag = true;

        // A decoder whose thread is no longer alive gets no message, so its handle stays in the
        // map and the player-level release waits for it.
        for(Iterator<HYOBDecoderHandle> it = mMapOBDecoderHandle.values().iterator();it.hasNext();)
        {
            HYOBDecoderHandle decoderHandle = it.next();
            if (decoderHandle.mThread.isAlive())
            {
                decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgRelease, decoderHandle.mStreamId));
            }
        }
        // With no decoders there is nothing to wait for, so the player release is posted directly.
        // Example: two streams mean two decoder releases, and the second one, leaving the map
        // empty, posts this message.
        if (mMapOBDecoderHandle != null && mMapOBDecoderHandle.size() == 0 && mWorkThread.isAlive())
            mWorkHandler.sendEmptyMessage(kMsgRelease);
    }

    /**
     * Registers the frame buffer with HYMedia and links it to the source's group and stream ids;
     * handleStopPlay undoes both. In VR mode only the source is stored.
     */
    @Override
    public void setDataSource(HYMDataSource source)
    {
        mDataSource = source;
        if (mRenderFrameBuffer != null)
        {
            HYMedia.getInstance().addOBRenderFrameBufferSync(mRenderFrameBuffer);
            mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }
    }

    /**
     * Applies only to decoders that exist now; decoders created later by addOBDataSource do not
     * get this setting.
     */
    public void enableResetDecoderIfSizeChanged(boolean enable)
    {
        for (Iterator<HYOBDecoderHandle> it = mMapOBDecoderHandle.values().iterator();it.hasNext();)
            it.next().mDecoder.enableResetDecoderIfSizeChanged(enable);
    }

    /**
     * Called by a data source when a stream's codec config arrives; it builds a stream-specific
     * header and hands it to that stream's thread, and reports the size at once.
     */
    @Override
    public void onVideoConfig(long streamId, int codecId, byte[] config, int width, int height, int rotate)
    {
        try
        {
            YCLog.info(TAG, "onVideoConfig w:" + width + " h:" + height + " streamId:" + streamId + mDescription);
            mWidth = width;
            mHeight = height;
            HYMVideoHeader header = HYMVideoHeader.create(mDescription, config, codecId, width, height, 0);
            // The stream id travels inside the header, because kMsgVideoConfig carries the header
            // as its object instead of the id.
            header.mStreamID = streamId;

            HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
            if (decoderHandle != null)
                decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgVideoConfig, header));

            if (mSizeListener != null)
                mSizeListener.onVideoSizeChanged(width, height);

            // Recorded after posting; used only for the delay logs in onFirstFrameDecoded and
            // onRenderStart.
            mSetHeaderTime = System.currentTimeMillis();
        }
        catch (Exception e)
        {
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
        }
    }

    /**
     * Called by a data source for each encoded frame: SEI data is passed on first, then the frame
     * is pooled and the decode loop woken if needed.
     */
    @Override
    public void onVideoFrame(long groupId, long streamId, byte[] buffer, long ts, int mediaInfo, int width, int height, byte[] finalSei)
    {
        try
        {
            if (finalSei != null){
                YCLog.info(TAG, "harddecode onSeiDataEx: finalSei: " + Arrays.toString(finalSei) + " seiIndex:" + finalSei.length);
                mSeiDataListener.onSeiDataEx(finalSei);
            }


            HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
            if (decoderHandle != null)
            {
                // Frames are pooled even while decoding is paused, so a later restart finds them
                // waiting.
                decoderHandle.mDataPool.addToPool(buffer, buffer.length, ts, mediaInfo, width, groupId, streamId, finalSei);
                // A decode message is posted only while the loop is IDLE; while WORKING the loop
                // reposts itself, so posting here would only add redundant passes.
                if (decoderHandle.mIsContinueDecode && decoderHandle.mDecoderState == State.IDLE)
                {
                    decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgDecodeVideo, streamId));
                }
                // Counts frames received in the current five-second window; handleDecoderPrint
                // reads and resets it.
                decoderHandle.mDecoderReceive ++;
            }
        }
        catch (Exception e)
        {
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
        }
    }

    /**
     * Ignored by this player.
     */
    @Override
    public void onSetRenderStartPts(long streamId, long pts, int operateType)
    {

    }

    /**
     * The pts is stored player-wide and applied on the stream's thread, where the pool is emptied
     * first.
     */
    @Override
    public void onSetRenderMinPts(long streamId, long pts)
    {
        YCLog.info(TAG, "onSetRenderMinPts " + pts + " " + mDescription);
        mMinRenderPts = pts;
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgSetRenderMinPts, streamId));
        }
    }

    /**
     * The flag is cleared before posting so the decode loop stops at its next pass; the close
     * message then releases the decoder and empties the pool.
     */
    @Override
    public void onVideoStreamEnd(long streamId)
    {
        YCLog.info(TAG, "onVideoStreamEnd: " + streamId + mDescription);
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mIsContinueDecode = false;
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgVideoClose, streamId));
        }
    }

    /**
     * The flush type is not used; every flush empties the pool and flushes the decoder.
     */
    @Override
    public void onVideoFlush(long streamId, int type)
    {
        YCLog.info(TAG, "onVideoFlush:" + streamId + mDescription);
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgVideoDecoderFlush, streamId));
    }

    /**
     * Posted to the work thread; handleExternalSurface ignores it unless the externalSurface
     * config key is set.
     */
    public void setExternalSurface(Surface surface)
    {
        YCLog.info(TAG, "setExternalSurface:" + surface);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgExternalSurface, surface));
    }

    /**
     * Posted to the work thread, which changes the shared header and then tells each decoder.
     */
    public void setMIME(String mime)
    {
        YCLog.info(TAG, "setMIME:" + mime);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgVideoMIME, mime));
    }

    /**
     * Runs on the stream's thread: sets the header on its decoder and on the render, and starts
     * the decode loop if it is not already on.
     */
    private void handleVideoConfig(HYMVideoHeader header)
    {
        YCLog.info(TAG, "handleVideoConfig:" + header + mDescription);
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(header.mStreamID);
        if (decoderHandle != null)
            decoderHandle.mDecoder.setVideoHeader(header);
        if (mVideoRender != null)
            mVideoRender.setVideoHeader(header);

        // Only the first config, or one after a stop or error cleared the flag, starts the loop.
        // Example: a second config for a running stream just updates the headers, because the flag
        // is already true.
        if (decoderHandle != null && !decoderHandle.mIsContinueDecode)
        {
            decoderHandle.mIsContinueDecode = true;
            YCLog.info(TAG, "start decoding:" + header.mStreamID + mDescription);
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgDecodeVideo, header.mStreamID));
        }
    }

    /**
     * Stops one stream without removing it: the pool is emptied, the decoder stopped, the loop
     * flag cleared and the health check cancelled; the handle stays in the map.
     */
    private void handleStopDecoder(long streamId)
    {
        YCLog.info(TAG, "handleStopDecoder " + streamId + mDescription);
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDataPool.clear();
            decoderHandle.mDecoder.stop();
            decoderHandle.mIsContinueDecode = false;
            decoderHandle.mHandler.removeMessages(kMsgPrintLog);
        }
    }

    /**
     * One pass of the per-stream decode loop: take one frame from the pool, decode it, then decide
     * whether to post another pass.
     */
    private void handleDecodeVideo(long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle == null)
            return;

        OMXDecoderData data = null;
        OMXDecoderDataPool dataPool = decoderHandle.mDataPool;
        HYMOBHardVideoDecoder decoder = decoderHandle.mDecoder;
        if (dataPool != null)
            data = dataPool.getOMXDecoderData();

        // moveOMXDecoderData is called only when decode returns true.
        if(data != null && data.mDataToDecode != null)
        {
            decoderHandle.mDecoderInput ++;
            if (decoder.decode(data))
                dataPool.moveOMXDecoderData(data);
        }

        // While getOMXDecoderData keeps returning data the loop reposts itself as WORKING; once it
        // returns null the state becomes IDLE and no message is posted, so the next onVideoFrame
        // restarts the loop.
        if (decoderHandle.mIsContinueDecode)
        {
            if(data != null)
            {
                decoderHandle.mDecoderState = State.WORKING;
                decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgDecodeVideo, streamId));
            }
            else
            {
                decoderHandle.mDecoderState = State.IDLE;
            }

        }
        else
        {
            YCLog.info(TAG, "handleDecodeVideo stop loop" + streamId + mDescription);
        }
    }

    /**
     * Releases the decoder and empties the pool on stream end; the handle stays in the map, so
     * later messages still find it.
     */
    private void handleDecodeVideoClose(long streamId)
    {
        YCLog.info(TAG, "handleDecodeVideoClose" + streamId + mDescription);
        mRenderPts = 0;
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null )
        {
            decoderHandle.mDecoder.release();
            decoderHandle.mDataPool.clear();
        }
    }

    /**
     * Recovery after repeated try-again results: the codec is recreated and the pool is moved on
     * with beginToNextIdr before decoding resumes.
     */
    private void handleTryAgainTooMuch(long streamId)
    {
        YCLog.info(TAG, "handleTryAgainTooMuch id:" + streamId + mDescription);
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null )
        {
            decoderHandle.mDecoder.reCreateCodec();
            decoderHandle.mDataPool.beginToNextIdr();
            // Setting the flag and posting a decode message resumes the loop.
            decoderHandle.mIsContinueDecode = true;
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgDecodeVideo, streamId));
        }
    }

    /**
     * Applies the current mObSurface on the stream's thread; does nothing if the stream is gone or
     * no surface is stored yet.
     */
    private void handleSetSurface(long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            if (mObSurface != null)
                decoderHandle.mDecoder.setOffscreenSurface(mObSurface);
        }
    }

    /**
     * Used only when the externalSurface config key is off; with it on, surfaces come through
     * handleExternalSurface instead, so the two sources never both set mObSurface.
     */
    private void handleOffscreenSurfaceCreated(Surface surface)
    {
        YCLog.info(TAG, "handleOffscreenSurfaceCreated externalSurface:" + mMediaConfig.getBoolean("externalSurface") + mDescription);

        if (mMediaConfig.getBoolean("externalSurface"))
            return;

        mObSurface = surface;
        for(long streamId : mMapOBDecoderHandle.keySet())
        {
            HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
            if (decoderHandle != null)
            {
                decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgSetSurface, streamId));
            }
        }
    }

    /**
     * Runs once, five seconds after start: if the render reports it is stopped, onRenderStop is
     * sent with a duration of 5000.
     */
    private void handlePrintLog()
    {
        if (mVideoRender != null && mVideoRender.isRenderStop())
        {
            YCLog.info(TAG, "onRenderStop:" + 5000);
            if (mRenderListener != null)
                mRenderListener.onRenderStop(5000);
        }
        if (mVideoRender != null)
            mVideoRender.getStatisticString();
    }

    /**
     * Five-second health check per stream: it may raise a decode error, logs counters, reposts
     * itself and resets the window counters.
     */
    private void handleDecoderPrint(Long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            HYMOBHardVideoDecoder decoder = decoderHandle.mDecoder;

            if (decoder != null)
            {
                // The error needs both no decoder output and more than 10 frames received in this
                // window. Example: 12 frames in and 0 out raises HARD_DECODE_ERROR; 8 frames in
                // and 0 out does not.
                if (decoder.getOutputCount() == 0 && decoderHandle.mDecoderReceive > 10)
                {
                    YCLog.info(TAG, "decoder no output for :" + "5000" + mDescription);
                    processDecodeError(streamId, HYConstant.LivePlayerError.HARD_DECODE_ERROR);
                }
            }
            String renderLog = "";
            if (mVideoRender != null)
                renderLog = mVideoRender.getStatisticString();
            YCLog.info(TAG, "decode streamId:" + streamId + ", recv:" + decoderHandle.mDecoderReceive + ", thread:" + decoderHandle.mDecoderInput + decoder.printLog() + renderLog + mDescription);
            // Reposting here keeps the check running until handleStopDecoder removes it or the
            // thread quits.
            decoderHandle.mHandler.sendMessageDelayed(decoderHandle.mHandler.obtainMessage(kMsgPrintLog, streamId), 5000);
            decoderHandle.mDecoderReceive = 0;
            decoderHandle.mDecoderInput = 0;
        }
    }

    /**
     * Runs on the stream's own thread: stops the source, empties the pool, releases the decoder
     * and quits the thread, whose looper ends once this message returns.
     */
    private void handleDecoderRelease(Long streamId)
    {
        YCLog.info(TAG, "release decoder :" + streamId);
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDataSource.stop();
            decoderHandle.mDataPool.clear();
            decoderHandle.mDecoder.release();
            decoderHandle.mThread.quit();
        }
        // The id is removed even when no handle was found, so the release check below still works.
        mMapOBDecoderHandle.remove(streamId);

        // Only a release started by release() goes on to the player stage; removeOBDataSource
        // leaves the player running even after its last stream is gone.
        if (mMapOBDecoderHandle.size() == 0 && mReleaseFlag && mWorkThread.isAlive())
            mWorkHandler.sendEmptyMessage(kMsgRelease);
    }

    /**
     * Reads the MIME from the shared header, which handleVideoMIME changed before posting this
     * message.
     */
    private void handleDecoderMIME(Long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDecoder.setVideoMIME(mVideoHeader.mMime);
        }
    }

    /**
     * Changes the shared header first, then asks each decoder to pick up the new MIME on its own
     * thread.
     */
    private void handleVideoMIME(String mime)
    {
        YCLog.info(TAG, "handleVideoMIME:" + mime + mDescription);
        mVideoHeader.changeMime(mime);
        for(long streamId : mMapOBDecoderHandle.keySet())
        {
            HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
            decoderHandle.mHandler.sendMessage(decoderHandle.mHandler.obtainMessage(kMsgVideoMIME, streamId));
        }
    }

    /**
     * The pool is emptied before the decoder flush so no buffered frame reaches the decoder
     * afterwards.
     */
    private void handleVideoDecoderFlush(long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDataPool.clear();
            decoderHandle.mDecoder.Flush();
        }
    }

    /**
     * Empties the pool before setting the minimum pts, so frames buffered before the call are not
     * decoded.
     */
    private void handleSetRenderMinPts(Long streamId)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDataPool.clear();
            decoderHandle.mDecoder.setVideoRenderMinPts(mMinRenderPts);
        }
    }

    /**
     * Stops the stream's loop and empties its pool, then reports the error; a missing handle means
     * nothing is reported.
     */
    private void processDecodeError(Long streamId, HYConstant.LivePlayerError error)
    {
        HYOBDecoderHandle decoderHandle = mMapOBDecoderHandle.get(streamId);
        if (decoderHandle != null)
        {
            decoderHandle.mDataPool.clear();
            decoderHandle.mIsContinueDecode = false;

            if (mErrorListener != null)
                mErrorListener.onError(error);
        }
    }

    /**
     * Everything one stream needs, kept apart per stream id: decoder, source, pool, header,
     * handler with its thread, loop flag, loop state and window counters.
     */
    public class HYOBDecoderHandle
    {
        //==============================================================================================
        // 各编码数据需要单独缓存
        //==============================================================================================
        public HYOBDecoderHandle(long streamId, HYMOBHardVideoDecoder decoder, HYMDataSource dataSource, OMXDecoderDataPool dataPool,
            HYMVideoHeader header, Handler workHandler, HandlerThread workThread)
        {
            mStreamId = streamId;
            mDecoder = decoder;
            mDataSource = dataSource;
            mDataPool = dataPool;
            mHeader = header;
            mHandler = workHandler;
            mThread = workThread;
        }

        public long mStreamId;
        /**
         * True while the decode loop should keep reposting; set by handleVideoConfig and
         * handleTryAgainTooMuch, cleared on stop, error, stream end and try-again-too-much.
         */
        public boolean mIsContinueDecode = false;
        /**
         * Written by the decode loop on the stream's thread and read by onVideoFrame to decide
         * whether the loop needs a wake-up message.
         */
        public State mDecoderState = State.IDLE;
        public HYMOBHardVideoDecoder mDecoder;
        public HYMDataSource mDataSource;
        public OMXDecoderDataPool mDataPool;
        public HYMVideoHeader mHeader;
        public Handler mHandler;
        public HandlerThread mThread;
        /**
         * Window counters for handleDecoderPrint: frames received from the source and frames
         * handed to the decoder; both reset to 0 every five seconds.
         */
        public int mDecoderReceive;
        public int mDecoderInput;

    }

    /**
     * Decode loop state: WORKING while a pass found data and reposted itself, IDLE once the pool
     * came up empty and the loop waits for onVideoFrame.
     */
    public enum State
    {
        IDLE,
        WORKING;
    }

}
