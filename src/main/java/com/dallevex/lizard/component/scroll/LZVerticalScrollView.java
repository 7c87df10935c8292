/*
 * Maps the VerticalScrollView component's props onto a LizardVerticalScrollView created with a
 * reference to this component. The onScroll, onBeginDragging and onEndDragging values are passed
 * through unchanged as Objects; scrollEnabled and showsVerticalScrollIndicator are forwarded as
 * booleans, the latter to setVerticalScrollBarEnabled. The annotation registers
 * VerticalScrollShadowView as the layout node class for this component.
 */
package com.dallevex.lizard.component.scroll;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = "VerticalScrollView", shadowViewClz = VerticalScrollShadowView.class)
public class LZVerticalScrollView extends LZComponent<LizardVerticalScrollView> {

    public LZVerticalScrollView(@NonNull LZNodeContext context,
                                boolean enablePropsUpdateAnimation) {
        super(context, enablePropsUpdateAnimation);
    }

    @LizardProp(name = "onScroll")
    public void onScroll(Object onScroll) {
        getView().setOnScrollParam(onScroll);
    }

    @LizardProp(name = "onBeginDragging")
    public void onBeginDragging(Object onBeginDragging) {
        getView().setOnBeginDragging(onBeginDragging);
    }

    @LizardProp(name = "onEndDragging")
    public void onEndDragging(Object onEndDragging) {
        getView().setOnEndDragging(onEndDragging);
    }

    @LizardProp(name = "scrollEnabled")
    public void setScrollEnabled(boolean scrollEnabled) {
        getView().setScrollEnabled(scrollEnabled);
    }

    @LizardProp(name = "showsVerticalScrollIndicator")
    public void setShowsVerticalScrollIndicator(boolean showsVerticalScrollIndicator) {
        getView().setVerticalScrollBarEnabled(showsVerticalScrollIndicator);
    }

    @Override
    public LizardVerticalScrollView createView() {
        return new LizardVerticalScrollView(getContext(), this);
    }
}
