/*
 * Holds, in final fields, a rectangle shape of a Lottie composition: its animatable position, size
 * and rotation, its name and its hidden flag. toContent turns it into a RectangleDrawContent bound
 * to the drawable and layer that render it.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

/**
 * A data class representing a rectangle shape.
 */
public class RectangleShapeData implements ContentItem {
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableFloatValue rotation;
    public final boolean hidden;
    public final String name;

    public RectangleShapeData(String name, AnimatableValue<PointF, PointF> position,
                       AnimatableValue<PointF, PointF> size, AnimatableFloatValue rotation,
                       boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    @Override
    public TreeNode toContent(LottieDrawable drawable, AnimationLayer parentLayer) {
        // Creates a new content object on each call, passing this data along with the drawable and
        // parent layer.
        return new RectangleDrawContent(drawable, parentLayer, this);
    }

    @Override
    public String toString() {
        // Prints only position and size; name, rotation and hidden are left out.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
