package app.core;

import com.duowan.ark.gl.unit.KGLIUnitParent;

/**
 * The GL engine's drawable unit: its parent and program; subclasses draw and release6 what they
 * hold.
 */
public abstract class GlUnit extends GlObject {
    public KGLIUnitParent parent;
    public GlProgram program;

    public GlUnit(KGLIUnitParent parent) {
        this.parent = parent;
    }

    public KGLIUnitParent getParent() {
        return parent;
    }

    public GlProgram getProgram() {
        return program;
    }

    public void setProgram(GlProgram program) {
        this.program = program;
    }

    public abstract void update(ScaleConfig scaleConfig);

    public abstract void draw(GlProgram glProgram, MatrixState matrixState);

    public abstract void markDirty();

    public abstract void render(ScaleConfig scaleConfig, MatrixState matrixState);
}
