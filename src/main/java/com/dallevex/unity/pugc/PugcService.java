/*
 * Keeps presenter details for a PUGC room and pushes them to the Unity player. The entry point is
 * queryPresenterInfoEx: it stores the given presenter, pushes it, then asks for the room's VIP
 * list. A request response or a cast push with that list goes through processVipListRsp, which
 * picks the current VIP. updatePugcData then points mCurrentPugcPresenterInfo at that VIP and
 * starts the guild-name and announcement lookups. Each async reply writes one field into
 * mCurrentPugcPresenterInfo, calls reNotify and re-pushes it, so the Unity side gets a fresh
 * encoded copy after every change.
 */
package com.dallevex.unity.pugc;

import android.text.TextUtils;

import com.duowan.HUYA.Activity;
import com.duowan.HUYA.GetGuildBaseReq;
import com.duowan.HUYA.GetGuildBaseRsp;
import com.duowan.HUYA.GetGuildIdReq;
import com.duowan.HUYA.GetGuildIdRsp;
import com.duowan.HUYA.GetPugcVipListReq;
import com.duowan.HUYA.GetPugcVipListRsp;
import com.duowan.HUYA.LiveAnnouncementFetchReq;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.PugcVipInfo;
import com.duowan.HUYA.SubscribeStatusReq;
import com.duowan.HUYA.SubscribeStatusResp;
import com.duowan.HUYA.Subscriber;
import com.duowan.U3D.UnityPresenterInfo;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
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
import com.dallevex.unity.nsapi.GuildUI;
import com.dallevex.unity.nsapi.HuyaUserUi;
import com.dallevex.unity.nsapi.LiveUI;
import com.dallevex.unity.nsapi.PresenterUI;
import com.dallevex.unity.pugc.api.IPugcService;
import com.dallevex.unity.push.api.ITransmitService;
import com.dallevex.unity.push.api.IU3dPushWatcher;
import com.dallevex.unity.userinfo.api.IUserInfoService;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.core.MapUtils;
import app.core.WupResponseCallback;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeStatusEvent;
import app.core.UnityLog2;
import app.core.UnityManager;

public class PugcService extends AbsXService implements IPugcService, IU3dPushWatcher {
    public static final String TAG = "PugcService";
    /**
     * Presenter as last passed to queryPresenterInfoEx; updateSubscribeState and
     * getSubscribeStatus fall back to it when the current PUGC presenter has a different uid.
     */
    public DependencyProperty<UnityPresenterInfo> mPresenterInfo = new DependencyProperty<>(null);
    /**
     * Presenter whose details the getters return and pushPresenterInfo sends; it starts as the
     * same info given to queryPresenterInfoEx, and later replies mutate its fields in place and
     * call reNotify.
     */
    public DependencyProperty<UnityPresenterInfo> mCurrentPugcPresenterInfo = new DependencyProperty<>(null);
    /**
     * Written only when the VIP-list request made in queryPresenterInfoEx gets a response; the
     * cast-push path in onCastPush does not replace it, and it stays null until the first such
     * response.
     */
    public List<PugcVipInfo> mPugcVipInfos;

    /**
   * 当前的PUGC主播的公告。
   *
   * @return 如果没有返回"",否则返回 {@link UnityPresenterInfo#announcement}
   *
   */
    @Override
    public String getAnnouncement() {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        if (info == null) return "";
        return info.announcement;
    }

    /**
   * 当前的PUGC主播的头像地址。
   *
   * @return 如果没有返回"",否则返回 {@link UnityPresenterInfo#presenterAvatarUrl}
   *
   */
    @Override
    public String getAvatarUrl() {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        if (info == null) return "";
        return info.presenterAvatarUrl;
    }

    /**
   * 当前的PUGC主播的游戏名。
   *
   * @return 如果没有返回"",否则返回 {@link UnityPresenterInfo#gameName}
   *
   */
    @Override
    public String getGameName() {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        if (info == null) return "";
        return info.gameName;
    }

