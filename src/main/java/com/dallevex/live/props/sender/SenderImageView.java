/*
 * Shows a gift-sender bubble as an ImageView, painted through GiftBubbleDrawer on every onDraw
 * from the count, avatar URL, noble level and text given to setInfo. start() runs startImpl on the
 * main thread, which makes the view visible and loads the avatar. Each outcome ends in
 * postInvalidate: a stored bitmap on success, a redraw without one on failure or with no URL.
 * setInfo has to come before start for the loaded values to be drawn.
 */
package com.dallevex.live.props.sender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.utils.image.ImageLoaderListener;

import app.core.GiftBubbleDrawer;
import app.core.ImageLoaderProxy;

public class SenderImageView extends ImageView {

    public static final String TAG = "SendInfoImageView";
    public String mAvatar;
    public int mCount;
    public Bitmap mAvatarBitmap = null;
    public Paint mPaint;
    public String mSendText = "";
    public int mNobleLevel;

    public SenderImageView(Context context) {
        super(context);
    }

    public SenderImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public final void initPaint(Context context, AttributeSet attrs) {
        mPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mAvatarBitmap stays null until the avatar load succeeds, so the drawer gets both the URL
        // and the possibly null bitmap.
        GiftBubbleDrawer.drawBubbleContent(getContext(), canvas, mPaint, mCount, mSendText, mNobleLevel, mAvatar, mAvatarBitmap, false);
    }

    public SenderImageView setInfo(int count, String avatar, int nobleLevel, String sendText) {
        this.mCount = count;
        this.mAvatar = avatar;
        this.mNobleLevel = nobleLevel;
        this.mSendText = sendText;
        return this;
    }

    public void start() {

        // Equal thread IDs mean the caller is already on the main thread; otherwise startImpl is
        // queued through the view's post.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            startImpl();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    startImpl();
                }
            });
        }
    }

    public void startImpl() {
        L.debug(TAG, "start: %s %d ", mSendText, mCount);
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(mAvatar)) {
            ImageLoaderProxy.getInstance().loadImage(ArkValue.gContext, mAvatar, 0, 0, new ImageLoaderListener () {
                @Override
                public void onLoadSuccess(Object result) {
                    Bitmap bmp = null;
                    // The loader may return a BitmapDrawable or a plain Bitmap; anything not a
                    // BitmapDrawable is cast to Bitmap.
                    if (result instanceof BitmapDrawable) {
                        BitmapDrawable drawable = (BitmapDrawable) result;
                        bmp = drawable.getBitmap();
                    } else {
                        bmp = (Bitmap) result;
                    }
                    // The bitmap is kept only if the view is attached or still visible when the
                    // load finishes.
                    if (isAttachedToWindow() || getVisibility() == VISIBLE) {
                        mAvatarBitmap = bmp;
                        postInvalidate();
                    }
                }
                @Override
                public void onFail() {
                    // Redraws without an avatar bitmap so the text and count still appear.
                    SenderImageView.this.postInvalidate();
                }

            });
        } else {
            postInvalidate();
        }
    }
}
