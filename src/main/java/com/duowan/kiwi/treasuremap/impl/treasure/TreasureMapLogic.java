/*
 * Drives the treasure-map icon in a live room by mirroring the state held in ITreasureMapModule
 * onto a ChannelTreasure view and handing each state change to a TreasureAnimDispatcher for
 * animation. start builds the dispatcher, registers the anonymous event subscriber on ArkUtils and
 * pulls the module's current data through syncWithModule; release undoes the registration and the
 * image binding. Both module events and the initial sync go through the turnTo methods into
 * changeStatus, which keeps the status field (0 none, 1 waiting, 2 available, 3 consumed, -1
 * logout) and passes the old and new status to the dispatcher. Clicks pass a throttle before
 * tryDraw checks login, network and the drawing flag and sends a DrawTreasure event.
 */
package com.duowan.kiwi.treasuremap.impl.treasure;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremap.api.module.TreasureMapCallback;
import com.duowan.kiwi.treasuremap.impl.treasure.controller.TreasureHolderManipulator;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import app.core.StringSafeUtils;
import app.core.TreasureNoPrizeEvent;
import app.core.TreasurePrizeEvent;
import app.core.TreasureCountEndEvent;
import app.core.ClickThrottle;
import app.core.TreasureAnimDispatcher;
import app.core.TreasureType;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;

/**
 * 进行数据的绑定来显示/更新/交互, 通过{@link TreasureAnimDispatcher}来进行动画操作<br/>
 */
public class TreasureMapLogic {
    private static final String TAG = "TreasureMapLogic";
    private Activity activity; // 直播间activity
    private ChannelTreasure treasureView; // 藏宝图view
    private TreasureAnimDispatcher controller; // 动画控制中心
    /**
     * Holds the last status given to changeStatus; it starts at 0, the same code turnToNone uses,
     * so a first non-forced change to none is skipped.
     */
    private int status; // 动画的状态
    /**
     * Set true in tryDraw just before the draw request goes out, and cleared only by the prize and
     * no-prize events; while it is true, further clicks only show a toast.
     */
    private boolean drawing; // 用户是否已经点击了藏宝图
    /**
     * Guards start and release so the subscriber is registered at most once and is only
     * unregistered after a matching start.
     */
    private boolean registered = false; // 是否已注册
    private TreasureMap treasureMap;

    /**
     * Consulted by the click listener set in the constructor; only clicks it lets through reach
     * tryDraw.
     */
    private ClickThrottle clickFilter = new ClickThrottle(800L, 257);

