/*
 * Coordinates joining and leaving a live channel, and tracks the extra message groups registered
 * with the channel message pusher. init must run first, because it supplies channelController and
 * msgPusher and creates extraGroups; until then the group methods return false. joinChannel2 binds
 * to the live info's password and verification state, joining through msgPusher when verified and
 * leaving when verification is reset. joinListener reports a successful join back to the
 * controller, the report module and the watch timer. leaveChannel2 drops every unlocked extra
 * group, leaves the player and the pusher channel, and quits the controller. Names in lockedGroups
 * are kept by unRegisterExtraGroup.
 */
package com.duowan.kiwi.liveinfo.module;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelConstant;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.timer.LiveWatchTimer;
import com.duowan.kiwi.player.IPlayerModule;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.LiveInfoHolder;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * JoinChannel related logical
 */
public class ChannelManager {

    private static final String TAG = "LiveInfoModule[ChannelManager]";

    public IChannelMsgPusher msgPusher;
    public LiveInfoHolder channelController;

    /**
     * lockGroup and unlockGroup are not synchronized. Because this is a copy-on-write list,
     * unRegisterExtraGroup iterates over a snapshot while they modify it.
     */
    public List<String> lockedGroups = new CopyOnWriteArrayList<>();
    /**
     * Stays null until init. registerExtraGroup only adds non-empty names that are not already
     * present, so it holds no empties or duplicates.
     */
    public ArrayList<String> extraGroups;

    /**
     * Each successful add passes the whole extraGroups list, not only the new name, to
     * registerGroup. For example, registering "a" and then "b" sends [a] and then [a, b]. Empty or
     * duplicate names return false without contacting the pusher.
     */
    public synchronized boolean registerExtraGroup(String groupName, JoinChannelListener groupCallback) {
        if (extraGroups == null) {
            return false;
        }

        KLog.info(TAG, "doRegisterExtraGroup:%s", groupName);
        boolean res = false;
        if (!TextUtils.isEmpty(groupName) && !ListUtils.contains(extraGroups, groupName)) {
            ListUtils.add(extraGroups, groupName);
            msgPusher.registerGroup(extraGroups, groupCallback);
            res = true;
        }
        KLog.info(TAG, "doRegisterExtraGroup result:" + res);
        return res;
    }

    /**
     * When leaving the channel with an empty name, every unlocked group is removed and the result
     * is true even if nothing was removed. For example, extra [a, b] with locked [b] unregisters
     * [a] and leaves [b]. Otherwise only the named group is removed, and true means it was
     * present. A locked name returns early without calling the pusher. An empty name with
     * leaveChannel false sends an empty list and returns false.
     */
    public synchronized boolean unRegisterExtraGroup(String groupName, boolean leaveChannel) {
        KLog.info(TAG, "doUnRegisterExtraGroup groupName:%s leaveChannel:%s", groupName, leaveChannel);
        boolean res = false;
        if (extraGroups == null) {
            return res;
        }
        ArrayList<String> nfGroups = new ArrayList<>();
        if (leaveChannel && TextUtils.isEmpty(groupName)) {
            //直播间自己保留的group，不需要注销
            //clear extra group except lockGroup.
            for (String group : extraGroups) {
                boolean lockGroup = false;
                for (String lockGroupName : lockedGroups) {
                    if (TextUtils.equals(group, lockGroupName)) {
                        KLog.info(TAG, "lock group: %s, can't unregister !!!", lockGroupName);
                        lockGroup = true;
                        break;
                    }
                }
                if (!lockGroup) {//无锁则注销
                    ListUtils.add(nfGroups, group);
                }
            }
            ListUtils.removeAll(extraGroups, nfGroups, false);
            res = true;
        } else {//非离开直播间，离开群组操作
            //locked groups are never unregistered here
            for (String lockGroupName : lockedGroups) {
                if (TextUtils.equals(groupName, lockGroupName)) {
                    KLog.info(TAG, "lock group: %s, can't unregister !!!", lockGroupName);
                    return res;
                }
            }
            if (!TextUtils.isEmpty(groupName)) {
                res = ListUtils.remove(extraGroups, groupName);
                if (res) {
                    ListUtils.add(nfGroups, groupName);
                }
            }
        }
        // Only names actually taken out of extraGroups are sent to the pusher, and the list may be
        // empty.
        msgPusher.unRegisterGroup(nfGroups);
        return res;
    }

    /**
     * Not synchronized, unlike register and unregister.
     */
    public boolean containsExtraGroup(String group) {
        if (extraGroups == null) {
            return false;
        }
        return ListUtils.contains(extraGroups, group);
    }

    public void init(LiveInfoHolder channelController) {
        this.channelController = channelController;
        this.msgPusher = ServiceCenter2.getService(IChannelMsgPusher.class);

        // Calling init again discards all extra groups but leaves lockedGroups as they are.
        this.extraGroups = new ArrayList<>();
    }

