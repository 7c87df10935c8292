/*
 * A layout shadow view that keeps all of LZLayoutShadowView's prop handling and only forces
 * needAddToAffectedNodes to return true.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.dallevex.lizard.nodemanager.LZNodeContext;

/**
 * 总是需要加入受影响节点列表的ShadowView。
 *
 * 警惕这个ShadowView的使用，有可能影响正常layout流程
 */
public class LZForceUpdateShadowView extends LZLayoutShadowView {

    public LZForceUpdateShadowView(LZNodeContext lzContext) {
        super(lzContext);
    }

    @Override
    public boolean needAddToAffectedNodes() {
        return true;
    }

}
