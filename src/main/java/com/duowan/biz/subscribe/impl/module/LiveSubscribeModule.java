/*
 * Connects live-room info to the subscribe feature. While started, it registers as a high-priority
 * async live-info dispatcher. Each living-info event queries the presenter's subscribe status,
 * tells the living-tip module whether the room is live, and passes that flag to every registered
 * presenter-uid listener. Login and network-recovery events query the status again for the current
 * presenter, and logout resets the game-live status to 0. The bind and get methods delegate to the
 * current ILiveInfo. The report methods build a sid/subSid/uid/gameId tag and send click events.
 */
package com.duowan.biz.subscribe.impl.module;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LoginResult;
import app.core.ServiceCenter2;

@Service
public class LiveSubscribeModule extends AbsXService implements ILiveSubscribeModule, ILiveInfoDispatcher {
    /**
     * Keyed by the bound view: bindPresenterUid adds an entry, unbindPresenterUid removes it, and
     * the async dispatch loop reads it. The concurrent map lets these run on different threads,
     * and binding the same view again replaces its listener.
     */
    public final Map<Object, IPresenterUidChangedListener> mPresenterUidListeners = new ConcurrentHashMap<>();
    public static final String TAG = "LiveSubscribeModule";

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the removal in onStop, which passes the same priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.SuperHigh, WorkThread.Async, "订阅：LiveSubscribeModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.SuperHigh);

    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult event) {
        // Runs on a background thread and queries the status for whatever presenter uid the live
        // info holds at that moment.
        ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus(getCurrentPresenterUid());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut event) {
        // Logout resets the game-live subscribe status to 0 directly, with no status query.
        ServiceCenter2.getService(ISubscribeBaseModule.class).setGameLiveSubscribeStatus(0);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // Only a change to "available" triggers a query. Losing the network does nothing here.
        if (event.newValue) {
            ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus(getCurrentPresenterUid());
        }
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, Priority priority) {
        KLog.info(TAG, "onGetLivingInfo");
        ILiveInfo info = event.liveInfo;
        if (info == null) {
            KLog.info(TAG, "live info is null no need query");
            return;
        }
        long uid = info.getPresenterUid();
        KLog.info(TAG, "[onGetLivingInfo] pid: " + uid);
        // A uid of 0 or below skips only the status query. The living-tip update and the listener
        // loop below still run with the room's living flag.
        if (uid > 0L) {
            ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus(uid);
        }
        ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeLivingTipModule().doOnGetLivingInfo(info.isLiving());
        // Listeners hear only the living flag here. Uid changes reach them separately, through the
        // ViewBinder built in bindPresenterUid.
        for (IPresenterUidChangedListener listener : mPresenterUidListeners.values()) {
            listener.onLiveStatusChange(info.isLiving());
        }
    }

    @Override
    public <V> void bindPresenterAvatar(V view, ViewBinder<V, String> viewBinder) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterAvatar(view,viewBinder);
    }

    @Override
    public <V> void bindPresenterName(V view, ViewBinder<V, String> viewBinder) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterName(view,viewBinder);
    }

    @Override
    public <V> void bindPresenterUid(V view, ViewBinder<V, Long> viewBinder) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(view,viewBinder);
    }

    @Override
    public <V> void bindPresenterUid(V view, final IPresenterUidChangedListener listener) {
        // Stores the listener for the live-status loop, then wraps it in a ViewBinder that turns
        // each uid value into a new/old pair.
        mPresenterUidListeners.put(view, listener);
        bindPresenterUid(view, new ViewBinder<V, Long>() {
            // Last uid seen by this one binding, starting at 0. Example: the values null, 123, 456
            // give the calls (0,0), (123,0) and (456,123).
            long mOldUid = 0L;

            @Override
            public boolean bindView(V v, Long uid) {
                // A null uid counts as 0. The listener is called for every value, even one equal
                // to the previous uid.
                long newUid = uid == null ? 0L : uid;
                listener.onPresenterUidChanged(newUid, mOldUid);
                mOldUid = newUid;
                return false;
            }
        });
    }

    @Override
    public <V> void unbindPresenterUid(V view) {
        // Both steps are needed: dropping the map entry stops live-status callbacks, and unbinding
        // stops uid callbacks.
        mPresenterUidListeners.remove(view);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(view);
    }

    @Override
    public <V> void unbindPresenterName(V view) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterName(view);
    }

    @Override
    public <V> void unbindPresenterAvatar(V view) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(view);
    }

    @Override
    public String getCurrentPresenterName() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
    }

    @Override
    public long getCurrentPresenterUid() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    @Override
    public String getCurrentPresenterAvatar() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();
    }


    /**
     * Builds a tag in the form sid/subSid/pUid/gameId. Example: sid 100, subSid 200, pUid 300 and
     * gameId 1 give "100/200/300/1". This overload uses the given uid in place of the current
     * presenter's uid.
     */
    @Override
    public String getSubscribeReportTag(long pUid) {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()
                + "/" + pUid
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
    }

    @Override
    public String getSubscribeReportTag() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
    }

    @Override
    public void reportChangeSubscribe(boolean toStatus,@NonNull SubscribeSourceType subscribeSourceType) {
        String reportTag = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        // This ref is looked up before the switch, and only the star-show and vertical cases use
        // it. The landscape case looks up its own two-level ref, and any other source type sends
        // no event.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef("订阅按钮");
        switch (subscribeSourceType) {

            case LIVE_STAR_SHOW:
                ServiceCenter2.getService(IReportModule.class).event(toStatus ? "Click/PhoneShowLive/Subscribe" : "Click/PhoneShowLive/UnSubscribe", reportTag, refInfo);
                break;

            case LIVE_GAME_VERTICAL:
                ServiceCenter2.getService(IReportModule.class).event(toStatus ? "Click/VerticalLive/Subscribe" : "Click/VerticalLive/UnSubscribe", reportTag, refInfo);
                break;
            case LIVE_GAME_LANDSCAPE:
                RefInfo landscapeRefInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "订阅按钮");
                ServiceCenter2.getService(IReportModule.class).event(toStatus ? "Click/HorizontalLive/Subscribe" : "Click/HorizontalLive/UnSubscribe", reportTag, landscapeRefInfo);
                break;
            default:break;

        }

    }

    @Override
    public void reportUnSubscribeEvent(int screenType, boolean result,long pUid) {
        String reportTag = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()
                + "/" + pUid
                + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        // Screen type 1 reports as vertical, and every other value, 0 included, reports as
        // horizontal. result picks the Yes or No suffix.
        if (screenType == 1) {
            ServiceCenter2.getService(IReportModule.class).event(result?"Click/VerticalLive/UnSubscribe/Yes":"Click/VerticalLive/UnSubscribe/No", reportTag);
        } else {
            ServiceCenter2.getService(IReportModule.class).event(result?"Click/HorizontalLive/UnSubscribe/Yes":"Click/HorizontalLive/UnSubscribe/No", reportTag);
        }

    }

    @Override
    public boolean isGameRoomType() {
        // True only when LiveRoomType maps the current live info to GAME_ROOM.
        return LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()) == LiveRoomType.GAME_ROOM;
    }

}
