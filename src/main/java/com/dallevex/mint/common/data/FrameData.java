/*
 * Describes one video frame as an OpenGL texture with its size, transform matrix and timestamp,
 * plus detection flags and results that travel with it. Each constructor and each assign call
 * takes the next id from a process-wide atomic counter, so a reused object gets a new frameId
 * every time. drawer chooses between two supplied drawers according to the texture target.
 */
package com.dallevex.mint.common.data;

import android.opengl.GLES11Ext;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.FrameTimestamps;
import app.core.ProgramDrawer;

public class FrameData {

    /**
     * getAndIncrement is atomic, so frames built on different threads get distinct ids. After
     * 2147483647 the int wraps to negative values.
     */
    public static AtomicInteger FRAMEID = new AtomicInteger(0);

    public boolean isExtra;

    /**
     * -1 stands for "no framebuffer". Neither constructor nor assign sets it; here only
     * DualFrameData.copy changes it.
     */
    public int frameBufferId = -1;
    public int frameId;
    public int textureId;
    public int textureTarget;
    public int width;
    public int height;
    /**
     * The array is stored by reference, so later changes by the caller show through in this frame.
     */
    public float[] transform;
    public long timestamp;

    public FrameTimestamps videoCollect;
    public int enableDetectFlg;
    public IDetectResultInfoWrapper detectResultInfoWrapper;

    public boolean isDualCameraMode = false;


    public FrameData() {
        incrementFrameId();
    }

    public FrameData(int textureId, int textureTarget, int width, int height, float[] transform, long timestamp) {
        incrementFrameId();
        this.textureId = textureId;
        this.textureTarget = textureTarget;
        this.width = width;
        this.height = height;
        this.transform = transform;
        this.timestamp = timestamp;
    }

    private void incrementFrameId() {
        frameId = FRAMEID.getAndIncrement();
    }

    public void assign(int textureId, int textureTarget, int width, int height, float[] transform, long timestamp) {
        incrementFrameId();
        this.textureId = textureId;
        this.textureTarget = textureTarget;
        this.width = width;
        this.height = height;
        this.transform = transform;
        this.timestamp = timestamp;
    }

    public ProgramDrawer drawer(ProgramDrawer scTextureDrawer, ProgramDrawer textureDrawer) {
        ProgramDrawer drawer;
        // GL_TEXTURE_EXTERNAL_OES textures go to scTextureDrawer. Any other target, including
        // GL_TEXTURE_2D, goes to textureDrawer.
        if (textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            drawer = scTextureDrawer;
        } else {
            drawer = textureDrawer;
        }
        return drawer;
    }


}
