/*
 * Exposes calendar reminders to web pages as a JS module: a page can add one timed reminder, ask
 * whether a reminder with a given title exists, and delete reminders by title. Each method reads
 * its arguments from the parameter map the bridge passes in, using fallback values for absent
 * keys, and hands the calendar work to the ICalendarHelper service. Replies always go through the
 * callback's success channel as a map whose "result" is "ok", "cancel" or "fail", so pages must
 * inspect that value. The remove call sends no reply at all.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.app.Activity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class HYWebCalendar extends BaseJsEmitterModule {

    public static final String TAG = "HYWebCalendar";
    public static final int PERMISSION_REQUEST_CODE = 1946;

    @Override
    public String getName() {
        // Module name pages use to reach these methods; changing it breaks every existing caller.
        return "HYWebCalendar";
    }

    @JsApi(compatible = true)
    public void insertCalendarNotice(final Object paramsArg, final JsCallback callback) {
        // Insertion needs a live Activity from the app stack; if none is current, the method
        // returns without invoking the callback.
        if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
            Activity ownerActivity = (Activity) BaseApp.gStack.getCurrentActivity();
            try {
                // A non-map argument, or a value below that is not a String (for example a numeric
                // beginTime), throws ClassCastException and ends in the catch block's "cancel"
                // reply.
                Map<Object, Object> params = (Map<Object, Object>) paramsArg;
                ICalendarHelper calendarHelper = ServiceCenter2.getService(ICalendarHelper.class);
                List<ICalendarHelper.HuyaCalendarEvent> eventList = new ArrayList<>();
                // beginTime defaults to "0" and falls back to 0 when unparsable; desc falls back
                // to the literal "title", not to the page's title value.
                long beginTime = ParseUtil2.toLong((String) app.core.MapUtils.get(params, "beginTime", "0"), 0);
                String title = (String) app.core.MapUtils.get(params, "title", "title");
                String desc = (String) app.core.MapUtils.get(params, "desc", "title");
                // duration defaults to "1", but text that will not parse, e.g. "abc", gives 0
                // rather than 1.
                int duration = ParseUtil2.toInt((String) app.core.MapUtils.get(params, "duration", "1"), 0);
                // A zero start time counts as no usable time, so the page gets "cancel" and
                // nothing is written to the calendar.
                if (beginTime == 0) {
                    Map<Object, Object> resultMap = new HashMap<>();
                    app.core.MapUtils.put(resultMap, "result", "cancel");
                    app.core.JsCallbackUtils.succeed(callback, resultMap);
                    return;
                }
                ListUtils.add(eventList, new ICalendarHelper.HuyaCalendarEvent(beginTime, title, desc, duration));
                // The result arrives asynchronously; success maps to "ok", and any refusal or
                // failure maps to "cancel", both sent through succeed.
                calendarHelper.forceInsertNotices(ownerActivity, eventList, new ICalendarHelper.ICalendarCallback() {
                    @Override
                    public void onResult(boolean success) {
                        Map<Object, Object> resultMap = new HashMap<>();
                        if (success) {
                            app.core.MapUtils.put(resultMap, "result", "ok");
                            app.core.JsCallbackUtils.succeed(callback, resultMap);
                        } else {
                            app.core.MapUtils.put(resultMap, "result", "cancel");
                            app.core.JsCallbackUtils.succeed(callback, resultMap);
                        }
                        KLog.info(TAG, "return insert result：" + success);
                    }
                });
            } catch (Exception e) {
                KLog.info(TAG, "parser error: e " + e);
                Map<Object, Object> resultMap = new HashMap<>();
                app.core.MapUtils.put(resultMap, "result", "cancel");
                app.core.JsCallbackUtils.succeed(callback, resultMap);
            }
        }
    }

    @JsApi(compatible = true)
    public void queryCalendarNotice(final Object paramsArg, final JsCallback callback) {
        try {
            Map<Object, Object> params = (Map<Object, Object>) paramsArg;
            ICalendarHelper calendarHelper = ServiceCenter2.getService(ICalendarHelper.class);
            String title = (String) app.core.MapUtils.get(params, "title", "title");
            // True when the helper finds a reminder with this title; absence is reported as "fail"
            // on the success channel, the same reply a parse error produces.
            boolean queryResult = calendarHelper.queryNotices(title);
            Map<Object, Object> resultMap = new HashMap<>();
            if (queryResult) {
                app.core.MapUtils.put(resultMap, "result", "ok");
                app.core.JsCallbackUtils.succeed(callback, resultMap);
              } else {
                app.core.MapUtils.put(resultMap, "result", "fail");
                app.core.JsCallbackUtils.succeed(callback, resultMap);
            }
        } catch (Exception e) {
            KLog.info(TAG, "parser error: e " + e);
            Map<Object, Object> resultMap = new HashMap<>();
            app.core.MapUtils.put(resultMap, "result", "fail");
            app.core.JsCallbackUtils.succeed(callback, resultMap);
        }
    }

    @JsApi(compatible = true)
    public void removeCalendarNotice(final Object paramsArg, final JsCallback callback) {
        try {
            Map<Object, Object> params = (Map<Object, Object>) paramsArg;
            ICalendarHelper calendarHelper = ServiceCenter2.getService(ICalendarHelper.class);
            String title = (String) app.core.MapUtils.get(params, "title", "title");
            // No reply is sent on success or on error, so pages cannot learn whether anything was
            // removed.
            calendarHelper.removeNotices(title);
        } catch (Exception e) {
            KLog.info(TAG, "parser error: e " + e);
        }
    }
}
