/*
 * Top-level node owning one child LZNode built from a meta node, plus the root shadow view and
 * root component. bindData binds the child, inserts its shadow view under the root and sets
 * mNeedLayout. calculateSize lays out through LZRootShadowView, passing mNodeLayoutContext, whose
 * affected-node list render later consumes. render re-renders those nodes, requests a view layout
 * and clears the list. Lifecycle callbacks and actions are forwarded to the child and to context
 * events such as onBindData, onSetState and onFrameSet.
 */
package com.dallevex.lizard.nodemanager;

import android.view.View;

import com.dallevex.lizard.component.manager.LZRootComponent;
import com.dallevex.lizard.component.manager.shadow.LZRootShadowView;
import com.dallevex.lizard.type.LZMetaNode;
import com.dallevex.lizard.utils.LZSize;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * 根元素基本抽象是容纳最顶层的View它的定义来自于子节点的节点名称如Label
 * <div>
 *     <label>Test</label>
 * </div>
 * 这是一个非线性的dom节点,在这里在容纳了当前div的节点数据,并且在LZNodeContext可以拿到它。而当前的LZNodeContext包含的最外层的元素是div节点,而真正被映射成的View的却是label
 * d 开头的做空格间隔的注释表示会修改当前字段
 * i 开头的做空格间隔的注释表示会应用于当前字段判断
 * a 开头的做空格间隔的注释表示有依赖关系，但是不会影响到当前字段
 * m 开头的做空格间隔的注释表示有私有的字段内存在
 */
public class LZRootNode extends LZNode {
    /**
     * Holds the nodes affected by layout until the next render, which renders and then clears
     * them.
     */
    public LZNodeLayoutContext mNodeLayoutContext;

    /**
     * Size from the last layout, returned again by calculateSize when nothing changed.
     */
    public LZSize mCurrentSize;

    public boolean mNeedLayout;

    public LZSize mMaxSize;
    public LZSize mMinSize;

    public LZRootNode(LZNodeContext context) {
        mNodeLayoutContext = new LZNodeLayoutContext();
        // d 根目录下只有一个子节点
        mCurrentSize = new LZSize(0.0, 0.0);
        mLZNodeContext = context;
        mNeedLayout = false;
        // Capacity 1, since setChildMetaNode keeps at most one child.
        mChildren = new ArrayList<>(1);
        mShadowView = new LZRootShadowView(mLZNodeContext);
    }

    public LZRootComponent rootComponent() {
        // Created lazily on first access; getView goes through this too.
        if (mComponent == null) {
            mComponent = new LZRootComponent(mLZNodeContext, false);
            mComponent.mNode = this;
        }
        return (LZRootComponent) mComponent;
    }

    /**
     *  d 重要，渲染入口，里面有绑定了溯源的逻辑，这里要特别处理
     */
    @Override
    public void render() {
        boolean needLayout = false;
        List<LZNode> update = mNodeLayoutContext.mAffectedNodes;
        // Index loop that rereads size() because getAffectedSubNotes appends to the same list, so
        // appended nodes are visited as well; a for-each would throw
        // ConcurrentModificationException.
        for (int i = 0; i < update.size(); i++) {
            LZNode node = ListUtils.get(update, i, null);
            if (node != null) {
                // Virtual nodes are not rendered themselves; their visible real descendants are
                // appended to the list instead.
                if (node.mIsVirtualView) {
                    getAffectedSubNotes(node, update);
                }
                // The root itself may be in the list and is skipped so render does not call
                // itself.
                if (node != this && !node.mIsVirtualView) {
                    node.render();
                    needLayout = true;
                }
            }
        }

        // Layout is requested only if at least one node was rendered.
        if (needLayout) {
            getView().requestLayout();
        }

        // Cleared so the next render only sees nodes added after this one.
        ListUtils.clear(update);

        componentFrameDidSet();
    }

    // a
    public void componentFrameDidSet() {
        mLZNodeContext.triggerEventAtTime("onFrameSet");
    }

