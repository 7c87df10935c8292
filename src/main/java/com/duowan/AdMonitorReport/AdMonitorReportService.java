/*
 * Declares the two calls of the ad_monitor_report servant. Each call passes its request under the
 * key "tReq" and maps the reply stored under "tRsp" to the matching response class, returned
 * inside an NSCall.
 */
package com.duowan.AdMonitorReport;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("ad_monitor_report")
public interface AdMonitorReportService {
    @WupRsp(classes = AdMonitorReceiveRsp.class, keys = {"tRsp"})
    NSCall<AdMonitorReceiveRsp> adMonitorReceive(@WupReq("tReq") AdMonitorReceiveReq req);

    @WupRsp(classes = AdPresenterMonitorReceiveRsp.class, keys = {"tRsp"})
    NSCall<AdPresenterMonitorReceiveRsp> adPresenterMonitorReceive(@WupReq("tReq") AdPresenterMonitorReceiveReq req);
}
