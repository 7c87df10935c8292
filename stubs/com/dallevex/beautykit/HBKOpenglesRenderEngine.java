// Stand-in for the beauty kit's Live2D engine class HBKOpenglesRenderEngine (native engine, not in the tree or any served library), a renderer.
package com.dallevex.beautykit;

/**
 * Stand-in for the beauty kit's OpenGL ES render engine (native GL engine, not in the tree): it
 * draws nothing and hands the input texture back as its output.
 */
public class HBKOpenglesRenderEngine {
    public int inputTextureName = -1;
    public boolean released;

    public HBKOpenglesRenderEngine() {
    }

    public void setInputTextureName(int textureName) {
        inputTextureName = textureName;
    }

    /**
     * With no engine to draw, the frame passes through unchanged.
     */
    public int getOutputTextureName() {
        return inputTextureName;
    }

    public void release() {
        released = true;
        inputTextureName = -1;
    }
}
