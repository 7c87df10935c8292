/*
 * Implements a text sticker as a custom View that is placed in a parent area of WINDOW_X by
 * WINDOW_Y pixels, where the user can drag it or resize its text. onTouchEvent routes each
 * gesture. A press either starts a zoom on the zoom icon or starts a click, and a click turns into
 * a drag once the finger moves far enough. Drags go through dragTo and moveTo, and zooms go
 * through zoomTo and fitTextSize. Every onDraw calls updateRects to recompute the frame, the close
 * and zoom icon rectangles and the text baseline, then draws outlined, ellipsized text. Position
 * and style are written into the shared PluginInfo, and the PluginEvent listener hears about
 * focus, clicks, moves and the end of a zoom.
 */
package com.dallevex.live.textwidget.view.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.conventional.utils.StickerSpringAnimUtils;

import app.core.BitmapCache2;
import app.core.DensityUtil5;

/**
 * 插件基类，添加到Layer中，用户可用手势移动，缩放
 */

public class PluginView extends View {

    /**
     * Text size limits in pixels: setPluginInfo clamps to both, setTextSize only caps at the
     * maximum, and fitTextSize searches between them.
     */
    public final float MIN_TEXT_SIZE = DensityUtil5.dp2px(14.0f);
    public final float MAX_TEXT_SIZE = DensityUtil5.dp2px(30.0f);
    public final int STROKE_WIDTH = DensityUtil5.dp2px(1.5f);

    /**
     * Touch types are chosen on ACTION_DOWN. CLICK is upgraded to MOVE once the finger travels 3px
     * or more on either axis. ZOOM is only chosen when the press lands in the zoom rectangle while
     * the plugin is selected.
     */
    public static final int TOUCH_TYPE_NONE = 0;
    public static final int TOUCH_TYPE_CLICK = 1;
    public static final int TOUCH_TYPE_MOVE = 4;
    public static final int TOUCH_TYPE_ZOOM = 3;
    public int mTouchType = TOUCH_TYPE_NONE;

    /**
     * Shared with the caller through the constructor or setPluginInfo. dragTo writes info.x and
     * info.y without a null check, so info must be set before a drag; getPluginInfo creates one
     * when it is missing.
     */
    public PluginInfo info;

    public Paint mStrokePaint;
    public int mTextColor = Color.BLACK;
    public int mStrokeColor = Color.WHITE;
    public String mText = "";
    public float mTextSize = MIN_TEXT_SIZE;
    public Paint mTextPaint;
    public Paint mTextStrkePaint;
    public int TEXT_TOP_PADDING = DensityUtil5.dp2px(10.0f);
    public int TEXT_LEFT_PADDING = DensityUtil5.dp2px(10.0f);
    /**
     * Filled in by initResources. The horizontal padding is the view padding plus twice
     * TEXT_LEFT_PADDING plus half an icon width, so text width plus this padding gives the view
     * width.
     */
    public int WHIDTH_PADDING = 0;
    public int HEIGHT_PADDING = 0;

    /**
     * Size of the parent area. Only the five-argument constructor sets it, and it does so before
     * initResources, which derives MAX_RIGHT_POINT and MAX_BOTTOM_POINT from it; the other
     * constructors leave it at 0.
     */
    public int WINDOW_X;
    public int WINDOW_Y;

    public RectF mViewRect;
    public RectF mZoomRect;
    public RectF mCloseRect;
    public int POS_LEFT;
    /**
     * Half the width and height of the close bitmap; the frame is inset by this much so the corner
     * icons can overhang it by half their size.
     */
    public int mIconW;
    public int mIconH;
    /**
     * MAX_TOP and MAX_LEFT are recomputed by updateRects as the largest top and left that keep the
     * view inside MAX_BOTTOM_POINT and MAX_RIGHT_POINT.
     */
    public int MAX_TOP;
    public int MAX_LEFT;
    public int MAX_RIGHT_POINT;
    public int MAX_BOTTOM_POINT;

    public Bitmap mZoom;
    public Bitmap mClose;

