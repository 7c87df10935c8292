/*
 * Draws its image only inside the horizontal band left after removing clipTopHeight pixels from
 * the top and clipBottomHeight pixels from the bottom. The setters ignore negative values and do
 * not invalidate, so a change shows at the next draw.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ClipImageView extends AppCompatImageView {

    public int clipTopHeight = 0;
    public int clipBottomHeight = 0;

    public RectF rectF;

    public ClipImageView(Context context) {
        super(context);
        initRect();
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initRect();
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRect();
    }

    public final void initRect() {
        rectF = new RectF();
    }


    /**
     * 获取底部裁剪的高度
     */
    public int getClipBottomHeight() {
        return clipBottomHeight;
    }

    /**
     * 获取顶部裁剪的高度
     */
    public int getClipTopHeight() {
        return clipTopHeight;
    }


    @Override
    public void onDraw(Canvas canvas) {
        //计算裁剪区域
        rectF.left = 0;
        // For a height of 100, a top of 30 and a bottom of 20, the band is 30..80. Heights that
        // overlap, such as 80 and 40, give bottom = top, an empty band that draws nothing.
        rectF.top = Math.min(clipTopHeight, getHeight());
        rectF.right = getWidth();
        rectF.bottom = Math.max(rectF.top, Math.max(0, getHeight() - clipBottomHeight));
        //裁剪画布的中间
        canvas.save();
        canvas.clipRect(rectF);
        //在裁剪后的画布上绘制图片
        super.onDraw(canvas);
        canvas.restore();
    }


    public void setClipBottomHeight(int clipBottomHeight) {
        if (clipBottomHeight < 0) {
            return;
        }
        this.clipBottomHeight = clipBottomHeight;
    }

    public void setClipTopHeight(int clipTopHeight) {
        if (clipTopHeight < 0) {
            return;
        }
        this.clipTopHeight = clipTopHeight;
    }
}
