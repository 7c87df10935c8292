/*
 * Drives an order-detail screen. It requests the details through the order module, with an
 * OrderDetailCallback that calls back into the notify methods here. It also forwards order status
 * changes from OrderManager and IM red-dot changes to the view. onCreate registers the status
 * watcher, ensures login and installs the message listener, and onDestroy removes the watcher and
 * the listener.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.impl.order.OnOrderStatusChangedListener;
import com.duowan.kiwi.accompany.impl.order.OrderManager;
import com.duowan.kiwi.accompany.ui.iview.IOrderDetailView;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.ImMsgNumInfo;
import com.dallevex.mtp.utils.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.BaseLifeCycleComponent;
import app.core.ServiceCenter2;

public class OrderDetailPresenter extends BaseLifeCycleComponent implements OnOrderStatusChangedListener {

    public IOrderDetailView view;
    public Function1<ImMsgNumInfo, Unit> messageListener;

    public OrderDetailPresenter(IOrderDetailView view) {
        this.view = view;
    }

    public void notifyGetOrderDetailFail(CallbackError error) {
        if (view != null) {
            view.onGetOrderDetailFail(error);
        }
    }

    public void notifyGetOrderDetailSuccess(ACGetOrderDetailRsp rsp, Object extra) {
        if (view != null) {
            view.onGetOrderDetailSuccess(rsp, extra);
        }
    }

    /**
     * Each call builds a new callback. Without a network no request is made and the view shows the
     * error itself.
     */
    public void requestOrderDetail(String orderId) {
        if (NetworkUtils.isNetworkAvailable()) {
            ServiceCenter2
                    .getService(IAccompanyOrderModule.class).getOrderDetail(orderId, new OrderDetailCallback(OrderDetailPresenter.this));
        } else {
            view.showNetworkError();
        }
    }

    public final void notifyMessageChanged() {
        if (messageListener == null) {
            // Created and registered only once, because later calls see a non-null field. The
            // listener ignores the info it gets and only asks the view to refresh; returning null
            // satisfies the Function1 return type Unit.
            messageListener = info -> {
                if (view != null) {
                    view.refreshMessage();
                }
                return null;
            };
            ServiceCenter2.getService(IImComponent.class).getUiModule().addImRedDotListener(messageListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderManager.INSTANCE.registerOrderStatusWatcher(this);
        // Reads view without a null check, so the view must be set before onCreate runs.
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(view.getViewContext());
        notifyMessageChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderManager.INSTANCE.unregisterOrderStatusWatcher(this);
        // Removes the same instance that notifyMessageChanged added.
        ServiceCenter2.getService(IImComponent.class).getUiModule().removeImRedDotListener(messageListener);
    }

    @Override
    public void onOrderStatusChanged(@Nullable ACOrderInfo oldInfo, @Nullable ACOrderInfo newInfo) {
        // Both infos may be null and are passed on unchanged.
        if (view != null) {
            view.onOrderStatusChanged(oldInfo, newInfo);
        }
    }
}