    public static final int DRAW_STATE_NONE = 0;
    public static final int DRAW_STATE_SELECT = 1;
    public static final int DRAW_STATE_MOVE = 2;
    public static final int DRAW_STATE_PIC = 3;
    /**
     * Starts in the PIC state, which draws neither the frame nor the icons; onDraw only draws them
     * in SELECT with mIsFocusable set.
     */
    public int mDrawState = DRAW_STATE_PIC;
    public boolean mIsPreviewMode = false;
    public boolean mIsFocusable = false;

    public PluginEvent mPluginEvent;

    public interface PluginEvent {
        /**
         * 插件获得焦点
         * @param pluginView
         */
        void onGetFocusable(View pluginView);

        /**
         * 单击插件
         * @param pluginView
         */
        void onClickPlugin(View pluginView);

        /**
         * 开始移动插件
         * @param id
         * @param pluginView
         */
        void onMoveStart(int id, View pluginView);

        /**
         * 移动插件中
         * @param id
         * @param x
         * @param y
         * @param pluginView
         */
        void onMoving(int id, int x, int y, View pluginView);

        /**
         * 移动结束
         * @param id
         * @param pluginView
         */
        void onMoveStop(int id, View pluginView);

        /**
         * 缩放结束
         * @param pluginView
         */
        void onZoomPlugin(View pluginView);

        /**
         * 插件是否在删除区域
         * @param top
         * @return
         */
        boolean isInDeleteArea(int top);
    }

    /**
     * Renders the whole view through View.draw onto any given canvas, not just the one the view
     * system supplies.
     */
    public void drawSticker(Canvas canvas) {
        draw(canvas);
    }

    public void setPreviewMode(boolean previewMode) {
        mIsPreviewMode = previewMode;
    }

    /**
     * lastX and lastY hold the touch anchor. lastWidth, lastRight and lastBottom freeze the size
     * measured at the end of a zoom until the next onDraw clears them.
     */
    public int lastX, lastY, lastWidth, lastRight, lastBottom;

    public PluginView(Context context) {
        super(context);
        initResources();
    }

    public PluginView(Context context, PluginInfo info, PluginEvent pluginEvent, int window_x, int window_y) {
        super(context);
        this.info = info;
        this.mPluginEvent = pluginEvent;
        WINDOW_X = window_x;
        WINDOW_Y = window_y;
        initResources();
    }

    public PluginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public PluginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * 获取TextView整个view的宽度
     * @return
     */
    private int getViewWidth() {
        // Caps the padded text width so the right edge never passes MAX_RIGHT_POINT; with left
        // 900, width 300 and MAX_RIGHT_POINT 1100 it returns 200.
        int width = getTextWidth();
        if (getLeft() + width > MAX_RIGHT_POINT) {
            return MAX_RIGHT_POINT - getLeft();
        }
        return width;
    }

    /**
     * 获取text的宽度
     * @return
     */
    private int getTextWidth () {
        return (int) mTextPaint.measureText(mText) + WHIDTH_PADDING;
    }

    /**
     * 获取绘画text的宽度
     * @return
     */
    private int getDrawTextWidth() {
        // Uses the frozen zoom width while one is set, and subtracts the padding so the result is
        // the space left for the glyphs.
        int width = lastWidth > 0 ? lastWidth : getWidth();
        return width - WHIDTH_PADDING;
    }

    /**
     * 获取TextView整个view的高度
     * @return
     */
    private int getViewHeight() {
        // ascent() is negative, so -ascent + descent is the line height; padding then adds both
        // text insets and a full icon height.
        int height = (int) (-mTextPaint.ascent() + mTextPaint.descent()) + HEIGHT_PADDING;
        return height;
    }

