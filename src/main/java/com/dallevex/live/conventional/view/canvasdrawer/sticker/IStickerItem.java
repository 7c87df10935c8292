/*
 * Defines a base sticker drawn on a canvas that users can tap, drag and release, with an optional
 * button mode that adds a dashed focus frame and delete and scale handles. setInfo must run first:
 * it creates the matrix and item rectangle, asks the subclass for its size through init, and
 * places the sticker inside the window. Touch events update the shared item rectangle, matrix and
 * handle rectangles together, and progress is reported through StickerCallback. On release, a
 * sticker left outside the window springs back, and touches are ignored until that animation ends.
 */
package com.dallevex.live.conventional.view.canvasdrawer.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.IDrawer;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.conventional.utils.StickerSpringAnimUtils;

import app.core.DensityUtil5;
import app.core.StickerAnimUpdateListener;

/**
 * Description: 贴纸类，用来展示贴纸
 */
public abstract class IStickerItem extends IDrawer {
    public static final String TAG = "IStickerItem";

    // 触摸类型
    public static final int TOUCH_TYPE_NONE = 0;
    public static final int TOUCH_TYPE_CLICK = 1;
    public static final int TOUCH_TYPE_DELETE = 2;
    public static final int TOUCH_TYPE_SCALE = 3;
    public static final int TOUCH_TYPE_MOVE = 4;

    /**
     * Button mode adds the delete and scale hit zones and the focus decorations; gesture mode only
     * hit-tests the sticker body.
     */
    public static final int ACTION_TYPE_BUTTON = 0;
    public static final int ACTION_TYPE_GESTURE = 1;

    /**
     * Drag threshold in pixels. A press only becomes a move once the finger leaves the down point
     * by more than this on either axis; at density 3 it is 9 px.
     */
    public final int MOVE_STEP = DensityUtil5.dip2px(3f);
    public PluginInfo mInfo;
    public Matrix mMatrix;
    /**
     * Position captured when setInfo or setUpdateInfo runs; dragging does not update it.
     */
    public PointF mLastPoint = new PointF();
    //用于处理触摸事件
    public int mTouchType = TOUCH_TYPE_NONE;
    /**
     * Previous event position, used to compute each move's delta.
     */
    public int mLastX;
    public int mLastY;
    /**
     * Position at ACTION_DOWN, used only for the drag threshold test.
     */
    public int mDownX;
    public int mDownY;
    // 操作类型，默认为手势操作
    public int mActionType = ACTION_TYPE_GESTURE;
    /**
     * 窗口的宽高
     */
    public int mWindowWidth;
    public int mWindowHeight;

    public static final int mFocusColor = Color.WHITE;
    public static final int STROKE_WIDTH = DensityUtil5.dip2px(1.5f);

    /**
     * 贴纸实际宽高，
     * 不含delete boder 等
     */
    public RectF mItemRect;
    /**
     * The delete and scale rectangles, bitmaps and focus paint are created only by setActionType
     * in button mode and stay null otherwise.
     */
    public RectF mDeleteRect;
    public RectF mScaleRect;
    public Bitmap mDeleteBitmap;
    public Bitmap mScaleBitmap;
    public Paint mFocusPaint;

    public StickerCallback mStickerCallback;
    /**
     * 是否成为焦点
     */
    public boolean mIsFocus;

    public SpringAnimation mSpringAnimation;

    /**
     * True while the spring-back animation runs; onTouchEvent rejects every event meanwhile.
     */
    public boolean mIsAnimating;

    public IStickerItem(int windowWidth, int windowHeight) {
        super(null);
        mWindowWidth = windowWidth;
        mWindowHeight = windowHeight;
        L.info(TAG, "windowWidth = " + windowWidth + ", windowHeight = " + windowHeight);
    }

    public int getStickerType() {
        return mInfo.type;
    }

