/*
 * Declares the remote calls of the servant named midExtCapabilityUI as an annotated interface with
 * no bodies, for the NSApi layer to turn into NSCall objects. Each method takes one JCE request
 * struct bound to the key tReq and declares its reply under the key tRsp together with the
 * response class, and the caller gets back an NSCall typed to that class. Every call therefore has
 * the same one-struct-in, one-struct-out shape.
 */
package com.duowan.MidExtCapability.api;

import com.duowan.MidExtCapability.CloseEntranceReq;
import com.duowan.MidExtCapability.CloseEntranceResp;
import com.duowan.MidExtCapability.DelStorageKeyReq;
import com.duowan.MidExtCapability.DelStorageKeyResp;
import com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdReq;
import com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp;
import com.duowan.MidExtCapability.GetCommonFileUploadPolicyReq;
import com.duowan.MidExtCapability.GetCommonFileUploadPolicyResp;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageAllKeysReq;
import com.duowan.MidExtCapability.GetStorageAllKeysResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.SetStorageReq;
import com.duowan.MidExtCapability.SetStorageResp;
import com.duowan.MidExtCapability.ShowEntranceReq;
import com.duowan.MidExtCapability.ShowEntranceResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * NSApi selects WupProtocol as the encoding for every method below, and WupServant gives the one
 * servant name that all of them address.
 */
@NSApi(
        value = WupProtocol.class
)
@WupServant(
        value = "midExtCapabilityUI"
)
public interface MidExtCapabilityUI {
    /**
     * The class listed in classes is the type the tRsp entry is declared as, and the compiler does
     * not check it against the NSCall type argument, so keep the two in step whenever a method is
     * edited or copied.
     */
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    CloseEntranceResp.class
            }
    )
    NSCall<CloseEntranceResp> closeEntrance(@WupReq("tReq") CloseEntranceReq req);
    
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    DelStorageKeyResp.class
            }
    )
    NSCall<DelStorageKeyResp> delStorageKey(@WupReq("tReq") DelStorageKeyReq req);
    
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    DeliverRoomMsgByUnionIdResp.class
            }
    )
    NSCall<DeliverRoomMsgByUnionIdResp> deliverRoomMsgByUnionId(@WupReq("tReq") DeliverRoomMsgByUnionIdReq req);
    
    /**
     * Adding a method means adding a request and response struct pair and repeating this
     * annotation pattern with the new response class and the same tReq and tRsp keys.
     */
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    GetCommonFileUploadPolicyResp.class
            }
    )
    NSCall<GetCommonFileUploadPolicyResp> getCommonFileUploadPolicy(@WupReq("tReq") GetCommonFileUploadPolicyReq req);
    
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    GetPicUploadPolicyResp.class
            }
    )
    NSCall<GetPicUploadPolicyResp> getPicUploadPolicy(@WupReq("tReq") GetPicUploadPolicyReq req);
    
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    GetStorageAllKeysResp.class
            }
    )
    NSCall<GetStorageAllKeysResp> getStorageAllKeys(@WupReq("tReq") GetStorageAllKeysReq req);

    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    GetStorageKeyResp.class
            }
    )
    NSCall<GetStorageKeyResp> getStorageKey(@WupReq("tReq") GetStorageKeyReq req);

    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    SetStorageResp.class
            }
    )
    NSCall<SetStorageResp> setStorage(@WupReq("tReq") SetStorageReq req);
    
    /**
     * ShowEntranceResp carries one nullable ExtCommonResponse under tag 0, so callers should
     * null-check its response field before reading res or msg.
     */
    @WupRsp(
            keys = {
                    "tRsp"
            },
            classes = {
                    ShowEntranceResp.class
            }
    )
    NSCall<ShowEntranceResp> showEntrance(@WupReq("tReq") ShowEntranceReq req);
}
