/*
 * Declares nineteen calls on the "wupui" servant, covering mounts, fetter cards and ranks,
 * pendants, virtual characters, virtual live rooms, props, a room gallery, a world session and
 * material rendering. Every method follows one pattern: a single request parameter bound to key
 * "tReq", and a WupRsp naming key "tRsp" and a response class. The NSCall return is typed to that
 * same class. Methods are ordered alphabetically by name, so a new call slots in by name rather
 * than by feature.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.ActivityMsgReq;
import com.duowan.HUYA.ActivityMsgRsp;
import com.duowan.HUYA.DIYMyMountsReq;
import com.duowan.HUYA.DIYMyMountsRsp;
import com.duowan.HUYA.FavorFetterCardReq;
import com.duowan.HUYA.FavorFetterCardRsp;
import com.duowan.HUYA.GetDIYMountsListReq;
import com.duowan.HUYA.GetDIYMountsListRsp;
import com.duowan.HUYA.GetFetterPageReq;
import com.duowan.HUYA.GetFetterPageRsp;
import com.duowan.HUYA.GetFetterRankListReq;
import com.duowan.HUYA.GetFetterRankListRsp;
import com.duowan.HUYA.GetPendantConstraintConfReq;
import com.duowan.HUYA.GetPendantConstraintConfRsp;
import com.duowan.HUYA.GetRoomGalleryReq;
import com.duowan.HUYA.GetRoomGalleryRsp;
import com.duowan.HUYA.GetVirtualCharacterByUidReq;
import com.duowan.HUYA.GetVirtualCharacterByUidRsp;
import com.duowan.HUYA.GetVirtualCharacterListByUidReq;
import com.duowan.HUYA.GetVirtualCharacterListByUidRsp;
import com.duowan.HUYA.GetVirtualCharacterPendantListReq;
import com.duowan.HUYA.GetVirtualCharacterPendantListRsp;
import com.duowan.HUYA.GetVirtualLiveDailyRankReq;
import com.duowan.HUYA.GetVirtualLiveDailyRankRsp;
import com.duowan.HUYA.GetVirtualLiveInfoReq;
import com.duowan.HUYA.GetVirtualLiveInfoRsp;
import com.duowan.HUYA.GetVirtualPropsListReq;
import com.duowan.HUYA.GetVirtualPropsListRsp;
import com.duowan.HUYA.MaterialsRenderingReq;
import com.duowan.HUYA.MaterialsRenderingRsp;
import com.duowan.HUYA.SaveVirtualCharacterPendantInfoReq;
import com.duowan.HUYA.SaveVirtualCharacterPendantInfoRsp;
import com.duowan.HUYA.SetUserVirtualCharacterReq;
import com.duowan.HUYA.SetUserVirtualCharacterRsp;
import com.duowan.HUYA.VirtualLivePreviewListReq;
import com.duowan.HUYA.VirtualLivePreviewListRsp;
import com.duowan.HUYA.WorldSessionHandleReq;
import com.duowan.HUYA.WorldSessionHandleRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface WupUI {

    /**
     * This call pairs by type name with getDIYMountsList further down. The two use different
     * request and response classes, so one cannot stand in for the other.
     */
    @WupRsp(keys = "tRsp", classes = DIYMyMountsRsp.class)
    NSCall<DIYMyMountsRsp> diyMyMounts(@WupReq(value = "tReq") DIYMyMountsReq req);

    /**
     * This is one of three fetter calls, with getFetterPageInfo and getFetterRankList, and each
     * has its own request and response pair.
     */
    @WupRsp(keys = "tRsp", classes = FavorFetterCardRsp.class)
    NSCall<FavorFetterCardRsp> favorFetterCard(@WupReq(value = "tReq") FavorFetterCardReq req);

    /**
     * The method name differs from its types, ActivityMsgReq and ActivityMsgRsp, which carry no
     * Get prefix, so search by type name when tracing it.
     */
    @WupRsp(keys = "tRsp", classes = ActivityMsgRsp.class)
    NSCall<ActivityMsgRsp> getActivityMsg(@WupReq(value = "tReq") ActivityMsgReq req);

    @WupRsp(keys = "tRsp", classes = GetDIYMountsListRsp.class)
    NSCall<GetDIYMountsListRsp> getDIYMountsList(@WupReq(value = "tReq") GetDIYMountsListReq req);

    /**
     * The method adds Info to its name, while its types, GetFetterPageReq and GetFetterPageRsp, do
     * not.
     */
    @WupRsp(keys = "tRsp", classes = GetFetterPageRsp.class)
    NSCall<GetFetterPageRsp> getFetterPageInfo(@WupReq(value = "tReq") GetFetterPageReq req);

    @WupRsp(keys = "tRsp", classes = GetFetterRankListRsp.class)
    NSCall<GetFetterRankListRsp> getFetterRankList(@WupReq(value = "tReq") GetFetterRankListReq req);

    /**
     * The types end in ConstraintConf while the method ends in Constraint. The response class in
     * WupRsp must stay GetPendantConstraintConfRsp to match the return type.
     */
    @WupRsp(keys = "tRsp", classes = GetPendantConstraintConfRsp.class)
    NSCall<GetPendantConstraintConfRsp> getPendantConstraint(@WupReq(value = "tReq") GetPendantConstraintConfReq req);

    @WupRsp(keys = "tRsp", classes = GetRoomGalleryRsp.class)
    NSCall<GetRoomGalleryRsp> getRoomGallery(@WupReq(value = "tReq") GetRoomGalleryReq req);

    /**
     * This call differs from getVirtualCharacterListByUid below only in its request and response
     * classes, which are not interchangeable.
     */
    @WupRsp(keys = "tRsp", classes = GetVirtualCharacterByUidRsp.class)
    NSCall<GetVirtualCharacterByUidRsp> getVirtualCharacterByUid(@WupReq(value = "tReq") GetVirtualCharacterByUidReq req);

    @WupRsp(keys = "tRsp", classes = GetVirtualCharacterListByUidRsp.class)
    NSCall<GetVirtualCharacterListByUidRsp> getVirtualCharacterListByUid(@WupReq(value = "tReq") GetVirtualCharacterListByUidReq req);

    /**
     * The alphabetical order splits the pendant calls: this one, getPendantConstraint above and
     * saveVirtualCharacterPendantInfo below.
     */
    @WupRsp(keys = "tRsp", classes = GetVirtualCharacterPendantListRsp.class)
    NSCall<GetVirtualCharacterPendantListRsp> getVirtualCharacterPendantList(@WupReq(value = "tReq") GetVirtualCharacterPendantListReq req);

    /**
     * Three virtual live calls sit together here, each with its own types. The preview list's
     * types, VirtualLivePreviewListReq and VirtualLivePreviewListRsp, lack the Get prefix.
     */
    @WupRsp(keys = "tRsp", classes = GetVirtualLiveDailyRankRsp.class)
    NSCall<GetVirtualLiveDailyRankRsp> getVirtualLiveDailyRank(@WupReq(value = "tReq") GetVirtualLiveDailyRankReq req);

    @WupRsp(keys = "tRsp", classes = GetVirtualLiveInfoRsp.class)
    NSCall<GetVirtualLiveInfoRsp> getVirtualLiveInfo(@WupReq(value = "tReq") GetVirtualLiveInfoReq req);

    @WupRsp(keys = "tRsp", classes = VirtualLivePreviewListRsp.class)
    NSCall<VirtualLivePreviewListRsp> getVirtualLivePreviewList(@WupReq(value = "tReq") VirtualLivePreviewListReq req);

    @WupRsp(keys = "tRsp", classes = GetVirtualPropsListRsp.class)
    NSCall<GetVirtualPropsListRsp> getVirtualPropsList(@WupReq(value = "tReq") GetVirtualPropsListReq req);

    /**
     * The method name reverses the word order of its types, WorldSessionHandleReq and
     * WorldSessionHandleRsp.
     */
    @WupRsp(keys = "tRsp", classes = WorldSessionHandleRsp.class)
    NSCall<WorldSessionHandleRsp> handleWorldSession(@WupReq(value = "tReq") WorldSessionHandleReq req);

    @WupRsp(keys = "tRsp", classes = MaterialsRenderingRsp.class)
    NSCall<MaterialsRenderingRsp> materialsRendering(@WupReq(value = "tReq") MaterialsRenderingReq req);

    @WupRsp(keys = "tRsp", classes = SaveVirtualCharacterPendantInfoRsp.class)
    NSCall<SaveVirtualCharacterPendantInfoRsp> saveVirtualCharacterPendantInfo(@WupReq(value = "tReq") SaveVirtualCharacterPendantInfoReq req);

    /**
     * This is the last entry in alphabetical order. A call added after it must keep the same
     * "tReq" and "tRsp" keys as every other method here.
     */
    @WupRsp(keys = "tRsp", classes = SetUserVirtualCharacterRsp.class)
    NSCall<SetUserVirtualCharacterRsp> setUserVirtualCharacter(@WupReq(value = "tReq") SetUserVirtualCharacterReq req);
}
