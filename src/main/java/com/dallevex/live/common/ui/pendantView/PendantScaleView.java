/*
 * Draws one pendant bitmap at its stored position and scale, and lets the user drag it with one
 * finger or pinch-resize it with two. Each touch is classified by updateTouchType against
 * mItemRect, which drawPendant refreshes on every draw: a single finger inside it selects Move,
 * and more than one pointer selects Zoom. Dragging is measured from the finger and pendant
 * positions saved on ACTION_DOWN. Pinching feeds the ScaleGestureDetector, which adds to the
 * pendant's scale. Both paths clamp the pendant to the view size recorded in onSizeChanged and
 * then invalidate, and a PendantCallback is told about actions, moves and releases.
 */
package com.dallevex.live.common.ui.pendantView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.PendantData;

public class PendantScaleView extends View {
    public static final String TAG = "PendantScaleView";

    public float mLastScale;//按下时保存的缩放倍率
    public float mDownX, mDownY;//保存触摸事件的落点坐标
    public float mLastX, mLastY;//保存按下时挂件的位置

    /**
     * Set only by onSizeChanged and 0 before the first layout. With a 0 width, a pendant 100 wide
     * at x 10 and scale 1 passes 10 > -100 and is clamped to x -100.
     */
    public int mViewWidth;
    public int mViewHeight;
    public PendantData mPendantData;
    /**
     * Bounds of the pendant as last drawn, padding included. updateTouchType hit-tests against it,
     * so it stays empty and matches nothing until the first onDraw with data.
     */
    public RectF mItemRect;
    /**
     * The item rect inset back by the padding, which is the bitmap's destination.
     */
    public RectF mTempRect;
    public RectF mDeleteRect;
    public Bitmap mIconDelete;
    public Bitmap mIconZoom;
    public Paint mIconPaint;
    public Paint mRectPaint;
    public RectF mZoomRect;
    public int mRectPadding;

    public PendantCallback mPendantCallback;
    public ScaleGestureDetector mScaleGestureDetector;
    /**
     * Current gesture mode, one of the TouchType constants. Nor means the touch missed the
     * pendant, and then no callbacks fire.
     */
    public int mTouchType = TouchType.Nor;

    /**
     * Keeps the caller's object itself, and gestures change its x, y and scale in place.
     */
    public void setPendantData(final PendantData pendantData) {
        this.mPendantData = pendantData;
        invalidate();
    }

    public PendantData getPendantData() {
        return mPendantData;
    }

    public PendantScaleView(Context context) {
        this(context, null);
    }

