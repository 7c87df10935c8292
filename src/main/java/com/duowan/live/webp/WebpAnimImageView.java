/*
 * Shows a WebP animation in an ImageView by owning a WebpAnimDecodeHelper and acting as its
 * listener. startAnimation() remembers the path and starts decoding at once when the view is
 * attached, or defers it to onAttachedToWindow, and detaching stops the helper. Frames arrive on
 * the decoder thread, so onData copies each bitmap and posts it to the main thread, and
 * onWebpAnimationEnd posts a clear. The other callbacks are forwarded to the outside listener on
 * the decoder thread.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

public class WebpAnimImageView extends AppCompatImageView implements IWebpAnimView, Listener {
    public static final String TAG = "WebpAnimImageView";
    public WebpAnimDecodeHelper mWebpShowHelper;
    /**
     * Outside listener; its callbacks run on the decoder thread, not the main thread.
     */
    public Listener mListener = null;
    /**
     * Maps to the helper's loopCount: true gives 0 (endless replay) and false gives 1 (one pass).
     */
    public boolean mPlayLoop = false;
    public boolean mIsAttach;
    public String mFilePath;
    /**
     * True when startAnimation ran while detached; onAttachedToWindow then starts mFilePath.
     */
    public boolean mIsWaitAttach;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly; startAnimationImpl treats a cleared reference as a load failure.
     */
    public WeakReference<Context> mContext;
    public int mGravity = Gravity.CENTER;
    
    public WebpAnimImageView(Context context) {
        super(context);
        init(context);
    }
    
    public WebpAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        L.info(TAG, "onAttachedToWindow: " + this);
        mIsAttach = true;
        if (mIsWaitAttach) {
            mIsWaitAttach = false;
            startAnimationImpl(mFilePath);
        }
    }
    
    @Override
    public void onData(final Bitmap bitmap) {
        if (mListener != null) {
            // Receives the helper's shared bitmap, which the next frame overwrites.
            mListener.onData(bitmap);
        }
        
        // The decoder reuses its bitmap, so the main thread gets its own copy of this frame.
        final Bitmap frame = bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : null;
        //必须在主线程，否则就抛异常
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(frame);
                
            }
        });
    }
    
    @Override
    public void onDetachedFromWindow() {
        L.info(TAG, "onDetachedFromWindow: " + this);
        mIsAttach = false;
        // Stops the decoder thread; after reattaching, a start builds a new helper, because a
        // stopped one cannot be restarted.
        stopAnimation();
        super.onDetachedFromWindow();
    }
    
    @Override
    public void onLoadFail() {
        if (mListener != null) {
            mListener.onLoadFail();
        }
    }
    
    @Override
    public void onLoadSuccess(int width, int height) {
        if (mListener != null) {
            mListener.onLoadSuccess(width, height);
        }
    }
    
    @Override
    public void onPause() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.onPause();
        }
    }
    
    @Override
    public void onResume() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.onResume();
        }
    }
    
    @Override
    public void onStart(int durationMillis) {
        if (mListener != null) {
            mListener.onStart(durationMillis);
        }
    }
    
    @Override
    public void onWebpAnimationEnd() {
        // Posted so the clear runs on the main thread; Handler posts run in order, so it follows
        // any frame already posted and the view ends empty.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap( null);
            }
        });
        
        if(mListener != null) {
            mListener.onWebpAnimationEnd();
        }
    }
    
    @Override
    public boolean playLoop() {
        return mPlayLoop;
    }
    
    @Override
    public void restart() {
        if (mWebpShowHelper != null) {
            // Replays the last requested path; the helper's source is null after a normal end.
            startAnimation(mFilePath);
        }
    }
    
    @Override
    public void setGravity(int gravity) {
        mGravity = gravity;
    }
    
    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }
    
    @Override
    public void setPlayLoop(boolean loop) {
        mPlayLoop = loop;
    }
    
    @Override
    public void startAnimation(String filePath) {
        mFilePath = filePath;
        if (mIsAttach) {
            // Clearing the flag keeps onAttachedToWindow from starting the same path a second
            // time.
            mIsWaitAttach = false;
            startAnimationImpl(filePath);
        } else {
            mIsWaitAttach = true;
        }
    }
    
    @Override
    public void stopAnimation() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.stopAnimation();
        }
    }
    
    private void init(Context context) {
        mContext = new WeakReference<Context>(context);
    }
    
    private void initHelper() {
        if (mWebpShowHelper == null) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
        }
    }
    
    /**
     * 启动
     *
     * @param filePath filepath.
     */
    private void startAnimationImpl(String filePath) {
        // An empty path or a collected context is reported as a load failure without touching the
        // helper.
        if(TextUtils.isEmpty(filePath) || mContext.get() == null) {
            onLoadFail();
            return;
        }
        
        initHelper();
        L.debug(TAG, "startAnimation: stated:" + mWebpShowHelper.isStarted() + " stop:" + mWebpShowHelper.isStopped());
        // Three helper states: a never-started helper gets its source and is started; a running
        // one only switches source, which its thread loads on its next call to decode; a stopped
        // one is replaced, since a Thread cannot be started twice.
        if (!mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            mWebpShowHelper.setSource(filePath);
            // Set before start so the first pass already uses the chosen loop mode.
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
            mWebpShowHelper.start();
        } else if (mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            //重新切换了资源
            mWebpShowHelper.setSource(filePath);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
        } else if (!mWebpShowHelper.isStarted() && mWebpShowHelper.isStopped()) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
            mWebpShowHelper.setSource(filePath);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
            mWebpShowHelper.start();
        }
    }
    
    
}