    /**
     * Nulls and hidden nodes end the walk. Visible non-virtual children are added once each, while
     * virtual ones are descended into. Example: virtual A with children virtual B (holding visible
     * real C) and hidden D adds only C.
     */
    private void getAffectedSubNotes(LZNode node, List<LZNode> affectedNodes) {
        if (node == null || node.mChildren == null || node.mChildren.size() == 0 || !node.isShow()) {
            return;
        }

        for (LZNode subNode : node.mChildren) {
            if (subNode != null && !subNode.mIsVirtualView && subNode.isShow()) {
                if (!ListUtils.contains(affectedNodes, subNode)) {
                    ListUtils.add(affectedNodes, subNode);
                }
            }
            else {
                getAffectedSubNotes(subNode, affectedNodes);
            }
        }
    }

    @Override
    public int bindData(int index) {

        if (mChildren.size() == 0) {
            return 0;
        }

        LZNode node = ListUtils.get(mChildren, 0, null);

        // Resets the "_index" global to 0 before the child binds; the method returns 0 either way.
        mLZNodeContext.addGlobalVariable("_index", 0.0D);

        node.bindData(index);

        if (node.isShow()) {
            // Inserts the child's shadow view only when it has no parent yet, so rebinding does
            // not insert it twice.
            if (node.mShadowView.getSuperShadowView() == null) {
                mShadowView.insertSubviewAtIndex(node.mShadowView, 0);
            }
        }

        // Forces the next calculateSize to lay out again instead of returning the cached size.
        mNeedLayout = true;

        return 0;
    }

    public LZSize calculateSize(LZSize minSize, LZSize  maxSize) {
        // Shortcut only when no bind happened since the last layout and the cached size equals
        // maxSize. Example: a last result of 300x200 with max 300x200 is reused; a result of
        // 300x150 is not. minSize is not compared.
        if (!mNeedLayout && mCurrentSize != null && maxSize != null) {
            if (mCurrentSize.equals(maxSize)) {
                return mCurrentSize;
            }
        }
        // Kept so calculateOnLazyBindData can lay out again with the same bounds.
        mMinSize = minSize;
        mMaxSize = maxSize;
        mNeedLayout = false;
        LZSize ret = ((LZRootShadowView) mShadowView).layoutWithMinimumSize(minSize, maxSize, mNodeLayoutContext);
        mCurrentSize = ret;
        return ret;

    }

    @Override
    public void dispose() {
        // onUnMount reaches the child before the base class tears the node down.
        handleAction("onUnMount");
        super.dispose();
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();
        if (mChildren.size() == 0) {
            return;
        }
        mChildren.get(0).onConfigurationChanged();
    }

    /**
     * 延迟进行布局，提前计算ShadowView组件的尺寸
     */
    public void calculateOnLazyBindData() {
        // Uses a throwaway layout context, so the affected nodes it collects are dropped instead
        // of being rendered. The bounds come from the last calculateSize call.
        LZNodeLayoutContext nodeLayoutContext = new LZNodeLayoutContext();
        ((LZRootShadowView) mShadowView).layoutWithMinimumSize(mMinSize, mMaxSize, nodeLayoutContext);

        ListUtils.clear(nodeLayoutContext.mAffectedNodes);
    }

    /**
     * a
     * bindData结束完事以后可以在这个回调中收到
     */
    @Override
    public void componentDidBindData() {

        if (mChildren.size() == 0) {
            return;
        }

        LZNode node = ListUtils.get(mChildren, 0, null);

        node.componentDidBindData();

        node.handleAction("onBindData");

        mLZNodeContext.triggerEventAtTime("onBindData");
    }

    // a
    public void componentDidSetState() {

        if (mChildren.size() == 0) {
            return;
        }

        LZNode node = ListUtils.get(mChildren, 0, null);

        node.handleAction("onSetState");

        mLZNodeContext.triggerEventAtTime("onSetState");

    }

    @Override
    public View getView() {
        return rootComponent().getView();
    }

    @Override
    public boolean handleAction(String action) {
        // Without a child there is nothing to handle, so the action reports false.
        if (mChildren.size() == 0) {
            return false;
        }
        LZNode node = ListUtils.get(mChildren, 0, null);
        return node.handleAction(action);
    }

    public void setChildMetaNode(LZMetaNode node) {

        // The old child's shadow view and component are detached before the child list is
        // replaced.
        if (mChildren.size() > 0) {
            LZNode rawNode = ListUtils.get(mChildren, 0, null);
            mShadowView.removeSubview(rawNode.mShadowView);
            rawNode.removeComponentInMainThread();
            ListUtils.clear(mChildren);
        }

        LZNode childNode = new LZNode(node, this, mLZNodeContext);
        ListUtils.add(mChildren, childNode);
    }
}
