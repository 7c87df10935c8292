/*
 * Declares two calls on the mobileui WUP servant, carried over HynsWupProtocol. NS.get builds an
 * implementation whose methods return NSCall objects, as HotFixService does for the update-info
 * query.
 */
package com.dallevex.mtp.mivirix.basic;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupServant;

import mivirix.com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import mivirix.com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import mivirix.com.duowan.HUYA.ReportMobileUpdateResultReq;

import app.core.HynsWupProtocol;

@NSApi(HynsWupProtocol.class)
@WupServant("mobileui")
public interface HotFixWupApi {
    @WupFunc("getDynamicConfigHotFixUpdateInfo")
    NSCall<GetDynamicConfigHotFixUpdateInfoRsp>
    getDynamicConfigHotFixUpdateInfo(GetDynamicConfigHotFixUpdateInfoReq request);

    @WupFunc("reportMobileUpdateResult")
    NSCall<Object> reportMobileUpdateResult(ReportMobileUpdateResultReq request);
}
