/*
 * Applies visibility events to a VirtualContainer held through a weak reference, so the presenter
 * does not keep the view alive and each event must check that the view still exists.
 */
package com.duowan.live.live.living.component.virtual;

import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.virtual.event.VirtualInteractEvent;

import java.lang.ref.WeakReference;

import shared.ComponentVisibilityChangedEvent;

public class VirtualPresenter extends BasePresenter {
    public WeakReference<VirtualContainer> containerRef;

    public VirtualPresenter(VirtualContainer virtualContainer) {
        containerRef = new WeakReference<>(virtualContainer);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @IASlot(executorID = 1)
    public void onVisiableChange(VirtualInteractEvent.VisiableEvent visiableEvent) {
        if (visiableEvent == null) return;
        if (containerRef == null) return;
        VirtualContainer view = containerRef.get();
        if (view == null) return;
        boolean show = visiableEvent.isShow;
        // Unlike the container transitions, the visibility event is sent on every call even when
        // the visibility did not change, and showing also moves the container to the top.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            view.addToParentTop();
        }
        ArkUtils.send(new ComponentVisibilityChangedEvent());
    }
}