    /**
     * Field initializers have already run here, so the paints pick up the default colors and
     * MIN_TEXT_SIZE. The icon half-sizes are taken from the close bitmap and are also used to
     * place the zoom icon.
     */
    public final void initResources() {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(STROKE_WIDTH);
        mStrokePaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mTextPaint.setStyle(Paint.Style.FILL);

        mTextStrkePaint = new Paint();
        mTextStrkePaint.setColor(mStrokeColor);
        mTextStrkePaint.setTextSize(mTextSize);
        mTextStrkePaint.setAntiAlias(true);
        mTextStrkePaint.setStrokeJoin(Paint.Join.ROUND);
        mTextStrkePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextStrkePaint.setStrokeWidth(STROKE_WIDTH * 2.2f);
        mTextStrkePaint.setStyle(Paint.Style.STROKE);

        mZoom = BitmapCache2.getInstance().loadBitmap(R.drawable.caption_sticker_draw_zoom);

        mClose = BitmapCache2.getInstance().loadBitmap(R.drawable.caption_sticker_draw_close);

        mViewRect = new RectF();
        mZoomRect = new RectF();
        mCloseRect = new RectF();

        POS_LEFT = DensityUtil5.dp2px(1.0f);
        mIconH = mClose.getHeight() / 2;
        mIconW = mClose.getWidth() / 2;

        // Lets the view reach half an icon beyond the parent area on the right and bottom, so the
        // overhanging icons can reach the edge.
        MAX_RIGHT_POINT = WINDOW_X + mIconW;
        MAX_BOTTOM_POINT = WINDOW_Y + mIconH;

        WHIDTH_PADDING = getPaddingLeft() + getPaddingRight()
                + TEXT_LEFT_PADDING + TEXT_LEFT_PADDING + mIconW;
        HEIGHT_PADDING = getPaddingTop() + getPaddingBottom()
                + TEXT_TOP_PADDING + TEXT_TOP_PADDING + mIconH + mIconH;
    }

    public final void updateRects() {
        // The inner right and bottom exclude the half-icon overhang. While a zoom size is frozen,
        // the saved values replace the current bounds.
        int right = getRight() - getLeft() - mIconW;
        int bottom = getBottom() - getTop() - mIconH;

        if(lastWidth > 0) {
            right = lastRight;
            bottom = lastBottom;
        }

        mTextPaint.setTextSize(mTextSize);
        mTextStrkePaint.setTextSize(mTextSize);

        // The view width is right + mIconW, so MAX_LEFT is MAX_RIGHT_POINT minus the width; with
        // MAX_RIGHT_POINT 1100, mIconW 20 and right 300 it is 780.
        MAX_LEFT = MAX_RIGHT_POINT - (mIconW + right);
        MAX_TOP = MAX_BOTTOM_POINT - (mIconH + bottom);

        float drawW = getDrawTextWidth();
        // Centers the text in the frame. descent + ascent is negative, so subtracting it moves the
        // baseline down by half the glyph extent.
        baseX = POS_LEFT + (right - POS_LEFT - drawW) / 2.0f;
        baseY = mIconH + (bottom - mIconH - (mTextPaint.descent() + mTextPaint.ascent())) / 2.0f;

        mViewRect.set(POS_LEFT, mIconH, right, bottom);

        // The close icon is centered on the frame's top-right corner with its top at 0; the zoom
        // icon below is centered on the bottom-right corner.
        mCloseRect.set(right - mIconW, mIconH - mIconH,
                right - mIconW + mClose.getWidth(), mIconH - mIconH + mClose.getHeight());

        mZoomRect.set(right - mIconW, bottom - mIconH,
                right - mIconW + mZoom.getWidth(), bottom - mIconH + mZoom.getHeight());
    }

    /**
     * Copies only the current text and style into info; the position fields keep whatever dragTo,
     * endMove or setPluginInfo wrote.
     */
    public PluginInfo getPluginInfo() {
        if (info == null) {
            info = new PluginInfo();
        }
        info.text = mText;
        info.color = mTextColor;
        info.textSize = mTextSize;
        info.strokeColor = mStrokeColor;
        return info;
    }

    public float baseX, baseY;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Runs on every draw so the rectangles and baseline follow the latest size and text size.
        updateRects();

