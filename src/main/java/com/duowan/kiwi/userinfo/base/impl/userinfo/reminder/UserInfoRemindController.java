/*
 * Decides whether to nudge the logged-in user to finish their profile and announces the result by
 * posting EventMy.RemindEvent, with 0 logged as show panel, 1 as show tip and 2 as show nothing.
 * attach registers on the event bus and binds to the birthday; once a real birthday arrives, it
 * loads the user's record from RecordStore and evaluates it. shouldContinue applies the cycle
 * limit and the gap between cycles, and updateRemindState advances the record with tick and saves
 * the whole store. Logout clears the cached record, so evaluations post 2 until it is loaded
 * again; detach undoes attach.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.reminder;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.userinfo.base.api.EventMy;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.core.ServiceCenter2;
import app.core.UidCycleTracker;

/**
 * 用户设置生日无常提醒逻辑
 */
public class UserInfoRemindController {
    private static final String TAG = "UserInfoRemindController";

    public static UserInfoRemindController instance;

    public RecordStore recordStore = RecordStore.getInstance();
    /**
     * Null until loadCurrentRecord runs, and null again after logout. Readers copy it into a local
     * once, so the rest of a call sees one value even if logout clears the field meanwhile.
     */
    public UidCycleTracker currentRecord;

    public static UserInfoRemindController getInstance() {
        if (instance == null) {
            instance = new UserInfoRemindController();
        }
        return instance;
    }


    /**
     * Checks in order: a cycleIndex of 4 or more stops for good; a remindIndex from 1 to 4 means a
     * cycle is under way; cycle 0 starts at once; any other case needs 3 whole days since
     * record.date. Example: cycleIndex 2, remindIndex 0 and a date 71 hours ago give 2 days, so
     * the result is false.
     */
    private boolean shouldContinue(@NonNull UidCycleTracker record) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[shouldContinue]: record is " + record);
        }

        //当所有提醒都展示完毕，直接返回
        int cycleIndex = record.getCycleIndex();
        if (cycleIndex >= 4) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[shouldContinue]: all cycle finished");
            }
            return false;
        }

        //如果此次循环没有执行完毕，返回true
        int remindIndex = record.remindIndex;
        if (remindIndex > 0 && remindIndex < 5) {
            //如果这一轮还没提醒完毕，也继续提醒
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[shouldContinue]: this cycle is not finished");
            }
            return true;
        }

        //从开始第一次提醒，直接返回true
        if (cycleIndex == 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[shouldContinue]: first cycle start!");
            }
            return true;
        }

        //上个循环已经结束，判断是否达到间隔天数
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[shouldContinue]: last cycle finished");
        }

        Date date = new Date();
        long differenceDays = daysBetween(record.date, date);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[shouldContinue]: difference days to last cycle=" + differenceDays);
        }
        return differenceDays >= 3L;
    }

    /**
     * Answers false while logged out or before the birthday has been fetched (-1), so callers go
     * on to shouldContinue; otherwise the profile counts as complete when location and area are
     * both non-empty.
     */
    private boolean userInfoCompleted() throws IllegalStateException {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("user has not login"));
            return false;
        }

        IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        if (userBaseInfo.getBirthday() == -1) {     // 代表引擎还没有把UserInfo拉到本地
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("user info is updating"));
            return false;
        }

        return !userBaseInfo.getLocation().equals("") && !userBaseInfo.getArea().equals("");
    }

    /**
     * TimeUnit conversion truncates, so 71 hours count as 2 days; an early date later than late
     * gives a negative count.
     */
    public final long daysBetween(Date early, Date late) {
        long diff = late.getTime() - early.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }


    public void getRemind() {
        //未登陆情况下，直接认为不需要提醒
        UidCycleTracker record = currentRecord;
        // Posts 2 for a logged-out user or an unloaded record, so listeners still get an answer.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() || record == null) {
            ArkUtils.send(new EventMy.RemindEvent(2));
            return;
        }

        try {
            if (userInfoCompleted() || !shouldContinue(record)) {    // 信息完成,或者结束了所有的提醒,或者没有达到最小提醒的时间间隔,那么返回NONE状态
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getRemind], show nothing");
                }
                ArkUtils.send(new EventMy.RemindEvent(2));
                return;
            }

            // A record at remindIndex 0 gets the panel and is ticked at once; later indexes get
            // the tip, with no tick here.
            if (record.remindIndex == 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getRemind], show panel");
                }

                ArkUtils.send(new EventMy.RemindEvent(0));
                updateRemindState();
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getRemind], show tip");
                }

                ArkUtils.send(new EventMy.RemindEvent(1));
            }
        } catch (IllegalStateException e) {
            // 获取登陆信息异常
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e);
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[getRemind], show nothing");
            }
            ArkUtils.send(new EventMy.RemindEvent(2));
        }
    }

    /**
     * 取数据，对外暴露使用此接口进行刷新状态
     */
    public void refresh() {
        // Posts the event for the current state first and then ticks. If getRemind took the panel
        // path, this second updateRemindState call re-checks shouldContinue and may tick again.
        getRemind();
        updateRemindState();
    }

    public final void loadCurrentRecord() {
        // Uses the same lock as the tick in updateRemindState.
        synchronized (this) {
            currentRecord = recordStore.getCurrentRecord();
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[loadCurrentRecord], record: " + currentRecord);
        }
    }

    public void attach() {
        ArkUtils.register(this);

        //解绑在detach()
        ServiceCenter2.getService(IUserInfoModule.class).bindBirthday(this, new ViewBinder<UserInfoRemindController, Integer>() {
            @Override
            public boolean bindView(UserInfoRemindController viewHolder, Integer value) {
                if (value != -1) {//-1代表引擎没查出来, 先不拉到本地
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[bindView], age got");
                    }

                    //重新更新一下状态
                    reloadRecord(UserInfoRemindController.this);
                    getRemind();
                }
                return false;
            }
        });
    }

    public void detach() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindBirthday(this);
        ArkUtils.unregister(this);
    }

    public static void reloadRecord(UserInfoRemindController controller) {
        controller.loadCurrentRecord();
    }

    /**
     * Applies the same guards as getRemind; if reminding should go on, the record is ticked under
     * the lock and the entire store is written back.
     */
    public void updateRemindState() {
        UidCycleTracker record = currentRecord;
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() || record == null) {
            return;
        }

        //无论哪种状态, 只要满足条件达到最小提示间隔要求, 就需要进行tick()
        try {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[updateRemindState]");
            }

            if (userInfoCompleted() || !shouldContinue(record)) {
                return;
            }

            synchronized (this) {
                record.tick();
            }
            recordStore.saveRecords();
        } catch (IllegalStateException e) {
            // 获取登陆信息异常
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e);
            }
        }
    }

    /**
     * Runs on a background thread and only drops the cached reference, so the saved records remain
     * in RecordStore.
     */
    @Subscribe (threadMode = ThreadMode.BackgroundThread)
    public void unloadRecord(EventLogin.LoginOut e) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[unloadRecord]");
        }
        currentRecord = null;
    }
}
