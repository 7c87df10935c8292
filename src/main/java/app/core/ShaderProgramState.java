package app.core;

/**
 * Stand-in for the raw-frame renderer's YUV shader program state (GL program and handles, no
 * shader source in the tree): init() links nothing, so every handle stays 0.
 */
public class ShaderProgramState {
    public int program;
    public int projectionHandle;
    public int viewHandle;
    public int samplerHandle;
    public int surfaceWidth;
    public int surfaceHeight;
    public int rectLeft;
    public int rectTop;
    public int rectRight;
    public int drawX;
    public int drawY;
    public int drawWidth;
    public int drawHeight;
    public int drawTexture;
    public int drawFormat;

    public void init() {
    }

    public void release() {
    }
}
