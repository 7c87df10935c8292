/*
 * Provides the layout shadow node for the vertical scroll component; construction sets the flex
 * direction to column, so its children stack top to bottom.
 */
package com.dallevex.lizard.component.scroll;

import com.facebook.yoga.YogaFlexDirection;
import com.dallevex.lizard.component.manager.shadow.LZForceUpdateShadowView;
import com.dallevex.lizard.nodemanager.LZNodeContext;

public class VerticalScrollShadowView extends LZForceUpdateShadowView {
    public VerticalScrollShadowView(LZNodeContext context) {
        super(context);
        init();
    }

    private void init() {
        setFlexDirection(YogaFlexDirection.COLUMN);
    }
}
