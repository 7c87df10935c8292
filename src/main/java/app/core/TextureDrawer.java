package app.core;

import com.dallevex.unity.gles.Drawable2d;
import com.dallevex.unity.gles.Texture2dProgram;

public class TextureDrawer {
    public Texture2dProgram program;
    public final Drawable2d rect = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    public TextureDrawer(Texture2dProgram program) {
        this.program = program;
    }

    public void draw(int targetTexture, float[] texMatrix, float[] mvpMatrix) {
        // Draws the full rectangle with texture unit-related arguments fixed by this call.
        program.draw(texMatrix, rect.d(), 0, rect.e(),
                rect.a(), rect.f(), mvpMatrix, rect.b(), targetTexture, rect.c(), -1, 1f, 5, null);
    }
}
