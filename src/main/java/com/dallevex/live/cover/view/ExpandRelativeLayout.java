/*
 * Rounds or squares the corners of a RelativeLayout by painting opaque "covers" over its children,
 * filled with a corner color everywhere outside a chosen rounded shape. Attributes or
 * setRoundedCorners set the radius, margin, corner type and color, and each change, like each size
 * change, makes updateCovers rebuild four edge-strip bitmaps. To build a strip, updateCovers fills
 * it with the color and then calls drawCorners with a DST_OUT paint, so the inset shape is erased
 * and only the color outside it stays. dispatchDraw paints those strips over the children at the
 * four edges after they are drawn.
 */
package com.dallevex.live.cover.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public class ExpandRelativeLayout extends RelativeLayout {

    /**
     * Corner layouts, each paired with the int stored in the layout's corner-type attribute.
     */
    public enum CornerType {
        OTHER_TOP_LEFT(15),
        OTHER_TOP_RIGHT(14),
        OTHER_BOTTOM_LEFT(13),
        OTHER_BOTTOM_RIGHT(12),
        DIAGONAL_FROM_TOP_LEFT(11),
        DIAGONAL_FROM_TOP_RIGHT(10),
        ALL(9),
        LEFT_TOP(8),
        LEFT_BOTTOM(7),
        RIGHT_TOP(6),
        RIGHT_BOTTOM(5),
        LEFT(4),
        RIGHT(3),
        BOTTOM(2),
        TOP(1),
        NONE(0);

        public int mValue;
        CornerType(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }

        /**
         * Maps an attribute int back to its constant; any value outside 0..15 falls to NONE, which
         * turns the covers off.
         */
        public static CornerType obtain(int value) {
            switch (value) {
                case 15:
                    return OTHER_TOP_LEFT;
                case 14:
                    return OTHER_TOP_RIGHT;
                case 13:
                    return OTHER_BOTTOM_LEFT;
                case 12:
                    return OTHER_BOTTOM_RIGHT;
                case 11:
                    return DIAGONAL_FROM_TOP_LEFT;
                case 10:
                    return DIAGONAL_FROM_TOP_RIGHT;
                case 9:
                    return ALL;
                case 8:
                    return LEFT_TOP;
                case 7:
                    return LEFT_BOTTOM;
                case 6:
                    return RIGHT_TOP;
                case 5:
                    return RIGHT_BOTTOM;
                case 4:
                    return LEFT;
                case 3:
                    return RIGHT;
                case 2:
                    return BOTTOM;
                case 1:
                    return TOP;
                case 0:
                default:
                    return NONE;
            }
        }
    }

    /**
     * ARGB_8888 keeps an alpha channel, so the pixels that DST_OUT erases stay transparent in the
     * strips.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public CornerType mCornerType = CornerType.NONE;
    /**
     * Radius in pixels; it also sets each cover strip's thickness as mRadius + mMargin.
     */
    public int mRadius;
    public int mCornerColor;
    /**
     * Always twice mRadius, kept in step by setRoundedCorners; it is the side of the box that
     * holds one rounded corner.
     */
    public int mDiameter;
    /**
     * Inset of the rounded shape from each edge; the band this wide along every edge keeps the
     * full corner color.
     */
    public int mMargin;
    public Bitmap mTopCover;
    public Bitmap mBottomCover;
    public Bitmap mLeftCover;
    public Bitmap mRightCover;
    /**
     * DST_OUT clears destination pixels wherever the source is drawn, which is how the shape is
     * cut from the colored strip.
     */
    public PorterDuffXfermode mXfermod = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public Paint mPaint;

    public ExpandRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Called from the constructor, while the view still has zero size, so setRoundedCorners here
     * only stores the values and the bitmaps are built later in onSizeChanged.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // attribute indices: 0 corner color, 1 margin, 2 radius, 3 corner type
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    new int[]{2130969199, 2130969200, 2130969201, 2130969202});
            int margin = array.getDimensionPixelSize(1, 0);
            int radius = array.getDimensionPixelSize(2, getResources().getDimensionPixelSize(2131168367));
            int cornerType = array.getInt(3, 0);
            int cornerColor = array.getColor(0, ContextCompat.getColor(getContext(), 2131100847));
            setRoundedCorners(radius, margin, CornerType.obtain(cornerType), cornerColor);
            array.recycle();
        }
        // The paint dispatchDraw uses; it is created here even when attrs is null.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Returns early when nothing changed, avoiding a rebuild of the bitmaps; otherwise the stored
     * values change and the covers are rebuilt at the current size.
     */
    public void setRoundedCorners(int radius, int margin, CornerType cornerType, int cornerColor) {
        if (mRadius == radius && mMargin == margin && mCornerType == cornerType && mCornerColor == cornerColor) {
            return;
        }
        mRadius = radius;
        mDiameter = 2 * mRadius;
        mMargin = margin;
        mCornerType = cornerType;
        this.mCornerColor = cornerColor;
        updateCovers(getWidth(), getHeight());
    }

    // Builds the four edge bitmaps filled with the corner color, with the rounded shape punched out.
    public final void updateCovers(int w, int h) {
        // A zero size, a fully transparent color or NONE drops all four covers, so dispatchDraw
        // draws nothing on top.
        if (w == 0 || h == 0 || mCornerColor == 0 || mCornerType == CornerType.NONE) {
            mLeftCover = null;
            mRightCover = null;
            mTopCover = null;
            mBottomCover = null;
            return;
        }
        Canvas canvas;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mCornerColor);

        // Top strip: the full width and mRadius + mMargin tall, which is enough to hold the top
        // arcs and the margin band above them.
        Bitmap topBitmap = Bitmap.createBitmap(w, mRadius + mMargin, BITMAP_CONFIG);
        canvas = new Canvas(topBitmap);
        // The fill must use plain drawing; the xfermode is set to DST_OUT only afterwards, for the
        // cut.
        paint.setXfermode(null);
        canvas.drawRect(0, 0, w, mRadius + mMargin, paint);
        paint.setXfermode(mXfermod);
        drawCorners(canvas, paint, w, h);
        mTopCover = topBitmap;

        Bitmap bottomBitmap = Bitmap.createBitmap(w, mRadius + mMargin, BITMAP_CONFIG);
        canvas = new Canvas(bottomBitmap);
        paint.setXfermode(null);
        canvas.drawRect(0, 0, w, mRadius + mMargin, paint);
        paint.setXfermode(mXfermod);
        // Shifts full-view coordinates up into the strip. With h = 100, radius 10 and margin 4 the
        // strip is 14 tall and the shift is 14 - 100 = -86, so the shape's bottom edge at y = 96
        // lands at 10 in the strip.
        canvas.translate(0, mRadius + mMargin - h);
        drawCorners(canvas, paint, w, h);
        canvas.translate(0, -(mRadius + mMargin - h));
        mBottomCover = bottomBitmap;

        // The left strip needs no shift, because its origin is the view's top-left corner, as with
        // the top strip.
        Bitmap leftBitmap = Bitmap.createBitmap(mRadius + mMargin, h, BITMAP_CONFIG);
        canvas = new Canvas(leftBitmap);
        paint.setXfermode(null);
        canvas.drawRect(0, 0, mRadius + mMargin, h, paint);
        paint.setXfermode(mXfermod);
        drawCorners(canvas, paint, w, h);
        mLeftCover = leftBitmap;

        Bitmap rightBitmap = Bitmap.createBitmap(mRadius + mMargin, h, BITMAP_CONFIG);
        canvas = new Canvas(rightBitmap);
        paint.setXfermode(null);
        canvas.drawRect(0, 0, mRadius + mMargin, h, paint);
        paint.setXfermode(mXfermod);
        // Same shift as for the bottom strip, along x: with w = 200 and a 14-pixel strip, x = 186
        // in the view maps to 0 in the strip.
        canvas.translate(mRadius + mMargin - w, 0);
        drawCorners(canvas, paint, w, h);
        canvas.translate(w - (mRadius + mMargin), 0);
        mRightCover = rightBitmap;

        // Schedules a redraw so dispatchDraw paints the new strips.
        invalidate();
    }

    /**
     * Draws the shape to erase, inset by mMargin on every side; each case builds it from rounded
     * boxes for its rounded corners and plain rects that reach the square ones. Example with w =
     * 200, h = 100, margin 4: right = 196 and bottom = 96.
     */
    public final void drawCorners(Canvas canvas, Paint paint, float w, float h) {
        float right = w - mMargin;
        float bottom = h - mMargin;
        switch (mCornerType) {
            case LEFT_TOP: {
                drawLeftTopCorner(canvas, paint, right, bottom);
                break;
            }
            case LEFT_BOTTOM: {
                drawLeftBottomCorner(canvas, paint, right, bottom);
                break;
            }
            case RIGHT_TOP: {
                drawRightTopCorner(canvas, paint, right, bottom);
                break;
            }
            case RIGHT_BOTTOM: {
                drawRightBottomCorner(canvas, paint, right, bottom);
                break;
            }
            case TOP: {
                drawTopCorners(canvas, paint, right, bottom);
                break;
            }
            case BOTTOM: {
                drawBottomCorners(canvas, paint, right, bottom);
                break;
            }
            case LEFT: {
                drawLeftCorners(canvas, paint, right, bottom);
                break;
            }
            case RIGHT: {
                drawRightCorners(canvas, paint, right, bottom);
                break;
            }
            // ALL, and any constant without its own case, erases one round rect over the whole
            // inset area, so all four corners are rounded.
            case ALL:
            default:
                RectF rect0 = new RectF(mMargin, mMargin, right, bottom);
                canvas.drawRoundRect(rect0, mRadius, mRadius, paint);
                break;
            case OTHER_TOP_LEFT: {
                drawOtherTopLeft(canvas, paint, right, bottom);
                break;
            }
            case OTHER_TOP_RIGHT: {
                drawOtherTopRight(canvas, paint, right, bottom);
                break;
            }
            case OTHER_BOTTOM_LEFT: {
                drawOtherBottomLeft(canvas, paint, right, bottom);
                break;
            }
            case OTHER_BOTTOM_RIGHT: {
                drawOtherBottomRight(canvas, paint, right, bottom);
                break;
            }
            case DIAGONAL_FROM_TOP_LEFT: {
                drawDiagonalFromTopLeft(canvas, paint, right, bottom);
                break;
            }
            case DIAGONAL_FROM_TOP_RIGHT: {
                drawDiagonalFromTopRight(canvas, paint, right, bottom);
                break;
            }
        }
    }

    /**
     * Rounds the top-right and bottom-left corners: rect3 stops a radius short of the right and
     * bottom edges, which leaves the top-left square, and rect4 starts a radius in from the left
     * and top, which leaves the bottom-right square.
     */
    public final void drawDiagonalFromTopRight(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(right - mDiameter, mMargin, right, mMargin + mDiameter);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, bottom - mDiameter, mMargin + mDiameter, bottom);
        canvas.drawRoundRect(rect2, mRadius, mRadius, paint);

        RectF rect3 = new RectF(mMargin, mMargin, right - mRadius, bottom - mRadius);
        canvas.drawRect(rect3, paint);

        RectF rect4 = new RectF(mMargin + mRadius, mMargin + mRadius, right, bottom);
        canvas.drawRect(rect4, paint);
    }

    /**
     * Two corner circles are drawn, and two rects fill everything else. Each rect stops a radius
     * short of a rounded corner so it does not cover its arc.
     */
    public final void drawDiagonalFromTopLeft(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(mMargin, mMargin, mMargin + mDiameter, mMargin + mDiameter);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(right - mDiameter, bottom - mDiameter, right, bottom);
        canvas.drawRoundRect(rect2, mRadius, mRadius, paint);

        RectF rect3 = new RectF(mMargin, mMargin + mRadius, right - mRadius, bottom);
        canvas.drawRect(rect3, paint);

        RectF rect4 = new RectF(mMargin + mRadius, mMargin, right, bottom - mRadius);
        canvas.drawRect(rect4, paint);
    }

    /**
     * Rounds every corner but bottom-right: the top band rounds both top corners, the left column
     * rounds both left corners, and the plain rect from (margin + radius, margin + radius) reaches
     * the bottom-right corner square. The local RectF names shadow the bitmap fields and do not
     * change the covers.
     */
    public final void drawOtherBottomRight(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect = new RectF(mMargin, mMargin, right, mMargin + mDiameter);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        RectF mTopCover = new RectF(mMargin, mMargin, mMargin + mDiameter, bottom);
        canvas.drawRoundRect(mTopCover, mRadius, mRadius, paint);

        RectF mBottomCover = new RectF(mMargin + mRadius, mMargin + mRadius, right, bottom);
        canvas.drawRect(mBottomCover, paint);
    }

    /**
     * Rounds every corner but bottom-left: the top band and the right column give three arcs, and
     * the plain rect reaches the bottom-left corner but stops a radius short of the right and top
     * edges.
     */
    public final void drawOtherBottomLeft(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect = new RectF(mMargin, mMargin, right, mMargin + mDiameter);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        RectF mTopCover = new RectF(right - mDiameter, mMargin, right, bottom);
        canvas.drawRoundRect(mTopCover, mRadius, mRadius, paint);

        RectF mBottomCover = new RectF(mMargin, mMargin + mRadius, right - mRadius, bottom);
        canvas.drawRect(mBottomCover, paint);
    }

    /**
     * Rounds every corner but top-right: the left column and the bottom band give three arcs, and
     * the plain rect reaches the top-right corner but starts a radius from the left and ends a
     * radius above the bottom.
     */
    public final void drawOtherTopRight(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect = new RectF(mMargin, mMargin, mMargin + mDiameter, bottom);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        RectF mTopCover = new RectF(mMargin, bottom - mDiameter, right, bottom);
        canvas.drawRoundRect(mTopCover, mRadius, mRadius, paint);

        RectF mBottomCover = new RectF(mMargin + mRadius, mMargin, right, bottom - mRadius);
        canvas.drawRect(mBottomCover, paint);
    }

    /**
     * Rounds every corner but top-left: the bottom band and the right column give three arcs, and
     * the plain rect from (margin, margin) stops a radius short of the right and bottom edges.
     */
    public final void drawOtherTopLeft(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect = new RectF(mMargin, bottom - mDiameter, right, bottom);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        RectF mLeftCover = new RectF(right - mDiameter, mMargin, right, bottom);
        canvas.drawRoundRect(mLeftCover, mRadius, mRadius, paint);

        RectF mRightCover = new RectF(mMargin, mMargin, right - mRadius, bottom - mRadius);
        canvas.drawRect(mRightCover, paint);
    }

    /**
     * A round rect one diameter wide and full height rounds both left corners; the plain rect from
     * margin + radius to right squares both right corners.
     */
    public final void drawLeftCorners(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(mMargin, mMargin, mMargin + mDiameter, bottom);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin + mRadius, mMargin, right, bottom);
        canvas.drawRect(rect2, paint);
    }

    /**
     * Mirror of drawLeftCorners: the column at the right rounds the right corners, and the plain
     * rect squares the left ones.
     */
    public final void drawRightCorners(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(right - mDiameter, mMargin, right, bottom);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin, right - mRadius, bottom);
        canvas.drawRect(rect2, paint);
    }

    /**
     * A band one diameter tall at the bottom rounds both bottom corners; the rect above it, which
     * ends a radius short of the bottom, keeps the top corners square.
     */
    public final void drawBottomCorners(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(mMargin, bottom - mDiameter, right, bottom);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin, right, bottom - mRadius);
        canvas.drawRect(rect2, paint);
    }

    /**
     * The band at the top rounds both top corners; the rect from margin + radius down squares both
     * bottom corners.
     */
    public final void drawTopCorners(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(mMargin, mMargin, right, mMargin + mDiameter);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin + mRadius, right, bottom);
        canvas.drawRect(rect2, paint);
    }

    /**
     * Only bottom-right is round: rect2 covers everything left of right - radius, and rect3 fills
     * the right column down to bottom - radius, which squares the top-right corner.
     */
    public final void drawRightBottomCorner(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(right - mDiameter, bottom - mDiameter, right, bottom);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin, right - mRadius, bottom);
        canvas.drawRect(rect2, paint);

        RectF rect3 = new RectF(right - mRadius, mMargin, right, bottom - mRadius);
        canvas.drawRect(rect3, paint);
    }

    /**
     * Only top-right is round: rect3 fills the right column from margin + radius down to the
     * bottom, which squares the bottom-right corner.
     */
    public final void drawRightTopCorner(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(right - mDiameter, mMargin, right, mMargin + mDiameter);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin, right - mRadius, bottom);
        canvas.drawRect(rect2, paint);

        RectF rect3 = new RectF(right - mRadius, mMargin + mRadius, right, bottom);
        canvas.drawRect(rect3, paint);
    }

    /**
     * Only top-left is round. With margin 4 and radius 10, rect1 spans 4..24 on both axes, rect2
     * fills x 4..14 from y 14 down, and rect3 fills x 14..196 over the full height.
     */
    public final void drawLeftTopCorner(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(mMargin, mMargin, mMargin + mDiameter, mMargin + mDiameter);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin + mRadius, mMargin + mRadius, bottom);
        canvas.drawRect(rect2, paint);

        RectF rect3 = new RectF(mMargin + mRadius, mMargin, right, bottom);
        canvas.drawRect(rect3, paint);
    }

    /**
     * Only bottom-left is round: rect2 fills the left part down to bottom - radius, which squares
     * the top-left corner, and rect3 covers the rest from margin + radius to the right.
     */
    public final void drawLeftBottomCorner(Canvas canvas, Paint paint, float right, float bottom) {
        RectF rect1 = new RectF(mMargin, bottom - mDiameter, mMargin + mDiameter, bottom);
        canvas.drawRoundRect(rect1, mRadius, mRadius, paint);

        RectF rect2 = new RectF(mMargin, mMargin, mMargin + mDiameter, bottom - mRadius);
        canvas.drawRect(rect2, paint);

        RectF rect3 = new RectF(mMargin + mRadius, mMargin, right, bottom);
        canvas.drawRect(rect3, paint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, so the covers land on top of them.
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mTopCover != null) {
            canvas.drawBitmap(mTopCover, 0, 0, mPaint);
        }
        if (mBottomCover != null) {
            // The bottom and right strips are aligned to the far edges by subtracting their own
            // height or width from the view's size.
            canvas.drawBitmap(mBottomCover, 0, height - mBottomCover.getHeight(), mPaint);
        }
        if (mLeftCover != null) {
            canvas.drawBitmap(mLeftCover, 0, 0, mPaint);
        }
        if (mRightCover != null) {
            canvas.drawBitmap(mRightCover, width - mRightCover.getWidth(), 0, mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCovers(w, h);
    }
}
