/*
 * Contract for a fragment node whose visibility can be switched with an optional animation;
 * NodeAnimator holds and replaces the node's current animator.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.view.View;

import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;

public interface INode extends IDynamicallyRecyclableFragment {
    NodeType getType();

    /**
     * true: free
     * false: slave (Or depend on the parent)
     */
    boolean isNodeFree();

    boolean isNodeVisible();

    void setNodeVisible(boolean visible, boolean withAnim);

    Animator visibleAnimator(View node, boolean visible);

    void setAnimatorEnable(boolean enable);

    class NodeAnimator {
        public Animator animator = null;
        public boolean enabled = true;

        /**
         * A still-running animator has its listeners removed before it is cancelled, so the end
         * callbacks of a superseded transition never fire. A new animator is then requested from
         * the node. When disabled, null is stored and returned.
         */
        public Animator updateAnimator(final View anchor, final INode node, final boolean visible) {
            if (null != animator && animator.isRunning()) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animator = enabled ? node.visibleAnimator(anchor, visible) : null;
            return animator;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }
    }
}
