/*
 * Variant of the pager fragment that drives pages from separate title buttons instead of a tab
 * strip, and implements the INode visibility contract with the same animator logic as
 * PagerTabNode. Each button selects its page on click. Every page selection marks only the
 * matching button as selected, so button state follows swipes as well.
 */
package com.duowan.kiwi.tipoff.api.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.view.View;

import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;

import app.core.ArrayUtils2;
import app.core.NodeVisibleHelper;

abstract public class PagerTitleNode extends PagerFragment implements INode {
    public NodeAnimator mAnimator = new NodeAnimator();
    /**
     * One slot per page, with the index matching the page; a slot stays null where no view was
     * found.
     */
    public View[] mButtons;
    public OnActionListener mOnActionListener;

    /**
     * Ids in page order, so index i belongs to page i.
     */
    public abstract int[] getButtonIds();

    public abstract void onTitleButtonClick(int id);

    /**
     * Clicking the button for the page already shown does nothing. Otherwise updateSelection moves
     * the pager, and onTitleButtonClick receives the clicked view's id only after that move. For
     * example, on page 0, clicking button 2 selects page 2, which highlights button 2 through
     * onPageSelected, and then passes its id on.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void addTitleButtons() {
        mButtons = new View[getFragmentCount()];
        int[] ids = getButtonIds();
        for (int index = 0; index < ids.length; ++index) {
            ArrayUtils2.set(mButtons, index, findViewById(ArrayUtils2.getInt(ids, index, 0)));
            View button = ArrayUtils2.get(mButtons, index, null);
            if (button != null) {
                // Copied to a final local so each listener keeps its own page index.
                final int position = index;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateSelection(position)) {
                            onTitleButtonClick(v.getId());
                        }
                    }
                });
            }
        }
        // Marks the first button as selected from the start; onPageFragmentSelected corrects this
        // when another page is selected.
        View button = ArrayUtils2.get(mButtons, 0, null);
        if (button != null) {
            button.setSelected(true);
        }
    }

    /**
     * Final to fix the order: buttons are bound before the pager is set up, so any selection
     * callback from then on finds mButtons filled.
     */
    @Override
    public final void initViews() {
        addTitleButtons();
        super.initViews();
    }

    @Override
    public PagerTitleNode withSelection(int selection) {
        super.withSelection(selection);
        return this;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onPageFragmentSelected(int position, boolean scroll) {
        super.onPageFragmentSelected(position, scroll);
        // Null until addTitleButtons runs.
        if (mButtons == null) {
            return;
        }
        // For example, position 1 with three buttons leaves only button 1 selected; null slots are
        // skipped.
        for (int index = 0; index < mButtons.length; ++index) {
            View button = ArrayUtils2.get(mButtons, index, null);
            if (button != null) {
                button.setSelected((index == position));
            }
        }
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

    @Override
    public Animator visibleAnimator(View nodeView, boolean visible) {
        return visible ?
                NodeVisible.createShortHorizontalFadeAnimator(nodeView, true, null) :
                NodeVisible.createShortHorizontalSlideAnimator(nodeView, false, null);
    }

    /**
     * Without a view, the base animator is used. A hidden fragment whose view is not visible gets
     * null, and every other case takes the animator from mAnimator.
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
     * Hides with animation, then notifies the listener when one is set.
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

    public interface OnActionListener {
        void onBackClick();
    }
}
