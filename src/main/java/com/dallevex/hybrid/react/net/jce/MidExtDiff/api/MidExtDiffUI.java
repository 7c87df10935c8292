/*
 * Declares the getDiffUrl remote call for the NS layer over the WUP protocol on servant
 * midExtDiffUI. The request is sent under the key tReq and the GetDiffUrlRsp is read back from the
 * key tRsp.
 */
package com.dallevex.hybrid.react.net.jce.MidExtDiff.api;

import com.duowan.MidExtDiff.GetDiffUrlReq;
import com.duowan.MidExtDiff.GetDiffUrlRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)

@WupServant("midExtDiffUI")
public interface MidExtDiffUI {
    @WupRsp(classes = GetDiffUrlRsp.class, keys = "tRsp")
    NSCall<GetDiffUrlRsp> getDiffUrl(@WupReq("tReq") GetDiffUrlReq req);
}
