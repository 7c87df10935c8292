/*
 * Declares the pay-live room contract: getting room info, paying by gold bean or coupon, alerting
 * viewers who have not paid, and listeners for pay alerts and room entry. Room info and the
 * remaining seconds reach views through bind and unbind pairs keyed by the view object. The
 * constants fall into three groups: pay types, pay result codes and room statuses.
 */
package com.duowan.kiwi.biz.paylive.api;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.bind.ViewBinder;

public interface IPayLiveModule {
    int PAY_TYPE_GOLD_BEAN = 0;
    int PAY_TYPE_GOLD_BEAN_COUPON = 1;
    int PAY_TYPE_COUPON = 2;

    /**
     * Pay result codes, numbered 0 to 6 with no gaps.
     */
    int CODE_PAY_NO_LOGIN = 0;
    int CODE_PAY_HAVE_PAID_ORDER = 1;
    int CODE_PAY_HAVE_NO_PAID_ORDER = 2;
    int CODE_PAY_SUCCESS = 3;
    int CODE_PAY_FAILURE = 4;
    int CODE_PAY_OFFLINE = 5;
    int CODE_PAY_UNAVAILABLE = 6;

    //************************付费房间接口**********************************//

    int STATUS_INVALID = -1;
    /**
     * Room statuses run from 0 to 6, and STATUS_INVALID (-1) lies outside that range.
     */
    int STATUS_LIVE_FREE = 0;
    int STATUS_LIVE_NOT_LOGIN = 1;
    int STATUS_LIVE_FREE_WITH_TIME = 2;
    int STATUS_LIVE_FREE_WITHOUT_TIME = 3;
    int STATUS_LIVE_ORDER_PAID = 4;
    int STATUS_LIVE_NO_PAID = 5;
    int STATUS_LIVE_EXPIRED = 6;

    GetPayLiveRoomInfoRsp getPayLiveRoomInfo();

    interface OnPayLiveListener {
        void onShowNeedPayAlert();
    }

    interface OnEnterPayLiveRoomListener {

        /**
         * A successful entry passes a long promptTime, while onError gives no detail.
         */
        void onSuccess(long promptTime);
        void onError();
    }

    interface OnCouponReqListener {
        void success(String itemId);

        void error(long code);
    }

    boolean showAlertIfNotPaid();

    void removeAllPanel(FragmentManager fm);

    void payLiveByGoldBean();

    /**
     * The result comes back through the listener: success with an item id, or error with a long
     * code.
     */
    void payLiveByCoupon(long roomId, OnCouponReqListener liveDialogUtilsListener);
    
    void testNotPaidAlert();

    //*********** 付费直播 *****************//

    void addPayLiveListener(OnPayLiveListener payLiveListener);

    void removePayLiveListener(OnPayLiveListener payLiveListener);

    void addEnterPayLiveRoomListener(OnEnterPayLiveRoomListener onEnterPayLiveRoomListener);

    /**
     * Unlike removePayLiveListener, this takes no argument, so it cannot name one listener to
     * remove.
     */
    void removeEnterPayLiveRoomListener();

    boolean isLeaveLive();

    <V> void bindSecRemain(V v, ViewBinder<V, Long> action);

    <V> void unbindSecRemain(V v);

    <V> void bindPayLiveRoomInfo(V v, ViewBinder<V, GetPayLiveRoomInfoRsp> action);

    <V> void unbindPayLiveRoomInfo(V v);
}
