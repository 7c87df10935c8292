/*
 * Plays an animated WebP through a GL texture. updateData wraps a new texture in a SurfaceTexture
 * and Surface, then starts or reuses a WebpAnimDecodeHelper whose listener is this renderer. Each
 * decoded bitmap reaches onData, which scales and positions it onto the Surface with a Canvas and
 * flags a new frame. draw latches that frame with updateTexImage and draws the texture into the
 * viewport given by clipRect. A 30-second main-handler timeout (mStopRunnable) ends playback, and
 * onWebpAnimationEnd cancels it. The lock on this object keeps onData and destroyTexture from
 * using the Surface at the same time.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.webp.Listener;
import com.duowan.live.webp.WebpAnimDecodeHelper;
import com.dallevex.anchor.render.AnimationListener;

import java.lang.ref.WeakReference;

public class WebpAnimRender extends BaseRenderer
        implements Listener, SurfaceTexture.OnFrameAvailableListener {

    public Surface mSurface;
    public SurfaceTexture mSurfaceTexture;
    public AnimationListener iAnimationListener;

    /**
     * Mapped straight to the decoder loop count: true passes 0 and false passes 1.
     */
    public boolean singleLoop = false;
    /* 是否有新帧 */
    public boolean frameAvailable = false;
    /* 是否在渲染动画 */
    public boolean isPlaying = false;

    /**
     * -1 means no texture, and draw does nothing while it is -1. destroyTexture stores whatever
     * GlTextureHelper.deleteTexture returns.
     */
    public int textureId = -1;
    /**
     * These set the SurfaceTexture buffer size and the box drawFrame fits bitmaps into;
     * destroyTexture resets both to 0.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    public WebpAnimDecodeHelper webpAnimDecodeHelper;
    /**
     * A weak reference, so the renderer does not keep the context alive; updateData treats a
     * cleared reference as a load failure.
     */
    public WeakReference<Context> contextWeakReference;
    /**
     * Gravity flags that drawFrame uses to place the scaled bitmap; the default centres it on both
     * axes.
     */
    public int gravity = Gravity.CENTER;
    /**
     * Fractions of the draw size, replaced by animData.rect on each updateData. For example, with
     * a 1000x800 target and the rect (0.25, 0, 0.75, 0.5), draw sets a viewport at x=250, y=0, 500
     * wide and 400 high.
     */
    public RectF clipRect = new RectF();

    /* 解码超时后停止动画 */
    public Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            L.error("WebpAnimRender", "decode thread has dead");
            if (webpAnimDecodeHelper != null) {
                webpAnimDecodeHelper.stopAnimation();
                webpAnimDecodeHelper = null;
            }

            if (iAnimationListener != null) {
                iAnimationListener.onAnimEnd();
            }
            isPlaying = false;
        }
    };

    public WebpAnimRender(Context context, int viewWidth, int viewHeight) {
        this.contextWeakReference = new WeakReference<>(context);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void setAnimListener(AnimationListener listener) {
        iAnimationListener = listener;
    }


    @Override
    public void updateData(AnimData animData) {
        L.debug("WebpAnimRender", "updateData");
        createTexture(viewWidth, viewHeight);
        String url = "";
        if (animData instanceof BaseRenderItem) {
            url = ((BaseRenderItem) animData).label;
        }
        clipRect = animData.rect;

        // onLoadFail also destroys the texture that createTexture just made.
        if (TextUtils.isEmpty(url) || contextWeakReference.get() == null) {
            onLoadFail();
            return;
        }

        initDecodeHelper();

        L.debug("WebpAnimRender", "startAnimation: stated:" + webpAnimDecodeHelper.isStarted() + " stop:" + webpAnimDecodeHelper.isStopped());
        if (!webpAnimDecodeHelper.isStarted() && !webpAnimDecodeHelper.isStopped()) {
            // 线程还未开启
            webpAnimDecodeHelper.setSource(url);
            webpAnimDecodeHelper.setLoopCount(singleLoop ? 0 : 1);
            if (iAnimationListener != null) {
                iAnimationListener.onAnimPrepare();
            }
            webpAnimDecodeHelper.start();
            ArkValue.gMainHandler.postDelayed(mStopRunnable, 30000L);
        } else if (webpAnimDecodeHelper.isStarted() && !webpAnimDecodeHelper.isStopped()) {

            // A running decoder gets the new source without another start() call.
            webpAnimDecodeHelper.setSource(url);
            webpAnimDecodeHelper.setLoopCount(singleLoop ? 0 : 1);
            if (iAnimationListener != null) {
                iAnimationListener.onAnimPrepare();
            }
            // Any earlier timeout is removed before posting again, so only one stop callback is
            // pending at once.
            ArkValue.gMainHandler.removeCallbacks(mStopRunnable);
            ArkValue.gMainHandler.postDelayed(mStopRunnable, 30000L);
        } else if (!webpAnimDecodeHelper.isStarted() && webpAnimDecodeHelper.isStopped()) {
            // 解码线程已结束, 重新创建
            webpAnimDecodeHelper = new WebpAnimDecodeHelper();
            // The listener must be set before start so that decoder callbacks reach this renderer.
            webpAnimDecodeHelper.setListener(this);
            webpAnimDecodeHelper.setSource(url);
            webpAnimDecodeHelper.setLoopCount(singleLoop ? 0 : 1);
            if (iAnimationListener != null) {
                iAnimationListener.onAnimPrepare();
            }
            webpAnimDecodeHelper.start();
            ArkValue.gMainHandler.postDelayed(mStopRunnable, 30000L);
        }
    }

    @Override
    public boolean isNeedRefresh() {
        return true;
    }

    @Override
    public void draw(TextureDrawer3 textureDrawer3, TextureDrawer3 overlayTextureDrawer, int width, int height) {
        // isPlaying turns true only after onData posts a frame, so nothing is drawn before the
        // first decoded bitmap.
        if (textureId != -1 && isPlaying) {
            if (mSurfaceTexture == null) {
                return;
            }
            if (frameAvailable) {
                // updateTexImage runs only when a new frame was flagged, and it clears the flag so
                // the same frame is not latched twice.
                mSurfaceTexture.updateTexImage();
                frameAvailable = false;
            }

            int xPosStart = (int) (width * clipRect.left);
            int yPosStart = (int) (height * clipRect.top);
            int xPosEnd = (int) (width * clipRect.right);
            int yPosEnd = (int) (height * clipRect.bottom);

            // glViewport measures from the lower-left corner, so the scaled clipRect.top becomes
            // the viewport's bottom edge in GL coordinates.
            GLES20.glViewport(xPosStart, yPosStart, xPosEnd - xPosStart, yPosEnd - yPosStart);

            overlayTextureDrawer.drawDefault(textureId, GlTextureHelper.flipMatrix, -1);
        }
    }

    @Override
    public void release() {
        destroyTexture();

        if (webpAnimDecodeHelper != null) {
            webpAnimDecodeHelper.stopAnimation();
        }
        iAnimationListener = null;
    }

    @Override
    public void onLoadFail() {
        if (iAnimationListener != null) {
            iAnimationListener.onAnimLoadFailed("");
        }
        destroyTexture();
    }

    @Override
    public void onLoadSuccess(int width, int height) {

    }

    @Override
    public void onStart(int loopCount) {
        if (iAnimationListener != null) {
            iAnimationListener.onAnimStart();
        }
    }

    @Override
    public void onError(String error) {
        if (iAnimationListener != null) {
            iAnimationListener.onAnimLoadFailed(error);
        }
    }

    /**
     * Runs on the decoder thread; the lock covers surface use and is also taken by
     * destroyTexture.
     */
    @Override
    public void onData(Bitmap data) {
        synchronized (this) {
            if (mSurface == null) {
                return;
            }
            Canvas canvas = mSurface.lockCanvas(null);
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawFrame(canvas, data);
            }
            try {
                mSurface.unlockCanvasAndPost(canvas);
                frameAvailable = true;
                isPlaying = true;
            } catch (IllegalArgumentException e) {
                L.error("WebpAnimRender", "unlockCanvasAndPost failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void onWebpAnimationEnd() {
        L.debug("WebpAnimRender", "onWebpAnimationEnd");
        if (iAnimationListener != null) {
            iAnimationListener.onAnimEnd();
        }
        isPlaying = false;
        ArkValue.gMainHandler.removeCallbacks(mStopRunnable);
    }

    /**
     * The Surface and SurfaceTexture are released inside the lock, so onData cannot lock a canvas
     * on a released surface. The texture itself is deleted afterwards, outside the lock.
     */
    public final void destroyTexture() {
        L.info("WebpAnimRender", "destroyTexture");
        synchronized (this) {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }

            if (mSurfaceTexture != null) {
                mSurfaceTexture.detachFromGLContext();
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
        }
        textureId = GlTextureHelper.deleteTexture(textureId);
        viewWidth = 0;
        viewHeight = 0;
    }

    /**
     * Keyed only on mSurface, so repeated updateData calls reuse the existing texture. The buffer
     * size fixes the size of the canvas that onData receives.
     */
    public final void createTexture(int width, int height) {
        if (mSurface == null) {
            L.info("WebpAnimRender", "createTexture, width=%d, height=%d", width, height);

            // create the texture that the decoded frames are drawn into
            textureId = GlTextureUtil.createTexture();
            mSurfaceTexture = new SurfaceTexture(textureId);
            mSurfaceTexture.setDefaultBufferSize(width, height);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            mSurface = new Surface(mSurfaceTexture);
        }
    }

    /**
     * Creates the helper once; it is rebuilt only after mStopRunnable or the stopped branch of
     * updateData replaces it.
     */
    public final void initDecodeHelper() {
        if (webpAnimDecodeHelper == null) {
            webpAnimDecodeHelper = new WebpAnimDecodeHelper();
            webpAnimDecodeHelper.setListener(this);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surface) {
        frameAvailable = true;
    }

    /**
     * Fits the bitmap inside the view and scales before translating, so dx and dy are in bitmap
     * pixels. For a 1080x1920 view and a 540x540 bitmap, the view ratio 0.5625 is below 1, so
     * scale = 1080/540 = 2 and the target is 540x960. When centred, dx = 0 and dy = (960-540)/2 =
     * 210, which is 420 view pixels. The masks are compared in full because CENTER shares bits
     * with LEFT and TOP, and CENTER therefore falls through to centring.
     */
    public final void drawFrame(Canvas canvas, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        final int width = viewWidth;
        final int height = viewHeight;

        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        final float scale;
        float dx = 0;
        float dy = 0;

        if (width / FallbackValues.orDefaultFloat(height, 1f) < bitmapWidth / FallbackValues.orDefaultFloat(bitmapHeight, 1f)) {
            scale = width / FallbackValues.orDefaultFloat(bitmapWidth, 1f);
        } else {
            scale = height / FallbackValues.orDefaultFloat(bitmapHeight, 1f);
        }

        float targetWidth = width / FallbackValues.orDefaultFloat(scale, 1f);
        float targetHeight = height / FallbackValues.orDefaultFloat(scale, 1f);

        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            dx = 0;
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            dx = targetWidth - bitmapWidth;
        } else {
            dx = (targetWidth - bitmapWidth) / 2;
        }

        if ((gravity & Gravity.TOP) == Gravity.TOP) {
            dy = 0;
        } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            dy = targetHeight - bitmapHeight;
        } else {
            dy = (targetHeight - bitmapHeight) / 2;
        }

        canvas.scale(scale, scale);
        canvas.translate(dx, dy);

        canvas.drawBitmap(bitmap, 0f, 0f, null);

        drawOverlay(canvas, bitmapWidth, bitmapHeight);
    }

    /**
     * An empty hook, called after the bitmap with the canvas still scaled and translated, so its
     * coordinates are bitmap pixels.
     */
    public void drawOverlay(Canvas canvas, int width, int height) {

    }
}
