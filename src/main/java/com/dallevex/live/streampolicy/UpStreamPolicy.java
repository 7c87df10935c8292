/*
 * Tracks the current upstream push target, a CDN URL plus an ordered IP list, and runs a small
 * Checking/ReConn/Sleeping state machine over it. A changeUpStream reply flows through
 * onChangeUpStream, which updates URL, IPs, TTL and stream type, moves the state and reports to
 * Listener2. A connect timeout instead drops the head IP, so targets move through the list and end
 * at the cdn URL. Both the reply and the two timers run on the main thread. IP lists from IpGetter
 * are reduced to hosts for network speed-up. Block thresholds start as constructor defaults until
 * a server reply replaces them.
 */
package com.dallevex.live.streampolicy;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.duowan.HUYA.ChangeUpStreamReq;
import com.duowan.HUYA.ChangeUpStreamRsp;
import com.duowan.HUYA.GetBlockThresholdInfoRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SafeRunnable;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.streampolicy.report.Stream;
import com.dallevex.live.streampolicy.wup.UpStreamWup;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.ModeChecks;
import app.core.NetworkHelper;

/**
 * Implements IpGetter.IpCallback so the IpGetter built below can report a selected IP or a whole
 * list back here.
 */
public class UpStreamPolicy implements IpGetter.IpCallback {
    private static final String TAG = "UpStreamPolicy";
    // 上行策略状态机
    public enum CheckStatus {
        Checking,
        ReConn,
        Sleeping,
    }

    /**
     * Push URL from the last accepted reply; getCurrentUrl falls back to it once ipList is empty.
     */
    public String cdn = "";
    /**
     * Ordered candidates where index 0 is the current target and removeBadIp drops it to advance;
     * lists are stored by reference, so removals also change the list the caller passed in.
     */
    public ArrayList<String> ipList = new ArrayList<String>();
    /**
     * Sleep length in ms handed to startSleeping after a code-1 reply.
     */
    public int ttl;
    /**
     * Checked through ModeChecks to decide whether listeners get the URL and IPs or an empty URL;
     * a 0 from the server is stored as 5.
     */
    public int streamType;
    /**
     * Holds the constructor's defaults until setBlockThresholdInfo swaps in a non-null server
     * reply.
     */
    public GetBlockThresholdInfoRsp blockThresholdInfo;

    private Map<String, String> blockInfo = new HashMap<String, String>();

    private final IpGetter ipGetter = new IpGetter(this);
    public final Listener2 listener;

    public CheckStatus checkStatus = CheckStatus.Checking;

    /**
     * Posted by startSleeping on the main handler; when it fires it ends the Sleeping state
     * through onSleepTimeout.
     */
    public static class SleepRunnable extends SafeRunnable<UpStreamPolicy> {
        private SleepRunnable(UpStreamPolicy obj) {
            super(obj);
        }

        @Override
        public void runImpl() {
            UpStreamPolicy policy = mWrapper.get();
            handleSleepTimeout(policy);
        }
    }

    /**
     * Runs onConnectTimeout when it fires; stopConnectTimer removes it, which onChangeUpStream
     * does first so that a reply cancels the timeout.
     */
    public static class ConnectRunnable extends SafeRunnable<UpStreamPolicy> {
        private ConnectRunnable(UpStreamPolicy obj) {
            super(obj);
        }

        @Override
        public void runImpl() {
            UpStreamPolicy policy = mWrapper.get();
            handleConnectTimeout(policy);
        }
    }

    /**
     * One instance of each runnable is kept so that removeCallbacks matches exactly what was
     * posted.
     */
    public SleepRunnable sleepRunnable = new SleepRunnable(this);
    public ConnectRunnable connectRunnable = new ConnectRunnable(this);

    /**
     * Static entry points that only forward to the instance; the runnables and the response
     * observers call them.
     */
    public static void handleSleepTimeout(UpStreamPolicy policy) {
        policy.onSleepTimeout();
    }

    public static void handleConnectTimeout(UpStreamPolicy policy) {
        policy.onConnectTimeout();
    }

