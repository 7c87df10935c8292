/*
 * Callbacks an order detail screen receives: the success or failure of the detail request, status
 * changes, message refresh and network error display, plus its Activity for context.
 */
package com.duowan.kiwi.accompany.ui.iview;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.biz.util.callback.CallbackError;

public interface IOrderDetailView {
    public void onGetOrderDetailSuccess(ACGetOrderDetailRsp rsp, Object reserve);
    public void onGetOrderDetailFail(CallbackError error);
    /**
     * Either side of the change may be null, so implementers must handle a missing old or new
     * order.
     */
    public void onOrderStatusChanged(@Nullable ACOrderInfo oldInfo, @Nullable ACOrderInfo newInfo);

    public void refreshMessage();

    public Activity getViewContext();

    public void showNetworkError();

}
