/*
 * Component that owns no view and borrows the view group of its parent node's component.
 * createView returns null. getView follows mNode to mSuperNode, asks that node's component for its
 * view, and returns it only when it is a ViewGroup, so any missing link gives null. Every gesture,
 * border, background and alpha setter is overridden to pass false to
 * LZAssert.assertWithNodeContext, which reports a red box or a log line through the node context
 * instead of applying the value.
 */
package com.dallevex.lizard.component.virtualview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.annotation.LizardPropGroup;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.lizard.nodemanager.LZNodeContext;

/**
 * Component without a view of its own: it exposes the view group of its parent component
 * and rejects style and gesture properties.
 */
@LizardComponent(name = "VirtualView")
public class LZVirtualView extends LZComponent<ViewGroup> {

    public static final String TAG = "LZVirtualView";

    public LZVirtualView(@NonNull LZNodeContext context, boolean ignoreCreateView) {
        super(context, ignoreCreateView);
    }

    /**
     * Returns null because there is nothing to create; callers reach the parent's group through
     * getView instead.
     */
    @Override
    public ViewGroup createView() {
        return null;
    }

    /**
     * Resolved on every call rather than stored, so it follows the current parent node. Returns
     * null when the node is not attached, the parent has no component, or that component's view is
     * not a ViewGroup.
     */
    @Override
    public ViewGroup getView() {
        if (mNode == null) {
            return null;
        }
        LZNode superNode = this.mNode.mSuperNode;
        if (superNode == null) {
            return null;
        }
        LZComponent superComponent = superNode.component();
        if (superComponent == null) {
            return null;
        }
        View superView = superComponent.getView();
        // A parent view that is not a ViewGroup cannot be returned as one, so null is given
        // instead of a failing cast.
        if (superView instanceof ViewGroup) {
            return (ViewGroup) superView;
        }
        return null;
    }

    @Override
    @LizardProp(name = "onTap")
    public void setOnTap(Object function) {
        // Passing false makes the assertion fail on every call, so each attempt reports that the
        // property is unsupported and nothing is stored.
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property onTap", TAG);
    }

    @Override
    @LizardProp(name = "onDoubleTap")
    public void setOnDoubleTap(Object function) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property onDoubleTap", TAG);
    }

    @Override
    @LizardProp(name = "onLongPress")
    public void setOnLongPress(Object function) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property onLongPress", TAG);
    }

    @Override
    @LizardProp(name = "borderStyle")
    public void setBorderStyle(@Nullable String style) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property border style", TAG);
    }

    @Override
    @LizardPropGroup(names = {"borderWidth", "borderLeftWidth", "borderRightWidth", "borderTopWidth", "borderBottomWidth"})
    public void setBorderWidth(int index, float width) {
        // All five border width names route here, and the index is ignored because every one of
        // them is rejected alike.
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property border width", TAG);
    }

    @Override
    @LizardPropGroup(names = {"borderRadius", "borderTopLeftRadius", "borderTopRightRadius", "borderBottomRightRadius", "borderBottomLeftRadius"})
    public void setBorderRadius(int index, double borderRadius) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property border radius", TAG);
    }

    @Override
    @LizardPropGroup(names = {"borderColor", "borderLeftColor", "borderRightColor", "borderTopColor", "borderBottomColor"}, type = "color")
    public void setBorderColor(int index, LZDynamicColor dynamicColor) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property border color", TAG);
    }

    @Override
    @LizardProp(name = "backgroundColor", type = "color")
    public void setBackgroundColor(LZDynamicColor dynamicColor) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property background color", TAG);
    }

    @Override
    @LizardProp(name = "alpha")
    public void setAlpha(float alpha) {
        LZAssert.assertWithNodeContext(false, mLZNodeContext, "%s can not set property alpha", TAG);
    }
}