        if (mIsFocusable && mDrawState == DRAW_STATE_SELECT) {
            //边框
            canvas.drawRect(mViewRect, mStrokePaint);

            //右上角关闭
            if (mDrawState == DRAW_STATE_SELECT) {
                canvas.drawBitmap(mClose, null, mCloseRect, mStrokePaint);
            }
            //右下角缩放
            if (mDrawState == DRAW_STATE_SELECT) {
                canvas.drawBitmap(mZoom, null, mZoomRect, mStrokePaint);
            }
        }

        //文字
        CharSequence text = TextUtils.ellipsize(mText, new TextPaint(mTextPaint), getDrawTextWidth(), TextUtils.TruncateAt.END);
        String textStr = text.toString();
        // Ellipsizing yields an empty string when not even one character plus the ellipsis fits,
        // so the first character is kept with "...".
        if (TextUtils.isEmpty(textStr) && !TextUtils.isEmpty(mText)) {
            // 文字缩小至1字宽度还是不够
            textStr = mText.substring(0, 1) + "...";
        }
        // The wide stroke is drawn first and the fill on top, so the outline shows only around the
        // glyphs.
        canvas.drawText(textStr, baseX, baseY, mTextStrkePaint);
        canvas.drawText(textStr, baseX, baseY, mTextPaint);

        // The frozen zoom size serves one draw only; it is then cleared and a new layout is
        // requested so measuring uses the current text size.
        if(lastWidth > 0) {
            requestLayout();
            lastWidth = 0;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sw = getSuggestedMinimumWidth();
        int sh = getSuggestedMinimumHeight();

        int measuredWidth = measureSize(sw, widthMeasureSpec, true);
        int measuredHeight = measureSize(sh, heightMeasureSpec, false);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public SpringAnimation mSpringAnimation;
    public boolean mIsAnimating;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed while the spring animation runs, which keeps moveTo calls from
        // the animation and the finger from competing.
        if(mIsAnimating) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(mPluginEvent != null) {
                mPluginEvent.onGetFocusable(this);
            }
            // Each new press clears any frozen zoom size and records the anchor in view
            // coordinates.
            lastWidth = 0;
            lastRight = 0;
            lastBottom = 0;
            if (mIsFocusable && mDrawState == DRAW_STATE_SELECT) {
                if (mZoomRect != null && mZoomRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_ZOOM;
                } else {
                    mTouchType = TOUCH_TYPE_CLICK;
                }
                lastX = x;
                lastY = y;
            } else {
                mTouchType = TOUCH_TYPE_CLICK; // 默认手指放下，则是在点击事件中
                lastX = x;
                lastY = y;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                // Movement of under 3px on both axes keeps the click; for example dx 2, dy 2 stays
                // a click, while dx 3 starts a drag.
                int dx = x - lastX;
                int dy = y - lastY;
                if (Math.abs(dx) < 3 && Math.abs(dy) < 3) {
                    return true;
                }
                mTouchType = TOUCH_TYPE_MOVE;
                mDrawState = DRAW_STATE_MOVE;
                if(mPluginEvent != null) {
                    mPluginEvent.onMoveStart(0, this);
                    bringToFront();
                }
                invalidate();
            } else if(mTouchType == TOUCH_TYPE_MOVE) {
                // lastX and lastY stay fixed during a drag. The event coordinates are
                // view-relative and the view follows the finger, so x - lastX stays the offset
                // from the grab point.
                dragTo(x, y);
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                zoomTo(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap only reports a click when the plugin was already selected and the lift is
            // inside the frame. Every lift selects the plugin afterwards, so the first tap selects
            // and the second one clicks.
            if (mTouchType == TOUCH_TYPE_CLICK && mViewRect != null && mViewRect.contains(x, y)) {
                if (mDrawState == DRAW_STATE_SELECT && mPluginEvent != null) {
                    mPluginEvent.onClickPlugin(this);
                }
            } else if(mTouchType == TOUCH_TYPE_ZOOM) {
                // Freezes the zoomed size for the next draw and measure.
                lastWidth = getWidth();
                lastRight = getRight() - getLeft() - mIconW;
                lastBottom = getBottom() - getTop() - mIconH;

                if(mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            } else if(mTouchType == TOUCH_TYPE_MOVE) {
                springBackToBounds();
            }

            mDrawState = DRAW_STATE_SELECT;
            // Dashed frame: 6px dash, 6px gap.
            PathEffect pathEffect = new DashPathEffect(new float[]{6, 6}, 0);
            mStrokePaint.setPathEffect(pathEffect);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On cancel only a drag is resolved; the draw state is left as it is.
            if (mTouchType == TOUCH_TYPE_MOVE) {
                springBackToBounds();
            }
        }
        return true;
    }

    /**
     * A view whose left is outside 0..MAX_LEFT or whose top is outside 0..MAX_TOP springs back,
     * unless the listener reports the delete area; for example left -30 triggers it. Each animated
     * position goes through moveTo. The end listener removes itself, clears mIsAnimating and then
     * calls endMove. Otherwise endMove runs at once.
     */
    public final void springBackToBounds() {
        int leftOver = 0;
        int topOver = 0;
        if(getLeft() < 0 || getLeft() > MAX_LEFT) {
            leftOver = 1;
        }
        if(getTop() < 0 || getTop() > MAX_TOP){
            topOver = 1;
        }
        boolean isInDeleteArea = false;
        if(mPluginEvent != null) {
            isInDeleteArea = mPluginEvent.isInDeleteArea(getTop());
        }
        if(!isInDeleteArea && (leftOver == 1 || topOver == 1)) {
            mSpringAnimation = StickerSpringAnimUtils.createSpringAnimationFromView(this, 0, MAX_LEFT,
                    0, MAX_TOP, new DynamicAnimation.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                            mSpringAnimation.removeEndListener(this);
                            mIsAnimating = false;
                            endMove();
                        }
                    }, (leftMargin, topMargin) -> moveTo(leftMargin, topMargin));
            mIsAnimating = true;
        } else {
            endMove();
        }
    }

