/*
 * Forwards the result of a create-order-panel request to an OrderPanelView that is held only
 * through a weak reference, so a pending request does not keep the view alive. A success passes
 * the response and the request object to the view. An error passes the CallbackError to the view.
 * Either result is dropped once the view has been collected.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.support.annotation.NonNull;

import com.duowan.HUYA.ACCreateOrderPanelReq;
import com.duowan.HUYA.ACCreateOrderPannelRsp;
import com.duowan.biz.util.callback.DataCallback;

import java.lang.ref.WeakReference;

import com.duowan.biz.util.callback.CallbackError;
import ryxq.OrderPanelView;

/**
 * 处理创建订单面板请求的响应
 *
 */

public class AcCreateOrderPanelCallback extends DataCallback<ACCreateOrderPannelRsp> {
    private WeakReference<OrderPanelView> mRef;

    public AcCreateOrderPanelCallback(OrderPanelView orderPanelView) {
        mRef = new WeakReference<>(orderPanelView);
    }

    @Override
    protected void onResponse(ACCreateOrderPannelRsp response, Object o) {
        if (mRef.get() != null) {
            // The extra object is cast to ACCreateOrderPanelReq, so callers must pass that request
            // type or null, or a ClassCastException is thrown.
            mRef.get().onCreateOrderPanelResponse(response, (ACCreateOrderPanelReq) o);
        }
    }

    @Override
    public void onError(@NonNull CallbackError error) {
        if (mRef.get() != null) {
            mRef.get().onCreateOrderPanelError(error);
        }
    }
}
