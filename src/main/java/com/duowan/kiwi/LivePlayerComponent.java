/*
 * Owns the live media SDK for the app and gives out the player, mic, publisher and UI modules
 * built on one shared handler thread. On start it creates that handler, posts SDK initialization
 * onto it, and builds the modules around the same handler. After the SDK reports init success,
 * updateUserInfo picks a uid, fetches a token and logs the SDK in. Login, network, anonymous-login
 * and SDK verify events trigger it again, and failures are retried on the handler. mSDKLogined
 * holds the uid that is currently logged in, so repeated triggers for the same uid are skipped.
 * Background replacement works through a lazily created mask filter: its callbacks arrive at
 * onChangeBgStart, onChangeBgSuccess and onChangeBgFail, which notify registered listeners and
 * report timing events.
 */
package com.duowan.kiwi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.monitor.api.MonitorVideoLoadStatAdapter;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.filter.HuYaBgMaskCombineFilter;
import com.duowan.kiwi.freeflow.api.IFreeFlowListener;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.player.HYTokenManager;
import com.duowan.kiwi.player.ILivePlayerAudioDataListener;
import com.duowan.kiwi.player.ILivePlayerBgChangeListener;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerFreqAudioDataListener;
import com.duowan.kiwi.player.ILivePlayerModule;
import com.duowan.kiwi.player.ILivePlayerUI;
import com.duowan.kiwi.player.ILivePublisherModule;
import com.duowan.kiwi.player.IMicPlayerModule;
import com.duowan.kiwi.player.IPlayerInitListener;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.player.IUnityTextureListener;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.duowan.kiwi.player.LivePlayerConstant;
import com.duowan.kiwi.player.LivePlayerUI;
import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;
import com.duowan.kiwi.player.filter.IHuYaTextureDataListener;
import com.google.common.annotations.VisibleForTesting;
import com.google.gson.JsonObject;
import com.dallevex.ai.huyadriver.HYDRect;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.hysignal.wrapper.listener.P2pPushListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYSignalStreamManager;
import com.dallevex.sdk.api.HYSignalStreamManagerListenerAdapter;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.core.AnonymousLoginSuccessEvent;
import app.core.BitmapUtils2;
import app.core.HuyaDriverManager;
import app.core.HuyaFasterFilter;
import app.core.LivePlayerModuleImpl;
import app.core.LivePublisherModuleImpl;
import app.core.LoginResult;
import app.core.LoginUidHolder;
import app.core.MicPlayerModule;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;