    public final void dragTo(int x, int y) {
        int dx = x - lastX;
        int dy = y - lastY;
        // 移动坐标调整置空
        info.adjustX = 0;
        info.adjustY = 0;
        int tarX = getLeft() + dx;
        int tarY = getTop() + dy;
        info.x = tarX;
        info.y = tarY;
        moveTo(tarX, tarY);
    }

    /**
     * Works incrementally, because the anchor advances with every event. The larger diagonal
     * change wins: dx 5, dy 8 gives 8; dx -4, dy -6 gives -6; dx 5, dy -10 gives 5. Left and top
     * stay fixed while the right edge moves, capped at MAX_RIGHT_POINT. The width minus padding is
     * the target for fitTextSize, and the view is then laid out at the resulting content size.
     */
    public final void zoomTo(int x, int y) {
        int deltaDisX = x - lastX;
        int deltaDisY = y - lastY;
        lastX = x;
        lastY = y;
        int dis = deltaDisX; // 默认取x的变化量
        if(deltaDisX >= 0) { // 右下角拖拽
            if(deltaDisY > 0 && deltaDisY > deltaDisX) {
                dis = deltaDisY;
            }
        } else { // 左上角拖拽
            if(deltaDisY < 0 && deltaDisY < deltaDisX) {
                dis = deltaDisY;
            }
        }

        int left = getLeft();
        int top = getTop();
        int right = getRight() + dis;
        if (right > MAX_RIGHT_POINT) {
            right = MAX_RIGHT_POINT;
        }

        float targetSize = fitTextSize(right - left - WHIDTH_PADDING);

        mTextSize = targetSize;
        mTextPaint.setTextSize(mTextSize);
        mStrokePaint.setTextSize(mTextSize);

        layout(left, top, left + getViewWidth(), top + getViewHeight());
    }

    /**
     * Keeps the current size. The listener receives y + mIconH, the top of the frame rather than
     * of the view.
     */
    public final void moveTo(int x, int y) {
        int d = getWidth();
        int h = getHeight();
        int l = x;
        int r = x + d;
        int b = y + h;

        layout(l, y, r, b);

        if(mPluginEvent != null) {
            mPluginEvent.onMoving(0, l, y + mIconH, this);
        }
    }

