/*
 * Emits a frame descriptor for one fixed texture to the capture listener at a steady rate, driven
 * by messages on a Handler bound to the Looper given to the constructor. start copies size and
 * frame rate from the config and draws the first frame at once. Each drawFrame then posts a
 * delayed message 0, whose handling calls drawFrame again, so the loop feeds itself. stop removes
 * pending messages and clears timerHandler, which drawFrame checks first, so the loop ends.
 */
package app.core;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.data.FrameData;

import java.lang.ref.WeakReference;

public class BitmapCapture2 extends IVideoCapture {

    public TimerHandler timerHandler;
    public int textureId = -1;
    public int width = 0;
    public int height = 0;
    /**
     * Integer division gives 41 ms until start replaces it.
     */
    public int frameIntervalMs = 1000 / 24;

    public BitmapCapture2(Looper looper) {
        timerHandler = new TimerHandler(looper, this);
    }

    public static class TimerHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the capture alive; once it is collected,
         * handleMessage logs and drops the message.
         */
        public final WeakReference<BitmapCapture2> captureRef;

        public TimerHandler(Looper looper, BitmapCapture2 capture) {
            super(looper);
            captureRef = new WeakReference<>(capture);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == captureRef) {
                return;
            }

            BitmapCapture2 capture = captureRef.get();
            if (capture == null) {
                LogHelper2.error("BitmapCapture.TimerHandler", "mWrapper.get() == null");
                return;
            }

            switch (msg.what) {
                case 0:
                    handleTick(capture);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean start(VideoCaptureConfig config) {
        width = config.width;
        height = config.height;
        // With 30 fps this gives 33 ms, and 60 fps gives 16 ms; an fps of 0 throws
        // ArithmeticException from the integer division.
        frameIntervalMs = 1000 / config.fps;

        //立即开始
        drawFrame();
        return true;
    }

    public static void handleTick(BitmapCapture2 capture) {
        capture.drawFrame();
    }

    public final void drawFrame() {
        if (timerHandler == null) {
            Log.e("EmptyCapture", "onDrawFrame, video has stop.");
            return;
        }

        long beginTimeMs = SystemClock.uptimeMillis();

        if (mListener != null) {
            long timestampNs = System.nanoTime();
            // textureId stays -1 unless a caller assigns it, and the identity matrix means no
            // texture transform is applied.
            FrameData data = new FrameData(textureId, GLES20.GL_TEXTURE_2D, width, height, GlUtil.IDENTITY_MATRIX, timestampNs);
            mListener.onCaptureResult(data);
        }

        long costTime = SystemClock.uptimeMillis() - beginTimeMs;
        // The time spent in the listener is taken from the interval to hold the rate: with a 33 ms
        // interval and 10 ms cost the next frame is posted after 23 ms, and a cost above the
        // interval posts it with no delay.
        long intervalTime = Math.max(frameIntervalMs - costTime, 0);

        timerHandler.sendEmptyMessageDelayed(0, intervalTime);
    }

    @Override
    public void stop() {
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            // Nulling the handler makes any later drawFrame return early instead of rescheduling.
            timerHandler = null;
        }
    }

    @Override
    public void updateDisplayOrientation() {
    }

}
