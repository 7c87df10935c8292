/*
 * Declares five remote calls on the midExtQueryUI servant through the Wup protocol, as set by the
 * interface annotations. Each method sends its request object under the key tReq. Each declares
 * that its reply is decoded from the key tRsp into the matching response class, and it returns an
 * NSCall of that type rather than the response itself.
 */
package com.duowan.MidExtQuery.api;

import com.duowan.MidExtQuery.CheckExtCanUseReq;
import com.duowan.MidExtQuery.CheckExtCanUseResp;
import com.duowan.MidExtQuery.GetAnchorExtFeeChangeListReq;
import com.duowan.MidExtQuery.GetAnchorExtFeeChangeListResp;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("midExtQueryUI")
public interface MidExtQueryUI {
    /**
     * All five methods use the same tReq and tRsp keys, so only the request and response classes
     * differ from one call to the next.
     */
    @WupRsp(classes = CheckExtCanUseResp.class, keys = {"tRsp"})
    NSCall<CheckExtCanUseResp> checkExtCanUse(@WupReq("tReq") CheckExtCanUseReq request);

    @WupRsp(classes = GetAnchorExtFeeChangeListResp.class, keys = {"tRsp"})
    NSCall<GetAnchorExtFeeChangeListResp> getAnchorExtFeeChangeList(@WupReq("tReq") GetAnchorExtFeeChangeListReq request);

    @WupRsp(classes = GetIncrementalUpdateSourceResp.class, keys = {"tRsp"})
    NSCall<GetIncrementalUpdateSourceResp> getIncrementalUpdateSource(@WupReq("tReq") GetIncrementalUpdateSourceReq request);

    @WupRsp(classes = GetPositionExtListResp.class, keys = {"tRsp"})
    NSCall<GetPositionExtListResp> getPositionExtList(@WupReq("tReq") GetPositionExtListReq request);

    @WupRsp(classes = GetProfileExtListResp.class, keys = {"tRsp"})
    NSCall<GetProfileExtListResp> getProfileExtList(@WupReq("tReq") GetProfileExtListReq request);
}