    /**
     * Like the other getters, returns "" while no current presenter is set, e.g. before
     * queryPresenterInfoEx has run.
     */
    @Override
    public String getPresenterName() {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        if (info == null) return "";
        return info.presenterName;
    }

    /**
   * 当前的PUGC房间的VIP列表。
   *
   * @return 最近一次拉取到的 {@link PugcVipInfo} 列表，没有时返回 null。
   *
   */
    @Override
    public List<PugcVipInfo> getPugcVipInfo() {
        return mPugcVipInfos;
    }

    /**
   * 当前的PUGC主播的房间ID。
   *
   * @return 成功返回 {@link UnityPresenterInfo#roomId}，否则返回 0。
   *
   */
    @Override
    public long getRoomId() {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        if (info == null) return 0;
        return info.roomId;
    }

    /**
   * 检查当前用户是否已经关注该主播。
   *
   * @return 已关注返回 true，否则返回 false。
   *
   * @param pid PID
   */
    @Override
    public boolean getSubscribeStatus(long pid) {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        // The current PUGC presenter wins when its uid matches; for pid 100 with current state 0
        // and fallback state 1, this returns false without looking at mPresenterInfo.
        if (info != null && info.presenterUid == pid) {
            return info.subscribeState == 1;
        }
        UnityPresenterInfo pinfo = this.mPresenterInfo.get();
        // Only a subscribeState of exactly 1 counts as subscribed; a missing or non-matching
        // fallback yields false.
        return pinfo != null && pinfo.presenterUid == pid && pinfo.subscribeState == 1;
    }

    /**
     * Writes subState into each stored presenter whose uid equals pid; both can match, and only a
     * change to the current PUGC presenter is re-pushed to Unity.
     */
    public final void updateSubscribeState(int subState, long pid) {
        UnityPresenterInfo info = mCurrentPugcPresenterInfo.get();
        if(info!=null&&info.presenterUid==pid){
            info.subscribeState=subState;
            mCurrentPugcPresenterInfo.reNotify();
            pushPresenterInfo();
        }
        UnityPresenterInfo info2 = this.mPresenterInfo.get();
        if(info2!=null&&info2.presenterUid==pid){
            info2.subscribeState=subState;
            mPresenterInfo.reNotify();
        }

    }

