/*
 * Shows the daily sign-in prize panel by loading a lizard template and binding it to a DayAwardAt
 * plus a map of global variables. Both public refresh methods funnel into
 * refreshUserSignPanelInfoReal, which stores the calendar, dismiss and ad callbacks and builds the
 * variable map. Methods with the (Object, LZNodeContext, LZComponent) handler shape act on those
 * stored callbacks, so they do nothing useful before the first refresh or when a callback was
 * passed as null. The lizard context is disposed both on onDestroy and on window detach.
 */
package com.duowan.kiwi.ui.usersign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.DayAwardAt;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ClickGuard;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class UserSignPanePrizeItem extends LZCommonItem implements ILZNodeContextDelegate, ILZPageLifeCycleObserver {
    public static final String TPL_NAME = "DailyBonusesPrize";
    /**
     * Names the template by its _name query parameter; init loads it from here.
     */
    public static final String LOCAL_URL = "?_name=" + TPL_NAME;
    public static final String TAG = "UserSignPanePrizeItem";

    /**
     * Keys of the variable map built in refreshUserSignPanelInfoReal and handed to bindData along
     * with the award data.
     */
    public static final String GLOBAL_VAR_TODAY_INDEX = "todayIndex";
    public static final String GLOBAL_VAR_IS_REMINDER = "isReminded";
    public static final String GLOBAL_VAR_IS_SIGN = "isSign";
    public static final String GLOBAL_VAR_IS_NORMAL_SIGN = "isNormalSign";
    public static final String GLOBAL_VAR_ANCHOR_UID = "anchorUid";
    public static final String GLOBAL_VAR_GAME_ID = "gameId";
    public static final String GLOBAL_VAR_USER_TYPE = "userType";                      // 用户类型
    public static final String GLOBAL_VAR_SIGN_DAYS = "signDays";
    public static final String GLOBAL_VAR_CONTINUE_SIGN_DAYS = "continueSignDays";
    public static final String GLOBAL_VAR_VIDEO_REWARD_TEXT = "videoRewardText";      //视频奖励

    public static final String STATE_HAS_SIGNED = "isTodaySign";


    /**
     * Replaced on every refresh, including with null, so a later refresh can switch off actions
     * set by an earlier one.
     */
    public CalendarApi mCalendarApi = null;
    public DismissApi mDismissApi = null;
    public SignAdApi mSignAdApi = null;

    public UserSignPanePrizeItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSignPanePrizeItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // The delegate is assigned before the load, so it is already in place when the template
        // context is loaded.
        mDelegate = this;
        loadContext(LOCAL_URL, false);
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        // An empty map; the panel's values go through bindData in refreshUserSignPanelInfoReal
        // instead.
        return new HashMap<>();
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public void setDelegate(ILZNodeContextDelegate delegate) {
        mDelegate = delegate;
    }

    public void addCalendar(Object object, LZNodeContext nodeContext, LZComponent componentNode) {
        // Repeated taps that ClickGuard reports as rapid are ignored, so the calendar is not added
        // twice.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        KLog.info(TAG, "addCalendar");
        if (null != mCalendarApi) {
            mCalendarApi.addCalendar();
        }
    }

    public void dismiss(Object object, LZNodeContext nodeContext, LZComponent componentNode) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        KLog.info(TAG, "dismiss");
        // The panel hides itself before notifying the callback, so it disappears even when no
        // DismissApi was given.
        setVisibility(View.GONE);
        if (null != mDismissApi) {
            mDismissApi.dismiss();
        }
    }

    /**
     * 刷新签到面板
     * @param dayAwardAt     签到内容
     * @param todayIndex     今日签到序号
     * @param isNormalSign   是否是常规签到
     * @param userType       用户类型
     * @param times          签到天数
     * @param continueSign   连续签到天数
     * @param anchorID       签到主播
     * @param tplID          游戏id
     * @param calendarApi    日历接口
     * @param dismissVapi    消失按扭接口
     * @param signAdApi      视频奖励按扭接口
     */
    public void refreshUserSignPanelInfo(DayAwardAt dayAwardAt, int todayIndex, boolean isNormalSign, int userType, int times, int continueSign, String anchorID, String tplID, CalendarApi calendarApi, DismissApi dismissVapi, SignAdApi signAdApi) {
        refreshUserSignPanelInfoReal(dayAwardAt, todayIndex, isNormalSign, userType, times, continueSign, anchorID, tplID, calendarApi, dismissVapi, signAdApi);
    }

    /** 兼容老用户箱子领取，充值返利
     * @param dayAwardAt    签到内容
     * @param todayIndex    今日签到序号
     * @param dismissVapi   消失按扭接口
     */
    public void refreshUserSignPanelInfoByBoxReceive(DayAwardAt dayAwardAt, int todayIndex, DismissApi dismissVapi) {
        // Fixed values fill the normal-sign arguments: counts 0, ids "0", and null calendar and ad
        // callbacks. Through the rules in refreshUserSignPanelInfoReal, the template then sees
        // isReminded true, isSign false and an empty videoRewardText.
        refreshUserSignPanelInfoReal(dayAwardAt, todayIndex, true, 0, 0, 0, "0", "0",null, dismissVapi, null);
    }

    public boolean isNeed2ShowReSignDialog(OldUserBackSignRsp oldUserBackSignRsp) {
        // True only when the repair-sign award exists and its award list is not empty.
        if (oldUserBackSignRsp.tRepairSignAw != null && !ListUtils.empty(oldUserBackSignRsp.tRepairSignAw.vAwardItem))  {
            return true;
        }
        return false;
    }

    private void refreshUserSignPanelInfoReal(DayAwardAt dayAwardAt, int todayIndex, boolean isNormalSign, int userType, int times, int continueSign, String anchorID, String tplID, CalendarApi calendarApi, DismissApi dismissVapi, SignAdApi signAdApi) {

        KLog.info(TAG, "refreshUserSignPanelInfoReal:  | todayIdx:%s | isNormalSign:%s| userType:%s | signDays:%s  | continueSignDays:%s | anchorUid:%s | gameId:%s ||||dayAwardAt:%s ", todayIndex, isNormalSign, userType, times, continueSign, anchorID, tplID, dayAwardAt);
        // Stored before the map is built, because the reminder, sign and reward-text entries are
        // derived from these fields.
        mCalendarApi = calendarApi;
        mDismissApi = dismissVapi;
        mSignAdApi = signAdApi;

        HashMap<String, Object> globalVariables = new HashMap<>();
        MapUtils.put(globalVariables, GLOBAL_VAR_TODAY_INDEX, todayIndex);
        // isReminded is true when there is no calendar callback or the calendar entry already
        // exists. For example, with a CalendarApi whose isExistCalendar returns false, it is false
        // and isSign is true.
        MapUtils.put(globalVariables, GLOBAL_VAR_IS_REMINDER, null == mCalendarApi || mCalendarApi.isExistCalendar());
        MapUtils.put(globalVariables, GLOBAL_VAR_IS_SIGN, null != mCalendarApi);
        MapUtils.put(globalVariables, GLOBAL_VAR_IS_NORMAL_SIGN, isNormalSign);
        MapUtils.put(globalVariables, GLOBAL_VAR_ANCHOR_UID, anchorID);
        MapUtils.put(globalVariables, GLOBAL_VAR_GAME_ID, tplID);
        MapUtils.put(globalVariables, GLOBAL_VAR_USER_TYPE, userType);
        MapUtils.put(globalVariables, GLOBAL_VAR_SIGN_DAYS, times);
        MapUtils.put(globalVariables, GLOBAL_VAR_CONTINUE_SIGN_DAYS, continueSign);
        // getRewardText is read once per refresh, so later changes to the text show only after the
        // next refresh.
        MapUtils.put(globalVariables, GLOBAL_VAR_VIDEO_REWARD_TEXT, null == mSignAdApi ? "" : mSignAdApi.getRewardText());
        bindData(dayAwardAt, globalVariables);
    }

    public void showVideoRewardAd(Object object, LZNodeContext nodeContext, LZComponent componentNode) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (null != mSignAdApi) {
            mSignAdApi.showAd();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportPrizeWithProp(Object object, LZNodeContext nodeContext, LZComponent componentNode) {
        KLog.info(TAG, "reportPrizeWithProp:%s", object);
        // Only a Map argument is reported; anything else is just logged. The map is read for an
        // "event" string and an optional "prop" map.
        if (object instanceof Map) {
            Map map = (Map) object;
            String event = String.valueOf(MapUtils.get(map, "event", (Object)null));
            Map<String, String> props = MapUtils.get(map, "prop", (Map<String, String>) null);

            KLog.info(TAG, "reportPrizeWithProp real!!! eventId:%s props:%s", event, props);

            // The event is sent through INewReportModule only when its name is non-empty, with
            // props passed as found, possibly null.
            if (!TextUtils.isEmpty(event)) {
                ServiceCenter2.getService(INewReportModule.class).eventWithProps(event, props);
            }
        }
    }

    ///////////// 接口定义

    public interface CalendarApi {
        /**
         * Its answer feeds the isReminded variable at refresh time; addCalendar is called from the
         * addCalendar handler.
         */
        boolean isExistCalendar();

        void addCalendar();
    }

    public interface DismissApi {
        void dismiss();
    }

    public interface SignAdApi {
        void showAd();

        String getRewardText();
    }

    /////////// 生命周期管理

    @Override
    public void onDestroy() {
        // Disposal is guarded because mLZContext may never have been created.
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The context is disposed here as well as in onDestroy, before the superclass handles the
        // detach.
        if (mLZContext != null) {
            mLZContext.dispose();
        }
        super.onDetachedFromWindow();
    }
}
