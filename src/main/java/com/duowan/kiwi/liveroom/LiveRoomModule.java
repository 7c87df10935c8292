/*
 * Serves as the live room service: creation of room fragments, views and room-type queries is
 * handed to a statically registered ILiveRoomCreator, and until one is registered those calls
 * return null or false. joinLive throttles repeated joins, may boost CPU and IO, and moves to the
 * main thread before joinLiveInner records the join time, routes the intent to ChannelPage and
 * posts JointLiveRoomEvent. mLastJoinChannel is shared by the throttle, the first-join report and
 * setLastJoinChannelTime. The rest holds flags set and read by other components, notifies weakly
 * held fragment callbacks, and reads slide settings from local and dynamic config.
 */
package com.duowan.kiwi.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.duowan.kiwi.hardcoder.HardcoderManager;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.api.IFragmentCallBack;
import com.duowan.kiwi.liveroom.api.ILiveRoomCreator;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;
import com.duowan.kiwi.liveroom.event.JointLiveRoomEvent;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.LiveRoomSlideSwitchEvent;
import app.core.LiveTicketIntents;
import app.core.LeaveLiveEvent;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

@Service
public class LiveRoomModule extends AbsXService implements ILiveRoomModule {
    public static final String KEY_ANDROID_ENTER_LIVE_ROOM_TURBO = "key_android_enter_live_room_turbo_switcher";
    public static final String KEY_SLIDE_SWITCH_LIVE_ROOM = "key_slide_switch_live_room";
    public static final String TAG = "LiveRoomModule";
    /**
     * Static, so one creator serves every instance; a later registration replaces the earlier one.
     */
    public static ILiveRoomCreator mCreator;
    /**
     * Read once when the service is built, defaulting to true; later config changes are not seen
     * by isKeepLiveRoomType.
     */
    public final boolean mDisableSwitchLiveRoomType = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("disable_switch_immerse_liveroom", true);
    public boolean hasSuperGamePlayerLimitRate;
    public boolean mIsSameRoom;
    public boolean mKeepLiveRoomType;
    /**
     * SystemClock.uptimeMillis of the last successful joinLiveInner; 0 means no join yet and
     * selects the first-join report.
     */
    public long mLastJoinChannel = 0;
    public volatile boolean mAbnormalLeaveMedia = true;
    /**
     * Weak references let fragments be collected without unregistering; the copy-on-write list
     * lets register and unregister change it while another call iterates.
     */
    public List<WeakReference<IFragmentCallBack>> mFragmentCallBackList = new CopyOnWriteArrayList<>();
    public long mHomePageFocusTime = 0;

    public static Fragment getLiveRoomFragment(LiveRoomType type) {
        return mCreator != null ? mCreator.create(type) : null;
    }

    public static void startLivingRoomModule() {
        if (mCreator != null) {
            mCreator.startLivingRoomModule();
        }
    }

