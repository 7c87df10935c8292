/*
 * A FrameData that records whether it is the extra stream, and can take over another frame's
 * texture, geometry and id through copy.
 */
package com.dallevex.mint.common.data;

public class DualFrameData extends FrameData {
    /**
     * This field hides FrameData.isExtra. Code that holds the object as a FrameData reads the
     * superclass field, which this constructor does not set.
     */
    public final boolean isExtra;

    public DualFrameData(boolean isExtra) {
        this.isExtra = isExtra;
    }

    /**
     * A null argument is ignored. The source's frameId replaces the id this object drew at
     * construction. Detection fields, videoCollect and isDualCameraMode are not copied.
     */
    public void copy(FrameData frameData) {
        if (frameData == null) {
            return;
        }

        this.frameId = frameData.frameId;
        this.textureId = frameData.textureId;
        this.textureTarget = frameData.textureTarget;
        this.width = frameData.width;
        this.height = frameData.height;
        this.transform = frameData.transform;
        this.timestamp = frameData.timestamp;
        this.frameBufferId = frameData.frameBufferId;
    }
}
