/*
 * Shows one item that the user can drag, scale from a corner handle, or remove with a delete
 * handle. onDraw draws a padded border around the item and the item's bitmaps inside it. It then
 * places the two handle icons on the border's right corners and records each drawn area as a hit
 * rect. On touch down, detectTouchType picks the gesture from those last drawn rects, and the
 * item's position and scale are saved. Each move then rewrites x, y or scale from the saved values
 * plus the pointer's offset, clamps the item inside the view and invalidates. The callback hears
 * down, up and cancel only for gestures that hit the item.
 */
package com.dallevex.live.common.ui.pendantView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.dallevex.mtp.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.PendantData;

public class PendantView extends View {

    public Paint mRectPaint;//边框画笔
    public Paint mIconPaint;//图标画笔
    public Bitmap mIconDelete;//删除图标
    public Bitmap mIconZoom;//缩放图标

    public int mViewWidth;//当前控件宽度
    public int mViewHeight;//当前控件高度

    /**
     * Gap in pixels between the item's content and its border, and also the smallest distance
     * clampToBounds keeps between the item and each view edge.
     */
    public int mRectPadding;//图标格的 padding 值

    public PendantData mPendantData;//当前控件数据

    /**
     * These rects are set in drawPendant and drawControls, so hit tests use the last drawn layout;
     * they start empty, so a touch before the first draw resolves to Nor.
     */
    public RectF mItemRect;//控件数据格
    public RectF mTempRect;//控件内容绘制格
    public RectF mDeleteRect;//删除点击格
    public RectF mZoomRect;//缩放点点击格

    /**
     * Item values captured at touch down; drag and zoom compute from these, so each move event
     * sets an absolute result instead of adding onto the previous one.
     */
    public float mLastX;//按下时当前控件坐标
    public float mLastY;
    public float mLastScale;//按下时当前缩放值
    public float mDownX;//触碰起始点坐标
    public float mDownY;

    /**
     * Keeps the last gesture's type until the next touch down replaces it.
     */
    public int mTouchType = TouchType.Nor;//当前触发状态

    public PendantCallback mPendantCallback;

    @Retention(RetentionPolicy.RUNTIME)
    @IntDef({TouchType.Move, TouchType.Zoom, TouchType.Delete, TouchType.Nor})
    public @interface TouchType {
        int Move = 0;
        int Zoom = 1;
        int Delete = 2;
        int Nor = -1;
    }

    public void setTrackCallback(PendantCallback callback) {
        mPendantCallback = callback;
    }

    public interface PendantCallback {
        //action 为 MotionEvent 的按下、抬起、取消动作
        void onTouchAction(int action);

        /**
         * Called on release of the delete handle, after onTouchAction(ACTION_UP) and before the
         * view drops its data.
         */
        void onDelete();
    }

    public PendantView(Context context) {
        this(context, null);
    }

