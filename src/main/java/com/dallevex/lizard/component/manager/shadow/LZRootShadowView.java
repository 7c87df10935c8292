/*
 * Root of the shadow tree: lays out the whole tree within optional minimum and maximum sizes and
 * returns the computed size, but is never itself recorded as an affected node.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.facebook.yoga.YogaConstants;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.nodemanager.LZNodeLayoutContext;
import com.dallevex.lizard.utils.LZSize;

public class LZRootShadowView extends LZLayoutShadowView {

    public LZRootShadowView(LZNodeContext context) {
        super(context);
    }

    public LZSize layoutWithMinimumSize(LZSize minSize, LZSize maxSize, LZNodeLayoutContext context) {
        if (minSize != null) {
            mYogaNode.setMinWidth((float) minSize.mWidth);
            mYogaNode.setMinHeight((float) minSize.mHeight);
        }

        if (maxSize != null) {
            mYogaNode.setMaxWidth((float) maxSize.mWidth);
            mYogaNode.setMaxHeight((float) maxSize.mHeight);
        }
        // No owner size is given, so only the bounds set above limit the root; a null bound leaves
        // any earlier bound in place.
        mYogaNode.calculateLayout(YogaConstants.UNDEFINED, YogaConstants.UNDEFINED);
        layoutSubviewsWithContext(context);
        // Returns at once, because needAddToAffectedNodes is false for the root.
        layout(context);
        return new LZSize(mYogaNode.getLayoutWidth(), mYogaNode.getLayoutHeight());
    }

    // The root view is never added to the affected nodes.
    @Override
    public boolean needAddToAffectedNodes() {
        return false;
    }
}
