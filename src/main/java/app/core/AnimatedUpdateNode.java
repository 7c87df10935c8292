/*
 * Exposes the nodes manager's current frame time as this node's value; scheduleUpdate posts the
 * node once, and each flushUpdate marks it updated and reposts it for as long as updatePending
 * holds.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

public class AnimatedUpdateNode extends AnimatedNode implements AnimatedNodesManager.FrameCallback {

    public boolean updatePending;

    public AnimatedUpdateNode(int tag, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(tag, config, nodesManager);
    }

    @Override
    public Double evaluate() {
        return mNodesManager.currentFrameTime;
    }

    @Override
    public void flushUpdate() {
        // The flag is not cleared here, so the node reposts every frame until cancelUpdate clears
        // it.
        if (updatePending) {
            markUpdated();
            mNodesManager.postOnAnimation(this);
        }
    }

    public void scheduleUpdate() {
        if (updatePending) {
            return;
        }
        updatePending = true;
        mNodesManager.postOnAnimation(this);
    }

    public void cancelUpdate() {
        updatePending = false;
    }
}
