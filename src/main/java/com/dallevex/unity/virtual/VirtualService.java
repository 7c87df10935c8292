/*
 * Connects a Unity player to the app's network and push layers in both directions.
 * getOrderBroadcastConfig asks the media API for the broadcast group of the virtual_live business
 * line, subscribes to that group and applies an optional video quality level, and
 * unRegisterOrderBroadcast later drops the cached group. Incoming push packets arrive in
 * onCastPush: a fixed set of uris is decoded into Jce structs for native handlers, and any other
 * uri found in mRegPushUri is forwarded to the Unity player as Base64 bytes. Outgoing calls go
 * through sendRequest, which picks a Jce request class by its name, decodes the Base64 payload and
 * hands it to a per-request helper that enqueues the WUP call and returns the serialized response
 * through IDataResponse. mRegPushUri is the state that the registration methods fill and
 * onCastPush reads.
 */
package com.dallevex.unity.virtual;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ActivityMsgReq;
import com.duowan.HUYA.ActivityMsgRsp;
import com.duowan.HUYA.FavorFetterCardReq;
import com.duowan.HUYA.FavorFetterCardRsp;
import com.duowan.HUYA.GetFetterPageReq;
import com.duowan.HUYA.GetFetterPageRsp;
import com.duowan.HUYA.GetFetterRankListReq;
import com.duowan.HUYA.GetFetterRankListRsp;
import com.duowan.HUYA.GetOrderBroadcastInfoReq;
import com.duowan.HUYA.GetOrderBroadcastInfoRsp;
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
import com.duowan.HUYA.MessageNotice;
import com.duowan.HUYA.MpsDeliverData;
import com.duowan.HUYA.OrderBroadcastInfo;
import com.duowan.HUYA.SaveVirtualCharacterPendantInfoReq;
import com.duowan.HUYA.SaveVirtualCharacterPendantInfoRsp;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.SetUserVirtualCharacterReq;
import com.duowan.HUYA.SetUserVirtualCharacterRsp;
import com.duowan.HUYA.VirtualLiveRankUpdateNotice;
import com.duowan.HUYA.VirtualLiveSceneUpdateNotice;
import com.duowan.HUYA.WorldNotice;
import com.duowan.HUYA.WorldPacket;
import com.duowan.HUYA.WorldSessionHandleReq;
import com.duowan.HUYA.WorldSessionHandleRsp;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.nsapi.MediaUI;
import com.dallevex.unity.nsapi.WupUI;
import com.dallevex.unity.push.api.IPushService;
import com.dallevex.unity.push.api.ITransmitService;
import com.dallevex.unity.push.api.IU3dPushWatcher;
import com.dallevex.unity.userinfo.api.IUserInfoService;
import com.dallevex.unity.virtual.api.IDataResponse;
import com.dallevex.unity.virtual.api.IVirtualService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.WorldNoticeHandler;
import app.core.UnityManager;
import app.core.WupResponseCallback;
import app.core.VideoQualityConfig;
import app.core.UnityLog2;
import app.core.ServiceCenter2;
import app.core.MpsDeliverDataHandler;
import app.core.ActivityMsgNoticeHandler;
import app.core.ListUtils;
import app.core.UnityChatMessages;
import app.core.GiftConsumeHandler;
import app.core.SceneNoticeDispatcher;
import app.core.RankNoticeBroadcaster;

/**
 * AI Live 类
 */
public class VirtualService extends AbsXService implements IVirtualService, IU3dPushWatcher {

    public static final int APP_ID = 66; // 正式上线为66
    public static final int TEST_APP_ID = 67; // 测试使用67

    // 虚拟直播的业务线
    public static final String VIRTUAL_LIVE_BUSS = "virtual_live";

    // 已经订阅的业务线对应的分组，在销毁时需要取消订阅
    public String mCacheAIGroupName;

    // 记录已经注册的通道
    public Set<Integer> mRegPushUri = new HashSet<>();

    public VirtualService() {
    }

    /**
     * Only defers to the base service, so push uris are not registered at start; they are
     * registered only when registerProtoAll or regCastProto is called.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Looks up the mask string for a presentation timestamp in the AIMaskManager singleton and
     * returns that value unchanged.
     */
    @Override
    public String getMaskInfo(long pts) {
        return AIMaskManager.getInstance().getMaskByPts(pts);
    }

