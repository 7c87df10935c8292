/*
 * Tracks the check-room state of the presenter being watched and publishes it to bound views
 * through mDataProperty. Status comes from three sources: 6340 pushes, 8001 end-live pushes
 * treated as a missing status, and GetCurCheckRoomStatus responses. All three feed
 * handleCheckRoomStatus, which finds the current presenter's role in the list. For a checker it
 * publishes the checkees; otherwise it publishes one checker picked using mShowCheckRoomStateMap.
 * That map records, per checkee pid, the checkers the viewer chose to see, with the newest last.
 * mCheckerPid remembers the last checker shown, and leave, logout and network events reset this
 * state.
 */
package com.duowan.kiwi.checkroom;

import android.support.annotation.NonNull;

import com.duowan.HUYA.CKRoomUserEnterReq;
import com.duowan.HUYA.CRPresenterInfo;
import com.duowan.HUYA.CheckRoomRsp;
import com.duowan.HUYA.CheckRoomStatus;
import com.duowan.HUYA.EndLiveNotice;
import com.duowan.HUYA.GetCurCheckRoomStatusReq;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.checkroom.view.CheckRoomComboView;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ryxq.CheckRoomData;
import ryxq.CheckRoomLogic;
import ryxq.DataBinder;
import ryxq.LifeCycleCallback;
import ryxq.LiveEvent;
import app.core.ListUtils;
import app.core.MapUtils;
import ryxq.NetworkStatus;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import ryxq.WupRequest;

public class CheckRoomModule extends AbsXService implements IPushWatcher, ICheckRoomModule {

    public static final String TAG = "CheckRoomModule";

    private DependencyProperty<CheckRoomData> mDataProperty = new DependencyProperty<>(null);
    private DependencyProperty<CheckRoomStatus> mCurrentCheckRoomStatus = new DependencyProperty<>(null);
    /**
     * Keyed by checkee pid, and each list holds checker pids with the most recently added one
     * last. The map is wrapped as synchronized, and onLogout clears it on an async event thread.
     */
    private Map<Long, List<Long>> mShowCheckRoomStateMap = Collections.synchronizedMap(new HashMap<Long, List<Long>>());
    /**
     * Starts at -1. handleCheckRoomStatus sets it to the pid of the checker it last published, and
     * the reset calls return it to its default.
     */
    private DependencyProperty<Long> mCheckerPid = new DependencyProperty<>(-1L);

    @Subscribe
    public void onEnterLive(LiveEvent.EnterLive event){
        // Entering a room drops the recorded choices for that presenter. Until a new choice is
        // added, a checkee status there takes the no-record branch.
        removeCheckRoomStateByPid(event.presenterUid);
    }

    @Override
    public void addShowCheckRoomState(long checkerPid, long checkeePid){
        KLog.info(TAG, "addShowCheckRoomState checkerPid=%d, checkeePid=%d", checkerPid, checkeePid);
        List<Long> recordUids;
        // Removing before appending moves an existing checker to the end without duplicating it:
        // [A, B] plus A gives [B, A]. handleCheckRoomStatus reads the end first.
        if(MapUtils.containsKey(mShowCheckRoomStateMap, checkeePid, false)){
            recordUids = MapUtils.get(mShowCheckRoomStateMap, checkeePid, new ArrayList<Long>());
            ListUtils.remove(recordUids, checkerPid);
        }else{
            recordUids = new ArrayList<>();
        }
        ListUtils.add(recordUids, checkerPid);

        MapUtils.put(mShowCheckRoomStateMap, checkeePid, recordUids);
    }

    /**
     * The key stays even when its list becomes empty. An empty record still counts as present, so
     * handleCheckRoomStatus then falls back to the first checker in the status.
     */
    public void removeShowCheckRoomState(long checkerPid, long checkeePid){
        KLog.info(TAG, "removeShowCheckRoomState checkerPid=%d, checkeePid=%d", checkerPid, checkeePid);
        if(MapUtils.containsKey(mShowCheckRoomStateMap, checkeePid, false)){
            List<Long> recordUids = MapUtils.get(mShowCheckRoomStateMap, checkeePid, new ArrayList<Long>());
            ListUtils.remove(recordUids, checkerPid);
            MapUtils.put(mShowCheckRoomStateMap, checkeePid, recordUids);
        }

    }

    private void removeCheckRoomStateByPid(long uid){
        KLog.info(TAG, "removeShowCheckRoomState pid=%d", uid);
        MapUtils.remove(mShowCheckRoomStateMap, uid);
    }

