/*
 * Measures cold-start duration and home page load time in the main process and hands them to the
 * monitor and report services. Launch milestones enter through addStartPath, which stores each
 * timestamp under its joined path. When the ad splash, home or login page gains focus, it calls
 * onAppStartFinished once. That queues reportAppStart on a background thread, which filters the
 * sample through isAppStartUseful, reports phase durations, sends the path map and clears it. Home
 * page load time runs separately from onHomePageStart to reportHomePageDisplayed, with event-bus
 * registration toggled between them so that going to background can cancel the measurement.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import android.util.Pair;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IDisplayTimeHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * app启动（冷启动）时间统计，以及首页展示耗时统计
 */
public class DisplayTimeReporter implements IDisplayTimeHelper {
	/**
	 * Shared instance; the constructor registers each instance on the event bus, so every extra
	 * instance adds another subscriber.
	 */
	public static final DisplayTimeReporter INSTANCE = new DisplayTimeReporter();
	public static DisplayTimeReporter getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts at 6; onHomePageBannerShow reports the home page as displayed only while this equals
	 * 0.
	 */
	public int homePageState;
    public boolean homeBannerShown = false;
    public long homePageDisplayTime = 0;
    public boolean enabled;
    /**
     * Launch start in ms; 0 or below means unset, so the next addStartPath fills it, and
     * reportAppStart sets it back to 0.
     */
    public volatile long appStartTime;        // App启动开始时间
    public volatile long startType;
    /**
     * Static, so the launch is finished at most once per process whichever instance sees the final
     * page; addStartPath checks and sets it before calling onAppStartFinished.
     */
    public static volatile boolean hasReportedLaunch = false;

    /**
     * Set by markStartFlowValid and cleared when focus lands on a page other than the ad splash,
     * home or login page; while false, isAppStartUseful drops the sample.
     */
    public volatile boolean isStartPathValid;
    public volatile boolean isStartFinished = false;
    public volatile long appStartFinishTime;
    /**
     * Timestamp per launch path, keyed by the path names joined with "/"; sent as JSON in the
     * AppStart event, then cleared.
     */
    @NotNull
    public Map<String, Long> pathTimes = new ConcurrentHashMap<String, Long>();

    /**
     * Launch milestones in order: splash start, splash end, home create, home show and home
     * finish; reportAppStart reports the gap between each neighbouring pair.
     */
    public volatile long splashStartTime;
    public volatile long splashEndTime;
    public volatile long homeCreateTime;

	public volatile long homeShowTime;

    public volatile long homeFinishTime;
    public boolean isVideoLoading;
    public long videoLoadStartTime;
    public volatile boolean hasAd = false;                      // 是否有开屏广告
    public long homePageStartTime;
    public volatile boolean isNewUser = false;
    public volatile boolean hasRequestedPermission = false;    //是否申请过权限
    public volatile boolean isNewUserGuideShown = false;       //是否展示过新手引导
    /**
     * Ignored when hasAd is true, so a start broken by the user is still reported if an ad splash
     * was shown.
     */
    public volatile boolean isAppStartBroken = false;

    public volatile boolean isDirtyData = false;

    /**
     * State 6 keeps banner callbacks from reporting until the state becomes 0; registering here
     * lets onAppGround receive foreground changes before any home page starts.
     */
    public DisplayTimeReporter() {
        homePageState = 6;
        ArkUtils.register(this);
    }

    public void setDirtyData(boolean dirty) {
        isDirtyData = dirty;
    }

