/*
 * Keeps the client in the current room's VIP group while joined is true. joinGroup posts a join
 * task immediately, and leaveGroup posts a leave task after a delay read from dynamic config. Each
 * post first removes any pending group action. Between start and stop the manager is a live-info
 * dispatcher: each dispatched live info posts a join again while joined, so the join uses the
 * presenter in the latest room info.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.IRankModule;

import java.util.concurrent.TimeUnit;

public class VipGroupManager implements ILiveInfoModule.ILiveInfoDispatcher {
    private static final String TAG = "VipGroupManager";
    /**
     * Read once when the manager is created: the config value in seconds, default 10, converted to
     * milliseconds, so 10 gives 10000.
     */
    public final long delayMillis =  TimeUnit.SECONDS.toMillis(ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_quit_vip_group_delay_sec", 10));
    public boolean joined;

    public void start() {
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "贵宾：VipGroupManager");
    }

    public void stop() {
        // Removes any pending group action, including a delayed leave, before unregistering the
        // dispatcher.
        removePendingTask();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
    }

    public void leaveGroup() {
        // joined clears at once. A joinGroup call before the delay passes therefore posts a join,
        // and posting removes the pending leave.
        if (joined) {
            joined = false;
            GroupAction leaveAction = new GroupAction(false);
            postGroupTask(leaveAction, delayMillis);
            KLog.info(TAG, "leaveVipGroup start after %d", delayMillis);
        }
    }

    public void joinGroup() {
        if (joined) {
            return;
        }
        joined = true;
        GroupAction joinAction = new GroupAction(true);
        KLog.info(TAG, "joinVipGroup start when onVisibleToUser");
        postGroupTask(joinAction, 0L);
    }

    public final void postGroupTask(GroupAction groupAction, long delayMillis) {
        removePendingTask();
        ServiceCenter2.getService(IRankModule.class).getVipListModule().postGroupAction(groupAction, delayMillis);
    }

    public final void removePendingTask() {
        ServiceCenter2.getService(IRankModule.class).getVipListModule().removePendingGroupAction();
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, ILiveInfoModule.ILiveInfoDispatcher.Priority level) {
        if (joined) {
            GroupAction joinAction = new GroupAction(true);
            postGroupTask(joinAction, 0L);
            KLog.info(TAG, "joinVipGroup start when onLiveInfoChanged");
        }
    }

    public static class GroupAction implements Runnable {
        public final boolean join;

        public GroupAction(boolean join) {
            this.join = join;
        }

        @Override
        public void run() {
            ILiveInfo roomInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            // Nothing happens until live info has arrived, because the group name needs the
            // presenter uid; for example, presenter 123 gives comm:vipbar_123.
            if (roomInfo.isLiveInfoArrived()) {
                String vipGroup = "comm:vipbar_" + roomInfo.getPresenterUid();
                if (join) {
                    ServiceCenter2.getService(ILiveInfoModule.class).registerGroup(vipGroup);
                } else {
                    ServiceCenter2.getService(ILiveInfoModule.class).unRegisterGroup(vipGroup);
                }
            }
        }
    }
}
