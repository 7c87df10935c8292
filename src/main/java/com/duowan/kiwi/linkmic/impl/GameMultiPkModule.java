/*
 * Keeps the current multi-person PK panel info for the live room in one observable property and
 * keeps it in step with the server. The panel is filled from two sources, push id 1090009
 * (registered in onStart) and a request sent whenever living info is dispatched, and both paths
 * end in parseMultiPkInfo. The panel is reset when the live ends or the channel is left. Views
 * bind to the property to redraw, and the query methods count members across the left and right
 * teams. Whenever a stored panel has more than one member, the link-mic module's data is reset.
 */
package com.duowan.kiwi.linkmic.impl;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetMultiPKPanelInfoReq;
import com.duowan.HUYA.GetMultiPKPanelInfoRsp;
import com.duowan.HUYA.MultiPKPanelInfo;
import com.duowan.HUYA.PKTeamInfo;
import com.duowan.HUYA.PKUserInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.linkmic.api.IGameLinkMicModule;
import com.duowan.kiwi.linkmic.api.IGameMultiPkModule;
import com.duowan.kiwi.linkmic.impl.wupfunction.WupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.BindingHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class GameMultiPkModule extends AbsXService implements IGameMultiPkModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "GameMultiPkModule";
    /**
     * The only total member count for which isBeginPKPresenter can return true; any other total
     * returns false.
     */
    public static final int TWO_PERSON_PK = 2;

    /**
     * Starts as null, so before any push or response arrives every count is 0 and isMultiPkMode()
     * is false.
     */
    public final DependencyProperty<MultiPKPanelInfo> mMultiPKPanelInfo = new DependencyProperty<>(null);

    /**
     * The binder receives the panel info held in mMultiPKPanelInfo; pair each call with
     * unbindMultiPkInfo on the same view object.
     */
    @Override
    public <V> void bindMultiPkInfo(V view, ViewBinder<V, MultiPKPanelInfo> binder) {
        BindingHelper.bindingView(view, mMultiPKPanelInfo, binder);
    }

    @Override
    public <V> void unbindMultiPkInfo(V view) {
        BindingHelper.unbinding(view, mMultiPKPanelInfo);
    }

    /**
     * Stores the info straight into the property, skipping the null check, logging and link-mic
     * reset that parseMultiPkInfo performs, so a null argument is stored as is.
     */
    @Override
    public void test(MultiPKPanelInfo info) {
        mMultiPKPanelInfo.set(info);
    }

    @Override
    public boolean isMultiPkMode() {
        return isMultiPkMode(mMultiPKPanelInfo.get());
    }

    /**
     * True only when the panel holds exactly two members in total and the current presenter is the
     * first member of the left team. Example: left [A] and right [B] with presenter A gives true,
     * but with presenter B gives false; left [A, B] with no right team also totals 2 and checks A.
     */
    @Override
    public boolean isBeginPKPresenter() {
        if (multiPkPresenterCount() != TWO_PERSON_PK) {
            return false;
        }
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Stays 0 when the left team or its member list is missing, and the result is then true
        // only if the presenter uid is also 0.
        long leftPresenterUid = 0;
        MultiPKPanelInfo info = mMultiPKPanelInfo.get();
        if (info != null && info.tLeftTeam != null && info.tLeftTeam.vMemberInfo != null) {
            // A fresh PKUserInfo is the fallback when the list has no element 0, so an empty left
            // list does not throw.
            leftPresenterUid = ListUtils.get(info.tLeftTeam.vMemberInfo, 0, new PKUserInfo()).lPid;
        }

        return presenterUid == leftPresenterUid;
    }

    /**
     * Treats a null panel, team or member list as zero members. Example: left 1 plus right 1 gives
     * 2, which is true; left 1 with a null right team gives 1, which is false.
     */
    @Override
    public boolean isMultiPkMode(MultiPKPanelInfo info) {
        int persionCount = 0;
        if (info != null) {
            PKTeamInfo leftTeamInfo = info.tLeftTeam;
            PKTeamInfo rightTeamInfo = info.tRightTeam;
            if (leftTeamInfo != null && leftTeamInfo.vMemberInfo != null) {
                persionCount += leftTeamInfo.vMemberInfo.size();
            }

            if (rightTeamInfo != null && rightTeamInfo.vMemberInfo != null) {
                persionCount += rightTeamInfo.vMemberInfo.size();
            }
        }

        return persionCount > 1;
    }

    @Override
    public int multiPkPresenterCount() {
        int persionCount = 0;
        MultiPKPanelInfo info = mMultiPKPanelInfo.get();
        if (info != null) {
            PKTeamInfo leftTeamInfo = info.tLeftTeam;
            PKTeamInfo rightTeamInfo = info.tRightTeam;
            if (leftTeamInfo != null && leftTeamInfo.vMemberInfo != null) {
                persionCount += leftTeamInfo.vMemberInfo.size();
            }

            if (rightTeamInfo != null && rightTeamInfo.vMemberInfo != null) {
                persionCount += rightTeamInfo.vMemberInfo.size();
            }
        }

        return persionCount;
    }

    @Override
    public void onCastPush(int id, Object data) {
        switch (id) {
            case 1090009: {
                parseMultiPkInfo((MultiPKPanelInfo) data, true);
                break;
            }
        }
    }

    /**
     * Clears the stored panel so PK state from the ended live does not remain for later queries or
     * bound views.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd endLiveNotify) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onEndLiveNotify");
        }
        mMultiPKPanelInfo.reset();
    }

    /**
     * Clears the panel on leaving, for the same reason as on live end, so the next room starts
     * from an empty state.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        mMultiPKPanelInfo.reset();
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1090009, MultiPKPanelInfo.class);
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "\u591a\u4ebaPK\uff1aGameMultiPkModule");
    }

    @Override
    public void onStop() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
        super.onStop();
    }

    /**
     * True when the presenter uid the request was sent for still matches the room's current
     * presenter, so a late response for an earlier room is dropped.
     */
    private boolean checkMultiPkInfoWhetherIsValid(long requestLPid) {
        return requestLPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    /**
     * A null input is only logged and leaves the stored panel unchanged. Any non-null input
     * replaces the stored panel even when it has no members, and a panel with more than one member
     * also resets link-mic data.
     */
    private void parseMultiPkInfo(MultiPKPanelInfo multiPKPanelInfo, boolean isPushData) {
        if (multiPKPanelInfo != null) {
            KLog.info(TAG, "====parseMultiPkInfo result[isFromPush=%b]: %s", isPushData, multiPKPanelInfo);
            mMultiPKPanelInfo.set(multiPKPanelInfo);
            if (isMultiPkMode(multiPKPanelInfo)) {
                ServiceCenter2.getService(IGameLinkMicModule.class).resetLinkMicData();
            }
        } else {
            KLog.info(TAG, "====parseMultiPkInfo: result null[isFromPush=%b]======", isPushData);
        }
    }

    /**
     * Each living-info dispatch sends a fresh request, so entering a room fetches the panel for
     * that room's presenter.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority level) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetLivingInfo");
        }
        requestMultiPkInfo();
    }

    /**
     * The presenter uid read here is placed in the request, checked again when the response
     * arrives, and used as the key when the request is registered with the live info module after
     * execute.
     */
    @Override
    public void requestMultiPkInfo() {
        GetMultiPKPanelInfoReq req = new GetMultiPKPanelInfoReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        WupFunction.RevenueWupFunction.GetMultiPKPanelInfo reqFunction = new WupFunction.RevenueWupFunction.GetMultiPKPanelInfo(req) {
            @Override
            public void onResponse(GetMultiPKPanelInfoRsp getMultiPKPanelInfoRsp, boolean isFromCache) {
                super.onResponse(getMultiPKPanelInfoRsp, isFromCache);
                // A null response is logged as an error and leaves the panel unchanged; otherwise
                // tInfo is parsed with isPushData set to false.
                if (getMultiPKPanelInfoRsp != null) {
                    KLog.info(TAG, "====requestMultiPkInfo result true======");
                    if (checkMultiPkInfoWhetherIsValid(req.lPid)) {
                        parseMultiPkInfo(getMultiPKPanelInfoRsp.tInfo, false);
                    } else {
                        KLog.info(TAG, "====requestMultiPkInfo: presenter has changed======");
                    }
                } else {
                    KLog.error(TAG, "====requestMultiPkInfo result: null======");
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (error instanceof WupError) {
                    KLog.error(TAG, "====requestMultiPkInfo error, code:%d======", ((WupError) error).mCode);
                } else {
                    KLog.error(TAG, "====requestMultiPkInfo error======");
                }
            }
        };
        reqFunction.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, reqFunction);
    }
}
