/*
 * Wraps a Yoga layout node in a tree of shadow views, mirroring child insertions and removals into
 * the Yoga tree and forwarding style setters to the node. Padding is kept locally per edge and
 * reapplied to all nine Yoga edges after each change, so edge, axis and all-edge values resolve in
 * Yoga's order. After calculateLayout, layoutSubviewsWithContext walks the tree depth-first and
 * layout adds each view whose computed metrics changed to the context's affected-node list, then
 * calls the affected hook. Subclasses hook in through affected, didSetProps and preRender, which
 * do nothing here.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.facebook.react.uimanager.Spacing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaBaselineFunction;
import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaConstants;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaValue;
import com.facebook.yoga.YogaWrap;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.nodemanager.LZNodeLayoutContext;
import com.dallevex.lizard.utils.LZDisplayType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;

@SuppressWarnings("unused")
public class LZShadowView {
    public static final String TAG = "LZShadowView";
    /**
     * {@link YogaNode} associated with this {@link LZShadowView}.
     */
    public YogaNode mYogaNode;
    /**
     * One configuration from LizardYogaConfigProvider is shared by every node this class creates,
     * so all nodes round and stretch the same way.
     */
    public static final YogaConfig YOGA_CONFIG = LizardYogaConfigProvider.get();
    public LZNodeContext mLZNodeContext;
    public LZNode mNode;
    public Context mContext;
    public boolean mUpdated = true;
    /**
     * Created on first insert, so it stays null for a view that never had children; callers of
     * getChildren must handle null.
     */
    public List<LZShadowView> mChildren;
    /**
     * Set when this view is inserted under a parent and cleared on removal; removeSubview checks
     * it to ignore views that belong to another parent.
     */
    public LZShadowView mSuperShadowView;
    /**
     * Metrics stored by the last layout call that found a change; needAddToAffectedNodes compares
     * fresh Yoga results against them.
     */
    public LZLayoutMetrics mLayoutMetrics;
    /**
     * Padding indexed by Yoga edge number, 0 (left) through 8 (all); UNDEFINED marks an edge as
     * not set, which is why the constructor fills the array with it.
     */
    public final float[] mPadding = new float[9];
    /**
     * Parallel to mPadding: true when that edge's value is a percentage rather than points.
     */
    public final boolean[] mPaddingIsPercent = new boolean[9];
    /**
     * Fallback padding per edge, used only when neither the edge nor any edge it inherits from has
     * a value.
     */
    public final Spacing mDefaultPadding;


    /**
     * The Yoga node exists from construction, so style setters can be called before the view joins
     * a tree.
     */
    public LZShadowView(LZNodeContext LZNodeContext) {
        mLZNodeContext = LZNodeContext;
        mContext = LZNodeContext.getContext();
        mYogaNode = YogaNodeFactory.create(YOGA_CONFIG);
        mDefaultPadding = new Spacing(0);
        Arrays.fill(mPadding, YogaConstants.UNDEFINED);
    }

    /**
     * A node with a measure function is a Yoga leaf, and Yoga does not accept children on such a
     * node, so insert and remove leave the Yoga tree alone for it.
     */
    private boolean isYogaLeafNode() {
        return mYogaNode.isMeasureDefined();
    }

    /**
     * Updates padding property in {@link #mYogaNode} if needed.
     */
    private void updatePadding() {
        // Set each edge's own padding, or the default padding when neither the edge nor
        // the more generic edges it inherits from have a value.
        for (int i = 0; i <= 8; ++i) {
            switch (i) {
                // Left, right, start and end inherit from horizontal (6) and all (8).
                case 0:
                case 2:
                case 4:
                case 5: {
                    // Writing the edge's own value even when it is UNDEFINED clears that edge so
                    // Yoga falls back to the axis or all-edge value; e.g. after setPadding(6, 10),
                    // edge 0 is set to UNDEFINED here and resolves to 10 rather than taking the
                    // default.
                    if (!YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, i, 0))
                            || !YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, 6, 0))
                            || !YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, 8, 0))) {
                        // The edge's own percent flag chooses the setter, so an inherited
                        // percentage on edge 6 or 8 is applied when that edge itself is written,
                        // not here.
                        if (ArrayUtils2.getBoolean(mPaddingIsPercent, i, false)) {
                            mYogaNode.setPaddingPercent(YogaEdge.fromInt(i), ArrayUtils2.getFloat(mPadding, i, 0));
                        } else {
                            mYogaNode.setPadding(YogaEdge.fromInt(i), ArrayUtils2.getFloat(mPadding, i, 0));
                        }
                    } else {
                        mYogaNode.setPadding(YogaEdge.fromInt(i), mDefaultPadding.getRaw(i));
                    }
                    break;
                }

                // Top and bottom inherit from vertical (7) and all (8).
                case 1:
                case 3: {
                    if (!YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, i, 0))
                            || !YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, 7, 0))
                            || !YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, 8, 0))) {
                        if (ArrayUtils2.getBoolean(mPaddingIsPercent, i, false)) {
                            mYogaNode.setPaddingPercent(YogaEdge.fromInt(i), ArrayUtils2.getFloat(mPadding, i, 0));
                        } else {
                            mYogaNode.setPadding(YogaEdge.fromInt(i), ArrayUtils2.getFloat(mPadding, i, 0));
                        }
                    } else {
                        mYogaNode.setPadding(YogaEdge.fromInt(i), mDefaultPadding.getRaw(i));
                    }
                    break;
                }

                // Edges 6, 7 and 8 inherit from nothing in this scheme, so only their own value is
                // checked.
                default: {
                    if (!YogaConstants.isUndefined(ArrayUtils2.getFloat(mPadding, i, 0))) {
                        if (ArrayUtils2.getBoolean(mPaddingIsPercent, i, false)) {
                            mYogaNode.setPaddingPercent(YogaEdge.fromInt(i), ArrayUtils2.getFloat(mPadding, i, 0));
                        } else {
                            mYogaNode.setPadding(YogaEdge.fromInt(i), ArrayUtils2.getFloat(mPadding, i, 0));
                        }
                    } else {
                        mYogaNode.setPadding(YogaEdge.fromInt(i), mDefaultPadding.getRaw(i));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Lays this view out as a root with no size constraint, then records changed views into a
     * fresh context that is dropped afterwards, so only the affected hooks show the result.
     */
    public void calculate() {
        mYogaNode.calculateLayout(YogaConstants.UNDEFINED, YogaConstants.UNDEFINED);
        LZNodeLayoutContext context = new LZNodeLayoutContext();
        // Descendants are recorded before this view, so the affected list runs deepest first.
        layoutSubviewsWithContext(context);
        layout(context);
    }

    /**
     * These getters read Yoga's computed results and are meaningful only after a layout pass has
     * run.
     */
    public float getWidth() {
        return mYogaNode.getLayoutWidth();
    }

    public float getHeight() {
        return mYogaNode.getLayoutHeight();
    }

    public float getLayoutX() {
        return mYogaNode.getLayoutX();
    }

    public float getLayoutY() {
        return mYogaNode.getLayoutY();
    }

    public final float getBorder(int edge) {
        return mYogaNode.getLayoutBorder(YogaEdge.fromInt(edge));
    }

    public final float getPadding(int edge) {
        return mYogaNode.getLayoutPadding(YogaEdge.fromInt(edge));
    }

    public final float getMargin(int edge) {
        return mYogaNode.getLayoutMargin(YogaEdge.fromInt(edge));
    }

    public final YogaDirection getLayoutDirection() {
        return mYogaNode.getLayoutDirection();
    }

    /**
     * The getStyle methods return the style inputs set on the node, not computed values.
     */
    public final YogaValue getStyleWidth() {
        return mYogaNode.getWidth();
    }

    public final YogaValue getStyleHeight() {
        return mYogaNode.getHeight();
    }

    public final YogaValue getStylePadding(int edge) {
        return mYogaNode.getPadding(YogaEdge.fromInt(edge));
    }

    public List<LZShadowView> getChildren() {
        return mChildren;
    }

    public LZNode getNode() {
        return mNode;
    }

    public Context getContext() {
        return mContext;
    }

    public LZShadowView getSuperShadowView() {
        return mSuperShadowView;
    }

    /**
     * A null subview or negative index is logged and ignored; an index past the end is clamped, so
     * inserting at 7 into three children appends at position 3.
     */
    public void insertSubviewAtIndex(LZShadowView subview, int index) {
        if (subview == null || index < 0) {
            LLog.error(TAG, "[insertSubviewAtIndex] subview == null or index <0");
            return;
        }
        if (mChildren == null) {
            mChildren = new ArrayList<>(4);
        }
        if (index > mChildren.size()) {
            index = mChildren.size();
        }
        // The Yoga tree is updated before the child list, so a missing YogaNode throws while the
        // list is still unchanged.
        if (mYogaNode != null && !isYogaLeafNode()) {
            if (subview.mYogaNode == null) {
                throw new RuntimeException(
                        "Cannot add a child that doesn't have a YogaNode to a parent without a measure "
                                + "function! (Trying to add a '"
                                + subview.toString()
                                + "' to a '"
                                + toString()
                                + "')");
            }
            mYogaNode.addChildAt(subview.mYogaNode, index);
        }
        // The child is listed even under a leaf node, so mChildren can hold views whose Yoga nodes
        // are not attached to this node.
        ListUtils.add(mChildren, index, subview);
        subview.mSuperShadowView = this;
        markUpdated();
    }

    /**
     * Final so every subclass records the same way; the only per-class choice is
     * needAddToAffectedNodes, which the root overrides to false.
     */
    public final void layout(LZNodeLayoutContext context) {
        if (context == null || !needAddToAffectedNodes()) {
            return;
        }
        // Stored metrics are refreshed only on change, so the next call compares against this
        // pass.
        mLayoutMetrics = LZLayoutUtil.layoutMetricsFromYogaNode(mYogaNode);
        List<LZNode> affectedNodes = context.mAffectedNodes;
        // Keeps the list free of duplicates when several views share a node or a view is reached
        // twice in one context.
        if (!ListUtils.contains(affectedNodes, mNode)) {
            ListUtils.add(affectedNodes, mNode);
        }
        affected();
    }

    /**
     * A child whose Yoga node reports no new layout is skipped along with its whole subtree; a
     * child without a Yoga node is always descended into.
     */
    public void layoutSubviewsWithContext(LZNodeLayoutContext context) {
        if (mChildren != null) {
            for (LZShadowView childShadowNode : mChildren) {
                if (childShadowNode == null) {
                    continue;
                }
                if (childShadowNode.mYogaNode != null) {
                    if (!childShadowNode.mYogaNode.hasNewLayout()) {
                        continue;
                    }
                    mYogaNode.markLayoutSeen();
                }
                childShadowNode.layoutSubviewsWithContext(context);
                childShadowNode.layout(context);
            }
        }
    }

    /**
     * Only sets the flag; nothing in this class clears it.
     */
    public void markUpdated() {
        if (mUpdated)
        {
            return;
        }
        mUpdated = true;
    }

    /**
     * Recomputes metrics from the current Yoga results and reports true when they differ from the
     * last stored ones.
     */
    public boolean needAddToAffectedNodes() {
        LZLayoutMetrics layoutMetrics = LZLayoutUtil.layoutMetricsFromYogaNode(mYogaNode);
        return !LZLayoutUtil.layoutMetricsEqualToLayoutMetrics(layoutMetrics, mLayoutMetrics);
    }

    /**
     * Ignores views whose parent is not this one, so a second remove of the same view does
     * nothing.
     */
    public void removeSubview(LZShadowView subview) {
        if (subview == null || subview.mSuperShadowView != this) {
            return;
        }
        subview.mSuperShadowView = null;
        ListUtils.remove(mChildren, subview);
        if (!isYogaLeafNode() && subview.mYogaNode != null) {
            int index = mYogaNode.indexOf(subview.mYogaNode);
            mYogaNode.removeChildAt(index);
        }
        markUpdated();
    }

    public void setAlignContent(YogaAlign alignContent) {
        mYogaNode.setAlignContent(alignContent);
    }

    public void setAlignItems(YogaAlign alignItems) {
        mYogaNode.setAlignItems(alignItems);
    }

    public void setAlignSelf(YogaAlign alignSelf) {
        mYogaNode.setAlignSelf(alignSelf);
    }

    public void setBaselineFunction(YogaBaselineFunction baselineFunction) {
        mYogaNode.setBaselineFunction(baselineFunction);
    }

    public void setBorder(int edge, float width) {
        mYogaNode.setBorder(YogaEdge.fromInt(edge), width);
    }

    /**
     * Rewrites all nine edges, because a changed default affects every edge that has no value of
     * its own.
     */
    public void setDefaultPadding(int spacingType, float defaultPadding) {
        mDefaultPadding.set(spacingType, defaultPadding);
        updatePadding();
    }

    public void setDisplay(YogaDisplay display) {
        mYogaNode.setDisplay(display);
    }

    /**
     * Has no effect before the first layout call that stores metrics, because mLayoutMetrics is
     * still null then.
     */
    public void setDisplayType(LZDisplayType displayType) {
        if (mLayoutMetrics != null) {
            mLayoutMetrics.mDisplayType = displayType;
        }
    }

    public void setFlex(float flex) {
        mYogaNode.setFlex(flex);
    }

    public void setFlexBasis(float flexBasis) {
        mYogaNode.setFlexBasis(flexBasis);
    }

    public void setFlexBasisAuto() {
        mYogaNode.setFlexBasisAuto();
    }

    public void setFlexBasisPercent(float percent) {
        mYogaNode.setFlexBasisPercent(percent);
    }

    public void setFlexDirection(YogaFlexDirection flexDirection) {
        mYogaNode.setFlexDirection(flexDirection);
    }

    public void setFlexGrow(float flexGrow) {
        mYogaNode.setFlexGrow(flexGrow);
    }

    public void setFlexShrink(float flexShrink) {
        mYogaNode.setFlexShrink(flexShrink);
    }

    public void setFlexWrap(YogaWrap flexWrap) {
        mYogaNode.setWrap(flexWrap);
    }

    public void setJustifyContent(YogaJustify justifyContent) {
        mYogaNode.setJustifyContent(justifyContent);
    }

    public void setLayoutDirection(YogaDirection layoutDirection) {
        mYogaNode.setDirection(layoutDirection);
    }

    public void setMargin(int spacingType, float margin) {
        mYogaNode.setMargin(YogaEdge.fromInt(spacingType), margin);
    }

    public void setMarginAuto(int spacingType) {
        mYogaNode.setMarginAuto(YogaEdge.fromInt(spacingType));
    }

    public void setMarginPercent(int spacingType, float percent) {
        mYogaNode.setMarginPercent(YogaEdge.fromInt(spacingType), percent);
    }

    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        mYogaNode.setMeasureFunction(measureFunction);
    }

    public void setNode(@NonNull LZNode shadowNode) {
        mNode = shadowNode;
    }

    public void setOverflow(YogaOverflow overflow) {
        mYogaNode.setOverflow(overflow);
    }

    /**
     * Clears the edge's percent flag so a point value replaces an earlier percentage on that edge.
     */
    public void setPadding(int spacingType, float padding) {
        ArrayUtils2.setFloat(mPadding, spacingType, padding);
        ArrayUtils2.setBoolean(mPaddingIsPercent, spacingType, false);
        updatePadding();
    }

    public void setPaddingPercent(int spacingType, float percent) {
        ArrayUtils2.setFloat(mPadding, spacingType, percent);
        // Passing UNDEFINED unsets the edge and leaves its flag false, so it falls back to
        // inherited or default padding.
        ArrayUtils2.setBoolean(mPaddingIsPercent, spacingType, !YogaConstants.isUndefined(percent));
        updatePadding();
    }

    public void setPosition(int spacingType, float position) {
        mYogaNode.setPosition(YogaEdge.fromInt(spacingType), position);
    }

    public void setPositionPercent(int spacingType, float percent) {
        mYogaNode.setPositionPercent(YogaEdge.fromInt(spacingType), percent);
    }

    public void setPositionType(YogaPositionType positionType) {
        mYogaNode.setPositionType(positionType);
    }

    public void setStyleAspectRatio(float aspectRatio) {
        mYogaNode.setAspectRatio(aspectRatio);
    }

    public void setStyleHeight(float height) {
        mYogaNode.setHeight(height);
    }

    public void setStyleHeightAuto() {
        mYogaNode.setHeightAuto();
    }

    public void setStyleHeightPercent(float percent) {
        mYogaNode.setHeightPercent(percent);
    }

    public void setStyleMaxHeight(float maxHeight) {
        mYogaNode.setMaxHeight(maxHeight);
    }

    public void setStyleMaxHeightPercent(float percent) {
        mYogaNode.setMaxHeightPercent(percent);
    }

    public void setStyleMaxWidth(float maxWidth) {
        mYogaNode.setMaxWidth(maxWidth);
    }

    public void setStyleMaxWidthPercent(float percent) {
        mYogaNode.setMaxWidthPercent(percent);
    }

    public void setStyleMinHeight(float minHeight) {
        mYogaNode.setMinHeight(minHeight);
    }

    public void setStyleMinHeightPercent(float percent) {
        mYogaNode.setMinHeightPercent(percent);
    }

    public void setStyleMinWidth(float minWidth) {
        mYogaNode.setMinWidth(minWidth);
    }

    public void setStyleMinWidthPercent(float percent) {
        mYogaNode.setMinWidthPercent(percent);
    }

    public void setStyleWidth(float width) {
        mYogaNode.setWidth(width);
    }

    public void setStyleWidthAuto() {
        mYogaNode.setWidthAuto();
    }

    public void setStyleWidthPercent(float percent) {
        mYogaNode.setWidthPercent(percent);
    }

    /**
     * Called by layout right after this view's node is added to the affected list; empty here.
     */
    public void affected() {
    }

    public void didSetProps() {
    }

    public void preRender() {
    }
}
