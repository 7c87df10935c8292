/*
 * Tracks one push-notification click from the tap to the first page the user lands on, reporting
 * that page's view, how long it stayed open and whether a short visit ended in a close or a
 * backgrounding. setFlag stores the clicked bean. onStart(Activity) then records the first
 * qualifying activity and its start time. onPause of that same activity reports the duration,
 * clears the bean and, for stays under five seconds, schedules a check that reads the flag
 * onDestroy sets. The lifecycle callbacks share all of this through static volatile fields.
 * reportStartApp separately reports the in-app and system push switch states and whether a push
 * was recently clicked.
 */
package com.duowan.kiwi.push.report;

import android.app.Activity;

import app.core.MapUtils;
import app.core.ServiceCenter2;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.push.bean.PushReportBean;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.HashMap;
import java.util.Map;

@Service
public class PushReportHelper extends AbsXService implements IPushReportHelper {
    public static final String TAG = "PushReportHelper";

    /**
     * Non-null while a click is still waiting for its landing report; set by setFlag and cleared
     * in onPause once the landing time is reported.
     */
    public static volatile PushReportBean clickBean = null;

    /**
     * Set by setFlag; reportStartApp treats it as one of the conditions for reporting pushclick as
     * true.
     */
    public static boolean hasClickPush = false;
    /**
     * Canonical name of the recorded landing activity; onStart sets it only while it is null, and
     * onPause clears it, so only one landing is timed at a time.
     */
    public static volatile String markLandActivity;
    /**
     * Set in onPause to the landing activity's name so that onDestroy can recognise when that
     * activity is destroyed.
     */
    public static volatile String markDestroyActivity;
    /**
     * Wall-clock milliseconds at which the landing was recorded; onPause subtracts it to get the
     * stay duration.
     */
    public static volatile long timeMark;
    /**
     * Reset by setFlag for each new click, set by onDestroy for the landing activity, and read by
     * the delayed bounce check.
     */
    public static volatile boolean isDestroy;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * 86,400,000 ms, the window within which a stored push-click time still counts as a recent
     * click.
     */
    public static final long TIME_24_HOUR = 1000 * 60 * 60 * 24;

    /**
     * Stays -2 until markPushClickStart sets it; reportStartApp counts any value above 0 as a push
     * click.
     */
    public static long startPushId = -2L;

    @Override
    public long getPushStartId() {
        return startPushId;
    }

    /**
     * Clearing isDestroy here stops an earlier landing's destroy from marking the new click's
     * landing as a bounce.
     */
    @Override
    public void setFlag(PushReportBean aPushId) {
        KLog.info(TAG, "setClickFlag");
        hasClickPush = true;
        clickBean = aPushId;
        isDestroy = false;
    }

    /**
     * Persists the click time under last_push_click_time, so reportStartApp can count the click
     * within 24 hours even after the static fields are reset.
     */
    @Override
    public void markPushClickStart(long aPushId) {
        KLog.info(TAG, "pushStartApp");
        startPushId = aPushId;
        Config.getInstance(BaseApp.gContext).setLong("last_push_click_time", System.currentTimeMillis());
    }