    public static void handleBlockThresholdInfo(UpStreamPolicy policy, GetBlockThresholdInfoRsp rsp) {
        policy.setBlockThresholdInfo(rsp);
    }

    public static void handleChangeUpStreamRsp(UpStreamPolicy policy, int type, int reason, ChangeUpStreamRsp rsp) {
        policy.onChangeUpStream(type, reason, rsp);
    }

    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)){
            return null;
        }
        String regex="(?<=://)([\\w-]+\\.)+[\\w-]+(?<=/?)";
        Pattern p= Pattern.compile(regex);
        Matcher matcher=p.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    @Override
    public void onIpSelected(String ip) {
        // The IP is forwarded only when ModeChecks.isOtherMode accepts the current streamType;
        // otherwise it is logged and dropped.
        if (!ModeChecks.isOtherMode(streamType)) {
            L.error(TAG, "is not rtmp push.");
            return;
        }

        if (null != listener) {
            listener.onUrlResolved(ip);
        }
    }

    /**
     * onUrlResolved gets a single IP from IpGetter, onPushUrl a push URL after an IP was dropped,
     * onUpStream the interval, type, URL and IPs after a change or a timeout.
     */
    public static interface Listener2 {
        void onUrlResolved(String url);

        void onPushUrl(String cdn);

        void onUpStream(int intervalMs, int streamType, String cdn, ArrayList<String> ips);
    }

    /**
     * Thresholds used until a server reply arrives: TCP over 60000 ms with ratio 60 and block
     * threshold 950, UDP over 300000 ms with ratio 60 and loss threshold 20.
     */
    public UpStreamPolicy(Listener2 listener) {
        this.listener = listener;
        // 默认值
        blockThresholdInfo = new GetBlockThresholdInfoRsp();
        // 1分钟
        blockThresholdInfo.iTcpCalcTime = 60 * 1000;
        blockThresholdInfo.iTcpRatio = 60;
        blockThresholdInfo.iBlockThreshold = 950;
        // 5分钟
        blockThresholdInfo.iUdpCalcTime = 5 * 60 * 1000;
        blockThresholdInfo.iUdpRatio = 60;
        blockThresholdInfo.iLossThreshold = 20;
    }

    public void setIpList(String cdn, ArrayList<String> ips) {
        // A mismatch is only logged; the list is stored either way.
        if (this.cdn == null || !this.cdn.equals(cdn)) {
            L.error(TAG, "setIpList mCdn != cdn, mCdn=%s, cdn=%s", this.cdn, cdn);
        }
        this.ipList = ips;
    }

    /**
     * Example: ipList [a, b] gives a; once removeBadIp has emptied the list, the cdn URL is
     * returned instead.
     */
    public final String getCurrentUrl() {
        if (FP.empty(ipList)) {
            return cdn;
        }
        return CrashSafeListUtil.get(ipList, 0, "");
    }

    /**
     * Maps the change reason to the interval passed to notifyUpStream: reason 1 gives 10, or 20 in
     * special mode; reason 0 gives 30, or 40; any other reason gives -1. E.g. a non-special type
     * with reason 0 yields 30.
     */
    public final int getRetryInterval(int type, int reason) {
        if (reason == 1) {
            return ModeChecks.isSpecialMode(type) ? 20 : 10;
        } else if (reason == 0) {
            return ModeChecks.isSpecialMode(type) ? 40 : 30;
        } else {
            return -1;
        }
    }

    /**
     * Sends a ChangeUpStreamReq for the current user with the cdn, reason, block info, calc time
     * and type, and sNextIp set to the literal string NULL. A non-null reply is reported with its
     * result code and routed to onChangeUpStream; an error or a null reply is only logged or
     * reported and leaves the state unchanged.
     */
    private void changeUpStream(String cdn, int reason, Map<String, String> blockInfo, int calcTime, final int type) {
        ArrayMap<String, Object> reportMap = new ArrayMap<String, Object>();
        MapUtils2.put(reportMap, "type", type);
        MapUtils2.put(reportMap, "reason", reason);
        Func.report(Stream.Code.SWITCH_REQ);

        ChangeUpStreamReq request = new ChangeUpStreamReq();
        request.tId = UserApi.getUserId();
        request.sCdnIp = cdn;
        request.sNextIp = "NULL";
        request.iChangeReason = reason;
        request.mBlockInfo = blockInfo;
        request.iCalcTime = calcTime;
        request.iStreamType = type;
        // Final copies let the anonymous observer report and route using this request's type and
        // reason.
        final int streamType = type;
        final int changeReason = reason;
        // Runs on the io scheduler; the reply is handled on the main thread, like the timers.
        NS.get(UpStreamWup.class).changeUpStream(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<ChangeUpStreamRsp>() {
                    @Override
                    public void onError(Throwable ex) {
                        L.error(TAG, "changeUpStream error");
                        ArrayMap<String, Object> reportMap = new ArrayMap<String, Object>();
                        MapUtils2.put(reportMap, "stream", streamType);
                        MapUtils2.put(reportMap, "reason", changeReason);
                        Func.report(Stream.Code.SWITCH_RSP_FAIL, reportMap);
                    }

                    @Override
                    public void onNext(ChangeUpStreamRsp rsp) {
                        if (null == rsp) {
                            L.error(TAG, "changeUpStream response is null");
                            return;
                        }
                        ArrayMap<String, Object> reportMap = new ArrayMap<String, Object>();
                        MapUtils2.put(reportMap, "stream", streamType);
                        MapUtils2.put(reportMap, "reason", changeReason);
                        MapUtils2.put(reportMap, "code", rsp.iRstCode);
                        Func.report(Stream.Code.SWITCH_RSP_SUC, reportMap);
                        handleChangeUpStreamRsp(UpStreamPolicy.this, streamType, changeReason, rsp);
                    }
                });
    }

    // apply the changeUpStream result and notify the listener
    public final void onChangeUpStream(int type, int reason, ChangeUpStreamRsp resp) {
        // The connect timeout is cancelled first so it cannot fire once the reply has been
        // handled; a null reply is then treated like a timeout.
        stopConnectTimer();
        if (null == resp) {
            L.error(TAG, "resp == null");
            onConnectTimeout();
            return;
        }

        L.info(TAG, "onChangeUpStream resp=" + resp.toString());
        // Result codes: 0 switches to the returned target and resumes Checking; 1 does the same
        // but sleeps for the TTL; -1 with reason 0 drops the current IP and announces the next
        // URL; any other code is handled like a connect timeout.
        switch (resp.iRstCode) {
            case 0:
                // A reply is applied only while a reconnect is pending; if the state has already
                // moved on, the reply is late and dropped.
                if (checkStatus != CheckStatus.ReConn) {
                    L.error(TAG, "reconnect result reach too later, discard.");
                    return;
                }
                cdn = resp.sUpUrl;
                ipList = resp.vIps;
                ttl = resp.iTTL;
                streamType = resp.iStreamtype;
                if (streamType == 0) {
                    streamType = 5;
                    L.error(TAG, "change stream type from 0 to 5.");
                }
                checkStatus = CheckStatus.Checking;
                notifyUpStream(getRetryInterval(type, reason));
                break;
            case 1:
                if (checkStatus != CheckStatus.ReConn) {
                    L.error(TAG, "reconnect result reach too later, discard.");
                    return;
                }
                cdn = resp.sUpUrl;
                ipList = resp.vIps;
                ttl = resp.iTTL;
                streamType = resp.iStreamtype;
                if (streamType == 0) {
                    streamType = 5;
                    L.error(TAG, "change stream type from 0 to 5.");
                }
                checkStatus = CheckStatus.Sleeping;
                // Sleeps for the server's TTL in ms; onSleepTimeout later returns the state to
                // Checking.
                startSleeping(ttl);
                notifyUpStream(getRetryInterval(type, reason));
                break;
            case -1:
                checkStatus = CheckStatus.Checking;
                // Only reason 0 rotates to the next IP; for other reasons the state just resets to
                // Checking and no listener is told.
                if (reason == 0) {
                    stopConnectTimer();
                    // 切换ip
                    removeBadIp();
                    notifyPushUrl();
                    checkStatus = CheckStatus.Checking;
                }
                break;
            default:
                onConnectTimeout();
                break;
        }
    }

    /**
     * Treats the current target as bad: it drops the head IP and notifies with interval 1, so the
     * listener gets the next IP or, when none remain, the cdn URL. The status becomes Checking
     * only after the callback, so the listener still sees the old status.
     */
    public final void onConnectTimeout() {
        L.info(TAG, "onConnectTimeout");
        stopConnectTimer();

        removeBadIp();

        notifyUpStream(1);
        checkStatus = CheckStatus.Checking;
    }

    /**
     * A null reply is ignored, so the defaults or an earlier reply stay in force.
     */
    public final void setBlockThresholdInfo(GetBlockThresholdInfoRsp blockThresholdInfo) {
        if (null == blockThresholdInfo) {
            return;
        }
        this.blockThresholdInfo = blockThresholdInfo;
        L.info(TAG, "block info=" + this.blockThresholdInfo.toString());
    }

    public final void onSleepTimeout() {
        L.info(TAG, "onSleepTimeout");
        stopSleeping();
        checkStatus = CheckStatus.Checking;
    }

    /**
     * Removes index 0, the entry getCurrentUrl was returning; it does nothing when FP.empty
     * reports the list empty.
     */
    public final void removeBadIp() {
        if (FP.empty(ipList)) {
            return;
        }
        L.info(TAG, "removeBadIp ip=%s", CrashSafeListUtil.get(ipList, 0, ""));
        CrashSafeListUtil.remove(ipList, 0);
    }

    public final void notifyPushUrl() {
        // In special mode the listener gets an empty URL instead of the current one.
        if (ModeChecks.isSpecialMode(streamType)) {
            if (null != listener) {
                listener.onPushUrl("");
            }
        } else {
            String url = getCurrentUrl();
            if (null != listener) {
                listener.onPushUrl(url);
            }
        }
    }

    public final void startSleeping(int sleepTimeMS) {
        L.info(TAG, "startSleepingTime " + sleepTimeMS);
        // Posted on the shared main handler; stopSleeping removes the same runnable instance.
        ArkValue.gMainHandler.postDelayed(sleepRunnable, sleepTimeMS);
    }

    @Override
    public void onIpList(List<String> ipList) {
        // The cast requires the callback to pass an ArrayList; that list itself becomes ipList
        // before any hosts are extracted.
        setIpList(cdn, (ArrayList<String>) ipList);

        if (null != ipList && !ipList.isEmpty()) {
            ArrayList<String> ipArray = new ArrayList<String>();
            for (String ip : ipList) {
                String host = extractHost(ip);
                if (!TextUtils.isEmpty(host)){
                    ip = host;
                }
                CrashSafeListUtil.add(ipArray,ip);
            }

            onStreamIPResponse(ipArray);
        }
    }

    public void onStreamIPResponse(ArrayList<String> ips) {
        // Speed-up needs the live video bitrate, so it is skipped until LiveConfigManager has
        // params, and also for null or empty input.
        if (ips == null || ips.isEmpty() || !LiveConfigManager.getInstance().hasParams()) {
            return;
        }
        NetworkHelper.startSpeedup(ips, LiveConfigManager.getInstance().getLivingParams().getVideoBitrate());
    }

    public final void notifyUpStream(int intervalMs) {
        // Special mode sends an empty URL and null IPs; otherwise the listener gets the current
        // URL and the ipList itself.
        if (ModeChecks.isSpecialMode(streamType)) {
            if (null != listener) {
                listener.onUpStream(intervalMs, streamType, "", null);
            }
        } else {
            String url = getCurrentUrl();
            if (null != listener) {
                listener.onUpStream(intervalMs, streamType, url, ipList);
            }
        }
    }

    /**
     * Removing by the same connectRunnable instance is what cancels the timeout; when nothing is
     * posted, removeCallbacks does nothing.
     */
    public final void stopConnectTimer() {
        L.info(TAG, "stopConnectTime");
        ArkValue.gMainHandler.removeCallbacks(connectRunnable);
    }

    public final void stopSleeping() {
        L.info(TAG, "stopSleepingTime");
        ArkValue.gMainHandler.removeCallbacks(sleepRunnable);
    }
}
