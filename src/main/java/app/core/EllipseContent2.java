/*
 * Builds an ellipse outline from two keyframe animations, size and position, and caches it until
 * either animation or a linked trim path changes. Each change reaches b(), which calls invalidate
 * to clear the cache flag and ask the drawable to redraw. The next getPath call then rebuilds the
 * shape from the current animated values. Trim paths only take effect once setContents has
 * registered them.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * An ellipse shape. <br>
 * Data for this class comes from {@link ShapeContent}. <br>
 * Position is from {@link ShapeContent#getPosition()}. <br>
 * Size is from {@link ShapeContent#getSize()}. <br>
 * Direction is from {@link ShapeContent#isClockwise()}. <br>
 */
public class EllipseContent2 implements Content2, BaseKeyframeAnimation.b, NamedContent {
    public final Path path = new Path();
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final ShapeContent shapeContent;

    /**
     * True once getPath has built the current path; invalidate sets it false to force a rebuild,
     * so true means current rather than stale.
     */
    public boolean pathDirty;

    public final String name;
    /**
     * Collects the simultaneous trim paths found by setContents and applies them to each rebuilt
     * path.
     */
    public TrimPathCollector pathModifier = new TrimPathCollector();

    public EllipseContent2(
            LottieDrawable drawable, AnimationLayer layer, ShapeContent shapeContent) {
        name = shapeContent.getName();
        this.drawable = drawable;

        // Both animations are handed to the layer and listened to, so a change in either marks the
        // path for rebuild.
        sizeAnimation = shapeContent.getSize().createAnimation();
        positionAnimation = shapeContent.getPosition().createAnimation();
        this.shapeContent = shapeContent;
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);

        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties are matched by identity, not equals. pivotPoint routes the callback to the
        // size animation, tempPoint to the position animation, and any other property is ignored.
        if (property == RenderConstants.pivotPoint) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == RenderConstants.tempPoint) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        }
    }

    @Override
    public void b() {
        invalidate();
    }

    public final void invalidate() {
        // Clearing the flag is what makes the next getPath rebuild instead of returning the cached
        // path.
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }

        path.reset();

        // An empty shape yields a reset, empty path that is still marked as built, so repeated
        // calls stay cheap until the next invalidate.
        if (shapeContent.isEmpty()) {
            pathDirty = true;
            return path;
        }

        PointF size = sizeAnimation.getValue();

        float hw = size.x / 2f;
        float hh = size.y / 2f;
        // 0.55228 is the usual factor for approximating a quarter ellipse with one cubic Bézier:
        // each control point sits that fraction of the half-axis away from the arc's end. For size
        // 100 by 60, hw is 50, hh 30, cw about 27.6 and ch about 16.6.
        float cp = 0.55228f;  // the value of the control points
        float cw = hw * cp;
        float ch = hh * cp;
        path.reset(); // 清除路径信息
        // Both branches start at the top point (0, -hh). This one visits left, bottom, then right,
        // and the other visits right, bottom, then left, so only the winding differs.
        if (shapeContent.isClockwise()) {
            path.moveTo(0, -hh);
            path.cubicTo(0 - cw, -hh, -hw, 0 - ch, -hw, 0);
            path.cubicTo(-hw, 0 + ch, 0 - cw, hh, 0, hh);
            path.cubicTo(0 + cw, hh, hw, 0 + ch, hw, 0);
            path.cubicTo(hw, 0 - ch, 0 + cw, -hh, 0, -hh);
        } else {
            path.moveTo(0, -hh);
            path.cubicTo(0 + cw, -hh, hw, 0 - ch, hw, 0);
            path.cubicTo(hw, 0 + ch, 0 + cw, hh, 0, hh);
            path.cubicTo(0 - cw, hh, -hw, 0 + ch, -hw, 0);
            path.cubicTo(-hw, 0 - ch, 0 - cw, -hh, 0, -hh);
        }

        // The ellipse is built around the origin and then shifted, so position is its center.
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
        // Trimming runs after the offset and close, on the finished path.
        pathModifier.apply(path);
        pathDirty = true;
        return path;
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        // Only earlier sibling contents that are simultaneous trim paths are taken, and
        // contentsAfter is ignored. This object listens to each one, so a trim change also
        // rebuilds the path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeNode content = contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                pathModifier.add(trimPath);
                trimPath.addListener(this);
            }
        }
    }
}
