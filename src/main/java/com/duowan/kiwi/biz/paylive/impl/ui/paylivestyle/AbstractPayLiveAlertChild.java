/*
 * Base for a view shown inside a pay-live alert container; subclasses supply the layout, the alert
 * type and how room info is displayed. The constructor keeps weak references to the container and
 * a ready-made child view, then attaches them at once. bindRoomInfo and unbindRoomInfo register
 * and remove this object with the pay-live module got from ServiceCenter2, and the bound flag
 * keeps those two calls paired so repeats are ignored.
 */
package com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

public abstract class AbstractPayLiveAlertChild {

    public WeakReference<View> container;
    public WeakReference<View> childView;

    public AbstractPayLiveAlertChild(ViewGroup container, View view) {
        this.container = new WeakReference<>(container);
        this.childView = new WeakReference<>(view);
        // attachView runs during construction, so a subclass's getLayoutId must not depend on its
        // own fields, which are not yet set at that point.
        attachView(container);
    }

    public Context getContext() {
        View view = container.get();
        if (view == null) {
            // Falls back to the application context when the container has been collected or
            // reports no context.
            return BaseApp.gContext;
        }
        Context context = view.getContext();
        return context == null ? BaseApp.gContext : context;
    }

    public Resources getResources2() {
        return getContext().getResources();
    }

    public abstract int getLayoutId();

    public abstract EPayLiveAlertType getAlertType();

    public void attachView(ViewGroup container) {
        // Clearing first means a reattach never leaves earlier children behind; the kept child
        // view goes in before the inflated layout.
        container.removeAllViews();

        View child = childView.get();
        if (child != null) {
            container.addView(child);
        }
        ViewInflater.inflate(container.getContext(), getLayoutId(), container);
    }

    public void bindRoomInfo() {
        if (bound) {
            return;
        }
        bound = true;

        ServiceCenter2.getService(IPayLiveComponent.class)
                .getModule()
                .bindPayLiveRoomInfo(this, new ViewBinder<AbstractPayLiveAlertChild, GetPayLiveRoomInfoRsp>() {
                    @Override
                    public boolean bindView(AbstractPayLiveAlertChild view, GetPayLiveRoomInfoRsp payLiveRoomInfoRsp) {
                        IPayLiveComponent component = ServiceCenter2.getService(IPayLiveComponent.class);
                        // Room info updates are skipped while the module reports leaving the live
                        // room.
                        if (component.getModule().isLeaveLive()) {
                            return true;
                        }
                        updateRoomInfo(payLiveRoomInfoRsp);
                        return true;
                    }
                });
    }

    public abstract void updateRoomInfo(GetPayLiveRoomInfoRsp rsp);

    public boolean bound = false;

    public void unbindRoomInfo() {
        if (!bound) {
            return;
        }
        bound = false;
        ServiceCenter2.getService(IPayLiveComponent.class)
                .getModule()
                .unbindPayLiveRoomInfo(this);
    }

}
