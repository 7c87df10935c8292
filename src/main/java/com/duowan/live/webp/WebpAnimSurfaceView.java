/*
 * Shows a WebP animation on a translucent SurfaceView placed on top of the window. The view owns a
 * WebpAnimDecodeHelper and, as its listener, draws each frame straight from the decoder thread by
 * locking the surface canvas, scaling the bitmap to fit and placing it by mGravity. Surface
 * callbacks toggle mAlive under the view's monitor so that no drawing starts once the surface is
 * destroyed, and destruction also stops the helper. Unlike the ImageView variant, startAnimation
 * does not wait for window attachment.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

public class WebpAnimSurfaceView extends SurfaceView implements IWebpAnimView, Listener, SurfaceHolder.Callback {
    public static final String TAG = "WebpAnimSurfaceView";
    public WebpAnimDecodeHelper mWebpShowHelper;
    public Listener mListener = null;
    public boolean mPlayLoop = false;
    public WeakReference<Context> mContext;
    public int mGravity = Gravity.CENTER;
    /**
     * Guarded by this view's monitor, the lock setImageBitmap holds while drawing, so
     * surfaceDestroyed cannot flip it while a frame is being drawn.
     */
    public boolean mAlive = true;
    public String mFilePath;
    
    public WebpAnimSurfaceView(Context context) {
        super(context);
        init(context, null);
    }
    
    public WebpAnimSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    @Override
    public void onData(final Bitmap bitmap) {
        // Runs on the decoder thread, so the shared bitmap is drawn before the decoder overwrites
        // it with the next frame.
        setImageBitmap(bitmap);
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
        // Null clears the surface to transparent and draws nothing.
        setImageBitmap(null);
        if (mListener != null) {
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
        // mFilePath is updated even when an empty path or a collected context is reported as a
        // load failure.
        if (TextUtils.isEmpty(filePath) || mContext.get() == null) {
            onLoadFail();
            return;
        }
        
        initHelper();
        L.debug(TAG, "startAnimation: stated:" + mWebpShowHelper.isStarted() + " stop:" + mWebpShowHelper.isStopped());
        // The same three helper states as the image view: start a fresh helper, switch the source
        // of a running one, or replace a stopped one, since a Thread starts only once.
        if (!mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            mWebpShowHelper.setSource(filePath);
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
    
    @Override
    public void stopAnimation() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.stopAnimation();
        }
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        L.debug(TAG, "surfaceCreated: ");
        
        synchronized (this) {
            mAlive = true;
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        L.debug(TAG, "surfaceDestroyed: ");
        
        
        synchronized (this) {
            mAlive = false;
        }
        
        if (mWebpShowHelper != null) {
            // Stops decoding because there is nowhere left to draw; a later startAnimation creates
            // a new helper.
            mWebpShowHelper.stopAnimation();
        }
        
        if (mListener != null) {
            // Reported here directly, because the helper's interrupt paths return without calling
            // stopInternal.
            mListener.onWebpAnimationEnd();
        }
    }
    
    private void drawBitmap(Canvas c, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        
        int cW = getWidth();
        int cH = getHeight();
        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();
        
        float scale;
        // Fit-inside scale by the tighter side: a 400x800 canvas (ratio 0.5) against a 200x200
        // bitmap (ratio 1.0) takes the width branch, scale 2, so the bitmap fills the width at
        // 400x400.
        if (1f * cW / cH < 1f * bW / bH) {
            //根据宽来缩放图片
            scale = 1f * cW / bW;
        } else {
            scale = 1f * cH / bH;
        }
        
        float xStart = 0;
        float pX = 0;
        float yStart = 0;
        float pY = 0;
        
        // The bitmap is placed unscaled at the chosen edge or centre, with the scale pivot on that
        // same edge or centre, so scaling keeps the alignment; centred with cW 400 and bW 200
        // gives xStart 100 and pX 200, and after scale 2 it spans 0 to 400.
        if ((mGravity & Gravity.LEFT) == Gravity.LEFT) {
            //在左边
            xStart = 0;
            pX = 0;
        } else if ((mGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            xStart = cW - bW;
            pX = cW;
        } else {
            xStart = (cW - bW) * 1f / 2;
            pX = cW / 2f;
        }
        
        if ((mGravity & Gravity.TOP) == Gravity.TOP) {
            yStart = 0;
            pY = 0;
        } else if ((mGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            yStart = cH - bH;
            pY = cH;
        } else {
            yStart = (cH - bH) * 1f / 2;
            pY = cH / 2f;
        }
        
        c.scale(scale, scale, pX, pY);
        c.drawBitmap(bitmap, xStart, yStart, null);
    }
    
    private void init(Context context, AttributeSet attrs) {
        mContext = new WeakReference<Context>(context);
        getHolder().addCallback(this);
        // On top of the window with a translucent format, so transparent pixels of the animation
        // show what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        
        // Reads the gravity attribute from XML, defaulting to centre when it is absent.
        int[] attr = {R.attr.gravity};
        TypedArray array = context.obtainStyledAttributes(attrs, attr);
        mGravity = array.getInt(0, Gravity.CENTER);
        array.recycle();
    }
    
    private void initHelper() {
        if (mWebpShowHelper == null) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
        }
    }
    
    private void setImageBitmap(Bitmap bitmap) {
        synchronized (this) {
            if (!mAlive) {
                return;
            }
            
            SurfaceHolder holder = getHolder();
            // lockCanvas can return null, for instance before the surface exists, and that frame
            // is then dropped.
            Canvas c = holder.lockCanvas();
            
            if (c != null) {
                // Clears the previous frame first, since drawing over it would let it show through
                // the new frame's transparent pixels.
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawBitmap(c, bitmap);
                holder.unlockCanvasAndPost(c);
            }
        }
        
        
    }
}