    /**
     * A start opened by a push click waits on no splash or home page of its own, so its time is
     * left out as dirty data.
     */
    @Override
    public void setFromPushClick(boolean fromPushClick) {
        setDirtyData(fromPushClick);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    @Override
    public void reset() {
        // Clearing both lets the next banner show report again and makes reportHomePageDisplayed
        // stamp a fresh display time.
        homeBannerShown = false;
        homePageDisplayTime = 0;
    }

    @Override
    public void onHomePageBannerShow() {
        // Only the first banner show after construction or reset counts.
        if (homeBannerShown) return;
        KLog.info("DisplayedTime", "homePageBannerShow");
        homeBannerShown = true;

        if (homePageState == 0) {
            reportHomePageDisplayed();
        }
    }

    //===================app 启动时间统计 start ================================
    /**
     * 记录启动路径打点，到达首页、登录页或开屏广告页时结束启动统计
     */
    public void addStartPath(long timestamp, String... pathNames) {
        KLog.info("LaunchReport", "mIsStartFinish: %s getProcessType: %s ", isStartFinished, ProcessConstant.getProcessType());
        // 只在主进程记录
        int processType = ProcessConstant.getProcessType();
        if (processType != 1) return;
        // 启动完成后不再记录
        if (isStartFinished) return;
        logPathNames(pathNames);
        // The first path after a reset becomes the launch start unless appStartTime was already
        // set by someone else.
        if(appStartTime <= 0) {
            appStartTime = timestamp;
        }
        // Joins the names with "/", e.g. ("onWindowFocusChanged", "Homepage") gives the key
        // "onWindowFocusChanged/Homepage"; a single name is used as the key unchanged.
        StringBuilder actionBuilder = new StringBuilder();
        for (int i = 0; i < pathNames.length; i++) {
            actionBuilder.append(ArrayUtils2.getString(pathNames,i,""));
            if (i < pathNames.length - 1) {
                actionBuilder.append("/");
            }
        }
        String action = actionBuilder.toString();
        MapUtils.put(pathTimes, action, timestamp);
        KLog.info("LaunchReport", "addStartPath pathNames.length:" + pathNames.length);
        // Only window-focus paths that carry a page name can end or invalidate the launch; any
        // other path is just recorded.
        if (pathNames.length >= 2) {
            String pageAction = ArrayUtils2.getString(pathNames,0,"");
            String pageName = ArrayUtils2.getString(pathNames,1,"");
            KLog.info("LaunchReport", "addStartPath pageAction : %s ,pageName : %s ", pageAction, pageName);
            if ("onWindowFocusChanged".equals(pageAction)) {
                //有广告的情况
                if ("AdSplashActivity".equals(pageName)) {
                    hasAd = true;
                    //开屏广告时间，从冷启动到显示开屏广告时间
                    long adSplashShow = timestamp - appStartTime;
                    KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "adSplashShow:" + adSplashShow);
                    KLog.info("LaunchReport", "reportFromAd ----------:" + adSplashShow);
                    //当hasReportedLaunch == true 说明已经上报冷启动
                    if (!hasReportedLaunch) {
                        hasReportedLaunch = true;
                        onAppStartFinished(timestamp);
                    }
                } else if("Homepage".equals(pageName) || "LoginPage".equals(pageName)) {
                    KLog.info("LaunchReport", "reportFromHome --------:" + (timestamp - appStartTime));
                    if (!hasReportedLaunch) {
                        hasReportedLaunch = true;
                        onAppStartFinished(timestamp);
                    }
                } else {
                    // Focus reached some other page, so the launch is marked invalid and its
                    // report is dropped unless markStartFlowValid runs before the check.
                    isStartPathValid = false;
                }
            }
        }
    }

    public void addCurrentStartPath(String... pathNames) {
        addStartPath(System.currentTimeMillis(), pathNames);
    }

