package app.core;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Guard money-pay params: the guard order (GuardParam) joined with the time sign the pay server
 * answered (order id, time, sign). Session id and CA code come from the GuardParam.
 */
public class GuardPayParam extends MoneyPayParam {
    public final GuardParam mGuardParam;
    public final GetTimeSignRsp.GetTimeSignRspData mTimeSignRspData;
    /**
     * The buyer: the uid logged in when the order's time sign came back (a guess from the request
     * fields: "uid" carries the anchor, "guardUid" the one who guards).
     */
    public final long mGuardUid;

    public GuardPayParam(GuardParam guardParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(guardParam.getSessionId(), guardParam.getCaCode());
        mGuardParam = guardParam;
        mTimeSignRspData = timeSignRspData;
        mGuardUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    public long getAnchorUid() {
        return mGuardParam.getAnchorUid();
    }

    public long getGuardUid() {
        return mGuardUid;
    }

    public int getRenewMonth() {
        return mGuardParam.getMonth();
    }

    public long getChannelId() {
        return mGuardParam.getChannelId();
    }

    public String getPayType() {
        return mGuardParam.getPayType();
    }

    public String getTime() {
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
        return "GuardPayParam{mGuardParam=" + mGuardParam + ", mTimeSignRspData=" + mTimeSignRspData
                + ", mGuardUid=" + mGuardUid + '}';
    }
}
