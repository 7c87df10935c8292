/*
 * Receives the order-detail result and re-posts it to the main thread, where it calls the
 * presenter's fail or success method. The presenter is held only through a weak reference, so a
 * pending request does not keep it alive. If the presenter has been collected, the result is
 * dropped.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;

import java.lang.ref.WeakReference;

public class OrderDetailCallback extends DataCallback<ACGetOrderDetailRsp> {

    /**
     * Is checked inside each posted Runnable, so it is checked on the main thread at delivery
     * time, not when the response arrives.
     */
    public WeakReference<OrderDetailPresenter> mRef;

    public OrderDetailCallback(OrderDetailPresenter presenter) {
        mRef = new WeakReference<>(presenter);
    }

    @Override
    public void onError(@NonNull CallbackError error) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mRef.get() != null) {
                    mRef.get().notifyGetOrderDetailFail(error);
                }
            }
        });
    }

    @Override
    public void onResponse(ACGetOrderDetailRsp rsp, Object extra) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mRef.get() != null) {
                    mRef.get().notifyGetOrderDetailSuccess(rsp, extra);
                }
            }
        });
    }

}
