/*
 * Static helpers for the returning-user sign-in panel: fetching the sign record, performing a
 * sign, reporting the outcome, and adding or removing calendar reminders for today's award. A sign
 * request calls back onSignResult and posts a result event on success, then re-requests the record
 * in every case; a valid record reaches onRecordLoaded on the main thread, which is how the panel
 * redraws after signing. On request errors, a response decoded from the error with a non-zero
 * iUdbCode may carry a url in its JSON data, which is opened in the current activity.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.duowan.HUYA.AwardItemAt;
import com.duowan.HUYA.CalendarAt;
import com.duowan.HUYA.DayAwardAt;
import com.duowan.HUYA.GetOldUserBackSignRecordReq;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.OldUserBackSignReq;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class UserSignHelper {
    /**
     * Receives both halves of a sign flow: first the immediate success flag, then the reloaded
     * record after the follow-up refresh. onRecordLoaded is called only for a record that passes
     * the validity check in requestSignRecord.
     */
    public interface SignCallback {
        void onSignResult(boolean isSuccess);
        void onRecordLoaded(GetOldUserBackSignRecordRsp getOldUserBackSignRecordRsp);
    }


    /**
     * Alias for requestSignRecord, called after each sign attempt so the panel reflects the
     * server's new state.
     */
    public static void refreshUserSignPanel(SignCallback signCallback) {
        requestSignRecord(signCallback);
    }

    public static void reportSign(String userType, String windowType, String i, String lAwardId, String lNum, boolean isSuccess) {
        reportSignStatus(userType, windowType, i, lAwardId, lNum, isSuccess);
    }

    /**
     * Sends a sign request with iFrom 2. Success means the response lists at least one new award
     * item. Anything else, including a null response, is reported as a failure.
     */
    public static void signOldUserBack(GetOldUserBackSignRecordRsp getOldUserBackSignRecordRsp, SignCallback signCallback) {
        OldUserBackSignReq req = new OldUserBackSignReq();
        req.iFrom = 2;
        new WupFunction.WupUIFunction.OldUserBackSign(req) {
            @Override
            public void onResponse(OldUserBackSignRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                KLog.info("UserSignHelper", "go2Sign OldUserBackSign :%s", rsp);
                if (rsp != null && rsp.tNewAward != null && !FP.empty(rsp.tNewAward.vAwardItem)) {

                    // The callback and the result event fire before the follow-up refresh is sent,
                    // so listeners see the sign result first.
                    if (null != signCallback) {
                        signCallback.onSignResult(true);
                    }
                    ArkUtils.send(new TreasureBoxCallback.UserSignResultEvent(rsp));
                    refreshUserSignPanel(signCallback);
                    // Award ids and counts are joined in matching order with commas and the
                    // trailing comma is cut. For example, items (101, 2) and (205, 1) give gift
                    // ids "101,205" and nums "2,1".
                    StringBuilder giftId = new StringBuilder();
                    StringBuilder giftNum = new StringBuilder();
                    List<AwardItemAt> awardItemAtList = rsp.tNewAward.vAwardItem;
                    for (AwardItemAt at : awardItemAtList) {
                        if (at != null) {
                            giftId.append(at.lAwardId).append(",");
                            giftNum.append(at.lNum).append(",");
                        } else {
                            return;
                        }
                    }

                    String giftIdStr = giftId.toString();
                    if (giftIdStr.endsWith(",")) {
                        giftIdStr = giftIdStr.substring(0, giftIdStr.length() - 1);
                    }
                    String giftNumStr = giftNum.toString();
                    if (giftNumStr.endsWith(",")) {
                        giftNumStr = giftNumStr.substring(0, giftNumStr.length() - 1);
                    }
                    reportSign(String.valueOf(rsp.iType), "0", String.valueOf(rsp.iDayNum), giftIdStr, giftNumStr, true);
                } else {
                    // rsp may be null here, so the type falls back to -1, and the day count and
                    // gift fields are reported empty.
                    reportSign(String.valueOf((rsp != null) ? rsp.iType : -1), "0", "0", "", "", false);
                    if (null != signCallback) {
                        signCallback.onSignResult(false);
                    }
                    refreshUserSignPanel(signCallback);
                }
            }


            @Override
            public void onError(DataException dataException, boolean isCache) {
                super.onError(dataException, isCache);
                KLog.error("UserSignHelper", "go2Sign OldUserBackSign error error??",dataException);
                if (null != signCallback) {
                    signCallback.onSignResult(false);
                }
                refreshUserSignPanel(signCallback);

                // The decoding below works on the error payload, so it is wrapped to keep any
                // parse failure from escaping the callback; such failures are only logged.
                try {
                    reportSign("-1", "0", "0", "", "", false);

                    WupError wupError = AppUtils3.getWupError(dataException);
                    if (wupError != null) {
                        // The raw response bytes carried by the error are decoded as a sign
                        // response, to read the server's iUdbCode, data and sDes fields.
                        OldUserBackSignRsp actualRsp = WupHelper.parseJce(wupError.mResponse.toByteArray(), new OldUserBackSignRsp());
                        KLog.error("UserSignHelper", "go2Sign OldUserBackSign error error decode rsp:%s", actualRsp);
                        if (actualRsp != null) {
                            // A non-zero iUdbCode means data holds a JSON object of strings. Its
                            // url entry, which defaults to empty, opens a web page in the current
                            // activity.
                            if (actualRsp.iUdbCode != 0) {
                                Type type = new TypeToken<Map<String, String>>() {
                                }.getType();
                                Map<String, String> map = JsonUtils.parseJson(actualRsp.data, type);
                                String url = MapUtils.get(map, "url", "");
                                KLog.info("UserSignHelper", "go2Sign udbMap:%s | url:%s", map, url);
                                if (!TextUtils.isEmpty(url)) {
                                    RouterHelper.web((Activity) BaseApp.gStack.getCurrentActivity(), url);
                                }
                            }

                            // The server's sDes text is shown as a toast unless iUdbCode is 3 or
                            // the text is empty.
                            if (actualRsp.iUdbCode != 3 && !StringUtils.isNullOrEmpty(actualRsp.sDes)) {
                                ToastUtil.showToast(actualRsp.sDes);
                            }
                        }
                    }
                } catch (Exception e) {
                    KLog.error("UserSignHelper", e);
                }

            }
        }.execute();


    }

    /**
     * Asks the calendar service whether a notice with this title exists; the panel uses the answer
     * to set its reminder state.
     */
    public static boolean hasCalendarNotice(String calTitle) {
        KLog.info("UserSignHelper", "isExistCalendar title:%s", calTitle);
        return ServiceCenter2.getService(ICalendarHelper.class).queryNotices(calTitle);
    }

    /**
     * 请求记录
     */
    public static void requestSignRecord(SignCallback signCallback) {
        // Fetches the sign record with iFrom 2. A response is delivered only when iUserType is at
        // least 3 and the panel has a non-empty day award list. Otherwise it is only logged and
        // the callback never fires.
        GetOldUserBackSignRecordReq req = new GetOldUserBackSignRecordReq();
        req.iFrom = 2;
        KLog.info("UserSignHelper", "refreshUserSignPanel req:%s", req);
        new WupFunction.WupUIFunction.GetOldUserBackSignRecord(req) {
            @Override
            public void onResponse(GetOldUserBackSignRecordRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                KLog.info("UserSignHelper", "handleUserSign GetOldUserBackSignRecord :%s", rsp);
                if (rsp != null && rsp.iUserType >= 3 && rsp.tPannel != null && !ListUtils.empty(rsp.tPannel.vDayAward)) {
                    if (signCallback != null) {
                        // Delivery is posted to the main thread because callers' onRecordLoaded
                        // updates panel state.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                signCallback.onRecordLoaded(rsp);
                            }
                        });
                    }
                } else {
                    KLog.error("UserSignHelper", "refreshUserSignPanel onResponse");
                }
            }

            @Override
            public void onError(DataException dataException, boolean isCache) {
                super.onError(dataException, isCache);
                KLog.error("UserSignHelper", "refreshUserSignPanel GetOldUserBackSignRecord error error:%s",dataException);
                try {
                    WupError wupError = AppUtils3.getWupError(dataException);
                    if (wupError != null) {
                        OldUserBackSignRsp actualRsp = WupHelper.parseJce(wupError.mResponse.toByteArray(), new OldUserBackSignRsp());
                        KLog.error("UserSignHelper", "refreshUserSignPanel GetOldUserBackSignRecord error error real rsp:%s", actualRsp);
                        if (actualRsp != null && actualRsp.iUdbCode != 0) {
                            Type type = new TypeToken<Map<String, String>>() {
                            }.getType();
                            Map<String, String> map = JsonUtils.parseJson(actualRsp.data, type);
                            String url = MapUtils.get(map, "url", "");
                            KLog.info("UserSignHelper", "udbMap:%s | url:%s", map, url);
                            Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
                            // The url is opened only into a live activity: not null, not finishing
                            // and not destroyed.
                            if (!TextUtils.isEmpty(url) && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                RouterHelper.web(activity, url);
                            }
                        }
                    }
                } catch (Exception e) {
                    KLog.error("UserSignHelper", e);
                }
            }

        }.execute();
    }

    /**
     * 上报
     *
     * @param windowType 签到弹窗类型
     * @param i          签到天数
     */
    public static void reportSignStatus(String userType, String windowType, String i, String lAwardId, String lNum, boolean isSuccess) {
        // Posts one usr/click/receive/signwindow event with six string properties. status is "1"
        // for success and "0" otherwise; the other values are passed through unchanged.
        KLog.info("UserSignHelper", "reportSignStatus windowType:%s signDays:%s giftId:%s giftNum:%s isSuccess:%s",
                windowType, i, lAwardId, lNum, isSuccess);
        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "signwindow_type", windowType);
        MapUtils.put(props, "sign_days", i);
        MapUtils.put(props, "gift_id", lAwardId);
        MapUtils.put(props, "gift_num", lNum);
        MapUtils.put(props, "status", isSuccess ? "1" : "0");
        MapUtils.put(props, "user_type", userType);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/receive/signwindow", props);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void go2OpenRemind(GetOldUserBackSignRecordRsp getOldUserBackSignRecordRsp, boolean openRemind, ICalendarHelper.ICalendarCallback callback) {
        int iTodayIdx = getOldUserBackSignRecordRsp.tPannel.iTodayIdx;
        Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
        DayAwardAt todayDayAwardAt = ListUtils.get(getOldUserBackSignRecordRsp.tPannel.vDayAward, iTodayIdx, null);
        if (todayDayAwardAt == null) {
            KLog.error("UserSignHelper","todayDayAwardAt == null");
            return;
        }


        List<CalendarAt> calendarAts = todayDayAwardAt.vCalendar;
        if (ListUtils.empty(calendarAts)) {
            KLog.error("UserSignHelper","calendarAts == null");
            return;
        }
        if (openRemind) {
            ArrayList<ICalendarHelper.HuyaCalendarEvent> events = new ArrayList<>();
            for(CalendarAt calendarAt:calendarAts) {
                ListUtils.add(events, new ICalendarHelper.HuyaCalendarEvent(ParseUtil2.parseLong(calendarAt.ssCalendarDate, 0L), calendarAt.sCalendarTittle, calendarAt.sCalendarSubTittle));
            }
            ServiceCenter2.getService(ICalendarHelper.class).insertNotices(activity, events, callback);
        } else {
            for(CalendarAt calendarAt:calendarAts){
                String calTitle = calendarAt.sCalendarTittle;
                ServiceCenter2.getService(ICalendarHelper.class).removeNotices(calTitle);
            }

            if (callback != null) {
                callback.onResult(true);
            }
        }
    }
}
