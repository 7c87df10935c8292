/*
 * Drives the channel treasure-box widget: event-bus callbacks, a sync from the treasure service on
 * start, and clicks all go through the turnTo methods. Each of those updates the ChannelTreasure
 * view and then passes an integer status to changeStatus: -1 logout, 0 none, 1 waiting, 2
 * available, 3 consumed. changeStatus forwards old status, new status and orientation to the
 * TreasureEventDispatcher. start must run before release, setVisible or changeStatus, because it
 * creates the dispatcher, registers the subscriber and binds the box UI; stop undoes these steps.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.format.DateUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.TreasureBox;
import com.duowan.HUYA.TreasureBoxBaseCfg;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremapv2.api.module.TreasureMapCallback;
import com.duowan.kiwi.treasuremapv2.impl.module.TreasureMapMiniAppManager;
import com.duowan.kiwi.treasuremapv2.impl.treasure.controller.TreasureHolderManipulator;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ClickThrottle;
import app.core.DrawSuccessEvent;
import app.core.EmptyMarker;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.StringSafeUtils;
import app.core.TreasureEventDispatcher;
import app.core.UidHolder;

public class TreasureMapLogic {
    private static final String TAG = "TreasureMapLogic";
    public Activity mActivity;
    public ChannelTreasure mTreasureView;
    public TreasureMap mTreasureMap;
    public boolean mRequesting;
    public TreasureEventDispatcher stateMachine;
    /**
     * Wraps the click listener set in the constructor, so onTreasureClicked runs only when
     * isClickAllowed returns true.
     */
    public ClickThrottle mClickThrottle = new ClickThrottle(800L, 257);
    /**
     * Holds the last status passed to changeStatus. It starts at 0, the same value turnToNone
     * uses, so a first non-initializing turnToNone dispatches nothing.
     */
    public int mStatus;
    public boolean mStarted = false;
    /**
     * Registered with the service in syncStatusFromService, so each box UI update repaints the
     * widget image; null views or UIs are skipped but still report true.
     */
    public ViewBinder<TreasureMapLogic, TreasureBoxUI> mTreasureBinder =
            new ViewBinder<TreasureMapLogic, TreasureBoxUI>() {
                @Override
                public boolean bindView(TreasureMapLogic treasureMapLogic, TreasureBoxUI treasureBoxUI) {
                    ChannelTreasure treasureView = getTreasureView();
                    if (treasureView != null && treasureBoxUI != null) {
                        treasureView.updateImage(treasureBoxUI);
                    }
                    return true;
                }
            };

    /**
     * Registered on the main-thread event bus in start and unregistered in stop. Most handlers
     * pass the incoming queue size through adjustCountdown before choosing a state, so the view
     * and the dispatcher stay in step.
     */
    public Object mEventSubscriber = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onAvailable(TreasureMapCallback.TreasureAvailable availableTreasureEvent) {
            long calibratedQueue =
                    adjustCountdown(availableTreasureEvent.queueSize, false);
            turnToAvailable(calibratedQueue, availableTreasureEvent.fromQuery);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onConsumed(TreasureMapCallback.TreasureConsumed event) {
            long calibratedQueue =
                    adjustCountdown(event.queueSize, true);
            turnToConsumed(calibratedQueue, event.fromQuery);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onLogout(TreasureMapCallback.TreasureLogout event) {
            long calibratedQueue =
                    adjustCountdown(event.queueSize, false);
            turnToLogout(calibratedQueue, event.fromQuery);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onWaitingEnd(TreasureMapCallback.TreasureWaitingEnd event) {
            // Countdown 0 makes turnToWaiting show the ready view, and the raw queue size is used
            // without adjustCountdown.
            turnToWaiting(0, event.queueSize, false);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onWaiting(TreasureMapCallback.TreasureWaiting event) {
            long calibratedQueue =
                    adjustCountdown(event.queueSize, false);
            turnToWaiting(event.countdownMillis, calibratedQueue, event.fromQuery);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCountDown(TreasureMapCallback.TreasureCountDown event) {
            // Passes -1 as the queue size, so only the countdown text changes.
            turnToWaiting(event.countDownMillis, -1, false);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCountUpdate(TreasureMapCallback.TreasureQueueUpdate event) {
            // Only the count on the view changes here; mStatus and the dispatcher are not touched.
            ChannelTreasure treasureView = getTreasureView();
            // status 3: consumed
            long calibratedQueue = adjustCountdown(event.queueSize,
                    mStatus == 3 && !event.finish);

            treasureView.updateCountOnly(calibratedQueue);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCountEnd(EmptyMarker event) {
            turnToAvailable(-1, false);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onNothing(TreasureMapCallback.NoneTreasure treasure) {
            turnToNoneWithFlag(treasure.fromQuery, treasure.flag);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onDrawFailure(UidHolder event) {
            // Clearing mRequesting lets onTreasureClicked accept clicks again; a uid of zero or
            // less means no presenter, so the widget goes to none.
            mRequesting = false;
            if (event.uid <= 0) {
                turnToNone(false);
            } else {
                turnToConsumed(-1, false);
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onDrawSuccess(DrawSuccessEvent event) {
            mRequesting = false;

            if (event.presenterUid <= 0) {
                turnToNone(false);
            } else {
                turnToConsumed(-1, false);
            }
        }
    };

    /**
     * Reused by formatCountdown and appendTwoDigits, so those calls must stay on one thread.
     */
    public StringBuilder mTimeBuilder = new StringBuilder();

    public TreasureMapLogic(Activity activity, TreasureMap treasureMap, ChannelTreasure treasureView) {
        mActivity = activity;
        mTreasureView = treasureView;
        mTreasureMap = treasureMap;
        mTreasureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickThrottle.isClickAllowed()) {
                    onTreasureClicked();
                }
            }
        });
    }
    
    /**
     * Requires start to have run at least once, since stateMachine is only created there.
     */
    public void release() {
        stateMachine.stopAnimation();
    }

    /**
     * Splits the millis into units and prints only minutes and seconds as mm:ss; for example,
     * 125000 gives minute 2 and second 5, which prints "02:05".
     */
    public final String formatCountdown(long millis) {
        long hour = millis / DateUtils.HOUR_IN_MILLIS;
        long millisLeft = millis - hour * DateUtils.HOUR_IN_MILLIS;
        long minute = millisLeft / DateUtils.MINUTE_IN_MILLIS;
        millisLeft -= minute * DateUtils.MINUTE_IN_MILLIS;
        long second = millisLeft / DateUtils.SECOND_IN_MILLIS;

        // Clears text left over from the previous call before building the new one.
        mTimeBuilder.delete(0, mTimeBuilder.length());
        appendTwoDigits(minute);
        mTimeBuilder.append(':');
        appendTwoDigits(second);
        return mTimeBuilder.toString();
    }

    /**
     * Every turnTo method writes the view first and then calls changeStatus; initializing forces a
     * dispatch even when the status has not changed.
     */
    public final void turnToLogout(long queueSize, boolean initializing) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to logout >> %b", initializing);
        }
        getTreasureView().setLogout(queueSize);
        changeStatus(-1, initializing);
    }

    /**
     * The flag is only logged; the result is the same as turnToNone.
     */
    public final void turnToNoneWithFlag(boolean initializing, int flag) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to none >> %b, flag=%d", initializing, flag);
        }
        changeStatus(0, initializing);
    }

    public final void turnToNone(boolean initializing) {
        turnToNoneWithFlag(initializing, 0);
    }

    public final void turnToAvailable(long queueSize, boolean initializing) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to available >> %b", initializing);
        }
        getTreasureView().setAvailable(queueSize);
        changeStatus(2, initializing);
    }

    public final void turnToWaiting(long countdownMillis, long queueSize, boolean initializing) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to waiting >> %b", initializing);
        }

        // A positive countdown shows the mm:ss text, while zero or less shows the ready state.
        // Both paths record status 1.
        if (countdownMillis > 0) {
            getTreasureView().setWaiting(formatCountdown(countdownMillis), queueSize);
        } else {
            getTreasureView().setReady(queueSize);
        }
        changeStatus(1, initializing);
    }

    public final void turnToConsumed(long queueSize, boolean initializing) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to consumed >> %b", initializing);
        }
        getTreasureView().setConsumed(queueSize);
        changeStatus(3, initializing);
    }

    /**
     * Dispatches only on a real change or when initializing; a repeated status without
     * initializing updates the view but not the dispatcher.
     */
    public final void changeStatus(int newStatus, boolean initializing) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "mStatus: " + mStatus + " newStatus: " + newStatus);
        }
        if (initializing || mStatus != newStatus) {
            int oldStatus = mStatus;
            mStatus = newStatus;
            int orientation = getOrientation();
            stateMachine.dispatchCachedEvent(oldStatus, mStatus, orientation, initializing);
        }
    }

    /**
     * Pads single digits with a leading zero, so 5 becomes "05" and 12 stays "12".
     */
    public final void appendTwoDigits(long number) {
        if (number < 10) {
            mTimeBuilder.append(0);
        }
        mTimeBuilder.append(number);
    }

    public final Activity getActivity() {
        return mActivity;
    }

    /**
     * Falls back to 0, Android's undefined orientation, when there is no activity.
     */
    public int getOrientation() {
        Activity activity = getActivity();

        return activity != null ?
                activity.getResources().getConfiguration().orientation : 0;
    }

    public final void unbindTreasureUI() {
        ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
        if (treasureMapModule != null) {
            treasureMapModule.unbindCurrentTreasureBoxUI(this);
        }
    }

    public final ChannelTreasure getTreasureView() {
        return mTreasureView;
    }

    /**
     * Decrements when increment is true, so 5 becomes 4. Otherwise it maps 1 to 0 and leaves other
     * values as they are, so 1 becomes 0 and 5 stays 5.
     */
    public final long adjustCountdown(long countdown, boolean increment) {
        long result = countdown;
        if (increment) {
            result -= 1;
        } else {
            result = countdown == 1 ? 0 : result;
        }
        return result;
    }

    @Deprecated
    public static String getTruncateName(Context context, String userName) {
        return getTruncateName(context, userName, 12);
    }

    /**
     * Names longer than length are cut to their first length characters and put into the
     * tm_nick_name_wrap template; null or short names come back unchanged.
     */
    @Deprecated
    public static String getTruncateName(Context context, String name, int length) {
        if (name != null && name.length() > length) {
            return context.getString(R.string.tm_nick_name_wrap, StringSafeUtils.safeSubstring(name, 0, length));
        }
        return name;
    }

    /**
     * Treasure map start
     */
    public void start(boolean preload) {
        // Makes start idempotent until stop clears the flag.
        if (mStarted) {
            return;
        }
        // The dispatcher is created once and kept across stop and start, so the preload flag from
        // the first start is the one that is used.
        if (stateMachine == null) {
            stateMachine = new TreasureEventDispatcher(new TreasureHolderManipulator(getActivity(), mTreasureMap), preload);
        }
        stateMachine.onViewCreated(getOrientation());
        // Subscribes before syncing, so events posted after the snapshot still reach the widget.
        ArkUtils.register(mEventSubscriber);

        syncStatusFromService();

        mStarted = true;
    }

    /**
     * Reads one snapshot from the service and applies it with initializing set to true, so the
     * dispatcher gets an event even if the status matches mStatus.
     */
    public final void syncStatusFromService() {
        ITreasureMapModule service = ServiceCenter2.getService(ITreasureMapModule.class);
        if (service != null) {
            ITreasureMapModule.TreasureMapData data = service.getTreasureData();
            // A queue of zero or less means no treasure, whatever the status field says.
            if (data.queueSize <= 0) {
                turnToNone(true);
            } else {
                switch (data.status) {
                    case 2:
                        turnToAvailable(adjustCountdown(data.queueSize, false), true);
                        break;
                    case 1:
                        turnToWaiting(data.countDownMillis, adjustCountdown(data.queueSize, false), true);
                        break;
                    case -1:
                        turnToLogout(adjustCountdown(data.queueSize, false), true);
                        break;
                    case 3:
                        // Consumed is the only case that subtracts one, matching onConsumed; for
                        // example, a queue of 3 shows as 2.
                        turnToConsumed(adjustCountdown(data.queueSize, true), true);
                        break;
                    default:
                        turnToNone(true);
                        KLog.error(TAG, "can not handle unknown treasure status !");
                        break;
                }
            }
            // Binding comes after the state is set, so image updates land on a view that already
            // shows the correct state.
            service.bindCurrentTreasureBoxUI(this, mTreasureBinder);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // The null check covers configuration changes that arrive before the first start.
        if (stateMachine != null) {
            stateMachine.dispatchEvent(newConfig.orientation, mStatus);
        }
    }

    /**
     * Treasure map pause
     */
    public void pause() {
        // Pausing tears down as fully as stopping, so resuming needs a new call to start.
        stop();
    }

    /**
     * Treasure map stop
     */
    public void stop() {
        // The guard makes repeated stops harmless. Clearing mStarted lets start register and sync
        // again.
        if (mStarted) {
            stateMachine.onDestroy();
            ArkUtils.unregister(mEventSubscriber);
            unbindTreasureUI();
            mStarted = false;
        }
    }

    public void setVisible(boolean isVisible) {
        stateMachine.setCurrentVisible(isVisible);
    }

    public final void onTreasureClicked() {
        // 如果有登陆界面，则检查用户登陆状态
        if (getTreasureView().getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getTreasureView().getContext();
            if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, R.string.tm_msg_need_login)) {
                KLog.info(TAG, "click but not login");
                return;
            }
        }

        //check network
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showLongToastResId(R.string.network_error_tip);
            return;
        }
        // Stops a second click while a draw result is still pending; the draw handlers clear this
        // flag.
        if (mRequesting) {
            ToastUtil.showLongToastResId(R.string.tm_msg_being_processing);
            return;
        }

        // Without current box info the click does nothing, and no statistic is reported.
        TreasureBox treasureBox = ServiceCenter2.getService(ITreasureMapModule.class).getCurrentTreasureBoxInfo();
        if (treasureBox == null) {
            return;
        }
        doClickStatistic(treasureBox.tBaseInfo);

        TreasureMapMiniAppManager.INSTANCE.openTreasureMapMiniAppPopup(treasureBox);
    }

    /**
     * Reports the click with box type, award type, presenter and user ids, service status and
     * screen orientation as string properties.
     */
    public final void doClickStatistic(TreasureBoxBaseCfg boxItem) {
        if (boxItem == null) {
            KLog.warn(TAG, "doClickStatistic return, cause boxItem == null");
            return;
        }

        final boolean isLandscape = OrientationUtil.isLandscape();

        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "treasure_id", String.valueOf(boxItem.iBoxType));
        MapUtils.put(props, "treasure_type", String.valueOf(boxItem.iAwardType));
        MapUtils.put(props, "ayyuid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getPresenterUid()));
        MapUtils.put(props, "uid", String.valueOf(WupHelper.getUid()));
        MapUtils.put(props, "status", String.valueOf(ServiceCenter2.getService(ITreasureMapModule.class)
                .getProtoStatus()));
        MapUtils.put(props, "screen", isLandscape ? "horizontal" : "vertical");
        ServiceCenter2.getService(IReportModule.class)
                .eventWithProps("usr/click/studio/chest", props);
    }

    private void showPrizeByToast(@NotNull ITreasureMapModule.TreasureMapPrize prizeInfo, boolean magicPoints) {
        // Picks the magic-point message or the general reward message, and fills in the prize
        // name.
        final int resName = magicPoints ? R.string.tm_reward_magic_point : R.string.tm_reward_info;
        ToastUtil.showLongToast(BaseApp.gContext.getString(resName, prizeInfo.prizeName));
    }
}
