/*
 * Adapts a stored Texture into a java.util.function.Function: apply casts its input to a Sceneform
 * Material, passes the texture and that material to MaterialFactory.b, and returns the same
 * material object.
 */
package app.core;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.Texture;

import java.util.function.Function;

public final class MaterialTextureFunction implements Function
{
    public final Texture texture;

    public MaterialTextureFunction(Texture texture)
    {
        this.texture = texture;
    }

    @Override
    public final Object apply(Object input)
    {
        Texture texture = this.texture;
        Material material = (Material)input;
        MaterialFactory.b(texture, material);
        return material;
    }
}