    /**
   * 查询主播的关注情况
   */
    public final void querySubscribeStatus(final long pid) {
        // Asks the server for the user's subscribe state toward pid, then applies it to the
        // current presenter if the uids still match and always broadcasts a SubscribeStatusEvent.
        UnityLog2.info(TAG, "getPugcSubscribeStatus " + pid);
        if (pid <= 0) {
            return;
        }

        // The target side is keyed by the presenter uid as a string, and the source side by the
        // logged-in user's uid as a string.
        Activity activity = new Activity();
        activity.iType = 2;
        activity.sKey = String.valueOf(pid);

        Subscriber subscriber = new Subscriber();
        subscriber.iType = 1;
        subscriber.sKey = String.valueOf(ServiceCenter2.getService(IUserInfoService.class).getUserId().lUid);

        SubscribeStatusReq reqs = new SubscribeStatusReq();
        reqs.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        reqs.tFrom = subscriber;
        reqs.tTo = activity;
        UnityLog2.info(TAG, "getPugcSubscribeStatus req : " + reqs.toString());
        NS.get(LiveUI.class).getSubscribeStatus(reqs).enqueue(new NSCallback<SubscribeStatusResp>() {

            // Errors and cancellations are ignored here, so a failed query leaves the stored state
            // as it was.
            @Override
            public void onError(NSException e) {
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onResponse(NSResponse<SubscribeStatusResp> rsp) {
                if (rsp == null || rsp.getData() == null) {
                    return;
                }

                SubscribeStatusResp data = rsp.getData();

                UnityLog2.info(TAG, "getSubscribeStatus Success : " + data.toString());
                UnityPresenterInfo pugcInfo = mCurrentPugcPresenterInfo.get();
                // The uid check skips the write when the current presenter has changed while the
                // request was in flight.
                if(pugcInfo!=null&&pugcInfo.presenterUid==pid){
                    pugcInfo.subscribeState=data.iStatus;
                    mCurrentPugcPresenterInfo.reNotify();
                    pushPresenterInfo();
                }

                // Sent even when no stored presenter matched, so listeners learn the state for pid
                // either way.
                ArkUtils.send(new SubscribeStatusEvent(pid, data.iStatus));

            }
        });
    }

    @Override
    public boolean isEmpty() {
        // Reports emptiness of the list stored by the VIP-list response, using FP.empty on it.
        return FP.empty(mPugcVipInfos);
    }

    /**
     * Picks the VIP whose lUid equals lCurVipUid; e.g. list uids [5, 7] with lCurVipUid 7 selects
     * uid 7, makes it the current presenter and queries its subscribe state.
     */
    public final void processVipListRsp(GetPugcVipListRsp data) {
        if (data == null) {
            updatePugcData(null);
            return;
        }

        boolean hasFun = false;
        // The loop stops at the first match, so a duplicate uid later in the list is never used.
        if (!FP.empty(data.vVipList)) {
            for (PugcVipInfo vinfo : data.vVipList) {
                if (vinfo.lUid == data.lCurVipUid) {
                    hasFun = true;
                    updatePugcData(vinfo);
                    querySubscribeStatus(vinfo.lUid);
                    break;
                }
            }

        }

        // An empty list or no matching uid falls back to refreshing the presenter already stored,
        // as does a null response.
        if (!hasFun) {
            updatePugcData(null);
        }
    }

    /**
     * Starts the guild-name and announcement lookups for pid; each finishes on its own, in any
     * order.
     */
    public final void refreshPresenterData(long pid){
        queryPresenterGuildId(pid);
        queryPresenterAnnouncement(pid);
        getSubscribeStatus(pid);
    }

    public final void queryPresenterGuildId(final long pid){
        // The guild-id request takes a list of presenter ids; only pid is sent here, and the reply
        // map is then looked up by that same pid.
        ArrayList<Long> list = new ArrayList<>(1);
        ListUtils.add(list, pid);
        GetGuildIdReq guildIdReq = new GetGuildIdReq();
        guildIdReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        guildIdReq.vPids = list;
        NS.get(GuildUI.class).getGuildId(guildIdReq).enqueue(new NSCallback<GetGuildIdRsp>() {
            @Override
            public void onError(NSException err) {
                UnityLog2.info(TAG, "getGuildId onError");
            }

            @Override
            public void onCancelled() {
                UnityLog2.info(TAG, "getGuildId onCancelled");
            }

            @Override
            public void onResponse(NSResponse<GetGuildIdRsp> nsResponse) {
                if (nsResponse == null || nsResponse.getData() == null) {
                    return;
                }

                GetGuildIdRsp data = nsResponse.getData();

                UnityLog2.info(TAG, "getGuildId Success : " + data.toString());

                if (data != null) {
                    if (!FP.empty(data.mPid2GuildIds)) {
                        // A pid missing from the returned map gives null, and then no guild-base
                        // request is made, so the guild name stays as it was.
                        final Long gid = MapUtils.get(data.mPid2GuildIds, pid, null);
                        UnityLog2.info(TAG, "[queryPresenterGuildInfo] gid = " + gid);
                        if (gid != null) {
                            queryGuildBase(gid);
                        }
                    }
                }
            }
        });
    }

    /**
     * Encodes the whole current presenter as bytes, then Base64, and hands it to the Unity player
     * with the class name it decodes into.
     */
    public final void pushPresenterInfo() {
        try {
            if (mCurrentPugcPresenterInfo.get() != null) {
                UnityLog2.info(TAG, "send presentinfo : " + mCurrentPugcPresenterInfo.get().toString());
                UnityReceivePushSuburiInfo info = new UnityReceivePushSuburiInfo();
                // presenter info suburi
                info.suburi = 48;
                // The payload is the full struct each time, not just the changed field, so the
                // receiver can replace its copy outright.
                info.responseJson = Base64.encodeToString(mCurrentPugcPresenterInfo.get().toByteArray());
                info.rspClass = "com.duowan.U3D.UnityPresenterInfo";
                IUnityService unity = UnityManager.getInstance().getUnityPlayer();
                // With no Unity player running, nothing is sent and nothing is queued for later.
                if (unity != null) unity.onBroadcastReceive(info);
            }
        } catch (Exception e) {

        }
    }

    /**
   * 刷新答主数据
   *
   * @param pugcVipInfo Pugc
   */
    public final void updatePugcData(PugcVipInfo pugcVipInfo) {
        // With a VIP, moves the current presenter to that VIP's uid and refreshes its data; with
        // null, refreshes the data of the presenter already stored.
        UnityLog2.info(TAG, "updatePugcData pugcVipInfo = " + (pugcVipInfo == null ? null : pugcVipInfo.toString()));
        UnityPresenterInfo currentInfo = mCurrentPugcPresenterInfo.get();
        UnityLog2.info(TAG, "updatePugcData mCurrentPugcPresenterInfo = " +currentInfo);
        // Nothing happens until queryPresenterInfoEx has set a current presenter, so early pushes
        // or replies are dropped.
        if (currentInfo == null) {
            return;
        }
        if (pugcVipInfo != null) {
            // Only the uid is replaced; name, avatar, game name and the other fields keep the
            // values from the earlier presenter until a lookup overwrites them.
            currentInfo.presenterUid = pugcVipInfo.lUid;
            mCurrentPugcPresenterInfo.reNotify();
            refreshPresenterData(pugcVipInfo.lUid);
        } else {
            if (mCurrentPugcPresenterInfo.get() != null) {
                refreshPresenterData(mCurrentPugcPresenterInfo.get().presenterUid);
            }
        }
    }

    @Override
    public void onCastPush(int cmd, byte[] responseData) {
        // _kSecPackTypePugcListUpdateNotice
        if (cmd == 1025800) {
            GetPugcVipListRsp data = new GetPugcVipListRsp();
            // The raw push bytes are decoded into the same response type the VIP-list request
            // returns, so both paths share processVipListRsp.
            data.readFrom(new JceInputStream(responseData));
            UnityLog2.info(TAG, "_kSecPackTypePugcListUpdateNotice data =" + data.toString());
            // Unlike the request path, this does not check the room uid against any pending
            // request before applying the list.
            processVipListRsp(data);
        }
    }

    @Override
    public void onStart() {
        ITransmitService transmitService = ServiceCenter2.getService(ITransmitService.class);
        // The registration and onStop's unregistration are paired; without onStart no VIP-list
        // pushes reach onCastPush.
        transmitService.pushService().regCastProto(this, 1025800);
    }

    @Override
    public void onStop() {
        ITransmitService transmitService = ServiceCenter2.getService(ITransmitService.class);
        transmitService.pushService().unRegCastProto(this);
    }




    /****************Presenter Info***********************/
    public final void queryGuildBase(final long lGuildId) {
        // Fetches guild details for lGuildId; a reply with a guild record copies its name into the
        // current presenter and re-pushes it.
        GetGuildBaseReq req = new GetGuildBaseReq();
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        req.lGuildId = lGuildId;

        NS.get(GuildUI.class).getGuildBase(req).enqueue(new NSCallback<GetGuildBaseRsp>() {
            @Override
            public void onError(NSException e) {
                UnityLog2.info(TAG, "getGuildBase onError : " + e);
            }

            @Override
            public void onCancelled() {
                UnityLog2.info(TAG, "getGuildBase onCancelled");
            }

            @Override
            public void onResponse(NSResponse<GetGuildBaseRsp> rsp) {
                if (rsp == null || rsp.getData() == null) {
                    return;
                }

                GetGuildBaseRsp data = rsp.getData();

                UnityLog2.info(TAG, "getGuildBase Success : " + data.toString());

                if (data != null && data.tInfo != null) {
                    // Relies on a current presenter already being set by the time this reply
                    // arrives.
                    mCurrentPugcPresenterInfo.get().guildName = data.tInfo.sName;
                    mCurrentPugcPresenterInfo.reNotify();
                    pushPresenterInfo();
                }
            }
        });

    }

    public final void queryPresenterAnnouncement(final long lUId){
        // A uid of 0 means no presenter, so no request is made.
        if(lUId==0){
            return;
        }

        LiveAnnouncementFetchReq req = new LiveAnnouncementFetchReq();
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        req.lUId = lUId;

        NS.get(LiveUI.class).getPresenterLiveAnnouncement(req).enqueue(new NSCallback<LiveAnnouncementFetchRsp>() {
            @Override
            public void onError(NSException e) {
                UnityLog2.info(TAG, "getPresenterLiveAnnouncement onError : " + e);
            }

            @Override
            public void onCancelled() {
                UnityLog2.info(TAG, "getPresenterLiveAnnouncement onCancelled");
            }

            @Override
            public void onResponse(NSResponse<LiveAnnouncementFetchRsp> rsp) {
                if (rsp == null || rsp.getData() == null) {
                    return;
                }

                LiveAnnouncementFetchRsp data = rsp.getData();

                UnityLog2.info(TAG, "getPresenterLiveAnnouncement Success : " + data.toString());

                // An empty announcement in the reply leaves the previous announcement in place
                // instead of clearing it.
                if (!TextUtils.isEmpty(data.sLiveAnnouncement)) {
                    mCurrentPugcPresenterInfo.get().announcement = data.sLiveAnnouncement;
                    mCurrentPugcPresenterInfo.reNotify();
                    pushPresenterInfo();
                }
            }
        });
    }


    @Override
    public void queryPresenterInfoEx(UnityPresenterInfo info) {
        if (info == null) {
            return;
        }

        mPresenterInfo.set(info);
        mCurrentPugcPresenterInfo.set(info);
        pushPresenterInfo();
        final GetPugcVipListReq req = new GetPugcVipListReq();
        // The request is keyed by the presenter uid; req is final so the reply handler can compare
        // the uid it asked for.
        req.lPugcUid = info.presenterUid;
        UnityLog2.info(TAG, "getPugcList pid = " + info.presenterUid);

        NS.get(PresenterUI.class).getPugcVipList(req).enqueue(new NSCallback<GetPugcVipListRsp>() {
            @Override
            public void onError(NSException e) {
                UnityLog2.info(TAG, "getPugcList onError : " + e);
                // A failed request still refreshes guild and announcement data for the presenter
                // just stored.
                updatePugcData(null);
            }

            @Override
            public void onCancelled() {
                UnityLog2.info(TAG, "getPugcList onCancelled");
            }

            @Override
            public void onResponse(NSResponse<GetPugcVipListRsp> rsp) {
                if (rsp == null || rsp.getData() == null) {
                    return ;
                }

                GetPugcVipListRsp data = rsp.getData();
                UnityLog2.info(TAG, "getPugcList Success : " + data.toString());
                // Stored before the uid check, so getPugcVipInfo reflects this reply even when it
                // is not applied.
                mPugcVipInfos = data.vVipList;
                // Applies the list only when it belongs to the room asked for; a reply for another
                // uid updates the stored list but not the current presenter.
                if (data.lPugcUid == req.lPugcUid) {
                    processVipListRsp(data);
                }
            }
        });
    }

    @Override
    public void subscribe(final long pid) {
        UnityLog2.info(TAG, "subscribe pid=" + pid);
        ModRelationReq req = new ModRelationReq();
        req.lUid = pid;
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        req.sSource = "Live";
        // On success, marks pid subscribed in the stored presenters, tells the dependency
        // listener, and broadcasts a SubscribeStatusEvent with state 1.
        NS.get(HuyaUserUi.class).addSubscribe(req).enqueue(new WupResponseCallback() {
            @Override
            public void onError(NSException e, boolean isCached, @Nullable WupError wupError) {
                if (wupError == null) {
                    return;
                }

                // Only an error that carries a server response of the relation type shows its
                // message as a toast; other failures are silent.
                JceStruct rsp = wupError.mResponse;
                if (rsp == null) {
                    return;
                }
                UnityLog2.info("WupNSCallback", "addSubscribe onError : " + rsp.toString());
                if (rsp instanceof ModRelationRsp) {
                    IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                    if(listener!=null){
                        listener.showToast(((ModRelationRsp) rsp).sMessage);
                    }
                }
            }

            @Override
            public void onResponse(NSResponse nsResponse) {
                if (nsResponse == null || nsResponse.getData() == null) {
                    return;
                }

                ModRelationRsp data = (ModRelationRsp) nsResponse.getData();
                UnityLog2.info("WupNSCallback", "addSubscribe Success : " + data);
                // Local state is set to 1 from the request's success alone; data.iNewRelation is
                // passed only to the listener.
                updateSubscribeState(1, pid);
                IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                if(listener!=null){
                    // Passes the presenter uid, the user's own uid, true for a subscribe, and the
                    // relation value from the server.
                    listener.onAnchorChanged(pid, ServiceCenter2.getService(IUserInfoService.class).getUserId().lUid, true, data.iNewRelation);
                }
                ArkUtils.send(new SubscribeStatusEvent(pid, 1));
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("WupNSCallback", "addSubscribe onCancelled");
            }
        });
    }

    @Override
    public void unSubscribe(final long pid) {
        UnityLog2.info(TAG, "unSubscribe pid=" + pid);
        ModRelationReq req = new ModRelationReq();
        req.lUid = pid;
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        // Mirrors subscribe: error messages from a relation response become toasts, and success
        // sets state 0, calls the listener with false and broadcasts state 0.
        NS.get(HuyaUserUi.class).delSubscribe(req).enqueue(new WupResponseCallback() {
            @Override
            public void onError(NSException e, boolean isCached, @Nullable WupError wupError) {
                if (wupError == null) {
                    return;
                }

                JceStruct rsp = wupError.mResponse;
                if (rsp == null) {
                    return;
                }
                UnityLog2.info("WupNSCallback", "delSubscribe onError : " + rsp.toString());
                if (rsp instanceof ModRelationRsp) {
                    IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                    if(listener!=null){
                        listener.showToast(((ModRelationRsp) rsp).sMessage);
                    }
                }
            }

            @Override
            public void onResponse(NSResponse nsResponse) {
                if (nsResponse == null || nsResponse.getData() == null) {
                    return;
                }

                ModRelationRsp data = (ModRelationRsp) nsResponse.getData();
                UnityLog2.info("WupNSCallback", "delSubscribe Success : " + data);
                // Clearing to 0 goes through the same uid matching as subscribe, so a presenter
                // not stored here is only updated through the event.
                updateSubscribeState(0, pid);
                IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                if(listener!=null){
                    listener.onAnchorChanged(pid, ServiceCenter2.getService(IUserInfoService.class).getUserId().lUid, false, data.iNewRelation);
                }

                ArkUtils.send(new SubscribeStatusEvent(pid, 0));
            }

            @Override
            public void onCancelled() {
                UnityLog2.info("WupNSCallback", "delSubscribe onCancelled");
            }
        });
    }



}
