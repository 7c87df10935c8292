/*
 * Feeds analytics events into the statistics SDK reached through HuyaStatisAgentProvider, and
 * tracks join-channel trace data for each presenter. init sets up the SDK once, applies the
 * current dynamic config and creates the NetReport singleton. It then marks the module ready and
 * re-sends, through ArkUtils.send, the events that were queued before that point. Queue-aware
 * reports made earlier go into mStickyEventQueue instead of the SDK. The inited flag and the
 * queue's monitor make sure each such event is either queued before the drain or reported directly
 * after it.
 */
package com.duowan.biz.report.hiido;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.hiido.api.DelayReporter;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.livestatistic.IReportHelper;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;
import com.duowan.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.statistics.core.StatisticsLastUidProvider;
import com.dallevex.statistics.core.StatisticsUidProvider;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.DecoratedRoomInfo;
import app.core.GameItemSendEvent;
import app.core.HuyaStatisAgentProvider;
import app.core.LoginResult;
import app.core.ReportEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StatisticsPauseState;

/**
 * 虎牙统计上报模块
 */
@Service
public class HuyaReportModule extends AbsXService implements IHuyaReportModule {
    public static final String TAG = "HuyaReportModule";

    public static final String KEY_HIIDO_KEY = "YOUR_HIIDO_APP_KEY";

    /**
     * Set only after SDK setup in init. It is read without the lock as a fast path, then read
     * again under the queue lock before anything is queued.
     */
    public volatile boolean inited = false;
    /**
     * Once true, later init calls skip SDK setup, the config read and NetReport creation, but
     * still call onInit and drain the queue.
     */
    public volatile boolean initApied = false;
    /**
     * Holds raw event objects rather than their contents, and every access in this class is
     * synchronized on the list itself.
     */
    public final List<Object> mStickyEventQueue = new LinkedList<Object>();
    public String mCurrentHuYaWord;

    public String mVideoDetailTraceId = "";

