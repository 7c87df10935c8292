/*
 * Shows fan-entry banners. Each execute creates a new FlowFansEnterView, appends it to the
 * container with full-width, vertically centred RelativeLayout params, and starts it. When the
 * view finishes, its listener detaches that same view. execute returns 0 right after starting,
 * without waiting for the animation. revert asks every IViewFlow child of the container to remove
 * itself.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.fansenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.impl.common.view.IViewFlow;
import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;

import app.core.FacePidFansEnterHolder;
import app.core.ViewInflater;

/**
 * 粉丝进场特效的执行器
 */
public class FansFlowExecutor implements IActionExecutor<ViewGroup, FacePidFansEnterHolder> {

    public static final String TAG = "FansFlowExecutor";

    /**
     * Only the newest view is tracked; each view removes itself when it ends.
     */
    public View mFlowingView;

    private IViewFlow<FacePidFansEnterHolder> createGiftFlow(ViewGroup container, FacePidFansEnterHolder target) {
        Context context = container.getContext();
        FlowFansEnterView flowFansEnterView = new FlowFansEnterView(context);
        flowFansEnterView.setLayoutParams(createLayoutParam(context));
        container.addView(flowFansEnterView);
        // Recorded here so that execute can capture this exact view for its end callback.
        mFlowingView = flowFansEnterView;
        return flowFansEnterView;
    }


    private ViewGroup.LayoutParams createLayoutParam(Context context) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        return layoutParams;

    }

    @Override
    public long execute(ViewGroup container, @NonNull final FacePidFansEnterHolder target) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[execute] target = %s", target);
        }
        final IViewFlow<FacePidFansEnterHolder> flow = createGiftFlow(container, target);
        // Captured in a final local, so the end callback removes this banner even if a later
        // execute has already replaced mFlowingView.
        final View flowingView = mFlowingView;
        flow.start(target, new IAssembleWorker.WorkerListener<FacePidFansEnterHolder>() {
            @Override
            public void onWorkStart(FacePidFansEnterHolder item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onWorkStart] item = %s", item);
                }
            }

            @Override
            public void onWorkEnd(FacePidFansEnterHolder item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onWorkEnd] item = %s", item);
                }
                if (flowingView != null) {
                    ViewInflater.removeFromParent(flowingView);
                }
            }
        });
        return 0L;
    }

    @Override
    public void revert(ViewGroup container) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[revert]");
        }
        // Only children that implement IViewFlow are asked to remove themselves; other children of
        // the container are left in place.
        for (int i = 0, N = container.getChildCount(); i < N; i++) {
            View child = container.getChildAt(i);
            if (child != null && child instanceof IViewFlow) {
                ((IViewFlow<?>) child).remove();
            }
        }
    }
}
