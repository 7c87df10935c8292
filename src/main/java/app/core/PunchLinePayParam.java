package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Punch-line money-pay params of the JSON order chain: the order (PunchLineOrderParam) joined with
 * the time sign the pay server answered (order id, time, sign), as PunchLineDoMoneyPay sends them.
 */
public class PunchLinePayParam extends MoneyPayParam {
    public final PunchLineOrderParam mOrderParam;
    public final GetTimeSignRsp.GetTimeSignRspData mTimeSignRspData;

    public PunchLinePayParam(PunchLineOrderParam orderParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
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
        return "PunchLinePayParam{mOrderParam=" + mOrderParam + ", mTimeSignRspData=" + mTimeSignRspData + '}';
    }
}