@Service
public class LivePlayerComponent extends AbsXService implements ILivePlayerComponent, IHuYaBgChangeListener {
    public static final String TAG = "LivePlayerComponent";
    public static final String BACKGROUND_PUSH_SUCCESS_EVENT_Id = "Status/LiveBackground/Push/Success";
    public static final String BACKGROUND_PUSH_FAIL_EVENT_Id = "Status/LiveBackground/Push/Fail";
    public static final String BACKGROUND_AI_BACKGROUND_EVENT_Id = "Status/LiveBackground/GetMaskFromServer";
    public static final String EVENT_AI_BG_REASON_KEY = "reason";
    public static final String EVENT_AI_BG_STYLE_WAY_KEY = "aiBgStyle";
    public static final String EVENT_AI_BG_POSITION_KEY = "position";
    public static final String EVENT_AI_BG_DELAY_KEY = "delay";
    public static final int APP_KEY = 66;
    public static final int TEST_APP_KEY = 67;
    public static final int TOKEN_RETRY_COUNT = 3;
    /**
     * Written from the SDK init callback and read by updateUserInfo from event-bus background
     * threads and the handler thread, so it is volatile to keep the flag visible across those
     * threads.
     */
    public volatile boolean mHasInitHYSDK = false;
    public volatile boolean mHasSetP2pDelegate = false;
    public HYDRect mHydRect;
    public Handler mHandler;
    /**
     * Counts background token retries. It starts at 1 and is reset to 1 after a non-empty token
     * arrives or after the count passes TOKEN_RETRY_COUNT.
     */
    public AtomicInteger mRetryTimes;
    /**
     * Maps component ids whose dynamic resources have finished loading to true. Ids never marked
     * read as false through the get default.
     */
    public SparseBooleanArray mDynamicResDone;
    public volatile HuYaBgMaskCombineFilter mChangeFilter;
    /**
     * Last background position reported by a success or failure callback, returned by
     * onBgSelectIndex.
     */
    public volatile int mAiBgIndex = 0;
    /**
     * Start times in milliseconds, keyed by the value passed to changeBgStart and read back by
     * position in onChangeBgSuccess. It is created only in initChangeFilter, so it stays null
     * until addFilter has run.
     */
    public SparseArray<Long> mChangBgStartTimeList;
    public volatile int mSupportFaceNum;
    public volatile ILivePlayerAudioDataListener mAudioDataListener;
    public ILivePlayerFreqAudioDataListener mFreqAudioDataListener;
    /**
     * Starts at -1 so the first onAiBgStyleChange with any other style notifies listeners and
     * reports.
     */
    public int mAiBgStyle = -1;
    public LivePlayerModuleImpl mLivePlayerModule;
    public ILivePlayerUI mLivePlayerUI;
    public IMicPlayerModule mMicPlayerModule;
    public ILivePublisherModule mLivePublisherModule;
    public List<ILivePlayerBgChangeListener> mChangeBgListenerList;
    /**
     * Uid the SDK is logged in with, or -1 when not logged in or after a failed verify.
     * updateUserInfo compares against it to skip redundant logins.
     */
    public AtomicLong mSDKLogined = new AtomicLong(-1);
    /**
     * Kept as one instance so updateUserInfo and onStop can cancel a pending delayed retry by
     * identity.
     */
    public Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            updateUserInfo("RetryRunnable");
        }
    };

    @Override
    public void onStart() {
        // These fields are created before the process check, so they exist even in the process
        // that returns early.
        mRetryTimes = new AtomicInteger(1);
        mHydRect = new HYDRect();
        mDynamicResDone = new SparseBooleanArray();
        String processName = Utils.getProcessName(BaseApp.gContext);
        // The ":Unity" process stops here, so mHandler and every module stay null there; getLooper
        // and updateUserInfo dereference mHandler and would throw in that process.
        if (processName.endsWith(":Unity")) {
            return;
        }
        mHandler = ThreadUtils.newThreadHandler(TAG);
        // Initialization runs on the new handler thread rather than the caller's. The flag check
        // keeps it from running again if the SDK is already marked initialized.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mHasInitHYSDK) {
                    initHYSDK();
                }
            }
        });
        // The player, mic and publisher modules all receive the same handler, so their work is
        // serialized on one thread with SDK init and login retries.
        mLivePlayerModule = new LivePlayerModuleImpl(mHandler);
        // Lets the player module ask whether a component's dynamic resources are loaded, using the
        // same map that loadDyResDone fills.
        mLivePlayerModule.setModuleComponent(dyId -> mDynamicResDone.get(dyId, false));
        mLivePlayerUI = new LivePlayerUI();
        mMicPlayerModule = new MicPlayerModule(mHandler);
        mLivePublisherModule = new LivePublisherModuleImpl(mHandler);
        mChangeBgListenerList = new CopyOnWriteArrayList<>();
        super.onStart();
        // Each free-flow card change is forwarded to the SDK through setSmartCardName.
        ServiceCenter2.getService(IFreeFlowModule.class).registerFreeFlowListener(new IFreeFlowListener() {
            @Override
            public void onFreeFlowTypeChange(String cardName) {
                setSmartCardName(cardName);
            }
        });
        ServiceCenter2.getService(IMonitorCenter.class).registerVideoLoadStat(new MonitorVideoLoadStatAdapter() {

            @Override
            public void onRenderEnd(long loadtime, int cdnType, boolean p2pOpen) {
                // The render-end load time is passed on as the business begin time for player
                // index 0.
                getLivePlayerModule().setBusinessBeginTime(0, loadtime);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // mHandler is null in the process that returned early from onStart. Clearing callbacks
        // first drops any pending retry or init before the looper quits.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.getLooper().quit();
        }
    }

    /**
     * Zeroes the shared rectangle so a later frame does not reuse the last region set by
     * processTexture.
     */
    private void resetData() {
        if (mHydRect != null) {
            mHydRect.x = 0;
            mHydRect.y = 0;
            mHydRect.h = 0;
            mHydRect.w = 0;
        }
    }

    /**
     * Does nothing until addFilter has created the filter. The face count is the one last stored
     * by changeBg.
     */
    @Override
    public void changeMaskInfo(String filepath, long type) {
        if (mChangeFilter != null) {
            mChangeFilter.setMaskInfo(filepath, type, mSupportFaceNum);
        }
    }

    /**
     * Filter resources and the bitmap cache are cleared only when a filter exists, but the
     * rectangle is reset in both cases.
     */
    @Override
    public void removeMaskInfo() {
        if (mChangeFilter != null) {
            BitmapUtils2.clearBitmapCache();
            mChangeFilter.clearResource();
        }
        resetData();
    }

    /**
     * initChangeFilter guarantees a filter exists, and repeated calls reuse the same instance, so
     * the SDK is always handed one object.
     */
    @Override
    public boolean addFilter() {
        initChangeFilter();
        return HYSDK.getInstance().addFilter(mChangeFilter);
    }

    @Override
    public boolean removeFilter() {
        if (mChangeFilter != null) {
            // Clearing the start times means a later success callback with no new changeBgStart
            // falls back to the default delay.
            mChangBgStartTimeList.clear();
            return HYSDK.getInstance().removeFilter(mChangeFilter);
        }
        return false;
    }

    /**
     * Returns 0 while the driver manager is not initialized. Unlike getSegmentMaskAccuracy, it
     * does not initialize the manager itself.
     */
    public int getTextureId(byte[] bgrData, int width, int height, int angle, boolean upsideDown) {
        if (!HuyaDriverManager.getInstance().isInitialized()) {
            return 0;
        }
        return HuyaDriverManager.getInstance().initMaskTexture(bgrData, width, height, angle, upsideDown);
    }

    public int getSmoothedPatchNum(byte[] bgrData, int width, int height, int angle, boolean upsideDown) {
        if (!HuyaDriverManager.getInstance().isInitialized()) {
            return 0;
        }
        return HuyaDriverManager.getInstance().getSmoothedPatchNum(bgrData, width, height, angle, upsideDown);
    }

    /**
     * Initializes the driver on demand, then reads the first two space-separated tokens as floats.
     * A token that cannot be parsed becomes 0.0. For example, "0.8 0.6" gives [0.8, 0.6], while
     * "0.8" alone or an empty result gives null.
     */
    public float[] getSegmentMaskAccuracy(byte[] bgrData, int width, int height, int angle) {

        if (!HuyaDriverManager.getInstance().isInitialized()) {
            HuyaDriverManager.getInstance().onInit(BaseApp.gContext);
        }

        String segmentInfo = HuyaDriverManager.getInstance().getSegMask(bgrData, width, height, angle);

        if (TextUtils.isEmpty(segmentInfo)) {
            return null;
        }

        String[] segmentInfoArr = segmentInfo.split(" ");
        float[] progress = new float[2];
        if (segmentInfoArr.length > 1) {
            progress[0] = ParseUtil2.parseFloat(ArrayUtils2.getString(segmentInfoArr, 0, ""), 0.0f);
            progress[1] = ParseUtil2.parseFloat(ArrayUtils2.getString(segmentInfoArr, 1, ""), 0.0f);

            return progress;
        }
        return null;
    }

    @Override
    public void loadDyResDone(int compontentId) {
        // Once marked, an id stays true, because nothing here clears the map.
        mDynamicResDone.put(compontentId, true);
        KLog.info(TAG, "loadDyResDone=%s", compontentId);
    }

    @Override
    public boolean isLoadDyResDone(int compontentId) {
        return mDynamicResDone.get(compontentId, false);
    }

    @Override
    public void setSpeakerStatus(LivePlayerConstant.AudioSpeakerStatus speakerStatus) {
        HYConstant.AudioLoudspeakerStatusStrategy status;
        // Default follows the system, the two focus states force the speaker on or off, and any
        // other status uses the speaker only when the built-in device is in use.
        switch (speakerStatus) {
            case STATUS_DEFAULT:
                status = HYConstant.AudioLoudspeakerStatusStrategy.KStatusFollowSystem;
                break;
            case STATUS_FOCUS_ON:
                status = HYConstant.AudioLoudspeakerStatusStrategy.KStatusForceOn;
                break;
            case STATUS_FOCUS_OFF:
                status = HYConstant.AudioLoudspeakerStatusStrategy.KStatusForceOff;
                break;
            default:
                status = HYConstant.AudioLoudspeakerStatusStrategy.KStatusOnIfUsingBuildInDevice;
                break;
        }
        HYSDK.getInstance().setLoudspeakerStatus(status);
    }

    @Override
    public int getAppKey() {
        // Returns 67 in the test environment and 66 otherwise. The value is used as the app key in
        // setUserInfo's login call.
        return (ArkValue.isTestEnv()) ? TEST_APP_KEY : APP_KEY;
    }

    private void reportSmoothPower() {
        JsonObject jsonObject = new JsonObject();

        // The switch state is reported as the string "1" or "0".
        String isSwitchOn = LiveOMXConfig.isSwitchOn() ? "1" : "0";

        jsonObject.addProperty("is_switch_on", isSwitchOn);

        ServiceCenter2.getService(IReportModule.class).event("Status/CurrentSmoothPower", jsonObject);
    }

    /**
     * Synchronized so that concurrent calls run init one at a time. Completion is signalled later
     * through onInitSuccess, not by this method returning.
     */
    private synchronized void initHYSDK() {
        KLog.info(TAG, "initHYSDK");
        String logPath = getAppLogPath();

        // The boolean returned by init decides whether codec config, the power report and AI model
        // loading run. The listener callbacks drive login and audio forwarding afterwards.
        if (ServiceCenter2.getService(IPlayerModule.class).init(ArkValue.gContext, logPath, new IPlayerInitListener() {
            @Override
            public void onMediaSdkReady(long vpInfoUid, long vpInfoSid, int vpInfoType) {
            }

            @Override
            public void onNoAvailableVPInfo(int errCode, long uid, long sid, int vpType) {
                KLog.info(TAG, "onNoAvailableVPInfo uid=%d, sid=%d, vpType=%d", uid, sid, vpType);
                NetworkUtils.isNetworkAvailable();
            }

            @Override
            public void onInitSuccess() {
                KLog.info(TAG, "onHySdkInitReady");
                // The flag is set before calling updateUserInfo, because that method returns early
                // while the flag is false.
                mHasInitHYSDK = true;
                updateUserInfo("onHySdkInitReady");
            }

            @Override
            public void onLoginVerify(int loginErrCode) {
                // Code 0 caches the SDK user agent under "hysdk_ua" when it is non-empty. Any
                // other code resets mSDKLogined to -1, so the next updateUserInfo is not skipped
                // by the same-uid check. Codes 1 and 3 also start a new login attempt right away.
                if ((loginErrCode == 0)) {
                    String ua = HYSDK.getSdkUA();
                    if (!ua.isEmpty()) {
                        Config.getInstance(BaseApp.gContext).setString("hysdk_ua", ua);
                    }
                }else{
                    mSDKLogined.set(-1);
                }
                if (loginErrCode == 1 || loginErrCode == 3) {
                    updateUserInfo("onLoginVerify");
                }
            }

            public void onAudioFreqData(Map<Short, Integer> freqData) {
                if (mFreqAudioDataListener != null) {
                    mFreqAudioDataListener.onAudioFreqData(freqData);
                }
            }

            @Override
            public void onAudioPlaybackData(int sampleRate, long numChannels, byte[] data) {
                // The volatile field is read once into a local, so a concurrent
                // stopPlaybackAudioRecord that nulls it cannot clear it between the null check and
                // the call.
                ILivePlayerAudioDataListener audioDataListener = mAudioDataListener;
                if (audioDataListener != null) {
                    audioDataListener.onAudioPlaybackData(sampleRate, numChannels, data);
                }
            }
        })) {
            LiveOMXConfig.init();
            reportSmoothPower();

            // A failure to load the audio model is swallowed, so it does not abort the rest of
            // init.
            try {
                HYSDK.getInstance().SetAiModelPathEx(ArkValue.gContext.getAssets(), "audioClassfy.mnn", 0);
            } catch (Exception e) {
            }
        } else {
            KLog.error(TAG, "initHYSDK error");
        }

        // The delegate is registered only while mHasSetP2pDelegate is false.
        if (!mHasSetP2pDelegate) {
            P2pPushDelegate p2pPushDelegate = new P2pPushDelegate() {

                // This override removes the signal stream request for the given stream name.
                @Override
                public void a(String streamName) {
                    HYSignalStreamManager.removeSignalStreamReq(streamName);
                }

                @Override
                public void b(String streamName, long anchorUid, final P2pPushListener listener) {
                    HYSignalStreamManager.addSignalStreamReq(streamName, anchorUid, new HYSignalStreamManagerListenerAdapter() {
                        @Override
                        public void onSignalStreamData(String s, long l, Vector<byte[]> vector, int lossCount) {
                            if (ArkValue.debuggable()) {
                                KLog.debug("onCdnStreamData", "streamName = %s, lossCnt = %s", s, lossCount);
                            }
                            listener.onDatas(s, l, vector, lossCount);
                        }

                        @Override
                        public void onSignalStreamReqStatus(String s, long l, int status) {
                            listener.onSignalStreamReqStatus(s, l, status);
                            if (status == 0) {
                                KLog.info(TAG, "onCdnStreamReqStatus status = %s", status);
                            }
                        }
                    });
                }
            };

            ServiceCenter2.getService(IHal.class).setP2pPushDelegate(p2pPushDelegate);
        }
    }

    private void setSmartCardName(String modeType) {
        HYSDK.getInstance().setSmartCardName(modeType);
    }

    private void setUserInfo(final long uid, String token) {
        KLog.info(TAG, "setUserInfo uid=%s", uid);
        // The client identifier passed to login is the WupHelper UA, then "&", then the app
        // version code.
        StringBuilder sb = new StringBuilder();
        sb.append(WupHelper.getHuYaUA()).append("&").append(ArkValue.versionCode());
        boolean isLoginSuccess = ServiceCenter2.getService(IPlayerModule.class).login(getAppKey(), uid, token,
                new HYConstant.SignalClientInfo(sb.toString(), WupHelper.getHuYaAppSrc(),
                        ArkValue.isTestEnv() ? HYConstant.RunEnvType.domesticDebug : HYConstant.RunEnvType.domesticOfficial, false),
                new HYConstant.MonitorReportInfo("huya", "https://stats.example", "https://config.example"));
        // mSDKLogined is updated only when login returns true. After a false result the next
        // trigger will not match the same-uid check and will try again.
        if (isLoginSuccess) {
            mSDKLogined.set(uid);
        }
    }

    /**
     * This handler and the two after it run on an event-bus background thread, and each funnels
     * into updateUserInfo. The network handler reacts only when the network becomes available.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult event) {
        updateUserInfo("onLoginSuccess");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> networkAvailable) {
        if (networkAvailable.newValue) {
            updateUserInfo("onNetworkAvailable");
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLoginSuccess(AnonymousLoginSuccessEvent event) {
        updateUserInfo("onAnonymousLoginSuccess");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        //App在后台状态 为true，否则为false
        HYSDK.getInstance().onAppBackground(!event.foreground);
    }

    /**
     * Stops audio and video publishing, then mic playback, then releases the video player at index
     * 0. It assumes onStart created the modules.
     */
    public void releaseLivePlayer() {
        mLivePublisherModule.stopPublishAudio(0);
        mLivePublisherModule.stopPublishVideo();
        mMicPlayerModule.stopPlay();
        mLivePlayerModule.releaseVideoPlayer(0);
    }

    @VisibleForTesting
    public Looper getLooper() {
        return mHandler.getLooper();
    }

    private String getAppLogPath() {
        return KLogMgr.getLogDir();
    }

    private long getLoginUid() {
        // Uses the real uid when logged in and the anonymous uid otherwise. While the result is 0,
        // it falls back first to getNoEmptyUid and then to the local anonymous uid, so 0 is
        // returned only if every source gives 0.
        long uid = ServiceCenter2.getService(ILoginModule.class).isLogin() ? ServiceCenter2.getService(ILoginModule.class).getUid() : ServiceCenter2.getService(ILoginModule.class).getAnonymousUid();
        if (uid == 0) {
            KLog.info(TAG, "start getNoEmptyUid");
            uid = ServiceCenter2.getService(ILoginModule.class).getNoEmptyUid();
        }
        if (uid == 0) {
            KLog.info(TAG, "start getLocalAnonayUid");
            uid = ServiceCenter2.getService(ILoginModule.class).getLocalAnonayUid();
        }
        KLog.info(TAG, "getLoginUid uid=%d", uid);
        return uid;
    }

    private void retryUpdateUserInfo() {
        try {
            // In the foreground, a retry is posted after 3000 ms with no limit. In the background,
            // the counter goes 1, 2, 3 with a retry posted at each step. At 4 it resets to 1 and
            // stops, so three retries run.
            if (BaseApp.isForeGround()) {
                mHandler.postDelayed(mRetryRunnable, 3000);
            } else {
                int retryTimes = mRetryTimes.get();
                if (retryTimes > TOKEN_RETRY_COUNT) {
                    mRetryTimes.getAndSet(1);
                    KLog.info(TAG, "retryUpdateUserInfo over 3 times");
                } else {
                    KLog.info(TAG, "retryUpdateUserInfo currentTime %s times", retryTimes);
                    mRetryTimes.incrementAndGet();
                    mHandler.postDelayed(mRetryRunnable, 3000);
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "retryUpdateUserInfo fail:%s", e.getMessage());
        }
    }

    public void updateUserInfo(String trace) {
        // Does nothing before SDK init finishes. onInitSuccess calls this method again once the
        // flag is set.
        if (!mHasInitHYSDK) {
            KLog.error(TAG, "updateUserInfo error mHasInitHYSDK=false");
            return;
        }
        // Cancels any queued retry so that one trigger and a delayed retry cannot both run a
        // login.
        mHandler.removeCallbacks(mRetryRunnable);
        final long uid = getLoginUid();
        KLog.info(TAG, "updateUserInfo trace=%s, uid=%s", trace, uid);
        // Skips the token request when the SDK is already logged in with this uid. For example,
        // uid 1234 logged in and a network event resolving 1234 again returns here.
        if (mSDKLogined.get() == uid) {
            KLog.info(TAG, "updateUserInfo same uid");
            return;
        }
        // The uid is published before the token is requested.
        LoginUidHolder.setUid(uid);
        HYTokenManager.getInstance().getToken(System.currentTimeMillis(), new HYTokenManager.OnGetTokenListener() {
            @Override
            public void onError(DataException e) {
                // On a token error, login is still attempted with an empty token, and a retry is
                // then scheduled regardless.
                setUserInfo(uid, "");
                retryUpdateUserInfo();
            }

            @Override
            public void onResponse(String token) {
                // An empty token schedules a retry without logging in. A real token logs in and
                // resets the background retry counter.
                if (FP.empty(token)) {
                    retryUpdateUserInfo();
                } else {
                    setUserInfo(uid, token);
                    mRetryTimes.getAndSet(1);
                }
            }
        });
    }

    @Override
    public void startPlaybackAudioRecord(ILivePlayerAudioDataListener listener) {
        this.mAudioDataListener = listener;
        // The listener is stored before recording starts, so the first playback callbacks can
        // reach it.
        HYPublisher.startPlaybackAudioRecord();
    }

    @Override
    public void stopPlaybackAudioRecord() {
        // Recording is stopped before the listener is cleared, so late callbacks still find it or
        // see null through the local copy.
        HYPublisher.stopPlaybackAudioRecord();
        mAudioDataListener = null;
    }

    @Override
    public void startFreqAudioData(ILivePlayerFreqAudioDataListener listener) {
        this.mFreqAudioDataListener = listener;
    }

    @Override
    public void stopFreqAudioData() {
        mFreqAudioDataListener = null;
    }

    @Override
    public ILivePlayerUI getLivePlayerUI() {
        return mLivePlayerUI;
    }

    @Override
    public IMicPlayerModule getMicPlayerModule() {
        return mMicPlayerModule;
    }

    @Override
    public ILivePublisherModule getLivePublisherModule() {
        return mLivePublisherModule;
    }

    @Override
    public ILivePlayerModule getLivePlayerModule() {
        return mLivePlayerModule;
    }

    /**
     * The face count is stored even when no filter exists yet. Type 10001 passes data through as
     * background info. Any other type casts data to String and treats it as a dynamic background.
     */
    public void changeBg(Object data, int type, int bgIndex, int faceNum) {
        mSupportFaceNum = faceNum;
        if (type == 10001) {
            if (mChangeFilter != null) {
                mChangeFilter.setBgInfo(data, bgIndex);
            }
        } else if (mChangeFilter != null) {
            mChangeFilter.setDynamicBg((String) data, bgIndex);
        }
    }

    public void changeBgConfig(int show, int bgtype, int state, int tip) {
        if (mChangeFilter != null) {
            mChangeFilter.setBgConfig(show, bgtype, state, tip);
        }
    }

    public void registerChangeBgListener(ILivePlayerBgChangeListener listener) {
        // Skips a listener that is already registered, so each listener is notified once per
        // event.
        if (!ListUtils.contains(mChangeBgListenerList, listener)) {
            ListUtils.add(mChangeBgListenerList, listener);
        }
    }

    public void unRegisterChangeBgListener(ILivePlayerBgChangeListener listener) {
        ListUtils.remove(mChangeBgListenerList, listener);
    }

    public void onChangeBgStart(int width, int height, boolean keepScale) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onChangeBgStart");
        }
        // The copy-on-write list iterates over a snapshot, so registering or unregistering during
        // dispatch does not disturb the loop.
        for (ILivePlayerBgChangeListener changeBgListener : mChangeBgListenerList) {
            changeBgListener.onBgSizeChanged(width, height, keepScale);
        }
    }

    public void onChangeBgSuccess(final int bgPosition, boolean bgShow, int resType) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "ChangeBgSuccess");
        }
        mAiBgIndex = bgPosition;
        for (ILivePlayerBgChangeListener changeBgListener : mChangeBgListenerList) {
            changeBgListener.onBgVisibilityChanged(bgPosition, bgShow);
        }

        // Requires the start-time map, which addFilter creates.
        Long startTime = mChangBgStartTimeList.get(bgPosition);

        // Measured delay since changeBgStart for this position, or 5000 ms when no start was
        // recorded. For example, a start at t and success at t+1200 reports 1200.
        long consumeTime = startTime != null ? System.currentTimeMillis() - startTime : 5_000;

        JsonObject bgPushEvent = new JsonObject();
        bgPushEvent.addProperty(EVENT_AI_BG_POSITION_KEY, bgPosition);
        bgPushEvent.addProperty(EVENT_AI_BG_DELAY_KEY, consumeTime);
        ServiceCenter2.getService(IReportModule.class).event(BACKGROUND_PUSH_SUCCESS_EVENT_Id, bgPushEvent);

        // The last argument is 0 when resType is 2 and 1 for any other type.
        ServiceCenter2.getService(IMonitorCenter.class).reportARResult(0, resType, resType == 2 ? 0 : 1);
        KLog.info(TAG, "onChangeBgSuccess bgPosition:%s delay:%s", bgPosition, consumeTime);
    }

    @Override
    public void onChangeBgFail(final int bgPosition, IHuYaBgChangeListener.RESULTCODE errCode, String errorString, boolean bgShow, int resType) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "ChangeBgFail:%s", errorString);
        }
        mAiBgIndex = bgPosition;
        for (ILivePlayerBgChangeListener changeBgListener : mChangeBgListenerList) {
            changeBgListener.onBgImageChanged(bgPosition, errorString, bgShow);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(EVENT_AI_BG_POSITION_KEY, bgPosition);
        jsonObject.addProperty(EVENT_AI_BG_REASON_KEY, errorString);
        ServiceCenter2.getService(IReportModule.class).event(BACKGROUND_PUSH_FAIL_EVENT_Id, jsonObject);
        // The error code is reported by its enum ordinal, so reordering RESULTCODE constants
        // changes the reported values.
        ServiceCenter2.getService(IMonitorCenter.class).reportARResult(errCode.ordinal(), resType, resType == 2 ? 0 : 1);
    }

    /**
     * Registering this object as the filter's listener is how the onChangeBg callbacks arrive. The
     * start-time map is created together with the filter.
     */
    private void initChangeFilter() {
        if (mChangeFilter == null) {
            mChangeFilter = new HuYaBgMaskCombineFilter();
            mChangeFilter.setBgChangeListener(this);
            mChangBgStartTimeList = new SparseArray<>();
        }
    }

    public void onAiBgStyleChange(final int aiBgStyle) {
        if (mAiBgStyle != aiBgStyle) {
            mAiBgStyle = aiBgStyle;
            for (ILivePlayerBgChangeListener changeBgListener : mChangeBgListenerList) {
                changeBgListener.onBgTypeChanged(aiBgStyle);
            }
            JsonObject jsonObject = new JsonObject();
            // Styles 0 and 1, and negative values, report 1. Any style above 1 reports 0.
            jsonObject.addProperty(EVENT_AI_BG_STYLE_WAY_KEY, aiBgStyle <= 1 ? 1 : 0);
            ServiceCenter2.getService(IReportModule.class).event(BACKGROUND_AI_BACKGROUND_EVENT_Id, jsonObject);
            KLog.info(TAG, "onAiBgStyleChange aiBgStyle:%s", aiBgStyle);
        } else {
            KLog.info(TAG, "aiBgStyle is same...， %s", aiBgStyle);
        }
    }

    public int onBgSelectIndex() {
        return mAiBgIndex;
    }

    /**
     * Records the start time keyed by type, which onChangeBgSuccess looks up by position to
     * compute the delay. It needs addFilter to have run first, because the map is created there.
     */
    public void changeBgStart(int type, int width, boolean isQucik) {
        mChangBgStartTimeList.put(type, System.currentTimeMillis());
        onChangeBgStart(type, width, isQucik);
    }

    public void processTexture(byte[] yuv, boolean merge, int x, int y, int w, int h, IHuYaTextureDataListener listener, boolean visible, int rotate) {
        // Frames are dropped until initHuYaDriver has set up the driver manager.
        if (!HuyaDriverManager.getInstance().isInitialized()) {
            return;
        }
        // The rectangle object is shared and overwritten on every frame, so the driver receives
        // the latest region without a new allocation.
        if (mHydRect != null) {
            mHydRect.x = x;
            mHydRect.y = y;
            mHydRect.w = w;
            mHydRect.h = h;
        }
        HuyaDriverManager.getInstance().notifyTextureData(yuv, merge, mHydRect, listener, visible, rotate);
    }

    public void initHuYaDriver(int width, int height) {
        // The driver is initialized and given its filter and viewport only once. Later calls with
        // a new size do not change the viewport here.
        if (!HuyaDriverManager.getInstance().isInitialized()) {
            HuyaDriverManager.getInstance().onInit(BaseApp.gContext);
            HuyaFasterFilter filter = new HuyaFasterFilter(true);
            HuyaDriverManager.getInstance().setHuYaFasterFilter(filter);
            HuyaDriverManager.getInstance().setViewPort(width, height);
        }
    }

    public void setUnityTextureListener(IUnityTextureListener unityTextureListener) {
        // This method and setViewPort have no effect before addFilter has created the filter.
        if (mChangeFilter != null) {
            mChangeFilter.setUnityTextureListener(unityTextureListener);
        }
    }

    public void setViewPort(int width, int height) {
        if (mChangeFilter != null) {
            mChangeFilter.setOutputSize(width, height);
        }
    }

}
