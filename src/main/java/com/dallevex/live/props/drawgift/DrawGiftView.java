package com.dallevex.live.props.drawgift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.PropsMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a doodle (draw) gift: the gift icons are placed at the points the sender drew on a
 * picture of picWidth x picHeight, scaled to this view, shown one after another, held for a
 * while and then cleared, after which the listener hears onDrawGiftAnimationEnd.
 */
public class DrawGiftView extends View {

    public static final String TAG = "DrawGiftView";

    // Guesses: one icon appears every 40ms, the full drawing stays 2s after the last icon.
    public static final long ITEM_INTERVAL_MS = 40;
    public static final long HOLD_DURATION_MS = 2000;

    /**
     * One gift icon of the drawing, in the coordinates of the sender's picture.
     */
    public static class GiftPos {
        public int giftType;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public interface OnDrawGiftListener {
        void onDrawGiftAnimationEnd();
    }

    public final List<GiftPos> mGiftPosList = new ArrayList<>();
    public int mPicWidth;
    public int mPicHeight;
    public int mShownCount = 0;
    public OnDrawGiftListener mListener;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF mDstRect = new RectF();
    // Icons are loaded once per drawing, not on every draw.
    public final SparseArray<Bitmap> mBitmaps = new SparseArray<>();

    public DrawGiftView(Context context) {
        super(context);
    }

    public DrawGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGiftListener(OnDrawGiftListener listener) {
        mListener = listener;
    }

    /**
     * Starts playing the drawing; a drawing already playing is replaced without an end callback.
     */
    public void showDrawGift(List<GiftPos> list, int picWidth, int picHeight) {
        removeCallbacks(mShowNextTask);
        removeCallbacks(mEndTask);
        mGiftPosList.clear();
        if (list != null) {
            mGiftPosList.addAll(list);
        }
        mPicWidth = picWidth;
        mPicHeight = picHeight;
        mShownCount = 0;
        mBitmaps.clear();
        for (GiftPos pos : mGiftPosList) {
            if (mBitmaps.indexOfKey(pos.giftType) < 0) {
                mBitmaps.put(pos.giftType, PropsMgr.getPropBitmap(pos.giftType));
            }
        }
        L.info(TAG, "showDrawGift size=%d pic=%dx%d", mGiftPosList.size(), picWidth, picHeight);
        setVisibility(VISIBLE);
        if (mGiftPosList.isEmpty() || picWidth <= 0 || picHeight <= 0) {
            post(mEndTask);
            return;
        }
        post(mShowNextTask);
    }

    public final Runnable mShowNextTask = new Runnable() {
        @Override
        public void run() {
            mShownCount++;
            invalidate();
            if (mShownCount < mGiftPosList.size()) {
                postDelayed(mShowNextTask, ITEM_INTERVAL_MS);
            } else {
                postDelayed(mEndTask, HOLD_DURATION_MS);
            }
        }
    };

    public final Runnable mEndTask = new Runnable() {
        @Override
        public void run() {
            mGiftPosList.clear();
            mBitmaps.clear();
            mShownCount = 0;
            invalidate();
            if (mListener != null) {
                mListener.onDrawGiftAnimationEnd();
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShownCount <= 0 || mPicWidth <= 0 || mPicHeight <= 0) {
            return;
        }
        // The picture is fitted into the view keeping its aspect ratio and centred.
        float scale = Math.min(getWidth() * 1f / mPicWidth, getHeight() * 1f / mPicHeight);
        float left = (getWidth() - mPicWidth * scale) / 2f;
        float top = (getHeight() - mPicHeight * scale) / 2f;
        int count = Math.min(mShownCount, mGiftPosList.size());
        for (int i = 0; i < count; i++) {
            GiftPos pos = mGiftPosList.get(i);
            Bitmap bitmap = mBitmaps.get(pos.giftType);
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            // x and y are the centre of the icon on the sender's picture.
            float cx = left + pos.x * scale;
            float cy = top + pos.y * scale;
            float halfW = pos.width * scale / 2f;
            float halfH = pos.height * scale / 2f;
            mDstRect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
            canvas.drawBitmap(bitmap, null, mDstRect, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mShowNextTask);
        removeCallbacks(mEndTask);
    }
}
