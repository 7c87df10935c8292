/*
 * Singleton facade of a statistics SDK. Callers get it through instance() and start it with
 * appStartLaunchWithAppKey. They then report events, page changes and metrics, and most of those
 * calls are wrapped in Runnables and handed to ThreadPool.executeQueue before they reach the
 * shared StatisAPI or a controller. A state field moves between invalid, started and quited. The
 * first resume after init runs the launch reporting and starts two heartbeat Counters on a
 * main-looper Handler, and a pause not followed by a resume within backgroundDurationMillisAsQuit
 * fires the quit path that stops them. Named MetricsWorker instances live in a concurrent map
 * driven by one 30-second Timer; Options should be set before the launch call, because init copies
 * several of them into StatisAPI.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.yy.hiido.autoviewtrack.AutoTrack;
import com.yy.hiidostatis.defs.ConfigAPI;
import com.yy.hiidostatis.defs.StatisAPI;
import com.yy.hiidostatis.defs.controller.ActivityLifecycleController;
import com.yy.hiidostatis.defs.controller.ActivityLifecycleController.ActivityLifecycleCallback;
import com.yy.hiidostatis.defs.controller.AppAnalyzeController;
import com.yy.hiidostatis.defs.controller.BasicBehaviorController;
import com.yy.hiidostatis.defs.controller.BasicBehaviorController.AppActionReporter;
import com.yy.hiidostatis.defs.controller.BasicBehaviorController.PageActionReporter;
import com.yy.hiidostatis.defs.controller.BmHisController;
import com.yy.hiidostatis.defs.controller.CrashController;
import com.yy.hiidostatis.defs.controller.DeviceController;
import com.yy.hiidostatis.defs.controller.HttpSendController;
import com.yy.hiidostatis.defs.controller.InstallController;
import com.yy.hiidostatis.defs.controller.OnLineConfigController;
import com.yy.hiidostatis.defs.controller.SdkAnalyzeController;
import com.yy.hiidostatis.defs.controller.SdkVerController;
import com.yy.hiidostatis.defs.listener.ActListener;
import com.yy.hiidostatis.defs.listener.HiidoSdkAdditionDelegate;
import com.yy.hiidostatis.defs.monitor.ScreenMonitor;
import com.yy.hiidostatis.defs.monitor.TrafficMonitor;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.AbstractConfig;
import com.yy.hiidostatis.inner.GeneralProxy;
import com.yy.hiidostatis.inner.implementation.CommonFiller;
import com.yy.hiidostatis.inner.util.ArdUtil;
import com.yy.hiidostatis.inner.util.Counter;
import com.yy.hiidostatis.inner.util.DefaultPreference;
import com.yy.hiidostatis.inner.util.ThreadPool;
import com.yy.hiidostatis.inner.util.Util;
import com.yy.hiidostatis.inner.util.cipher.Coder;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.hiidostatis.inner.util.http.IStatisHttpUtil;
import com.yy.hiidostatis.inner.util.http.MetricsHttpEncryptUtil;
import com.yy.hiidostatis.inner.util.log.ActLog;
import com.yy.hiidostatis.inner.util.log.ActLog.ILogConfigListener;
import com.yy.hiidostatis.inner.util.log.L;
import com.yy.hiidostatis.pref.HdStatisConfig;
import com.yy.hiidostatis.track.DataTrack;
import com.yy.hiidostatis.track.DataTrack.IDataTrackListener;
import com.yy.hiidostatis.track.HStaticApi;
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * sdk的一个实现类，为sdk调用者提供接口方法，具体实现委托给各个*Controller.
 * 
 * 另:请通过{@link #instance()}获取该类的唯一实例对象
 * 
 */
public class HiidoSDK {
    /**
     * 15 * 60 * 1000 = 900000 ms, the period of the long heartbeat Counter; the short one below
     * uses 60000 ms.
     */
    public static final int INTERVAL_HEART_BEAT = 15 * 60 * 1000;
    public static final String DEFAULT_METRICS_NAME = "DEFAULT_METRICS";
    public static final String SDK_METRICS_NAME = "SDK_METRICS";

    /**
     * Values of mState: INVALID until the first resume after init, STARTED while a launch is
     * running, QUITED after quitApp. A resume in INVALID or QUITED begins a new launch.
     */
    public static final int STATE_INVALID = -1;
    public static final int STATE_STARTED = 1;
    public static final int STATE_QUITED = 2;
    /**
     * Seconds between ticks of the shared metrics Timer, which is scheduled at 1000 * 30 ms;
     * MetricsWorker collect intervals are divided by this value.
     */
    public static final int METRICS_TIMER_INTERVAL = 30;
    /**
     * Collect interval in seconds for the SDK_METRICS worker: 900 s, which createMetricsWorker
     * turns into 900 / 30 = 30.
     */
    public static final int SDK_METRICS_TIMER_INTERVAL = 15 * 60;
    public static final String SDK_SUCCESS_COUNTER_NAME = "SDK_SUC";
    public static final int SDK_SCODE = 50000;
    public static final String SDK_FAILED_COUNTER_NAME = "SDK_FAIL";
    public static final String SDK_DURATION_COUNTER_NAME = "SDK_DUR";
    /**
     * The one instance handed out by instance(), created when the class loads.
     */
    public static final HiidoSDK sApi = new HiidoSDK();
    /**
     * Fallback listener used whenever no listener is supplied, so this class never leaves
     * mOnStatisListener null and uid lookups then yield 0.
     */
    public static OnStatisListener nullListener = new OnStatisListener() {
        @Override
        public long getCurrentUid() {
            return 0;
        }
    };
    /**
     * Callbacks currently attached to the long and short heartbeat Counters. Non-null means that
     * heartbeat has been started; onQuitApp resets both to null so the next launch can start them
     * again.
     */
    public volatile Counter.Callback mHeartbeatReportExecutor;
    public volatile Counter.Callback mHeartbeatReportExecutorShort;
    /**
     * Set true by onResumeInner and false by onPauseInner or by a crash-path quitApp. onPauseInner
     * only does its work while it is true, which pairs each pause with a prior resume.
     */
    public static volatile boolean isResumeCall = false;
    /**
     * Controllers created in initData and left null until the queued init task runs, so methods
     * that use them check mIsInit or null first.
     */
    public static ConfigAPI mConfigApi;
    public static AppAnalyzeController mAppAnalyzeController;
    public static InstallController mInstallController;
    public static DeviceController mDeviceController;
    public static SdkAnalyzeController mSdkAnalyzeController;
    public static SdkVerController mSdkVerController;
    public static OnLineConfigController mOnLineConfigController;
    public static BasicBehaviorController mBasicBehaviorController;

    /**
     * Shared reporting API; initData configures and initialises it, and the report methods below
     * forward to it.
     */
    public static StatisAPI mStatisAPI = new StatisAPI();
    /**
     * Application context taken from a non-null context passed to appStartLaunchWithAppKey; a
     * later null argument keeps the previous value.
     */
    public volatile Context mContext;
    public CrashController mCrashController;
    public HttpSendController metricsSend;
    public Timer metricsTimer;

    public static enum PageActionReportOption {
        /**
         * 将该页面的页面行为数据都加入到缓存队列中，并在后续的某一个页面onResume时上报
         */
        REPORT_ON_FUTURE_RESUME,
        /**
         * 将该页面的页面行为数据丢弃，后续的某一个页面onResume时无需将该页面的任何页面行为数据上报
         */
        DO_NOT_REPORT_ON_FUTURE_RESUME;
    }

    /**
     * 判断SDK是否初始化
     */
    public static volatile boolean mIsInit = false;

