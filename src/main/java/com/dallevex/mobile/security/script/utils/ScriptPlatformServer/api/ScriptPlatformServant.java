/*
 * Declares a remote service interface, bound through annotations to WupProtocol, with one call
 * that fetches a script and one that reports a result.
 */
package com.dallevex.mobile.security.script.utils.ScriptPlatformServer.api;

import com.dallevex.mobile.security.script.utils.ScriptPlatformServer.GetScriptReq;
import com.dallevex.mobile.security.script.utils.ScriptPlatformServer.GetScriptResp;
import com.dallevex.mobile.security.script.utils.ScriptPlatformServer.ReportResultReq;
import com.dallevex.mobile.security.script.utils.ScriptPlatformServer.ReportResultResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@WupServant("huyaudbwebui")
@NSApi(WupProtocol.class)
public interface ScriptPlatformServant {

    /**
     * The request object is sent under the key tReq, and the reply is read from the key tRsp as a
     * GetScriptResp; the returned NSCall wraps that exchange.
     */
    @WupRsp(classes = GetScriptResp.class, keys = "tRsp")
    NSCall<GetScriptResp> requestScript(@WupReq("tReq") GetScriptReq request);

    @WupRsp(classes = ReportResultResp.class, keys = "tRsp")
    NSCall<ReportResultResp> reportResult(@WupReq("tReq") ReportResultReq resultReq);
}
