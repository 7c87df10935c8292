/*
 * Declares one remote call: the request is sent under the key tReq to the servant named on the
 * interface, and the reply is read from the key tRsp as a TextReportSDKFormExtResp, wrapped in an
 * NSCall.
 */
package com.duowan.MidExtInspection.api;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@WupServant("midExtInspectionUI")
@NSApi(WupProtocol.class)
public interface MidExtInspectionUI {

    @WupRsp(keys = "tRsp", classes = TextReportSDKFormExtResp.class)
    NSCall<TextReportSDKFormExtResp> textReportSDKFormExt(@WupReq("tReq")TextReportSDKFormExtReq textReportSDKFormExtReq);
}
