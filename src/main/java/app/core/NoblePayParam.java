package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Noble money-pay params: the noble order (NobleParam) joined with the time sign the pay server
 * answered (order id, time, sign). Session id and CA code come from the NobleParam.
 */
public class NoblePayParam extends MoneyPayParam {
    public final NobleParam mNobleParam;
    public final GetTimeSignRsp.GetTimeSignRspData mTimeSignRspData;

    public NoblePayParam(NobleParam nobleParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(nobleParam.getSessionId(), nobleParam.getCaCode());
        mNobleParam = nobleParam;
        mTimeSignRspData = timeSignRspData;
    }

    public long getAnchorUid() {
        return mNobleParam.getAnchorUid();
    }

    public String getType() {
        return mNobleParam.getType();
    }

    public String getLevel() {
        return mNobleParam.getLevel();
    }

    public int getRenewMonth() {
        return mNobleParam.getRenewMonth();
    }

    public long getChannelId() {
        return mNobleParam.getChannelId();
    }

    public long getSubChannelId() {
        return mNobleParam.getSubChannelId();
    }

    public String getPayType() {
        return mNobleParam.getPayType();
    }

    public String getOpSource() {
        return mNobleParam.getOpSource();
    }

    public String getTransmitData() {
        return mNobleParam.getTransmitData();
    }

    public String getTimeString() {
        return String.valueOf(mTimeSignRspData.getTime());
    }

    public String getSign() {
        return mTimeSignRspData.getSign();
    }

    public String getOrderId() {
        return mTimeSignRspData.getOrderId();
    }

    @Override
    public String toString() {
        return "NoblePayParam{mNobleParam=" + mNobleParam + ", mTimeSignRspData=" + mTimeSignRspData + '}';
    }
}
