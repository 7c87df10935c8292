/*
 * Draws a speech-bubble shape: a rounded rectangle with an optional triangular arrow on one side,
 * filled with one color and optionally outlined with another. Setters only record values in
 * contentState or in fields, and nothing takes effect until updateLayout. updateLayout first
 * derives strokeState and its outline, then derives the inset fillState from it, and
 * buildBubblePath turns each state into a Path. Despite their names, fillPath holds the outline
 * traced along the stroke's center line and strokePath holds the inner filled shape. draw paints
 * the filled shape first, then the outline on top.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.duowan.ark.app.BaseApp;

public class BubbleDrawable extends Drawable {
    /**
     * Which side carries the arrow; None makes buildBubblePath trace a plain rounded rectangle.
     */
    public BubbleStyle.ArrowDirection arrowDirection = BubbleStyle.ArrowDirection.None;
    /**
     * How the arrow's position along its edge is chosen; read through getArrowX and getArrowY
     * during layoutStrokeState.
     */
    public BubbleStyle.ArrowPosPolicy arrowPosPolicy = BubbleStyle.ArrowPosPolicy.TargetCenter;
    /**
     * Raw values from the setters: full bounds, stroke width, arrow dimensions, offset and corner
     * radii. The layout methods only read it.
     */
    public BubbleState contentState = new BubbleState();
    /**
     * Geometry of the outline, inset by half the stroke width so the stroke's outer edge lands on
     * the content bounds; rebuilt by layoutStrokeState.
     */
    public BubbleState strokeState = new BubbleState();
    /**
     * Geometry of the inner filled shape, inset past the stroke and the padding; derived from
     * strokeState by layoutFillState.
     */
    public BubbleState fillState = new BubbleState();

    /**
     * Used in draw to paint fillPath as an outline in strokeColor.
     */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Receives the outline traced from strokeState.
     */
    public Path fillPath = new Path();
    /**
     * Used in draw to paint strokePath solid in fillColor.
     */
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Receives the inner shape traced from fillState.
     */
    public Path strokePath = new Path();

    /**
     * Gap between the stroke's inner edge and the filled shape; also subtracted from the fill's
     * corner radii and arrow.
     */
    public float padding = 0;

    /**
     * 填充色
     */
    public int fillColor = BaseApp.gContext.getResources().getColor(R.color.a10);
    /**
     * 描边颜色
     */
    public int strokeColor = BaseApp.gContext.getResources().getColor(R.color.a6);

    /**
     * 小箭头相对中心的偏移，ArrowPosPolicy 为 TargetCenter 时生效
     */
    public PointF arrowPos = new PointF(0, 0);

    /**
     * Scratch rectangle reused by addArc for every corner, so building a path allocates no RectF
     * per arc.
     */
    public RectF tempRect = new RectF();

    /**
     * Relies on updateLayout having run; until then both paths are empty and nothing appears. The
     * outline is drawn only when strokeState.strokeWidth, copied from contentState at the last
     * updateLayout, is positive.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(fillColor);
        canvas.drawPath(strokePath, strokePaint);

        if (strokeState.strokeWidth > 0) {
            // Round caps and joins round off the arrow tip and the points where the triangle meets
            // the edge.
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeWidth(strokeState.strokeWidth);
            fillPaint.setColor(strokeColor);
            canvas.drawPath(fillPath, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Only records the full size, arrow included, since layoutStrokeState carves the arrow out of
     * these bounds; call updateLayout for it to show.
     */
    public void setSize(int width, int height) {
        contentState.bounds.set(0, 0, width, height);
    }

    public void setArrowDirection(BubbleStyle.ArrowDirection direction) {
        arrowDirection = direction;
    }

    public void setArrowSize(float size) {
        contentState.arrowSize = size;
    }

    public void setArrowOffset(float offset) {
        contentState.arrowOffset = offset;
    }

    public void setArrowPosPolicy(BubbleStyle.ArrowPosPolicy policy) {
        arrowPosPolicy = policy;
    }

    /**
     * Offset of the arrow from the bubble's center, used only under the TargetCenter policy; x
     * applies to Up and Down arrows, y to Left and Right.
     */
    public void setArrowPos(float x, float y) {
        arrowPos.x = x;
        arrowPos.y = y;
    }

    public void setArrowWidth(float width) {
        contentState.arrowWidth = width;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * Stored in contentState, while draw reads strokeState, so the change shows only after
     * updateLayout.
     */
    public void setStrokeWidth(float width) {
        contentState.strokeWidth = width;
    }

    /**
     * These radii apply to the outline; layoutFillState shrinks each one for the inner shape.
     */
    public void setCornerRadii(float tl, float tr, float br, float bl) {
        contentState.radiusTopLeft = tl;
        contentState.radiusTopRight = tr;
        contentState.radiusBottomRight = br;
        contentState.radiusBottomLeft = bl;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setPadding(float value) {
        padding = value;
    }

    /**
     * Order matters: layoutFillState copies strokeState and reuses its arrow coordinate, so it
     * must follow layoutStrokeState.
     */
    public void updateLayout() {
        layoutStrokeState();
        layoutFillState();
    }

    public final void layoutStrokeState() {
        // Copying first carries stroke width, arrow sizes, offset and radii over unchanged; only
        // the bounds and arrow tip are recomputed below.
        strokeState.copyFrom(contentState);
        RectF bounds = strokeState.bounds;
        // Insets by half the stroke, because a stroke is centered on its path, plus arrowSize on
        // the arrow's side. Example: 100x50 content, stroke 4, arrowSize 10, Up gives bounds (2,
        // 12, 98, 48).
        bounds.set(
                contentState.bounds.left + contentState.strokeWidth / 2f + (arrowDirection.isLeft() ? contentState.arrowSize : 0),
                contentState.bounds.top + contentState.strokeWidth / 2f + (arrowDirection.isUp() ? contentState.arrowSize : 0),
                contentState.bounds.right - contentState.strokeWidth / 2f - (arrowDirection.isRight() ? contentState.arrowSize : 0),
                contentState.bounds.bottom - contentState.strokeWidth / 2f - (arrowDirection.isDown() ? contentState.arrowSize : 0)
        );
        // Computed on the inset bounds, so SelfBegin and SelfEnd offsets are measured from the
        // stroke's center line, not the content edge.
        computeArrowPosition(arrowDirection, arrowPosPolicy, arrowPos, strokeState);

        buildBubblePath(strokeState, fillPath);
    }

    public final void layoutFillState() {
        // Starting from strokeState inherits the arrow's coordinate along the edge and the offset.
        // Setting strokeWidth to 0 marks the fill as having no outline.
        fillState.copyFrom(strokeState);
        fillState.strokeWidth = 0;
        RectF bounds = fillState.bounds;
        // Insets by the full stroke width, which reaches the stroke's inner edge, plus padding and
        // the arrow side. Continuing the example with padding 1: bounds (5, 15, 95, 45).
        bounds.set(
                contentState.bounds.left + contentState.strokeWidth + padding + (arrowDirection.isLeft() ? contentState.arrowSize : 0),
                contentState.bounds.top + contentState.strokeWidth + padding + (arrowDirection.isUp() ? contentState.arrowSize : 0),
                contentState.bounds.right - contentState.strokeWidth - padding - (arrowDirection.isRight() ? contentState.arrowSize : 0),
                contentState.bounds.bottom - contentState.strokeWidth - padding - (arrowDirection.isDown() ? contentState.arrowSize : 0)
        );

        // 内部填充的圆角 = 本体圆角 - 边框的实际宽度（一半在内一半在外）- 留出来的Padding宽度
        fillState.radiusTopLeft = Math.max(0, contentState.radiusTopLeft - contentState.strokeWidth / 2f - padding);
        // Example: radius 8, stroke 4, padding 1 gives 8 - 2 - 1 = 5; the max keeps small radii
        // from going negative.
        fillState.radiusTopRight = Math.max(0, contentState.radiusTopRight - contentState.strokeWidth / 2f - padding);
        fillState.radiusBottomLeft = Math.max(0, contentState.radiusBottomLeft - contentState.strokeWidth / 2f - padding);
        fillState.radiusBottomRight = Math.max(0, contentState.radiusBottomRight - contentState.strokeWidth / 2f - padding);

        // 内部填充的小三角形按（边框宽度的一半 + Padding宽度）向内收缩，再按原三角形比例求出高度和宽度
        final double b = (contentState.strokeWidth / 2f + padding);
        final double h = contentState.arrowSize;
        // alpha is the base angle of the outer triangle, found from its height and half its base.
        final double alpha = Math.atan(h / (contentState.arrowWidth / 2f));
        // The base shrinks by 2b/sin(alpha) and the height scales with it. b is added back because
        // the fill bounds sit b further in than the stroke bounds. Example: arrowWidth 12,
        // arrowSize 8, stroke 4, padding 1 give b = 3, sin(alpha) = 0.8, arrowSize (12 - 7.5) * 8
        // / 12 + 3 = 6.
        fillState.arrowSize = (float) ((contentState.arrowWidth - 2 * b / Math.sin(alpha)) * contentState.arrowSize / contentState.arrowWidth + contentState.strokeWidth / 2f + padding);
        // Keeps the outer triangle's width-to-height ratio: 6 * 12 / 8 = 9 in the example. A zero
        // arrowWidth or arrowSize makes these divisions yield NaN or infinity; only the no-arrow
        // path leaves them unread.
        fillState.arrowWidth = fillState.arrowSize * contentState.arrowWidth / contentState.arrowSize;
        // Reads strokeState's arrow tip, which is why layoutStrokeState must already have run.
        applyArrowPosition(arrowDirection, strokeState, fillState);

        buildBubblePath(fillState, strokePath);
    }

    /**
     * Puts the target's tip arrowSize beyond its own bounds on the arrow side and copies the
     * along-edge coordinate from edgeState, so both triangles share one center line. None leaves
     * the tip untouched.
     */
    public static void applyArrowPosition(BubbleStyle.ArrowDirection arrowDirection, BubbleState edgeState, BubbleState targetState) {
        switch (arrowDirection) {
            case Left:
                targetState.arrowX = targetState.bounds.left - targetState.arrowSize;
                targetState.arrowY = edgeState.arrowY;
                break;
            case Right:
                targetState.arrowX = targetState.bounds.right + targetState.arrowSize;
                targetState.arrowY = edgeState.arrowY;
                break;
            case Up:
                targetState.arrowX = edgeState.arrowX;
                targetState.arrowY = targetState.bounds.top - targetState.arrowSize;
                break;
            case Down:
                targetState.arrowX = edgeState.arrowX;
                targetState.arrowY = targetState.bounds.bottom + targetState.arrowSize;
                break;
            case None:
                break;
        }
    }

    /**
     * Clears path and traces the state's outline. The shape follows the drawable's arrowDirection
     * field rather than a parameter, so the state must have been laid out for that same direction.
     */
    public final void buildBubblePath(BubbleState state, Path path) {
        path.reset();
        switch (arrowDirection) {
            case Left:
                buildLeftPath(state, path);
                break;
            case Right:
                buildRightPath(state, path);
                break;
            case Up:
                buildUpPath(state, path);
                break;
            case Down:
                buildDownPath(state, path);
                break;
            default:
                buildNoArrowPath(state, path);
                break;
        }
    }

    /**
     * Starts at the tip and runs to the base's left end, then goes clockwise on screen around all
     * four corners and returns along the bottom edge to the tip. The other arrow builders follow
     * the same pattern from their own edge.
     */
    public final void buildDownPath(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        path.moveTo(state.arrowX, state.arrowY);
        path.lineTo(state.arrowX - state.arrowWidth / 2f, bounds.bottom);
        path.lineTo(bounds.left + state.radiusBottomLeft, bounds.bottom);
        addBottomLeftCorner(state, path);

        path.lineTo(bounds.left, bounds.top + state.radiusTopLeft);
        addTopLeftCorner(state, path);

        path.lineTo(bounds.right - state.radiusTopRight, bounds.top);
        addTopRightCorner(state, path);

        path.lineTo(bounds.right, bounds.bottom - state.radiusBottomRight);
        addBottomRightCorner(state, path);

        path.lineTo(state.arrowX + state.arrowWidth / 2f, bounds.bottom);
        path.lineTo(state.arrowX, state.arrowY);
    }

    public final void buildLeftPath(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        path.moveTo(state.arrowX, state.arrowY);
        path.lineTo(bounds.left, state.arrowY - state.arrowWidth / 2f);
        path.lineTo(bounds.left, bounds.top + state.radiusTopLeft);
        addTopLeftCorner(state, path);

        path.lineTo(bounds.right - state.radiusTopRight, bounds.top);
        addTopRightCorner(state, path);

        path.lineTo(bounds.right, bounds.bottom - state.radiusBottomRight);
        addBottomRightCorner(state, path);

        path.lineTo(bounds.left + state.radiusBottomLeft, bounds.bottom);
        addBottomLeftCorner(state, path);

        path.lineTo(bounds.left, state.arrowY + state.arrowWidth / 2f);
        path.lineTo(state.arrowX, state.arrowY);
    }

    public final void buildRightPath(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        path.moveTo(state.arrowX, state.arrowY);
        path.lineTo(bounds.right, state.arrowY + state.arrowWidth / 2f);
        path.lineTo(bounds.right, bounds.bottom - state.radiusBottomRight);
        addBottomRightCorner(state, path);

        path.lineTo(bounds.left + state.radiusBottomLeft, bounds.bottom);
        addBottomLeftCorner(state, path);

        path.lineTo(bounds.left, bounds.top + state.radiusTopLeft);
        addTopLeftCorner(state, path);

        path.lineTo(bounds.right - state.radiusTopRight, bounds.top);
        addTopRightCorner(state, path);

        path.lineTo(bounds.right, state.arrowY - state.arrowWidth / 2f);
        path.lineTo(state.arrowX, state.arrowY);
    }

    public final void buildUpPath(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        path.moveTo(state.arrowX, state.arrowY);
        path.lineTo(state.arrowX + state.arrowWidth / 2f, bounds.top);
        path.lineTo(bounds.right - state.radiusTopRight, bounds.top);
        addTopRightCorner(state, path);

        path.lineTo(bounds.right, bounds.bottom - state.radiusBottomRight);
        addBottomRightCorner(state, path);

        path.lineTo(bounds.left + state.radiusBottomLeft, bounds.bottom);
        addBottomLeftCorner(state, path);

        path.lineTo(bounds.left, bounds.top + state.radiusTopLeft);
        addTopLeftCorner(state, path);

        path.lineTo(state.arrowX - state.arrowWidth / 2f, bounds.top);
        path.lineTo(state.arrowX, state.arrowY);
    }

    /**
     * Without an arrow the path starts just below the top-left arc and ends back at that same
     * point.
     */
    public final void buildNoArrowPath(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        path.moveTo(bounds.left, bounds.top + state.radiusTopLeft);
        addTopLeftCorner(state, path);
        path.lineTo(bounds.right - state.radiusTopRight, bounds.top);

        addTopRightCorner(state, path);
        path.lineTo(bounds.right, bounds.bottom - state.radiusBottomRight);

        addBottomRightCorner(state, path);
        path.lineTo(bounds.left + state.radiusBottomLeft, bounds.bottom);

        addBottomLeftCorner(state, path);
        path.lineTo(bounds.left, bounds.top + state.radiusTopLeft);
    }

    /**
     * arcTo connects the current point to the arc's start with a line when they differ. The
     * builders already end each lineTo at that start, so the corners join without extra segments.
     */
    public final void addArc(Path path, float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        tempRect.set(left, top, right, bottom);
        path.arcTo(tempRect, startAngle, sweepAngle);
    }

    /**
     * Each corner's oval is a square of side 2r in that corner of bounds, and a 90-degree sweep
     * covers one quarter of it; here 90 to 180 runs from the bottom tangent point to the left one.
     */
    public final void addBottomLeftCorner(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        float radius = state.radiusBottomLeft;
        addArc(path, bounds.left, bounds.bottom - radius * 2, bounds.left + radius * 2, bounds.bottom, 90, 90);
    }

    public final void addTopLeftCorner(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        float radius = state.radiusTopLeft;
        addArc(path, bounds.left, bounds.top, bounds.left + radius * 2, bounds.top + radius * 2, 180, 90);
    }

    public final void addTopRightCorner(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        float radius = state.radiusTopRight;
        addArc(path, bounds.right - radius * 2, bounds.top, bounds.right, bounds.top + radius * 2, 270, 90);
    }

    public final void addBottomRightCorner(BubbleState state, Path path) {
        RectF bounds = state.bounds;
        float radius = state.radiusBottomRight;
        addArc(path, bounds.right - radius * 2, bounds.bottom - radius * 2, bounds.right, bounds.bottom, 0, 90);
    }

    /**
     * Position along a horizontal edge under the policy. SelfBegin and SelfEnd measure arrowOffset
     * in from the left or right, SelfCenter takes the midpoint, and TargetCenter adds arrowPos.x
     * to the midpoint. Any other policy gives 0.
     */
    public static float getArrowX(BubbleStyle.ArrowPosPolicy posPolicy, PointF arrowPos, BubbleState contentState) {
        float value = 0;
        switch (posPolicy) {
            case SelfBegin:
                value = contentState.bounds.left + contentState.arrowOffset;
                break;
            case SelfCenter:
                value = contentState.bounds.centerX();
                break;
            case SelfEnd:
                value = contentState.bounds.right - contentState.arrowOffset;
                break;
            case TargetCenter:
                value = contentState.bounds.centerX() + arrowPos.x;
                break;
        }
        return value;
    }

    /**
     * Vertical counterpart of getArrowX, measuring offsets from the top and bottom and using
     * arrowPos.y.
     */
    public static float getArrowY(BubbleStyle.ArrowPosPolicy posPolicy, PointF arrowPos, BubbleState contentState) {
        float value = 0;
        switch (posPolicy) {
            case SelfBegin:
                value = contentState.bounds.top + contentState.arrowOffset;
                break;
            case SelfCenter:
                value = contentState.bounds.centerY();
                break;
            case SelfEnd:
                value = contentState.bounds.bottom - contentState.arrowOffset;
                break;
            case TargetCenter:
                value = contentState.bounds.centerY() + arrowPos.y;
                break;
        }

        return value;
    }

    public final void computeArrowPosition(BubbleStyle.ArrowDirection direction, BubbleStyle.ArrowPosPolicy arrowPosPolicy, PointF arrowPos, BubbleState targetState) {
        switch (direction) {
            case Up: {
                // The low and high limits keep the whole triangle base between the top corner
                // arcs, with half the stroke to spare. Example: bounds (2, 12, 98, 48), radii 8,
                // arrowWidth 12, stroke 4 give 18 and 82, so a TargetCenter request at 50 + 40 =
                // 90 becomes 82.
                targetState.arrowX = DensityUtil.clamp(
                        targetState.bounds.left + targetState.radiusTopLeft + targetState.arrowWidth / 2f + targetState.strokeWidth / 2f,
                        getArrowX(arrowPosPolicy, arrowPos, targetState),
                        targetState.bounds.right - targetState.radiusTopRight - targetState.arrowWidth / 2f - targetState.strokeWidth / 2f
                );
                // The tip lands half a stroke inside the content's top edge, because the bounds
                // were inset by arrowSize plus that half stroke.
                targetState.arrowY = targetState.bounds.top - targetState.arrowSize;
            }
            break;
            case Down:
                targetState.arrowX = DensityUtil.clamp(
                        targetState.bounds.left + targetState.radiusBottomLeft + targetState.arrowWidth / 2f + targetState.strokeWidth / 2f,
                        getArrowX(arrowPosPolicy, arrowPos, targetState),
                        targetState.bounds.right - targetState.radiusBottomRight - targetState.arrowWidth / 2f - targetState.strokeWidth / 2f
                );
                targetState.arrowY = targetState.bounds.bottom + targetState.arrowSize;
                break;
            case Left:
                targetState.arrowX = targetState.bounds.left - targetState.arrowSize;
                // Left and Right arrows clamp the vertical coordinate instead, using the corner
                // radii on their own side.
                targetState.arrowY = DensityUtil.clamp(
                        targetState.bounds.top + targetState.radiusTopLeft + targetState.arrowWidth / 2f + targetState.strokeWidth / 2f,
                        getArrowY(arrowPosPolicy, arrowPos, targetState),
                        targetState.bounds.bottom - targetState.radiusBottomLeft - targetState.arrowWidth / 2f - targetState.strokeWidth / 2f
                );
                break;
            case Right:
                targetState.arrowX = targetState.bounds.right + targetState.arrowSize;
                targetState.arrowY = DensityUtil.clamp(
                        targetState.bounds.top + targetState.radiusTopRight + targetState.arrowWidth / 2f + targetState.strokeWidth / 2f,
                        getArrowY(arrowPosPolicy, arrowPos, targetState),
                        targetState.bounds.bottom - targetState.radiusBottomRight - targetState.arrowWidth / 2f - targetState.strokeWidth / 2f
                );
                break;
            case None:

                break;
        }
    }

    /**
     * Mutable geometry for one layer. bounds exclude the arrow, whose tip is kept separately in
     * arrowX and arrowY.
     */
    public class BubbleState {
        /**
         * 气泡范围（含边框）, 不包含小箭头
         */
        public RectF bounds = new RectF();

        /**
         * 气泡边框宽度
         */
        public float strokeWidth = 0;

        /**
         * 小箭头高度， 小三角形
         */
        public float arrowSize = 0;
        /**
         * 小箭头宽度，小三角形
         */
        public float arrowWidth = 0;
        /**
         * Left,Right时，小箭头在竖直方向的一个偏移，Up,Down时，小箭头在水平方向的偏移
         */
        public float arrowOffset = 0;

        /**
         * 小箭头顶点位置
         */
        public float arrowX = 0;
        public float arrowY = 0;

        public float radiusTopLeft = 0;
        public float radiusTopRight = 0;
        public float radiusBottomLeft = 0;
        public float radiusBottomRight = 0;

        /**
         * RectF.set copies the coordinates, so states never share a bounds object and edits to one
         * leave the source intact.
         */
        public void copyFrom(BubbleState state) {
            bounds.set(state.bounds);
            strokeWidth = state.strokeWidth;
            arrowSize = state.arrowSize;
            arrowWidth = state.arrowWidth;
            arrowOffset = state.arrowOffset;
            arrowX = state.arrowX;
            arrowY = state.arrowY;
            radiusTopLeft = state.radiusTopLeft;
            radiusTopRight = state.radiusTopRight;
            radiusBottomLeft = state.radiusBottomLeft;
            radiusBottomRight = state.radiusBottomRight;
        }
    }
}