    /**
     * width and height come from init(). mMatrix and mItemRect must already exist, which setInfo
     * ensures.
     */
    private void initSize(float width, float height) {

        if (mWindowWidth > 0 && mWindowHeight > 0) {
            // Since && binds tighter than ||, a default position is chosen when both coordinates
            // are zero or either is negative.
            if (mInfo.x == 0 && mInfo.y == 0 || mInfo.x < 0 || mInfo.y < 0) {
                if (isLandscape()) {
                    mInfo.x = DensityUtil5.dip2px(80);
                    mInfo.y = (int) ((mWindowHeight - height) / 2);
                } else {
                    // Portrait example: a 1080 px window and a 300 px wide sticker give x = (1080
                    // - 300) / 2 = 390.
                    mInfo.x = (int) ((mWindowWidth - width) / 2);
                    mInfo.y = DensityUtil5.dip2px(250);
                }
            }

            // Only the bottom and right edges are clamped, and the shift is stored in
            // adjustY/adjustX. Example: y = 1800, height 200, window 1920 gives adjustY = 80 and y
            // = 1720.
            if ((mInfo.y + height > mWindowHeight)) {
                mInfo.adjustY = (int) (mInfo.y - (mWindowHeight - height));
                mInfo.y = (int) (mWindowHeight - height);
            }

            if ((mInfo.x + width > mWindowWidth)) {
                mInfo.adjustX = (int) (mInfo.x - (mWindowWidth - width));
                mInfo.x = (int) (mWindowWidth - width);
            }
        } else {
            L.error(TAG, "initXY: mWindowWidth <= 0 || mWindowHeight <= 0");
        }

        mMatrix.postTranslate(mInfo.x, mInfo.y);
        mItemRect.set(mInfo.x, mInfo.y, width + mInfo.x, height + mInfo.y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        {
            canvas.save();
            // 更新内容的偏移值
            canvas.translate(mItemRect.left, mItemRect.top);
            // TODO 额外绘制的内容，的迁移坐标系需要注意。
            drawContent(canvas);
            canvas.restore();
        }

        // The handle bitmaps and paint exist only after setActionType(ACTION_TYPE_BUTTON), which
        // is also what makes this check pass.
        if (isButtonActionType() && mIsFocus) {
            canvas.drawRect(mItemRect, mFocusPaint);
            canvas.drawBitmap(mDeleteBitmap, null, mDeleteRect, mFocusPaint);
            canvas.drawBitmap(mScaleBitmap, null, mScaleRect, mFocusPaint);
        }
    }

    private boolean isButtonActionType() {
        return mActionType == ACTION_TYPE_BUTTON;
    }

    /**
     * 将贴纸移动到指定位置
     */
    public static void moveStickerTo(IStickerItem item, float updateX, float updateY) {
        item.moveTo(updateX, updateY);
    }

    /**
     * 移动
     */
    private void moveTo(float x, float y) {
        // Turns an absolute target into a delta from the current top-left corner, so the matrix
        // and every rectangle shift by the same amount.
        RectF offset = mItemRect;
        moveBy(x - offset.left, y - offset.top);
    }

    private void moveBy(float offsetX, float offsetY) {
        mMatrix.postTranslate(offsetX, offsetY);
        mItemRect.offset(offsetX, offsetY);
        // The handle rectangles are null outside button mode.
        if (mScaleRect != null) {
            mScaleRect.offset(offsetX, offsetY);
        }
        if (mDeleteRect != null) {
            mDeleteRect.offset(offsetX, offsetY);
        }

        invalidate();
    }

    private void moveByAndCallback(float offsetX, float offsetY) {
        moveBy(offsetX, offsetY);
        if (mStickerCallback != null) {
            mStickerCallback.onMoving(mInfo.type, (int) mItemRect.left, (int) mItemRect.top, this);
        }
    }

    private void scaleBy() {
        // TODO
        // 计算缩放比
        // 判断是否有颜色选择器
        // 计算
        // 更新矩阵，更新绘制矩阵，更新Rect 变换
        invalidate();
    }

    public PluginInfo getInfo() {
        // Writes the current top-left corner, truncated to int, back into the same PluginInfo
        // instance before returning it.
        mInfo.x = (int) mItemRect.left;
        mInfo.y = (int) mItemRect.top;
        return mInfo;
    }

    public PluginInfo getVideoInfo() {
        PluginInfo videoInfo = null;
        try {
            // Returns null when clone throws.
            videoInfo = getInfo().clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return videoInfo;
    }

    /**
     * @return 获取记录的贴纸上一次状态的信息
     */
    public PointF getLastInfo() {
        return mLastPoint;
    }

    public void setInfo(PluginInfo info) {
        mInfo = info;
        // init() reads mInfo, so mInfo must be set first. The matrix and rectangle are created
        // before initSize uses them.
        mLastPoint = new PointF(mInfo.x, mInfo.y);// 初始化
        mMatrix = new Matrix();
        mItemRect = new RectF();
        PointF pointF = init();
        initSize(pointF.x, pointF.y);
    }

    public abstract PointF init();

    /**
     * Unlike setInfo, this reuses the existing matrix, setting its translation to the new position, and it skips
     * the window clamping. setInfo must have been called first.
     */
    public void setUpdateInfo(PluginInfo info) {
        mInfo = info;
        mLastPoint = new PointF(mInfo.x, mInfo.y);// 初始化
        PointF pointF = init();
        // Matrix.setTranslate replaces the whole matrix, dropping any earlier transform.
        mMatrix.setTranslate(mInfo.x, mInfo.y);
        mItemRect.set(mInfo.x, mInfo.y, pointF.x + mInfo.x, pointF.y + mInfo.y);
    }

    public abstract void drawContent(Canvas canvas);

    /**
     * 是否满足条件 决定是否交给父View处理
     */
    public boolean onTouchEvent(MotionEvent event) {
        // 动画运行过程中，不处理手势
        if (mIsAnimating) {
            // Returning false lets the parent handle the event while the spring animation runs.
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mDownX = x;
                mDownY = y;
                // Hit-test priority is delete handle, then scale handle, then the sticker body.
                if (isButtonActionType() && (mDeleteRect != null && mDeleteRect.contains(x, y))) {
                    mTouchType = TOUCH_TYPE_DELETE;
                } else if (isButtonActionType() && (mScaleRect != null && mScaleRect.contains(x, y))) {
                    mTouchType = TOUCH_TYPE_SCALE;
                } else if (mItemRect != null && mItemRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_CLICK;
                } else {
                    mTouchType = TOUCH_TYPE_NONE;
                }

                if (mTouchType != TOUCH_TYPE_NONE && mStickerCallback != null) {
                    mStickerCallback.onGetFocusable(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算移动偏差值
                int offsetX = x - mLastX;
                int offsetY = y - mLastY;
                // Any move clears the clamp adjustment recorded by initSize.
                mInfo.adjustX = 0;
                mInfo.adjustY = 0;

                // 根据偏差值进行更新
                if (mTouchType == TOUCH_TYPE_CLICK) {
                    // 首次移动判断
                    if (Math.abs(x - mDownX) > MOVE_STEP || Math.abs(y - mDownY) > MOVE_STEP) {
                        mTouchType = TOUCH_TYPE_MOVE;
                        if (mStickerCallback != null) {
                            mStickerCallback.onMoveStart(mInfo.type, this);
                        }

                        moveByAndCallback(offsetX, offsetY);
                    }

                } else if (mTouchType == TOUCH_TYPE_MOVE) {
                    moveByAndCallback(offsetX, offsetY);
                } else if (mTouchType == TOUCH_TYPE_SCALE) {
                    scaleBy();
                }

                mLastX = x;
                mLastY = y;
                break;
            // There is no break, so after handling the release it falls into ACTION_CANCEL. The
            // touch type resets, and the method returns false on up.
            case MotionEvent.ACTION_UP:
                if (mTouchType == TOUCH_TYPE_CLICK) {
                    if (mStickerCallback != null) {
                        mStickerCallback.onClickStickerItem(this);
                    }
                } else if (mTouchType == TOUCH_TYPE_MOVE) {
                    // 处理边界移动事件
                    actionUpWhileMoving();
                }
            case MotionEvent.ACTION_CANCEL:
                mTouchType = TOUCH_TYPE_NONE;
                break;
            default:
                // Other actions, such as extra pointers, are not consumed and leave the touch
                // state unchanged.
                return false;
        }

        // True keeps delivering the gesture to this sticker while a touch type is active.
        return mTouchType != TOUCH_TYPE_NONE;
    }

    private void actionUpWhileMoving() {
        boolean outOfHorizontal = mItemRect.left < 0 || mItemRect.right > mWindowWidth;
        boolean outOfVertical = mItemRect.top < 0 || mItemRect.bottom > mWindowHeight;
        boolean shouldAnimation = false;
        // Only the top edge is checked against the delete area. A sticker dropped there skips the
        // spring-back, and onMoveEnd runs at once.
        if (mStickerCallback != null && mStickerCallback.isInDeleteArea((int) mItemRect.top)) {
            // 删除区域
        } else if (outOfHorizontal || outOfVertical) {
            // 触发弹性回弹动画
            mSpringAnimation = StickerSpringAnimUtils.createSpringAnimation((int) mItemRect.left, (int) mItemRect.top
                    , 0, (int) (mWindowWidth - mItemRect.width()), 0, (int) (mWindowHeight - mItemRect.height())
                    , new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    mSpringAnimation.removeEndListener(this);
                    mIsAnimating = false;
                    onMoveEnd();
                }
            }, new StickerAnimUpdateListener(this));
            shouldAnimation = true;
            mIsAnimating = true;
        }

        if (!shouldAnimation) {
            onMoveEnd();
        }
    }

    private void onMoveEnd() {
        if (mStickerCallback != null) {
            // The callback runs before mInfo is updated, so it sees the previous stored position
            // unless it calls getInfo.
            mStickerCallback.onMoveStop(mInfo.type, this);
        }
        mInfo.x = (int) mItemRect.left;
        mInfo.y = (int) mItemRect.top;
    }

    public void updateWindowSize(int windowWidth, int windowHeight) {
        // TODO 处理下横竖屏切换情况下的适配问题?
        mWindowHeight = windowHeight;
        mWindowWidth = windowWidth;
    }

    public boolean isLandscape() {
        // A square window counts as portrait.
        return mWindowWidth > mWindowHeight;
    }

    public void setActionType(int actionType) {
        mActionType = actionType;
        if (actionType == ACTION_TYPE_BUTTON) {
            // 删除按钮与缩放按钮的图片资源
            mDeleteBitmap = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), 2131233930);
            mScaleBitmap = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), 2131233931);

