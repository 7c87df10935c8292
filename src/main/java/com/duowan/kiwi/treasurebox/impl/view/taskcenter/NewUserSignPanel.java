/*
 * A template-driven sign-in panel. init loads the NewUserSignIn template with this object as its
 * delegate, and refreshUserSignPanelInfo binds a sign record and pushes the reminder and animation
 * states. The template calls back into sign and openRemind on user actions. The last record bound
 * is kept for sign to send, and mRestDayCount, set by the host, decides how many daily calendar
 * reminders openRemind creates.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.SignNewAwardInfoAt;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.duowan.kiwi.treasurebox.impl.R;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;
import com.duowan.ark.util.thread.ThreadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.ClickGuard;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class NewUserSignPanel extends LZCommonItem implements ILZNodeContextDelegate, ILZPageLifeCycleObserver {

    public static final String TAG = "NewUserSignPanel";
    public GetOldUserBackSignRecordRsp mGetOldUserBackSignRecordRsp;

    /**
     * Used both as the calendar event title and as the lookup key for hasCalendarNotice and
     * removeNotices, so reminders inserted under a different title would no longer be matched.
     */
    public final String mCalendarTitle = "新人现金大奖，登录领现金啦https://t.live.example/r";
    public static final String LOCAL_URL = "?_name=NewUserSignIn";
    public static final String TPL_NAME = "NewUserSignIn";
    /**
     * -1 means not set, and openRemind then inserts no reminders.
     */
    public int mRestDayCount = -1;
    public static final String STATE_REMINDED = "isReminded";
    public static final String STATE_SHOULD_SHOW_ANIMATION = "shouldShowAnimation";

    public NewUserSignPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserSignPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setRestDayCount(int restDayCount) {
        mRestDayCount = restDayCount;
    }

    @Override
    public void init(Context context) {
        mDelegate = this;
        loadContext(LOCAL_URL, false);
    }

    @Override
    public void onDestroy() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
        super.onDetachedFromWindow();
    }

    public void openRemind(Object list, LZNodeContext context, LZComponent component) {
        // Rapid repeat taps and logged-out users are ignored without feedback.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            return;
        }
        KLog.info(TAG, "openRemind :%s", list);
        // Non-map input does nothing, not even the report.
        if (list instanceof Map) {
            boolean isReminded = (boolean) MapUtils.get((Map<String, ? super Object>) list, STATE_REMINDED, false);
            // The template's isReminded value selects the action: false clears the reminder state
            // and deletes every event with the title, and true inserts new ones. A missing key
            // reads as false.
            if (!isReminded) {
                setState(STATE_REMINDED, false);
                ServiceCenter2.getService(ICalendarHelper.class).removeNotices(mCalendarTitle);
            } else {
                if (mRestDayCount != -1) {
                    List<ICalendarHelper.HuyaCalendarEvent> calendarNotices = new ArrayList<>();
                    int dayCount = mRestDayCount;
                    // Creates one event per remaining day. With mRestDayCount 3 the events fall at
                    // 19:00 on each of the next three days, tomorrow first, with times passed in
                    // seconds. A count of 0 yields an empty list.
                    for (int day = 0; day < dayCount; day++) {
                        ICalendarHelper.HuyaCalendarEvent event = new ICalendarHelper.HuyaCalendarEvent(
                                getTomorrow19PMMillis(System.currentTimeMillis() + day * 24 * 60 * 60 * 1000L) / 1000L,
                                mCalendarTitle, "");
                        ListUtils.add(calendarNotices, event);
                    }

                    Context activity = BaseApp.gStack.getCurrentActivity();
                    // Reminders are inserted only when the top of the stack is an Activity.
                    // Otherwise nothing is inserted and no toast shows, though the click is still
                    // reported.
                    if (activity instanceof Activity) {
                        ServiceCenter2.getService(ICalendarHelper.class).forceInsertNotices((Activity) activity, calendarNotices, new ICalendarHelper.ICalendarCallback() {
                            @Override
                            public void onResult(final boolean result) {
                                // Moves the callback result to the main thread before showing the
                                // toast and updating the template state.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToastResId(result ? R.string.calendar_sign_remind_success : R.string.calendar_sign_remind_failed);
                                        setState(STATE_REMINDED, result);
                                    }
                                });
                            }
                        });
                    }
                }
            }
            // Reported once for each accepted map click, whichever branch ran.
            ServiceCenter2.getService(IReportModule.class).event("click/remind");
        }
    }

    /**
     * Truncates the time to local midnight by formatting and reparsing the date, then adds 43
     * hours. Any moment of a given day therefore maps to 19:00 on the following day. Returns 0 if
     * parsing fails.
     */
    private long getTomorrow19PMMillis(long timeMill) {
        Date today = new Date(timeMill);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String todayStr = format.format(today);
        try {
            today = format.parse(todayStr);
            if (today != null) {
                return today.getTime() + (24+19)*60*60*1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void refreshUserSignPanelInfo(GetOldUserBackSignRecordRsp rsp, boolean shouldShowAnimation) {
        // Records without a panel or with no daily awards are rejected, and the previously stored
        // record stays in place.
        if (rsp != null && rsp.tPannel != null && !ListUtils.empty(rsp.tPannel.vDayAward)) {
            mGetOldUserBackSignRecordRsp = rsp;
            bindData(rsp);
            // The reminder state is read back from the device calendar on each refresh.
            boolean isReminded = UserSignHelper.hasCalendarNotice(mCalendarTitle);
            setState(STATE_REMINDED, isReminded);
            setState(STATE_SHOULD_SHOW_ANIMATION, shouldShowAnimation);
        } else {
            KLog.error(TAG, "refreshUserSignPanelInfo error null!!!");
        }
    }

    public void sign(Object value, LZNodeContext context, LZComponent component) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            return;
        }
        // Sends the last stored record, so refreshUserSignPanelInfo must have bound one first.
        UserSignHelper.signOldUserBack(mGetOldUserBackSignRecordRsp, new UserSignHelper.SignCallback() {
            @Override
            public void onSignResult(boolean success) {
                mGetOldUserBackSignRecordRsp.iSignStatus = success ? 1 : 0;
            }

            @Override
            public void onRecordLoaded(GetOldUserBackSignRecordRsp rsp) {
                // A reloaded record rebinds the panel with the animation state turned on.
                refreshUserSignPanelInfo(rsp, true);
            }
        });
    }

    @Override
    public void setDelegate(ILZNodeContextDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * The template gets null locale IDs, null custom functions and a fresh, empty variable map.
     */
    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        return new HashMap<>();
    }
}
