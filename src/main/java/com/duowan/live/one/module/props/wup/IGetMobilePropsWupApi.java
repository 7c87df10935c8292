/*
 * Declares the three props-list calls as RxJava Observable methods. Each is bound by @WupFunc to
 * the PropsUIServer servant and a function name, and @NSApi ties the interface to WupProtocol. The
 * servant and function strings are the same as those used by the GetMobilePropsItem,
 * GetMobilePropsList and GetPropsList classes.
 */
package com.duowan.live.one.module.props.wup;

import com.duowan.HUYA.GetMobilePropsItemReq;
import com.duowan.HUYA.GetMobilePropsItemRsp;
import com.duowan.HUYA.GetMobilePropsListReq;
import com.duowan.HUYA.GetMobilePropsListRsp;
import com.duowan.HUYA.GetPropsListReq;
import com.duowan.HUYA.GetPropsListRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IGetMobilePropsWupApi {
    String PROPS_SERVER_NAME = "PropsUIServer";

    String GET_MOBILE_PROPS_ITEM = "getMobilePropsItem";
    String GET_MOBILE_PROPS_LIST = "getMobilePropsList";
    String GET_PROPS_LIST = "getPropsList";

    @WupFunc(servant = PROPS_SERVER_NAME, value = GET_MOBILE_PROPS_ITEM)
    Observable<GetMobilePropsItemRsp> getMobilePropsItem(GetMobilePropsItemReq req);

    @WupFunc(servant = PROPS_SERVER_NAME, value = GET_MOBILE_PROPS_LIST)
    Observable<GetMobilePropsListRsp> getMobilePropsList(GetMobilePropsListReq req);

    @WupFunc(servant = PROPS_SERVER_NAME, value = GET_PROPS_LIST)
    Observable<GetPropsListRsp> getPropsList(GetPropsListReq req);

}
