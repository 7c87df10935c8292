/*
 * Base for recharge presenters: holds the RechargeView, the latest order-info result that
 * getOrderId reads, and a flag so that ArkUtils registration and unregistration each run only when
 * the state actually changes.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.view.RechargeView;
import com.duowan.kiwi.pay.entity.PayChannel;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePayPresenter {
    public RechargeView mView;
    public PayResultHolder mOnGetOrderInfoSuccess;
    public boolean mHasRegistered;

    public BasePayPresenter(RechargeView v) {
        mView = v;
    }

    /**
     * Returns a new list of the non-null channels whose isValid is true, in input order; null
     * input gives null, not an empty list. For example, [valid A, null, invalid B] gives [A].
     */
    public List<PayChannel> getFilteredPayType(List<PayChannel> payTypeList) {
        if (payTypeList == null)
            return null;
        List<PayChannel> ret = new ArrayList();
        for (PayChannel channel : payTypeList) {
            if (channel == null) {
                continue;
            }
            if (channel.isValid()) {
                ListUtils.add(ret, channel);
            }
        }
        return ret;
    }

    public String getOrderId(){
        if(mOnGetOrderInfoSuccess != null && mOnGetOrderInfoSuccess.getPayInfo() != null){
            return mOnGetOrderInfoSuccess.getPayInfo().getOrderId();
        }
        return null;
    }

    public void tryRegister() {
        if (mHasRegistered) {
            return;
        }
        ArkUtils.register(this);
        mHasRegistered = true;
    }

    public void tryUnregister() {
        if (!mHasRegistered) {
            return;
        }
        ArkUtils.unregister(this);
        mHasRegistered = false;
    }
}
