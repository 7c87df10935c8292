/*
 * Wraps a subscribe control supplied by ISubscribeComponent in a FrameLayout so that layouts can
 * declare it for landscape use. The control is fetched in onFinishInflate, added as a full-size
 * child, and then receives every ISubscribeStateView call. Until inflation finishes the delegate
 * is null, so the setters do nothing and the two queries return false.
 */
package com.duowan.kiwi.basesubscribe.api.agent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;

import app.core.ServiceCenter2;

public class AgentLandscapeSubscribeButton extends FrameLayout implements ISubscribeStateView {

    /**
     * Set in onFinishInflate and left null in the layout editor and before inflation, which is why
     * each forwarding method checks it first.
     */
    public ISubscribeStateView mSubscribeStateView;

    public AgentLandscapeSubscribeButton(@NonNull Context context) {
        super(context);
    }

    public AgentLandscapeSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AgentLandscapeSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void changeLivePushStatus(boolean isOpen) {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.changeLivePushStatus(isOpen);
        }
    }

    @Override
    public boolean isFavorSelected() {
        if (mSubscribeStateView != null) {
            return mSubscribeStateView.isFavorSelected();
        }

        return false;
    }

    @Override
    public boolean isOpenLivePush() {
        if (mSubscribeStateView != null) {
            return mSubscribeStateView.isOpenLivePush();
        }

        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Skips the service lookup in the layout editor preview, which leaves the delegate null
        // and the wrapper empty.
        if (isInEditMode()) {
            return;
        }

        mSubscribeStateView = ServiceCenter2.getService(ISubscribeComponent.class).
                getSubscribeUI().getLandscapeSubscribeButton(getContext());

        // Lets the delegate show or hide this wrapper itself: the callback maps true to VISIBLE
        // and false to GONE on the container, not on the child.
        if (mSubscribeStateView instanceof ISubscribeStateView.IArgentSubscribeStateView) {
            ((IArgentSubscribeStateView) mSubscribeStateView).setArgentVisibility(
                    enable -> setVisibility(enable ? View.VISIBLE : GONE));
        }

        // Only a delegate that is also a View gets attached. It uses MATCH_PARENT in both
        // directions, so the wrapper's own size decides the button's size.
        if (mSubscribeStateView instanceof View) {
            View view = (View) mSubscribeStateView;
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView(view, layoutParams);
        }
    }

    @Override
    public void onVisibleToWindow() {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.onVisibleToWindow();
        }
    }

    @Override
    public void setFavorSelected(boolean isSelected) {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.setFavorSelected(isSelected);
        }
    }

    @Override
    public void setSubscribeEnable(boolean enable) {
        // Visibility changes only when a delegate exists, and it changes before the delegate is
        // told, so enable false collapses the wrapper to GONE whatever the delegate does.
        if (mSubscribeStateView != null) {
            setVisibility(enable ? View.VISIBLE: View.GONE);
            mSubscribeStateView.setSubscribeEnable(enable);
        }
    }

    @Override
    public void stopAnimation() {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.stopAnimation();
        }
    }

    @Override
    public void setIsTVRoom(boolean isTVRoom) {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.setIsTVRoom(isTVRoom);
        }
    }
}
