/*
 * Maps the HorizontalScrollView component's props onto a LizardHorizontalScrollView. The three
 * event props store opaque parameters on the view, which passes them back through
 * performActionWithEvent when a scroll begins, moves or ends; a null parameter turns that event
 * off. scrollEnabled and the indicator flag go straight to the view. The annotation pairs the
 * component with HorizontalScrollShadowView for row layout.
 */
package com.dallevex.lizard.component.scroll;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = "HorizontalScrollView", shadowViewClz = HorizontalScrollShadowView.class)
public class LZHorizontalScrollView extends LZComponent<LizardHorizontalScrollView> {

    public LZHorizontalScrollView(@NonNull LZNodeContext context,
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

    /**
     * Bound to the prop name showsHorizontalScrollIndicator, it switches the horizontal scroll
     * bar.
     */
    @LizardProp(name = "showsHorizontalScrollIndicator")
    public void setShowsVerticalScrollIndicator(boolean showsHorizontalScrollIndicator) {
        getView().setHorizontalScrollBarEnabled(showsHorizontalScrollIndicator);
    }

    @Override
    public LizardHorizontalScrollView createView() {
        return new LizardHorizontalScrollView(getContext(), this);
    }
}