    /**
     * 加入频道时记录的主播uid与traceId；同一主播已有traceId时不再更新。
     */
    public long mJoinChannelPresentId;
    public String mJoinChannelTraceId;
    /**
     * Overwritten by every setJoinChannelTraceId call, even when the stored trace id is kept.
     */
    public boolean mIsSlideIntoLiveRoom;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void init(String appKey) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "[init]" + TAG + " init");
        initApi(appKey);
        HuyaStatisAgentProvider.getInstance().onInit();

        // inited is set before draining. Any reporter that takes the lock after the drain then
        // sees true and goes straight to the SDK, instead of adding to a list that will not be
        // drained again.
        inited = true;
        synchronized (mStickyEventQueue) {
            if (!FP.empty(mStickyEventQueue)) {
                for (Object event : mStickyEventQueue) {
                    // Queued events are re-posted through ArkUtils.send rather than handed to the
                    // SDK here.
                    ArkUtils.send(event);
                }
                ListUtils.clear(mStickyEventQueue);
            }
        }
    }

    public void attachReportHelper(IReportHelper helper) {
        HuyaStatisAgentProvider.getInstance().setReportHelper(helper);
    }

    public void putCommonField(String key, String value) {
        HuyaStatisAgentProvider.getInstance().getStatisApi().putCommonField(key, value);
    }

    private void initApi(String appKey) {
        if (initApied) {
            return;
        }
        if (ArkValue.debuggable()) KLog.debug(TAG, "[init]" + TAG + " initApi");
        // The providers look up the login module on every call, so each read reflects the login
        // state at that moment.
        HuyaStatisAgentProvider.getInstance().init(BaseApp.gContext, KEY_HIIDO_KEY, appKey,
                new StatisticsUidProvider() { // 获取当前的uid
                    @Override
                    public long getUid() {
                        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                    }
                },
                new StatisticsLastUidProvider() { // 获取上一次成功登陆的uid
                    @Override
                    public long getLastUid() {
                        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
                    }
                });
        initApied = true;
        // Applies the config present at setup directly. onDynamicConfig also runs as a background
        // subscriber for later config events.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
        // Called only for its side effect: creating the singleton subscribes it to network-type
        // changes.
        NetReport.getInstance();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(IDynamicConfigResult dynamicConfig) {
        if (dynamicConfig == null) {
            return;
        }
        // A missing key defaults to false, so the SDK stays enabled; true disables it.
        StatisticsPauseState.setDisabled(dynamicConfig.getBooleanValue("key_hs_sdk_paused", false));
    }

    /**
     * Double-checked queueing. The unlocked read skips the lock once the module is ready, and the
     * second read under the lock closes the gap with init's drain. While not ready, only the event
     * object is queued and the contents map is dropped.
     */
    private void reportNotDirectly(Object event, Map<String, Object> contents) {
        if (!inited) {
            synchronized (mStickyEventQueue) {
                if (!inited) {
                    ListUtils.add(mStickyEventQueue, event);
                    return;
                }
            }
        }
        // 第二个参数代表是否立刻上报
        HuyaStatisAgentProvider.getInstance().getStatisApi().reportNormalEvent(contents, false);
    }

    /**
     * Same queueing as reportNotDirectly, but once ready the contents go to the SDK's live-room
     * variant.
     */
    private void reportNotDirectlyWithLive(Object event, Map<String, Object> contents) {
        if (!inited) {
            synchronized (mStickyEventQueue) {
                if (!inited) {
                    ListUtils.add(mStickyEventQueue, event);
                    return;
                }
            }
        }
        HuyaStatisAgentProvider.getInstance().getStatisApi().reportNormalEventWithLive(contents, false);
    }

    @Override
    public void newReport(Object eventObj) {
        newRealReport(eventObj);
    }

    @Override
    public void newReportWithLive(Object eventObj) {
        if (eventObj instanceof ReportEvent) {
            ReportEvent event = (ReportEvent) eventObj;
            reportNotDirectlyWithLive(event, event.getContents());
        }
    }

    @Override
    public void report(ReportInterface.LabelReportEvent event) {
        realReport(event);
    }

    @Override
    public void reportError(ReportInterface.ErrorReportEvent event) {
        realReport(event);
    }

    @Override
    public void reportNormal(ReportInterface.NormalReportEvent event) {
        realReport(event);
    }

    /**
     * Failed operations are not reported. act 1 reports a follow of uid, act 2 reports a cancel,
     * and any other value goes to ArkUtils.crashIfDebug.
     */
    @Override
    public void reportSubscribe(int act, boolean success, long uid) {
        if (!success) {
            return;
        }
        if (act == 1) {
            // subscribe
            HuyaStatisAgentProvider.getInstance().getStatisApi().reportFollow(uid);
        } else if (act == 2) {
            // unsubscribe
            HuyaStatisAgentProvider.getInstance().getStatisApi().reportFollowCancel(uid);
        } else {
            ArkUtils.crashIfDebug("invalid subscribe operation!");
        }
    }

    @Override
    public void reportValue(ReportInterface.ValueReportEvent event) {
        realReport(event);
    }

    @Override
    public void reportLiveReport(ReportInterface.LabelEvent labelEvent) {
        // Sent straight to the SDK with no readiness check and no queueing.
        HuyaStatisAgentProvider
                .getInstance().getStatisApi().gameDistribution(labelEvent.category,
                labelEvent.action, labelEvent.contents);
    }

    private void newRealReport(Object eventObj) {
        if (eventObj instanceof ReportEvent) {
            ReportEvent event = (ReportEvent) eventObj;
            reportNotDirectly(event, event.getContents());
        }
    }

    /**
     * With mReportDirectly set, the event skips the queue and is sent immediately, even if init
     * has not run. Otherwise it takes the batched, queue-aware path.
     */
    private void realReport(ReportInterface.NormalReportEvent event) {
        if (event.mReportDirectly) {
            // 第二个参数代表是否立刻上报
            HuyaStatisAgentProvider.getInstance().getStatisApi().reportNormalEvent(event.getContents(), true);
        } else {
            reportNotDirectly(event, event.getContents());
        }
    }

    @Override
    public void reportAdrOpen(final String via, final String imei, final String deviceId) {
        // The anonymous request subclass only adds logging of the device identifiers to the
        // default callbacks, and execute starts the request.
        new WupFunction.MobileUiWupFunction.reportAdrOpen(via, imei, deviceId) {
            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.error(TAG, "reportAdrOpen error, imei=" + imei + ", deviceId=" + deviceId, e);
            }

            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "reportAdrOpen success, imei=%s, deviceId=%s", imei, deviceId);
            }
        }.execute();
        // Runs whatever the request's outcome, and triggers the app_open Wi-Fi report.
        NetReport.getInstance().reportAppOpen();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult loginResult) {
        // Each login success reports a login event and then asks the SDK to report installed apps.
        realReport(new ReportInterface.NormalReportEvent("login"));
        HuyaStatisAgentProvider.getInstance().reportInstalledApps();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSendGameItemSuccess(final GameItemSendEvent gameItemSendEvent) {
        DelayReporter.Pool.GiftSent.report(gameItemSendEvent);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTextAboutToSend(final DecoratedRoomInfo roomInfo) {
        // Only a bare text report is sent; the barrage itself is not read.
        HuyaStatisAgentProvider.getInstance().getStatisApi().reportChatTalk();
    }

    @Override
    public void onJoinChannel(String channelId) {
        // channelId goes to the SDK; the Wi-Fi report runs under the join_channel scene.
        HuyaStatisAgentProvider.getInstance().reportEvent(channelId);
        NetReport.getInstance().reportJoinChannel(channelId);
    }

    @Override
    public void onLeaveChannel(long presenterUid, long channelId, String traceId) {
        HuyaStatisAgentProvider.getInstance().reportDuration(presenterUid, channelId, traceId);
    }

    @Override
    public boolean isSlideIntoLiveRoom(long psPresenterUid) {
        // Example: after setJoinChannelTraceId for presenter 100, a query for 200 returns false
        // and a query for 100 returns the stored slide flag.
        if (psPresenterUid != mJoinChannelPresentId) {
            return false;
        }

        return mIsSlideIntoLiveRoom;
    }

    public void goInVideoDetail() {
        NetReport.getInstance().reportPlayVideo();
    }

    @Override
    public String getVideoDetailTraceId() {
        return mVideoDetailTraceId;
    }

    @Override
    public String getJoinChannerTraceId(long presenterUid) {
        // Before any set, the stored uid is 0 and the trace id is null. A query for 0 therefore
        // returns null rather than an empty string.
        boolean isSamePresenterUid = presenterUid == mJoinChannelPresentId;
        String traceId = "";
        if (isSamePresenterUid) {
            traceId = mJoinChannelTraceId;
        }
        KLog.debug(TAG, "getJoinChannelTraceId, isSamePresenterUid=[%s], traceId=[%s].",
                isSamePresenterUid, traceId);
        return traceId;
    }

    @Override
    public void setJoinChannelTraceId(String lifeCycleTag, long presenterUid, String traceId, boolean isSlideIntoPage) {
        KLog.info(TAG, "setJoinChannelTraceId, TAG=[%s], isSlideIntoLiveRoom=[%s], presenterUid=[%s], traceId=[%s].",
                lifeCycleTag, isSlideIntoPage, presenterUid, traceId);
        // The slide flag is updated before the duplicate check, so it changes even when the trace
        // id is kept.
        mIsSlideIntoLiveRoom = isSlideIntoPage;

        // The first non-empty trace id for a presenter wins. With 100 and "a" stored, a call with
        // 100 and "b" keeps "a", while 200 and "c" replaces both. An empty stored id lets the same
        // presenter update it.
        if (mJoinChannelPresentId == presenterUid && !FP.empty(mJoinChannelTraceId)) {
            KLog.error(TAG, "setJoinChannelTraceId, same pid has traceId, ignore.");
            return;
        }

        KLog.info(TAG, "setJoinChannelTraceId, update traceId.");

        mJoinChannelPresentId = presenterUid;
        mJoinChannelTraceId = traceId;
    }

    @Override
    public String getCurrentHuYaWord() {
        return mCurrentHuYaWord;
    }

    public void setCurrentHuYaWord(String bulletWord) {
        mCurrentHuYaWord = bulletWord;
    }

    public void setVideoDetailTraceId(String videoDetailTraceId) {
        mVideoDetailTraceId = videoDetailTraceId;
    }
}
