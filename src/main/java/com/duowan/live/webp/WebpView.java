/*
 * Plays queued big-gift animations. Callers queue DownloadTask3 items with addWebpAnimation, and a
 * background WebpDecoderThread takes them one at a time. For each item it posts the sender's
 * avatar and text to the main thread through mHandler, decodes the prop's animated WebP file frame
 * by frame with WebpJni, and passes each frame through the single slot mWebpFrameData, guarded by
 * mDataLock. getFrameData, the WebpDecoder side handed to the renderer, blocks on that slot. The
 * thread starts on the first surfaceCreated and pauses and resumes with the surface, while onPause
 * and clearAnim stop playback through mIsPaused.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.common.widget.StrokeTextView;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.duowan.live.webp.time.GiftTimeAnimation;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;
import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;

import app.core.CrashSafeListUtil;
import app.core.DownloadTask3;
import app.core.ImageLoader2;
import app.core.TextUtil;
import app.core.UserClickEvent;

public class WebpView extends RelativeLayout implements WebpDecoder, View.OnClickListener {
    public static final String TAG = "WebpView";

    /**
     * addWebpAnimation drops new items once this many are queued, and the gift now playing counts
     * toward the limit.
     */
    public static final int MAX_QUEUE_SIZE = 50;

    public ImageView mGBImageView;
    public WebpGLView mGLSurfaceView;
    public WebpGLRender mWebpRender;
    public WebpDecoderThread mWebpDecoderThread;
    public SurfaceHolder mSurfaceHolder;
    public NobleAvatarView mCircleImageView;
    public TextView mSendInfoTV;
    public StrokeTextView mTvBigGiftNumber;
    public LinearLayout mGiftContainerLL;
    public LinearLayout mGiftContainerOutLL;
    public TextView mGiftLoadFailedPrompt;
    /**
     * Holds at most one frame: the decoder thread writes it and getFrameData takes it and resets
     * it to null.
     */
    public WebpFrameData mWebpFrameData;
    /**
     * The gift most recently shown, read by onClick.
     */
    public DownloadTask3 mData = null;
    public Handler mHandler;
    /**
     * Display width in pixels, passed to the renderer as both its width and its height.
     */
    public int mWidth = 0;
    /**
     * Starts true, so showWebpAnim stops at the first decoded frame until onResume is called.
     */
    public boolean mIsPaused = true;
    /**
     * Set by the surface callbacks; it also lets getFrameData stop waiting and return.
     */
    public boolean mIsSurfaceDestroyed = false;
    /**
     * A Thread can be started only once, so later surfaceCreated calls only resume it.
     */
    public boolean mIsRenderThreadStarted = false;
    public LinkedList<WebpFrameData> mWebpFrameDatas = new LinkedList<WebpFrameData>();
    public final Object mDataLock = new Object();

    /**
     * Pending gifts; the head stays in the list while it plays and is removed afterwards.
     */
    public LinkedList<DownloadTask3> mWebpList = new LinkedList<DownloadTask3>();

    public WebpView(Context context) {
        super(context);
        init(context);
    }

    public WebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor, inflation and GL setup are skipped and every view field stays
        // null.
        if (isInEditMode()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.webplayout, this);
        WindowManager wm = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        // Bound to the main looper so that view changes made from the decoder thread run on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        mGBImageView = (ImageView) view.findViewById(R.id.gb_imageview);
        mGLSurfaceView = (WebpGLView) view.findViewById(R.id.opengl_view);
        mCircleImageView = (NobleAvatarView) view.findViewById(R.id.webp_avatar_iv);
        mCircleImageView.setOnClickListener(this);
        mSendInfoTV = (TextView) view.findViewById(R.id.anchor_tv);
        mTvBigGiftNumber = (StrokeTextView) view.findViewById(R.id.tv_big_gift_number);
        mGiftContainerLL = (LinearLayout) view.findViewById(R.id.gift_item_ll);
        mGiftContainerOutLL = (LinearLayout) view.findViewById(R.id.song_info_out_ll);
        mGiftLoadFailedPrompt = (TextView) view.findViewById(R.id.prompt_gift_load_fail);
        mGiftContainerOutLL.setVisibility(INVISIBLE);


        initSurfaceView();
    }

    private void initSurfaceView() {
        mWebpDecoderThread = new WebpDecoderThread();
        // The renderer receives this view as its WebpDecoder, the source of frames and of
        // closeDecoder.
        mWebpRender = new WebpGLRender(mGLSurfaceView, this, mWidth, mWidth);
        mGLSurfaceView.setSurfaceListener(new WebpGLView.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                L.info(TAG, "Callback surfaceCreated");
                mIsSurfaceDestroyed = false;
                if (!mIsRenderThreadStarted) {
                    mWebpDecoderThread.start();
                    mIsRenderThreadStarted = true;
                }
                mWebpDecoderThread.onResume();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                L.info(TAG, "Callback surfaceChanged");

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                // The flag is set before notifyToClose so that a getFrameData caller woken by the
                // notify leaves its wait loop instead of waiting again.
                mIsSurfaceDestroyed = true;
                mWebpDecoderThread.onPause();
                notifyToClose();
            }
        });
        // GLSurfaceView needs the client version and config chooser set before setRenderer: RGBA
        // 8888 with a 16-bit depth buffer, on top and translucent so transparent pixels show the
        // layout beneath.
        mGLSurfaceView.setEGLContextClientVersion(2);
        mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGLSurfaceView.setZOrderOnTop(true);
        mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mGLSurfaceView.setPreserveEGLContextOnPause(false);
        mGLSurfaceView.setRenderer(mWebpRender);
        // The renderer starts closed; showWebpAnim opens it only after a file has decoded.
        mWebpRender.close();
    }

    /**
     * Ends the decoder loop once the current gift finishes, closes the renderer and wakes any
     * thread waiting for a frame.
     */
    public void close() {
        mWebpDecoderThread.close();
        mWebpRender.close();
        notifyToClose();
    }

    /**
     * Empties the frame slot and wakes waiters before the renderer clears, so no stale frame is
     * drawn afterwards.
     */
    private void cleanScreen() {
        synchronized (mDataLock) {
            mWebpFrameData = null;
            mDataLock.notifyAll();
        }
        mWebpRender.cleanScreen();
    }

    private boolean isEmpty() {
        return mWebpList.size() == 0;
    }

    @Override
    public void closeDecoder() {
        close();
    }

    /**
     * Interruption is swallowed, so a sleep may end early and the caller simply carries on.
     */
    private void sleepMilli(long milli) {
        try {
            Thread.sleep(milli);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public DefaultWebpViewBind mWebpViewBind;

    /**
     * Runs on the decoder thread and returns only when the gift's display ends: 3 seconds on a
     * load failure, otherwise after the last frame or a stop.
     */
    private void showBigGiftAnim(final DownloadTask3 notify) {
        FileInputStream fis = null;
        String path = PropsMgr.getInstance().getPropPath(notify.itemId);
        boolean GiftLoadFailed = true;
        // A null or empty path counts as a load failure, the same as a missing file.
        if (path != null && path.length() >= 1) {
            try {
                fis = new FileInputStream(path);
                GiftLoadFailed = false;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                L.error(TAG, path + "webp file not fount ");
            }
        }
        if (mData != notify)
            mData = notify;
        // Every view change is posted because this method runs off the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mGiftContainerOutLL.setVisibility(VISIBLE);
                // With no avatar URL the fallback image depends on the configured main module
                // name.
                if (FP.empty(notify.senderAvatarUrl)) {
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get()))
                        mCircleImageView.getAvatarImageView().setImageResource(R.drawable.ic_launcher);
                    else
                        mCircleImageView.getAvatarImageView().setImageResource(com.duowan.live.R.drawable.avatar_default);
                } else
                    ImageLoader2.load(mCircleImageView.getAvatarImageView(), notify.senderAvatarUrl);
                mCircleImageView.setNobleLevel(notify.nobleLevel);
                // Replaces the click listener set in init, so avatar clicks report this gift's
                // sender.
                mCircleImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArkUtils.call(new UserClickEvent(notify.senderUid, notify.sendNick, notify.senderAvatarUrl, notify.nobleLevel));
                    }
                });
                if (null == mWebpViewBind) {
                    mWebpViewBind = new DefaultWebpViewBind();
                }
                mWebpViewBind.setGiftInfo(notify, mSendInfoTV);
                mSendInfoTV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArkUtils.call(new UserClickEvent(notify.senderUid, notify.sendNick, notify.senderAvatarUrl, notify.nobleLevel));
                    }
                });
                mTvBigGiftNumber.setText(String.valueOf(notify.sendItemCount));
                GiftTimeAnimation.addRepeatView(mGiftContainerLL, notify.sendItemComboHits);
            }
        });
        // On failure the prompt shows and the sender info stays up for 3 seconds; the hide posted
        // by the thread loop then clears both.
        if (GiftLoadFailed) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGiftLoadFailedPrompt.setVisibility(View.VISIBLE);
                }
            });
            sleepMilli(3000);
            return;
        }
        // The background bitmap is optional; the animation plays without it when none is
        // available.
        final Bitmap bg = PropsMgr.getPropBitmap(notify.itemId);
        if (bg != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGBImageView.setImageBitmap(bg);
                    Animation anim = AnimationUtils.loadAnimation(ArkValue.gContext,
                            R.anim.fade_out);
                    anim.setFillAfter(true);
                    mGBImageView.startAnimation(anim);
                    mGBImageView.setVisibility(View.VISIBLE);
                }
            });
        }

        showWebpAnim(fis);
    }

    /**
     * Overwrites any frame not yet taken, so if the consumer lags the frames are dropped, not
     * queued.
     */
    private void setWebpFrameData(WebpFrameData webpFrameData) {
        synchronized (mDataLock) {
            mWebpFrameData = webpFrameData;
            mDataLock.notifyAll();
        }
    }

    @Override
    public WebpFrameData getFrameData() {

        // Returns null only once the surface is destroyed and the slot is empty; cleanScreen and
        // notifyToClose empty the slot, but the loop waits again while the surface exists.
        synchronized (mDataLock) {
            while (mWebpFrameData == null && !mIsSurfaceDestroyed) {
                try {
                    // Interruption is ignored and the loop checks its condition again.
                    mDataLock.wait();
                } catch (InterruptedException e) {

                }
            }

            final WebpFrameData webpFrameData = mWebpFrameData;
            mWebpFrameData = null;
            return webpFrameData;
        }
    }

    public void onResume() {
        mIsPaused = false;

    }

    /**
     * Clearing the queue drops pending gifts; a gift already playing stops at its next mIsPaused
     * check.
     */
    public void onPause() {
        mIsPaused = true;
        CrashSafeListUtil.clear(mWebpList);
    }

    private synchronized void notifyToClose() {
        synchronized (mDataLock) {
            mWebpFrameData = null;
            mDataLock.notifyAll();
        }
    }

    /**
     * Blocks the decoder thread for the whole animation, pacing frames with sleeps between
     * handoffs.
     */
    private void showWebpAnim(InputStream inputStream) {
        final byte[] imageData;

        try {
            // The whole file is read into memory; running out of memory skips this gift.
            imageData = WebpUtils.streamToBytes(inputStream);
        } catch (OutOfMemoryError e) {
            L.error(TAG, e);
            return;
        }

        if (null == imageData) {
            return;
        }

        final long webpAnimData = WebpJni.createWebpData();
        final WebpInfo webpInfo = WebpJni.initWebpAnim(webpAnimData, imageData, imageData.length);
        final long start = System.currentTimeMillis();
        // A zero decoder handle means initialisation failed, so the native data is released
        // without opening the renderer.
        if (webpInfo.pWebpAnimDecoder == 0) {
            WebpJni.deinitWebpAnim(webpAnimData, webpInfo.pWebpAnimDecoder);
            return;
        }

        mWebpRender.open();

        // Four bytes per pixel: for example, a 300 by 400 frame needs 480000 bytes.
        final long tmpLong = webpInfo.mFrameWidth * webpInfo.mFrameHeight * 4;
        // One native buffer is reused by every decode call, which is why each frame is copied
        // below.
        final WebpBuffer webpBuf = new WebpBuffer(tmpLong);
        for (int i = 0; i < webpInfo.mFrameCount; i++) {
            final WebpFrameData webpFrameData = WebpJni.decodeWebpAnimNextFrame(webpInfo.pWebpAnimDecoder, webpBuf.getBuffer(), webpInfo.mFrameWidth, webpInfo.mFrameHeight);

            // Decoding stops on a failed frame or when playback was paused or the surface lost
            // since the last frame.
            if (null == webpFrameData || mIsPaused || mIsSurfaceDestroyed) {
                cleanScreen();
                break;
            }

            webpFrameData.mFrameWidth = webpInfo.mFrameWidth;
            webpFrameData.mFrameHeight = webpInfo.mFrameHeight;

            // Marks the final frame so the consumer can tell that the animation ends there.
            if (i == webpInfo.mFrameCount - 1) {
                webpFrameData.mIsLastFrame = true;
            }

            // Copy the frame out of the shared native buffer before handing it to the renderer
            final ByteBuffer byteBuffer = webpFrameData.mFramedata;
            // Rewinding and limiting copies exactly width × height × 4 bytes from offset 0.
            byteBuffer.rewind();
            byteBuffer.limit((int) tmpLong);
            webpFrameData.mFramedata = ByteBuffer.allocate(byteBuffer.remaining());
            webpFrameData.mFramedata.order(ByteOrder.nativeOrder());
            webpFrameData.mFramedata.put(byteBuffer);

            setWebpFrameData(webpFrameData);

            // Checked again after the handoff so that a pause during the copy clears the screen at
            // once.
            if (mIsPaused || mIsSurfaceDestroyed) {
                cleanScreen();
                break;
            }

            final long current = System.currentTimeMillis();
            // Measured from start, which is taken once before the loop: a mFrameDelay of 100 with
            // 30 ms elapsed gives a 70 ms sleep, and a zero or negative result skips the sleep.
            final long waitTime = webpFrameData.mFrameDelay - (current - start);

            if (waitTime > 0) {
                sleepMilli(waitTime);
            }
        }

        // Reached after every stop, so the native buffer and decoder are always freed.
        webpBuf.destroy();
        WebpJni.deinitWebpAnim(webpAnimData, webpInfo.pWebpAnimDecoder);
    }

    public void setWebpViewBind(DefaultWebpViewBind webpViewBind) {
        mWebpViewBind = webpViewBind;
    }

    /**
     * Builds the text beside the avatar; setWebpViewBind can replace it, and otherwise one is
     * created lazily on the first gift.
     */
    public static class DefaultWebpViewBind {
        public void setGiftInfo(DownloadTask3 notify, TextView textView) {
            textView.setText(getGiftInfo(notify));
        }

        public String getGiftInfo(DownloadTask3 notify) {
            // The nickname is passed through ellipsize with 7, then the suffix string is appended,
            // then the prop's name, or the raw itemId when the prop is unknown.
            String nickName = TextUtil.ellipsize(notify.sendNick, 7) + " " + ArkValue.gContext.getResources().getString(R.string.big_gift_suffix);
            PropItem item = PropsMgr.getInstance().getPropItemQuietly(notify.itemId);
            if (null != item) {
                nickName += item.getName();
            } else {
                nickName += notify.itemId;
            }

            return nickName;
        }

    }

    public class WebpDecoderThread extends Thread {
        /**
         * Volatile because the surface callbacks and close set these from other threads.
         */
        public volatile boolean isClosed = false;
        public volatile boolean isPaused = false;

        public void close() {
            isClosed = true;
        }

        public void onPause() {
            isPaused = true;
        }

        public void onResume() {
            isPaused = false;
        }

        @Override
        public void run() {
            try {
                while (!isClosed) {
                    // Polls every 100 ms while the queue is empty or the surface is gone.
                    if (isEmpty() || isPaused) {
                        sleepMilli(100);
                        continue;
                    }
                    // Only peeks at the head; it stays queued while it plays, so MAX_QUEUE_SIZE
                    // includes it.
                    final DownloadTask3 notify = CrashSafeListUtil.get(mWebpList, 0, null);
                    if (notify == null) {
                        continue;
                    }
                    showBigGiftAnim(notify);
                    CrashSafeListUtil.remove(mWebpList, notify);

                    final DownloadTask3 notify2 = notify;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Keep the background when the next queued gift is the same prop
                            boolean isPlayed = false;
                            if (mWebpList.size() > 0) {
                                DownloadTask3 notifyFirst = CrashSafeListUtil.get(mWebpList, 0, null);
                                // A null head counts as a different prop, so the background is
                                // hidden.
                                if (notifyFirst == null || notify2.itemId != notifyFirst.itemId) {
                                    isPlayed = true;
                                }
                            } else {
                                isPlayed = true;
                            }
                            if (isPlayed) {
                                mGBImageView.clearAnimation();
                                mGBImageView.setVisibility(View.INVISIBLE);
                            }
                            // The prompt and sender info are hidden after every gift, whatever the
                            // background does.
                            mGiftLoadFailedPrompt.setVisibility(View.INVISIBLE);
                            mGiftContainerOutLL.setVisibility(INVISIBLE);
                        }
                    });
                }
                // Runs once close ends the loop, discarding gifts that never played.
                CrashSafeListUtil.clear(mWebpList);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * When the queue is full the new item is silently ignored.
     */
    public void addWebpAnimation(DownloadTask3 notify) {
        if (mWebpList.size() < MAX_QUEUE_SIZE) {
            CrashSafeListUtil.add(mWebpList, notify);
        }
    }


    /**
     * Stops the current and queued gifts now and accepts playback again after 300 ms; gifts added
     * in the meantime play, but their frames are cut off while paused.
     */
    public void clearAnim() {
        onPause();
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onResume();
                }
            }, 300);

        }
    }

    @Override
    public void onClick(View v) {
        // This listener applies only until the first gift, since showBigGiftAnim then installs its
        // own listener on the avatar.
        if (v.getId() == R.id.webp_avatar_iv) {
            ArkUtils.send(new UserClickEvent(mData.senderUid, mData.sendNick, mData.senderAvatarUrl, mData.nobleLevel));
        }
    }
}
