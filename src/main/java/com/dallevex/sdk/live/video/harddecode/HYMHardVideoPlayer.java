/*
 * Plays one hardware-decoded video stream. Frames arrive through the data-source listener
 * callbacks and are queued in a primary pool, or in a back pool while a second decoder is active,
 * and a single HandlerThread worker feeds them to HYMHardVideoDecoder instances through a
 * kMsgDecodeVideo loop that re-posts itself. Most public methods post kMsg* codes, so decoder and
 * pool changes run in order on that worker, while decoder and render callbacks report sizes, HDR
 * color, PTS timing, SEI data and errors to the listeners. Output goes either to a caller's
 * Surface or to a render that draws into views added by addVideoLayout. Once auto switch is
 * opened, a decoder for the other of AVC and HEVC is kept ready, and render-start PTS plus
 * end-of-stream signals swap which decoder is shown.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.Surface;

import com.dallevex.hydecoder.HYCStatEvent;
import com.dallevex.hydecoder.HYCodecCore;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.MediaInvoke;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderData;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderDataPool;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

@TargetApi(16)
public class HYMHardVideoPlayer extends HYMVideoPlayer implements HYMDataSource.DataSourceListener {
    public static final String TAG = "HYMediaPlayer/HardVideoPlayer";
    /**
     * Message codes for the worker's Handler.Callback built in setupWorker. Each code maps to
     * exactly one handle* method, and any other code is ignored.
     */
    public static final int kMsgStartPlay = 1;
    public static final int kMsgStopPlay = 2;
    public static final int kMsgDecodeVideo = 3;
    public static final int kMsgVideoConfig = 4;
    public static final int kMsgVideoClose = 5;
    public static final int kMsgDecoderTryAgainTooMuch = 6;
    public static final int kMsgOffscreenSurfaceCreated = 7;
    public static final int kMsgRelease = 8;
    public static final int kMsgPrintLog = 9;
    public static final int kMsgVideoMIME = 10;
    public static final int kMsgExternalSurface = 11;
    public static final int kMsgSetRenderMinPts = 12;
    public static final int kMsgVideoDecoderFlush = 13;
    public static final int kMsgSetStreamID = 14;
    public static final int kMsgDecoderSetColorFormat = 15;
    public static final int kMsgBackOffSurfaceCreated = 16;
    public static final int kMsgSetRenderStartPts = 17;
    public static final int kMsgSwitchDecoderWithPts = 18;
    public static final int kMsgSetupBackDecoder = 19;
    public static final int kMsgResetDecoder = 20;


    /**
     * Batching limits used by videoRenderNotify. A batch is held back while its newest PTS is less
     * than 500 after its oldest and it has fewer than 15 entries.
     */
    public final long kNotifyTimeGap = 500;
    public final long kNotifySizeGap = 15;
    /**
     * Pending render notifications for videoRenderNotify, cleared after each flush to HYMedia.
     */
    public ArrayList<MediaInvoke.VideoRenderNotify> mVideoRenderNotifies = new ArrayList<>();

    /**
     * Both maps are keyed by PTS and created as ConcurrentHashMap in the constructor.
     * onDecodedPtsChanged puts an entry and onRenderedPtsChanged removes it, so an entry for a PTS
     * that is never rendered stays in the map.
     */
    public Map<Long, Long> mMapToDecodeTime = null;
    public Map<Long, Long> mMapDecodedTime = null;

    /**
     * mStartPlayTime is set by startPlay and mSetHeaderTime by onVideoConfig. Both are wall-clock
     * millis used only to log delays on the first decoded and first rendered frame.
     */
    public long mStartPlayTime;
    public long mSetHeaderTime;
    /**
     * Stream id of the primary decoder's stream, recorded by onVideoConfig and matched in
     * handleSetStreamID.
     */
    public long mStreamID;
    /**
     * SDK tick at which the first view surface reached the render; it goes out with every render
     * notification.
     */
    public long mSurfaceReadyTime;
    /**
     * PTS given to the last onSetRenderStartPts in back mode. handleSwitchDecoderWithPts uses it
     * as the render minimum for both decoders.
     */
    public long mRenderStartPts;
    public long mStaticsID;

    /**
     * Size of the stream currently on screen. onVideoConfig sets it for the primary stream,
     * onOutputFormatChanged for the shown decoder, and handleSwitchDecoderWithPts from the newly
     * shown header.
     */
    public int mWidth = 0;
    public int mHeight = 0;

    /**
     * mDefaultMime is fixed by the first handleVideoMIME call. mCurrentMime names the decoder
     * whose output is on screen; in back mode it is compared with incoming mimes to decide whether
     * size changes reach listeners.
     */
    public String mDefaultMime = null;
    public String mCurrentMime = null;
    /**
     * Size and stream id of the stream that goes to the back decoder, recorded by onVideoConfig
     * when its mime differs from mDefaultMime.
     */
    public long mBackStreamId;
    public int mBackWidth;
    public int mBackHeight;
    /**
     * Set only by a successful handleSetupBackDecoder; it is never cleared here. While it is set,
     * every mime comparison in this class routes work to either the primary or the back decoder.
     */
    public boolean mEnableBackMode;
    /**
     * Set when onSetRenderStartPts posts a switch and cleared once the switch or a reset has run
     * on the worker. A render-start PTS that arrives while it is set cancels the pending switch
     * instead of starting another.
     */
    public boolean mIsRenderStart = false;
    public OMXDecoderDataPool mBackDataPool;
    public HYMVideoHeader mBackHeader;
    public HandlerThread mWorkThread;
    public Handler mWorkHandler;
    public OMXDecoderDataPool mDataPool;
    public boolean mStopPrintLog = false;
    /**
     * Set by handleVideoConfig and consumed by the next onVideoFrame. That frame then posts a
     * decode message even if mState still reads WORKING, which restarts a loop whose pending
     * messages onVideoConfig removed.
     */
    public boolean mVideoConfigUpdate = false;  // 是否更新VideoConfig
    public boolean mUseExternalSurface = false;  // 是否使用外部的Surface

    /**
     * Counts decode passes that found both pools empty. handleStopPlay resets it and the
     * first-frame log reports it.
     */
    public long mIdleCount;  // 空闲次数
    public HYMediaConfig mMediaConfig;
    public HYMVideoHeader mVideoHeader;
    /**
     * Frames received since the last 5-second log. handlePrintLog compares it with 10 to detect a
     * decoder that has no output.
     */
    public int mReceiveCount;
    public HYMVideoRender mVideoRender;
    public HYMVideoLayout mVideoLayout;
    public HYMVideoLayout mLastLayout;
    public HYMediaPlayer.OnRenderListener mRenderListener;
    public HYMediaPlayer.OnVideoFormatListener mFormatListener;  // 格式监听
    public HYMediaPlayer.OnVideoSizeListener mSizeListener;  // 大小监听
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener; // 增强监听
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener;
    public HYMediaPlayer.OnMonitorListener mMonitorListener;
    public HYMHardVideoDecoder mVideoDecoder;  // 解码器
    public HYMHardVideoDecoder mBackDecoder;  // 备用解码器
    public HYMDataSource mDataSource;
    public HYCStatEvent mEvent;
    /**
     * IDLE means the decode loop has stopped re-posting itself and waits for onVideoFrame to post
     * kMsgDecodeVideo. WORKING means a decode message is already queued.
     */
    public enum State {
        IDLE,
        WORKING
    }
    public State mState = State.IDLE;
    /**
     * Gates the decode loop and the periodic log. handleVideoConfig and handleTryAgainTooMuch set
     * it. Stop, stream end, codec exceptions and decode errors clear it.
     */
    public boolean mIsContinueDecode = false;
    public boolean mEnableVRMode = false;

    public String mDescription;
    /**
     * False until the first batch of render notifications is flushed. While it is false,
     * videoRenderNotify flushes every call at once; stop and flush reset it.
     */
    public boolean mFirstRenderNotify = false; // 首次视频通知标记
    public boolean mUseSmoothSwitchView = false; // 使用无缝切换的标记
    public boolean mIsHDR = false;  // 是否开启HDR
    /**
     * Guards swapping or releasing mVideoRender against the view surface callbacks, and guards
     * mRenderListener while it is called or cleared.
     */
    public final Object mVideoRenderLock = new Object();
    public int mVideoViewType = 0; // 0: surface view, 1: texture view
    /**
     * Set by a decoder flush, so that the next 5-second check does not count a window with no
     * output as a hard decode error. handlePrintLog clears it.
     */
    public boolean mFlushFlag = false; // 解码器flush标记
    public boolean mSupportEnhance = false;    // 默认不支持超分
    public int mEnhanceErrorCode = 0;  // 默认成功
    public HYMediaPlayer.OnErrorListener mErrorListener;

    /**
     * Most recent PTS reported by a decoder's onDecodedPtsChanged. getRenderPTS returns it and the
     * SEI lookup in onRenderingInfo is keyed by it; stream close sets it to 0.
     */
    public long mRenderPts; //渲染的PTS

    /**
     * Last rendered rectangle as left, top, right, bottom, filled by onRenderingInfo.
     * handleRelease sets it to null.
     */
    public int[] mRenderPosition = null;

    /**
     * One listener instance is shared by the primary and the back decoder. Callbacks that depend
     * on the decoder tell them apart by the mime they pass.
     */
    public HYMHardVideoDecoder.VideoDecoderListener mDecoderListener = new HYMHardVideoDecoder.VideoDecoderListener() {
        @Override
        public void onCodecException(Exception theE) {
            YCLog.info(TAG, "onCodecException:" + theE + " listener:" + mErrorListener + mDescription);
            // A codec exception drops all queued frames in both pools and ends the decode loop
            // before the error is reported. The loop restarts only when handleVideoConfig runs
            // again.
            mDataPool.clear();

            if(mBackDataPool != null)
            {
                mBackDataPool.clear();
            }

            mIsContinueDecode = false;
            if (mErrorListener != null) {
                mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
            }
        }

        @Override
        public void onDecodeEndOfStream(String theMime) {
            YCLog.info(TAG, "onDecodeEndOfStream mimeType:" + theMime + mDescription);
            // End of stream here follows signalEndOfStream from handleSetRenderStartPts, so the
            // mime of the decoder that ended is what handleSwitchDecoderWithPts needs to pick the
            // direction of the switch.
            if (mWorkHandler!=null) {
                mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgSwitchDecoderWithPts, theMime));
            }

        }

        @Override
        public void onDecodeError(String theMime, HYConstant.LivePlayerError theError) {
            YCLog.info(TAG, "onDecodeError mime:" + theMime + " err:" + theError + " listener:" +mErrorListener + mDescription);
            processDecodeError(theError);
        }

        @Override
        public void onDecodeTryAgainTooMuch() {
            YCLog.info(TAG, "onDecodeTryAgainTooMuch" + mDescription);
            // The loop is stopped at once on the calling thread; handleTryAgainTooMuch recreates
            // the codecs and restarts it on the worker.
            mIsContinueDecode = false;
            mWorkHandler.sendEmptyMessage(kMsgDecoderTryAgainTooMuch);
        }

        @Override
        public void onDecodedPtsChanged(long thePTS, long theDuration, long theDecodeTime, long theDecodedTime) {
            // Records when this PTS was queued and decoded, so onRenderedPtsChanged can report the
            // decode, decoded and render times together.
            mRenderPts = thePTS;
            if (mVideoRender != null) {
                mVideoRender.setRenderPts(thePTS);
            }

            // The map is read into a local first because handleRelease sets the field to null;
            // this avoids a null check and a use that could see two different values.
            Map<Long, Long> toDecodeMap = mMapToDecodeTime;
            if (toDecodeMap != null) {
                toDecodeMap.put(thePTS, theDecodeTime);
            }

            if (mMapDecodedTime != null) {
                mMapDecodedTime.put(thePTS, HYMedia.getInstance().getSdkTickCount());
            }

            // With an external surface there is no render and no rendered-PTS callback, so the
            // notification is sent from here with a render time of 0.
            if (mUseExternalSurface) {
                videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(), thePTS, theDecodeTime, theDecodedTime, 0);
            }

        }

        @Override
        public void onFirstFrameDecoded() {
            YCLog.info(TAG, "decode delay:" +
                    (System.currentTimeMillis() - mStartPlayTime) + ":" +
                    (System.currentTimeMillis() - mSetHeaderTime) +
                    mVideoDecoder.printLog() + " idle:" + mIdleCount + mDescription);
        }

        @Override
        public void onOutputFormatChanged(String theMime, MediaFormat theFormat) {
            YCLog.info(TAG, "onOutputFormatChanged mime:" + theMime + " format:" + theFormat + mDescription);
            if (mFormatListener != null) {
                mFormatListener.onVideoFormatChanged(theFormat);
            }

            // The output format's size is compared with the stored size further down, and HDR is
            // worked out from the color keys that are available from API 24 on.
            int width = theFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = theFormat.getInteger(MediaFormat.KEY_HEIGHT);
            if (Build.VERSION.SDK_INT >= 24) {
                // A key missing from the format counts as 0, which never matches BT2020. For
                // example, standard BT2020 with transfer ST2084 or HLG is above SDR_VIDEO and
                // turns on HDR render; BT2020 with SDR_VIDEO transfer does not.
                int colorStandard = theFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD) ? theFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD) : 0;
                int colorTransfer = theFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER) ? theFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER) : 0;
                if (colorStandard == MediaFormat.COLOR_STANDARD_BT2020 && colorTransfer > MediaFormat.COLOR_TRANSFER_SDR_VIDEO) {
                    if (mVideoRender != null) mVideoRender.enableHDRRender(true);

                    mIsHDR = true;
                } else {
                    if (mVideoRender != null) mVideoRender.enableHDRRender(false);

                    mIsHDR = false;
                }

                // Statistics are sent here only on API 24 and above, right after mIsHDR is
                // refreshed, so they carry the new HDR flag.
                trySendStatistics();
            }

            // This runs when either the width or the height differs. In back mode, output from
            // the decoder that is not being shown only updates its header; no listener is called
            // and mWidth and mHeight are not changed.
            if (width != mWidth || height != mHeight) {
                YCLog.info(TAG, "output size is different with header, old:" + mWidth + "*" + mHeight + " , new:" + width + "*" + height + ", curMime:" + mCurrentMime + mDescription);
                if (mEnableBackMode && !theMime.equals(mCurrentMime)) {
                    if (theMime.equals(mVideoHeader.mMime)) {
                        mVideoHeader.changeVideoSize(width, height);
                    } else if (mBackHeader != null && theMime.equals(mBackHeader.mMime)) {
                        mBackHeader.changeVideoSize(width, height);
                    }
                } else {
                    if (mSizeListener != null) {
                        mSizeListener.onVideoSizeChanged(width, height);
                    }

                    // The header whose mime matches the decoder that changed size is updated and
                    // handed to the render. If neither header matches, only the listener and the
                    // stored size change.
                    if (theMime.equals(mVideoHeader.mMime)) {
                        mVideoHeader.changeVideoSize(width, height);
                        if (mVideoRender != null) {
                            mVideoRender.setVideoHeader(mVideoHeader);
                        }
                    } else if (mBackHeader != null && theMime.equals(mBackHeader.mMime)) {
                        mBackHeader.changeVideoSize(width, height);
                        if (mVideoRender != null) {
                            mVideoRender.setVideoHeader(mBackHeader);
                        }
                    }

                    mWidth = width;
                    mHeight = height;
                }
            }
        }
    };

    /**
     * Forwards surfaces created by the render to the worker, which hands them to a decoder. The
     * worker therefore has to exist before any render is created.
     */
    public final OnOffscreenSurfaceListener mOffscreenSurfaceListener = new OnOffscreenSurfaceListener() {
        @Override
        public void onBackOffSurfaceCreated(Surface theSurface) {
            YCLog.info(TAG, "onBackOffSurfaceCreated " + theSurface + mDescription);
            if (mWorkHandler != null) {
                mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgBackOffSurfaceCreated, theSurface));
            }
        }

        @Override
        public void onOffscreenSurfaceCreated(Surface theSurface) {
            YCLog.info(TAG, "onOffscreenSurfaceCreated" + mDescription);

            try {
                // When the callback already runs on the worker looper, the handler is called
                // directly, so the surface reaches the decoder without waiting behind queued
                // messages.
                if (mWorkHandler.getLooper() == Looper.myLooper()) {
                    handleOffscreenSurfaceCreated(theSurface);
                } else {
                    if (mWorkHandler != null) {
                        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgOffscreenSurfaceCreated, theSurface));
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        @Override
        public void onSetColorFormat(int theFormat) {
            YCLog.info(TAG, "onOffscreenSurfaceCreated format:" + theFormat + mDescription);
            try {
                // Same thread check as above. The color format goes to both decoders on the
                // worker, or directly when already on it.
                if (mWorkHandler.getLooper() == Looper.myLooper()) {
                    handleSetDecoderColorFormat(theFormat);
                } else {
                    if (mWorkHandler != null) {
                        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgDecoderSetColorFormat, theFormat));
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }
    };

    /**
     * Turns view surface events into HYOutputSurface entries on the render. A view can be added
     * before the render exists or after it is released; the render is then not updated.
     */
    public final HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {

        @Override
        public void onSurfaceChanged(Object theSurface, int theWidth, int theHeight, int dstWidth, int dstHeight, HYConstant.ScaleMode scaleMode) {
            HYOutputSurface outputSurface = new HYOutputSurface();
            outputSurface.surface = theSurface;
            outputSurface.width = theWidth;
            outputSurface.height = theHeight;
            outputSurface.parentHeight = dstHeight;
            outputSurface.parentWidth = dstWidth;
            outputSurface.scaleMode = scaleMode;
            synchronized (mVideoRenderLock) {
                YCLog.info(TAG, "onSurfaceChanged surface:" + theSurface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    // Only the first surface sets the tick, so later surface changes keep the time
                    // of the first one.
                    if (mSurfaceReadyTime == 0) {
                        mSurfaceReadyTime = HYMedia.getInstance().getSdkTickCount();
                    }

                    mVideoRender.addOutputSurface(outputSurface);
                }

                // 使用无缝切换模式并且新的VideoView添加成功后再删除原来的VideoView
                if (mUseSmoothSwitchView && mLastLayout != null) {
                    YCLog.info(TAG, "onSurfaceChanged removeVideoView mLastLayout:" + mLastLayout + mDescription);
                    mLastLayout.removeVideoView();
                    mLastLayout = null;
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(Object theSurface) {
            // Only the surface field is filled for removal; the size and scale fields are left at
            // their defaults.
            HYOutputSurface outputSurface = new HYOutputSurface();
            outputSurface.surface = theSurface;
            synchronized (mVideoRenderLock) {
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + theSurface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    mVideoRender.removeOutputSurface(outputSurface);
                }
            }
        }
    };

    /**
     * Maps a codec id from the stream to a MediaCodec mime type: 875967080 gives "video/avc" and
     * 1668703592 gives "video/hevc". Any other value gives an empty string, which matches no
     * header mime, so in back mode such frames, configs and flushes fall through every branch.
     */
    public static String getMimeByCodec(int streamType){
        String mime="";
        if(streamType==875967080)
            mime= "video/avc";
        else if (streamType==1668703592)
            mime="video/hevc";

        return mime;
    }


    public HYMHardVideoPlayer(HYMediaConfig mediaConfig, HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "constructor config:" + mediaConfig + " listener:" + listener);
        // The description is added to every log line to tell player instances apart.
        mDescription = " " + mediaConfig.getString("description");

        mErrorListener = listener;
        mMediaConfig = mediaConfig;
        mEnableVRMode = mMediaConfig.getBoolean("VRMode");
        mVideoHeader = HYMVideoHeader.create(null, mediaConfig.getString("mime"));

        // The worker is started before the decoder and render are built, because the offscreen
        // surface listener calls mWorkHandler.getLooper() and would fail on a null handler.
        setupWorker();
        mDataPool = new OMXDecoderDataPool();
        mVideoDecoder = new HYMHardVideoDecoder(mediaConfig, mVideoHeader);
        mVideoDecoder.setVideoDecoderListener(mDecoderListener);
        mMapToDecodeTime = new ConcurrentHashMap<>();
        mMapDecodedTime = new ConcurrentHashMap<>();
        mRenderPosition = new int[4];
        mUseSmoothSwitchView = HYMedia.getInstance().getSwitchViewMode();
        // The statistics id obtained here is reused for every statistics call until handleRelease.
        mEvent = new HYCStatEvent(0L, 5);
        mStaticsID = mEvent.c();
        mEvent.e(mStaticsID);
        HYCodecCore.c().b(mStaticsID, 3);
        // With an external surface the decoder draws straight onto it and no render is created.
        // mVideoRender then stays null, and the render-based methods below do nothing.
        if (mediaConfig.getBoolean("externalSurface") && mediaConfig.getSurface() != null) {
            mUseExternalSurface = true;
            mVideoDecoder.setOffscreenSurface(mediaConfig.getSurface());
        }else{
            setupVideoRender(mVideoHeader, mediaConfig.getBoolean("pluginFilterMode"), mediaConfig.getBoolean("HDRMode"));
        }
    }

    /**
     * Gives the back decoder its offscreen surface, which the render creates after
     * enableBackOffScreenSurface. This is skipped when an external surface is configured.
     */
    private void handleBackOffSurfaceCreated(Surface theSurface) {
        YCLog.info(TAG, "handleBackOffSurfaceCreated externalSurface:" + mMediaConfig.getBoolean("externalSurface") + mDescription);
        if (mMediaConfig.getBoolean("externalSurface")) {
            return;
        }

        if (mBackDecoder != null) {
            mBackDecoder.setOffscreenSurface(theSurface);
        }
    }

    // 缓存池中调用decode解码视频
    private void handleDecodeVideo() {
        OMXDecoderData data = mDataPool.getOMXDecoderData();
        if (data != null && data.mDataToDecode != null) {
            if (mVideoDecoder.decode(data)) {
                mDataPool.moveOMXDecoderData(data);
            }
        }

        OMXDecoderData back = null;
        if (mBackDataPool != null && mBackDecoder != null) {
            back = mBackDataPool.getOMXDecoderData();
            if (back != null && back.mDataToDecode != null) {
                if (mBackDecoder.decode(back)) {
                    mBackDataPool.moveOMXDecoderData(back);
                }
            }
        }

        // The loop re-posts itself while either pool returned an entry. When both return null it
        // marks IDLE and stops, and the next onVideoFrame posts it again.
        if (mIsContinueDecode) {
            if (data == null && back == null) {  // 没有可用数据
                mIdleCount += 1;
                mState = State.IDLE;
            } else {  // 有可用数据, 发消息再进行decode
                mState = State.WORKING;
                mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
            }
        } else {
            YCLog.info(TAG, "handleDecodeVideo stop loop" + mDescription);
        }
    }

    /**
     * Runs after onVideoStreamEnd. It releases both decoders and empties both pools; the render
     * and the worker stay alive.
     */
    private void handleDecodeVideoClose() {
        YCLog.info(TAG, "handleDecodeVideoClose" + mDescription);
        mRenderPts = 0;
        mVideoDecoder.release();
        mDataPool.clear();

        if (mBackDecoder != null) {
            mBackDecoder.release();
        }

        if (mBackDataPool != null) {
            mBackDataPool.clear();
        }
    }

    /**
     * Switches to a caller's Surface after construction. This works only when the config enabled
     * externalSurface; the render is released under the lock so that surface callbacks see it as
     * null afterwards.
     */
    private void handleExternalSurface(Surface theSurface) {
        YCLog.info(TAG, "handleExternalSurface:" + theSurface + ", render:" + mVideoRender + mDescription);
        if (!mMediaConfig.getBoolean("externalSurface") || theSurface == null) {
            return;
        }
        mVideoDecoder.setOffscreenSurface(theSurface);
        mUseExternalSurface = true;
        synchronized (mVideoRenderLock) {
            if (mVideoRender != null) {
                mVideoRender.release();
                mVideoRender = null;
            }
        }
    }

    /**
     * Hands the render's offscreen surface to the primary decoder. This is skipped when the
     * decoder draws onto an external surface instead.
     */
    private void handleOffscreenSurfaceCreated(Surface theSurface) {
        YCLog.info(TAG, "handleOffscreenSurfaceCreated externalSurface:" + mMediaConfig.getBoolean("externalSurface") + mDescription);
        if (mMediaConfig.getBoolean("externalSurface")) {
            return;
        }

        mVideoDecoder.setOffscreenSurface(theSurface);
    }

    /**
     * Runs every 5 seconds while decoding. It reports a stopped render as onRenderStop(5000),
     * checks for a silent decoder, logs decoder and render statistics, and resets the counters for
     * the window.
     */
    private void handlePrintLog() {

        if (mVideoRender != null && mVideoRender.isRenderStop()) {
            YCLog.info(TAG, "onRenderStop:5000, isContinue:" + mIsContinueDecode + mDescription);
            if (mRenderListener != null) {
                mRenderListener.onRenderStop(5000L);
            }
        }

        // Example: 11 frames arrived in the window, neither decoder produced output and nothing
        // was flushed, so HARD_DECODE_ERROR is raised. The same window with 10 frames or with a
        // flush raises nothing.
        if (mVideoDecoder != null && mVideoDecoder.getOutputCount() == 0 && (mBackDecoder == null || mBackDecoder.getOutputCount() == 0) && !mFlushFlag && mReceiveCount > 10) {
            YCLog.info(TAG, "decoder no output for :5000" + mDescription);
            processDecodeError(HYConstant.LivePlayerError.HARD_DECODE_ERROR);
        }

        String vString = "";
        String backString = "";
        if (mVideoRender != null) {
            vString = mVideoRender.getStatisticString();
        }

        String decoderStr = "";
        if (mVideoDecoder != null) {
            decoderStr = mVideoDecoder.printLog();
        }

        if (mBackDecoder != null) {
            backString = mBackDecoder.printLog();
        } else {
            backString = "null";
        }

        YCLog.info(TAG, "decode recv:" + mReceiveCount + decoderStr + vString + " back:" + backString + mDescription);
        trySendStatistics();
        mReceiveCount = 0;
        mFlushFlag = false;
        // When decoding has stopped, the log chain ends and mStopPrintLog lets the next
        // handleVideoConfig schedule it again.
        if (mIsContinueDecode) {
            mWorkHandler.sendEmptyMessageDelayed(kMsgPrintLog, 5000L);
        } else {
            mStopPrintLog = true;
        }
    }

    /**
     * Reached when a new render-start PTS arrives before the previous switch finished. Only the
     * decoder matching theMime is drained, flushed and allowed to drain again, and mIsRenderStart
     * is cleared so the next render-start PTS begins a fresh switch.
     */
    private void handleResetDecoder(String theMime) {
        YCLog.info(TAG, "handleResetDecoder mime:" + theMime + ", isRenderStart:" + mIsRenderStart + mDescription);
        if (mEnableBackMode) {
            if (theMime.equals(mBackHeader.mMime)) {
                if (mBackDecoder != null) {
                    mBackDecoder.syncStopAsyncDrain();
                    mBackDecoder.flush();
                    mBackDecoder.enableStopDrain(false);
                }
            } else if (theMime.equals(mVideoHeader.mMime)) {
                if (mVideoDecoder != null) {
                    mVideoDecoder.syncStopAsyncDrain();
                    mVideoDecoder.flush();
                    mVideoDecoder.enableStopDrain(false);
                }
            }
            mIsRenderStart = false;
        }
    }

    /**
     * One color format is applied to the primary and, if present, the back decoder. It is ignored
     * with an external surface.
     */
    private void handleSetDecoderColorFormat(int theFormat) {
        YCLog.info(TAG, "handleSetDecoderColorFormat format:" + theFormat + ", externalSurface:" + mMediaConfig.getBoolean("externalSurface"));

        if (!mMediaConfig.getBoolean("externalSurface")) {
            mVideoDecoder.setDecoderColorFormat(theFormat);
            if (mBackDecoder != null) {
                mBackDecoder.setDecoderColorFormat(theFormat);
            }

        }
    }

    /**
     * The same minimum PTS is given to both decoders. It comes from onSetRenderMinPts, which
     * cleared the pools before posting.
     */
    private void handleSetRenderMinPts(Long thePTS) {
        mVideoDecoder.setVideoRenderMinPts(thePTS);
        if (mBackDecoder != null) {
            mBackDecoder.setVideoRenderMinPts(thePTS);
        }
    }

    /**
     * First step of a switch: signals end of stream on the decoder that does not match theMime.
     * Its onDecodeEndOfStream then posts kMsgSwitchDecoderWithPts with that decoder's mime, and
     * the switch shows the decoder for theMime.
     */
    private void handleSetRenderStartPts(String theMime) {
        YCLog.info(TAG, "handleSetRenderStartPts mime:" + theMime + ", input:" + mRenderStartPts + mDescription);
        if (mEnableBackMode) {
            if (theMime.equals(mVideoHeader.mMime)) {
                if (mBackDecoder != null) {
                    mBackDecoder.signalEndOfStream();
                }
            } else if (theMime.equals(mBackHeader.mMime)) {
                if (mVideoDecoder != null) {
                    mVideoDecoder.signalEndOfStream();
                }
            }
        }
    }



    /**
     * Routes a stream id, recorded by onVideoConfig, to the decoder whose stream it belongs to. An
     * id matching neither field is ignored.
     */
    private void handleSetStreamID(Long theID) {
        if (mStreamID == theID) {
            mVideoDecoder.setStreamID(theID);
        } else if (mBackStreamId == theID) {
            mBackDecoder.setStreamID(theID);
        }
    }

    /**
     * Creates the standby decoder for auto switching. The first three checks refuse VR and
     * external-surface players, devices with auto switch disabled, and an unknown default mime;
     * each refusal reports 0 for this stream, and success reports 1.
     */
    private void handleSetupBackDecoder() {

        if (mUseExternalSurface || mVideoRender instanceof HYVRHardVideoRender) {
            YCLog.info(TAG, "handleSetupBackDecoder failed, Disable AutoDecoderSwitch in VR or ExternalSurface!" + mDescription);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), 0));
            return;
        }

        if (!HYMedia.getInstance().enableAutoDecoderSwitch()) {
            YCLog.info(TAG, "handleSetupBackDecoder failed, Disable AutoDecoderSwitch in this device!" + mDescription);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), 0));
            return;
        }

        if (mDefaultMime == null || mDefaultMime.equals("video/unknow")) {
            YCLog.info(TAG, "handleSetupBackDecoder failed, not valid mime!" + mDescription);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), 0));
            return;
        }

        // A second call after a successful setup returns without sending a notification.
        if (mBackDecoder != null || mBackDataPool != null) {
            return;
        }

        YCLog.info(TAG, "handleSetupBackDecoder defaultMime:" + mDefaultMime + ", curMime:" + mCurrentMime + mDescription);
        // The back decoder takes the other mime. Example: a default of "video/hevc" gives a back
        // header of "video/avc", and "video/avc" gives "video/hevc".
        mBackHeader = HYMVideoHeader.create(null, mDefaultMime.equals("video/avc") ? ("video/hevc") : ("video/avc"));
        mBackDataPool = new OMXDecoderDataPool();
        mBackDecoder = new HYMHardVideoDecoder(mMediaConfig, mBackHeader);
        mBackDecoder.setVideoDecoderListener(mDecoderListener);
        // The back decoder starts with drain stopped, the same state handleSwitchDecoderWithPts
        // gives the decoder being hidden.
        mBackDecoder.enableStopDrain(true);

        if (mVideoRender != null) {
            mVideoRender.enableBackOffScreenSurface();
        }

        mBackDecoder.start();
        mEnableBackMode = true;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(mDataSource.getStreamId(), 1));
    }

    /**
     * Starts the decoders and the render and schedules the first 5-second log. The decode loop
     * itself begins only once handleVideoConfig sets mIsContinueDecode.
     */
    private void handleStartPlay() {
        YCLog.info(TAG, "handleStartPlay" + mDescription);
        mVideoDecoder.start();
        if (mVideoRender != null) {
            mVideoRender.start();
        }

        if (mBackDecoder != null) {
            mBackDecoder.start();
        }

        mWorkHandler.sendEmptyMessageDelayed(kMsgPrintLog, 5000L);
    }

    /**
     * Queued frames are dropped and the loop flag cleared before the decoders stop, so no decode
     * pass that is already posted feeds them. The 5-second log chain is cancelled.
     */
    private void handleStopPlay() {
        YCLog.info(TAG, "handleStopPlay" + mDescription);
        mDataPool.clear();

        mIsContinueDecode = false;
        mFirstRenderNotify = false;
        mWorkHandler.removeMessages(kMsgPrintLog);
        mIdleCount = 0;
        mVideoDecoder.stop();

        if (mBackDataPool != null) {
            mBackDataPool.clear();
        }

        if (mBackDecoder != null) {
            mBackDecoder.stop();
        }
    }

    // 切换解码器, 需要检测当前的显示Header和显示要切换到的Header
    private void handleSwitchDecoderWithPts(String theMime) {
        YCLog.info(TAG, "handleSwitchDecoderWithPts mime:" + theMime + ", input:" + mRenderStartPts + mDescription);
        if (mEnableBackMode) {
            // The back decoder ended, so the primary becomes the shown one. The render takes the
            // primary header and switches to the other offscreen surface, and the back pool and
            // decoder are cleared and stopped from draining.
            if (theMime.equals(mBackHeader.mMime)) {
                if (mVideoRender != null) {
                    mVideoRender.setVideoHeader(mVideoHeader);
                    mVideoRender.switchBackOffScreenSurface();
                }

                if (mBackDecoder != null) {
                    mBackDataPool.clear();
                    mBackDecoder.syncStopAsyncDrain();
                    mBackDecoder.flush();
                    mBackDecoder.enableStopDrain(true);
                    // Example: with mRenderStartPts 9000 the hidden decoder gets a minimum of 9000
                    // and the shown one 8999.
                    mBackDecoder.setVideoRenderMinPts(mRenderStartPts);
                }

                mVideoDecoder.enableStopDrain(false);
                mVideoDecoder.setVideoRenderMinPts(mRenderStartPts - 1);
                mWidth = mVideoHeader.mWidth;
                mHeight = mVideoHeader.mHeight;
                mCurrentMime = mVideoHeader.mMime;
            } else if (theMime.equals(mVideoHeader.mMime)) {
                if (mVideoRender != null) {
                    mVideoRender.setVideoHeader(mBackHeader);
                    mVideoRender.switchBackOffScreenSurface();
                }

                if (mVideoDecoder != null) {
                    mDataPool.clear();
                    mVideoDecoder.syncStopAsyncDrain();
                    mVideoDecoder.flush();
                    mVideoDecoder.enableStopDrain(true);
                    mVideoDecoder.setVideoRenderMinPts(mRenderStartPts);
                }

                mBackDecoder.enableStopDrain(false);
                mBackDecoder.setVideoRenderMinPts(mRenderStartPts - 1);
                mWidth = mBackHeader.mWidth;
                mHeight = mBackHeader.mHeight;
                mCurrentMime = mBackHeader.mMime;
            }

            // Either way the pending-switch flag is cleared, and listeners get the size of the
            // header that is now shown.
            mIsRenderStart = false;
            if (mSizeListener != null) {
                mSizeListener.onVideoSizeChanged(mWidth, mHeight);
            }
        }
    }

    /**
     * Both codecs are recreated and each pool skips ahead to the next IDR frame, since the frames
     * in between cannot be decoded without their reference. mIsContinueDecode is set again and
     * a decode pass is posted to restart the loop.
     */
    private void handleTryAgainTooMuch() {
        YCLog.info(TAG, "handleTryAgainTooMuch" + mDescription);
        mVideoDecoder.reCreateCodec();
        mDataPool.beginToNextIdr();

        if (mBackDecoder != null) {
            mBackDecoder.reCreateCodec();
        }

        if (mBackDataPool != null) {
            mBackDataPool.beginToNextIdr();
        }

        mIsContinueDecode = true;
        // Pending decode messages are removed before one is posted, so the restart leaves a single
        // loop running.
        mWorkHandler.removeMessages(kMsgDecodeVideo);
        mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
    }

    // applies a new video header and starts the decode loop if it is not running
    private void handleVideoConfig(HYMVideoHeader theVideoConfig) {
        YCLog.info(TAG, "handleVideoConfig:" + theVideoConfig + mDescription);

        // In back mode a header goes to the back decoder when its mime is the back mime. A header
        // whose mime matches neither decoder is dropped here, though the flags below are still
        // set.
        if (mEnableBackMode && !theVideoConfig.mMime.equals(mVideoHeader.mMime)) {
            if (theVideoConfig.mMime.equals(mBackHeader.mMime)) {
                if (mBackDecoder != null) {
                    mBackDecoder.syncStopAsyncDrain();
                    mBackDecoder.setVideoHeader(theVideoConfig);
                }

                mBackHeader = theVideoConfig;
            }
        } else {
            mVideoDecoder.syncStopAsyncDrain();
            mVideoDecoder.setVideoHeader(theVideoConfig);
            mVideoHeader = theVideoConfig;
        }

        mVideoConfigUpdate = true;

        // The render takes the new header only when it belongs to the decoder on screen, or when
        // there is no back mode.
        if (!mEnableBackMode || mCurrentMime.equals(theVideoConfig.mMime)) {
            if (mVideoRender != null) {
                mVideoRender.setVideoHeader(theVideoConfig);
            }

            mCurrentMime = theVideoConfig.mMime;
        }

        // This is where the decode loop first starts after construction, and where it restarts
        // after a stop or an error.
        if (!mIsContinueDecode) {
            mIsContinueDecode = true;
            YCLog.info(TAG, "start decoding:" + theVideoConfig + mDescription);
            mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
        }
        if (mStopPrintLog) {
            mWorkHandler.sendEmptyMessageDelayed(kMsgPrintLog, 5000L);
            mStopPrintLog = false;
        }
    }

    /**
     * Flushes the decoder for theMime. The caller onVideoFlush has already emptied the matching
     * pool on its own thread.
     */
    private void handleVideoDecoderFlush(String theMime) {
        YCLog.info(TAG, "handleVideoDecoderFlush mime:" + theMime + mDescription);
        if (mEnableBackMode && !theMime.equals(mVideoHeader.mMime)) {
            if (theMime.equals(mBackHeader.mMime)) {
                if (mBackDecoder != null) {
                    mBackDecoder.flush();
                }
            }
        } else {
            mVideoDecoder.flush();
        }

        mFlushFlag = true;
        mFirstRenderNotify = false;
    }

    /**
     * Only the first mime takes effect. It fixes mDefaultMime, which handleSetupBackDecoder later
     * uses to pick the other mime.
     */
    private void handleVideoMIME(String theMime) {
        YCLog.info(TAG, "handleVideoMIME:" + theMime + mDescription);
        if (mDefaultMime == null) {
            mDefaultMime = theMime;
            mCurrentMime = theMime;
            mVideoHeader.changeMime(theMime);
            mVideoDecoder.setVideoMIME(theMime);
        } else {
            YCLog.info(TAG, "already handleVideoMIME:" + theMime + mDescription);
        }
    }

    /**
     * Drops all queued frames and ends the decode loop before the error listener is told. Decoders
     * are not released here.
     */
    private void processDecodeError(HYConstant.LivePlayerError theError) {
        mDataPool.clear();
        mIsContinueDecode = false;

        if (mBackDataPool != null) {
            mBackDataPool.clear();
        }

        if (mErrorListener != null) {
            mErrorListener.onError(theError);
        }
    }

    /**
     * Builds the VR render when the config asks for it, and otherwise the normal render, which
     * takes the header and the plugin and HDR flags. The VR render does not receive those three
     * arguments.
     */
    private void setupVideoRender(HYMVideoHeader videoHeader, boolean pluginFilterMode,boolean HDRMode) {
        if (mMediaConfig.getBoolean("VRMode")) {
            mVideoRender = new HYVRHardVideoRender(mMediaConfig, mDescription, mOffscreenSurfaceListener);
        } else {
            mVideoRender = new HYMHardVideoRender(mMediaConfig, mDescription,videoHeader, mOffscreenSurfaceListener, pluginFilterMode,HDRMode);
        }

        // The latest enhance support and error code are cached, so setVideoEnhanceListener can
        // replay them to a listener registered later.
        mVideoRender.setVideoEnhanceListener(new HYMediaPlayer.OnVideoEnhanceListener() {
            @Override
            public void onVideoEnhanceError(int theErrorCode) {
                YCLog.info(TAG, "onVideoEnhanceError errCode last:" + mEnhanceErrorCode + ", now:" + theErrorCode + mDescription);
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(theErrorCode);
                }

                mEnhanceErrorCode = theErrorCode;
            }

            @Override
            public void onVideoEnhanceSupport(boolean isSupport) {
                YCLog.info(TAG, "onVideoEnhanceSupport: from:" + mSupportEnhance + " to " + isSupport + ", listener:" + mEnhanceListener);
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceSupport(isSupport);
                }

                mSupportEnhance = isSupport;
            }
        });

        mVideoRender.setRenderListener(new HYMediaPlayer.OnRenderListener() {
            @Override
            public void onRenderDestroy() {
                YCLog.info(TAG, "onRenderDestroy" + mDescription);
                synchronized (mVideoRenderLock) {
                    if (mRenderListener != null) {
                        mRenderListener.onRenderDestroy();
                    }
                }
            }

            @Override
            public void onRenderStart() {
                YCLog.info(TAG, "onRenderStart delay:" +
                        (System.currentTimeMillis() - mStartPlayTime) + ":" +
                        (System.currentTimeMillis() - mSetHeaderTime) +
                        mDescription);
                // The size is sent again at render start only when it is known. A zero width or
                // height skips it.
                if (mSizeListener != null && mWidth != 0 && mHeight != 0) {
                    mSizeListener.onVideoSizeChanged(mWidth, mHeight);
                }

                if (mRenderListener != null) {
                    mRenderListener.onRenderStart();
                }

                if (mMonitorListener != null) {
                    mMonitorListener.onFirstFrameRendering(0, System.currentTimeMillis());
                }
            }

            // Pairs this PTS with the times stored in onDecodedPtsChanged, removing them. A
            // missing entry reports 0, and the render time is 0 when the render has no target.
            @Override
            public void onRenderedPtsChanged(long thePTS) {
                long decodeTime = 0;
                Map<Long, Long> toDecodeMap = mMapToDecodeTime;
                if (toDecodeMap != null) {
                    Long time = toDecodeMap.remove(thePTS);
                    if (time != null) {
                        decodeTime = time.longValue();
                    }
                }

                long decodedTime = 0;
                if (mMapDecodedTime != null) {
                    Long time = mMapDecodedTime.remove(thePTS);
                    if (time != null) {
                        decodedTime = time.longValue();
                    }
                }

                long renderTime = 0;
                if (mVideoRender != null && mVideoRender.hasRenderTarget()) {
                    renderTime = HYMedia.getInstance().getSdkTickCount();
                }

                if (!mFirstRenderNotify) {
                    YCLog.info(TAG, "onRenderedPtsChanged callback first");
                }

                {
                    mEvent.d(5);
                    mEvent.g(HYCStatEvent.a.m, mStreamID);
                    mEvent.e(mStaticsID);
                    mEvent.f(HYCStatEvent.a.i, 0);
                    mEvent.f(HYCStatEvent.a.l, 0);
                    HYCodecCore.c().a(mEvent);

                    mEvent.d(7);
                    mEvent.g(HYCStatEvent.a.m, mStreamID);
                    mEvent.e(mStaticsID);
                    mEvent.f(HYCStatEvent.a.l, 0);
                    HYCodecCore.c().a(mEvent);
                }
                // In this path the group and stream ids are read from mDataSource, so a data
                // source must be set before frames are rendered.
                videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(), thePTS, decodeTime, decodedTime, renderTime);
            }

            // Stores the drawn rectangle, then looks up SEI bytes stored for the last decoded PTS.
            // It delivers type-5 entries regrouped to onSeiData and the raw bytes to
            // onSeiDataAndType; any exception is logged.
            @Override
            public void onRenderingInfo(int x, int y, int w, int h) {
                try {
                    if (mRenderPosition != null) {
                        mRenderPosition[0] = x;
                        mRenderPosition[1] = y;
                        mRenderPosition[2] = x + w;
                        mRenderPosition[3] = y + h;
                    }
                    byte[] seiData = mDataPool.getSei(mDataSource.getStreamId(), mDataSource.getGroupId(), mRenderPts);

                    // The layout parsed below is a 4-byte count, then for each entry a 4-byte
                    // type, a 4-byte little-endian length and the payload. Data of 4 bytes or
                    // fewer is ignored.
                    if (seiData != null && seiData.length > 4 && mSeiDataListener != null) {
                        //有可能为多条数据合并,这里要拆开

                        Vector<MediaEvent.OneVideoSei> seis = new Vector<>();

                        // 读取 sei 的条数
                        int count;
                        int typeIndex = 0;

                        if (seiData.length < typeIndex + 4) {
                            YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                            return;
                        }

                        // ByteArrayInputStream.read() returns one unsigned byte, so only the first
                        // byte of the 4-byte count field is used and the count is in 0..255. The
                        // type field below is read the same way; the length is read from all four
                        // bytes, little-endian.
                        count = new ByteArrayInputStream(Arrays.copyOfRange(seiData, typeIndex, typeIndex + 4)).read();
                        int curIndex = typeIndex + 4;

                        // 有几个 sei
                        for (int i = 0; i < count; i++) {
                            MediaEvent.OneVideoSei one = new MediaEvent.OneVideoSei();

                            // Each entry is bounds-checked before it is read, and a truncated
                            // entry abandons the whole callback, including the raw delivery below.
                            if (seiData.length < curIndex + 8) {
                                YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                                return;
                            }
                            one.type = new ByteArrayInputStream(Arrays.copyOfRange(seiData, curIndex, curIndex + 4)).read();

                            // sei 长度
                            int seilen = (seiData[curIndex + 4] & 0xff) | ((seiData[curIndex + 5] & 0xff) << 8)
                                    | ((seiData[curIndex + 6] & 0xff) << 16) | ((seiData[curIndex + 7] & 0xff) << 24);

                            // Example: count 2, then type 5 with length 3 and type 7 with length
                            // 2, needs 4 + 11 + 10 = 25 bytes; 24 bytes would stop at the second
                            // entry.
                            if (seiData.length < curIndex + 8 + seilen) {
                                YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                                return;
                            }


                            one.sei = Arrays.copyOfRange(seiData, curIndex + 8, curIndex + 8 + seilen);

                            seis.add(one);
                            curIndex = curIndex + 8 + seilen; //跳过当前的sei
                        }

                        // Entries are grouped by type, starting with the type of the first
                        // remaining entry, until none are left.
                        while(seis.size() > 0){
                            int currType = seis.get(0).type;

                            //组装回调
                            byte[] finalSei = new byte[seiData.length];
                            int currIndex = 4;
                            int currCount = 0;

                            for (int i = 0; i < seis.size(); i++) {
                                //合并同一类型的sei
                                if (seis.get(i).type == currType) {
                                    System.arraycopy(intToBytes(seis.get(i).sei.length), 0, finalSei, currIndex, 4);
                                    currIndex += 4;
                                    System.arraycopy(seis.get(i).sei, 0, finalSei, currIndex, seis.get(i).sei.length);
                                    currIndex += seis.get(i).sei.length;
                                    currCount++;
                                    // The matched entry is removed and i moves back, so the
                                    // element that shifts into this index is checked next.
                                    seis.remove(i);
                                    i--;
                                }
                            }

                            // The count is written last, over the 4 bytes skipped at the start.
                            // Example: one type-5 entry of 3 bytes gives 1, then 3, then the
                            // payload, 11 bytes in all.
                            System.arraycopy(intToBytes(currCount),0,finalSei,0,4);

                            byte[] finalTrueSei = new byte[currIndex];
                            System.arraycopy(finalSei,0,finalTrueSei,0,currIndex);

                            //类型适配
                            if(5 == currType){
                                mSeiDataListener.onSeiData(finalTrueSei, w, h, x, y);
                            }
                        }
                        YCLog.info(TAG, "hardVideoPlayer onRenderingInfo onSeiDataAndType : finalSei: " + Arrays.toString(seiData) + " seiIndex:" + seiData.length);
                        mSeiDataListener.onSeiDataAndType(seiData, w, h, x, y);
                    }
                } catch (Exception e) {
                    YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
                }
            }
            // Little-endian, matching how entry lengths are parsed above. Example: 300 gives 0x2C,
            // 0x01, 0x00, 0x00.
            public byte[] intToBytes(int value){
                byte[] b = new byte[4];
                b[0] =  (byte) (value & 0xFF);
                b[1] =  (byte) ((value & 0xFF00)>>8);
                b[2] =  (byte) ((value & 0xFF0000)>>16);
                b[3] =  (byte) (value >> 24);
                return b;
            }
        });
    }

    private void setupWorker() {
        YCLog.info(TAG, "setupWorker" + mDescription);
        // The worker runs at audio-urgent priority. An uncaught exception on it is logged and
        // reported as CODEC_EXCEPTION.
        mWorkThread = new HandlerThread("HYMediaPlayer", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mWorkThread.start();
        mWorkThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                YCLog.info(TAG, "player thread uncaughtException :: " + e.getMessage() +  mDescription);
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
                if (mErrorListener != null) {
                    mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
                }
            }
        });
        // The callback returns true for every message, so the Handler's own handleMessage is never
        // reached. All handle* methods therefore run one at a time on this thread.
        mWorkHandler = new Handler(mWorkThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case kMsgStartPlay:
                        handleStartPlay();
                        break;
                    case kMsgStopPlay:
                        handleStopPlay();
                        break;
                    case kMsgDecodeVideo:
                        handleDecodeVideo();
                        break;
                    case kMsgVideoConfig:
                        handleVideoConfig((HYMVideoHeader) msg.obj);
                        break;
                    case kMsgVideoClose:
                        handleDecodeVideoClose();
                        break;
                    case kMsgDecoderTryAgainTooMuch:
                        handleTryAgainTooMuch();
                        break;
                    case kMsgOffscreenSurfaceCreated:
                        handleOffscreenSurfaceCreated((Surface) (msg.obj));
                        break;
                    case kMsgRelease:
                        handleRelease();
                        break;
                    case kMsgPrintLog:
                        handlePrintLog();
                        break;
                    case kMsgVideoMIME:
                        handleVideoMIME((String) (msg.obj));
                        break;
                    case kMsgExternalSurface:
                        handleExternalSurface((Surface) (msg.obj));
                        break;
                    case kMsgSetRenderMinPts:
                        handleSetRenderMinPts((Long) (msg.obj));
                        break;
                    case kMsgVideoDecoderFlush:
                        handleVideoDecoderFlush((String) (msg.obj));
                        break;
                    case kMsgSetStreamID:
                        handleSetStreamID((Long) (msg.obj));
                        break;
                    case kMsgDecoderSetColorFormat:
                        handleSetDecoderColorFormat((Integer) msg.obj);
                        break;
                    case kMsgBackOffSurfaceCreated:
                        handleBackOffSurfaceCreated((Surface) msg.obj);
                        break;
                    case kMsgSetRenderStartPts:
                        handleSetRenderStartPts((String) msg.obj);
                        break;
                    case kMsgSwitchDecoderWithPts:
                        handleSwitchDecoderWithPts((String) msg.obj);
                        break;
                    case kMsgSetupBackDecoder:
                        handleSetupBackDecoder();
                        break;
                    case kMsgResetDecoder:
                        handleResetDecoder((String) msg.obj);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Sends render statistics with the current HDR flag. It does nothing with an external surface,
     * since there is no render then.
     */
    private void trySendStatistics() {
        if (mVideoRender != null) {
            mVideoRender.trySendStatistic(mIsHDR);
        }
    }

    /**
     * Adds a notification to the batch and flushes it to HYMedia either on the first call since
     * start or flush, or once the PTS span or the entry count reaches its limit.
     */
    private void videoRenderNotify(long theGroupID, long theStreamID, long thePts, long theDecodeTime, long theDecodedTime, long theRendered) {
        if (mVideoRenderNotifies == null) {
            return;
        }

        mVideoRenderNotifies.add(new MediaInvoke.VideoRenderNotify(theGroupID, theStreamID, thePts, theDecodeTime, theDecodedTime, theRendered, mSurfaceReadyTime));

        // The list is never empty after the add above, so this takes the oldest PTS in the batch.
        long firstPts = 0;
        for (MediaInvoke.VideoRenderNotify notify : mVideoRenderNotifies) {
            firstPts = notify.mPts;
            break;
        }

        // Example: the batch starts at PTS 1000 and holds 5 entries. A new PTS of 1400 waits,
        // since the span is 400, while 1500 flushes, since the span reaches 500.
        if (mFirstRenderNotify && thePts - firstPts < kNotifyTimeGap && mVideoRenderNotifies.size() < kNotifySizeGap) {
            return;
        }

        if (!mFirstRenderNotify) {
            YCLog.info(TAG, "onVideoRenderNotify callback first, surface:" + mSurfaceReadyTime + mDescription);
        }

        HYMedia.getInstance().onVideoRenderNotify(mVideoRenderNotifies);
        mFirstRenderNotify = true;
        mVideoRenderNotifies.clear();
    }

    /**
     * Creates the view type chosen by the textureView config and attaches the surface listener.
     * The same layout passed twice is ignored.
     */
    @Override
    public void addVideoLayout(Context theCtx, HYMVideoLayout theLayout) {
        if (theLayout == null || theLayout.equals(mVideoLayout)) {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout);
            return;
        }

        // Without smooth switching the old view is removed at once. With it, the old layout is
        // kept in mLastLayout until onSurfaceChanged shows the new surface.
        if (!mUseSmoothSwitchView && mVideoLayout != null) {
            YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
            mVideoLayout.removeVideoView();
        }

        HYMVideoView videoView;
        if (mMediaConfig.getBoolean("textureView")) {
            videoView = new HYMTextureView(mDescription, theCtx);
            mVideoViewType = 1;
        } else {
            videoView = new HYMSurfaceView(mDescription, theCtx);
            mVideoViewType = 0;
        }
        theLayout.addVideoView(videoView);
        mLastLayout = mVideoLayout;
        mVideoLayout = theLayout;
        videoView.setSurfaceListener(surfaceListener);
        YCLog.info(TAG, "addVideoView ctx:" + theCtx + " layout:" + theLayout + " VideoView:" + videoView + " useSmoothSwitchView:" + mUseSmoothSwitchView + mDescription);
    }

    @Override
    public boolean checkIsEnhance() {
        return mVideoRender != null && mVideoRender.checkIsEnhance();
    }

    @Override
    public void enableAutoBitrate(boolean enable) {
        YCLog.info(TAG, "enableAutoBitrate " + enable+ mDescription);
    }
    /**
     * Low delay mode is passed on only when HYMedia enables it for this device, and then to both
     * decoders.
     */
    public void enableDecoderLowDelayMode(boolean enable){

        if (HYMedia.getInstance().enableDecodeLowDelayMode()) {
            if (mVideoDecoder != null) {
                mVideoDecoder.enableLowDelayMode(enable);
            }

            if (mBackDecoder != null) {
                mBackDecoder.enableLowDelayMode(enable);
            }
        }

    }

    @Override
    public void enableEnhance(boolean enable) {
        YCLog.info(TAG, "enableEnhance:" + enable + ", " + mDescription);
        if (mVideoRender != null) {
            // The null check is repeated under the lock because handleExternalSurface and
            // handleRelease can null the render in between.
            synchronized (mVideoRenderLock) {
                if (mVideoRender != null) {
                    mVideoRender.enableEnhance(enable);
                }
            }
        }
    }

    @Override
    public void enableRender(boolean enable) {
        if (mVideoRender != null) {
            mVideoRender.enableRender(enable);
        }
    }

    /**
     * Passes the setting to whichever decoders exist now. A back decoder created later does not
     * receive it.
     */
    public void enableResetDecoderIfSizeChanged(boolean enable) {
        if (mVideoDecoder != null) {
            mVideoDecoder.enableResetDecoderIfSizeChanged(enable);
        }

        if (mBackDecoder != null) {
            mBackDecoder.enableResetDecoderIfSizeChanged(enable);
        }
    }

    @Override
    public void exportMedia(HYVODExportConfig exportConfig, HYVODExportListener listener) {
        if (mVideoRender != null) {
            mVideoRender.exportMedia(exportConfig, listener);
        }
    }

    @Override
    public long getRenderPTS() {
        return mRenderPts;
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot listener:" + listener + " render:" + mVideoRender + " videoLayout:" + mVideoLayout + mDescription);
        if (mVideoRender != null && mVideoLayout != null) {
            // A texture view is captured by the layout itself; a surface view is read back by the
            // render at the layout's size. With no render or layout, the listener receives null.
            if (mVideoViewType == 1) {
                mVideoLayout.getScreenShot(listener);
            } else {
                mVideoRender.getScreenshot(listener, mVideoLayout.getWidth(), mVideoLayout.getHeight());
            }
            return;
        }

        listener.onScreenshot(null);
    }

    @Override
    public int[] getVideoPosition() {
        return mRenderPosition;
    }

    /**
     * Runs on the worker. It releases decoders, pools and render, and then quits the worker's own
     * looper; Looper.quit drops any messages still queued, so messages posted after release are
     * never handled.
     */
    public void handleRelease() {
        YCLog.info(TAG, "handleRelease" + mDescription);
        if (mMapToDecodeTime != null){
            mMapToDecodeTime.clear();
            mMapToDecodeTime = null;
        }

        // mRenderPosition is nulled before the render is released, and onRenderingInfo checks it
        // for null before writing.
        mRenderPosition = null;
        mDataPool.clear();
        mVideoDecoder.release();

        if (mBackDecoder != null) {
            mBackDecoder.release();
        }

        if (mBackDataPool != null) {
            mBackDataPool.clear();
        }

        // The render is released and the render listener cleared under the lock, so surface and
        // render callbacks cannot use them while they are torn down.
        synchronized (mVideoRenderLock) {
            if (mVideoRender != null) {
                mVideoRender.release();
                mVideoRender = null;
            }

            mRenderListener = null;
        }

        HYCodecCore.c().d(mStaticsID);
        if (mEvent.c() != 0) {
            mEvent.b();
        }
            mWorkThread.setUncaughtExceptionHandler(null);
            mWorkThread.quit();
            mWorkHandler = null;
        mSeiDataListener = null;
        mErrorListener = null;
        mSizeListener = null;
        mFormatListener = null;
        mMonitorListener = null;
        mVideoLayout = null;
        mLastLayout = null;
    }

    /**
     * Queued frames are dropped right away on the calling thread. The new minimum, here the
     * sequence value, is applied to the decoders later on the worker.
     */
    @Override
    public void onSetRenderMinPts(long theStreamID, long theSeq){
        YCLog.info(TAG, "onSetRenderMinPts " + theSeq + " " + mDescription);

        if(mDataPool != null) {
            mDataPool.clear();
        }

        if(mBackDataPool != null) {
            mBackDataPool.clear();
        }

        if(mWorkHandler != null) {
            mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgSetRenderMinPts, theSeq));
        }
    }
    @Override
    public void onSetRenderStartPts(long theStreamID, long thePts, int theCodec) {
        // This only has an effect once back mode is on. The first PTS posts a switch; a later one
        // before the switch completes cancels the queued switch messages and resets the decoder
        // for this mime.
        String theMime = getMimeByCodec(theCodec);

        YCLog.info(TAG, "onSetRenderStartPts mimeType:" + theMime+" pts:" + thePts + " isBack:" + mEnableBackMode + ", isRenderStart:" + mIsRenderStart + mDescription);
        if (mEnableBackMode) {
            mRenderStartPts = thePts;
            if (!mIsRenderStart) {
                if (mWorkHandler != null) {
                    mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgSetRenderStartPts, theMime));
                }
                mIsRenderStart = true;
            } else {
                if (mWorkHandler != null) {
                    mWorkHandler.removeMessages(kMsgSetRenderStartPts);
                    mWorkHandler.removeMessages(kMsgSwitchDecoderWithPts);
                    mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgResetDecoder, theMime));
                }
            }
        }
    }

    @Override
    public void onVideoConfig(long theStreamID, int theCodec, byte[] theData, int theWidth, int theHeight, int theProfile) {
        try {
            // The size and stream id go to the back fields only when back mode is on and the mime
            // differs from mDefaultMime; otherwise they replace the primary ones.
            String theMime = getMimeByCodec(theCodec);

            YCLog.info(TAG, "onVideoConfig w:" + theWidth + " h:" + theHeight + " streamType:" + theCodec + " profile:"+ theProfile+" inMime:" + theMime + " defMime:" + mDefaultMime +" curMime:" + mCurrentMime + mDescription);
            if (mEnableBackMode && !theMime.equals(mDefaultMime)) {
                mBackWidth = theWidth;
                mBackHeight = theHeight;
                mBackStreamId = theStreamID;
            } else {
                mWidth = theWidth;
                mHeight = theHeight;
                mStreamID = theStreamID;
            }

            HYMVideoHeader videoConfig = HYMVideoHeader.create(mDescription, theData, theCodec, theWidth, theHeight,theProfile);

            if (mWorkHandler != null) {
                // Pending decode passes are removed so the header is applied before more frames
                // are decoded. The loop then resumes through handleVideoConfig or through the
                // mVideoConfigUpdate flag in onVideoFrame.
                mWorkHandler.removeMessages(kMsgDecodeVideo);
                mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgVideoConfig, videoConfig));
                mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgSetStreamID, theStreamID));
            }

            // Listeners hear about size only for the stream on screen, or for any stream when
            // there is no back mode.
            if (!mEnableBackMode || theMime.equals(mCurrentMime)) {
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(theWidth, theHeight);
                }
            }

            mSetHeaderTime = System.currentTimeMillis();
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
        }
    }

    /**
     * Empties the pool that matches the mime right away, then flushes the matching decoder on the
     * worker. In back mode, a mime that matches neither header clears no pool.
     */
    @Override
    public void onVideoFlush(long theStreamID, int theCodec) {
        String theMime = getMimeByCodec(theCodec);
        YCLog.info(TAG, "onVideoFlush mime:" + theMime + mDescription);
        if (mEnableBackMode && !theMime.equals(mVideoHeader.mMime)) {
            if (theMime.equals(mBackHeader.mMime)) {
                if (mBackDataPool != null) {
                    mBackDataPool.clear();
                }
            }
        } else {
            if (mDataPool != null) {
                mDataPool.clear();
            }
        }

        if (mWorkHandler != null) {
            mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgVideoDecoderFlush, theMime));
        }
    }

    @Override
    public void onVideoFrame(long theStreamID, long thePTS, byte[] theData, long pktSeq, int theFrameType, int theCodec, int theProfile, byte[] seiInfo) {
        try {
            // SEI that came with the frame goes to the listener right away, before decoding; the
            // pool keeps a copy for the later lookup in onRenderingInfo.
            if (seiInfo != null &&mSeiDataListener != null){
                mSeiDataListener.onSeiDataEx(seiInfo);
            }

            String theMime = getMimeByCodec(theCodec);
            // Frames whose mime is not the primary one go to the back pool in back mode. Without
            // back mode every frame goes to the primary pool whatever its codec.
            if (mEnableBackMode && !theMime.equals(mVideoHeader.mMime)) {
                if (theMime.equals(mBackHeader.mMime)) {
                    if (mBackDataPool != null) {
                        mBackDataPool.addToPool(theData, theData.length, pktSeq, theFrameType, theCodec, theStreamID, thePTS, seiInfo);
                    }
                }
            } else {
                if (mDataPool != null) {
                    mDataPool.addToPool(theData, theData.length, pktSeq, theFrameType, theCodec, theStreamID, thePTS, seiInfo);
                }
            }

            // 如果当前解码器所在线程空闲则发消息进行解码
            if (mIsContinueDecode && (mState == State.IDLE || mVideoConfigUpdate)) {
                if (mWorkHandler != null) {
                    mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
                }

                mVideoConfigUpdate = false;
            }

            mReceiveCount++;
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
        }
    }



    /**
     * The loop flag is cleared here so that decode passes stop re-posting before the worker
     * releases the decoders.
     */
    @Override
    public void onVideoStreamEnd(long theStreamID) {
        YCLog.info(TAG, "onVideoStreamEnd" + mDescription);
        mIsContinueDecode = false;
        if (mWorkHandler != null) {
            // 解码器信号结束
            mWorkHandler.sendEmptyMessage(kMsgVideoClose);
        }
    }

    @Override
    public void openAutoSwitch() {
        YCLog.info(TAG, "openAutoSwitch" + mDescription);
        if (mWorkHandler != null) {
            mWorkHandler.sendEmptyMessage(kMsgSetupBackDecoder);
        }
    }

    /**
     * Release runs on the worker when it is still alive. The data source is stopped right away on
     * the calling thread.
     */
    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);
        if (mWorkThread.isAlive()) {
            mWorkHandler.sendEmptyMessage(kMsgRelease);
        }

        if (mDataSource != null) {
            mDataSource.stop();
        }
    }

    /**
     * Removes the view from the given layout and forgets it if it was the current or
     * pending-removal layout.
     */
    @Override
    public void removeVideoLayout(HYMVideoLayout theLayout) {
        if (theLayout != null) {
            YCLog.info(TAG, "removeVideoView layout:" + theLayout + " equals:" + theLayout.equals(mVideoLayout) + mDescription);
            theLayout.removeVideoView();
            if (theLayout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }

            if (theLayout.equals(mLastLayout)) {
                mLastLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
        }
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        YCLog.info(TAG, "removeVideoRenderedPtsListener" + mDescription);
        if (mVideoRender != null) {
            mVideoRender.removeVideoRenderedPtsListener();
        }
    }

    /**
     * The previous source is stopped before the new one starts. Unless the config marks a live
     * player, it is first flushed with the codec value that getMimeByCodec maps to "video/avc".
     */
    @Override
    public void setDataSource(HYMDataSource dataSource) {
        if (mDataSource != null) {
            if (!mMediaConfig.getBoolean("is_live_player")) {
                mDataSource.flush(875967080);
            }
            mDataSource.stop();
        }

        mDataSource = dataSource;
        if (mDataSource != null) {
            mDataSource.start();
            mDataSource.setListener(this);
        }
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    /**
     * Posts the surface to the worker; handleExternalSurface ignores it unless externalSurface was
     * enabled in the config.
     */
    public void setExternalSurface(Surface theSurface) {
        YCLog.info(TAG, "setExternalSurface:" + theSurface + mDescription);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgExternalSurface, theSurface));
    }

    /**
     * Posts the mime to the worker, where only the first value takes effect.
     */
    public void setMIME(String theMime) {
        YCLog.info(TAG, "setMIME:" + theMime + mDescription);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgVideoMIME, theMime));
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorListener = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setRenderMosaic(long startPTS, long endPTS, HYConstant.HySafeRoiMaskProto mosaicMask) {
        if (mVideoRender != null) {
            mVideoRender.setRenderMosaic(startPTS, endPTS, mosaicMask);
        }
    }

    @Override
    public void setRotate(float anglex, float angley, float anglez) {
        YCLog.info(TAG, "setRotate horizontalAngle:" + anglex + " verticalAngle:" + angley + " angle:" + anglez + " vrMode:" + mEnableVRMode + mDescription);
        if (mVideoRender != null) {
            mVideoRender.setRotate(anglex, angley, anglez);
        }
    }

    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        // Scale, asteroid, double screen and VR style reach the render only in VR mode.
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                mVideoRender.setScale(scale);
            }
        }
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener:" + listener + mDescription);
        mSeiDataListener = listener;
    }

    @Override
    public void setUseAsteroid(boolean use) {
        YCLog.info(TAG, "setUseAsteroid:" + use + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                mVideoRender.setUseAsteroid(use);
            }
        }
    }


    @Override
    public void setUseDoubleScreen(boolean use) {
        YCLog.info(TAG, "setUseDoubleScreen:" + use + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                mVideoRender.setUseDoubleScreen(use);
            }
        }
    }


    @Override
    public void setVRStyle(HYConstant.VRStyle style) {
        YCLog.info(TAG, "setVRStyle:" + style + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                mVideoRender.setVRStyle(style);
            }
        }
    }

    /**
     * The cached support flag and error code are replayed at once, so a listener set after the
     * render reported them still learns the current state.
     */
    @Override
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + listener + mDescription);
        mEnhanceListener = listener;
        if (mEnhanceListener != null) {
            mEnhanceListener.onVideoEnhanceSupport(mSupportEnhance);
            mEnhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
        }
    }

    @Override
    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener) {
        YCLog.info(TAG, "setVideoFormatListener:" + listener + mDescription);
        mFormatListener = listener;
    }

    @Override
    public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {
        YCLog.info(TAG, "setVideoRenderedPtsListener:" + listener + mDescription);
        if (mVideoRender != null) {
            mVideoRender.setVideoRenderedPtsListener(listener);
        }
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + mDescription);
        mSizeListener = listener;
    }

    @Override
    public void startPlay() {
        YCLog.info(TAG, "startPlay" + mDescription);
        // The start time is taken after posting, so the logged delays are measured from this call.
        mWorkHandler.sendEmptyMessage(kMsgStartPlay);
        mStartPlayTime = System.currentTimeMillis();
    }

    @Override
    public void stopExport(boolean success) {
        if (mVideoRender != null) {
            mVideoRender.stopExport(success);
        }
    }

    @Override
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay" + mDescription);
        // Posts the stop to the worker; frames keep arriving through the data source until it is
        // stopped.
        mWorkHandler.sendEmptyMessage(kMsgStopPlay);
    }

    @Override
    public void updateStreamInfo(HYStreamInfo theInfo) {
        if (mVideoRender != null) {
            mVideoRender.updateStreamInfo(theInfo);
        }
    }

    /**
     * Like the two-argument form, but the caller picks the view type. The same layout is rebuilt
     * when the type changes.
     */
    @Override
    public void addVideoLayout(Context theCtx, HYMVideoLayout theLayout, int type) {
        if (theLayout == null || (theLayout.equals(mVideoLayout) && type == mVideoViewType)) {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout + ", type:" + type);
            return;
        }

        if (!mUseSmoothSwitchView && mVideoLayout != null) {
            YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
            mVideoLayout.removeVideoView();
        }

        HYMVideoView videoView;
        if (type == 1) {
            videoView = new HYMTextureView(mDescription, theCtx);
        } else {
            videoView = new HYMSurfaceView(mDescription, theCtx);
        }

        theLayout.addVideoView(videoView);
        // mLastLayout changes only when the layout itself differs, so re-adding the current layout
        // with a new type leaves the pending-removal layout as it was.
        if (!theLayout.equals(mVideoLayout)) {
            mLastLayout = mVideoLayout;
        }
        mVideoLayout = theLayout;
        mVideoViewType = type;
        videoView.setSurfaceListener(surfaceListener);
        YCLog.info(TAG, "addVideoView ctx:" + theCtx + " layout:" + theLayout + " VideoView:" + videoView + " type:" + type + " useSmoothSwitchView:" + mUseSmoothSwitchView + mDescription);
    }
}
