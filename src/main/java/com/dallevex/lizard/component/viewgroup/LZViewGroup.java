/*
 * Registers the "View" component, which creates a LizardViewGroup as its native view. Each
 * declared prop, such as clipping, overflow, the animations and a test id, is passed straight to
 * the matching setter on that view. On unmount, any view animation is cleared after the base
 * component's own unmount handling.
 */
package com.dallevex.lizard.component.viewgroup;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.Map;

@LizardComponent(name = "View")
public class LZViewGroup extends LZComponent<LizardViewGroup> {

    public LZViewGroup(@NonNull LZNodeContext context, boolean isVirtual) {
        super(context, isVirtual);
    }

    @Override
    public LizardViewGroup createView() {
        return new LizardViewGroup(getContext(), this);
    }

    @Override
    public void componentWillUnMount() {
        super.componentWillUnMount();
        // getView can return null here, so clearing the animation is guarded.
        if (getView() != null) {
            getView().clearAnimation();
        }
    }

    @LizardProp(name = "clipChildren")
    public void setClipChildren(boolean clipChildren) {
        getView().updateClipChildren(clipChildren);
    }

    /**
     * The "animation" and "propertyAnimation" props pass their config maps through without
     * parsing; the view interprets them.
     */
    @LizardProp(name = "animation")
    public void setAnimation(Map<String, Object> config) {
        getView().setAnimation(config);
    }

    @LizardProp(name = "propertyAnimation")
    public void setPropertyAnimation(Map<String, Object> config) {
        getView().setPropertyAnimation(config);
    }

    @LizardProp(name = "animationEnable")
    public void setAnimationEnable(boolean enableAnimation) {
        getView().setAnimationEnable(enableAnimation);
    }

    @LizardProp(name = "overflow")
    public void setOverflow(String overflow) {
        getView().setOverflow(overflow);
    }

    @LizardProp(name = "testID")
    public void setTestID(String testID) {
        getView().setTestID(testID);
    }
}
