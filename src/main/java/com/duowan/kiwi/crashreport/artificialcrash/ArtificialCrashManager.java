/*
 * Runs a randomly timed artificial crash attempt, at most once a day, controlled by dynamic
 * config. The first onHomePageHasPrepared call runs init once, which goes on only if CrashProxy
 * reports no crash-report limit and no attempt is stored for today. It then subscribes to events
 * and applies the current config. onDynamicConfig stores the switch and rate, and
 * start2WatchTryCrash either ticks sWatchTryCrash every second on a HandlerThread or releases it.
 * A foreground tick that wins the random roll marks today in Config and passes a RuntimeException
 * to ArkUtils.crashIfDebug.
 */
package com.duowan.kiwi.crashreport.artificialcrash;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.crashreport.CrashProxy;
import com.duowan.kiwi.crashreport.IArtificialCrashManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.ParseUtil2;
import app.core.ServiceCenter2;

/**
 * 人造崩溃：首页准备好后，按动态配置的每秒概率在前台触发崩溃，每天最多一次。
 */
@Service
public class ArtificialCrashManager extends AbsXService implements IArtificialCrashManager {
    public static final String TAG = "ArtificialCrashManager";
    public static final String PER_DAY_ARTIFICIAL_LIMIT = "today_artificial_crash_cnt";
    /**
     * This is the tick period in milliseconds, so perSecCrashRate is the chance per tick.
     */
    public static final long TIME_GAP = 1000L;

    /**
     * 首页准备好之后才允许进行业务侧人造崩溃
     */
    public volatile boolean isHomePageHasPrepared = false;
    /**
     * 允许人造崩溃
     */
    public volatile boolean isRealStartTryArtificialCrash = false;
    /**
     * 动态配置的人造崩溃开关
     */
    public volatile boolean isDynamicCrashSwitch = false;
    /**
     * 可以走人造崩溃逻辑
     */
    public volatile boolean isCrashLimitPermitted = false;
    /**
     * 人造崩溃每秒崩溃概率
     */
    public volatile double perSecCrashRate = 0;
    /**
     * This is set at the end of init whatever it decided, so the limit checks run once per
     * instance.
     */
    public volatile boolean hasInited = false;

    public HandlerThread watchTryCrashHandlerThread = null;
    public Handler mWatchTryCrashHandler = null;


