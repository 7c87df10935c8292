/*
 * Describes one named shape path item: its index, animatable shape and hidden flag, all fixed at
 * construction. toContent turns it into drawable content by creating a PathContent that receives
 * the drawable, the layer and this item.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

public class ShapePath implements ContentItem {
    public final String name;
    public final int index;
    public final AnimatableShapeValue shape;
    public final boolean hidden;

    public ShapePath(String name, int index, AnimatableShapeValue shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableShapeValue getShape() {
        return shape;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Each call creates a new PathContent, so callers must keep the result themselves.
     */
    @Override public TreeNode toContent(LottieDrawable drawable, AnimationLayer layer) {
        return new PathContent(drawable, layer, this);
    }

    /**
     * Prints only name and index; the shape and hidden flag are left out.
     */
    @Override public String toString() {
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