    public TreasureMapLogic(Activity activity, TreasureMap treasureMap, ChannelTreasure treasureView) {
        this.activity = activity;
        this.treasureView = treasureView;
        this.treasureMap = treasureMap;
        // Each click goes through the static getClickFilter and handleClick helpers, so the
        // throttle decides before any login or network check runs.
        this.treasureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickFilter(TreasureMapLogic.this).canClick()) {
                    handleClick(TreasureMapLogic.this);
                }
            }
        });
    }

    /**
     * zjStream picks between two prize strings, and tryDraw passes true when repeating a prize
     * already won; the prize name fills the format argument.
     */
    private void showPrizeByToast(@NotNull ITreasureMapModule.TreasureMapPrize mapPrize, boolean zjStream) {
        final int res = zjStream ? R.string.ComPrize_NoFrModify_1 : R.string.vs_your_prize_is;
        ToastUtil.showText(BaseApp.gContext.getString(res, mapPrize.prizeName));
    }

    /**
     * controller is only created in start, so this must be called after start.
     */
    public void resetDisplay() {
        controller.resetPrimaryHandler();
    }

    /**
     * Splits milliseconds into hours, minutes and seconds by division and subtraction, then writes
     * only mm:ss, so whole hours are dropped. Example: 3,725,000 ms gives 1 h with 125,000 left,
     * then 2 min with 5,000 left, then 5 s, returned as "02:05".
     */
    private String formatCountdown(long dutation) {
        final long hs = dutation / TimeUnit.HOURS.toMillis(1);
        dutation = dutation - (hs * TimeUnit.HOURS.toMillis(1));

        final long ms = dutation / TimeUnit.MINUTES.toMillis(1);
        dutation = dutation - (ms * TimeUnit.MINUTES.toMillis(1));

        final long s = dutation / TimeUnit.SECONDS.toMillis(1);

        // The builder is a field reused on every call, so it is emptied before each use.
        timeBuilder.delete(0, timeBuilder.length());

        appendPaddedNumber(ms);
        timeBuilder.append(':');
        appendPaddedNumber(s);

        return timeBuilder.toString();
    }

    private StringBuilder timeBuilder = new StringBuilder();

    // 不足两位时补0
    private void appendPaddedNumber(long number) {
        // Pads single digits: 5 is written as "05", while 12 stays "12".
        if (number < 10) {
            timeBuilder.append(0);
        }
        timeBuilder.append(number);
    }

    private void turnToAvailable(long size, boolean zjStream) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to available >> %b", zjStream);
        }

        // The view is updated before changeStatus, so the count changes on screen even when the
        // status is unchanged and no animation event is sent.
        getTreasureView().setAvailable(size);
        changeStatus(2, zjStream);
    }

    /** 用完了 */
    private void turnToConsumed(long size, boolean zjStream) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to consumed >> %b", zjStream);
        }
        getTreasureView().setConsumed(size);
        changeStatus(3, zjStream);
    }

    /** 退出时 */
    private void turnToLogout(long size, boolean zjStream) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to logout >> %b", zjStream);
        }
        getTreasureView().setLogout(size);
        changeStatus(-1, zjStream);
    }

    private void turnToNone(boolean zjStream) {
        // Flag 0 only appears in the log line; it does not affect the status change.
        turnToNoneWithFlag(zjStream, 0);
    }

    /** 不可点击 */
    private void turnToNoneWithFlag(boolean zjStream, int flag) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to none >> %b, flag=%d", zjStream, flag);
        }
        changeStatus(0, zjStream);
    }

    /**
     * @param countDownTime 倒计时间, 小时不显示 => mm:ss
     */
    private void turnToWaiting(long countDownTime, long size, boolean zjStream) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "turn to waiting >> %b", zjStream);
        }

        // A positive countdown shows the mm:ss waiting text; zero or less shows the ready state
        // instead, which is how onWaitingEnd reaches it by passing 0.
        if (countDownTime > 0) {
            getTreasureView().setWaiting(formatCountdown(countDownTime), size);
        } else {
            getTreasureView().setReady(size);
        }

        changeStatus(1, zjStream);
    }

    private void changeStatus(int status, boolean zjStream) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "mStatus: " + this.status + " newStatus: " + status);
        }

        // zjStream forces a dispatch, so the sync and query results always reach the dispatcher,
        // while ordinary events repeating the current status stop here. Example: in status 2,
        // another available event with fromQuery false returns here after the view has already
        // been updated.
        if (!zjStream && this.status == status) { // 状态跟当前一样就不需要更新了
            return;
        }

        // The old status has to be read before it is overwritten so the dispatcher gets the
        // transition pair.
        int tmpStaus = this.status;
        this.status = status;
        controller.handleEvent(tmpStaus, status, getOrientation(), zjStream);
    }

    // 和ITreasureMapModule形成数据回调闭环, 用于双向绑定
    public void start(boolean enableFlyAnim) {
        // Calling start again while registered does nothing.
        if (registered) {
            return;
        }

        // The dispatcher is kept across release, so a later start reuses it and enableFlyAnim only
        // takes effect the first time.
        if (controller == null) {
            TreasureHolderManipulator manipulator = new TreasureHolderManipulator(getActivity(), treasureMap);
            controller = new TreasureAnimDispatcher(manipulator, enableFlyAnim);
        }
        // The dispatcher learns the orientation before any status can reach it, either from
        // registration or from the sync below.
        controller.notifyViewCreated(getOrientation());

        ArkUtils.register(eventSubscriber);
        // The sync forces a dispatch for the module's current state and then binds the icon image;
        // registered is set only after both.
        syncWithModule();
        registered = true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new orientation together with the current status; before the first start the
        // controller is null and the change is ignored.
        if (controller != null) {
            controller.dispatchEvent(newConfig.orientation, status);
        }
    }

    public void destroy() {
        release();
    }

    public void release() {
        // Does nothing unless start ran; controller is not cleared, so start can be called again
        // afterwards.
        if (registered) {
            controller.releaseHandlers();
            ArkUtils.unregister(eventSubscriber);
            unbindItemType();
            registered = false;
        }
    }

    // 解除与ITreasureMapModule的图片绑定
    private void unbindItemType() {
        ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
        if (treasureMapModule != null) {
            // This instance is the binding key, the same one passed to bindCurrentItemType.
            treasureMapModule.unbindCurrentItemType(this);
        }
    }

    private void syncWithModule() {
        ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
        if (treasureMapModule != null) {
            final ITreasureMapModule.TreasureMapData data = treasureMapModule.getTreasureData();

            // An empty or negative queue overrides any status and shows none. Every branch passes
            // zjStream true so the dispatcher is told even when the status already matches.
            if (data.queueSize <= 0) {
                turnToNone(true);
            } else {
                switch (data.status) {
                    case 1: {
                        // 队列数据的同步时，使用从module取出的真实的streamSize数据即可
                        turnToWaiting(data.countDownMillis, adjustQueueSize(data.queueSize, false), true);
                        break;
                    }
                    case 2: {
                        turnToAvailable(adjustQueueSize(data.queueSize, false), true);
                        break;
                    }
                    case 3: {
                        // Only the consumed state subtracts one from the queue size; the other
                        // states map a size of exactly 1 to 0. Example: queueSize 3 with status 3
                        // shows 2.
                        turnToConsumed(adjustQueueSize(data.queueSize, true), true);
                        break;
                    }
                    case -1: {
                        turnToLogout(adjustQueueSize(data.queueSize, false), true);
                        break;
                    }
                    default: {
                        turnToNone(true);
                        KLog.error(TAG, "can not handle unknown treasure status !");
                        break;
                    }
                }
            }
            // The image binder is attached only when the module exists, and only after the status
            // has been applied.
            treasureMapModule.bindCurrentItemType(this, imageBinder);
        }
    }

    public void setShowing(boolean showing) {
        // Requires start to have created the controller.
        controller.setTreasureVisible(showing);
    }

    // ---------------------可以Module链接的数据协议----------------------------------

    private Object eventSubscriber = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onDrawSuccess(TreasurePrizeEvent event) {
            // Both draw results clear drawing first so the icon can be clicked again; a remaining
            // countdown moves to consumed with size -1 passed through unadjusted, otherwise to
            // none.
            setDrawing(TreasureMapLogic.this, false);
            if (event.countDownMillis <= 0) {
                setStatusNone(TreasureMapLogic.this, false);
            } else {
                setStatusConsumed(TreasureMapLogic.this, -1, false);
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onDrawFailure(TreasureNoPrizeEvent event) {
            // Handled the same way as onDrawSuccess.
            setDrawing(TreasureMapLogic.this, false);
            if (event.countDownMillis <= 0) {
                setStatusNone(TreasureMapLogic.this, false);
            } else {
                setStatusConsumed(TreasureMapLogic.this, -1, false);
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onAvailable(TreasureMapCallback.TreasureAvailable available) {
            // fromQuery becomes zjStream, so query results always reach the dispatcher.
            final long size = getAdjustedQueueSize(TreasureMapLogic.this, available.queueSize, false);
            setStatusAvailable(TreasureMapLogic.this, size, available.fromQuery);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onLogout(TreasureMapCallback.TreasureLogout logout) {
            final long size = getAdjustedQueueSize(TreasureMapLogic.this, logout.queueSize, false);
            setStatusLogout(TreasureMapLogic.this, size, logout.fromQuery);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCountDown(TreasureMapCallback.TreasureCountDown countDown) {
            // Size -1 is passed without adjustment, and with fromQuery false a repeated waiting
            // event only refreshes the countdown text.
            setStatusWaiting(TreasureMapLogic.this, countDown.countDownMillis, -1, false);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCountUpdate(TreasureMapCallback.TreasureQueueUpdate update) {
            // Changes only the count label, with no status change; the size is decremented only
            // while status is 3 and the update is not final. Example: status 3 and queueSize 4
            // give 3 when finish is false and 4 when it is true.
            getTreasureViewOf(TreasureMapLogic.this).updateCountOnly(getAdjustedQueueSize(TreasureMapLogic.this, update.queueSize,
                    getStatusOf(TreasureMapLogic.this) == 3 && !update.finish));
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCountEnd(TreasureCountEndEvent end) {
            // The end of the countdown goes straight to available with size -1.
            setStatusAvailable(TreasureMapLogic.this, -1, false);
        }

        // 用完了
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onConsumed(TreasureMapCallback.TreasureConsumed consumed) {
            final long size = getAdjustedQueueSize(TreasureMapLogic.this, consumed.queueSize, true);
            setStatusConsumed(TreasureMapLogic.this, size, consumed.fromQuery);
        }

        // 不可点击状态
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onNothing(TreasureMapCallback.NoneTreasure none) {
            // flag only reaches the debug log in turnToNoneWithFlag.
            setStatusNoneWithFlag(TreasureMapLogic.this, none.fromQuery, none.flag);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onWaitingEnd(TreasureMapCallback.TreasureWaitingEnd end) {
            // Countdown 0 makes turnToWaiting show the ready state; queueSize is used as given,
            // without adjustQueueSize.
            setStatusWaiting(TreasureMapLogic.this, 0, end.queueSize, false);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onWaiting(TreasureMapCallback.TreasureWaiting waiting) {
            final long size = getAdjustedQueueSize(TreasureMapLogic.this, waiting.queueSize, false);
            setStatusWaiting(TreasureMapLogic.this, waiting.countdownMillis, size, waiting.fromQuery);
        }
    };

    // 给当前拥有的藏宝图图标类型换图标
    private ViewBinder imageBinder = new ViewBinder<TreasureMapLogic, Integer>() {
        @Override
        public boolean bindView(TreasureMapLogic treasureMapLogic, Integer integer) {
            ChannelTreasure treasure = getTreasureViewOf(TreasureMapLogic.this);
            if (treasure != null) {
                treasure.updateImage(integer);
            }

            return true;
        }
    };

    // 获取操作状态
    private static int getStatusOf(TreasureMapLogic logic) {
        return logic.status;
    }

    private static void setStatusNoneWithFlag(TreasureMapLogic logic, boolean fromQuery, int flag) {
        logic.turnToNoneWithFlag(fromQuery, flag);
    }

    private static void setStatusNone(TreasureMapLogic logic, boolean fromQuery) {
        logic.turnToNone(fromQuery);
    }

    private static void setStatusWaiting(TreasureMapLogic logic, long countdownMillis, long size, boolean fromQuery) {
        logic.turnToWaiting(countdownMillis, size, fromQuery);
    }

    private static void setStatusConsumed(TreasureMapLogic logic, long size, boolean fromQuery) {
        logic.turnToConsumed(size, fromQuery);
    }

    private static void setStatusAvailable(TreasureMapLogic logic, long size, boolean fromQuery) {
        logic.turnToAvailable(size, fromQuery);
    }

    private static void setStatusLogout(TreasureMapLogic logic, long size, boolean fromQuery) {
        logic.turnToLogout(size, fromQuery);
    }

    private static ChannelTreasure getTreasureViewOf(TreasureMapLogic logic) {
        return logic.getTreasureView();
    }
    // ------------------------------------------------------------------------------------

    // ------------------------------点击藏宝图进行抽奖------------------------------------
    private static ClickThrottle getClickFilter(TreasureMapLogic logic) {
        return logic.clickFilter;
    }

    private static void handleClick(final TreasureMapLogic logic) {
        logic.tryDraw();
    }

    /**
     * Returns the value it set.
     */
    private static boolean setDrawing(TreasureMapLogic logic, boolean expect) {
        logic.drawing = expect;
        return expect;
    }

    private static long getAdjustedQueueSize(TreasureMapLogic logic, long queueSize, boolean decrement) {
        return logic.adjustQueueSize(queueSize, decrement);
    }

    @Deprecated
    public static String getTruncateName(Context context, String name, int max) {
        if (name != null && name.length() > max) {
            name = StringSafeUtils.safeSubstring(name, 0, max);
            name = context.getString(R.string.nickname, name);
        }

        return name;
    }

    @Deprecated
    public static String getTruncateName(Context context, String name) {
        return getTruncateName(context, name, 12);
    }

    /**
     * With decrement the result is size - 1, so 0 gives -1; without it a size of exactly 1 becomes
     * 0 and any other size passes through. Example: (5, true) gives 4, (1, false) gives 0, (2,
     * false) gives 2.
     */
    private long adjustQueueSize(long size, boolean decrement) {
        if (decrement) {
            return size - 1;
        } else {
            return size == 1 ? 0 : size;
        }
    }

    private void tryDraw() {
        // The login check runs only when the top activity is a FragmentActivity, and a false
        // loginAlert stops the draw; with any other activity the flow goes on to the network
        // check.
        if (BaseApp.gStack.getCurrentActivity() instanceof FragmentActivity) {
            if (!ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) BaseApp.gStack.getCurrentActivity(), R.string.vs_login_for_get_treasure)) {
                KLog.info(TAG, "click but not login");
                return;
            }
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.tip_no_network);
            return;
        }

        // 正在抽奖时不能点击
        if (drawing) {
            ToastUtil.showToastResId(R.string.vs_drawing);
            return;
        }

        // 发出请求, 进行群抽奖
        ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
        if (treasureMapModule != null) {
            TreasureType type = treasureMapModule.getTreasureType();
            if (treasureMapModule.isAvailable()) {
                drawing = true; // 防止多次点击
                KLog.info(TAG, "click to draw, TreasureType:%s", type);
                // The click is reported before the request is sent.
                doClickStatistic(type);
                // The draw goes out as an event, and drawing stays true until a TreasurePrizeEvent
                // or TreasureNoPrizeEvent arrives.
                ArkUtils.send(new TreasureMapCallback.DrawTreasure());
            } else {
                // 不可用的状态
                int treasureStatus = treasureMapModule.getTreasureStatus();
                switch (treasureStatus) {
                    case 1: {
                        // The sender name is cut to 12 characters by getTruncateName.
                        String sender = getTruncateName(BaseApp.gContext, treasureMapModule.getTreasureSenderName());
                        if (TreasureType.bankNoteGunType.equals(type)) {
                            ToastUtil.showText(BaseApp.gContext.getString(R.string.vs_bank_note_desc, sender));
                        } else if (TreasureType.spaceShuttleType.equals(type)) {
                            ToastUtil.showText(BaseApp.gContext.getString(R.string.vs_spaceship_main_desc, sender));
                        } else {
                            ToastUtil.showText(BaseApp.gContext.getString(R.string.vs_treasure_main_desc, sender, treasureMapModule.getTreasureName()));
                        }
                        break;
                    }
                    case 3: {
                        ITreasureMapModule.TreasureMapPrize prize = treasureMapModule.getTreasurePrize();
                        if (prize != null) {
                            // 显示你刚获得的奖励
                            showPrizeByToast(prize, true);
                        } else {
                            ToastUtil.showToastResId(R.string.vs_none_prize);
                        }
                        break;
                    }
                    default: {
                        KLog.error(TAG, "Incredible! how can u do this >> %d", treasureStatus);
                        break;
                    }
                }
            }
        } else {
            KLog.error(TAG, "TreasureModule no started");
        }
    }

    /**
     * 按直播间类型和宝物类型上报藏宝图图标的点击
     */
    private void doClickStatistic(TreasureType sType) {
        // A null type skips reporting entirely.
        if (sType == null) {
            KLog.warn(TAG, "doClickStatistic return, cause treasureType == null");
            return;
        }

        boolean isHorizontal = OrientationUtil.isHorizontal(); // 是否是全屏的页面

        String eventId = null;
        LiveRoomType liveRoomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        // Only game rooms are split by orientation; room types not listed leave eventId null.
        switch (liveRoomType) {
            case GAME_ROOM: {
                eventId = isHorizontal ? "Click/HorizontalLive/Prizeicon" : "Click/VerticalLive/Prizeicon";
                break;
            }
            case SJ_ROOM: {
                eventId = "Click/Shangjing/Prizeicon";
                break;
            }
            case FM_ROOM: {
                eventId = "Click/Makefriends/Prizeicon";
                break;
            }
            default: {
                break;
            }
        }

        int treasureCode = sType.getCode();
        String item_name = null;
        // Codes not listed leave item_name null.
        switch (treasureCode) {
            case 1: {
                item_name = "藏宝图";
                break;
            }
            case 3: {
                item_name = "钞票枪";
                break;
            }
            case 5: {
                item_name = "超级战舰";
                break;
            }
            case 4: {
                item_name = "虎牙一号";
                break;
            }
        }
        // The report is sent only when both the room type and the treasure code were recognised.
        if (eventId != null && item_name != null) {
            ServiceCenter2.getService(IReportModule.class).event(eventId, item_name);
        }
    }

    private Activity getActivity() {
        return activity;
    }

    public int getOrientation() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getResources().getConfiguration().orientation;
        }

        // Used when no activity was given; the dispatcher then receives this value as the
        // orientation.
        return Configuration.ORIENTATION_UNDEFINED;
    }

    private ChannelTreasure getTreasureView() {
        return treasureView;
    }
}
