/*
 * Draws a stroke whose paint shader is a linear or radial gradient driven by three keyframe
 * animations: colours, start point and end point. Each draw quantizes the animations' progress
 * into a cache key, reuses or builds the matching shader, installs it on the inherited paint and
 * lets BaseContent stroke the path. A value callback registered under
 * RenderConstants.emptyIntegers replaces the gradient colours through applyColorOverride. Caches
 * are kept per gradient type, and the type is fixed at construction, so only one of them fills.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.value.LottieValueCallback;

public class GradientStrokeRenderer extends BaseContent {
    /**
     * Keyed by the int from computeCacheKey widened to long.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF rect = new RectF();
    public final GradientType gradientType;
    /**
     * Number of quantization steps across an animation's 0..1 progress; the constructor divides a
     * value by 32 and truncates, so 1000 gives 31.
     */
    public final int cacheSteps;
    public final String name;
    public final BaseKeyframeAnimation<Gradient, Gradient> colorAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    @Nullable
    public ValueCallbackKeyframeAnimation valueCallbackAnimation;
    /**
     * Taken from the model's hidden flag; when true, draw does nothing at all.
     */
    public final boolean skipDraw;

    public GradientStrokeRenderer(LottieDrawable lottieDrawable, AnimationLayer layer, GradientStrokeModel stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        name = stroke.getName();
        gradientType = stroke.getGradientType();
        skipDraw = stroke.isHidden();
        // 每32毫秒一个缓存步长
        cacheSteps = (int)(lottieDrawable.p().b() / 32.0F);
        // Each animation gets this object as update listener and is added to the layer, so the
        // layer advances its progress and this renderer is notified of changes.
        colorAnimation = stroke.getGradientColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        startPointAnimation = stroke.getStartPoint().createAnimation();
        startPointAnimation.addUpdateListener(this);
        layer.addAnimation(startPointAnimation);
        endPointAnimation = stroke.getEndPoint().createAnimation();
        endPointAnimation.addUpdateListener(this);
        layer.addAnimation(endPointAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!skipDraw) {
            getBounds(rect, parentMatrix, false);
            Shader shader;
            // Every type other than LINEAR falls into the radial branch.
            if (gradientType == GradientType.LINEAR) {
                shader = createLinearGradient();
            } else {
                shader = createRadialGradient();
            }

            // The shader's local matrix is the same parentMatrix the stroke is drawn with, so the
            // gradient points move with the path; a cached shader has its matrix overwritten on
            // each draw.
            shader.setLocalMatrix(parentMatrix);
            paint.setShader(shader);
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Matched by reference, so only that exact constant object triggers the colour override.
        if (property == RenderConstants.emptyIntegers) {
            // The previous override animation is taken off the layer first so at most one stays
            // registered.
            if (valueCallbackAnimation != null) {
                layer.removeAnimation(valueCallbackAnimation);
            }

            // A null callback clears the override, and gradients then use the animated colours
            // again.
            if (callback == null) {
                valueCallbackAnimation = null;
            } else {
                valueCallbackAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                valueCallbackAnimation.addUpdateListener(this);
                layer.addAnimation(valueCallbackAnimation);
            }
        }

    }

    /**
     * Returns the animated colours unless an override exists; then it copies the override into the
     * passed array when lengths match, or into a new array sized to the override, e.g. 2 animated
     * colours with 3 override colours give a new 3-element array.
     */
    public final int[] applyColorOverride(int[] colors) {
        if (valueCallbackAnimation != null) {
            Integer[] callbackColors = (Integer[])valueCallbackAnimation.getValue();
            if (colors.length == callbackColors.length) {
                for(int i = 0; i < colors.length; ++i) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];

                for(int i = 0; i < callbackColors.length; ++i) {
                    colors[i] = callbackColors[i];
                }
            }
        }

        return colors;
    }

    /**
     * Quantizes each progress to an integer step and folds the non-zero steps into a product hash;
     * with cacheSteps 10, start 0.5, end 0 and colour 1.0, the steps are 5, 0 and 10, giving
     * 17*31*5 = 2635 and then 2635*31*10 = 816850.
     */
    public final int computeCacheKey() {
        int startPointProgress = Math.round(startPointAnimation.getProgress() * (float)cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * (float)cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * (float)cacheSteps);
        int hash = 17;
        // Zero steps are skipped because multiplying by them would collapse the hash to 0; when
        // all three are zero the key stays 17.
        if (startPointProgress != 0) {
            hash = 17 * 31 * startPointProgress;
        }

        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }

        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    public final LinearGradient createLinearGradient() {
        int gradientHash = computeCacheKey();
        // A hit returns the shader built for the same quantized state, even if the exact points
        // differ slightly within one step.
        LinearGradient gradient = linearGradientCache.get((long)gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = (PointF)startPointAnimation.getValue();
            PointF endPoint = (PointF)endPointAnimation.getValue();
            Gradient gradientColor = (Gradient)colorAnimation.getValue();
            int[] colors = applyColorOverride(gradientColor.getColors());
            float[] positions = gradientColor.getStops();
            gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
            linearGradientCache.put((long)gradientHash, gradient);
            return gradient;
        }
    }

    public final RadialGradient createRadialGradient() {
        int gradientHash = computeCacheKey();
        RadialGradient gradient = (RadialGradient)radialGradientCache.get((long)gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = (PointF)startPointAnimation.getValue();
            PointF endPoint = (PointF)endPointAnimation.getValue();
            Gradient gradientColor = (Gradient)colorAnimation.getValue();
            int[] colors = applyColorOverride(gradientColor.getColors());
            float[] positions = gradientColor.getStops();
            float x = startPoint.x;
            float y = startPoint.y;
            // The radius is the start-to-end distance, e.g. (0,0) to (3,4) gives 5, clamped to at
            // least Float.MIN_VALUE because RadialGradient rejects a radius that is not positive.
            float r = Math.max((float)Math.hypot(endPoint.x - x, endPoint.y - y), Float.MIN_VALUE);
            // CLAMP repeats the edge colours beyond the gradient's extent.
            gradient = new RadialGradient(x, y, r, colors, positions, Shader.TileMode.CLAMP);
            radialGradientCache.put((long)gradientHash, gradient);
            return gradient;
        }
    }
}
