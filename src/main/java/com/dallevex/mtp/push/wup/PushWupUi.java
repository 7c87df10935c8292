/*
 * Declares push-related remote calls to the wupui servant over WupProtocol, covering state
 * reports, token bindings and report events. Each method takes one request struct and returns an
 * NSCall typed with the matching response struct.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportBackgroundedRsp;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportForegroundedRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface PushWupUi {


    /**
     * These three have no WupFunc annotation, whereas the three below name their remote function
     * explicitly.
     */
    NSCall<ReportPushPrivilegeRsp> reportPushPrivilege(ReportPushPrivilegeReq req);

    NSCall<ReportBackgroundedRsp> reportBackgrounded(ReportBackgroundedReq req);

    NSCall<ReportForegroundedRsp> reportForegrounded(ReportForegroundedReq req);

    @WupFunc("addPushTokenBinding")
    NSCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq req);

    @WupFunc("delPushTokenBinding")
    NSCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq req);

    @WupFunc("addPushReportEvent")
    NSCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq req);
}
