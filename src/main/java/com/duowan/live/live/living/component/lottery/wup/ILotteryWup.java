/*
 * Declares one remote call, mapped through WupProtocol to the getLotteryPanel function of the
 * revenueui servant, which turns a LotteryUserReq into an Observable of LotteryPanel.
 */
package com.duowan.live.live.living.component.lottery.wup;

import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.LotteryUserReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface ILotteryWup {
    @WupFunc(servant = "revenueui", value = "getLotteryPanel")
    Observable<LotteryPanel> getLotteryPanel(LotteryUserReq req);
}
