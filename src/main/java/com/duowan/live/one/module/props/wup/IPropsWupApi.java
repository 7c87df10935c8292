/*
 * Declares three WUP calls as RxJava Observable methods. The gift-details query goes to the
 * PropsUIServer servant, while the presenter-revenue and red-bag-entrance calls go to the wupui
 * servant. Two nested interfaces group the servant names and function names that the @WupFunc
 * annotations refer to.
 */
package com.duowan.live.one.module.props.wup;

import com.duowan.HUYA.GetRedBagEntranceInfoRsp;
import com.duowan.HUYA.QueryGiftReq;
import com.duowan.HUYA.QueryGiftRsp;
import com.duowan.HUYA.QueryPresenterRevenueReq;
import com.duowan.HUYA.QueryPresenterRevenueRsp;
import com.duowan.HUYA.RedBagCommReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IPropsWupApi {
    /**
     * Fields declared in an interface are public static final even without the modifiers, so both
     * are compile-time constants usable in annotations.
     */
    interface ServentName{
        public static final String PROPS_UI_SERVANT_NAME = "PropsUIServer";
        public static final String WUP_UI = "wupui";
    }

    interface FuncName{
        public static final String QUERY_GIFT_DETAILS = "queryGiftDetails";
        public static final String QUERY_PRESENTER_REVENUE = "queryPresenterRevenue";
        public static final String GET_RED_BAG_ENTRANCE_INFO = "getRedBagEntranceInfo";
    }

    @WupFunc(servant = IPropsWupApi.ServentName.PROPS_UI_SERVANT_NAME, value = IPropsWupApi.FuncName.QUERY_GIFT_DETAILS)
    Observable<QueryGiftRsp> queryGiftDetails(QueryGiftReq req);


    @WupFunc(servant = IPropsWupApi.ServentName.WUP_UI, value = IPropsWupApi.FuncName.QUERY_PRESENTER_REVENUE)
    Observable<QueryPresenterRevenueRsp> queryPresenterRevenue(QueryPresenterRevenueReq req);

    /**
     * Takes a RedBagCommReq, not a request type named after this call, and is sent to the wupui
     * servant rather than PropsUIServer.
     */
    @WupFunc(servant = IPropsWupApi.ServentName.WUP_UI, value = IPropsWupApi.FuncName.GET_RED_BAG_ENTRANCE_INFO)
    Observable<GetRedBagEntranceInfoRsp> getRedBagEntranceInfo(RedBagCommReq req);
}
