/*
 * Declares the calls of the midExtAuth servant, which annotations map onto the WUP protocol. Each
 * method sends its argument under the key tReq, decodes the reply stored under tRsp into the
 * declared response class, and returns an NSCall for that result.
 */
package com.duowan.MidExtAuth.api;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("midExtAuthUI")
public interface MidExtAuthUI {
    @WupRsp(keys = "tRsp", classes = GetJWTResp.class)
    public NSCall<GetJWTResp> getJWT(@WupReq("tReq") GetJWTReq req);
    @WupRsp(keys = "tRsp", classes = GetUserExtAuthorizeResp.class)
    public NSCall<GetUserExtAuthorizeResp> getUserExtAuthorizeInfo(@WupReq("tReq") GetUserExtAuthorizeReq req);
    @WupRsp(keys = "tRsp", classes = UserExtAuthorizeResp.class)
    public NSCall<UserExtAuthorizeResp> userExtAuthorize(@WupReq("tReq") UserExtAuthorizeReq req);
}
