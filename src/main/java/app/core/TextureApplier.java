/*
 * A Function that passes its stored texture and the given material to MaterialFactory.d and
 * returns the same material instance, so it fits wherever a Material-to-Material function is
 * expected.
 */
package app.core;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.Texture;

import java.util.function.Function;

public final class TextureApplier implements Function<Material, Material> {
    public final Texture texture;

    public TextureApplier(Texture texture) {
        this.texture = texture;
    }

    @Override
    public final Material apply(Material material) {
        MaterialFactory.d(texture, material);
        return material;
    }
}
