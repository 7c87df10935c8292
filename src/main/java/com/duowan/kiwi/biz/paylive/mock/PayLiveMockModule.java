/*
 * Implements IPayLiveModule with no behaviour: every method only logs an error naming itself, and
 * those that return a value give a fixed one. Listeners and binders are dropped without being
 * stored or called. As a result, code such as AbstractPayLiveAlertChild.bindRoomInfo never reaches
 * updateRoomInfo through this module.
 */
package com.duowan.kiwi.biz.paylive.mock;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class PayLiveMockModule extends AbsMockXService implements IPayLiveModule {
    public static final String TAG = "PayLiveMockModule";

    /**
     * Always false, so the leave check in AbstractPayLiveAlertChild's binder would never skip an
     * update, though this module never invokes that binder.
     */
    @Override
    public boolean isLeaveLive() {
        KLog.error(TAG, "isLeaveLive mock");
        return false;
    }

    @Override
    public GetPayLiveRoomInfoRsp getPayLiveRoomInfo() {
        KLog.error(TAG, "getPayLiveRoomInfo mock");
        return null;
    }

    @Override
    public void addPayLiveListener(OnPayLiveListener listener) {
        KLog.error(TAG, "addPayLiveListener mock");
    }

    @Override
    public void removePayLiveListener(OnPayLiveListener listener) {
        KLog.error(TAG, "removePayLiveListener mock");
    }

    /**
     * The add and remove methods for enter-room listeners log the same message, so the logs cannot
     * tell the two apart.
     */
    @Override
    public void addEnterPayLiveRoomListener(OnEnterPayLiveRoomListener listener) {
        KLog.error(TAG, "OnEnterPayLiveRoomListener mock");
    }

    @Override
    public void removeEnterPayLiveRoomListener() {
        KLog.error(TAG, "OnEnterPayLiveRoomListener mock");
    }

    @Override
    public <V> void bindPayLiveRoomInfo(V holder, ViewBinder<V, GetPayLiveRoomInfoRsp> binder) {
        KLog.error(TAG, "bindPayLiveRoomInfo mock");
    }

    @Override
    public <V> void unbindPayLiveRoomInfo(V holder) {
        KLog.error(TAG, "unbindPayLiveRoomInfo mock");
    }

    /**
     * The listener is never called, so a caller waiting on the coupon result gets no callback.
     */
    @Override
    public void payLiveByCoupon(long id, OnCouponReqListener listener) {
        KLog.error(TAG, "payLiveByCoupon mock");
    }

    @Override
    public void payLiveByGoldBean() {
        KLog.error(TAG, "payLiveByGoldBean mock");
    }


    @Override
    public void removeAllPanel(FragmentManager fragmentManager) {
        KLog.error(TAG, "removeAllPanel mock");
    }

    @Override
    public void testNotPaidAlert() {
        KLog.error(TAG, "testNotPaidAlert mock");
    }

    @Override
    public boolean showAlertIfNotPaid() {
        KLog.error(TAG, "showAlertIfNotPaid mock");
        return false;
    }

    @Override
    public <V> void bindSecRemain(V holder, ViewBinder<V, Long> binder) {
        KLog.error(TAG, "bindSecRemain mock");
    }

    @Override
    public <V> void unbindSecRemain(V holder) {
        KLog.error(TAG, "unbindSecRemain mock");
    }

}