    public void onAppStart() {
        int processType = ProcessConstant.getProcessType();
        if (processType != 1) return;
        KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "appStart");
    }

    public void onVideoLoadEnd() {
        // Measures only after onChannelPageStart, and only once per start; the result is logged,
        // not reported.
        if (!isVideoLoading) return;
        isVideoLoading = false;
        long videoLoadTime = System.currentTimeMillis() - videoLoadStartTime;
        KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "videoLoadTime:" + videoLoadTime);
    }

    public void onChannelPageStart() {
        isVideoLoading = true;
        videoLoadStartTime = System.currentTimeMillis();
        KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "channelpageStart");
    }

    public void markStartFlowValid() {
        isStartPathValid = true;
    }

    /**
     * Stamps the display time once per reset and feeds it to addStartPath as a home page focus,
     * which finishes the launch measurement if it is still open.
     */
    public void reportHomePageDisplayed(){
        if (homePageDisplayTime <= 0) {
            homePageDisplayTime = System.currentTimeMillis();
            KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "homepageDisplayed t:" + homePageDisplayTime);
            addStartPath(homePageDisplayTime, "onWindowFocusChanged", "Homepage");
        }

        // Stops foreground events until onHomePageStart registers again, so going to background
        // after display no longer touches homePageStartTime.
        ArkUtils.unregister(this);

        long startTime = homePageStartTime;
        // Reports only while a start time is pending, and clearing it limits this to one report
        // per onHomePageStart, e.g. start 5000 and display 5600 report 600 ms.
        if (startTime > 0) {
            int homepageTime = (int) (homePageDisplayTime - startTime);
            homePageStartTime = 0;
            KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "homepageTime:" + homepageTime);
            ServiceCenter2.getService(IMonitorCenter.class).reportHomePageLoadTime(homepageTime);
        }
    }

    public void onHomePageStart() {
        KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "homepageStart");
        homePageStartTime = System.currentTimeMillis();
        ArkUtils.register(this);
    }

    /**
     * Checks run in order and the first failing one is logged. The sample counts only for a valid,
     * finished main-process launch with no permission dialog, no new-user guide, no user-broken
     * start without an ad, no dirty data and non-negative start and finish times.
     */
    public final boolean isAppStartUseful() {
        if (!isStartPathValid || !isStartFinished) {
            KLog.info("DisplayedTime", "do Not report appStartTime cause : not normal start");
            return false;
        } else if (hasRequestedPermission) {
            KLog.info("DisplayedTime", "do Not report appStartTime cause : has request permission");
            return false; // 有申请权限弹窗，不进行上报
        } else if (isNewUserGuideShown) {
            KLog.info("DisplayedTime", "do Not report appStartTime cause : show new user guide");
            return false;//展示新手引导页，不进行打点
        } else if (!hasAd && isAppStartBroken) {
            KLog.info("DisplayedTime", "do Not report appStartTime cause : appStart broken by user");
            return false;
        } else if (isDirtyData) {
            KLog.info("DisplayedTime", "do Not report appStartTime cause : dirty data");
            return false;
        }
        if (!ProcessConstant.curIsMainProcess()) {
            KLog.info("DisplayedTime", "WTF! subProcess should NOT report app startTime!");
            return false;
        } else if (appStartTime < 0 || appStartFinishTime < 0) {
            KLog.info("DisplayedTime", "do Not report appStartTime cause : WTF: mAppStartTime or mAppStartFinish < 0");
            return false;
        }
        return true;
    }

    /**
     * 调试模式下拼接路径名
     */
    public final void logPathNames(String... pathNames) {
        if (ArkValue.debuggable()) {
            StringBuilder sb = new StringBuilder();
            for (String s : pathNames) {
                sb.append(s).append(' ');
            }
        }
    }

    /**
     * The first finish time wins. The report runs asynchronously, so it reads the fields as they
     * stand when the task runs, not as they were here.
     */
    public void onAppStartFinished(long time) {
        if (isStartFinished) return;
        isStartFinished = true;
        appStartFinishTime = time;
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info("LaunchReport", "onAppStartFinish:");
                reportAppStart();
            }
        });
    }

    public void reportAppStart() {
        boolean usefulAppStartInfo = isAppStartUseful();
        KLog.info("DisplayedTime", "real reportAppStart: " + String.format(" MonitorCenterV1 timing_%s ",
                String.format("reportAppStart: mHasAd:%s|usefulAppStartInfo:%s, time:%s [%s, %s]", hasAd, usefulAppStartInfo,
                (appStartFinishTime - appStartTime), appStartTime, appStartFinishTime)));
        KLog.info("LaunchReport", "usefulAppStartInfo:" + usefulAppStartInfo);
        if (!usefulAppStartInfo) return;
        IMonitorCenter adapter = ServiceCenter2.getService(IMonitorCenter.class);
        // Narrowed to int, e.g. a start at 1000 and a finish at 3500 give 2500 ms.
        int applicationTime = (int) (appStartFinishTime - appStartTime);

        Pair<Long,Long> installAndUpdateTime = AppUtils3.getAppInstallAndUpdateTime(BaseApp.gContext);
        boolean isNewInstallStart = installAndUpdateTime.first.longValue() == installAndUpdateTime.second.longValue();//比较首次安装时间和最后一次更新时间是否相等，相等的话可以判定为新安装启动
        //上报APP实际启动时间
        KLog.info("LaunchReport", "FinalReport -----------:" + applicationTime);

	    // Each phase is the gap between neighbouring milestones, e.g. appStart 1000, splashStart
	    // 1200 and splashEnd 1900 give 200 ms before the splash and 700 ms inside it.
	    adapter.reportAppStartTime(applicationTime, startType, splashStartTime - appStartTime, splashEndTime - splashStartTime,
		    homeCreateTime - splashEndTime, homeShowTime - homeCreateTime, homeFinishTime - homeShowTime, appStartFinishTime - homeFinishTime, hasAd, isNewUser, isNewInstallStart);

        KLog.info("DisplayedTime", " MonitorCenterV1 timing_%s ", "appTime:" + applicationTime + " isNewInstallStart: " + isNewInstallStart);

        // isStartFinished stays true after these resets, so addStartPath records no further paths
        // for this process.
        appStartFinishTime = 0;
        appStartTime = 0;
        // The whole path map is sent as a single JSON string under "val".
        String statPaths = new Gson().toJson(pathTimes);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("val", statPaths);
        jsonObject.addProperty("rid", "huyamonitornew");
        jsonObject.addProperty("act", "huyamonitor");

        ServiceCenter2.getService(IReportModule.class).event("AppStart", jsonObject);
        KLog.info("DisplayedTime", "appStart:" + statPaths);
        MapUtils.clear(pathTimes);
    }
    //===================app 启动时间统计 end==================================

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        // Going to background cancels a pending home page measurement, so time spent away is not
        // counted by reportHomePageDisplayed.
        if (!event.foreground) {
            homePageStartTime = 0;
        }
    }

    public void resetAppStartTime() {
        appStartTime = 0;
    }

    public void setHasRequestedPermission(boolean requested) {
        hasRequestedPermission = requested;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

}
