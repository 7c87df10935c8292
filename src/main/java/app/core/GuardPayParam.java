package app.core;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Guard money-pay params of the JSON order chain: the guard order and its time sign, as the built
 * GuardPayMoneyParam holds them, with the request fields GuardDoMoneyPay reads.
 */
public class GuardPayParam extends GuardPayMoneyParam {
    /**
     * The buyer: the uid logged in when the order's time sign came back (a guess from the request
     * fields: "uid" carries the anchor, "guardUid" the one who guards).
     */
    public final long mGuardUid;

    public GuardPayParam(GuardParam guardParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(guardParam, timeSignRspData);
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

    public String getTime() {
        return String.valueOf(mTimeSignRspData.getTime());
    }

    public String getSign() {
        return mTimeSignRspData.getSign();
    }

    public String getOrderId() {
        return mTimeSignRspData.getOrderId();
    }
}
