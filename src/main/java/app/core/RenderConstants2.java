package app.core;

/**
 * Stand-in for the draw flags of the GL stand-in TextureRenderer (no shader source in the tree).
 */
public class RenderConstants2 {
    public static final int DEFAULT_FLAGS = 0;
}
