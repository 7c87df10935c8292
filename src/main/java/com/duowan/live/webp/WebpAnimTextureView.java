/*
 * Draws decoded animation frames onto a transparent TextureView surface and forwards start, loop,
 * pause and stop controls to a WebpAnimDecodeHelper. The helper reports back through the Listener
 * methods. Frames from onData are scaled to fit and placed by mGravity, while start, load and end
 * events are relayed to the outer mListener. mAlive is guarded by the view's monitor and follows
 * the surface lifecycle, so drawing stops once the surface is destroyed; destroying the surface
 * also stops the helper.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

public class WebpAnimTextureView extends TextureView implements TextureView.SurfaceTextureListener, IWebpAnimView, Listener {
    public static final String TAG = "WebpAnimTextureView";

    /**
     * Created by initHelper on first use, and replaced with a new instance when startAnimation
     * finds it stopped.
     */
    public WebpAnimDecodeHelper mWebpShowHelper;
    /**
     * Held weakly so the view does not keep the context alive; startAnimation treats a cleared
     * reference as a load failure.
     */
    public WeakReference<Context> mContext;
    public Listener mListener = null;
    public boolean mPlayLoop = false;
    /**
     * Read and written only under synchronized(this); it is false between
     * onSurfaceTextureDestroyed and the next onSurfaceTextureAvailable, and setImageBitmap does
     * nothing while it is false.
     */
    public boolean mAlive = true;
    /**
     * Overwritten in init by the styled attribute, so this CENTER default lasts only until
     * construction finishes.
     */
    public int mGravity = Gravity.CENTER;
    /**
     * Last source passed to startAnimation, kept so restart can replay it.
     */
    public String mFilePath;

    public WebpAnimTextureView(Context context) {
        super(context);
        init(context, null);
    }

    public WebpAnimTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = new WeakReference<>(context);

        setSurfaceTextureListener(this);
        // Non-opaque so cleared pixels show what lies behind the view instead of black.
        setOpaque(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebpAnimView);
        // With no gravity attribute the fallback is -1, whose set bits pass both the LEFT and the
        // TOP test in drawBitmap, giving top-left placement.
        mGravity = a.getInt(R.styleable.WebpAnimView_gravity, -1);
        a.recycle();
    }

    private void initHelper() {
        if (mWebpShowHelper == null) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
        }
    }

    private void setImageBitmap(Bitmap bitmap) {
        // Uses the same monitor as the surface callbacks, so the surface cannot be marked
        // destroyed between the mAlive check and unlockCanvasAndPost.
        synchronized (this) {
            if (mAlive) {
                // lockCanvas returns null when the surface is not ready, and the frame is then
                // dropped.
                Canvas canvas = lockCanvas();
                if (canvas != null) {
                    // Clearing to transparent first stops the previous frame from showing through
                    // transparent areas of this one; with a null bitmap this clear is all that
                    // gets posted.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawBitmap(canvas, bitmap);
                    unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Scales the bitmap to fit inside the view at its own aspect ratio and anchors it by mGravity.
     * For a 1080x1920 view and a 750x750 frame, 1080/1920 is below 1, so the width scale 1.44
     * wins. Centred, the frame is placed at (165, 585) and scaled around (540, 960), so it lands
     * at x 0 to 1080 and y 420 to 1500.
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmap){
        if (bitmap == null)
            return;

        int canvasWidth = this.getWidth();
        int canvasHeight = this.getHeight();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float bitmapX = 0;
        float bitmapY = 0;

        float scaleX = canvasWidth/(bitmapWidth*1.0f);
        float scaleY = canvasHeight/(bitmapHeight*1.0f);

        float scale = 1.0f;
        float px=0.0f,py=0.0f;
        // Compares aspect ratios: a view narrower than the bitmap fits by width, otherwise by
        // height, so the whole frame stays inside the view.
        if(canvasWidth/(canvasHeight*1.0f) < bitmapWidth/(bitmapHeight*1.0f)){
            scale = scaleX;
        }else{
            scale = scaleY;
        }
        // pick the scaling anchor and the draw offset from the gravity
        if ((mGravity & Gravity.LEFT) == Gravity.LEFT) {
            bitmapX = 0;
            px = 0;
        } else if((mGravity & Gravity.RIGHT) == Gravity.RIGHT){
            // The pivot sits on the same edge the bitmap is aligned to, so scaling keeps that edge
            // pinned at canvasWidth.
            bitmapX = canvasWidth - bitmapWidth;
            px = canvasWidth;
        } else {
            bitmapX = (canvasWidth - bitmapWidth)/2.0f;
            px = canvasWidth/2.0f;
        }

        // With the CENTER value 17, neither 17 & TOP nor 17 & BOTTOM equals its mask, so the else
        // branch centres vertically; the horizontal tests fall through to centring the same way.
        if ((mGravity & Gravity.TOP) == Gravity.TOP) {
            bitmapY = 0;
            py = 0;
        } else if ((mGravity & Gravity.BOTTOM) == Gravity.BOTTOM){
            bitmapY = canvasHeight - bitmapHeight;
            py = canvasHeight;
        } else {
            bitmapY = (canvasHeight - bitmapHeight)/2.0f;
            py = canvasHeight/2.0f;
        }


        // Scaling about (px, py) rather than the origin keeps the anchor point fixed, so offsets
        // computed for the unscaled size still align the scaled bitmap.
        canvas.scale(scale,scale,px,py);
        canvas.drawBitmap(bitmap, bitmapX, bitmapY, null);
    }




    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Chooses by the helper's started and stopped flags. A fresh helper is configured and started.
     * A running one only gets the new source and loop count. A stopped one is replaced by a new
     * instance that is started with the same settings. A helper reporting both started and stopped
     * is left untouched. The loop count is 0 when mPlayLoop is set and 1 otherwise.
     */
    @Override
    public void startAnimation(String source) {
        mFilePath = source;
        // An empty source or a collected context reports failure through onLoadFail without
        // creating a helper, but mFilePath has already been updated.
        if (TextUtils.isEmpty(source) || mContext.get() == null) {
            onLoadFail();
            return;
        }
        initHelper();
        L.debug(TAG, "startAnimation: stated:" + mWebpShowHelper.isStarted() + " stop:" + mWebpShowHelper.isStopped());
        if (!mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            mWebpShowHelper.setSource(source);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
            mWebpShowHelper.start();
        } else if (mWebpShowHelper.isStarted() && !mWebpShowHelper.isStopped()) {
            mWebpShowHelper.setSource(source);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
        } else if (!mWebpShowHelper.isStarted() && mWebpShowHelper.isStopped()) {
            mWebpShowHelper = new WebpAnimDecodeHelper();
            mWebpShowHelper.setListener(this);
            mWebpShowHelper.setSource(source);
            mWebpShowHelper.setLoopCount(mPlayLoop ? 0 : 1);
            mWebpShowHelper.start();
        }
    }

    @Override
    public void restart() {
        // Acts only once startAnimation has created a helper.
        if (mWebpShowHelper != null) {
            // Replays the last requested source; the helper's source is null after a normal end.
            startAnimation(mFilePath);
        }
    }

    @Override
    public boolean playLoop() {
        return mPlayLoop;
    }

    @Override
    public void setPlayLoop(boolean playLoop) {
        // Takes effect on the next startAnimation, which is where the flag becomes a loop count.
        mPlayLoop = playLoop;
    }

    @Override
    public void stopAnimation() {
        if (mWebpShowHelper != null) {
            mWebpShowHelper.stopAnimation();
        }
    }

    /**
     * Pause and resume do nothing before the first startAnimation because the helper does not
     * exist yet.
     */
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
    public void onStart(int totalFrames) {
        if (mListener != null) {
            mListener.onStart(totalFrames);
        }
    }

    @Override
    public void onData(Bitmap bitmap) {
        // Each frame is drawn straight onto the surface on whatever thread the helper calls from,
        // serialized by the view's monitor.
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
    public void onWebpAnimationEnd() {
        // Clears the surface before telling the outer listener, so the last frame does not stay on
        // screen.
        setImageBitmap(null);
        if (mListener != null) {
            mListener.onWebpAnimationEnd();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (this) {
            mAlive = true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // mAlive is cleared before the helper is stopped, so frames still in flight are discarded
        // by setImageBitmap; returning true lets the TextureView release the SurfaceTexture
        // itself.
        synchronized (this) {
            mAlive = false;
        }
        if (mWebpShowHelper != null) {
            mWebpShowHelper.stopAnimation();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
