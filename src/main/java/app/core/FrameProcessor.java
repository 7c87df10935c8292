/*
 * An abstract step that takes a region source, can be reset, and mixes a sized texture between two
 * drawers.
 */
package app.core;

public abstract class FrameProcessor {

    public abstract void setSource(CanvasDrawerData region);

    public abstract void reset();

    public abstract void mix(ProgramDrawer source, ProgramDrawer tex, int textureID, int textureWidth, int textureHeight);
}
