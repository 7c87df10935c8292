/*
 * Plays alpha-channel video in a transparent TextureView by driving an IAnimationPlayer made by
 * AlphaVideoPlayerFactory. Public setters, start and cancel mostly record state and post MSG_*
 * messages to a Handler on a private HandlerThread. That thread creates, configures, starts,
 * clears and releases the player in message order. An available surface queues MSG_INIT then
 * MSG_SIZE_CHANGED, and a destroyed one cancels and queues MSG_UN_INIT. The player answers through
 * stateListener, which either restarts for another loop or unbinds resources and posts
 * onAnimationEnd to the main thread. Fields such as mUrl, mPlaying and mLoopCount are touched from
 * the caller's, worker and main threads.
 */
package com.duowan.kiwi.alphavideo.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory.Type;
import com.duowan.kiwi.alphavideo.player.AnimationMediaPlayer;
import com.duowan.kiwi.alphavideo.player.AnimationVapPlayer;
import com.duowan.kiwi.alphavideo.player.IAnimationPlayer;
import com.duowan.kiwi.alphavideo.player.IStateListener;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;

import app.core.AppLogger2;

/**
 * 用于播放alpha素材的视频
 */
public class EffectTextureView extends TextureView implements
        TextureView.SurfaceTextureListener {

    public static final String TAG = "EffectTextureView";
    /**
     * Created lazily by initPlayer on the worker thread and then kept: later surfaces go to the
     * same instance through updateSurface, and releasePlayer does not clear this reference.
     */
    public IAnimationPlayer mPlayer;
    /**
     * Current data source; setUrl and setAssetFile each clear the other, and start and initPlayer
     * send it again so a queued start plays it.
     */
    public String mUrl;
    public String mAssetFile;
    public IAnimationListener mAnimationListener;

    /**
     * Keeps releasePlayer from stopping and releasing the same player twice, for example when both
     * release and onSurfaceTextureDestroyed queue MSG_UN_INIT; initPlayer sets it back to false.
     */
    public boolean mReleasePlayer = false;
    public ScaleType mScaleType = ScaleType.TYPE_CENTER_INSIDE;
    public boolean mLoop = false;
    /**
     * Used only when mLoop is true: -1 loops with no limit, a positive count is decremented at
     * each render end, and 0 or any other negative value ends playback. With 2, renderEnd restarts
     * going 2→1 and 1→0, then finishes on the third end, so the clip plays three times.
     */
    public int mLoopCount = 0;
    public boolean mKeepLastFrame = false;
    /**
     * Read only when initPlayer creates a new player, so changing it later does not affect an
     * existing one.
     */
    public Type mForceType = null;
    public IFetchResource mVapFetchResource;
    public boolean isForceVolumeEnable = false;
    /**
     * True once startAnimation has started the player; initPlayer clears it, and
     * destroyHandlerThread checks it to decide whether to quit the worker thread.
     */
    public boolean mOnceStarted = false;

    public EffectTextureView(Context context) {
        super(context);
        initView();
    }

    public EffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The hardware layer plus setOpaque(false) let transparent pixels of the alpha video show the
     * views behind. The worker thread and handler are made here, so the public setters have a
     * handler from construction on.
     */
    private void initView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setOpaque(false);
        initThread();
        setSurfaceTextureListener(this);
    }

    /**
     * Message codes handled by mHandler; one looper processes them, so they run in the order they
     * are sent.
     */
    public static final int MSG_INIT = 1;
    public static final int MSG_SIZE_CHANGED = 2;
    public static final int MSG_SET_DATA_SOURCE_URL = 3;
    public static final int MSG_SET_DATA_SOURCE_ASSET = 4;
    public static final int MSG_CANCEL = 5;
    public static final int MSG_DECODE_START = 6;
    public static final int MSG_SET_LISTENER = 7;
    public static final int MSG_RELEASE_RESOURCE = 8;
    public static final int MSG_RENDER_END = 9;
    public static final int MSG_UN_INIT = 10;
    public static final int MSG_SET_VAP_FETCH_RESOURCE = 11;

    public Handler mHandler;
    public HandlerThread mHandlerThread;
    /**
     * Each call starts a fresh thread and replaces mHandler; messages queued on the old handler
     * are not carried over. onSurfaceTextureAvailable calls it again when release has quit the
     * previous thread.
     */
    private void initThread() {
        mHandlerThread = newStartHandlerThread("NoblePetAnimationThread");
        AppLogger2.info(TAG, "init thread ， handleThread : " + mHandlerThread.hashCode());
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INIT:
                        // An exception from initPlayer goes to the listener instead of propagating
                        // out of handleMessage and the worker looper.
                        try {
                            initPlayer();
                        } catch (Exception e) {
                            if (mAnimationListener != null) {
                                mAnimationListener.onAnimationError(new Exception("initPlayer is failed: " + e));
                            }
                        }
                        break;
                    case MSG_SET_DATA_SOURCE_URL:
                        setDataSource((String) msg.obj);
                        break;
                    case MSG_SET_DATA_SOURCE_ASSET:
                        setAssetDataSource((String) msg.obj);
                        break;
                    case MSG_SET_VAP_FETCH_RESOURCE:
                        // Stored even without a player, so initPlayer and startAnimation can apply
                        // it later; only a VAP player receives it.
                        mVapFetchResource = (IFetchResource) msg.obj;
                        if (mPlayer != null) {
                            if (mPlayer instanceof AnimationVapPlayer) {
                                ((AnimationVapPlayer)mPlayer).setFetchResource(mVapFetchResource);
                            }
                        }
                        break;
                    case MSG_DECODE_START:
                        startAnimation();
                        break;
                    case MSG_CANCEL:
                        cancelAnimation();
                        break;
                    case MSG_SIZE_CHANGED:
                        setSize();
                        break;
                    case MSG_SET_LISTENER:
                        // Replays onPrepare when the player is already prepared, so a listener set
                        // after MSG_INIT still hears it; this runs on the worker thread.
                        mAnimationListener = (IAnimationListener) msg.obj;
                        if (isPrepare() && mAnimationListener != null) {
                            mAnimationListener.onPrepare();
                        }
                        break;
                    case MSG_RELEASE_RESOURCE:
                        unbindResource();
                        break;
                    case MSG_RENDER_END:
                        notifyRenderEnd();
                        break;
                    case MSG_UN_INIT:
                        releasePlayer();
                        break;
                }
            }
        };
    }

    /**
     * onAnimationEnd is delivered on the main thread, and mAnimationListener is read only when the
     * posted runnable runs.
     */
    private void notifyRenderEnd() {
        gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Set by initPlayer once the player is configured; nothing in this class clears it.
     */
    public boolean mIsPrepare;
    /**
     * Records that a start was requested. startAnimation sets it even when the player is not
     * ready, so initPlayer can replay the start; cancelAnimation, renderEnd and onError clear it.
     */
    public boolean mIsStart;

    /**
     * Runs on the worker thread for MSG_INIT. Without a SurfaceTexture it reports an error and
     * leaves mIsPrepare untouched. Otherwise it creates or re-surfaces the player and pushes the
     * stored handler, thread, scale, listener, size, volume and VAP resource before marking it
     * prepared.
     */
    private void initPlayer() {
        mOnceStarted = false;
        if (getSurfaceTexture() == null) {
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationError(new Exception("SurfaceTexture is empty"));
            }
            AppLogger2.error(TAG, "init AnimationPlayer failed, surfaceTexture is null!");
            return;
        }
        if (mPlayer == null) {
            mPlayer = AlphaVideoPlayerFactory.INSTANCE.createPlayer(getSurfaceTexture(), mForceType);
        } else {
            mPlayer.updateSurface(getSurfaceTexture());
        }
        mReleasePlayer = false;
        mPlayer.setHandler(mHandler);
        mPlayer.setHandlerThread(mHandlerThread);
        if(mScaleType != null) {
            mPlayer.setScaleType(mScaleType);
        }
        mPlayer.setStateListener(stateListener);
        mPlayer.setSize(mWidth ,mHeight);
        mPlayer.setForceVolumeEnable(isForceVolumeEnable);
        if (mPlayer instanceof AnimationVapPlayer) {
            ((AnimationVapPlayer)mPlayer).setFetchResource(mVapFetchResource);
        }
        mIsPrepare = true;
        if (mAnimationListener != null) {
            mAnimationListener.onPrepare();
        }
        // A start requested before the player existed was only remembered by startAnimation, so
        // here the source is sent again and start() queues a cancel plus a fresh MSG_DECODE_START.
        // setUrl clears mAssetFile, so at most one source is re-sent.
        if (mIsStart) {
            if (!TextUtils.isEmpty(mUrl)) {
                setUrl(mUrl);
            }
            if (mAssetFile != null) {
                setAssetFile(mAssetFile);
            }
            start();
        }
        AppLogger2.info(TAG, "init AnimationPlayer success");
    }

    /**
     * 是否正在播放动画
     */
    public boolean mPlaying;
    /**
     * mPlaying is true from startAnimation until renderEnd, onError, cancelAnimation or
     * cancel(false) clears it.
     */
    public boolean isAnimating() {
        return mPlaying;
    }

    public boolean isPrepare() {
        return mIsPrepare;
    }

    /**
     * Sets mIsStart before checking readiness, so a start issued before MSG_INIT is replayed by
     * initPlayer. Loop, keep-last-frame, scale, volume and VAP resource are applied again on every
     * start, so setter changes made since init take effect here.
     */
    private void startAnimation() {
        mIsStart = true;
        if (mPlayer == null || !isPrepare()) {
            AppLogger2.info(TAG, "startAnimation failed : mPlayer" + mPlayer + ", prepare :" + mIsPrepare);
            return;
        }
        AppLogger2.info(TAG, "startAnimation");
        mPlaying = true;
        mPlayer.setLoop(mLoop, mLoopCount);
        mPlayer.setKeepLastFrame(mKeepLastFrame);
        mPlayer.setScaleType(mScaleType);
        mPlayer.setForceVolumeEnable(isForceVolumeEnable);
        if (mPlayer instanceof AnimationVapPlayer) {
            ((AnimationVapPlayer)mPlayer).setFetchResource(mVapFetchResource);
        }
        mPlayer.start();

        mOnceStarted = true;
    }

    /**
     * Used after a non-looping render end; the player itself is kept for reuse.
     */
    private void unbindResource() {
        if (mPlayer != null) {
            mPlayer.unbindResource();
        }
        AppLogger2.info(TAG, "unbindResource");
    }

    /**
     * Clears the listener first, so no callbacks reach it after MSG_UN_INIT; the player reference
     * stays set.
     */
    private void releasePlayer() {
        mAnimationListener = null;
        if (!mReleasePlayer) {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mReleasePlayer = true;
                if (mPlayer instanceof AnimationVapPlayer) {
                    ((AnimationVapPlayer)mPlayer).setFetchResource(null);
                }
            }
        }
        AppLogger2.info(TAG, "release AnimationPlayer");
    }

    private void cancelAnimation() {
        mIsStart = false;
        if (mPlayer != null) mPlayer.onClear();
        // Only a cancel that left mPlaying true reports onAnimationCancel. cancel(false), used by
        // start and surface destruction, clears mPlaying before queuing MSG_CANCEL; the public
        // cancel() does not.
        if (mAnimationListener != null && isAnimating()) {
            mAnimationListener.onAnimationCancel();
        }
        mPlaying = false;
    }

    /**
     * False once the thread has quit, which makes cancel, release and onSurfaceTextureDestroyed
     * return early.
     */
    private boolean isAlive() {
        return mHandlerThread != null && mHandlerThread.isAlive();
    }

    private void setSize() {
        if (mPlayer != null) {
            mPlayer.setSize(mWidth, mHeight);
        }
    }

    private void setAssetDataSource(String assetFile) {
        if (mPlayer != null) {
            AssetManager assets = getContext().getAssets();
            mPlayer.setDataSource(assets, assetFile);
        }
    }

    private void setDataSource(String url) {
        if (mPlayer != null) {
            mPlayer.setDataSource(url);
        }
        AppLogger2.infoFormat(TAG, "setDataSource url %s", url);
    }

    /**
     * Clears the source and all pending messages, queues MSG_UN_INIT, then calls
     * destroyHandlerThread. quitSafely still delivers messages already due, so releasePlayer runs
     * before the looper stops.
     */
    public void release() {
        if (mHandler == null || !isAlive()) {
            return;
        }
        mUrl = null;
        mAssetFile = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(MSG_UN_INIT);
        AppLogger2.info(TAG, "release start");
        destroyHandlerThread();
        AppLogger2.info(TAG, "release end");
    }

    private void destroyHandlerThread() {
        // When the factory's type is VAP and a start happened since the last init, the thread is
        // left running and only the player is told it detached. mOnceStarted is set only after
        // mPlayer.start, so mPlayer is set here.
        if (mOnceStarted && Type.VAP == AlphaVideoPlayerFactory.INSTANCE.getTYPE()) {
            AppLogger2.info(TAG, "use vap animation way");
            mPlayer.onDetachedFromWindow();
            return;
        } else if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
        AppLogger2.info(TAG, "destroyHandlerThread");
    }

    public int mWidth;
    public int mHeight;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Size is stored before MSG_INIT so initPlayer passes it to the player; a thread already
        // quit by release is recreated first.
        mWidth = width;
        mHeight = height;
        if (mHandler == null || !isAlive()) {
            initThread();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_INIT);
            // Sent after MSG_INIT so the size reaches the player once it exists.
            mHandler.sendEmptyMessage(MSG_SIZE_CHANGED);
        }
        AppLogger2.infoFormat(TAG, "onSurfaceTextureAvailable view size(%d, %d)", width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Runs on the UI thread and sizes the player directly rather than through the worker
        // handler.
        mWidth = width;
        mHeight = height;
        if (mPlayer != null) {
            mPlayer.setSize(width, height);
        }
        AppLogger2.infoFormat(TAG, "onSurfaceTextureSizeChanged view size(%d, %d)", mWidth, mHeight);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // cancel(false) stops the player and clears mPlaying, so no onAnimationCancel is reported;
        // pending messages are then dropped and MSG_UN_INIT queued. Returning true lets
        // TextureView release the SurfaceTexture itself.
        cancel(false);
        try {
            if (mHandler != null && isAlive()) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(MSG_UN_INIT);
            }
        } catch (Exception e) {

        }
        AppLogger2.info(TAG, "onSurfaceTextureDestroyed");
        return true;
    }

    // 传入调用方是否为业务层
    private void cancel(boolean fromBussiness) {
        // Drops any MSG_DECODE_START not yet run, stops the player on the calling thread, then
        // queues MSG_CANCEL. The internal form (false) clears mPlaying, so no cancel is reported.
        // The caller form (true) keeps mPlaying, so onAnimationCancel fires, and turns looping
        // off, so renderEnd finishes instead of restarting.
        if (mHandler == null || !isAlive()) {
            return;
        }
        mHandler.removeMessages(MSG_DECODE_START);
        try {
            if (!fromBussiness) {
                mPlaying = false;
            } else {
                mLoop = false;
                mLoopCount = 0;
            }
            if (mPlayer != null) {
                mPlayer.stop();
            }
            mHandler.sendEmptyMessage(MSG_CANCEL);
        } catch (Exception e) {
        }

    }

    /**
     * On a finish, MSG_RELEASE_RESOURCE is queued before MSG_RENDER_END, so resources are unbound
     * before onAnimationEnd is posted; nothing is sent once the worker thread has quit. A loop
     * posts the public start() to the main thread, which re-sends the source and restarts.
     */
    public IStateListener stateListener = new IStateListener() {
        @Override
        public void renderEnd() {
            mPlaying = false;
            mIsStart = false;
            if (!mLoop || (mLoopCount <= 0 && mLoopCount != -1)) {
                if (mHandler != null && isAlive()) {
                    mHandler.sendEmptyMessage(MSG_RELEASE_RESOURCE);
                    mHandler.sendEmptyMessage(MSG_RENDER_END);
                }
            } else {
                if (mLoopCount > 0) {
                    mLoopCount--;
                }
                AppLogger2.info(TAG, "loop count : " + mLoopCount);
                if (gMainHandler != null) {
                    gMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    });
                }
            }
        }

        @Override
        public void renderStart() {
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationStart();
            }
        }

        @Override
        public void onError(Exception e) {
            mPlaying = false;
            mIsStart = false;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationError(e);
            }
        }
    };

    /**
     * Reports onAnimationError on the calling thread when neither source is set. Otherwise the
     * source is queued again, then cancel(false) queues MSG_CANCEL ahead of MSG_DECODE_START, so
     * the worker clears state before starting again.
     */
    public void start() {
        if (mHandler == null) {
            return;
        }
        if (TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mAssetFile)) {
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationError(new Exception("No video data source"));
            }
            return;
        }
        if (!TextUtils.isEmpty(mUrl)) {
            setUrl(mUrl);
        }
        if (!TextUtils.isEmpty(mAssetFile)) {
            setAssetFile(mAssetFile);
        }
        cancel(false);
        mHandler.sendEmptyMessage(MSG_DECODE_START);
    }

    /**
     * Only stored; startAnimation passes it to the player on the next start, and renderEnd counts
     * mLoopCount down.
     */
    public void setLoop(boolean bLoop, int loopCount) {
        mLoop = bLoop;
        mLoopCount = loopCount;
    }

    public void setKeepLastFrame(boolean keepLastFrame) {
        mKeepLastFrame = keepLastFrame;
        AppLogger2.info(TAG, "setKeepLastFrame : " + mKeepLastFrame);
    }

    /**
     * Applied at once on the calling thread when a player exists, and again by initPlayer and
     * startAnimation.
     */
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        if(mPlayer != null) {
            mPlayer.setScaleType(scaleType);
            AppLogger2.info(TAG, "setScaleType : " + mScaleType);
        }

    }

    /**
     * Delivered through the worker queue, so it takes effect after messages already sent; once the
     * thread has quit the message is not delivered.
     */
    public void setAnimationListener(final IAnimationListener animationListener) {
        if (mHandler == null) {
            return;
        }
        Message message = new Message();
        message.what = MSG_SET_LISTENER;
        message.obj = animationListener;
        mHandler.sendMessage(message);
    }

    /**
     * Same queued delivery as the listener; the resource is kept even before a player exists.
     */
    public void setVapResource(IFetchResource fetchResource) {
        if (mHandler == null) {
            return;
        }
        Message message = new Message();
        message.what = MSG_SET_VAP_FETCH_RESOURCE;
        message.obj = fetchResource;
        mHandler.sendMessage(message);
    }

    /**
     * Replaces any asset source and queues it for the player; it is also kept so start and
     * initPlayer can send it again.
     */
    public void setUrl(String url) {
        if (mHandler == null) {
            return;
        }
        mUrl = url;
        mAssetFile = null;
        Message message = new Message();
        message.what = MSG_SET_DATA_SOURCE_URL;
        message.obj = mUrl;
        mHandler.sendMessage(message);
    }

    /**
     * Mirror of setUrl for a file in the app's assets, resolved through the context's AssetManager
     * on the worker thread.
     */
    public void setAssetFile(String assetFile) {
        if (mHandler == null) {
            return;
        }
        mUrl = null;
        mAssetFile = assetFile;
        Message message = new Message();
        message.what = MSG_SET_DATA_SOURCE_ASSET;
        message.obj = mAssetFile;
        mHandler.sendMessage(message);
    }

    /**
     * Has effect only while no player exists, since initPlayer reuses an existing one.
     */
    public void setForceType(Type forceType) {
        mForceType = forceType;
    }

    public void cancel() {
        cancel(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the two known player types get the attach event; with no player nothing is
        // forwarded.
        if ((mPlayer instanceof AnimationMediaPlayer) ||
                (mPlayer instanceof AnimationVapPlayer)) {
            mPlayer.onAttachToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Without a player only the handler thread is released; otherwise only the two known
        // player types are released here, and for other types nothing is done.
        if (mPlayer == null) {
            release();
        } else if ((mPlayer instanceof AnimationMediaPlayer) ||
                (mPlayer instanceof AnimationVapPlayer)) {
            AppLogger2.info(TAG, "onDetachedFromWindow********************************************************************");
            release();
            // Runs on the UI thread right after release has only queued MSG_UN_INIT, so it is not
            // ordered with the worker's releasePlayer.
            mPlayer.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    public void setForceVolumeEnable(boolean selected) {
        isForceVolumeEnable = selected;
    }

    /**
     * Shared by every instance; carries onAnimationEnd and loop restarts to the main thread.
     */
    public static final Handler gMainHandler = new Handler(Looper.getMainLooper());

    public static HandlerThread newStartHandlerThread(String name) {
        return newStartHandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    /**
     * The thread is started before return because HandlerThread.getLooper, used in initThread,
     * returns null for a thread that was never started.
     */
    public static HandlerThread newStartHandlerThread(String name, int prio) {
        HandlerThread handlerThread = new HandlerThread("KTU-"  + name + "-h", prio);
        handlerThread.start();
        return handlerThread;
    }
}
