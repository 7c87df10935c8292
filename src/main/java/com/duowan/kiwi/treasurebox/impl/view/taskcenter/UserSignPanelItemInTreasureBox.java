/*
 * Hosts a template-driven daily sign-in panel inside the treasure box and keeps its template state
 * in step with the server record. refreshUserSignPanelInfo stores the record, binds its panel data
 * and global variables, and sets the signed, reminded and logged-in states. The actions sign,
 * openRemind and preview all work from that stored record, so they depend on a refresh having run
 * first. All three drop rapid repeat clicks, and sign and openRemind also require a login.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CalendarAt;
import com.duowan.HUYA.DayAwardAt;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.SignNewAwardInfoAt;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ClickGuard;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class UserSignPanelItemInTreasureBox extends LZCommonItem implements ILZNodeContextDelegate, ILZPageLifeCycleObserver {
    public final static String TAG = "UserSignPanelItemInTreasureBox";
    public final static String TPL_NAME = "DailyBonusesInTreasureBox";
    /**
     * Template address loaded in init; its _name matches TPL_NAME.
     */
    public final static String LOCAL_URL = "?_name=DailyBonusesInTreasureBox";

    //以下定义全局变量
    public final static String GLOBAL_VAR_EVEN_SIGN_DAY = "even_sign_day";//连续签到的天数
    public final static String GLOBAL_VAR_USER_TYPE = "user_type";//用户类型
    //以下定义组件状态
    public final static String STATE_HAS_SIGNED = "isTodaySign";//是否已经签到
    public final static String STATE_IS_LOGIN = "isLoggedIn";//是否已经登录
    public final static String STATE_IS_REMINDER = "isReminded";//是否已经设置提醒

    /**
     * Last record accepted by refreshUserSignPanelInfo, null until then, and read by the three
     * panel actions.
     */
    public GetOldUserBackSignRecordRsp mGetOldUserBackSignRecordRsp = null;

    public UserSignPanelItemInTreasureBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSignPanelItemInTreasureBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public String localeID() {
        return null;
    }

    private boolean checkLoginState() {
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            return false;
        }
        return true;
    }

    @Override
    public void init(Context context) {
        // Sets this item as its own delegate before the local template context is loaded.
        mDelegate = this;
        loadContext(LOCAL_URL, false);
    }

    @Override
    public void onDestroy() {
        // The template context exists only after loadContext, so it is disposed only when present.
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        // No extra globals are declared up front; user_type and even_sign_day are supplied later
        // through bindData.
        HashMap<String, Object> vars = new HashMap<>();
        return vars;
    }

    /**
     * 自定义全局函数入口
     */
    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    /**
     * 签到
     */
    public void sign(Object object, LZNodeContext lzNodeContext, LZComponent component) {
        // Ignored for rapid repeat clicks and when logged out. The callback records the outcome in
        // the stored record's iSignStatus (1 or 0) and in the signed state, and the reloaded
        // record then redraws the whole panel.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (!checkLoginState()) {
            return;
        }
        UserSignHelper.signOldUserBack(mGetOldUserBackSignRecordRsp, new UserSignHelper.SignCallback() {
            @Override
            public void onSignResult(boolean isSuccess) {
                mGetOldUserBackSignRecordRsp.iSignStatus = (isSuccess ? 1 : 0);
                setState(STATE_HAS_SIGNED, isSuccess);
            }

            @Override
            public void onRecordLoaded(GetOldUserBackSignRecordRsp rsp) {
                refreshUserSignPanelInfo(rsp);
            }
        });
    }

    /**
     * 打开关闭提醒
     */
    public void openRemind(Object itemObj, LZNodeContext context, LZComponent comp) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (!checkLoginState()) {
            return;
        }

        KLog.info("UserSignPanelItemInTreasureBox", "openRemind :%s", itemObj);
        // Only a map argument is acted on. Its isReminded value, default false, chooses between
        // inserting the reminders and removing them, and the same value goes to
        // CalendarResultCallback to settle the state on the main thread.
        if (itemObj instanceof Map) {
            Map map = (Map) itemObj;
            boolean openRemind = MapUtils.get(map, "isReminded", Boolean.FALSE);
            if (openRemind) {
                setState(STATE_IS_REMINDER, false);//乐观处理
            }
            UserSignHelper.go2OpenRemind(mGetOldUserBackSignRecordRsp, openRemind, new CalendarResultCallback(this, openRemind));
        }

    }

    /**
     * 预览签到奖励
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void preview(Object arg, LZNodeContext context, LZComponent component) {
        if (ClickGuard.isRapidClick()) {
            return;
        }

        KLog.info("UserSignPanelItemInTreasureBox", "preview item  :%s", arg);
      if (arg instanceof Map) {
            Map map = (Map) arg;
            // The index is read as a Number with a -1.0 default. For example, 2.0 selects
            // vDayAward entry 2, and a missing index is ignored.
            Number index = MapUtils.get(map, "index", Double.valueOf(-1.0));//真实的天数下标
            KLog.info("UserSignPanelItemInTreasureBox", "preview item realIndex:%s", index);
            // Nothing is sent before the first record arrives or for an index outside the list; a
            // valid day is handed off as a preview event with its award and index.
            if (mGetOldUserBackSignRecordRsp != null && index != null && index.intValue() != -1) {
                DayAwardAt dayAwardAt = ListUtils.get(mGetOldUserBackSignRecordRsp.tPannel.vDayAward, index.intValue(), null);
                if (dayAwardAt != null) {
                    ArkUtils.send(new TreasureBoxCallback.UserSignPrizePreviewEvent(dayAwardAt, index.intValue()));
                }
            }
        }
    }


    /**
     * 刷新签到面板信息
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void refreshUserSignPanelInfo(GetOldUserBackSignRecordRsp getOldUserBackSignRecordRsp) {
        KLog.info("UserSignPanelItemInTreasureBox", "refreshUserSignPanelInfo getOldUserBackSignRecordRsp:%s ", getOldUserBackSignRecordRsp);
        // A record without a panel or day awards is rejected, and the previous record is kept.
        if (getOldUserBackSignRecordRsp == null || getOldUserBackSignRecordRsp.tPannel == null || ListUtils.empty(getOldUserBackSignRecordRsp.tPannel.vDayAward)) {
            KLog.error("UserSignPanelItemInTreasureBox", "refreshUserSignPanelInfo error null!!!");
            return;
        }
        mGetOldUserBackSignRecordRsp = getOldUserBackSignRecordRsp;

        Map<String, Object> globalVars = new HashMap<>();
        // user_type is passed as a number and even_sign_day as a string, alongside the panel
        // object as bound data.
        MapUtils.put(globalVars, GLOBAL_VAR_USER_TYPE, mGetOldUserBackSignRecordRsp.iUserType);
        MapUtils.put(globalVars, GLOBAL_VAR_EVEN_SIGN_DAY, String.valueOf(mGetOldUserBackSignRecordRsp.iEvenSignDay));
        bindData(mGetOldUserBackSignRecordRsp.tPannel, globalVars);
        // The signed state is true only when iSignStatus is exactly 1.
        setState(STATE_HAS_SIGNED, mGetOldUserBackSignRecordRsp.iSignStatus == 1);

        SignNewAwardInfoAt pannel = mGetOldUserBackSignRecordRsp.tPannel;
        DayAwardAt todaySignDayAwardAt = ListUtils.get(pannel.vDayAward, pannel.iTodayIdx, null);
        // The reminded state comes from the first calendar entry of today's award: true if a
        // notice with its title already exists. A day with no calendar entries counts as reminded.
        if (!ListUtils.empty(todaySignDayAwardAt.vCalendar)) {
            CalendarAt calendarAt = ListUtils.get(todaySignDayAwardAt.vCalendar, 0, null);
            setState(STATE_IS_REMINDER, calendarAt != null && UserSignHelper.hasCalendarNotice(calendarAt.sCalendarTittle));
        } else {
            setState(STATE_IS_REMINDER, true);
        }

        // Login state is read fresh on each refresh.
        setState(STATE_IS_LOGIN, ServiceCenter2.getService(ILoginModule.class).isLogin());

    }

    @Override
    public void setDelegate(ILZNodeContextDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Called by RemindResultRunnable on the main thread after a successful calendar change.
     */
    public void setStateIsReminder(boolean val) {
        setState(STATE_IS_REMINDER, val);

    }

}
