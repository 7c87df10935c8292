/*
 * Sprite built from a drawable resource, whose update turns its position and size into a GL
 * transform matrix. createFromResource decodes the bitmap, makes a texture handle from it and
 * builds the sprite sized by the bitmap's width and height. It returns null if any of these steps
 * fails, and the first two failures also go through ArkUtils.crashIfDebug. update does its work
 * only while the sprite is dirty, and clears the flag when done.
 */
package app.core;

import android.content.Context;
import android.opengl.Matrix;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.gl.texture.KGLDensityBitmap;

public class SpriteTexture extends GlSprite {

    public SpriteTexture(SpriteShape spriteShape, TextureHandle textureHandle, QuadVertexBuffer quadVertexBuffer, QuadIndexBuffer quadIndexBuffer, float scaleX, float scaleY) {
        super(spriteShape, textureHandle, quadVertexBuffer, quadIndexBuffer, scaleX, scaleY);
    }

    public static SpriteTexture createFromResource(Context context,
                                                   int resid,
                                                   QuadVertexBuffer vertexBuffer,
                                                   QuadIndexBuffer indexBuffer) {

        KGLDensityBitmap bitmap = KGLDensityBitmap.decode(context, resid);
        if (bitmap == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException(String.format("decode res error, ResId %d", resid)));
            return null;
        }

        final TextureHandle handle = TextureHandle.create(bitmap);
        if (handle == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException(String.format("create texture error, ResId %d", resid)));
            return null;
        }

        final SpriteTexture sprite =
            new SpriteTexture(null, handle, vertexBuffer, indexBuffer, bitmap.getWidth(), bitmap.getHeight());

        // An invalid sprite is handed to GlResources.delete before null is returned, so a caller
        // never receives it.
        if (!sprite.isValid()) {
            GlResources.delete(sprite);
            return null;
        }

        return sprite;
    }

    @Override
    public void update(ScaleConfig scaleConfig) {
        if (isDirty()) {
            computeFinalScale();
            // The position is shifted by half the scaled size, written into the array from
            // getAbsolutePosition: x 10 with width 100 and final scale 2 gives 10 + 100*2/2 = 110.
            float[] position = getAbsolutePosition();

            ArrayUtils2.setFloat(position, 0, ArrayUtils2.getFloat(position, 0, 0.f) + (getWidth() * getFinalScaleX()) / 2.f);
            ArrayUtils2.setFloat(position, 1, ArrayUtils2.getFloat(position, 1, 0.f) + (getHeight() * getFinalScaleY()) / 2.f);

            float sx = scaleConfig.scaleToSpan(getWidth()) / MathUtils2.nonZero(scaleConfig.getSpan(), 1.f);
            float sy = scaleConfig.scaleToSpan(getHeight()) / MathUtils2.nonZero(scaleConfig.getSpan(), 1.f);

            // translateM then scaleM post-multiply the matrix, so vertices are scaled first and
            // then moved.
            Matrix.setIdentityM(transformMatrix, 0);
            Matrix.translateM(transformMatrix, 0, scaleConfig.measureMin(ArrayUtils2.getFloat(position, 0, 0.f)) - getFinalScaleX() * sx, scaleConfig.measureRange(ArrayUtils2.getFloat(position, 1, 0.f)) - getFinalScaleY() * sy, 0.f);
            Matrix.scaleM(transformMatrix, 0, sx * getFinalScaleX(), sy * getFinalScaleY(), 0.f);

            clearDirty();
        }
    }
}