    /**
     * The pid set here is compared again when the response arrives, so a reply for a presenter the
     * viewer already left is ignored.
     */
    private void requestCheckRoomStatus(@NonNull final ILiveInfo liveInfo) {
        GetCurCheckRoomStatusReq req = new GetCurCheckRoomStatusReq();
        req.setUserId(WupHelper.getUserId());
        req.setPid(liveInfo.getPresenterUid());
        new GetCurCheckRoomStatusStatusCallback(req).execute();
    }

    @Subscribe
    public void onLeaveLive(LiveEvent.LeaveLive event) {
        KLog.debug(TAG, "CheckPid is reset");
        // The show-choice map survives leaving a room; only onLogout clears it.
        mDataProperty.reset();
        mCheckerPid.reset();
        mCurrentCheckRoomStatus.reset();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkChanged(NetworkStatus.Event<Boolean> event) {
        // Only a true value resets the checker and queries the status of the current room again.
        if (event.value) {
            mCheckerPid.reset();
            KLog.debug(TAG, "CheckPid is reset");
            requestCheckRoomStatus(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogout(EventLogin.LoginOut event) {
        KLog.debug(TAG, "onLogout");
        mDataProperty.reset();
        mCheckerPid.reset();
        // Logout also discards every recorded show choice, for all presenters.
        MapUtils.clear(mShowCheckRoomStateMap);
    }


    @Override
    public <V> void bindData(V view, LifeCycleCallback<V, CheckRoomData> callback) {
        DataBinder.bind(view, mDataProperty, callback);
    }

    @Override
    public <V> void unbindData(V view) {
        DataBinder.unbind(view, mDataProperty);
    }

    @Override
    public CheckRoomData getCheckRoomData() {
        return mDataProperty.get();
    }

    /**
     * Seeds the show-choice map from the list, then feeds the same list through
     * handleCheckRoomStatus as a push would, tagged "test" in the logs. A null or empty list skips
     * the seeding.
     */
    @Override
    public void test(ArrayList<CRPresenterInfo> data) {
        if(null != data && !data.isEmpty()){
            List<Long> uids = new ArrayList<>();

            // Index 0 is used as the map key and is skipped here. Non-null entries are added
            // once, and null entries are skipped.
            for(int i = 1;i < data.size();i++) {
                if(null != ListUtils.get(data, i,null)) {
                    ListUtils.add(uids, ListUtils.get(data, i,null).getPid());
                }
            }
            MapUtils.put(mShowCheckRoomStateMap,
                    ListUtils.get(data, 0, new CRPresenterInfo()).getPid(),
                    uids);
            if(null != ListUtils.get(data, 0,null)) {
                MapUtils.put(mShowCheckRoomStateMap,
                        ListUtils.get(data, 0,null).getPid(),
                        uids);
            }
        }

        CheckRoomStatus data2 = new CheckRoomStatus(data);
        handleCheckRoomStatus(data2, "test");
    }

    @Override
    public void bindCheckRoomLogic(CheckRoomComboView checkRoomView) {
        new CheckRoomLogic(checkRoomView);
    }


    /**
     * Acts only when the published data marks the current presenter as checker. The request names
     * the viewer, the current presenter and the clicked presenter, and EnterCallback only logs the
     * outcome.
     */
    @Override
    public void notifyUserEnterLive(@NonNull CRPresenterInfo clickedData) {
        CheckRoomData data = mDataProperty.get();
        if (data == null || !data.isChecker) {
            return;//当前主播不是挑战者
        }

        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        CKRoomUserEnterReq enterReq = new CKRoomUserEnterReq(WupHelper.getUserId(),liveInfo.getPresenterUid() , clickedData.getPid());
        new EnterCallback(enterReq).execute();

        KLog.debug(TAG, "CheckPid is set: " + mCheckerPid.get());
        KLog.info(TAG, "[Enter] from (%s,%d) to (%s,%d)",
                liveInfo.getPresenterName(), liveInfo.getPresenterUid(),
                clickedData.getNick(), clickedData.getPid());
    }

    /**
     * Every exit either publishes new data, resets the data or leaves it alone, and most exits
     * also drop the current presenter's show-choice entry. entry only labels the log lines.
     */
    private void handleCheckRoomStatus(CheckRoomStatus data, String entry) {
        long lMyPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (data == null) {
            KLog.error(TAG, "[Status] empty struct from %s", entry);
            mDataProperty.reset();
            removeCheckRoomStateByPid(lMyPid);
            return;
        }

        List<CRPresenterInfo> presenterInfoList = data.getPresenterList();
        if (presenterInfoList == null || presenterInfoList.isEmpty()) {
            // Data already published for a checkee is kept, and only checker data, or no data, is
            // reset. The show-choice entry is dropped in both cases.
            if (mDataProperty.get() == null || mDataProperty.get().isChecker) {
                KLog.info(TAG, "[Status] empty room list from %s", entry);
                mDataProperty.reset();
            }
            removeCheckRoomStateByPid(lMyPid);
            return;
        }

        KLog.debug(TAG, "[Status] struct = %s", data);

        // Integer.MIN_VALUE marks "not found", since the recognised roles are 1 and 2.
        int role = Integer.MIN_VALUE;//记录房间内的主播身份
        // Removes the current presenter from the list it received, so the other presenters remain.
        // If the pid appears more than once, every match is removed and the last match's role
        // wins.
        for (Iterator<CRPresenterInfo> iterator = ListUtils.iterator(presenterInfoList); iterator.hasNext(); ) {
            CRPresenterInfo info = iterator.next();
            if (info != null && info.getPid() == lMyPid) {
                role = info.getRole();
                iterator.remove();
            }

        }

        if(role == Integer.MIN_VALUE){
            //主播不在房间内,清空房间
            KLog.error(TAG, "[Status] presenter out of list from %s, reset", entry);
            mDataProperty.reset();
            removeCheckRoomStateByPid(lMyPid);
            return;
        }

        switch(role){
            case ICheckRoomModule.ROLE_CHECKER:
                // formatPresenterNames also removes every non-checkee entry from
                // presenterInfoList, and it runs before the next line, so the published data holds
                // only checkees. Arguments are evaluated even when info logging is off, so this
                // filtering always happens.
                KLog.info(TAG, "[Status] checker >> list = %s from %s", formatPresenterNames(presenterInfoList, ROLE_CHECKEE), entry);
                mDataProperty.set(new CheckRoomData(true, presenterInfoList));
                break;
            case ICheckRoomModule.ROLE_CHECKEE://你是被挑战者，就需要看看谁是挑战者
                // Here the same call leaves only checkers in presenterInfoList before the
                // selection below.
                KLog.info(TAG, "[Status] checkee >> list = %s from %s", formatPresenterNames(presenterInfoList, ROLE_CHECKER), entry);

                if(MapUtils.containsKey(mShowCheckRoomStateMap, lMyPid, false)){
                    boolean isDefault = true;
                    // When a checker was shown before and is missing from the filtered list, the
                    // entry is dropped and the method returns without changing the published data.
                    if(!mCheckerPid.isDefault()){
                        KLog.info(TAG, "[Status] isDefault");
                        isDefault = false;
                        // 已记录的挑战者不在列表中时清除展示状态
                        for (Iterator<CRPresenterInfo> iterator = ListUtils.iterator(presenterInfoList); iterator.hasNext(); ) {
                            CRPresenterInfo info = iterator.next();
                            if (info.getPid() == mCheckerPid.get()) {
                                isDefault = true;
                                break;
                            }
                        }

                        if(!isDefault){
                            removeCheckRoomStateByPid(lMyPid);
                            return;
                        }
                    }
                    List<Long> uids = MapUtils.get(mShowCheckRoomStateMap, lMyPid, null);
                    ArrayList<CRPresenterInfo> presenterInfos = new ArrayList<>();

                    boolean isFind = false;

                    if(!FP.empty(uids)){
                        // Scans the recorded checkers from newest to oldest and stops after the
                        // first one present in the status. Example: uids [A, B] and list [C, A]. B
                        // is absent and A matches, so A is shown. Every list entry with the
                        // matching pid is added.
                        for(int j = uids.size() - 1;j >= 0 && !isFind;j--){
                            for (int i = 0; i < presenterInfoList.size(); i++) {
                                CRPresenterInfo tmpInfo = ListUtils.get(presenterInfoList,i,null);
                                if(null != tmpInfo && ListUtils.get(uids, j, 0L) == tmpInfo.getPid()){
                                    ListUtils.add(presenterInfos, tmpInfo);
                                    isFind = true;
                                }
                            }
                        }
                    }

                    // With uids [B] and list [C, A], nothing matches and C, the first remaining
                    // checker, is shown. If no checker remains, an empty list is published and
                    // mCheckerPid keeps its value.
                    CRPresenterInfo presenterInfo = ListUtils.get(presenterInfoList, 0,null);
                    if (!isFind && null != presenterInfo) {
                        ListUtils.add(presenterInfos, presenterInfo);
                    }

                    mDataProperty.set(new CheckRoomData(false, presenterInfos));
                    CRPresenterInfo info = ListUtils.get(presenterInfos, 0, null);
                    if(null != info) {
                        mCheckerPid.set(ListUtils.get(presenterInfos, 0, null).getPid());
                    }

                }else{
                    KLog.info(TAG, "[Status] not containsKey");
                    // Without a record, only checker data is cleared, and data published for a
                    // checkee stays.
                    if(mDataProperty.get() != null && mDataProperty.get().isChecker) {
                        KLog.info(TAG, "resetCheckRoomData pid=%d", lMyPid);
                        mDataProperty.reset();
                    }

                }

                break;
            // Any role other than 1 or 2 resets the data and drops the entry.
            default:
                KLog.error(TAG, "[Status] unrecognized role = %d from %s", role, entry);
                mDataProperty.reset();
                removeCheckRoomStateByPid(lMyPid);
                break;
        }
    }

    /**
     * Builds "[nick,nick,]" from the entries with showRole and removes every other entry from data
     * through the iterator, so the caller's list changes in place. Entries must be non-null.
     */
    private String formatPresenterNames(@NonNull List<CRPresenterInfo> data, int showRole) {
        StringBuilder logInfo = new StringBuilder();
        logInfo.append("[");
        for (Iterator<CRPresenterInfo> iterator = ListUtils.iterator(data); iterator.hasNext(); ) {
            CRPresenterInfo presenterInfo = iterator.next();
            if (presenterInfo.getRole() == showRole) {
                logInfo.append(presenterInfo.getNick());
                logInfo.append(",");
            } else {
                iterator.remove();
            }
        }
        logInfo.append("]");
        return logInfo.toString();
    }

    // 6340: CheckRoomStatus 推送, 8001: EndLiveNotice 推送
    @Override
    public void onCastPush(int type, Object push) {
        // Pushes of any other type are ignored.
        switch (type) {
            case 6340: {
                KLog.debug(TAG, "_kSecPackCheckRoomStatusNotice:" + push.toString());
                handleCheckRoomStatus((CheckRoomStatus) push, "onPush");
                break;
            }
            case 8001:
                // End of live takes the missing-status path: the data is reset and the presenter's
                // choice entry is dropped.
                handleCheckRoomStatus(null, "onEndLive");
                break;
        }
    }

    //如果我是挑战者，返回true
    private boolean isPresenterChecker(List<CRPresenterInfo> presenterInfoList) {
        // Only the first entry with the current presenter's pid decides the result, and with no
        // match the result is false.
        for (CRPresenterInfo info : presenterInfoList) {
            if (info != null && info.getPid() == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                return info.getRole() == ROLE_CHECKER ? true : false;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        final IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each push type is registered with the class its payload decodes into, which is the type
        // onCastPush casts to.
        pushService.register(this, 8001, EndLiveNotice.class);
        pushService.register(this, 6340, CheckRoomStatus.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ITransmitService.class).pushService().unregister(this);
    }

    /**
     * onResponse forwards to handleResponse, so both entry points run the same pid check.
     */
    class GetCurCheckRoomStatusStatusCallback extends WupRequest.StatusCallback<CheckRoomStatus> {
        public GetCurCheckRoomStatusStatusCallback(GetCurCheckRoomStatusReq req) {
            super(req);
        }

        @Override
        public void onResponse(CheckRoomStatus response, boolean isFromCache) {
            handleResponse(response, isFromCache);
        }

        @Override
        public void handleResponse(CheckRoomStatus response, boolean isFromCache) {
            super.handleResponse(response, isFromCache);
            // Drops responses for a presenter other than the one now being watched, for example
            // after a room switch before the reply arrived.
            if(((GetCurCheckRoomStatusReq)getRequest()).lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                // The response is stored before handling, so mCurrentCheckRoomStatus holds it even
                // when handling then resets the data.
                mCurrentCheckRoomStatus.set(response);
                handleCheckRoomStatus(response, "onResponse");
            }else {
                KLog.warn(TAG,"pid not match");
            }
        }

        @Override
        public void onError(DataException e, Transporter<?, ?> transporter) {
            super.onError(e, transporter);
            //请求失败则重置Status
            handleCheckRoomStatus(null, "onError");
        }
    }

    /**
     * Only logs the result. A non-zero code comes with a reason, and the module's state does not
     * change in either case.
     */
    class EnterCallback extends WupRequest.BaseCallback<CheckRoomRsp> {

        public EnterCallback(CKRoomUserEnterReq request) {
            super(request);
        }

        @Override
        public void onResponse(CheckRoomRsp response, boolean isFromCache) {
            handleResponse(response, isFromCache);
        }

        @Override
        public void handleResponse(CheckRoomRsp response, boolean isFromCache) {
            super.handleResponse(response, isFromCache);
            if (response.getCode() == 0) {
                KLog.info(TAG, "[Enter] onResponse success");
            } else {
                KLog.info(TAG, "[Enter] onFail reason = %s", response.getReason());
            }
        }

        @Override
        public void onError(DataException e, Transporter<?, ?> transporter) {
            super.onError(e, transporter);
            KLog.error(TAG, "[Enter] onError");
        }
    }

}
