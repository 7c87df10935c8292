/*
 * Lottie stroke content that paints a shape's outline in an animated color. The constructor passes
 * cap, join, miter, opacity, width and dash settings to BaseContent, then creates the color
 * animation, listens to it and registers it with the layer. draw sets the paint color, and a color
 * filter when one is animated, before the base class draws; a hidden stroke draws nothing.
 * addValueCallback routes stroke-color callbacks to the color animation and replaces the
 * color-filter animation when a filter callback arrives.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.value.LottieValueCallback;

public class StrokeContent extends BaseContent {
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final boolean hidden;
    public final AnimationLayer layer;
    public final String name;

    public StrokeContent(LottieDrawable lottieDrawable, AnimationLayer layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        this.colorAnimation = stroke.getColor().createAnimation();
        // This content is notified each time the color animation updates.
        this.colorAnimation.addUpdateListener(this);
        // Registering with the layer makes the layer progress the color animation along with its
        // others.
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!this.hidden) {
            // The cast relies on the stroke color creating a ColorKeyframeAnimation; getIntValue
            // reads the current color.
            this.paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue());
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // The base class handles its shared properties before the stroke-specific ones.
        super.addValueCallback(property, callback);
        if (property == RenderConstants.strokeColor) {
            this.colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == RenderConstants.colorFilter) {
            if (this.colorFilterAnimation != null) {
                // The old filter animation is removed from the layer so it is no longer
                // progressed.
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            if (callback == null) {
                // A null callback removes the filter animation without adding a new one.
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.colorFilterAnimation.addUpdateListener(this);
            // Registers colorFilterAnimation with the layer so it is progressed.
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }
}
