/*
 * Extends the pager fragment with a tab strip bound to the pager and with the INode visibility
 * contract, whose show and hide animations run through a NodeAnimator. Tab clicks go to the
 * abstract onTabClick, while the base class still records page selection. onCloseClick hides the
 * node with animation and then notifies an optional listener.
 */
package com.duowan.kiwi.tipoff.api.fragment;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;

import app.core.NodeVisibleHelper;

abstract public class PagerTabNode extends PagerFragment implements INode {
    public NodeAnimator mAnimator = new NodeAnimator();
    public OnActionListener mOnActionListener;

    public abstract PagerSlidingTabStrip findTabStrip();

    public abstract void onTabClick(int position);

    @Override
    public LivePageAdapter createPagerAdapter(FragmentManager fm, int count) {
        return new LivePageAdapter(fm, count);
    }

    /**
     * Final so subclasses cannot change the order: the base call must create mViewPager before the
     * strip is bound to it.
     */
    @Override
    public final void initViews() {
        super.initViews();
        PagerSlidingTabStrip tabStrip = findTabStrip();
        tabStrip.setViewPager(mViewPager);
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.p() {
            @Override
            public void onTabClick(View view, int position) {
                PagerTabNode.this.onTabClick(position);
            }
        });
    }

    /**
     * Covariant override, so chained calls keep the PagerTabNode type.
     */
    @Override
    public PagerTabNode withSelection(int selection) {
        super.withSelection(selection);
        return this;
    }

    @Override
    public void setAnimatorEnable(boolean enable) {
        mAnimator.setEnabled(enable);
    }

    @Override
    public NodeType getType() {
        return NodeType.Attach;
    }

    @Override
    public void setNodeVisible(boolean visible, boolean anim) {
        NodeVisible.setFragmentVisible(visible, anim, this, this);
    }

    @Override
    public boolean isNodeVisible() {
        return NodeVisibleHelper.isVisible(this);
    }

    @Override
    public boolean isNodeFree() {
        return false;
    }

    public boolean isNodeHidden() {
        return isHidden();
    }

    /**
     * Showing uses a short horizontal fade and hiding a short horizontal slide.
     */
    @Override
    public Animator visibleAnimator(View nodeView, boolean visible) {
        return visible ?
                NodeVisible.createShortHorizontalFadeAnimator(nodeView, true, null) :
                NodeVisible.createShortHorizontalSlideAnimator(nodeView, false, null);
    }

    /**
     * Without a view, the base animator is used. Otherwise mAnimator supplies the animator when
     * the fragment is showing or its view is still visible. A fragment that is already hidden and
     * whose view is not visible gets null, so no animation runs.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final View nodeView = getView();
        if (nodeView == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        boolean visible = !isHidden();
        if (visible || nodeView.getVisibility() == View.VISIBLE) {
            return mAnimator.updateAnimator(nodeView, this, visible);
        } else { // !visible && nodeView.getVisibility() != View.VISIBLE
            return null;
        }
    }

    /**
     * The listener is optional; when it is unset, closing only hides the node.
     */
    public void onCloseClick() {
        setNodeVisible(false, true);
        if (mOnActionListener != null) {
            mOnActionListener.onBackClick();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    /**
     * Records the selected page into mTargetSelection, so onVisibleToUser reselects it.
     */
    @Override
    public void onPageFragmentSelected(int position, boolean scroll) {
        super.onPageFragmentSelected(position, scroll);
    }

    public interface OnActionListener {
        void onBackClick();
    }
}