    /**
     * Sets isDestroy only when the destroyed activity's canonical name matches
     * markDestroyActivity; the try/catch keeps any failure from reaching the lifecycle caller.
     */
    @Override
    public void onDestroy(Activity aActivity) {
        try {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onDestory mark:" + (markDestroyActivity == null ? "" : markDestroyActivity) + "|this:" + aActivity.getClass().getCanonicalName());
            }

            if (aActivity != null && markDestroyActivity != null && markDestroyActivity.equals(aActivity.getClass().getCanonicalName())) {
                KLog.info(TAG, "mark Destroy ac:" + aActivity.getClass().getCanonicalName());
                isDestroy = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Activities that never count as a landing page; entries are compared against both the
     * canonical and the simple class name, so "AdSplashActivity" can match by simple name alone.
     */
    public static final String[] ACT_NAME_ARRAY = new String[]{
            "com.duowan.kiwi.simpleactivity.SplashActivity",
            "com.duowan.kiwi.homepage.Homepage",
            "AdSplashActivity",
            "com.duowan.kiwi.listactivity.favoritem.KeywordsChoiceActivity",
            "com.duowan.kiwi.push.PushTransferActivity",
            "com.duowan.kiwi.app.ClearTasktivity"
    };

    /**
     * Returns false for the login activity, which is matched by canonical name only, and for any
     * array entry; for example, SplashActivity yields false and the landing waits for a later
     * activity.
     */
    private boolean checkActivity(Activity aActivity) {
        String acName = aActivity.getClass().getCanonicalName();
        if ("com.duowan.kiwi.loginui.impl.activity.LoginActivity".equals(acName)) {
            return false;
        }

        for (String act : ACT_NAME_ARRAY) {
            if (act.equals(acName) || act.equals(aActivity.getClass().getSimpleName())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onStart(Activity aActivity) {
        if (checkActivity(aActivity)) {
            if (clickBean != null) {
                // A non-null value means a landing is already being timed, so later activities are
                // ignored until onPause clears it.
                if (markLandActivity == null) {
                    markLandActivity = aActivity.getClass().getCanonicalName();
                    KLog.info(TAG, "report landing ac:" + aActivity.getClass().getCanonicalName());

                    if (ArkValue.debuggable()) {
                        ToastUtil.showToast("推送跳转落地页");
                    }
                    timeMark = System.currentTimeMillis();
                    // The global rso is set to notification_bar before the pageview event is sent
                    // with the click bean's properties.
                    ServiceCenter2.getService(IReportModule.class).setGlobalRso("notification_bar");
                    Map<String, String> props = clickBean.getReportJson();
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageview/pushlandingpage", props);
                }
            }
        }
    }

    @Override
    public void onPause(Activity aActivity) {
        if (checkActivity(aActivity)) {
            if (clickBean != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPause mark:" + (markLandActivity == null ? "" : markLandActivity) + "|this:" + aActivity.getClass().getCanonicalName());
                }

                // Only the pause of the recorded landing activity ends the timing; pauses of other
                // activities leave the state untouched.
                if (aActivity != null && markLandActivity != null && markLandActivity.equals(aActivity.getClass().getCanonicalName())) {
                    // Example: timeMark 10,000 and a current time of 13,200 give 3,200 ms,
                    // reported as "3200"; that is below 5,000, so the bounce check is scheduled.
                    final long landingTime = System.currentTimeMillis() - timeMark;
                    // A non-positive duration clears nothing, so the landing stays recorded and a
                    // later pause of the same activity reports again.
                    if (landingTime > 0) {
                        markLandActivity = null;

                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "report landingTime:" + landingTime + "|ac:" + aActivity.getClass().getCanonicalName());
                        }
                        final Map<String, String> reportData = clickBean.getReportJson();
                        MapUtils.put(reportData, "duration", landingTime + "");
                        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/time/pushlandingpage", reportData);

                        // Recording the name here lets onDestroy flip isDestroy if this activity
                        // is destroyed before the delayed check runs.
                        markDestroyActivity = aActivity.getClass().getCanonicalName();
                        final Map<String, String> bounceData = clickBean.getReportJson();
                        // Clearing the bean makes this click report only once; bounceData is taken
                        // beforehand because the runnable still needs it.
                        clickBean = null;

                        // Stays shorter than 5,000 ms are treated as possible bounces and are
                        // checked after the 1500 delay passed to runAsync.
                        if (landingTime < (5 * 1000)) {
                            // after a short delay, report whether the landing page was closed or the app went to background
                            ThreadUtils.runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    // The visit counts as exited when onDestroy has set isDestroy,
                                    // or when markLandActivity equals markDestroyActivity at the
                                    // moment the check runs; the type is then "bounce", otherwise
                                    // "killed".
                                    final boolean isExited = StringUtils.equal(markLandActivity, markDestroyActivity) || isDestroy;
                                    KLog.info(TAG, "report landingExit:" + (isExited ? "关闭" : "后台"));
                                    MapUtils.put(bounceData, "type", isExited ? "bounce" : "killed");
                                    IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
                                    reportModule.eventWithProps("sys/bounce/pushlandingpage", bounceData);
                                    if (ArkValue.debuggable()) {
                                        ToastUtil.showToast("落地页停留 " + landingTime + ":" + (isExited ? "关闭" : "后台"));
                                    }
                                }
                            }, 1500);
                        }
                    }else{
                        if (ArkValue.debuggable()) {
                            ToastUtil.showToast("落地页停留时间 异常！  " + landingTime );
                        }
                    }
                }
            }
        }
    }


    /**
     * appPush is true if any of the four switches is on, and unset switches default to true.
     * pushClick is true when startPushId is above 0, when hasClickPush is set, or when the stored
     * click is under 24 hours old; for example, a click 3 hours ago gives true.
     */
    public void reportStartApp() {

        boolean showNotice = Config.getInstance(BaseApp.gContext).getBoolean("show_notice", true);
        boolean anchorDynamic = Config.getInstance(BaseApp.gContext).getBoolean("anchor_dynamic", true);
        boolean showForenoticeNotification = Config.getInstance(BaseApp.gContext).getBoolean("show_forenotice_notification", true);
        boolean floatNotify = Config.getInstance(BaseApp.gContext).getBoolean("huya_floating_notify", true);
        boolean appPush = showNotice || anchorDynamic || showForenoticeNotification || floatNotify;

        boolean sysPush = ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(BaseApp.gContext);
        final long lastTime = Config.getInstance(BaseApp.gContext).getLong("last_push_click_time", -1l);
        boolean pushClick = startPushId > 0 || (lastTime > 0 && (System.currentTimeMillis() - lastTime) < TIME_24_HOUR) || hasClickPush;

        // These stay null while system notifications are disabled and are then reported as "0";
        // otherwise they carry the stored switch values as "true" or "false".
        Boolean sysNotice = null;
        Boolean sysAnchor = null;
        Boolean sysFloat = null;

        if (sysPush) {
            sysNotice = Config.getInstance(BaseApp.gContext).getBoolean("show_notice", true);
            sysAnchor = Config.getInstance(BaseApp.gContext).getBoolean("anchor_dynamic", true);
            sysFloat = Config.getInstance(BaseApp.gContext).getBoolean("huya_floating_notify", true);
        }

        HashMap<String, String> map = new HashMap<>();
        MapUtils.put(map, "appstatus", appPush ? "true" : "false");
        MapUtils.put(map, "sysstatus", sysPush ? "true" : "false");
        MapUtils.put(map, "pushclick", pushClick ? "true" : "false");
        MapUtils.put(map, "subscribenotice", sysNotice == null ? "0" : sysNotice.toString());
        MapUtils.put(map, "moment", sysAnchor == null ? "0" : sysAnchor.toString());
        MapUtils.put(map, "msg", sysFloat == null ? "0" : sysFloat.toString());
        IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
        reportModule.eventWithProps("sys/status/pushswitch", map);
        if(ArkValue.debuggable())KLog.debug(TAG,"leaveAPP:"+map.toString());
    }

}
