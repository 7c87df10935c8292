/*
 * Pairs a GuardParam with a time-sign response and passes the guard's session id and CA code up to
 * MoneyPayParam. The pay type is read from the GuardParam, which must not be null because the
 * constructor dereferences it.
 */
package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

public class GuardPayMoneyParam extends MoneyPayParam {
    public final GuardParam mGuardParam;
    public final GetTimeSignRsp.GetTimeSignRspData mTimeSignRspData;

    public GuardPayMoneyParam(GuardParam guardParam, GetTimeSignRsp.GetTimeSignRspData getTimeSignRspData) {
        super(guardParam.getSessionId(), guardParam.getCaCode());
        this.mGuardParam = guardParam;
        this.mTimeSignRspData = getTimeSignRspData;
    }

    public String getPayType() {
        return this.mGuardParam.getPayType();
    }

    @Override
    public String toString() {
        return "GuardDoPayMoneyParam{mGuardParam=" + this.mGuardParam + ", mTimeSignRspData=" + this.mTimeSignRspData + '}';
    }
}
