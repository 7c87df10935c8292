/*
 * Keeps room-audit warning texts per presenter uid and posts LiveWarningNoticeEvent to show or
 * hide the notice for the room being watched. Warning pushes on uri 10039 addressed to the
 * logged-in user fill the store, live-info dispatches re-read it for the new presenter, and a live
 * end hides the notice in FM or mobile rooms. onStart registers the push protocol and the
 * live-info dispatcher and onStop removes both, using the push field set in onStart. It also opens
 * the manage dialog and builds UI managers.
 */
package com.duowan.kiwi.roomaudit.impl.service;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.RoomAuditWarningNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.roomaudit.api.IRoomAudit;
import com.duowan.kiwi.roomaudit.api.IRoomAuditMgr;
import com.duowan.kiwi.roomaudit.api.IRoomAuditUIExtender;
import com.duowan.kiwi.roomaudit.api.RoomAuditManagerDialogParam;
import com.duowan.kiwi.roomaudit.api.event.LiveWarningNoticeEvent;
import com.duowan.kiwi.roomaudit.impl.ui.RoomAuditManageDialogFragment;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.RoleChangeNotice;
import app.core.ServiceCenter2;
import app.core.RoomAuditMgrImpl;
import app.core.RoomAuditUIExtenderImpl;
import app.core.MapUtils;

/**
 * 秩序审计功能
 */
@Service
public class RoomAuditService extends AbsXService implements IRoomAudit, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "RoomAuditService";
    /**
     * Used in place of an empty sSendTips, so a warning stored for the current user is never empty
     * and always counts as one to show.
     */
    public static final String DEFAULT_WARNING_TEXT = "您被房管警告，请注意自己的发言，再次违规可能面临封禁处罚！";
    public IPushService push;
    public IRoomAuditUIExtender uiExtender = null;

    /**
     * Maps presenter uid to warning text; the map is concurrent because the dispatcher callback is
     * registered with the Child work thread option while other methods also read and write it. An
     * empty string means no warning, whether the key is absent or was cleared.
     */
    public final Map<Long, String> idWarningNoticeTextMap = new ConcurrentHashMap<>();

    public RoomAuditService() {
    }

    @Override
    public void showManageDialog(FragmentManager fm, RoomAuditManagerDialogParam param) {
        if (null == fm || null == param) {
            return;
        }

        Bundle args = new Bundle();
        args.putSerializable("key_param", param);
        RoomAuditManageDialogFragment fragment = new RoomAuditManageDialogFragment();
        fragment.setArguments(args);
        // FragmentManager throws IllegalStateException when the show transaction cannot be
        // committed, for example after the host saved its state; it is logged and the dialog is
        // simply not shown.
        try {
            fragment.show(fm, "RoomAuditManageDialogFragment");
        } catch (IllegalStateException e) {
            KLog.error(TAG, e);
        }

    }

    @NonNull
    @Override
    public IRoomAuditMgr createMgr(int id) {
        return new RoomAuditMgrImpl(id);
    }

    @Override
    public IRoomAuditUIExtender getUIExtender() {
        if (null == uiExtender) {
            uiExtender = new RoomAuditUIExtenderImpl();
        }
        return uiExtender;
    }

    @Override
    public String getWarningNoticeText() {
        // Looks up by the presenter of the room now open and defaults to "", so a warning stored
        // for presenter 200 stays invisible while presenter 300's room is open.
        final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        return MapUtils.get(idWarningNoticeTextMap, presenterUid, "");
    }

    @Override
    public void clearWarningNoticeText() {
        final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Writes "" instead of removing, so later lookups and dispatches for this room read empty
        // and keep the notice hidden; the event then hides any notice already shown.
        MapUtils.put(idWarningNoticeTextMap, presenterUid, "");
        ArkUtils.send(new LiveWarningNoticeEvent(false, ""));
    }

    private boolean isThisPresenter(long uid) {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == uid;
    }

    @Override
    public void onCastPush(int uri, Object data) {
        //警告通知
        if (uri == 10039) {
            RoomAuditWarningNotice notice = (RoomAuditWarningNotice) data;
            if (null != notice) {
                final long myUid = ServiceCenter2.getService(ILoginModule.class).getUid();
                // A warning to the current user is stored by room and shown in that room; warnings
                // to others only produce a system tip when in this room.
                if (myUid == notice.lUid) { //我收到的警告
                    String noticeText = notice.sSendTips;
                    if (!TextUtils.isEmpty(noticeText)) {
                        noticeText = notice.sSendTips;
                    } else {
                        noticeText = DEFAULT_WARNING_TEXT;
                    }
                    // Stored even when another room is open, so entering that room later shows it
                    // through onLivingInfoDispatched. Example: own uid 100, notice lUid 100, lPid
                    // 200, empty tips: 200 maps to the default text, shown now only if presenter
                    // 200's room is open.
                    MapUtils.put(idWarningNoticeTextMap, notice.lPid, noticeText);
                    if (isThisPresenter(notice.lPid)) {
                        ArkUtils.send(new LiveWarningNoticeEvent(true, noticeText));
                    }
                } else if (isThisPresenter(notice.lPid)) {//当前直播间内的警告
                    // Nothing is stored for another user's warning, and outside this room it is
                    // dropped.
                    ArkUtils.send(new RoleChangeNotice(notice.sSystemTips));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveEnd(LiveChannelEvent.OnLiveEnd event) {
        final ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket();
        if (null == liveTicket) {
            KLog.error(TAG, "getLiveTicket null !");
            return;
        }
        // Only FM and mobile live rooms hide the notice on live end; the stored text stays, so a
        // later dispatch for the same presenter shows it again.
        if (liveTicket.isFMLiveRoom() || liveTicket.isMobileLiveRoom()) {
            ArkUtils.send(new LiveWarningNoticeEvent(false, ""));
        }
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent info, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        if (null == info) {
            KLog.error(TAG, "onGetLivingInfo info null !");
            return;
        }

        ILiveTicket liveTicket = info.liveInfo;
        // With no live info the notice is hidden; otherwise it is shown exactly when the presenter
        // has non-empty stored text, so a room cleared by clearWarningNoticeText stays hidden.
        if (null == liveTicket) {
            ArkUtils.send(new LiveWarningNoticeEvent(false, ""));
        } else {
            final long presenterUid = liveTicket.getPresenterUid();
            final String text  = MapUtils.get(idWarningNoticeTextMap, presenterUid, "");
            ArkUtils.send(new LiveWarningNoticeEvent(!TextUtils.isEmpty(text), text));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        push = ServiceCenter2.getService(ITransmitService.class).pushService();
        // The uri and payload class here must match the check and cast in onCastPush.
        push.regCastProto(this, 10039, RoomAuditWarningNotice.class);
        //秩序审计
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "秩序审计：RoomAuditService");

    }

    @Override
    public void onStop() {
        super.onStop();

        push.unRegCastProto(this);

        // Removal passes the same Middle priority that onStart used when adding this dispatcher.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

}