            // 注意执行顺序
            mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            mFocusPaint.setColor(mFocusColor);
            mFocusPaint.setStyle(Paint.Style.STROKE);
            mFocusPaint.setStrokeWidth(STROKE_WIDTH);
            mFocusPaint.setAntiAlias(true);
            // Dashes of 6 px drawn and 6 px skipped for the focus frame.
            mFocusPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));

            mScaleRect = new RectF();
            mDeleteRect = new RectF();
        }
    }

    public void setStickerCallback(StickerCallback stickerCallback) {
        mStickerCallback = stickerCallback;
    }

    public String getMarqueeTextHint() {
        return "请输入文本内容，字数过多时会滚动展示";
    }

    /**
     * Call order during a gesture: onGetFocusable on down over any hit zone, then onMoveStart once
     * when the threshold is crossed. onMoving follows each move step, and onMoveStop comes after
     * release or after the spring ends. onClickStickerItem fires on a release without a move.
     */
    public interface StickerCallback {

        /**
         * 是否能够设置成焦点
         */
        void onGetFocusable(IStickerItem stickerItem);

        /**
         * 开始移动
         */
        void onMoveStart(int stickerID, IStickerItem stickerItem);

        /**
         * 停止移动
         */
        void onMoveStop(int stickerID, IStickerItem stickerItem);

        /**
         * 正在移动
         */
        void onMoving(int stickerID, int x, int y, IStickerItem stickerItem);

        /**
         * 贴纸被点击
         */
        void onClickStickerItem(IStickerItem stickerItem);

        /**
         * 是否在 删除区域
         */
        boolean isInDeleteArea(int y);
    }
}