    /**
     * Writes the final position into the FrameLayout margins so a later parent layout keeps the
     * view where it was left, and mirrors it into info.
     */
    public final void endMove() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.leftMargin = getLeft();
            params.topMargin = getTop();
            info.x = getLeft();
            info.y = getTop();
        }
        if(mPluginEvent != null) {
            mPluginEvent.onMoveStop(0, this);
        }
    }

    /**
     * 测量View的宽高
     * @param defaultSize View的默认大小
     * @param measureSpec 系统传入的MeasureSpec
     * @param isWidth 是否测量的是View的宽度
     * @return 返回最终测量的宽或高
     */
    public final int measureSize(int defaultSize, int measureSpec, boolean isWidth) {
        // UNSPECIFIED takes the larger of the default and the spec size; AT_MOST ignores the spec
        // limit and uses the content size, or the frozen zoom width; EXACTLY uses the spec size.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: // 不指定具体的测量格式
                result = Math.max(defaultSize, specSize);
                break;

            case MeasureSpec.AT_MOST: // 最大的值，比如wrap_content
                if(isWidth) {
                    result = lastWidth > 0 ? lastWidth : getViewWidth();
                } else {
                    result = getViewHeight();
                }
                break;

            case MeasureSpec.EXACTLY: // 精确的值，比如match_parent或具体的100dp
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * 拟合文字大小，保证文字大小在MIN,MAX范围内，且使文字能够完全展示
     * @param maxWidth 文字最大允许展示的宽度
     * @return 拟合文字的大小
     */
    public final float fitTextSize(float maxWidth) {
        // The search runs on mStrokePaint in 0.5px steps, starting from that paint's current size.
        // It returns the last size tried before the text crossed maxWidth or the size passed the
        // maximum or the minimum.
        float curSize = mStrokePaint.getTextSize();
        // A width of zero or less returns MIN_TEXT_SIZE without touching the paint.
        if(maxWidth <= 0) {
            return MIN_TEXT_SIZE;
        }
        // The difference is truncated to an int, so under 1px of slack or overflow returns the
        // current size. Example: growing from 20, if the text first reaches maxWidth at 24.5 the
        // result is 24. The paint keeps the last size tried.
        int compare = (int) (maxWidth - mStrokePaint.measureText(mText));
        if(compare > 0) { // 当前文字大小太小，还有宽度
            float stepSize = 0.5f;
            float maxSize = MAX_TEXT_SIZE;
            curSize += stepSize;
            mStrokePaint.setTextSize(curSize);
            while (mStrokePaint.measureText(mText) < maxWidth && curSize <= maxSize) {
                curSize += stepSize;
                mStrokePaint.setTextSize(curSize);
            }
            return curSize - stepSize;
        } else if(compare < 0){ // 当前文字太大
            float stepSize = 0.5f;
            float minTextSize = MIN_TEXT_SIZE;
            curSize -= stepSize;
            mStrokePaint.setTextSize(curSize);
            while (mStrokePaint.measureText(mText) > maxWidth && curSize >= minTextSize) {
                curSize -= stepSize;
                mStrokePaint.setTextSize(curSize);
            }
            return curSize + stepSize;
        }
        return curSize;
    }

    /**
     * Only stores the text; no redraw or layout happens here.
     */
    public void setText(String text) {
        mText = text;
    }

    /**
     * Focusing always brings the view to the front. Only focusable plugins change selection:
     * focusing dashes the frame and unfocusing sets NONE and removes the dash.
     */
    public void setOnFocus(boolean window) {
        if(window) {
            bringToFront();
        }
        if(mIsFocusable) { // 只有创建的时候可以聚焦的插件，才能够选中和不选中
            mDrawState = window ? DRAW_STATE_SELECT : DRAW_STATE_NONE;
            PathEffect pathEffect = null;
            if (window) {
                pathEffect = new DashPathEffect(new float[]{6, 6}, 0);
            }
            mStrokePaint.setPathEffect(pathEffect);
            invalidate();
        }
    }

    /**
     * Only the upper bound is enforced here, and no redraw follows.
     */
    public void setTextSize(float textSize) {
        if (textSize > MAX_TEXT_SIZE) {
            textSize = MAX_TEXT_SIZE;
        }

        mTextSize = textSize;
        mTextPaint.setTextSize(mTextSize);
        mStrokePaint.setTextSize(mTextSize);
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        mTextPaint.setColor(mTextColor);
    }

    public void setDrawState(int state) {
        mDrawState = state;
        invalidate();
    }

    public void setIsFocusable(boolean isFocusable) {
        mIsFocusable = isFocusable;
    }

    /**
     * Clamps the size to the limits, substitutes the preview string for empty text and keeps at
     * most 20 characters before measuring.
     */
    public void setPluginInfo(PluginInfo info) {
        this.info = info;
        mTextSize = info.textSize;
        if(mTextSize < MIN_TEXT_SIZE) {
            mTextSize = MIN_TEXT_SIZE;
        } else if(mTextSize > MAX_TEXT_SIZE){
            mTextSize = MAX_TEXT_SIZE;
        }
        mText = info.text;
        if(TextUtils.isEmpty(mText)) {
            mText = getResources().getString(R.string.text_plugin_preview);
        }
        if(mText != null && mText.length() > 20) {
            mText = mText.substring(0,20);
        }
        mTextColor = info.color;
        mStrokeColor = info.strokeColor;
        mTextPaint.setColor(mTextColor);
        mTextStrkePaint.setColor(mStrokeColor);
        mTextPaint.setTextSize(mTextSize);
        mTextStrkePaint.setTextSize(mTextSize);

        // An (x, y) of (0, 0) counts as unplaced and centers the view; with WINDOW_X 1080 and
        // width 300, x becomes 390.
        if(info.x == 0 && info.y == 0) {
            int viewWidth = getViewWidth();
            int viewHeight = getViewHeight();

            info.x = (WINDOW_X - viewWidth) / 2;
            info.y = (WINDOW_Y - viewHeight) / 2;
        }
        int viewWidth = getTextWidth();
        int viewHeight = getViewHeight();
        int left = info.x;
        int top = info.y;
        int right = left + viewWidth;
        int bottom = top + viewHeight;

        // Shifts the view left to fit and records the shift in adjustX. With x 900, width 300 and
        // MAX_RIGHT_POINT 1100, left becomes 800 and adjustX 100; left never goes below 0.
        if (right > MAX_RIGHT_POINT) {
            right = MAX_RIGHT_POINT;
            left = right - viewWidth;
            info.adjustX = info.x - left;
            if (left < 0) {
                left = 0;
            }
        }

        if (bottom > MAX_BOTTOM_POINT) {
            bottom = MAX_BOTTOM_POINT;
            top = bottom - viewHeight;
            info.adjustY = info.y - top;
            if (top < 0) {
                top = 0;
            }
        }

        int drawWidth = right - left - WHIDTH_PADDING;
        CharSequence text = TextUtils.ellipsize(mText, new TextPaint(mTextPaint), drawWidth, TextUtils.TruncateAt.END);
        String textStr = text.toString();
        // When even one character does not fit, left is recomputed from the fallback text's width
        // so the right edge stays put.
        if (TextUtils.isEmpty(textStr) && !TextUtils.isEmpty(mText)) {
            // 文字缩小至1字宽度还是不够
            textStr = mText.substring(0, 1) + "...";
            int measuredWidth = (int) mTextPaint.measureText(textStr) + WHIDTH_PADDING;
            left = right - measuredWidth;
        }

        // Lays out at once, and also stores the margins so the next parent layout keeps the same
        // place.
        layout(left, top, right, bottom);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.leftMargin = left;
            params.topMargin = top;
            setLayoutParams(layoutParams);
        }

        invalidate();
    }
}
