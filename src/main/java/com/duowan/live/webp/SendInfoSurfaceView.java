/*
 * Draws a single sender info bubble onto a transparent SurfaceView from a pool thread. Callers
 * chain the setters and then call start. If an avatar URL is set, start loads the image first;
 * either way it then submits this Runnable to ThreadPoolUtil. run draws one frame through
 * GiftBubbleDrawer while the surface exists. The surface callbacks flip mAlive under the same
 * monitor that run holds while drawing, so no frame is drawn on a destroyed surface.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.mtp.utils.StringUtils;

import app.core.GiftBubbleDrawer;
import app.core.ImageLoader2;

public class SendInfoSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public static final String TAG = SendInfoSurfaceView.class.getSimpleName();

    public String mSendText;
    public int mCount;
    public String mAvatar;

    public int mNobleLevel;
    public Paint mPaint;

    public Bitmap mAvatarBitmap = null;

    public boolean mAlive;

    public SendInfoSurfaceView(Context context) {
        super(context);

        init(context, null);
    }

    public SendInfoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        getHolder().addCallback(this);

        // Z-order on top plus a transparent pixel format let the bubble overlay other views with a
        // see-through background.
        this.setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        mPaint = new Paint();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            mAlive = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (this) {
            mAlive = false;
        }
    }

    @Override
    public void run() {

        // 绘制ui
        synchronized (this) {
            // Holding the monitor while drawing makes surfaceDestroyed wait for the frame to
            // finish, and a false mAlive skips drawing once the surface is gone.
            if (mAlive) {
                SurfaceHolder holder = getHolder();
                final Canvas canvas = holder.lockCanvas();
                // lockCanvas can return null when the surface is not ready, in which case no frame
                // is drawn.
                if (canvas != null) {
                    GiftBubbleDrawer.drawBubbleContent(getContext(), canvas, mPaint, mCount, mSendText, mNobleLevel, mAvatar, mAvatarBitmap, true);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    public SendInfoSurfaceView setSendText(String sendText) {

        this.mSendText = sendText;
        return this;
    }

    public SendInfoSurfaceView setCount(int count) {

        this.mCount = count;
        return this;
    }

    public SendInfoSurfaceView setNobleLevel(int nobleLevel) {
        this.mNobleLevel = nobleLevel;
        return this;
    }

    public SendInfoSurfaceView setAvatar(String avatar) {
        // A changed avatar URL discards the cached bitmap so the previous sender's picture is not
        // drawn with the new text.
        if (!StringUtils.equal(mAvatar, avatar)) {
            mAvatarBitmap = null;
        }
        this.mAvatar = avatar;
        return this;
    }

    public void start() {

        L.debug(TAG, "start: %s %d ", mSendText, mCount);
        if (!TextUtils.isEmpty(mAvatar)) {
            ImageLoader2.loadImage(
                    getContext(),
                    mAvatar,
                    new ImageLoaderListener() {
                        @Override
                        public void onLoadSuccess(Object resId) {
                            Bitmap bmp;
                            // The loader may deliver a BitmapDrawable or a Bitmap; both are
                            // reduced to a Bitmap.
                            if (resId instanceof BitmapDrawable) {
                                bmp = ((BitmapDrawable) resId).getBitmap();
                            } else {
                                bmp = (Bitmap) resId;
                            }

                            // A null result, or a view that is neither attached nor visible, keeps
                            // the old bitmap and draws nothing for this start.
                            if (resId != null &&
                                    (isAttachedToWindow() || getVisibility() == View.VISIBLE)) {
                                mAvatarBitmap = bmp;
                                ThreadPoolUtil.executorAsync(SendInfoSurfaceView.this);
                            }
                        }

                        @Override
                        public void onFail() {
                            // On failure the bubble is still drawn with whatever mAvatarBitmap
                            // holds, which is null after an avatar change.
                            ThreadPoolUtil.executorAsync(SendInfoSurfaceView.this);
                        }
                    }
            );
        } else {
            // With no avatar URL the frame is drawn at once without loading.
            ThreadPoolUtil.executorAsync(this);
        }
    }
}
