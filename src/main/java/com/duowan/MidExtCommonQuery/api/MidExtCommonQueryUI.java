/*
 * Declares a remote call bound by annotations to servant "midExtCommonQueryUI" over WupProtocol;
 * commonBusiness sends a CommonQueryReq under key "tReq" and decodes a CommonQueryResp from key
 * "tRsp" into an NSCall.
 */
package com.duowan.MidExtCommonQuery.api;

import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@WupServant("midExtCommonQueryUI")
@NSApi(WupProtocol.class)
public interface MidExtCommonQueryUI {
    @WupRsp(keys = {"tRsp"}, classes = {CommonQueryResp.class})
    NSCall<CommonQueryResp> commonBusiness(@WupReq("tReq") CommonQueryReq req);
}