    @Override
    public boolean canSlideSwitch() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_SLIDE_SWITCH_LIVE_ROOM, true);
    }

    @Override
    public Fragment createLiveRoomFragment(LiveRoomType type) {
        return mCreator != null ? mCreator.createLiveRoomFragment(type) : null;
    }

    @Override
    public LiveRoomType getCurrentLiveRoomType() {
        return mCreator != null ? mCreator.getCurrentLiveRoomType() : null;
    }

    @Override
    public Intent getIntent(Context context) {
        if (isLiveRoom(context)) {
            return ((ChannelPage) context).getIntent();
        } else {
            return null;
        }
    }

    @Override
    public long getLastJoinChannelTime() {
        return this.mLastJoinChannel;
    }

    @Override
    public Class getLiveRoomClass() {
        return ChannelPage.class;
    }

    @Override
    public int getSupportSlideStatus() {
        // Low-performance devices get 0; otherwise the dynamic value "channel_slide_status" is
        // used, default 0. supportSlide accepts 1 or 2, supportLandscapeSlide only 2.
        return LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.ChannelSlideStatus)
            ? 0
            : ServiceCenter2.getService(IDynamicConfigModule.class).getInt("channel_slide_status",
                0);
    }

    @Override
    public boolean hasSuperGamePlayerLimitRate() {
        return hasSuperGamePlayerLimitRate;
    }

    @Override
    public void hidePwdDialog() {
        PasswordDialogFragment.tryCloseLastDialog();
    }

    @Override
    public View inflateLiveRoomView(LiveRoomType type) {
        return mCreator != null ? mCreator.inflateLiveRoomView(type) : null;
    }

    @Override
    public boolean isAbnormalLeaveMedia() {
        return mAbnormalLeaveMedia;
    }

    @Override
    public boolean isImmerseLiveTemplate() {
        LiveRoomType currentLiveRoomType = this.getCurrentLiveRoomType();
        LiveRoomType expectLiveRoomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        KLog.debug(TAG, "isImmerseLiveTemplate, currentLiveRoomType: %s, expectLiveRoomType: %s", currentLiveRoomType, expectLiveRoomType);
        // True if either the hosted room or the type derived from current live info is immersive,
        // so it already holds before the page has switched templates.
        return LiveRoomType.IMMERSE_ROOM.equals(currentLiveRoomType) || LiveRoomType.IMMERSE_ROOM.equals(expectLiveRoomType);
    }

    @Override
    public boolean isKeepLiveRoomType() {
        // The keep flag only counts while the dynamic switch-disable config is on; otherwise it
        // reads false whatever setKeepLiveRoomType stored.
        return this.mDisableSwitchLiveRoomType ? this.mKeepLiveRoomType : false;
    }

    @Override
    public boolean isLiveRoom(Context context) {
        return context instanceof ChannelPage;
    }

    @Override
    public boolean isNeedSwitch(Activity activity, LiveRoomType type) {
        // The activity is cast to FragmentActivity, so with a creator registered the caller must
        // pass one.
        return mCreator != null ? mCreator.isNeedSwitch((FragmentActivity) activity, type, ChannelPage.TAG) : false;
    }

    @Override
    public boolean isSameRoom() {
        return this.mIsSameRoom;
    }

    @Override
    public void joinLive(final Context context, final Intent intent, @NonNull final TicketParams ticketParams, final boolean forceGotoLive) {
        if (intent != null) {
            KLog.info(TAG, "joinLive, trace contractId: %s", intent.getStringExtra("contractid"));
        }

        if (!forceGotoLive) {
            // Example: last join at uptime 10,000 and now 11,200 gives a gap of 1,200; an entry
            // from the floating window (not forced to floating) needs 1,000 and passes, any other
            // needs 1,500 and is dropped. forceGotoLive skips this check and the null-context
            // check.
            long gapTime = SystemClock.uptimeMillis() - this.mLastJoinChannel;
            long minGapTime = (!ticketParams.isForceGotoFloating() && ticketParams.isFromFloating()) ? 1000L : 1500L;

            if (context == null || gapTime < minGapTime) {
                KLog.info(TAG, "joinLive failed gapTime=%d", gapTime);
                return;
            }
        }

        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(
            KEY_ANDROID_ENTER_LIVE_ROOM_TURBO, false)) {
            // Boost is requested for 1000 ms and an explicit stopTurbo is also posted after 1000
            // ms.
            HardcoderManager.TurboConfig turboConfig = new HardcoderManager.TurboConfig();
            turboConfig.setCpuBoost(true);
            turboConfig.setIoBoost(true);
            KLog.info("hardcoder", "start turbo：code:" + HardcoderManager.startTurbo(turboConfig, 1000));

            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    HardcoderManager.stopTurbo();
                }
            }, 1000);
        }

        // Wall-clock time taken before any thread hop; the first-join report subtracts
        // mHomePageFocusTime from it, so setHomePageFocusTime needs the same clock.
        final long joinLiveTime = System.currentTimeMillis();

        // Off the main thread the join is posted to it; on it, it runs at once.
        if  (Looper.myLooper() != Looper.getMainLooper())
        {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LiveRoomModule.this.joinLiveInner(context, intent, ticketParams, joinLiveTime);
                }
            });
        } else {
            joinLiveInner(context, intent, ticketParams, joinLiveTime);
        }
    }

    private void joinLiveInner(final Context context, final Intent intent, @NonNull final TicketParams params, final long joinLiveTime) {
        if (intent == null) {
            KLog.info(TAG, "joinLiveInner failed, intent is null");
            return;
        }
        // The old value is kept before being overwritten so the first-join check below still sees
        // 0 on the very first entry.
        long lastJoinTime = this.mLastJoinChannel;
        this.mLastJoinChannel = SystemClock.uptimeMillis();
        final ILiveTicket ticket = LiveTicketIntents.parseTicket(intent);
        final long presenterUid = ticket.getPresenterUid();
        // Whatever component the intent named, it is redirected to ChannelPage.
        intent.setClass(context, ChannelPage.class);
        LiveRoomEntrance.gotoLivingRoom(context, intent, ticket, params);

        // 首次进入直播间时异步上报
        if (lastJoinTime == 0) {
            // Runs one second later off the main thread. Example: joinLiveTime 5,000 and
            // mHomePageFocusTime 3,200 report 1,800; if the focus time was never set, the whole
            // timestamp is reported.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    ServiceCenter2.getService(IBackgroundPlayModule.class).preShowNotification();
                    long time = joinLiveTime - LiveRoomModule.this.mHomePageFocusTime;

                    KLog.info(LiveRoomModule.TAG, "reportFirstJoinLiveFromHomePageFocusTime joinLiveTime=%s, mHomePageFocusTime=%s, time=%s",
                                joinLiveTime, LiveRoomModule.this.mHomePageFocusTime, time);
                    ServiceCenter2.getService(IMonitorCenter.class).reportFirstJoinLiveFromHomePageFocusTime(presenterUid, time);
                }
            }, 1000);
        }

        ArkUtils.send(new JointLiveRoomEvent());
    }

    @Override
    public void leaveLive(boolean fromVideoToFloatingView) {
        ArkUtils.send(new LeaveLiveEvent(fromVideoToFloatingView));
    }

    @Override
    public void notifyFragmentCallBack() {
        if (this.mFragmentCallBackList == null) {
            KLog.info(TAG, "unRegisterFragmentCallBack mFragmentCallBackList is null");
            return;
        }

        KLog.info(TAG, "notifyFragmentCallBack");

        // Cleared references are skipped but left in the list.
        for (WeakReference<IFragmentCallBack> mFragmentCallBack : this.mFragmentCallBackList) {
            if (mFragmentCallBack != null && mFragmentCallBack.get() != null) {
                mFragmentCallBack.get().onAbnormalLeaveMedia();
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void registerFragmentCallBack(IFragmentCallBack fragmentCallBack) {
        if (this.mFragmentCallBackList == null) {
            KLog.info(TAG, "registerFragmentCallBack mFragmentCallBackList is null");
            return;
        }

        KLog.info(TAG, "registerFragmentCallBack");

        boolean registered = false;
        // Matches by identity, so registering the same callback twice adds one entry.
        for (WeakReference mWeakReference : this.mFragmentCallBackList) {
            if (mWeakReference != null && mWeakReference.get() != null && mWeakReference.get() == fragmentCallBack) {
                registered = true;
                break;
            }
        }

        if (!registered) {
            WeakReference reference = new WeakReference<>(fragmentCallBack);
            ListUtils.add(this.mFragmentCallBackList, reference);
        }
    }

    @Override
    public void registerLiveRoomCreator(ILiveRoomCreator creator) {
        LiveRoomModule.mCreator = creator;
    }

    @Override
    public void setAbnormalLeaveMedia(boolean abnormalLeaveMedia) {
        this.mAbnormalLeaveMedia = abnormalLeaveMedia;
    }

    @Override
    public void setHasSuperGamePlayerLimitRate(boolean hasSuperGameLimitRate) {
        this.hasSuperGamePlayerLimitRate = hasSuperGameLimitRate;
    }

    @Override
    public void setHomePageFocusTime(long timeStamp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setHomePageFocusTime time=%s", timeStamp);
        }

        this.mHomePageFocusTime = timeStamp;
        ServiceCenter2.getService(IBackgroundPlayModule.class).preShowNotification();
    }

    @Override
    public void setKeepLiveRoomType(boolean keepLiveRoomType) {
        KLog.info(TAG, "setKeepLiveRoomType, %s", keepLiveRoomType);
        this.mKeepLiveRoomType = keepLiveRoomType;
    }

    @Override
    public void setLastJoinChannelTime(long time) {
        this.mLastJoinChannel = time;
    }

    @Override
    public void setSameRoom(boolean isSameRoom) {
        this.mIsSameRoom = isSameRoom;
    }

    @Override
    public void showLowSystemDialog(FragmentActivity activity, DialogInterface.OnClickListener listener) {
        LiveRoomLimitDialogHelper.showLowSystemDialog(activity, listener);
    }

    @Override
    public void showPwdDialog(FragmentActivity gameLiveActivity, com.duowan.kiwi.liveroom.api.Config config) {
        PasswordDialogFragment.show(gameLiveActivity, config.isFromLiveRoom, config.isFromFloating, config.presenterUid, config.isGoingToFloaing);
    }

    @Override
    public void slideSwitch(boolean slide) {
        KLog.info(TAG, "slideSwitch slide=%s", slide);
        // The choice is persisted before the event goes out, so listeners reading canSlideSwitch
        // see the new value; the report sends "1" or "0".
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_SLIDE_SWITCH_LIVE_ROOM, slide);
        ArkUtils.send(new LiveRoomSlideSwitchEvent(slide));
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        HashMap<String, String> params = new HashMap<>();
        MapUtils.put(params, "status", slide ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/liveroom_slide_setting", refInfo, params);
    }

    @Override
    public boolean supportLandscapeSlide() {
        return this.getSupportSlideStatus() == 2;
    }

    @Override
    public boolean supportSlide() {
        int slideStatus = this.getSupportSlideStatus();
        return slideStatus == 1 || slideStatus == 2;
    }

    @Override
    public void unRegisterFragmentCallBack(IFragmentCallBack fragmentCallBack) {
        if (this.mFragmentCallBackList == null) {
            KLog.info(TAG, "unRegisterFragmentCallBack mFragmentCallBackList is null");
            return;
        }
        KLog.info(TAG, "unRegisterFragmentCallBack");

        // Removes only the first live entry pointing at the callback; iterating the copy-on-write
        // snapshot keeps the removal from disturbing the loop.
        for (WeakReference mIterator : this.mFragmentCallBackList) {
            if (mIterator != null && mIterator.get() != null && mIterator.get() == fragmentCallBack) {
                ListUtils.remove(this.mFragmentCallBackList, mIterator);
                break;
            }
        }
    }
}
