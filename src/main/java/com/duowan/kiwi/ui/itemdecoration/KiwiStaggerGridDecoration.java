/*
 * Spaces the items of a StaggeredGridLayoutManager list and paints those gaps in one color.
 * getItemOffsets reserves a gap beside and below each item that does not span the full width, and
 * onDraw, which runs before the children are drawn, fills the same gaps with the paint. Full-span
 * items get no side or bottom gap and are skipped when drawing, so they stay flush.
 */
package com.duowan.kiwi.ui.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

/**
 * 自定义的方格分割线，将自定义的间距绘制出来
 */
public class KiwiStaggerGridDecoration extends RecyclerView.ItemDecoration {

    /**
     * These defaults come from resources and are set before either constructor body runs; the
     * four-argument constructor overwrites them.
     */
    public int spanSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.spacing_md);
    public int bottomSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.kiwi_space_16);
    public int spacingColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_background_4);

    // 间隔的画笔
    public Paint paint;

    // 如果需要不同的间隔强度，调用下面一个构造方法
    public KiwiStaggerGridDecoration(int unUsed, int spanSpacing, int bottomSpacing, int color) {
        this.spanSpacing = spanSpacing;
        this.bottomSpacing = bottomSpacing;
        this.spacingColor = color;
        this.paint = new Paint();

        // initPaint reads spacingColor, so it has to follow the assignments above.
        initPaint();
    }

    public KiwiStaggerGridDecoration() {
        paint = new Paint();
        initPaint();
    }

    /**
     * 绘制左右两边的边距
     */
    public final void drawSideSpacing(Canvas c, View v){
        if (!(v.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }

        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
        if (lp.isFullSpan()){
            return;
        }

        int spanIndex = lp.getSpanIndex();
        // Span 0 paints the strip to its right and every other span the strip to its left,
        // mirroring getItemOffsets; the strip extends bottomSpacing below the item to cover the
        // corner where side and bottom gaps meet.
        if (spanIndex == 0) {
            c.drawRect(v.getRight(),
                    v.getTop(),
                    v.getRight() + spanSpacing,
                    v.getBottom() + bottomSpacing,
                    paint);
        } else {
            c.drawRect(v.getLeft() - spanSpacing,
                    v.getTop(),
                    v.getLeft(),
                    v.getBottom() + bottomSpacing,
                    paint);

        }

    }

    public final void drawBottomSpacing(Canvas c, View v){
        if (!(v.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
        if (lp.isFullSpan()){
            return;
        }
        // Paints the strip reserved by outRect.bottom directly under the item, across the item's
        // full width.
        c.drawRect(v.getLeft(),
                v.getBottom(),
                v.getRight(),
                v.getBottom() + bottomSpacing,
                paint);
    }

    public final void initPaint() {
        paint.setColor(spacingColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }

        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.isFullSpan()) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // With two columns and spanSpacing 12, column 0 reserves 12px on its right and column
            // 1 reserves 12px on its left, so the columns sit 24px apart.
            if (lp.getSpanIndex() == 0) {

                outRect.left = 0;
                outRect.right = spanSpacing;
            } else {
                outRect.left =  spanSpacing;
                outRect.right = 0;
            }
        }

        // Full-span items keep the bottom offset the superclass left in outRect, which is zero.
        if(!lp.isFullSpan()){
            outRect.bottom = bottomSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Iterates only the attached children, so only the gaps of laid-out items are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);

            // 两个不同方向的padding
            drawSideSpacing(c, v);
            // 1个方向的padding
            drawBottomSpacing(c, v);

        }
    }
}
