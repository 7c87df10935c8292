package com.dallevex.messageboard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.NinePatchChunkUtil;

/**
 * 聊天消息框 TextView
 */
public class BubbleTextView extends AppCompatTextView {

    // 原图bitmap
    public Bitmap mBaseBitmap;

    public Rect mRect;
    public NinePatch mNinePatch;
    public Paint mPaint;

    // 边框装扮，注意只支持最多一份，所以使用List的话，会直接取第0个的drawable
    public List<DrawableFrame> mLeftTopDrawables;
    public List<DrawableFrame> mLeftBottomDrawables;
    public List<DrawableFrame> mRightTopDrawables;
    public List<DrawableFrame> mRightBottomDrawables;

    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 获取边框装扮，取列表中第0个的drawable
     */
    private Drawable getEdgeDrawable(List<DrawableFrame> drawableFrames) {
        if (!FP.empty(drawableFrames)) {
            // Only the first frame is used, so a list with more entries still shows a single
            // decoration.
            return CrashSafeListUtil.get(drawableFrames, 0, null).drawable;
        }
        return null;
    }

    /**
     * 在指定位置绘制边框装扮
     */
    public final void drawEdgeDrawable(Canvas canvas, Drawable dr, float left, float top) {
        // Wrapping the translation in save/restore keeps the offset from leaking into later draws
        // on the same canvas.
        canvas.save();
        canvas.translate(left, top);
        dr.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制背景
        if (mBaseBitmap != null && mNinePatch != null) {
            // mRect is only created in onSizeChanged, so the background is drawn only once the
            // view has been sized.
            mNinePatch.draw(canvas, mRect);
        }

        // 绘制左上装扮
        Drawable leftTopDrawable = getEdgeDrawable(mLeftTopDrawables);
        // The corner decorations are drawn after the background and before super.onDraw, so the
        // text always ends up on top of them.
        if (leftTopDrawable != null) {
            drawEdgeDrawable(canvas, leftTopDrawable, 0, 0);
        }

        // 绘制左下装扮
        Drawable leftBottomDrawable = getEdgeDrawable(mLeftBottomDrawables);
        if (leftBottomDrawable != null) {
            // Anchors the drawable's bounds to the view's bottom edge: with a 120 px tall view and
            // bounds ending at 30, it is drawn from y = 90.
            drawEdgeDrawable(canvas, leftBottomDrawable, 0, mRect.bottom - leftBottomDrawable.getBounds().bottom);
        }

        // 绘制右上装扮
        Drawable rightTopDrawable = getEdgeDrawable(mRightTopDrawables);
        if (rightTopDrawable != null) {
            // Anchors the drawable's bounds to the right edge: with a 300 px wide view and bounds
            // ending at 40, it is drawn from x = 260.
            drawEdgeDrawable(canvas, rightTopDrawable, mRect.right - rightTopDrawable.getBounds().right, 0);
        }

        // 绘制右下装扮
        Drawable rightBottomDrawable = getEdgeDrawable(mRightBottomDrawables);
        if (rightBottomDrawable != null) {
            // Combines both anchors so the bounds end exactly at the bottom-right corner of mRect.
            drawEdgeDrawable(canvas, rightBottomDrawable, mRect.right - rightBottomDrawable.getBounds().right, mRect.bottom - rightBottomDrawable.getBounds().bottom);
        }
        // super.onDraw runs last so the text is not covered by the background or the decorations.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // The Rect is allocated only once and then reused on every size change.
        if (mRect == null) {
            this.mRect = new Rect();
        }
        mRect.set(0, 0, w, h);

    }

    /**
     * 设置边框
     *
     * @param bitmap            背景图
     * @param leftTopDrawables  左上角装扮
     * @param leftBottomUrl     左下角装扮
     * @param rightTopUrl       右上角装扮
     * @param rightBottomDrawables 右下角装扮
     */
    public void setBubbleBitmaps(Bitmap bitmap, List<DrawableFrame> leftTopDrawables, List<DrawableFrame> leftBottomUrl, List<DrawableFrame> rightTopUrl, List<DrawableFrame> rightBottomDrawables) {
        this.mBaseBitmap = bitmap;
        this.mLeftTopDrawables = leftTopDrawables;
        this.mLeftBottomDrawables = leftBottomUrl;
        this.mRightTopDrawables = rightTopUrl;
        this.mRightBottomDrawables = rightBottomDrawables;

        if (mBaseBitmap != null) {
            // The nine-patch is rebuilt from the new bitmap every time, and a null bitmap clears
            // it, so the background stops being drawn.
            this.mNinePatch = new NinePatch(mBaseBitmap, NinePatchChunkUtil.createChunk(mBaseBitmap));
        } else {
            this.mNinePatch = null;
        }
    }

}
