/*
 * Exposes an ad wrapper to Lizard pages under the name AdWrapper. createView builds an
 * HYLZAdWrapperView, and each prop setter forwards adInfo, adType, env or isActionBtn to that
 * view, which turns taps into ad clicks. After each update the view's refresh() is called.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.video;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.viewgroup.LZViewGroup;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = HYLZAdWrapperComponent.TAG)
public class HYLZAdWrapperComponent extends LZViewGroup {
    public static final String TAG = "AdWrapper";

    public HYLZAdWrapperComponent(@NonNull LZNodeContext context, boolean lazy) {
        super(context, lazy);
    }

    @Override
    public HYLZAdWrapperView createView() {
        return new HYLZAdWrapperView(getContext(), this);
    }

    @Override
    public void componentDidUpdate() {
        // Calls the parent first, then casts getView() without a type check, so the view must be
        // the HYLZAdWrapperView made by createView.
        super.componentDidUpdate();
        ((HYLZAdWrapperView) getView()).refresh();
    }

    /**
     * Left empty because taps reach the page through the view's click proxy, which fires onTap
     * itself.
     */
    @Override
    public void setOnTap(Object func) {
    }

    @LizardProp(name = "adInfo")
    public void setAdInfo(Object info) {
        // Each setter does nothing when the view is missing or of another type.
        if (getView() instanceof HYLZAdWrapperView) {
            ((HYLZAdWrapperView) getView()).setAdInfo(info);
        }
    }

    @LizardProp(name = "adType")
    public void setAdType(Object adType) {
        if (getView() instanceof HYLZAdWrapperView) {
            ((HYLZAdWrapperView) getView()).setAdType(adType);
        }
    }

    @LizardProp(name = "env")
    public void setEnv(Object env) {
        if (getView() instanceof HYLZAdWrapperView) {
            ((HYLZAdWrapperView) getView()).setEnv(env);
        }
    }

    @LizardProp(name = "isActionBtn")
    public void setIsActionBtn(boolean isActionBtn) {
        if (getView() instanceof HYLZAdWrapperView) {
            ((HYLZAdWrapperView) getView()).setActionBtn(isActionBtn);
        }
    }
}