    public PendantScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        mRectPadding = DensityUtil.dip2px(getContext(), 6f);
        mRectPadding = 0;
        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.STROKE);
        final float strokeWith = DensityUtil.dip2px(getContext(), 1.5f);
        mRectPaint.setStrokeWidth(strokeWith);
        mRectPaint.setColor(Color.parseColor("#e6ffffff"));

        mItemRect = new RectF();
        mTempRect = new RectF();
        mDeleteRect = new RectF();
        mZoomRect = new RectF();

        mIconDelete = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.wbt_match_pendant_delete);
        mIconZoom = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.wbt_match_pendant_control);

        // 可以实现缩放
        if (mScaleGestureDetector == null) {
            mScaleGestureDetector = new ScaleGestureDetector(ArkValue.gContext, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (detector == null) {
                        return false;
                    }

                    // The scale factor is the ratio of the current span to the previous one for
                    // this event, so the change is incremental. For example, a factor of 1.05 adds
                    // 0.05 to the pendant's scale.
                    float deltaScale = detector.getScaleFactor() - 1.0f;
                    applyScaleDelta(PendantScaleView.this, deltaScale);
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    // Returning true makes the detector keep delivering onScale calls for this
                    // gesture.
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                }
            });
        }
    }

    public static void applyScaleDelta(PendantScaleView view, float delta) {
        view.scalePendant(delta);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewWidth = w;
        mViewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mPendantData == null) {
            return;
        }

        drawPendant(canvas, mPendantData);
    }

    /**
     * Size is the base size times scale, so width 100 at scale 1.5 occupies 150 px from (x, y).
     */
    public void drawPendant(Canvas canvas, final PendantData pendant) {
        final float left = pendant.x;
        final float top = pendant.y;
        final float width = pendant.width * mPendantData.scale;
        final float height = pendant.height * mPendantData.scale;
        final int rectPadding = mRectPadding;
        mItemRect.set(left - rectPadding, top - rectPadding,
                left + width + rectPadding, top + height + rectPadding);

        mTempRect.set(mItemRect);
        mTempRect.inset(mRectPadding, mRectPadding);

        Bitmap cover = pendant.cover;
        Bitmap pictureBit = pendant.picture;
        // Only the picture is drawn, stretched to fill the rect, and nothing is drawn when it is
        // null.
        if (pictureBit != null) {
            canvas.drawBitmap(pictureBit, null, mTempRect, mIconPaint);
        }
    }

    /**
     * 挂件移动
     */
    public final void movePendant(float newX, float newY) {
        // Offsets are taken from the down point, not the previous move. For example, a down at
        // (50,50) with the pendant saved at (20,30), then a finger at (70,55), puts the pendant at
        // (40,35).
        float dx = newX - this.mDownX;
        float dy = newY - this.mDownY;
        mPendantData.x = this.mLastX + dx;
        mPendantData.y = this.mLastY + dy;
        clampToBounds(this.mPendantData);
        invalidate();
    }

    /**
     * 挂件缩放
     */
    public final void scalePendant(float scale) {

        // The delta is added rather than multiplied, then kept within [minScale, maxScale].
        this.mPendantData.scale += scale;

        if (mPendantData.scale < mPendantData.minScale) {
            mPendantData.scale = mPendantData.minScale;
        } else if (mPendantData.scale > mPendantData.maxScale) {
            mPendantData.scale = mPendantData.maxScale;
        }
        // Growing can push the right or bottom edge past the view, so the position is clamped
        // again after scaling.
        clampToBounds(this.mPendantData);

        invalidate();
    }

    // 对边界内的坐标进行处理
    public final void clampToBounds(PendantData pendant) {
        // Keeps x within [padding, viewWidth - padding - scaledWidth]. In a view 500 wide, a
        // pendant 100 wide at scale 2 with x 350 becomes 300. If the pendant is wider than the
        // view, the left check wins.
        if (pendant.x < mRectPadding) {
            pendant.x = mRectPadding;
        } else if (pendant.x > mViewWidth - mRectPadding - pendant.width * mPendantData.scale) {
            pendant.x = mViewWidth - mRectPadding - pendant.width * mPendantData.scale;
        }

        // Same rule vertically, using height and the view height.
        if (pendant.y - mRectPadding < 0) {
            pendant.y = mRectPadding;
        } else if (pendant.y > mViewHeight - mRectPadding - pendant.height * mPendantData.scale) {
            pendant.y = mViewHeight - mRectPadding - pendant.height * mPendantData.scale;
        }
    }

    /**
     * 处理手势
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data the view falls back to default handling and does not consume the touch.
        if (mPendantData == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();

        // 回调收到的是触摸事件的 action 值
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                if (mPendantData != null) {
                    mLastX = this.mPendantData.x;
                    mLastY = this.mPendantData.y;
                    mLastScale = this.mPendantData.scale;
                }
                // The mode is chosen once per gesture here, from where the first finger lands.
                updateTouchType(x, y, event);
                // Callbacks fire only when the touch started on the pendant or is multi-touch.
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    mPendantCallback.onAction(MotionEvent.ACTION_DOWN);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 就只做移动
                if (mTouchType == TouchType.Move) {
                    movePendant(x, y);
                    if (mPendantCallback != null) {
                        mPendantCallback.onMove();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    mPendantCallback.onAction(MotionEvent.ACTION_UP);
                    mPendantCallback.onActionUp();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    mPendantCallback.onAction(MotionEvent.ACTION_CANCEL);
                    mPendantCallback.onActionUp();
                }
                break;
        }

        // 双指按下的时候才出现
        if (event.getPointerCount() > 1) {
            updateTouchType(x, y, event);
        }
        // The detector sees events only while two or more pointers are down, starting at the
        // ACTION_POINTER_DOWN that makes the count exceed one.
        if (mTouchType == TouchType.Zoom && mScaleGestureDetector != null && event.getPointerCount() > 1) {
            mScaleGestureDetector.onTouchEvent(event);
        }
        // Always consuming the event keeps move and up events arriving even when the touch missed
        // the pendant.
        return true;
    }

    public final void updateTouchType(float x, float y, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            mTouchType = TouchType.Zoom;
        } else {
            if (mItemRect.contains(x, y)) {
                if (event.getPointerCount() == 1) {
                    mTouchType = TouchType.Move;
                }
            } else {
                mTouchType = TouchType.Nor;
            }
        }
    }

    /**
     * Touch modes kept as plain int constants in mTouchType.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TouchType {
        int Nor = -1;
        int Move = 0;
        int Zoom = 1;
        int Delete = 2;
    }

    public void setTrackCallback(PendantCallback callback) {
        mPendantCallback = callback;
    }

    /**
     * onAction receives the raw MotionEvent action, and onActionUp follows both ACTION_UP and
     * ACTION_CANCEL.
     */
    public interface PendantCallback {
        void onAction(int type);

        void onMove();

        void onActionUp();
    }
}
