// Plain stand-in for the mtp GL engine's 2D draw unit (com.dallevex.mtp.utils.gl, not in the tree): it keeps its parts and scale and draws nothing.
package com.dallevex.mtp.utils.gl.unit;

import com.dallevex.mtp.utils.gl.camera.KGLCamera2D;
import com.dallevex.mtp.utils.gl.core.KGLCoordinate;
import com.dallevex.mtp.utils.gl.program.KGLProgram2D;
import com.dallevex.mtp.utils.gl.texture.KGLDrawOrder2D;
import com.dallevex.mtp.utils.gl.texture.KGLTexture2D;
import com.dallevex.mtp.utils.gl.texture.KGLTextureRect2D;

public class KGLUnit2D {
    public final Object parent;
    public final KGLTexture2D texture;
    public final KGLTextureRect2D rect;
    public final KGLDrawOrder2D drawOrder;
    public KGLProgram2D program;
    public float scaleX = 1f;
    public float scaleY = 1f;
    private boolean mDisposed = false;

    private KGLUnit2D(Object parent, KGLTexture2D texture, KGLTextureRect2D rect, KGLDrawOrder2D drawOrder) {
        this.parent = parent;
        this.texture = texture;
        this.rect = rect;
        this.drawOrder = drawOrder;
    }

    public static KGLUnit2D create(Object parent, KGLTexture2D texture, KGLTextureRect2D rect, KGLDrawOrder2D drawOrder) {
        return new KGLUnit2D(parent, texture, rect, drawOrder);
    }

    public void setProgram(KGLProgram2D program) {
        this.program = program;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public boolean isValid() {
        return !mDisposed && texture != null;
    }

    public void render(KGLCoordinate coordinate, KGLCamera2D camera) {
    }

    public void dispose() {
        mDisposed = true;
    }
}