    public PendantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initResources();
    }

    /**
     * 初始化资源
     */
    public final void initResources() {
        mRectPadding = DensityUtil.dip2px(getContext(), 6);

        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.5f));
        mRectPaint.setColor(Color.parseColor("#e6ffffff"));

        mItemRect = new RectF();
        mTempRect = new RectF();
        mDeleteRect = new RectF();
        mZoomRect = new RectF();

        // Both handle bitmaps are decoded once here; drawControls sizes both handles and their hit
        // rects from the delete icon's width.
        mIconDelete = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_decorate_deleted);
        mIconZoom = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_decorate_enlarge);
    }

    /**
     * 更新当前控件状态
     *
     * @param pendantData 当前控件的状态信息
     */
    public void setPendantData(PendantData pendantData) {
        mPendantData = pendantData;

        // Redraw so onDraw recomputes the border and handle rects for the new data.
        invalidate();
    }

    /**
     * 获取当前控件状态
     *
     * @return 当前控件的状态信息
     */
    public PendantData getPendantData() {
        return mPendantData;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Kept for clampToBounds; both stay 0 until the first layout.
        mViewWidth = w;
        mViewHeight = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null == mPendantData) {//无数据不处理点击事件
            return super.onTouchEvent(ev);
        }

        float downX = ev.getX();
        float downY = ev.getY();

        // Masked action, so secondary-pointer events match no case and only return true.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN://按下事件

                //更新触碰开始点
                mDownX = downX;
                mDownY = downY;

                //更新当前控件信息
                if (mPendantData != null) {
                    // Snapshot taken before detection, so a later Move or Zoom starts from the
                    // values the item had at down.
                    mLastX = mPendantData.x;
                    mLastY = mPendantData.y;
                    mLastScale = mPendantData.scale;
                }

                //检测触摸动作范围
                detectTouchType(mDownX, mDownY);

                //回传当前状态
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    mPendantCallback.onTouchAction(MotionEvent.ACTION_DOWN);
                }

                break;
            case MotionEvent.ACTION_MOVE: {//滑动事件

                // Delete and Nor ignore movement; a press on the delete handle acts only on
                // release.
                switch (mTouchType) {
                    case TouchType.Move://移动
                        dragPendant(downX, downY);
                        break;
                    case TouchType.Zoom://缩放
                        scalePendant(downX, downY);
                        break;
                }

            }
            break;
            case MotionEvent.ACTION_UP://抬起事件

                switch (mTouchType) {
                    // The type was fixed at down, so delete fires on release wherever the pointer
                    // ends up.
                    case TouchType.Delete://点击删除
                        if (mPendantCallback != null) {
                            mPendantCallback.onTouchAction(MotionEvent.ACTION_UP);
                            mPendantCallback.onDelete();
                            // Clearing the data makes the next onDraw draw nothing and sends later
                            // touches to super.
                            mPendantData = null;
                            invalidate();
                        }
                        break;
                    default:
                        if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                            mPendantCallback.onTouchAction(MotionEvent.ACTION_UP);
                        }
                        break;
                }
                break;
            // Cancel leaves the item wherever the last move put it; saved values are not restored.
            case MotionEvent.ACTION_CANCEL:
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    mPendantCallback.onTouchAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }

        // Returning true keeps this view the target for the rest of the gesture, even when the
        // press missed the item.
        return true;
    }

    /**
     * 区分点击事件区域
     *
     * @param downX 点击点 x
     * @param downY 点击点 y
     */
    public final void detectTouchType(float downX, float downY) {
        // Handles sit half outside the border and overlap mItemRect, so they are tested first;
        // where the two handles overlap on a small item, delete wins.
        if (mDeleteRect.contains(downX, downY)) {//点击删除按钮
            mTouchType = TouchType.Delete;
        } else if (mZoomRect.contains(downX, downY)) {//点击缩放按钮
            mTouchType = TouchType.Zoom;
        } else if (mItemRect.contains(downX, downY)) {//点击中间
            mTouchType = TouchType.Move;
        } else {
            mTouchType = TouchType.Nor;
        }
    }

    /**
     * 对当前 item 执行移动动作
     *
     * @param downX 点击点 x
     * @param downY 点击点 y
     */
    public final void dragPendant(float downX, float downY) {
        // Example: down at (300,400) with the item at (100,100), pointer now at (350,380) gives
        // x=150, y=80 before clamping.
        float moveX = downX - mDownX;
        float moveY = downY - mDownY;

        //跟随位移
        mPendantData.x = mLastX + moveX;
        mPendantData.y = mLastY + moveY;

        clampToBounds(mPendantData);

        invalidate();
    }


    /**
     * 避免越界
     *
     * @param pendantData 数据
     */
    public final void clampToBounds(PendantData pendantData) {

        //水平边界保护
        if (pendantData.x < mRectPadding) {//左边界越界
            // The left and top limit is the padding, so the border's left and top edges stay
            // inside the view.
            pendantData.x = mRectPadding;
        } else if (pendantData.x > (mViewWidth - mRectPadding - pendantData.width * mPendantData.scale)) {//右边界越界
            // With view width 1080, padding 18, and item width 200 at scale 1.5, x is capped at
            // 1080 − 18 − 300 = 762, which puts the border's right edge at 1080.
            pendantData.x = mViewWidth - mRectPadding - pendantData.width * mPendantData.scale;
        }

        //y 方向保护
        if ((pendantData.y - mRectPadding) < 0) {
            pendantData.y = mRectPadding;
        } else if (pendantData.y > (mViewHeight - mRectPadding - pendantData.height * mPendantData.scale)) {//y方向下边界
            pendantData.y = mViewHeight - mRectPadding - pendantData.height * mPendantData.scale;
        }
    }

    /**
     * 缩放当前控件
     *
     * @param downX       x
     * @param downY       y
     */
    public final void scalePendant(float downX, float downY) {

        //计算新的缩放等级
        float a = mDownX - mPendantData.x;//起始点到控件原点的 x差值
        float b = mDownY - mPendantData.y;
        float c = (float) Math.sqrt(a * a + b * b);

        float a1 = downX - mPendantData.x;//当前点到控件原点的 x差值
        float b1 = downY - mPendantData.y;
        float c1 = (float) Math.sqrt(a1 * a1 + b1 * b1);

        // Scale follows the ratio of the pointer's distance from the item's top-left corner now
        // versus at down: 200 px at down, 300 px now and saved scale 1.2 give 1.8, then clamped to
        // minScale..maxScale.
        mPendantData.scale = (c1 / c) * mLastScale;

        if (mPendantData.scale < mPendantData.minScale) {//最小
            mPendantData.scale = mPendantData.minScale;
        } else if (mPendantData.scale > mPendantData.maxScale) {//最大
            mPendantData.scale = mPendantData.maxScale;
        }

        // Growing can push the item past the right or bottom edge; the clamp then moves the
        // top-left instead of reducing the scale.
        clampToBounds(mPendantData);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mPendantData == null) {
            return;
        }

        // Order matters: drawPendant sets mItemRect, which drawControls uses for the border and
        // handle positions.
        drawPendant(canvas, mPendantData);

        drawControls(canvas);
    }

    /**
     * 绘制当前控件的控制状态
     *
     * @param canvas canvas
     */
    public void drawControls(Canvas canvas) {
        //绘制边框
        canvas.drawRect(mItemRect, mRectPaint);

        // The zoom handle's hit rect uses this same square size.
        int iconSize = mIconDelete.getWidth();

        //绘制删除图标
        float x = mItemRect.right - iconSize * 0.5f;
        float y = mItemRect.top - iconSize * 0.5f;

        canvas.drawBitmap(mIconDelete, x, y, mIconPaint);
        // Stored for detectTouchType on the next touch down.
        mDeleteRect.set(x, y, x + iconSize, y + iconSize);

        //绘制缩放图标
        x = mItemRect.right - iconSize * 0.5f;
        y = mItemRect.bottom - iconSize * 0.5f;

        canvas.drawBitmap(mIconZoom, x, y, mIconPaint);
        mZoomRect.set(x, y, x + iconSize, y + iconSize);
    }

    /**
     * 绘制当前控件
     *
     * @param canvas      target
     * @param pendantData 数据
     */
    public void drawPendant(Canvas canvas, PendantData pendantData) {


        float left = pendantData.x;
        float top = pendantData.y;

        // Content size is the data's width and height times the current scale.
        float right = pendantData.x + pendantData.width * mPendantData.scale;
        float bottom = pendantData.y + pendantData.height * mPendantData.scale;

        // The border is the content grown by the padding on every side; mTempRect insets it back
        // to the exact content bounds.
        mItemRect.set(left - mRectPadding, top - mRectPadding,
                right + mRectPadding, bottom + mRectPadding);
        mTempRect.set(mItemRect);
        mTempRect.inset(mRectPadding, mRectPadding);

        if (pendantData.image != null) {
            // A null source rect stretches the whole bitmap into the content rect; icon is drawn
            // after image, so it lies on top.
            canvas.drawBitmap(pendantData.image, null, mTempRect, mIconPaint);
        }

        if (pendantData.icon != null) {
            canvas.drawBitmap(pendantData.icon, null, mTempRect, mIconPaint);
        }

    }
}
