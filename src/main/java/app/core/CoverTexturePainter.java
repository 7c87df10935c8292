/*
 * Paints frames onto a Surface on a Handler's thread, throttled to frameIntervalMs. requestDraw
 * posts drawRunnable either at once or after the rest of the interval. drawRunnable then clears
 * the surface to transparent, lets the subclass paint through drawFrame, and posts the canvas.
 * Drawing and setSurface both hold lock, so swapping or clearing the surface waits for a frame in
 * progress. release cancels queued work, drops the handler so that later posts do nothing, and
 * clears the surface.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

public abstract class CoverTexturePainter {

    public volatile Surface surface;
    public long frameIntervalMs = 16; // 60fps
    @NonNull
    public final Object lock = new Object();
    /**
     * Stamped at the start of every run, even when the handler or surface is missing, so a run
     * that skips drawing still delays the next frame.
     */
    public volatile long lastDrawTime;
    public Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            lastDrawTime = System.currentTimeMillis();
            Handler handler = CoverTexturePainter.this.handler;
            if (handler != null && surface != null) {

                // Removes other queued copies, so several requestDraw calls between frames
                // collapse into this one draw.
                handler.removeCallbacks(drawRunnable);
                synchronized (lock) {
                    // Checked again inside the lock, because setSurface(null) may have run after
                    // the outer check.
                    if (surface != null) {
                        try {
                            Canvas canvas = surface.lockCanvas(null);
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            drawFrame(canvas);
                            surface.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            LogHelper2.error("ICanvasDrawer", "draw failed: " + Log.getStackTraceString(e));
                        }
                    }
                }
            }
        }
    };
    public volatile Handler handler;

    public CoverTexturePainter() {
        // The no-argument Handler binds to the calling thread's Looper, so this constructor must
        // be called on a thread that has one.
        this.handler = new Handler();
    }

    public CoverTexturePainter(Handler handler) {
        this.handler = handler;
    }

    /**
     * draw挂在handler的队列上执行，如果是跑在不定时回调的线程上，
     * 因为surface可能会被destroy，需要加一个锁，防止lockCanvas的时候surface被destroy掉
     *
     * @param canvas surface对应的canvas
     */
    public abstract void drawFrame(Canvas canvas);

    public void requestDraw() {
        if (surface == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long offset = currentTimeMillis - lastDrawTime;
        if (offset > frameIntervalMs) {
            post(drawRunnable);
        } else {
            // Example: with an interval of 16, a last draw at 1000 and now at 1010, offset is 10
            // and the delay is 16 - 1010 + 1000 = 6 ms. When exactly 16 ms have passed, the delay
            // is 0.
            postDelayed(drawRunnable, frameIntervalMs - currentTimeMillis + lastDrawTime);
        }
    }

    public void post(Runnable runnable) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void release() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        setSurface(null);
    }

    public void setSurface(Surface surface) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(drawRunnable);
        }
        synchronized (lock) {
            this.surface = surface;
        }
    }
}
