/*
 * Layout node for the horizontal scroll component; it sets its flex direction to a row, so
 * children line up along the x axis.
 */
package com.dallevex.lizard.component.scroll;

import com.facebook.yoga.YogaFlexDirection;
import com.dallevex.lizard.component.manager.shadow.LZForceUpdateShadowView;
import com.dallevex.lizard.nodemanager.LZNodeContext;

public class HorizontalScrollShadowView extends LZForceUpdateShadowView {

    public HorizontalScrollShadowView(LZNodeContext nodeContext) {
        super(nodeContext);
        init();
    }

    private void init() {
        setFlexDirection(YogaFlexDirection.ROW);
    }
}
