/*
 * Node fragment that shows and hides itself through NodeVisible's fragment transaction. The
 * animator for that transaction is a 150 ms alpha fade built through the shared NodeAnimator.
 * setNodeVisible first records whether animation is wanted, so that onCreateAnimator returns an
 * animator only in that case.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.view.View;

import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;

import app.core.NodeVisibleHelper;

public abstract class NodeFragment extends DynamicallyRecyclableFragment implements INode {
    public NodeAnimator mAnimator = new NodeAnimator();

    public boolean isNodeHidden() {
        return isHidden();
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }

    @Override
    public boolean isNodeVisible() {
        return NodeVisibleHelper.isVisible(this);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final View root = getView();
        if (null == root) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // visible is the target state after the transaction. An animator is built when showing, or
        // when hiding a view that is still VISIBLE; hiding a view that is already not VISIBLE gets
        // no animation.
        final boolean visible = !isHidden();
        if (visible || root.getVisibility() == View.VISIBLE) {
            return mAnimator.updateAnimator(root, this, visible);
        }
        return null;
    }

    @Override
    public void setAnimatorEnable(boolean enable) {
        mAnimator.setEnabled(enable);
    }

    @Override
    public void setNodeVisible(boolean visible, boolean withAnim) {
        NodeVisible.setFragmentVisible(visible, withAnim, this, this);
    }

    @Override
    public Animator visibleAnimator(View node, boolean visible) {
        // No listener is attached, so the fade reports nothing when it finishes.
        NodeVisible.OnVisibleChangedListener listener = null;
        return NodeVisible.createAlphaAnimator(visible, listener);
    }

    @Override
    public abstract NodeType getType();

    @Override
    public boolean isNodeFree() {
        return false;
    }
}
