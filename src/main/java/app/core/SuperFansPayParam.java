package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Super-fans money-pay params of the JSON order chain: the order (SuperFansOrderParam) joined with
 * the time sign the pay server answered (order id, time, sign), as SuperFansDoMoneyPay sends them.
 * Session id and CA code start as the order's; a Verifier fills them in again after a verification.
 */
public class SuperFansPayParam extends MoneyPayParam {
    public final SuperFansOrderParam mOrderParam;
    public final GetTimeSignRsp.GetTimeSignRspData mTimeSignRspData;

    public SuperFansPayParam(SuperFansOrderParam orderParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(orderParam.getSessionId(), orderParam.getCaCode());
        mOrderParam = orderParam;
        mTimeSignRspData = timeSignRspData;
    }

    public String getPayType() {
        return mOrderParam.getPayType();
    }

    public String getPayTotal() {
        return mOrderParam.getPayTotal();
    }

    public String getBuyWay() {
        return mOrderParam.getBuyWay();
    }

    public String getPaySource() {
        return mOrderParam.getPaySource();
    }

    public String getProfileUid() {
        return mOrderParam.getProfileUid();
    }

    public String getOpType() {
        return mOrderParam.getOpType();
    }

    public String getOrderId() {
        return mTimeSignRspData.getOrderId();
    }

    public long getTime() {
        return mTimeSignRspData.getTime();
    }

    public String getSign() {
        return mTimeSignRspData.getSign();
    }

    @Override
    public String toString() {
        return "SuperFansPayParam{mOrderParam=" + mOrderParam + ", mTimeSignRspData=" + mTimeSignRspData + '}';
    }
}
