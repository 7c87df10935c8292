// Stand-in for the media engine's mirror stage settings (not rebuilt): the sizes, the mirror flag
// and the drawers the mirror stage works with.
package app.core;

public class MirrorConfig {
    public int previewWidth;
    public int previewHeight;
    public int encodeWidth;
    public int encodeHeight;
    public int mirror;
    public ProgramDrawer drawExt;
    public ProgramDrawer draw2d;

    public MirrorConfig(int previewWidth, int previewHeight, int encodeWidth, int encodeHeight,
                        int mirror, ProgramDrawer drawExt, ProgramDrawer draw2d) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.encodeWidth = encodeWidth;
        this.encodeHeight = encodeHeight;
        this.mirror = mirror;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
    }
}
