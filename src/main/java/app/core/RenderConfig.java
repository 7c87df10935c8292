package app.core;

/**
 * What a player asks of its renderer (IRender.configure): video size and the render switches.
 * The renderer keeps its own copy and takes the caller's values with update.
 */
public class RenderConfig {
    public int width;
    public int height;
    // Rendering starts on; enableRender(false) stops drawing.
    public boolean renderEnabled = true;
    public boolean enhanceEnabled;
    public boolean pluginEnabled;
    public boolean hdrMode;
    public boolean flipFlag;
    // Duplicate mode: one decoder output drawn to the duplicate surface; multi mode: multiModeIndex surfaces.
    public boolean dupModeEnabled;
    public boolean multiModeEnabled;
    public int multiModeIndex;
    public int vrStyle;
    // flat render in VR mode (statistics report render type 4)
    public boolean vrEnabled;
    public long nativeParam;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSameSize(RenderConfig config) {
        return width == config.width && height == config.height;
    }

    public void update(RenderConfig config) {
        width = config.width;
        height = config.height;
        renderEnabled = config.renderEnabled;
        enhanceEnabled = config.enhanceEnabled;
        pluginEnabled = config.pluginEnabled;
        hdrMode = config.hdrMode;
        flipFlag = config.flipFlag;
        dupModeEnabled = config.dupModeEnabled;
        multiModeEnabled = config.multiModeEnabled;
        multiModeIndex = config.multiModeIndex;
        vrStyle = config.vrStyle;
        vrEnabled = config.vrEnabled;
        nativeParam = config.nativeParam;
    }

    @Override
    public String toString() {
        return "RenderConfig{w:" + width + " h:" + height + " render:" + renderEnabled + " enhance:" + enhanceEnabled
                + " plugin:" + pluginEnabled + " hdr:" + hdrMode + " dup:" + dupModeEnabled + " multi:" + multiModeEnabled
                + "/" + multiModeIndex + " vrStyle:" + vrStyle + '}';
    }
}