    /**
     * Runs on the watch thread and reposts itself every TIME_GAP, rechecking the flag each time.
     * It stops once mWatchTryCrashHandler is null or its thread has quit.
     */
    public Runnable sWatchTryCrash = new Runnable() {
        @Override
        public void run() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "sWatchTryCrash isRealStartTryArtificialCrash：%s",isRealStartTryArtificialCrash);
           } 
            if (isRealStartTryArtificialCrash && BaseApp.isForeGround()) {
                try2Crash();
           }
           
           
            try {
                if (mWatchTryCrashHandler != null) {
                    mWatchTryCrashHandler.postDelayed(this,TIME_GAP);
                }
            } catch (Exception e) {
                KLog.error(TAG," mWatchTryCrashHandler error " + e);
            }
        }
    };
    @SuppressLint("SimpleDateFormat")
    public static String todayArtificialCrashKey() {
        // A fresh formatter per call avoids sharing a SimpleDateFormat across threads. The date
        // uses the default time zone, so the key changes at local midnight.
        return "artificial_crash_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
    private boolean getIsTodayArtificialCrash() {
        Config config = Config.getInstance(BaseApp.gContext);
        return config.getBoolean(todayArtificialCrashKey(), false);
    }
    private synchronized void init() {
        if (hasInited) {
            return;
        }
         
        boolean isCrashReportLimitPermitted = !CrashProxy.hasCrashReportLimited();
         
        boolean isArtificialCrashLimitPermitted = !getIsTodayArtificialCrash();
         
        isCrashLimitPermitted = isCrashReportLimitPermitted && isArtificialCrashLimitPermitted;

        KLog.info(TAG,"init isCrashLimitPermitted:%s | isCrashReportLimitPermitted:%s | isArtificialCrashLimitPermitted:%s",isCrashLimitPermitted,isCrashReportLimitPermitted,isArtificialCrashLimitPermitted);

        if (isCrashLimitPermitted) {
             
            // Registering means later config events also reach onDynamicConfig; the current config
            // is also applied directly through the same handler.
            ArkUtils.register(this);
             
            IDynamicConfigResult config = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
            onDynamicConfig(config);
        } else {
            ArkUtils.unregister(this);
        }
        
        hasInited = true;
    }
    private void start2WatchTryCrash() {
        KLog.info(TAG,"start2WatchTryCrash");
        
        updateSwitch();
        
        if (isRealStartTryArtificialCrash) {
            queryHandlerThread();
            if (mWatchTryCrashHandler != null) {
                // Any pending loop is removed before posting, so repeated config events keep a
                // single loop on the handler.
                mWatchTryCrashHandler.removeCallbacks(sWatchTryCrash);
                mWatchTryCrashHandler.postDelayed(sWatchTryCrash,TIME_GAP);
            }
        } else {
           releaseHandlerThread();
        }
    }
    private synchronized void queryHandlerThread(){
        try {
            if (watchTryCrashHandlerThread == null) {
                // getLooper waits for the started thread's looper. If anything throws, the error
                // is logged and the handler can stay null, which callers check.
                watchTryCrashHandlerThread = new HandlerThread("ArtificialCrashManager_Watch_Thread");
                watchTryCrashHandlerThread.start();
            }
            if (mWatchTryCrashHandler == null) {
                mWatchTryCrashHandler = new Handler(watchTryCrashHandlerThread.getLooper());
            }
        }catch (Exception e) {
            KLog.error(TAG,"queryHandlerThread" + e);
        }
    }
    private synchronized void releaseHandlerThread(){
        try {
            if (watchTryCrashHandlerThread != null) {
                //安全退出
                watchTryCrashHandlerThread.quitSafely();
            }
            watchTryCrashHandlerThread = null;
            mWatchTryCrashHandler = null;
        }catch (Exception e) {
            KLog.error(TAG,"queryHandlerThread" + e);
        }
    }

    private void setIsTodayArtificialCrash() {
        Config config = Config.getInstance(BaseApp.gContext);
        config.setBooleanSync(todayArtificialCrashKey(), true);
    }

    private void try2Crash() {
        // Math.random() is in [0, 1). With a rate of 0.002, about one tick in 500 hits, roughly
        // once every eight minutes in the foreground; a rate of 1 or more hits on the first tick.
        double tmp = Math.random();

        if (ArkValue.debuggable()) {
            KLog.debug(TAG,"try2Crash tmp:%s | perSecCrashRate:%s",tmp,perSecCrashRate);
        }

        if (tmp <= perSecCrashRate) {
            KLog.info(TAG,"try2Crash real Crash!!!!!tmp:%s | perSecCrashRate:%s",tmp,perSecCrashRate);
           
            ToastUtil.showDebugToast("\u89e6\u53d1\u4eba\u5de5\u5236\u9020\u5d29\u6e83\u9608\u503c!");
           
            // Today's mark is written before the flags are cleared, so init finds it after a
            // same-day restart. Clearing the flag makes later ticks skip try2Crash while the loop
            // keeps posting.
            setIsTodayArtificialCrash();
            isCrashLimitPermitted = false;
            isRealStartTryArtificialCrash = false;

            ArkUtils.crashIfDebug("LintAutoFix",new RuntimeException("ArtificialCrash"));
        }
    }
    private synchronized void updateSwitch() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG,"updateSwitch isDynamicCrashSwitch:%s | perSecCrashRate:%s | isCrashLimitPermitted:%s",isDynamicCrashSwitch,perSecCrashRate,isCrashLimitPermitted);
        }
        // For example, switch on, rate 0.001 and limits permitting gives true; switch off, a rate
        // of 0 or below, or a used limit gives false.
        isRealStartTryArtificialCrash = isDynamicCrashSwitch && perSecCrashRate > 0 && isCrashLimitPermitted;
    }

     

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result){
        // After a blocked init or a fired attempt, config events are ignored and the loop state is
        // left as it is.
        if (!isCrashLimitPermitted) {
            return;
        }

        if (result != null) {
            isDynamicCrashSwitch = result.getBooleanValue("artificial_crash_is_switch", false);
            // The rate arrives as a string with default "0", so a missing key leaves the rate at
            // 0, which updateSwitch treats as off.
            perSecCrashRate = ParseUtil2.parseDouble(result.get("artificial_crash_per_second_rate","0"), 0);

            KLog.info(TAG,"onDynamicConfig isDynamicCrashSwitch:%s | perSecCrashRate:%s",isDynamicCrashSwitch,perSecCrashRate);

            start2WatchTryCrash();
        }
    }
     
    public void onHomePageHasPrepared() {
        // Only the first call runs init, and init's own synchronized guard covers calls that race
        // past this check.
        if (!isHomePageHasPrepared) {
            KLog.info(TAG,"onHomePageHasPrepared");
            isHomePageHasPrepared = true;
            init();
        }
    }
    
}
