/*
 * Passes the result of a user master profile request to an IOrderToPayView held through a weak
 * reference, so the callback does not keep the view from being collected. Success and failure each
 * go to their own view method and are silently dropped once the view is gone.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.support.annotation.NonNull;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.biz.util.callback.DataCallback;

import java.lang.ref.WeakReference;

import com.duowan.biz.util.callback.CallbackError;
import com.duowan.kiwi.accompany.ui.iview.IOrderToPayView;

/**
 * 处理订单支付请求的响应
 *
 */

public class OrderToPayCallback extends DataCallback<ACGetUserMasterProfileRsp> {
    private WeakReference<IOrderToPayView> mRef;

    public OrderToPayCallback(IOrderToPayView orderPanelView) {
        mRef = new WeakReference<>(orderPanelView);
    }

    @Override
    public void onResponse(ACGetUserMasterProfileRsp response, Object o) {
        if (mRef.get() != null) {
            // Unlike the order panel callback, the extra object is handed on uncast, so its type
            // is left to the view.
            mRef.get().onGetUserMasterProfileSuccess(response, o);
        }
    }

    @Override
    public void onError(@NonNull CallbackError error) {
        if (mRef.get() != null) {
            mRef.get().onGetUserMasterProfileFail(error);
        }
    }
}
