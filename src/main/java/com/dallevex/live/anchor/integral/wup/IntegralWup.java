/*
 * Declares the integral feature's remote calls as an interface marked for the WupProtocol, so
 * callers obtain an implementation by class instead of writing requests by hand. Each method's
 * annotation pairs a servant name with a function name from the constants below, and each call
 * returns an Observable of the matching response type. Renaming a constant changes the remote
 * function that is called, not only the Java name.
 */
package com.dallevex.live.anchor.integral.wup;

import com.duowan.ActTask.GetProfileRecommendTaskListReq;
import com.duowan.ActTask.GetProfileRecommendTaskListResp;
import com.duowan.ActTask.ReceivePrizeReq;
import com.duowan.ActTask.ReceivePrizeResp;
import com.duowan.HUYA.GetPresenterHuYiEntranceInfoReq;
import com.duowan.HUYA.GetPresenterHuYiEntranceInfoRsp;
import com.duowan.HUYA.ScoreExchangeNoticeReq;
import com.duowan.HUYA.ScoreExchangeNoticeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IntegralWup {

    /**
     * Servant names; each annotation picks one of these and combines it with a function name.
     */
    String WUP_UI = "wupui";

    String WEB_ACT_UI = "webActUI";

    String PRESENTER_UI = "presenterui";

    /**
     * Function names, passed as the annotation value next to a servant.
     */
    String GET_SCORE_EXCHANGE_NOTICE = "getScoreExchangeNotice";

    String GET_LIVE_TASK_LIST = "getProfileRecommendTaskList";

    String RECEIVE_PRIZE = "receivePrize";

    String GET_PRESENTER_HUYI_ENTRANCE_INFO = "getPresenterHuYiEntranceInfo";

    @WupFunc(servant = PRESENTER_UI, value = GET_SCORE_EXCHANGE_NOTICE)
    Observable<ScoreExchangeNoticeRsp> getScoreExchangeNotice(ScoreExchangeNoticeReq req);

    /**
     * The task list and prize calls share the webActUI servant, while the notice and entrance
     * calls use presenterui and wupui.
     */
    @WupFunc(servant = WEB_ACT_UI, value = GET_LIVE_TASK_LIST)
    Observable<GetProfileRecommendTaskListResp> getProfileRecommendTaskList(GetProfileRecommendTaskListReq req);

    @WupFunc(servant = WUP_UI, value = GET_PRESENTER_HUYI_ENTRANCE_INFO)
    Observable<GetPresenterHuYiEntranceInfoRsp> getPresenterHuYiEntranceInfo(GetPresenterHuYiEntranceInfoReq req);

    @WupFunc(servant = WEB_ACT_UI, value = RECEIVE_PRIZE)
    Observable<ReceivePrizeResp> receivePrize(ReceivePrizeReq req);
}
