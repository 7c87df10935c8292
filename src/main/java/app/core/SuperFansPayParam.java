package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Super-fans money-pay params of the JSON order chain: the order (SuperFansOrderParam) joined with
 * the time sign the pay server answered, as SuperFansDoMoneyPay sends them; the punch-line params
 * with the order's op type. Session id and CA code start as the order's; a Verifier fills them in
 * again after a verification.
 */
public class SuperFansPayParam extends PunchLinePayParam {

    public SuperFansPayParam(SuperFansOrderParam orderParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(orderParam, timeSignRspData);
    }

    public String getOpType() {
        return ((SuperFansOrderParam) mOrderParam).getOpType();
    }

    @Override
    public String toString() {
        return "SuperFansPayParam{mOrderParam=" + mOrderParam + ", mTimeSignRspData=" + mTimeSignRspData + '}';
    }
}