    /**
     * Reads the volatile flag set at the end of the queued init task. Calls arriving before that
     * task has run see false, and their callers return early.
     */
    private boolean checkSDKInit() {
        if (!mIsInit)
            L.warnOn(this, "The SDK is NOT init");
        return mIsInit;
    }

    public int mState = STATE_INVALID;

    /**
     * Startup options. A non-null sOption in appStartLaunchWithAppKey replaces this whole object,
     * and empty appkey, from and ver are then filled from the manifest and package.
     */
    public volatile StatisOption mStatisOption = new StatisOption();

    /**
     * 配置参数
     */
    public volatile Options mOptions = new Options();
    /**
     * Handler on the main looper. Both heartbeat Counters and the quit timer post to it, so their
     * callbacks and quitApp(true) run on the main thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Counters built at field initialisation, before any context exists; only the heartbeat
     * methods below start and stop them.
     */
    public final Counter mHeartbeatInvoker = new Counter(mHandler, 0, INTERVAL_HEART_BEAT, true);
    public final Counter mHeartbeatInvokerShort = new Counter(mHandler, 0, 1 * 60 * 1000, true);

    public volatile OnStatisListener mOnStatisListener = nullListener;

    /**
     * Delayed quit trigger: onPauseInner starts it and onResumeInner clears it.
     */
    public volatile QuitTimer mQuittimer = new QuitTimer();
    public ActivityLifecycleController mActivityLifecycleController = new ActivityLifecycleController();

    /**
     * Extra fields sent with each short heartbeat. setHeartbeatField and reportDoShort guard it by
     * synchronizing on the map itself.
     */
    public Map<String, String> mDoShortProp = new HashMap<String, String>();
    /**
     * Metrics workers by name. The ConcurrentHashMap lets the timer thread iterate while workers
     * are added under synchronized(metricsWorkerMap).
     */
    public Map<String, MetricsWorker> metricsWorkerMap = new ConcurrentHashMap<String, MetricsWorker>();

