/*
 * Wraps a Color in a Function that hands the color and a given Material to MaterialFactory.a and
 * returns that same Material. Any input other than a Material throws ClassCastException at the
 * cast.
 */
package app.core;

import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;

import java.util.function.Function;

public final class MaterialColorApplier
        implements Function {

    public final Color color;

    public MaterialColorApplier(Color color) {
        this.color = color;
    }

    @Override
    public final Object apply(Object obj) {
        Color color = this.color;
        Material material = (Material) obj;
        MaterialFactory.a(color, material);
        return material;
    }
}