    /**
     * Builds the request from the dependency listener and sends it asynchronously; the result is
     * applied only inside the callback, so mCacheAIGroupName and the quality level are still
     * unchanged when this method returns.
     */
    @Override
    public void getOrderBroadcastConfig() {
        GetOrderBroadcastInfoReq req = new GetOrderBroadcastInfoReq();

        IDataDependencyListener dataDependencyListener = UnityManager.getInstance().getDependencyListener();
        // Without a listener there is no stream name or presenter, so no request is sent and
        // nothing is cached.
        if (dataDependencyListener == null) {
            UnityLog2.error("UnityInfo", "getOrderBroadcastConfig failed, IDataDependencyListener is null.");
            return;
        }
        // getPresenterInfo is called twice; when it returns null the request still goes out with
        // an anchor id of 0L.
        req.anthorId = dataDependencyListener.getPresenterInfo() != null ? dataDependencyListener.getPresenterInfo().presenterUid : 0L;
        // The app id depends on the build mode: with isDebug() true the request carries 67,
        // otherwise it carries 66.
        req.appid = UnityManager.getInstance().isDebug() ? TEST_APP_ID : APP_ID;
        // Only one business line is asked for, and the response loop below keeps only entries
        // whose buss equals the same constant.
        ArrayList<String> bussList = new ArrayList<>();
        ListUtils.add(bussList, VIRTUAL_LIVE_BUSS);
        req.busses = bussList;
        req.streamName = dataDependencyListener.getStreamName();

        UnityLog2.info("UnityInfo", "getOrderBroadcastConfig request : " + req.toString());

        NS.get(MediaUI.class).getOrderBroadcastConfig(req).enqueue(new NSCallback<GetOrderBroadcastInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetOrderBroadcastInfoRsp> response) {
                // A null response or null body is ignored, so any group cached by an earlier call
                // stays registered and cached.
                if (response == null || response.getData() == null) {
                    return;
                }
                GetOrderBroadcastInfoRsp data = response.getData();
                UnityLog2.info("UnityInfo", "getOrderBroadcastConfig onResponse : " + data.toString());
                List<OrderBroadcastInfo> broadcastInfos = data.broadcastInfos;
                // An empty or null broadcast list leaves everything as it was, so no group is
                // registered and the old cache is kept.
                if (FP.empty(broadcastInfos)) {
                    return;
                }
                // Each matching entry registers its group, but the field keeps only the last one;
                // with two matching entries A and B, both are registered while only B is later
                // removed by unRegisterOrderBroadcast.
                for (OrderBroadcastInfo info : broadcastInfos) {
                    if (info != null && VIRTUAL_LIVE_BUSS.equals(info.buss)) {
                        // An entry with an empty group is skipped as a whole, including its
                        // configJson, so a quality level is applied only together with a
                        // registered group.
                        if (!TextUtils.isEmpty(info.broadcastGroup)) {
                            // The name is cached before registering so that
                            // unRegisterOrderBroadcast can pass the same group back to the push
                            // service.
                            mCacheAIGroupName = info.broadcastGroup;
                            ServiceCenter2.getService(ITransmitService.class).pushService().registerGroup(info.broadcastGroup);

                            // The config is optional. Its JSON is parsed into VideoQualityConfig, and the
                            // parsed value is handed over as the video quality level. The listener
                            // is fetched again here because this runs later, in the callback, and
                            // it may have changed or been cleared.
                            if (!TextUtils.isEmpty(info.configJson)) {
                                // For this non-generic class the TypeToken gives the same type as
                                // VideoQualityConfig.class; a malformed configJson makes Gson
                                // throw here, and nothing in this callback catches that.
                                Type type = new TypeToken<VideoQualityConfig>() {
                                }.getType();
                                VideoQualityConfig videoConfig = new Gson().fromJson(info.configJson, type);
                                // Gson returns null when the JSON text is the literal null, and in
                                // that case no quality level is set.
                                if (videoConfig != null) {
                                    IDataDependencyListener dataDependencyListener = UnityManager.getInstance().getDependencyListener();
                                    if (dataDependencyListener != null) {
                                        dataDependencyListener.setQualityLevel(videoConfig.value);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(NSException e) {
                // A failed request is only logged: there is no retry, and the group cached by any
                // earlier call stays in place.
                UnityLog2.info("UnityInfo", "getOrderBroadcastConfig onError : " + e);
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getOrderBroadcastConfig onCancelled");
            }
        });
    }

    @Override
    public void unRegisterOrderBroadcast() {
        // Passes whatever name was cached last, which is still null if no response has set it. The
        // field is not cleared afterwards, so a second call passes the same name again.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegisterGroup(mCacheAIGroupName);
    }

    /**
     * Decodes each push by uri. The explicit cases are checked first, so a uri that has its own
     * case is always handled natively and never reaches the Unity player, even if it is also in
     * mRegPushUri.
     */
    @Override
    public void onCastPush(int uriInt, byte[] rsp) {
        try {
            switch (uriInt) {
                case 6501: {
                    // Each case decodes the bytes into a fresh struct with convertFromJceData and
                    // hands it to a static handler, so no decoded state is kept in this service.
                    SendItemSubBroadcastPacket packet = convertFromJceData(rsp, new SendItemSubBroadcastPacket());
                    GiftConsumeHandler.handleConsumeMessage(packet);
                    break;
                }
                case 1025516: {
                    WorldNotice worldNotice = convertFromJceData(rsp, new WorldNotice());
                    WorldNoticeHandler.handleWorldNotice(worldNotice);
                    break;
                }
                case 1025520: {
                    VirtualLiveSceneUpdateNotice sceneUpdateNotice = convertFromJceData(rsp, new VirtualLiveSceneUpdateNotice());
                    SceneNoticeDispatcher.handleSceneUpdateNotice(sceneUpdateNotice);
                    break;
                }
                case 1025518: {
                    VirtualLiveRankUpdateNotice rankUpdateNotice = convertFromJceData(rsp, new VirtualLiveRankUpdateNotice());
                    RankNoticeBroadcaster.handleRankNotice(rankUpdateNotice);
                    break;
                }
                case 1240000: {
                    MpsDeliverData deliverData = convertFromJceData(rsp, new MpsDeliverData());
                    MpsDeliverDataHandler.handleMpsDeliverData(deliverData);
                    break;
                }
                // 1400 is one of the three uris that registerProtoAll subscribes to.
                case 1400: { // 弹幕消息
                    MessageNotice chatMessage = convertFromJceData(rsp, new MessageNotice());
                    UnityChatMessages.handleMessageNotice(chatMessage);
                    break;
                }
                case 1010003: {
                    ActivityMsgRsp activityMsgRsp = convertFromJceData(rsp, new ActivityMsgRsp());
                    ActivityMsgNoticeHandler.handleActivityMsgNotice(activityMsgRsp);
                    break;
                }
                default: {
                    // Unknown uris are forwarded only if regCastProto added them; all others are
                    // dropped without a log entry.
                    if (mRegPushUri.contains(uriInt)) {
                        // 这里统一发给U3D
                        UnityReceivePushSuburiInfo info = new UnityReceivePushSuburiInfo();
                        info.suburi = uriInt;
                        // The field named responseJson carries the raw Jce bytes encoded as
                        // Base64, not JSON, so the Unity side has to decode them itself.
                        info.responseJson = Base64.encodeToString(rsp);
                        IUnityService unityPlayer = UnityManager.getInstance().getUnityPlayer();
                        // When no Unity player is attached, the push is dropped rather than queued
                        // for later.
                        if (unityPlayer != null) {
                            unityPlayer.onBroadcastReceive(info);
                        }

                    }
                    break;
                }
            }

        } catch (Exception e) {
            // Decode failures and handler exceptions are caught here, so one bad packet is lost
            // while the watcher keeps receiving later pushes.
            UnityLog2.error("UnityInfo", "onCastPush error, uri : " + uriInt + " , " + e);
        }
    }

    @Override
    public void regCastProto(int uri) {
        // mRegPushUri is a set, so registering the same uri twice leaves one entry, and a single
        // unRegCastProto then stops the forwarding for it.
        mRegPushUri.add(uri);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, uri);
    }

    @Override
    public void unRegCastProto(int uri) {
        // Once the uri is removed from the set, the default branch of onCastPush stops forwarding
        // it, even if a push for that uri still arrives.
        mRegPushUri.remove(uri);
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this, uri);
    }

    @Override
    public void registerProtoAll() {
        // Subscribes this watcher to the three uris that have explicit cases in onCastPush. They
        // are not added to mRegPushUri because their cases never use it. The other explicit-case
        // uris are not subscribed here.
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 1400);
        pushService.regCastProto(this, 6501);
        pushService.regCastProto(this, 1240000);
    }

    @Override
    public void unRegCastProtoAll() {
        // Clearing the set first means that the default branch of onCastPush forwards nothing from
        // now on. Then the push service overload that takes only the watcher is called.
        mRegPushUri.clear();
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
    }

    /**
     * Entry point for requests coming from the Unity side: request.reqClass picks the Jce request
     * type, and request.requestJson carries that request as Base64-encoded Jce bytes. The answer
     * comes back later, asynchronously, through the callback.
     */
    @Override
    public void sendRequest(UnitySendRequestInfo request, IDataResponse callback) {
        // A null request returns at once, and the callback is never called.
        if (request == null) {
            return;
        }

        try {

            // A null reqClass makes the String switch throw a NullPointerException, which the
            // catch below logs. A class name with no case does nothing, and the callback is never
            // called for it.
            switch (request.reqClass) {
                case "com.duowan.HUYA.WorldSessionHandleReq":
                    // The Base64 payload is decoded and parsed into a fresh struct. A malformed
                    // payload throws here and is logged by the catch below, so no network call is
                    // made.
                    WorldSessionHandleReq worldSessionHandleReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new WorldSessionHandleReq());
                    handleWorldSession2(worldSessionHandleReq, callback);
                    break;
                case "com.duowan.HUYA.GetVirtualCharacterByUidReq":
                    // This case ignores requestJson and sends an empty request; its helper fills
                    // in only tId.
                    GetVirtualCharacterByUidReq getVirtualCharacterByUidReq = new GetVirtualCharacterByUidReq();
                    getVirtualCharacterByUid2(getVirtualCharacterByUidReq, callback);
                    break;
                case "com.duowan.HUYA.GetVirtualCharacterListByUidReq":
                    GetVirtualCharacterListByUidReq getVirtualCharacterListByUidReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetVirtualCharacterListByUidReq());
                    getVirtualCharacterListByUid2(getVirtualCharacterListByUidReq, callback);
                    break;
                case "com.duowan.HUYA.SetUserVirtualCharacterReq":
                    SetUserVirtualCharacterReq setUserVirtualCharacterReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new SetUserVirtualCharacterReq());
                    setUserVirtualCharacter2(setUserVirtualCharacterReq, callback);
                    break;
                case "com.duowan.HUYA.GetVirtualCharacterPendantListReq":
                    GetVirtualCharacterPendantListReq getVirtualCharacterPendantListReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetVirtualCharacterPendantListReq());
                    getVirtualCharacterPendantList2(getVirtualCharacterPendantListReq, callback);
                    break;
                case "com.duowan.HUYA.SaveVirtualCharacterPendantInfoReq":
                    SaveVirtualCharacterPendantInfoReq saveVirtualCharacterPendantInfoReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new SaveVirtualCharacterPendantInfoReq());
                    saveVirtualCharacterPendantInfo2(saveVirtualCharacterPendantInfoReq, callback);
                    break;
                case "com.duowan.HUYA.GetVirtualLiveDailyRankReq":
                    GetVirtualLiveDailyRankReq getVirtualLiveDailyRankReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetVirtualLiveDailyRankReq());
                    getVirtualLiveDailyRank2(getVirtualLiveDailyRankReq, callback);
                    break;
                case "com.duowan.HUYA.GetPendantConstraintConfReq":
                    // As for the character lookup above, the payload is ignored and only tId is
                    // set, in getPendantConstraint2.
                    GetPendantConstraintConfReq getPendantConstraintConfReq = new GetPendantConstraintConfReq();
                    getPendantConstraint2(getPendantConstraintConfReq, callback);
                    break;
                case "com.duowan.HUYA.ActivityMsgReq":
                    ActivityMsgReq activityMsgReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new ActivityMsgReq());
                    getActivityMsg2(activityMsgReq, callback);
                    break;
                case "com.duowan.HUYA.GetVirtualLiveInfoReq":
                    GetVirtualLiveInfoReq getVirtualLiveInfoReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetVirtualLiveInfoReq());
                    getVirtualLiveInfo2(getVirtualLiveInfoReq, callback);
                    break;
                case "com.duowan.HUYA.GetVirtualPropsListReq":
                    GetVirtualPropsListReq getVirtualPropsListReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetVirtualPropsListReq());
                    getVirtualPropsList2(getVirtualPropsListReq, callback);
                    break;
                case "com.duowan.HUYA.GetFetterPageReq":
                    GetFetterPageReq getFetterPageReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetFetterPageReq());
                    getFetterPage(getFetterPageReq, callback);
                    break;
                case "com.duowan.HUYA.GetFetterRankListReq":
                    GetFetterRankListReq getFetterRankListReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetFetterRankListReq());
                    getFetterRankList2(getFetterRankListReq, callback);
                    break;
                case "com.duowan.HUYA.GetRoomGalleryReq":
                    GetRoomGalleryReq getRoomGalleryReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new GetRoomGalleryReq());
                    getRoomGallery2(getRoomGalleryReq, callback);
                    break;
                case "com.duowan.HUYA.FavorFetterCardReq":
                    FavorFetterCardReq favorFetterCardReq = JceParser.parseJce(Base64.decodeString(request.requestJson), new FavorFetterCardReq());
                    favorFetterCard2(favorFetterCardReq, callback);
                    break;

            }

        } catch (Exception e) {
            // This catch covers only the synchronous decode and dispatch steps; failures of the
            // network calls themselves arrive later in each helper's onError.
            UnityLog2.error("UnityInfo", "unity sendRequest error ： " + e);
        }
    }

    /**
     * Unlike the other helpers, this one uses the raw WupResponseCallback, so the response body
     * has to be cast. Its onError also receives a WupError, whose code is logged when it is
     * present.
     */
    public final void favorFetterCard2(FavorFetterCardReq req, IDataResponse callback) {
        NS.get(WupUI.class).favorFetterCard(req).enqueue(new WupResponseCallback() {
            @Override
            public void onError(NSException e, boolean b, @Nullable WupError wupError) {
                // Prints null in place of the code when the framework passes no WupError.
                UnityLog2.info("UnityInfo", "favorFetterCard NSException 错误码 : [" + (wupError != null ? wupError.mCode : null) + "] " + e.getMessage());
            }

            @Override
            public void onResponse(NSResponse nsResponse) {
                if (nsResponse == null || nsResponse.getData() == null) {
                    return;
                }

                UnityLog2.info("UnityInfo", "favorFetterCard onResponse : " + nsResponse.getData().toString());

                if (callback != null) {
                    // The cast assumes the body is a FavorFetterCardRsp. The request is sent
                    // exactly as the Unity side encoded it, without tId filled in.
                    FavorFetterCardRsp rsp = (FavorFetterCardRsp) nsResponse.getData();
                    callback.onResponse(rsp.toByteArray());
                }
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Shows the pattern the helpers below follow: a null response is dropped, a valid one is
     * logged and serialized back to the caller with toByteArray, and errors or cancellation are
     * only logged, so the callback never fires for them.
     */
    public final void getFetterRankList2(GetFetterRankListReq req, IDataResponse callback) {
        NS.get(WupUI.class).getFetterRankList(req).enqueue(new NSCallback<GetFetterRankListRsp>() {
            @Override
            public void onResponse(NSResponse<GetFetterRankListRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                UnityLog2.info("UnityInfo", "getFetterRankList onResponse : " + response.getData().toString());

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getFetterRankList NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getFetterRankList onCancelled");
            }
        });
    }

    /**
     * Same pattern as getFetterRankList2, and the request is forwarded without tId being set.
     */
    public final void getFetterPage(GetFetterPageReq req, IDataResponse callback) {
        NS.get(WupUI.class).getFetterPageInfo(req).enqueue(new NSCallback<GetFetterPageRsp>() {
            @Override
            public void onResponse(NSResponse<GetFetterPageRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                UnityLog2.info("UnityInfo", "GetFetterPageRsp onResponse : " + response.getData().toString());

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getFetterPageInfo NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getFetterPageInfo onCancelled");
            }
        });
    }

    /**
     * Same pattern: the gallery request is sent exactly as the Unity side encoded it, and the
     * callback receives only successful responses.
     */
    public final void getRoomGallery2(GetRoomGalleryReq req, IDataResponse callback) {
        NS.get(WupUI.class).getRoomGallery(req).enqueue(new NSCallback<GetRoomGalleryRsp>() {
            @Override
            public void onResponse(NSResponse<GetRoomGalleryRsp> response) {

                if(response == null || response.getData() == null) {
                    return;
                }

                UnityLog2.info("UnityInfo", "GetRoomGalleryReq onResponse : " + response.getData().toString());

                if(callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "GetRoomGalleryReq NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "GetRoomGalleryReq onCancelled");
            }
        });
    }

    /**
     * 将Jce字节数据解析到给定的JceStruct对象中
     */
    private <T extends JceStruct> T convertFromJceData(byte[] json, T baseJce) {
        // readFrom fills the instance passed in, in place, and that same object is returned, so
        // the caller's fresh struct is the result. The input holds raw Jce bytes despite the
        // parameter name.
        JceInputStream in = new JceInputStream(json);
        baseJce.readFrom(in);
        return baseJce;

    }

    public final void handleWorldSession2(WorldSessionHandleReq req, IDataResponse callback) {
        // Overwrites any tId the Unity side encoded with the current user from IUserInfoService
        // before sending.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).handleWorldSession(req).enqueue(new NSCallback<WorldSessionHandleRsp>() {
            @Override
            public void onResponse(NSResponse<WorldSessionHandleRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                // Unlike the other helpers, a failure still produces a response: a new packet is
                // built so that the caller receives a decodable WorldSessionHandleRsp.
                WorldSessionHandleRsp rsp = new WorldSessionHandleRsp();
                rsp.packet = new WorldPacket();
                if (rsp.packet != null) {
                    // The fixed error code -901 marks this synthesized response.
                    rsp.packet.iErrCode = -901;
                    // The fresh packet's opcode is copied from the request packet, so the failure
                    // response carries the same opcode as the request it answers.
                    if (rsp.packet.lOpcode == 0) {
                        rsp.packet.lOpcode = req.packet.lOpcode;
                    }
                }

                // This is the only helper whose callback is also invoked on network errors; a
                // cancellation is still only logged.
                if (callback != null) {
                    callback.onResponse(rsp.toByteArray());
                }

                UnityLog2.info("UnityInfo", "handleWorldSession onError : " + e);
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "sendWorldSessionHandle onCancelled");
            }
        });
    }

    public final void getVirtualCharacterByUid2(GetVirtualCharacterByUidReq req, IDataResponse callback) {
        // sendRequest passes an empty request here, so tId is the only field this call sets.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).getVirtualCharacterByUid(req).enqueue(new NSCallback<GetVirtualCharacterByUidRsp>() {
            @Override
            public void onResponse(NSResponse<GetVirtualCharacterByUidRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getVirtualCharacterByUid NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getVirtualCharacterByUid onCancelled");
            }
        });
    }

    public final void getVirtualCharacterListByUid2(GetVirtualCharacterListByUidReq req, IDataResponse callback) {
        // The decoded request keeps its other fields, but its tId is always replaced with the
        // current user id.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).getVirtualCharacterListByUid(req).enqueue(new NSCallback<GetVirtualCharacterListByUidRsp>() {
            @Override
            public void onResponse(NSResponse<GetVirtualCharacterListByUidRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getVirtualCharacterListByUid NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getVirtualCharacterListByUid onCancelled");
            }
        });
    }

    public final void setUserVirtualCharacter2(SetUserVirtualCharacterReq req, IDataResponse callback) {
        // As in the other character helpers, the tId is overwritten before the request is
        // enqueued.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).setUserVirtualCharacter(req).enqueue(new NSCallback<SetUserVirtualCharacterRsp>() {
            @Override
            public void onResponse(NSResponse<SetUserVirtualCharacterRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "setUserVirtualCharacter NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "setUserVirtualCharacter onCancelled");
            }
        });
    }

    public final void getVirtualCharacterPendantList2(GetVirtualCharacterPendantListReq req, IDataResponse callback) {
        // The user id comes from IUserInfoService on every call and is not cached in this service.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).getVirtualCharacterPendantList(req).enqueue(new NSCallback<GetVirtualCharacterPendantListRsp>() {
            @Override
            public void onResponse(NSResponse<GetVirtualCharacterPendantListRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getVirtualCharacterPendantList NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getVirtualCharacterPendantList onCancelled");
            }
        });
    }

    public final void saveVirtualCharacterPendantInfo2(SaveVirtualCharacterPendantInfoReq req, IDataResponse callback) {
        // Sets tId before enqueueing, so the save is always sent for the current user whatever the
        // payload said.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).saveVirtualCharacterPendantInfo(req).enqueue(new NSCallback<SaveVirtualCharacterPendantInfoRsp>() {
            @Override
            public void onResponse(NSResponse<SaveVirtualCharacterPendantInfoRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "saveVirtualCharacterPendantInfo NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "saveVirtualCharacterPendantInfo onCancelled");
            }
        });
    }

    public final void getVirtualLiveDailyRank2(GetVirtualLiveDailyRankReq req, IDataResponse callback) {
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        // The request is logged after tId has been set, so the log line shows the id that is
        // actually sent.
        UnityLog2.info("UnityInfo", "getVirtualLiveDailyRank ： " + req.toString());
        NS.get(WupUI.class).getVirtualLiveDailyRank(req).enqueue(new NSCallback<GetVirtualLiveDailyRankRsp>() {
            @Override
            public void onResponse(NSResponse<GetVirtualLiveDailyRankRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getVirtualLiveDailyRank NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getVirtualLiveDailyRank onCancelled");
            }
        });
    }

    public final void getPendantConstraint2(GetPendantConstraintConfReq req, IDataResponse callback) {
        // The request was created empty in sendRequest, so tId is the only field this call sends.
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        NS.get(WupUI.class).getPendantConstraint(req).enqueue(new NSCallback<GetPendantConstraintConfRsp>() {
            @Override
            public void onResponse(NSResponse<GetPendantConstraintConfRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getPendantConstraint NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getPendantConstraint onCancelled");
            }
        });
    }


    public final void getActivityMsg2(ActivityMsgReq req, IDataResponse callback) {
        // Unlike the character helpers, no tId is set, so the request goes out exactly as the
        // Unity side encoded it.
        NS.get(WupUI.class).getActivityMsg(req).enqueue(new NSCallback<ActivityMsgRsp>() {
            @Override
            public void onResponse(NSResponse<ActivityMsgRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {

                UnityLog2.info("UnityInfo", "getActivityMsg NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getActivityMsg onCancelled");
            }
        });
    }

    public final void getVirtualLiveInfo2(GetVirtualLiveInfoReq req, IDataResponse callback) {
        // Sent as decoded, without tId; a failure is only logged, and the caller gets no response
        // for it.
        NS.get(WupUI.class).getVirtualLiveInfo(req).enqueue(new NSCallback<GetVirtualLiveInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetVirtualLiveInfoRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getVirtualLiveInfo NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getVirtualLiveInfo onCancelled");
            }
        });
    }

    public final void getVirtualPropsList2(GetVirtualPropsListReq req, IDataResponse callback) {
        // Sent as decoded; like the other helpers, a null response body is dropped silently, and
        // the callback fires only for successful responses.
        NS.get(WupUI.class).getVirtualPropsList(req).enqueue(new NSCallback<GetVirtualPropsListRsp>() {
            @Override
            public void onResponse(NSResponse<GetVirtualPropsListRsp> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                if (callback != null) {
                    callback.onResponse(response.getData().toByteArray());
                }
            }

            @Override
            public void onError(NSException e) {
                UnityLog2.info("UnityInfo", "getVirtualPropsList NSException : " + e.getMessage());
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("UnityInfo", "getVirtualPropsList onCancelled");
            }
        });
    }
}