    /**
     * Computes the value with DeviceProxy.getHdid on a pool thread and calls the receiver on that
     * same thread, not on the caller's. With a null receiver the value is computed and discarded.
     */
    public void getHdid(final Context context, final HdidReceiver receiver) {
        ThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                String hdid = DeviceProxy.getHdid(context);
                if (receiver != null) {
                    receiver.onHdidReceived(hdid);
                }
            }
        });
    }

    public String getMac(Context context) {
        return CommonFiller.getMacAddr(context);
    }

    public String getDeviceId(Context context) {
        return CommonFiller.getIMEI(context);
    }

    /**
     * Synchronous variant: runs DeviceProxy.getHdid on the caller's thread.
     */
    @Deprecated
    public String getHdid(final Context context) {
        return DeviceProxy.getHdid(context);
    }

    public String getAppKey() {
        return mStatisOption.getAppkey();
    }

    public String getAppId() {
        return mStatisOption.getAppId();
    }

    public String getFrom() {
        return mStatisOption.getFrom();
    }

    public Context getContext() {
        return mContext;
    }

    public StatisOption getStatisOption() {
        return mStatisOption;
    }

    /**
     * Builds a separate StatisAPI that carries the current options' abroad, test-server and
     * business-type settings. Unlike mStatisAPI in initData, init is not called on it here.
     */
    public StatisAPI createNewStatisApi() {
        StatisAPI statisAPI = new StatisAPI();
        statisAPI.setAbroad(getOptions().isAbroad);
        statisAPI.setTestServer(getOptions().testServer);
        statisAPI.setBusinessType(getOptions().businessType);
        return statisAPI;
    }

    public OnStatisListener getOnStatisListener() {
        return mOnStatisListener;
    }

    public static HiidoSDK instance() {
        return sApi;
    }

    public Options getOptions() {
        return mOptions;
    }

    /**
     * A null argument resets to a fresh Options with default values rather than keeping the old
     * one. Changes made after the launch call reach only settings read later, such as isGp at each
     * launch or backgroundDurationMillisAsQuit at each pause.
     */
    public void setOptions(Options options) {
        if (options == null) {
            mOptions = new Options();
            return;
        }

        mOptions = options;
    }

    /**
     * 设置加性回调函数
     * 
     * @param additionParamsDelegate 加性回调函数
     * @see #mStatisAPI
     */
    public void setAdditionParamsDelegate(final HiidoSdkAdditionDelegate additionParamsDelegate) {
        // The delegate is applied from the queue, so reports queued before this call may run
        // without it.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.setAdditionParamsDelegate(additionParamsDelegate);
            }
        });
    }

    public void addActAdditionListener(final ActListener listener) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.addActAdditionListener(listener);
            }
        });
    }

    public void removeActAdditionListerner(final ActListener listener) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.removeActAdditionListener(listener);
            }
        });
    }

    /**
     * Wraps the three strings into a new StatisOption and delegates; because that option is
     * non-null, it always replaces mStatisOption.
     */
    public void appStartLaunchWithAppKey(Context context, final String appkey, final String appId,
            final String from, final OnStatisListener listener) {
        StatisOption sOption = new StatisOption();
        sOption.setAppId(appId);
        sOption.setAppkey(appkey);
        sOption.setFrom(from);
        appStartLaunchWithAppKey(context, sOption, listener);
    }

    /**
     * Falls back to the stored application context when none is given. Before init
     * mOnLineConfigController is null, so only the else branch runs.
     */
    public void updateOnlineConfigs(final Context context) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                Context realContext = context;
                if (realContext == null)
                    realContext = mContext;
                if (realContext != null && mOnLineConfigController != null) {
                    mOnLineConfigController.updateOnlineConfigs(realContext, getAppKey());
                } else {
                    L.warn(this, "updateOnlineConfigs error,Input context is null");
                }
            }
        });
    }

    /**
     * 通知SDK app已经启动
     * 
     * @param context
     * @param sOption app入口的方法参数，为null时沿用当前配置
     * @param listener
     */
    public void appStartLaunchWithAppKey(final Context context, final StatisOption sOption,
            final OnStatisListener listener) {
        // This synchronous part runs on every call. A second call still replaces context, listener
        // and option even though the queued init below is skipped.
        mContext = context == null ? mContext : context.getApplicationContext();
        if (listener == null) {
            L.brief("the Input listener is null ,so get the default listener instead");
            mOnStatisListener = nullListener;
        } else {
            mOnStatisListener = listener;
        }

        if (sOption == null) {
            L.brief("the Input sOption is null ,so get the default sOption instead");
        } else {
            this.mStatisOption = sOption;
        }

        // Empty appkey, channel and version are filled from the manifest meta-data keys
        // HIIDO_APPKEY and HIIDO_CHANNEL and from the package version name, so callers may pass
        // only some of them.
        if (Util.empty(mStatisOption.getAppkey())) {
            String appkey = ArdUtil.getMetaDataParam(mContext, "HIIDO_APPKEY");
            mStatisOption.setAppkey(appkey);
        }

        if (Util.empty(mStatisOption.getFrom())) {
            String from = ArdUtil.getMetaDataParam(mContext, "HIIDO_CHANNEL");
            mStatisOption.setFrom(from);
        }

        if (Util.empty(mStatisOption.getVer())) {
            String ver = ArdUtil.getVersionName(mContext);
            mStatisOption.setVer(ver);
        }
        // Auto tracking starts on the caller's thread, before init. It is given the original
        // context argument rather than the stored application context.
        AbstractConfig config = HdStatisConfig.getConfig(mStatisOption.getAppkey());
        if (getOptions().openAutoTrack) {
            AutoTrack.startAutoTrack(context, mStatisOption.getAppkey(), mStatisOption.getVer(), config.getSdkVer(),
                    config.getUrlHost(), config.getUrlAddress(),
                    config.getTestServer());
        }
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                // Keeps init to at most once even if the launch method is called repeatedly.
                // mIsInit is set only after initData, and startCrashMonitor is queued after that,
                // so its own checks see an initialised SDK.
                if (mIsInit) {
                    L.warn(this, "sdk only be init once");
                    return;
                }
                L.setLogOn(getOptions().isLogOn);
                initData(context, sOption, listener);
                mIsInit = true;
                startCrashMonitor();
                L.infoOn(this, "testServer = %s", getOptions().testServer);
                L.infoOn(this, "isAbroad = %b", getOptions().isAbroad);
                L.infoOn(this, "isGp = %b", getOptions().isGp);
                L.infoOn(this, "isLogOn = %b", getOptions().isLogOn);
            }
        });

    }

    /**
     * Order matters here. StatisAPI is configured before its init, and ConfigAPI is created before
     * the DataTrack listener and the controllers that take it; those controllers stay null until
     * this runs. The context argument goes only to DeviceController, and everything else uses
     * mContext.
     */
    private void initData(final Context context, final StatisOption sOption, final OnStatisListener listener) {
        mStatisAPI.setTestServer(getOptions().testServer);
        mStatisAPI.setAbroad(getOptions().isAbroad);
        mStatisAPI.setBusinessType(getOptions().businessType);
        mStatisAPI.init(mContext, mStatisOption);
        mConfigApi = new ConfigAPI(mContext, mStatisOption.getAppkey());

        // Abroad mode also initialises HStaticApi, which reportReg sends to as well.
        if (getOptions().isAbroad)
            HStaticApi.instante.init(mContext, mStatisOption, getOptions().testServer);

        // The listener fetches device config through mConfigApi each time DataTrack asks, passing
        // true as the last argument.
        DataTrack.instance.init(mContext, mStatisOption, new IDataTrackListener() {

            @Override
            public JSONObject getConfig(final String metricsHost, final long timeout, final String appkey) {
                return mConfigApi.getDeviceConfig(mContext, metricsHost, appkey, timeout, true);
            }
        });

        mSdkAnalyzeController = new SdkAnalyzeController(mStatisAPI, mConfigApi);
        mSdkVerController = new SdkVerController(mConfigApi);
        mAppAnalyzeController = new AppAnalyzeController(mStatisAPI, mConfigApi);
        mInstallController = new InstallController(mStatisAPI);
        mDeviceController = new DeviceController(mStatisAPI, context);
        mOnLineConfigController = new OnLineConfigController(mConfigApi);
    }

    /**
     * A registration is sent through both mStatisAPI and HStaticApi.
     */
    public void reportReg(final String uid, final String name, final String type, final Map<String, String> prop) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportReg(uid, name, type, prop);
                HStaticApi.instante.reportReg(uid, name, type, prop);
            }
        });
    }

    /**
     * 通知SDK 用户已登录
     * 
     * @param uid
     */
    public void reportLogin(final long uid) {
        // The login is always sent. The Do heartbeat is also sent at once, but only while a launch
        // is running (mState STARTED).
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportLogin(uid);
                if (mState == STATE_STARTED) {
                    mStatisAPI.reportDo(uid);
                }
            }
        });
    }

    /**
     * 通知SDK app位置
     * 
     * @param longitude 经度<br/>
     * @param latitude 纬度<br/>
     * @param altitude
     */
    public void reportLocation(final double longitude, final double latitude, final double altitude) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                // The uid comes from the listener when the task runs, not when this method is
                // called.
                mStatisAPI.reportLocation(mOnStatisListener.getCurrentUid(), longitude, latitude, altitude, null);
            }
        });
    }

    /**
     * 上报统计内容<br/>
     * 
     * @param act
     * @param content 一个StatisContent实体
     */
    public void reportStatisticContent(final String act, final StatisContent content) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportStatisticContent(act, content, true, true);
            }
        });
    }

    public void reportStatisticContent(final String act, final StatisContent content, final boolean isPriority) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportStatisticContent(act, content, true, true, isPriority);
            }
        });
    }

    /**
     * 上报临时登陆的统计内容
     * 
     * @param act
     * @param content
     */
    public void reportStatisticContentTemporary(final String act, final StatisContent content) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportStatisticContentTemporary(act, content, true, true);
            }
        });
    }

    /**
     * 通知SDK App反馈了一些用户信息
     * 
     * @param subj 反馈内容<br/>
     * @param url<br/>
     * @param dtgd<br/>
     */
    public boolean reportFeedBack(final String subj, final String url, final String dtgd) {

        // The feedback id is an MD5 of a random UUID computed via Coder. If that throws, the
        // report is still sent with a null fid.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                String fid = null;
                try {
                    fid = Coder.encryptMD5(UUID.randomUUID().toString());
                } catch (Throwable th) {
                }
                mStatisAPI.reportFeedback(mOnStatisListener.getCurrentUid(), fid, subj, url, dtgd, null);
            }
        });

        // Returns true as soon as the task is queued; the outcome of the send is not reflected.
        return true;
    }

    /**
     * 通知SDK appcrash 信息
     * 
     * @param uid<br/>
     * @param content crash内容<br/>
     */
    public void reportCrash(final long uid, final String content) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportCrash(uid, content);
            }
        });
    }

    public void reportCrash(final long uid, final Throwable throwable) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportCrash(uid, throwable);
            }
        });
    }

    /**
     * Each shorter overload queues a task that calls the next longer overload, which queues again.
     * This three-argument call therefore reaches StatisAPI after three hops, with null label and
     * property.
     */
    public void reportCountEvent(final long uid, final String eid, final double evalue) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                reportCountEvent(uid, eid, evalue, null);
            }
        });
    }

    public void reportCountEvent(final long uid, final String eid, final double evalue, final String label) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                reportCountEvent(uid, eid, evalue, label, null);
            }
        });
    }

    /**
     * 运营数据上报扩展接口，计数上报
     * 
     * @param uid 用户id.
     * @param eid 事件ID
     * @param evalue 事件值
     * @param label 事件标签
     * @param property 其它附加属性,满足自定义级别的数据存储
     */
    public void reportCountEvent(final long uid, final String eid, final double evalue, final String label,
            final Property property) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportCountEvent(uid, eid, evalue, label, property);
            }
        });
    }

    /**
     * 统计单纯的次数
     * 
     * @param uid 用户id.
     * @param eid 事件ID
     */
    public void reportTimesEvent(final long uid, final String eid) {
        // Like the count overloads, this queues twice more before reaching StatisAPI with null
        // attem and property.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                reportTimesEvent(uid, eid, null);
            }
        });
    }

    /**
     * 统计单纯的次数
     * 
     * @param uid 用户id.
     * @param eid 事件ID
     * @param attem 其它附加属性
     */
    public void reportTimesEvent(final long uid, final String eid, final String attem) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                reportTimesEvent(uid, eid, attem, null);
            }
        });
    }

    /**
     * 运营数据上报扩展接口，只计数上报的时间
     * 
     * @param uid 用户id.
     * @param eid 事件ID
     * @param attem 其它附加属性
     * @param property 其它附加属性,满足自定义级别的数据存储
     */
    public void reportTimesEvent(final long uid, final String eid, final String attem, final Property property) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportTimesEvent(uid, eid, attem, property);
            }
        });
    }

    /**
     * Tears down the running launch: stops both heartbeats, clears their callbacks, ends traffic
     * monitoring and lets the app action reporter close the launch, then exits StatisAPI and
     * GeneralProxy. Without a context nothing is torn down and the heartbeats keep running.
     */
    private void onQuitApp(boolean quitActively) {
        if (mContext == null) {
            L.error(this, "No context, cannot do quit things properly, data lost.");
            return;
        }

        Counter heartbeatInvoker = mHeartbeatInvoker;
        Counter heartbeatInvokerShort = mHeartbeatInvokerShort;
        if (heartbeatInvoker != null) {
            heartbeatInvoker.stop();
        }

        if (heartbeatInvokerShort != null) {
            heartbeatInvokerShort.stop();
        }
        // Clearing these lets startHeartbeatReport and startHeartbeatReportShort attach fresh
        // callbacks on the next launch, since both return early while the fields are non-null.
        mHeartbeatReportExecutor = null;
        mHeartbeatReportExecutorShort = null;

        TrafficMonitor.instance.end();

        // Peek rather than get, so quitting never creates a behavior controller just to report the
        // exit.
        AppActionReporter actionReporter = peekAppaActionReporter();
        if (actionReporter != null) {
            actionReporter.onExitApp(false, quitActively);
        } else {
            L.error(this, "No behavior reporter to report app action, sdk not initialized.");
        }
        mStatisAPI.exit();
        GeneralProxy.exit(getContext(), quitActively);
        // A quit from the quit timer (quitActively true) arms a 30-minute GeneralProxy timer and,
        // after a one-second sleep on a pool thread, calls DataTrack.triggerTrack(true). A crash
        // quit (false) skips both.
        if (quitActively) {

            if (getContext() != null) {
                // 启动定时器
                GeneralProxy.startTimer(getContext(), 30 * 60 * 1000);
            }

            ThreadPool.getPool().execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    DataTrack.instance.triggerTrack(true);

                }
            });
        }

    }

    /**
     * Wraps one Runnable posted to mHandler: each pause schedules it after
     * backgroundDurationMillisAsQuit, and each resume removes it. With the default 30000 ms,
     * pausing and resuming within 20 s cancels it, while staying in the background for 30 s runs
     * quitApp(true) on the main thread.
     */
    public class QuitTimer {
        public final Runnable mQuitTimer = new Runnable() {

            @Override
            public void run() {
                quitApp(true);
            }
        };

        private QuitTimer() {
        }

        public void startQuitTimer() {
            // Reads the option on each call, so a changed backgroundDurationMillisAsQuit applies
            // from the next pause.
            mHandler.postDelayed(mQuitTimer, getOptions().backgroundDurationMillisAsQuit);
        }

        public void clearQuitTimer() {
            mHandler.removeCallbacks(mQuitTimer);
        }
    }

    /**
     * Lazily creates the single BasicBehaviorController with double-checked locking. Options are
     * read only at creation, so later changes to backgroundDurationMillisAsQuit or
     * behaviorSendThreshold do not reach it. Returns null only when neither the argument nor
     * mContext is available.
     */
    private BasicBehaviorController getBehaviorCollector(Context context) {
        Context ctx = getCtx(context);
        if (ctx == null) {
            L.error(this, "Input context is null when getBehaviorCollector");
            return null;
        }

        if (mBasicBehaviorController != null) {
            return mBasicBehaviorController;
        }

        synchronized (this) {
            if (mBasicBehaviorController == null) {
                L.brief("mOnStatisListener is %s", mOnStatisListener);
                mBasicBehaviorController = new BasicBehaviorController(ctx, mHandler, mOnStatisListener, mStatisAPI,
                        getOptions().backgroundDurationMillisAsQuit, getOptions().behaviorSendThreshold,
                        10);
            }

            return mBasicBehaviorController;
        }
    }

    /**
     * Returns the existing controller's app action reporter, or null; it never creates a
     * controller.
     */
    private AppActionReporter peekAppaActionReporter() {
        if (mBasicBehaviorController != null) {
            return mBasicBehaviorController.getAppActionCollector();
        }

        synchronized (this) {
            if (mBasicBehaviorController == null) {
                return null;
            }

            return mBasicBehaviorController.getAppActionCollector();
        }
    }

    /**
     * Both getters may create the controller from mContext, and they return null only while there
     * is no context yet.
     */
    private AppActionReporter getAppActionReporter() {
        BasicBehaviorController collector = getBehaviorCollector(getCtx(mContext));
        return collector == null ? null : collector.getAppActionCollector();
    }

    private PageActionReporter getPageActionReporter() {
        BasicBehaviorController collector = getBehaviorCollector(getCtx(mContext));
        return collector == null ? null : collector.getPageActionCollector();
    }

    /**
     * 上传安装包信息
     */
    private void sendInstallationReportIfNotYet(Context context) {
        // Installation reporting needs both a context and the controller built by initData;
        // without either it returns without sending.
        Context ctx = getCtx(context);
        if (ctx == null || mInstallController == null) {
            L.error(this, "Input context is null,sdk is not init?");
            return;
        }

        mInstallController.sendInstallationReportIfNotYet(ctx);
    }

    /**
     * A null argument falls back to the stored application context, which is itself null before
     * the launch call.
     */
    private Context getCtx(Context context) {
        return context == null ? mContext : context;
    }

    // 随机约一半的调用会触发缓存刷新
    private void flushCache(Context context) {
        // nextInt(2) yields 0 or 1. On 0 both the GeneralProxy cache and the crash controller's
        // cache are flushed; on 1 nothing happens this time.
        if (new Random().nextInt(2) % 2 == 0) {
            if (null != context) {
                GeneralProxy.flushCache(context);
            }

            if (mCrashController != null) {
                mCrashController.flushCache();
            }
        }
    }

    public void onScreenMonitor(MotionEvent event) {
        ScreenMonitor.instance.onTouchEvent(event);
    }

    /**
     * Sends a long heartbeat for the given uid. Any exception is caught, so a failing send does
     * not propagate out of the Counter callback.
     */
    private void reportDo(Context context, long uid) {
        try {
            mStatisAPI.reportDo(uid);
            L.info(this, "report heart beat for %d", uid);
        } catch (Throwable throwable) {
            L.error(this, "report heart beat for %d.exception=%s", uid, throwable);
        }
    }

    /**
     * Copies the fields under the map lock and sends the copy, so setHeartbeatField may change the
     * map during the send. An empty map sends nothing.
     */
    private void reportDoShort(Context context, long uid) {
        try {
            Map<String, String> prop;
            synchronized (mDoShortProp) {
                if (mDoShortProp.size() == 0) {
                    L.brief("report heart beat short for %d do nothing , mDoShortProp size  = 0", uid);
                    return;
                }
                prop = new HashMap<String, String>(mDoShortProp);
            }
            mStatisAPI.reportDoShort(uid, prop);
            L.info(this, "report heart beat short for %d", uid);
        } catch (Throwable throwable) {
            L.error(this, "report heart beat short for %d.exception=%s", uid, throwable);
        }
    }

    /**
     * One Run report per launch, allowed only while mState is INVALID or QUITED.
     * reportOnAppStartLaunch calls this before onResumeInner sets STARTED, which is why the check
     * passes there.
     */
    private void reportRun(Context context, long uid) {
        try {
            if (mState != STATE_INVALID && mState != STATE_QUITED) {
                L.warn(this, "reportRun has been called, one launch only one call!");
                return;
            }
            mStatisAPI.reportRun(uid);
            L.info(this, "reportRun call");
        } catch (Throwable throwable) {
            L.error(this, "reportRun exception=%s", throwable);
        }
    }

    /**
     * Launch sequence run from onResumeInner when a new launch begins. It resets the monitors,
     * generates a session and records the app start, then sends install and device reports on a
     * pool thread. After that come Do, Run, the analysis reports, the heartbeats, GeneralProxy and
     * DataTrack. A throw at any step is caught at the end and skips the steps after it.
     */
    private void reportOnAppStartLaunch(final Context context, final OnStatisListener onStatisListener) {
        try {
            TrafficMonitor.instance.init(mContext);
            TrafficMonitor.instance.start();
            ScreenMonitor.instance.reset();
            mSdkVerController.startSdkVerCheck(context);
            mStatisAPI.generateSession();
            getAppActionReporter().onStartApp();
            ThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    sendInstallationReportIfNotYet(context);
                    mDeviceController.reportDeviceOnLaunch(context, onStatisListener.getCurrentUid());
                }
            });
            // The uid is read from the passed listener separately for each report, at the moment
            // of that report.
            reportDo(context, onStatisListener.getCurrentUid());
            reportRun(context, onStatisListener.getCurrentUid());
            // GP builds (isGp true) skip the app analysis and BmHis reports; the SDK analysis
            // report is sent in both cases.
            if (!getOptions().isGp) {
                mAppAnalyzeController.reportAppAnalyze(context, onStatisListener.getCurrentUid());
                new BmHisController(mStatisAPI).report(getContext(), onStatisListener.getCurrentUid());
            }
            mSdkAnalyzeController.reportSdkAnalyze(context, onStatisListener.getCurrentUid());

            startHeartbeatReport();

            // Only when isOpenDoShort is on: the short heartbeat is sent once right away (nothing
            // if no fields are set yet), and then its one-minute Counter starts.
            if (getOptions().isOpenDoShort) {
                reportDoShort(context, onStatisListener.getCurrentUid());
                startHeartbeatReportShort();
            }

            // GeneralProxy is started, and the timer armed by an earlier timed quit in onQuitApp
            // is stopped.
            GeneralProxy.start(context);
            GeneralProxy.stopTimer(context);

            DataTrack.instance.triggerTrack(true);

            // The log upload gets its config from mConfigApi through the listener, with true as
            // the last argument.
            ActLog.uploadLog(mContext, new ILogConfigListener() {

                @Override
                public JSONObject getLogConfig() {
                    return mConfigApi.getAppListConfig(mContext, true);
                }
            });
        } catch (Throwable throwable) {
            L.error(this, "reportOnAppStartLaunch exception =%s", throwable);
        }
    }

    /**
     * Ends the current launch only while STARTED, so quit triggers after the first are ignored.
     * With quitActively false (the crash path) no onPause ran, so the page is left first and
     * isResumeCall reset. In both cases the page reporter finishes, onQuitApp runs and mState
     * becomes QUITED.
     */
    private void quitApp(boolean quitActively) {
        try {
            if (mState != STATE_STARTED) {
                return;
            }

            PageActionReporter pageActionReporter = getPageActionReporter();
            if (pageActionReporter != null) {
                if (!quitActively) {
                    pageActionReporter.onLeavingUI(null, null);
                    isResumeCall = false;
                }
                pageActionReporter.onFinishGotoUI(mOnStatisListener == null ? 0 : mOnStatisListener.getCurrentUid(),
                        null, true);
            }

            onQuitApp(quitActively);
            mState = STATE_QUITED;
            L.infoOn(this, "app quit. it is one appa finish. isNormal quit is [%b]。", quitActively);
        } catch (Throwable e) {
            L.error(this, "quitApp exception =%s", e);
        }
    }

    /**
     * Starts the 15-minute Counter at most once per launch. The callback reads the listener's uid
     * on every tick, so a uid change between ticks is picked up.
     */
    private void startHeartbeatReport() {
        if (mHeartbeatReportExecutor != null) {
            L.warn(this, "heart beat as for mbsdkdo has been started.");
            return;
        }

        mHeartbeatReportExecutor = new Counter.Callback() {

            @Override
            public void onCount(int count) {
                long uid = mOnStatisListener.getCurrentUid();
                reportDo(mContext, uid);
            }
        };

        mHeartbeatInvoker.setCallback(mHeartbeatReportExecutor);

        mHeartbeatInvoker.start(mHeartbeatInvoker.getInterval());
        L.info(this, "start heart beat invoker for mbsdkdo.");
    }

    /**
     * The one-minute callback sends the short heartbeat, flushes caches on about half the ticks
     * and calls DataTrack.triggerTrack(false).
     */
    private void startHeartbeatReportShort() {
        if (mHeartbeatReportExecutorShort != null) {
            L.warn(this, "heart beat as for mbsdkdo short has been started.");
            return;
        }

        mHeartbeatReportExecutorShort = new Counter.Callback() {

            @Override
            public void onCount(int count) {
                long uid = mOnStatisListener.getCurrentUid();
                reportDoShort(mContext, uid);
                flushCache(mContext);
                DataTrack.instance.triggerTrack(false);
            }
        };

        mHeartbeatInvokerShort.setCallback(mHeartbeatReportExecutorShort);

        mHeartbeatInvokerShort.start(mHeartbeatInvokerShort.getInterval());
        L.info(this, "start heart beat invoker for mbsdkdo short.");
    }

    /**
     * 重置mDoShortProp,只会增加或者覆盖,如果某个字段设置为null,则remove
     * 如果sid、subsid或auid发生了变化，1s后立刻上报一次shortdo
     * 
     * @param field
     * @param value
     */
    public void setHeartbeatField(String field, String value) {
        // The old values of the three watched keys are read under the same lock as the update, so
        // the comparison below sees the value from before this change.
        String sid;
        String subsid;
        String auid;
        synchronized (mDoShortProp) {
            sid = mDoShortProp.get("sid");
            subsid = mDoShortProp.get("subsid");
            auid = mDoShortProp.get("auid");
            if (value == null) {
                mDoShortProp.remove(field);
            } else {
                mDoShortProp.put(field, value);
            }
        }
        // A change is any difference between old and new value, including to or from null. For
        // example, sid going from "1" to "2", or from "1" to null, restarts the short heartbeat
        // with a 1000 ms delay. Setting "1" again, or setting any other field, does not.
        if (("sid".equals(field) && ((value != null && !value.equals(sid)) || (sid != null && !sid.equals(value))))
                || ("subsid".equals(field) && ((value != null && !value.equals(subsid)) || (subsid != null
                        && !subsid.equals(value))))
                || ("auid".equals(field) && ((value != null && !value.equals(auid)) || (auid != null && !auid
                        .equals(value))))) {
            resetHeartbeatReportShort(1000);
        }
    }

    /**
     * Acts only on a running Counter, which it stops and starts again with the given delay; before
     * a launch or after a quit nothing happens.
     */
    private void resetHeartbeatReportShort(long delayed) {
        try {
            if (mHeartbeatInvokerShort != null && mHeartbeatInvokerShort.running()) {
                mHeartbeatInvokerShort.stop();
                mHeartbeatInvokerShort.start(delayed);
            }
        } catch (Throwable throwable) {
            L.error(this, "resetHeartbeatReportShort exception = %s", throwable);
        }
    }

    /**
     * Queued from the init task. It creates the crash controller at most once, and only when
     * isOpenCrashMonitor is set. The crash callback runs quitApp(false) on a pool thread, so the
     * launch is closed and mState becomes QUITED.
     */
    private void startCrashMonitor() {

        ThreadPool.getPool().executeQueue(new Runnable() {

            @Override
            public void run() {
                L.info(this, "isOpenCrashMonitor is %b", getOptions().isOpenCrashMonitor);
                if (getOptions().isOpenCrashMonitor) {
                    if (mCrashController != null) {
                        L.warn(this, "crash monitor has been started.");
                        return;
                    }
                    mCrashController = new CrashController(getContext(), mStatisAPI, mOnStatisListener,
                            new CrashController.OnCrashListener() {

                                @Override
                                public void handler(JSONObject obj) {
                                    ThreadPool.getPool().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            quitApp(false);
                                        }
                                    });
                                }
                            });

                    mCrashController.startCrashMonitor();
                }
            }
        });

    }

    /**
     * 获取在线配置参数
     * 
     * @param context
     * @param key
     */
    public String getOnlineConfigParams(Context context, String key) {
        // Synchronous lookup: returns null if there is no context or init has not completed;
        // otherwise it delegates to the controller.
        Context tmpContext = context;
        if (tmpContext == null) {
            tmpContext = mContext;
        }
        if (tmpContext == null) {
            L.warn(this, "getOnlineConfigParams error,Input context is null");
            return null;
        }

        if (!mIsInit) {
            L.warn(this, "getOnlineConfigParams error,not init sdk?");
            return null;
        }
        return mOnLineConfigController.getOnlineConfigParams(tmpContext, key);
    }

    /**
     * 针对application/fragment中使用的，用这个方法代替onPause
     * 
     * @param pageId 页面id，例如所属fragment的类名
     * @param reportOption REPORT_ON_FUTURE_RESUME
     *            上报该页面的页面行为数据
     *            DO_NOT_REPORT_ON_FUTURE_RESUME
     *            丢弃该页面的页面行为统计数据
     */
    public void onPause(String pageId, PageActionReportOption reportOption) {
        // When lifecycle callbacks are registered they already drive pause and resume, so manual
        // calls are ignored to avoid recording each page twice.
        if (mActivityLifecycleController.isRegister())
            return;
        onPauseInner(pageId, reportOption);
    }

    /**
     * 在Activity onPause时调用，通知SDK退出最后停留的页面
     * 
     * @param activity 用户所属App的activity
     * @param reportOption REPORT_ON_FUTURE_RESUME
     *            上报该页面的页面行为数据
     *            DO_NOT_REPORT_ON_FUTURE_RESUME
     *            丢弃该页面的页面行为统计数据
     */
    public void onPause(Activity activity, PageActionReportOption reportOption) {
        if (mActivityLifecycleController.isRegister())
            return;
        onPause(getPageId(activity), reportOption);
    }

    /**
     * 以activity的类名作为页面id
     * 
     * @param activity
     */
    private String getPageId(Activity activity) {
        // Page ids are fully qualified class names; a null activity yields an empty id.
        if (activity != null) {
            return activity.getClass().getName();
        }
        return "";
    }

    /**
     * 注册生命周期监听回调
     * 
     * @param context
     * @return true 注册成功
     */
    public boolean registerActivityLifecycleMonitor(Context context) {
        // The callbacks check init on the calling thread and then go straight to the inner
        // methods, bypassing the isRegister guards in the public onResume and onPause. Returns
        // whatever the controller reports as registered.
        mActivityLifecycleController.registerActivityLifecycleCallbacks(context,
                new ActivityLifecycleCallback() {

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (!checkSDKInit()) {
                            return;
                        }
                        // Automatic resumes always use the listener's current uid.
                        onResumeInner(getOnStatisListener().getCurrentUid(), getPageId(activity));
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (!checkSDKInit()) {
                            return;
                        }
                        // Automatic pauses always keep the page's data for reporting.
                        onPauseInner(getPageId(activity), PageActionReportOption.REPORT_ON_FUTURE_RESUME);
                    }
                });
        L.infoOn(this, "registerActivityLifecycleMonitor = %b", mActivityLifecycleController.isRegister());
        return mActivityLifecycleController.isRegister();

    }

    /**
     * 针对application/fragment中使用的，用这个方法代替onResume
     * 
     * @param uid 用户id . 无法区分不同用户时请传入OnStatisListener#getCurrentUid()
     * @param pageId 页面id，例如所属fragment的类名
     * @see HiidoSDK#appStartLaunchWithAppKey(Context, StatisOption,
     *      OnStatisListener)
     */
    public void onResume(long uid, String pageId) {
        if (mActivityLifecycleController.isRegister())
            return;
        onResumeInner(uid, pageId);
    }

    /**
     * 在进入新的Activity页面时调用，通知SDK并上报该页面的页面行为数据
     * 注意：app第一次进入时本方法需在appStartLaunchWithAppKey后调用才有效
     * 
     * @param uid 用户id . 无法区分不同用户时请传入OnStatisListener#getCurrentUid()
     * @param activity 用户所属App的activity
     * @see HiidoSDK#appStartLaunchWithAppKey(Context, StatisOption,
     *      OnStatisListener)
     */
    public void onResume(long uid, Activity activity) {
        if (mActivityLifecycleController.isRegister())
            return;
        onResume(uid, getPageId(activity));
    }

    /**
     * Runs on the queue and requires a preceding resume (isResumeCall). It then leaves or discards
     * the page, starts the quit timer, clears isResumeCall and queues the saving of the wall-clock
     * pause time. A second pause without a resume in between only reports an error and does
     * nothing else.
     */
    private void onPauseInner(final String pageId, final PageActionReportOption reportOption) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (!checkSDKInit()) {
                    return;
                }
                try {
                    if (isResumeCall) {
                        // DO_NOT_REPORT_ON_FUTURE_RESUME drops the page's collected elements; any
                        // other option, including null, records leaving the page.
                        if (reportOption == PageActionReportOption.DO_NOT_REPORT_ON_FUTURE_RESUME) {
                            L.info(this, " DO_NOT_REPORT_ON_FUTURE_RESUME,Clear current page element on page %s",
                                    pageId);
                            getPageActionReporter().clearCurPageElement();
                        } else {
                            getPageActionReporter().onLeavingUI(pageId, null);
                        }
                        L.verbose(this, "startQuitTimer in onPause");
                        mQuittimer.startQuitTimer();
                        isResumeCall = false;
                        ThreadPool.getPool().executeQueue(new Runnable() {
                            @Override
                            public void run() {
                                getBehaviorCollector(getCtx(mContext)).saveLastOnPauseTime(Util.wallTimeMillis());
                            }
                        });
                    } else {
                        L.error(this, "call onPause() must call onResume() first");
                    }
                } catch (Throwable e) {
                    L.error(this, "onPause exception =%s", e);
                }
            }
        });

    }

    /**
     * Clears any pending quit first, so a quick return keeps the current launch. A resume in
     * INVALID or QUITED starts a new launch and sets STARTED. Then the page is entered, and its id
     * is saved to the preference PREF_CPAGE in another queued task.
     */
    private void onResumeInner(final long uid, final String pageId) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (!checkSDKInit()) {
                    return;
                }
                try {
                    L.verbose(this, "clearQuitTimer in onResume");
                    mQuittimer.clearQuitTimer();
                    if (mState == STATE_QUITED || mState == STATE_INVALID) {
                        L.infoOn(this, "app enter. it is a new appa begin");
                        reportOnAppStartLaunch(mContext, mOnStatisListener);
                        AppActionReporter appActionReporter = getAppActionReporter();
                        if (appActionReporter != null) {
                            appActionReporter.onAppStarted();
                        }
                        mState = STATE_STARTED;
                    }

                    PageActionReporter pageActionReporter = getPageActionReporter();
                    if (pageActionReporter != null) {
                        pageActionReporter.onResumeUI(uid, pageId);
                    }
                    final String tmpPageId = pageId;
                    ThreadPool.getPool().executeQueue(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DefaultPreference.getPreference().setPrefString(mContext, "PREF_CPAGE", tmpPageId);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    });
                    // Set last, so it stays unchanged if anything above throws. If it succeeds, a
                    // later onPauseInner will accept the pause.
                    isResumeCall = true;
                } catch (Throwable e) {
                    L.error(this, "onResume exception =%s", e);
                }
            }
        });

    }

    /**
     * The context falls back to mContext inside the task, when the task runs.
     */
    public void reportStatisticContentWithNoComm(final Context context, final String act, final StatisContent content) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportStatisticContentWithNoComm(getCtx(context), act, content);
            }
        });
    }

    public void reportStatisticContentWithNoComm(final Context context, final String act, final StatisContent content,
            final boolean isPriority) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportStatisticContentWithNoComm(getCtx(context), act, content, isPriority);
            }
        });
    }

    /*
     * 上报类型：成功
     */
    public void reportSuccess(final long uid, final String sid, final String act, final long duration,
            final String attr) {
        // Requires mContext, which is set only by the launch method; before that call the report
        // is dropped.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    L.error(this, "Input context is null,sdk is not init?");
                    return;
                }
                mStatisAPI.reportSuccess(uid, sid, act, duration, attr);
            }
        });
    }

    /*
     * 上报类型：失败
     */
    public void reportFailure(final long uid, final String sid, final String act, final String err, final String value,
            final String attr) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    L.error(this, "Input context is null,sdk is not init?");
                    return;
                }
                mStatisAPI.reportFailure(uid, sid, act, err, value, attr);
            }
        });
    }

    /*
     * 上报类型：自定义
     */
    public void reportCustomContent(final long uid, final String sid, final String attr) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    L.error(this, "Input context is null,sdk is not init?");
                    return;
                }
                mStatisAPI.reportCustomContent(uid, sid, attr);
            }
        });
    }

    /*
     * 上报类型：错误
     */
    public void reportErrorEvent(final long uid, final String err, final String value, final String attr) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportError(uid, err, value, attr);
            }
        });
    }

    /*
     * 上报推送TOKEN
     */
    public void reportPushToken(final String token) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                mStatisAPI.reportPushToken(mOnStatisListener.getCurrentUid(), token);
            }
        });
    }

    /**
     * 设置当前页面的字段值
     * 
     * @param p 自定义值
     */
    public void setCurPageParam(String p) {
        // Runs on the caller's thread and may create the behavior controller; with no context at
        // all it does nothing.
        if (getPageActionReporter() != null) {
            getPageActionReporter().setCurPageParam(p);
        }
    }

    public void setOnLineConfigListener(final OnLineConfigListener onLineConfigListener) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                // Before init the controller is null, so the listener is dropped rather than
                // stored for later.
                if (!checkSDKInit()) {
                    return;
                }
                mOnLineConfigController.setOnLineConfigListener(onLineConfigListener);
            }
        });
    }

    public interface HdidReceiver {
        void onHdidReceived(String hdid);
    }

    /**
     * Returns this so the call can be chained on instance().
     */
    public HiidoSDK setLogWriter(StatisLogWriter writer) {
        L.setLogSetting(writer);
        return this;
    }

    /**
     * Mutable settings that HiidoSDK reads at various points. Set them before
     * appStartLaunchWithAppKey, because init and the behavior controller copy some values once.
     */
    public static class Options {
        /**
         * 默认为{@link #BEHAVIOR_SEND_THRESHOLD_DEFAULT}，可修改
         * 
         * @see #behaviorSendThreshold
         */
        public static final int BEHAVIOR_SEND_THRESHOLD_DEFAULT = 10;

        /**
         * These constants give 100 as a maximum threshold and 60000 to 1800000 ms as the send
         * interval range, with a default of 600000 ms. This class itself does not check values
         * against them.
         */
        public static final int BEHAVIOR_SEND_THRESHOLD_MAX = 100;
        public static final int DEFAULT_BASIC_BEHAVIOR_SEND_INTERVAL = 10 * 60 * 1000;
        public static final int MIN_BASIC_BEHAVIOR_SEND_INTERVAL = 60 * 1000;
        public static final int MAX_BASIC_BEHAVIOR_SEND_INTERVAL = 30 * 60 * 1000;
        /**
         * 30000 ms: a stay in the background this long after a pause ends the launch through
         * QuitTimer.
         */
        public static final int DEFAULT_BACKGROUND_DURATION_MILLIS_AS_QUIT = 30 * 1000;

        /**
         * Passed to StatisAPI in initData and createNewStatisApi, and to HStaticApi when abroad.
         */
        public String testServer;

        /**
         * 行为数据上报的阈值
         * <p>
         * 不设置则使用{@link #BEHAVIOR_SEND_THRESHOLD_DEFAULT}
         * 
         * @see #BEHAVIOR_SEND_THRESHOLD_DEFAULT
         */
        public int behaviorSendThreshold = BEHAVIOR_SEND_THRESHOLD_DEFAULT;

        /**
         * 行为数据的发送间隔
         * <p>
         * 不设置则使用{@link #DEFAULT_BASIC_BEHAVIOR_SEND_INTERVAL}
         * 
         * @see #DEFAULT_BASIC_BEHAVIOR_SEND_INTERVAL
         * @see #MIN_BASIC_BEHAVIOR_SEND_INTERVAL
         * @see #MAX_BASIC_BEHAVIOR_SEND_INTERVAL
         */
        public int behaviorSendIntervalMillis = DEFAULT_BASIC_BEHAVIOR_SEND_INTERVAL;

        /**
         * APP在后台多久后视为一次退出
         * <p>
         * 默认使用{@link #DEFAULT_BACKGROUND_DURATION_MILLIS_AS_QUIT}
         * 
         * @see #DEFAULT_BACKGROUND_DURATION_MILLIS_AS_QUIT
         */
        public long backgroundDurationMillisAsQuit = DEFAULT_BACKGROUND_DURATION_MILLIS_AS_QUIT;

        /**
         * crash 监控开关，默认为true
         */
        public boolean isOpenCrashMonitor = true;

        /**
         * 日志开关 默认为false
         */
        public boolean isLogOn = false;

        /**
         * 渠道推广标识上报开关，默认为true
         */
        public boolean isOpenDo5 = true;

        /**
         * 1分钟间隔心跳开关，默认为true
         */
        public boolean isOpenDoShort = true;

        /**
         * 海外版本，默认为false
         */
        public boolean isAbroad = false;

        /**
         * 业务标识，默认100
         */
        public int businessType = 100;

        /**
         * 是否是gp版本，默认为false
         */
        public boolean isGp = false;
        /**
         * 是否新版的mac，默认为true
         */
        public boolean isNewMac = true;

        /**
         * 默认的入库时间,单位s
         */
        public int defaultMetricsExpire = 60 * 30;

        /**
         * 默认metrics的上传时间间隔
         */
        public int defaultMetricsInterval = 1 * 60;

        /**
         * 默认打开sdkmetrics的上传
         */
        public boolean openSDKMetrics = true;


        /**
         * Read synchronously in appStartLaunchWithAppKey; when true, AutoTrack starts during that
         * call.
         */
        public boolean openAutoTrack = false;

        /**
         * Sets the executor through the static ExecutorProvider, so it takes effect process-wide
         * whichever Options instance it is called on.
         */
        public  void setTaskExecutor(IYYTaskExecutor executor) {
            ExecutorProvider.setIyyTaskExecutor(executor);
        }
    }

    /**
     * Public entry for custom metrics. The two reserved names are refused with null, since
     * getMetricsWorkerByName creates those itself. The name must be non-null because equals is
     * called on it. defaultMetricsExpire is used as the expiry, and adding an existing name
     * replaces the stored worker.
     */
    public MetricsWorker addMetricsWorker(String metricsName, long collectInterval) {
        if (metricsName.equals(DEFAULT_METRICS_NAME) || metricsName.equals(SDK_METRICS_NAME)) {
            return null;
        }
        return addMetricsWorker(metricsName, mOptions.defaultMetricsExpire, collectInterval);
    }

    /**
     * Returns null before init. Worker creation and insertion happen under the map lock, and each
     * success calls startMetricsTimer, which creates the timer on the first one.
     */
    private MetricsWorker addMetricsWorker(String metricsName, long expireSeconds, long collectInterval) {
        if (!checkSDKInit()) {
            return null;
        }
        synchronized (metricsWorkerMap) {
            MetricsWorker metricsWorker = createMetricsWorker(expireSeconds, collectInterval);
            if (metricsWorker != null) {
                metricsWorkerMap.put(metricsName, metricsWorker);
                startMetricsTimer();
            } else
                L.errorOn(this, "Create %s MetricsWorker error", metricsName);
            return metricsWorker;
        }
    }

    /**
     * The timer is created once and is not stopped in this class. After an initial 30 s delay,
     * each 30 s tick calls onTimer on every worker. The catch sits outside the loop, so a throw
     * from one worker ends that tick for the remaining ones.
     */
    private void startMetricsTimer() {
        if (metricsTimer != null) {
            return;
        }
        metricsTimer = new Timer("metrics");
        metricsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Collection<MetricsWorker> metricsWorkerList = metricsWorkerMap.values();
                if (metricsWorkerList != null) {
                    try {
                        for (MetricsWorker worker : metricsWorkerList) {
                            worker.onTimer();
                        }
                    } catch (Throwable throwable) {
                        L.errorOn(HiidoSDK.class, "startMetricsTimer exception:%s", throwable.getMessage());
                    }
                }
            }
        }, 1000 * METRICS_TIMER_INTERVAL, 1000 * METRICS_TIMER_INTERVAL);
    }

    /**
     * Builds a worker from the current appkey's config. The shared HttpSendController is created
     * on first use with the hiido_metrics cache directory and the host from that first config,
     * then reused by every worker. Any failure, such as a null mContext, returns null.
     */
    private MetricsWorker createMetricsWorker(long expireSeconds, long collectInterval) {
        try {
            AbstractConfig config = HdStatisConfig.getConfig(mStatisOption.getAppkey());

            String cachepath = mContext.getCacheDir().getAbsolutePath() + "/hiido_metrics";
            File dir = new File(cachepath);
            dir.mkdirs();
            if (metricsSend == null) {
                IStatisHttpUtil http = new MetricsHttpEncryptUtil(config.getMetricsHost(), config.getUrlAddress());
                http.setTestServer(config.getTestServer());
                metricsSend = new HttpSendController(http, dir, 20, 2);
            }
            // collectInterval is in seconds and is divided by the 30-second tick. For example, 60
            // gives 2 and 900 gives 30, while anything below 30 gives 0, which is raised to 1.
            int interval = (int) (collectInterval / METRICS_TIMER_INTERVAL);
            MetricsWorker metricsWorker = new MetricsWorker(mContext, 10, metricsSend, expireSeconds,
                    mStatisOption.getAppkey(), mStatisOption.getVer(), config.getSdkVer(),
                    interval == 0 ? 1 : interval);
            return metricsWorker;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Same as above, but the appkey, app version and SDK version come from the caller instead of
     * mStatisOption and the config.
     */
    private MetricsWorker createMetricsWorker(long expireSeconds, long collectInterval, String appKey, String appVer,
            String sdkVer) {
        try {
            AbstractConfig config = HdStatisConfig.getConfig(appKey);

            String cachepath = mContext.getCacheDir().getAbsolutePath() + "/hiido_metrics";
            File dir = new File(cachepath);
            dir.mkdirs();
            if (metricsSend == null) {
                IStatisHttpUtil http = new MetricsHttpEncryptUtil(config.getMetricsHost(), config.getUrlAddress());
                http.setTestServer(config.getTestServer());
                metricsSend = new HttpSendController(http, dir, 20, 2);
            }
            int interval = (int) (collectInterval / METRICS_TIMER_INTERVAL);
            MetricsWorker metricsWorker = new MetricsWorker(mContext, 10, metricsSend, expireSeconds, appKey, appVer,
                    sdkVer,
                    interval == 0 ? 1 : interval);
            return metricsWorker;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Null or empty names yield null, and unknown names are only looked up. The two reserved names
     * are created on demand under the map lock, with a second lookup inside; SDK_METRICS is
     * created only while openSDKMetrics is true. Creation returns null before init, and a later
     * call tries again.
     */
    private MetricsWorker getMetricsWorkerByName(String metricsName) {
        if (metricsName == null || metricsName.isEmpty())
            return null;
        MetricsWorker worker = metricsWorkerMap.get(metricsName);
        if (worker == null) {
            synchronized (metricsWorkerMap) {
                worker = metricsWorkerMap.get(metricsName);
                if (worker == null) {
                    if (metricsName.equals(DEFAULT_METRICS_NAME))
                        worker = addMetricsWorker(metricsName, mOptions.defaultMetricsExpire,
                                mOptions.defaultMetricsInterval);
                    else if (metricsName.equals(SDK_METRICS_NAME) && getOptions().openSDKMetrics)
                        worker = addMetricsWorker(metricsName, mOptions.defaultMetricsExpire,
                                SDK_METRICS_TIMER_INTERVAL);
                    
                }
            }
        }
        return worker;
    }

    /**
     * Overloads without a name report to DEFAULT_METRICS, which is created on first use with
     * defaultMetricsInterval, a 60 s collect interval.
     */
    public void reportReturnCode(int scode, String uri, long duration, final String retcode) {
        reportReturnCode(DEFAULT_METRICS_NAME, scode, uri, duration, retcode);
    }

    public void reportReturnCode(final String metricsName, int scode, final String uri, final long duration,
            final String retcode) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                // Lookup and creation happen inside the queued task, so for a call made before
                // init the data is dropped.
                MetricsWorker worker = getMetricsWorkerByName(metricsName);
                if (worker != null) {
                    worker.reportReturnCode(scode, uri, duration, retcode);
                } else
                    L.warnOn(this, "NOT Init %s MetricsWork", metricsName);
            }
        });
    }

    public void reportCount(int scode, String uri, String key, long value) {
        reportCount(DEFAULT_METRICS_NAME, scode, uri, key, value);
    }

    public void reportCount(final String metricsName, int scode, final String uri, final String key, final long value) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                MetricsWorker worker = getMetricsWorkerByName(metricsName);
                if (worker != null) {
                    worker.reportCount(scode, uri, key, value);
                } else
                    L.warnOn(this, "NOT Init %s MetricsWork", metricsName);
            }
        });

    }

    /**
     * These overloads add a count that is passed straight to the worker.
     */
    public void reportCount(int scode, String uri, String key, long value, int count) {
        reportCount(DEFAULT_METRICS_NAME, scode, uri, key, value, count);
    }

    public void reportCount(final String metricsName, int scode, final String uri, final String key, final long value,
            final int count) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                MetricsWorker worker = getMetricsWorkerByName(metricsName);
                if (worker != null) {
                    worker.reportCount(scode, uri, key, value, count);
                } else
                    L.warnOn(this, "NOT Init %s MetricsWork", metricsName);
            }
        });

    }

    /**
     * The source-data map is held by reference and read when the task runs, so changes made to it
     * before then are included.
     */
    public void reportSrcData(int scode, String uri, String srcTag, long value, Map<String, String> srcData) {
        reportSrcData(DEFAULT_METRICS_NAME, scode, uri, srcTag, value, srcData);
    }

    public void reportSrcData(final String metricsName, int scode, final String uri, final String srcTag,
            final long value,
            final Map<String, String> srcData) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                MetricsWorker worker = getMetricsWorkerByName(metricsName);
                if (worker != null) {
                    worker.reportSrcData(scode, uri, srcTag, value, srcData);
                } else
                    L.warnOn(this, "NOT Init %s MetricsWork", metricsName);
            }
        });

    }
}