    /**
     * The join-start notification, the report resume and OnJoinChannelStart all happen before the
     * network check, so they occur even when offline. When offline, nothing else is done and no
     * bindings are made.
     */
    public void joinChannel2(final ILiveTicket ticket) {
        KLog.info(TAG, "pJoinChannel sid=%d, sibSid=%d",
                ticket.getSid(), ticket.getSubSid());

        channelController.notifyJoinStart();

        ServiceCenter2.getService(IVideoQualityReport.class).resumeReport();

        ArkUtils.send(new LiveChannelEvent.OnJoinChannelStart(ticket.getSid(), ticket.getSubSid(), ticket.isMobileLiveRoom()));

        if (!NetworkUtils.isNetworkAvailable()) {
            /* network unavailable: nothing to do */
        } else {
            channelController.getLiveInfo().bindingPassword(this, new ViewBinder<ChannelManager, String>(true /*ui_thread*/) {
                @Override
                public boolean bindView(ChannelManager channelManager, String password) {
                    // The channel is joined only once the live info is verified. The presenter uid
                    // identifies the channel, and joinListener receives the outcome.
                    if (channelController.getLiveInfo().hasVerified()) {
                        KLog.info(TAG, "joinChannel hasVerified=true, password=%s", password);
                        msgPusher.joinChannel(ticket.getPresenterUid(), password, joinListener);
                    } else {
                        KLog.error(TAG, "has not verified!");
                    }
                    return false;
                }
            });

            channelController.getLiveInfo().bindingHasVerified(this, new ViewBinder<ChannelManager, Boolean>(true /*ui_thread*/) {
                @Override
                public boolean bindView(ChannelManager channelManager, Boolean hasVerified) {
                    // When verification is reset to false, the status is set to QUIT and the
                    // pusher channel is left, without the rest of leaveChannel2.
                    if (!hasVerified) {
                        KLog.info(TAG, "reset hasVerified=false");
                        channelController.setStatus(LiveChannelConstant.ChannelStatus.QUIT);
                        msgPusher.leaveChannel(ticket.getPresenterUid());
                    }
                    return false;
                }
            });

            unbind();
        }
    }

    /**
     * Extra groups are dropped before leaving the pusher channel, and locked groups remain
     * registered. sid, sibSid, isMobile and isSwitchChannel are used only in OnLeaveChannel. The
     * given traceId goes only to the video load stat, while the report module gets the trace id it
     * stored for presenterUid.
     */
    public void leaveChannel2(long sid, long sibSid, long presenterUid, boolean isMobile, long reason, String traceId, boolean isSwitchChannel) {
        KLog.info(TAG, "pLeaveChannel");

        LiveWatchTimer.getInstance().leaveChannel();

        unRegisterExtraGroup(null, true/*leaveChannel*/);

        ServiceCenter2.getService(IPlayerModule.class).leaveLiveRoom(presenterUid);

        msgPusher.leaveChannel(presenterUid);

        channelController.quit();

        ServiceCenter2.getService(IVideoQualityReport.class).pauseReport();

        ServiceCenter2.getService(IHuyaReportModule.class).onLeaveChannel(presenterUid, reason, ServiceCenter2.getService(IHuyaReportModule.class).getJoinChannerTraceId(presenterUid));

        ArkUtils.send(new LiveChannelEvent.OnLeaveChannel(sid, sibSid, presenterUid, isMobile, reason, isSwitchChannel));

        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onLeaveChannel(traceId);

        unbind();
    }

    /**
     * Empty or already-locked names are ignored. Locking only shields a name from unregistering
     * and does not register it.
     */
    public void lockGroup(String groupName) {
        if (!TextUtils.isEmpty(groupName) && !ListUtils.contains(lockedGroups, groupName)) {
            ListUtils.add(lockedGroups, groupName);
            KLog.info(TAG, "lock group name: %s", groupName);
        }
    }

    /**
     * Unlocking does not unregister the group; it only becomes eligible for removal by
     * unRegisterExtraGroup.
     */
    public void unlockGroup(String groupName) {
        if (!TextUtils.isEmpty(groupName) && ListUtils.contains(lockedGroups, groupName)) {
            ListUtils.remove(lockedGroups, groupName);
            KLog.info(TAG, "unlock group name: %s", groupName);
        }
    }

    /**
     * Passed to msgPusher.joinChannel. Only a successful join changes any state; failures and
     * password results are only logged.
     */
    public JoinChannelListener joinListener = new JoinChannelListener() {
        @Override
        public void onJoinSucceed() {
            KLog.info(TAG, "onJoinChannel succeed");
            channelController.notifyJoinSuccess();

            ServiceCenter2.getService(IHuyaReportModule.class).onJoinChannel(ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel());

            ArkUtils.send(new LiveChannelEvent.OnJoinChannelSuccess());

            // Pairs with LiveWatchTimer.leaveChannel in leaveChannel2.
            LiveWatchTimer.getInstance().joinChannel();
        }

        @Override
        public void onJoinFailed() {
            KLog.info(TAG, "onJoinChannel failed");
        }

        @Override
        public void onJoinPasswordSucceed() {
            KLog.info(TAG, "onJoinPasswordSucceed");
        }

        @Override
        public void onJoinPasswordFailed() {
            KLog.info(TAG, "onJoinPasswordFailed");
        }
    };

    /**
     * Removes the password and hasVerified bindings that joinChannel2 registered with this manager
     * as their key. Both joinChannel2 and leaveChannel2 call it.
     */
    public void unbind() {
        KLog.info(TAG, "unBind");
        channelController.getLiveInfo().unbindingPassword(this);
        channelController.getLiveInfo().unbindingHasVerified(this);
    }
}
