/*
 * Runs one remote media-processing job through WUP requests. startTask stores the stream names and
 * options, and startLeaf sends the start request. Its reply stores mJodKey, schedules heartbeats,
 * informs the listener and flushes messages queued while no key existed. While running is true,
 * leafHeatBeatRunnable sends a heartbeat every 5 seconds on the main handler, and each successful
 * reply pushes back a 60-second timeout that notifies the listener. restart stops the job and sets
 * mIsNeedRestart, so the later stop reply, success or error, starts it again from the saved
 * fields. All replies are observed on the main thread, the same thread the handler runs on.
 */
package com.dallevex.live.leaf.api;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.duowan.HUYA.MediaProcHeartbeatV2Req;
import com.duowan.HUYA.MediaProcHeartbeatV2Rsp;
import com.duowan.HUYA.ProcessJobSendMessageReq;
import com.duowan.HUYA.ProcessJobSendMessageRsp;
import com.duowan.HUYA.StartProcessJobV2Req;
import com.duowan.HUYA.StartProcessJobV2Rsp;
import com.duowan.HUYA.StopProcessJobReq;
import com.duowan.HUYA.StopProcessJobRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.leaf.report.LeafApm;
import com.dallevex.live.leaf.wup.ILeafWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ErrorConverter;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.LiveConfigManager;
import app.core.ApmMonitor;

public class LeafMediaProcessor {

    /**
     * Default log tag; the constructor always replaces it with the caller's tag.
     */
    public String TAG = LeafMediaProcessor.class.getSimpleName();
    /**
     * Main-thread handler on which both the heartbeat loop and the timeout runnable are posted.
     */
    public Handler mHandler;
    /**
     * Checked by both runnables, so clearing it turns an already queued heartbeat or timeout post
     * into a no-op.
     */
    public boolean running;
    public ILeafMediaProcessListener mListener;
    public String inputStream;
    public String outputStream;
    /**
     * Job key from the last start reply. While it is empty, outgoing messages are queued in
     * cacheSendMsgList and heartbeats send nothing.
     */
    public String mJodKey;
    public String mLeafTaskName;
    /**
     * Caller params of the last startTask, kept so checkIsNeedRestart can resend them.
     */
    public Map<String, String> mParams = new HashMap<>();
    /**
     * Sent to the server as 1 or 0. Local heartbeats are scheduled only when this and
     * enableHeartbeat are both true.
     */
    public boolean needHeartbeat = true;
	public String protocol;
	/**
	 * Local switch only. When false, the server may still be told to expect heartbeats, but the
	 * start reply schedules none.
	 */
	public boolean enableHeartbeat = true;
    /**
     * Filled by putLeafParam and merged into every later start request, before env and the caller
     * params.
     */
    public Map<String, String> mLeafParams = new HashMap<>();
    /**
     * Raw list holding String and byte[] messages sent before a job key existed; sendWaitMsgList
     * replays them in order.
     */
    public List cacheSendMsgList = new ArrayList<>();
    /**
     * Set by restart and consumed once by checkIsNeedRestart when a stop reply or stop error
     * arrives.
     */
    public boolean mIsNeedRestart = false;

    /**
     * Milliseconds without a successful heartbeat before the timeout fires; that is 12 heartbeat
     * intervals of 5 seconds.
     */
    public static final int LEAF_HEART_TIME = 60 * 1000;

    public LeafMediaProcessor(String tag) {
        mHandler = ArkValue.gMainHandler;
        TAG = tag;
    }

    /**
     * Acts only on a job that has been started, meaning the old names and the task name are set,
     * and only when both new names are non-empty and at least one differs. Example: old a/b, new
     * a/c gives a restart. The new names are stored right after restart() returns, and the stop
     * reply arrives later, so the restarted job uses a/c.
     */
    public void updateStreamName(String inputStream, String outputStream) {
        String oldInputStream = this.inputStream;
        String oldOutputStream = this.outputStream;
        if (TextUtils.isEmpty(oldInputStream) || TextUtils.isEmpty(oldOutputStream) || TextUtils.isEmpty(mLeafTaskName)) {
            L.error(TAG, "oldInputStream = " + oldInputStream + ", oldOutputStream = " + oldOutputStream + ", mLeafTaskName = " + mLeafTaskName);
            return;
        }
        if (TextUtils.isEmpty(inputStream) || TextUtils.isEmpty(outputStream)) {
            L.error(TAG, "inputStream = " + inputStream + ", outputStream = " + outputStream);
            return;
        }
        if (!oldInputStream.equals(inputStream) || !oldOutputStream.equals(outputStream)) {
            restart();
            this.inputStream = inputStream;
            this.outputStream = outputStream;
            L.info(TAG, "oldInputStream = " + oldInputStream + ", oldOutputStream = " + oldOutputStream +
                    ", inputStream = " + inputStream + ", outputStream = " + outputStream);
        }
    }


    /**
     * Defaults to a server heartbeat, protocol "jce" and no caller params, so mParams becomes
     * null.
     */
    public void startTask(String inputStream, String outputStream, String leafTaskName) {
        startTask(inputStream, outputStream, leafTaskName, true, "jce",null);
    }

    /**
     * Same as the six-argument form, but it always forces needHeartbeat to true and protocol to
     * "jce".
     */
    public void startTask(String inputStream, String outputStream, String leafTaskName, Map<String, String> params) {
        running = true;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        needHeartbeat = true;
		protocol = "jce";
        mParams = params;
        startLeaf(leafTaskName, params);
    }

    public void startTask(String inputStream, String outputStream, String leafTaskName, boolean needHeartbeat, String protocol, Map<String, String> params) {
        // Set before the request, so the heartbeat loop posted from the reply sees running as
        // true.
        running = true;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.needHeartbeat = needHeartbeat;
		this.protocol = protocol;
        mParams = params;
        startLeaf(leafTaskName, params);
    }

    /**
     * The order matters: stopTask clears mIsNeedRestart, so the flag must be set afterwards. false
     * reaches the listener as the first stopResult argument.
     */
    public void restart() {
        stopTask(false);
        mIsNeedRestart = true;
    }

    /**
     * Cancels the local heartbeat and timeout first, then requests a stop of the current key with
     * the flag true.
     */
    public void stopTask() {
        mIsNeedRestart = false;
        stopLeafHeatBeat();
        stopLeaf(mJodKey);
    }

    public void stopTask(boolean isReport) {
        mIsNeedRestart = false;
        stopLeafHeatBeat();
        stopLeaf(mJodKey, isReport);
    }

    /**
     * Drops only the queued messages; the job and the heartbeat are left running.
     */
    public void stopLinkProcess() {
        CrashSafeListUtil.clear(cacheSendMsgList);
    }

	public void setEnableHeartbeat(boolean enableHeartbeat) {
		this.enableHeartbeat = enableHeartbeat;
	}

    private void startLeaf(final String leafTaskName, Map<String, String> params) {
        // Stored before the reply arrives, so restart, report and sendJobMessage use this task
        // name.
        mLeafTaskName = leafTaskName;

        StartProcessJobV2Req req = new StartProcessJobV2Req();
        // The app id depends on whether the build is debuggable. The stop, heartbeat and send
        // requests use the same rule.
        req.appId = ArkValue.debuggable() ? 67 : 66;
        req.uid = LoginApi.getUid();
        req.buziCode = leafTaskName;
        req.needHeartbeat = needHeartbeat ? 1 : 0;

        HashMap<String, String> wupParams = new HashMap<>();
        MapUtils2.put(wupParams,"inputStreamName", inputStream);
        MapUtils2.put(wupParams,"outputStreamName", outputStream);
        MapUtils2.put(wupParams,"ua", WupHelper.getHuyaUA());
        LivingParams liveParamsSetting = LiveConfigManager.getInstance().getLivingParams();
        // Falls back to 16 fps and 500 kbps when no living params exist. Bitrate is divided by
        // 1000; for example, 1,200,000 becomes "1200".
        int frameRate = liveParamsSetting == null ? 16 : liveParamsSetting.getVideoFrameRate();
        MapUtils2.put(wupParams,"fps", String.valueOf(frameRate));
        int videoBitrate = liveParamsSetting == null ? 500 : liveParamsSetting.getVideoBitrate()/1000;
        MapUtils2.put(wupParams,"kbps", String.valueOf(videoBitrate));
        MapUtils2.put(wupParams,"protocol", protocol);

        MapUtils2.put(wupParams,"guid", UserApi.getGUID());
        // The user id struct is serialized and Base64-encoded without line breaks, so it fits a
        // string map value.
        MapUtils2.put(wupParams,"userId", Base64.encodeToString(UserApi.getUserId().toByteArray(), Base64.NO_WRAP));

        // Entries are applied in this order: fixed keys, then mLeafParams, then env, then the
        // caller params.
        MapUtils2.putAll(wupParams,mLeafParams);
        MapUtils2.put(wupParams,"env", LiveProperties.leafEnvParam.get());
        if (params != null) {
            MapUtils2.putAll(wupParams,params);
        }

        req.params = wupParams;
        L.info(TAG, "startProcessJobV2 req " + req);
        LeafApm.Code.start(inputStream, outputStream, leafTaskName);

        // The request runs on the io scheduler and the reply is observed on the main thread, where
        // the handler runnables also run.
        NS.get(ILeafWup.class).startProcessJobV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<StartProcessJobV2Rsp>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the listener gets ret -1 and an empty key, and
                        // mJodKey is left as it was.
                        L.info(TAG, "StartProcessJobV2Rsp error " + e.getMessage());
                        if (mListener != null) {
                            mListener.startResult(false, -1, "", e.getMessage(), outputStream);
                        }
                        String reportMsg = e.getMessage();
                        report("start", reportMsg);
                        LeafApm.Code.startFail(inputStream, outputStream, leafTaskName, mJodKey, "fail", reportMsg);
                    }

                    @Override
                    public void onNext(StartProcessJobV2Rsp startProcessJobRsp) {
                        L.info(TAG, "StartProcessJobV2Rsp success " + startProcessJobRsp + " leafTaskName=" + leafTaskName + " needHeartbeat=" + needHeartbeat + " enableHeartbeat=" + enableHeartbeat);
                        // Stored before the check, so the key of a failed reply is also kept and
                        // is later used by stop, heartbeat and send.
                        mJodKey = startProcessJobRsp.jobKey;
                        // Success needs a non-empty key and ret 0 or 3. Any other ret, for example
                        // 2, takes the failure path below.
                        if (!TextUtils.isEmpty(mJodKey) && (startProcessJobRsp.ret == 0 || startProcessJobRsp.ret == 3)) {
                            mJodKey = startProcessJobRsp.jobKey;
                            if (needHeartbeat && enableHeartbeat) {
                                // Removing before posting keeps a single heartbeat loop and a
                                // single timeout when start replies repeat. The first heartbeat
                                // goes out immediately.
                                mHandler.removeCallbacks(leafHeatBeatRunnable);
                                mHandler.post(leafHeatBeatRunnable);
                                mHandler.removeCallbacks(leafHeartTimeoutRunnable);
                                mHandler.postDelayed(leafHeartTimeoutRunnable, LEAF_HEART_TIME);
                            }
                            if (mListener != null) {
                                mListener.startResult(true, startProcessJobRsp.ret, mJodKey, "", outputStream);
                            }
                            // Runs after mJodKey is set, so the replayed messages are sent instead
                            // of being queued again.
                            sendWaitMsgList();
                            LeafApm.Code.startSucc(inputStream, outputStream, leafTaskName, mJodKey, "success");
                            report("start", "success");
                            return;
                        }

                        if (mListener != null) {
                            mListener.startResult(false, startProcessJobRsp.ret, mJodKey, startProcessJobRsp.msg == null ? "" : startProcessJobRsp.msg, outputStream);
                        }
                        String reportMsg = startProcessJobRsp.msg;
                        report("start", reportMsg);
                        LeafApm.Code.startFail(inputStream, outputStream, leafTaskName, mJodKey, "fail", reportMsg);
                    }
                });
    }

    public void stopLeaf(final String jobKey) {
        stopLeaf(jobKey, true);
    }

    /**
     * The flag is passed unchanged to the listener as stopResult's first argument.
     */
    public void stopLeaf(final String jobKey, final boolean isReportFailMsg) {
        // With no key, no request is sent and no listener is called, and a pending restart flag
        // stays set.
        if (TextUtils.isEmpty(jobKey)) {
            L.error(TAG, "stopLeaf: jodKey empty!!!!");
            return;
        }
        StopProcessJobReq req = new StopProcessJobReq();
        req.appId = ArkValue.debuggable() ? 67 : 66;
        req.uid = LoginApi.getUid();
        req.jobKey = jobKey;
        // Captured now, so the reports in the reply use the task name from the time of the stop.
        final String leafTaskName = mLeafTaskName;
        LeafApm.Code.stop(inputStream, outputStream, leafTaskName, jobKey);
        L.info(TAG, "stopProcessJob req " + req);
        NS.get(ILeafWup.class).stopProcessJob(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<StopProcessJobRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "StopProcessJoRsp error ");
                        // The restart check runs before any listener call, so a restart happens
                        // even with no listener.
                        checkIsNeedRestart(jobKey);
                        if (mListener != null) {
                            Throwable exception = ErrorConverter.unwrap((DataException) e);
                            if (exception instanceof WupError) {
                                int errorCode = ((WupError) exception).mCode;
                                JceStruct jceStruct = ((WupError) exception).mResponse;
                                // When the error carries a StopProcessJobRsp, the listener gets
                                // its code and message and the method returns here, so the
                                // stopFail report below runs only on the other paths.
                                if (jceStruct instanceof StopProcessJobRsp) {
                                    mListener.stopResult(isReportFailMsg, errorCode, ((StopProcessJobRsp) jceStruct).msg);
                                    return;
                                }
                            }
                            mListener.stopResult(isReportFailMsg, -1, e.getMessage());
                        }
                        String reportMsg = e != null ? e.getMessage() : "";
                        LeafApm.Code.stopFail(inputStream, outputStream, leafTaskName, jobKey, "fail", reportMsg);
                    }

                    @Override
                    public void onNext(StopProcessJobRsp stopProcessJobRsp) {
                        L.info(TAG, "StopProcessJoRsp success " + stopProcessJobRsp);
                        if (mListener != null) {
                            // The listener receives the raw ret. APM counts only ret 0 as success,
                            // while the "stop" metric always records "success".
                            mListener.stopResult(isReportFailMsg, stopProcessJobRsp.ret, stopProcessJobRsp.msg);
                        }
                        if (stopProcessJobRsp.ret == 0) {
                            LeafApm.Code.stopSucc(inputStream, outputStream, leafTaskName, jobKey, "success");
                        } else {
                            LeafApm.Code.stopFail(inputStream, outputStream, leafTaskName, jobKey, "fail", stopProcessJobRsp.msg);
                        }
                        checkIsNeedRestart(jobKey);
                        report("stop", "success");
                    }
                });
    }


    /**
     * Restarts with the saved names, protocol and params, but always with needHeartbeat true.
     * Without a task name, it reports a start failure carrying the old key.
     */
    private void checkIsNeedRestart(String jobKey) {
        if (mIsNeedRestart) {
            mIsNeedRestart = false;
            if (!TextUtils.isEmpty(mLeafTaskName)) {
                startTask(inputStream, outputStream, mLeafTaskName, true, protocol, mParams);
            } else if (mListener != null) {
                mListener.startResult(false, -1, jobKey, "", outputStream);
            }
        }
    }

    /**
     * Fires only if no heartbeat reply with ret 0 arrives within LEAF_HEART_TIME. It only notifies
     * the listener and stops neither the job nor the loop.
     */
    public Runnable leafHeartTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            L.info(TAG, "leafHeartTimeout");
            if (running && mListener != null) {
                mListener.onLeafHeartTimeout(mJodKey);
            }
        }
    };

    /**
     * Reposts itself every 5 seconds while running. removeCallbacks keeps at most one pending
     * copy, and each tick uses the current mJodKey.
     */
    public Runnable leafHeatBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (running){
                leafHeatBeat(mJodKey);
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, 5 * 1000);
            }
        }
    };

    /**
     * Attaches heartbeats to a job key without sending a start request. It resets both runnables
     * and arms the timeout anew.
     */
    public void startLeafHeatBeat(String jobKey) {
        running = true;
        mJodKey = jobKey;
        mHandler.removeCallbacks(leafHeatBeatRunnable);
        mHandler.removeCallbacks(leafHeartTimeoutRunnable);
        mHandler.post(leafHeatBeatRunnable);
        mHandler.postDelayed(leafHeartTimeoutRunnable, LEAF_HEART_TIME);
    }

    /**
     * Cancels both pending runnables. running becomes false, so a copy that is already dequeued
     * does nothing.
     */
    public void stopLeafHeatBeat() {
        running = false;
        L.info(TAG, "stopLeafHeatBeat...");
        mHandler.removeCallbacks(leafHeatBeatRunnable);
        mHandler.removeCallbacks(leafHeartTimeoutRunnable);
    }

    private void leafHeatBeat(final String jobKey) {
        // An empty key skips the request, but the loop keeps rescheduling, so heartbeats begin
        // once a key is set.
        if (TextUtils.isEmpty(jobKey)) {
            L.warn(TAG, "leafHeatBeat: jodKey empty!!");
            return;
        }
        MediaProcHeartbeatV2Req req = new MediaProcHeartbeatV2Req();
        req.uid = LoginApi.getUid();
        req.appId = ArkValue.debuggable() ? 67 : 66;
        req.jobKey = jobKey;

        NS.get(ILeafWup.class).mediaProcHeartbeatV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<MediaProcHeartbeatV2Rsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "leafHeatBeat error " + e.getMessage());
                        report("heartbeat", e.getMessage());
                        if (mListener != null) {
                            mListener.onLeafHeartOnceStatus(ILeafMediaProcessListener.HEART_TIMEOUT_FAIL, jobKey, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MediaProcHeartbeatV2Rsp mediaProcHeartbeatRsp) {
                        // Only ret 0 re-arms the timeout, so after a run of failures it fires 60
                        // seconds after the last success.
                        if (mediaProcHeartbeatRsp.ret == 0) {
                            mHandler.removeCallbacks(leafHeartTimeoutRunnable);
                            mHandler.postDelayed(leafHeartTimeoutRunnable, LEAF_HEART_TIME);
                        }
                        if (mListener != null) {
                            // Maps the reply: ret 0 is HEART_SUCCESS, ret 1 is HEART_NOT_EXIST,
                            // and any other value, for example 5, is HEART_TIMEOUT_FAIL. A
                            // transport error also reports HEART_TIMEOUT_FAIL but leaves the
                            // timeout alone.
                            int status = mediaProcHeartbeatRsp.ret == 0 ? ILeafMediaProcessListener.HEART_SUCCESS : ILeafMediaProcessListener.HEART_TIMEOUT_FAIL;
                            if (mediaProcHeartbeatRsp.ret == 1) {
                                status = ILeafMediaProcessListener.HEART_NOT_EXIST;
                            }
                            L.info(TAG, "leafHeatBeat ret:" + mediaProcHeartbeatRsp.ret + ",msg:" + mediaProcHeartbeatRsp.msg + ",status:" + status);
                            mListener.onLeafHeartOnceStatus(status, jobKey, mediaProcHeartbeatRsp.msg);
                        }
                    }
                });
    }

    /**
     * Sends the text with the current key and task name; an error reaches the listener as -1. With
     * no key yet, the text is queued for sendWaitMsgList.
     */
    public void sendJobMessage(String message) {
        if (!TextUtils.isEmpty(mJodKey)) {
            ProcessJobSendMessageReq jobSendMessageReq = new ProcessJobSendMessageReq();
            jobSendMessageReq.sAppId = String.valueOf(ArkValue.debuggable() ? 67 : 66);
            jobSendMessageReq.sJobKey = mJodKey;
            jobSendMessageReq.sBusizCode = mLeafTaskName;
            jobSendMessageReq.sMessage = message;
            jobSendMessageReq.tId = UserApi.getUserId();
            NS.get(ILeafWup.class).sendJobMessage(jobSendMessageReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WupObserver<ProcessJobSendMessageRsp>() {
                        @Override
                        public void onError(Throwable e) {
                            if (mListener != null) {
                                mListener.sendResult(-1, e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ProcessJobSendMessageRsp processJobSendMessageRsp) {
                            L.info(TAG, "sendMessageRsp:" + processJobSendMessageRsp + ",mListener is null:" + (mListener == null));
                            if (mListener != null) {
                                mListener.sendResult(processJobSendMessageRsp.iRet, processJobSendMessageRsp.sMessage);
                            }
                        }
                    });
        } else {
            L.warn(TAG, "sendJobMessage: no_mJodKey!!!");
            CrashSafeListUtil.add(cacheSendMsgList, message);
        }
    }

    /**
     * Sends the bytes in vData instead of sMessage. With no key, the bytes are queued without a
     * log line.
     */
    public void sendJobMessage(byte[] bytes) {
        if (!TextUtils.isEmpty(mJodKey)) {
            ProcessJobSendMessageReq jobSendMessageReq = new ProcessJobSendMessageReq();
            jobSendMessageReq.sAppId = String.valueOf(ArkValue.debuggable() ? 67 : 66);
            jobSendMessageReq.sJobKey = mJodKey;
            jobSendMessageReq.sBusizCode = mLeafTaskName;
            jobSendMessageReq.vData = bytes;
            jobSendMessageReq.tId = UserApi.getUserId();
            NS.get(ILeafWup.class).sendJobMessage(jobSendMessageReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WupObserver<ProcessJobSendMessageRsp>() {
                        @Override
                        public void onError(Throwable e) {
                            if (mListener != null) {
                                mListener.sendResult(-1, e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ProcessJobSendMessageRsp processJobSendMessageRsp) {
                            L.info(TAG, "sendMessageRsp:" + processJobSendMessageRsp);
                            if (mListener != null) {
                                mListener.sendResult(processJobSendMessageRsp.iRet, processJobSendMessageRsp.sMessage);
                            }
                        }
                    });
        } else {
            CrashSafeListUtil.add(cacheSendMsgList, bytes);
        }
    }

    /**
     * Iterates a copy, so a call to sendJobMessage that queues again does not modify the list
     * being iterated. Any element that is not a String is cast to byte[].
     */
    private void sendWaitMsgList() {
        if (cacheSendMsgList.isEmpty()) {
            return;
        }
        List sendList = new ArrayList();
        CrashSafeListUtil.addAll(sendList, cacheSendMsgList, false);
        for (Object message : sendList) {
            if (message instanceof String) {
                sendJobMessage(message.toString());
            } else {
                sendJobMessage((byte[]) message);
            }
        }
        CrashSafeListUtil.clear(sendList);
        CrashSafeListUtil.clear(cacheSendMsgList);
    }

    public void setListener(ILeafMediaProcessListener listener){
        mListener = listener;
        L.info(TAG, "setListener");
    }

    /**
     * Replies still arrive and are still reported as metrics; only the listener calls are skipped.
     */
    public void removeListener(){
        L.info(TAG, "removeListener");
        mListener = null;
    }

    /**
     * Stored values take effect at the next start request, including a restart.
     */
    public void putLeafParam(String key, String value) {
        if (mLeafParams != null) {
            MapUtils2.put(mLeafParams,key, value);
        }
    }

    /**
     * Builds one metric event valued 1.0, stamped with the current time, with six dimensions. The
     * stream, key and task dimensions read the fields at report time, not at request time.
     */
    private void report(String status, String msg){
        ArrayList<Dimension> vDimension = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "busiz_code";
        dimension.sValue = mLeafTaskName;
        CrashSafeListUtil.add(vDimension, dimension);
        Dimension dimension2 = new Dimension();
        dimension2.sName = "job_key";
        dimension2.sValue = mJodKey;
        CrashSafeListUtil.add(vDimension, dimension2);
        Dimension dimension3 = new Dimension();
        dimension3.sName = "input_stream_name";
        dimension3.sValue = inputStream;
        CrashSafeListUtil.add(vDimension, dimension3);
        Dimension dimension4 = new Dimension();
        dimension4.sName = "output_stream_name";
        dimension4.sValue = outputStream;
        CrashSafeListUtil.add(vDimension, dimension4);
        Dimension dimension5 = new Dimension();
        dimension5.sName = "status";
        dimension5.sValue = status;
        CrashSafeListUtil.add(vDimension, dimension5);
        Dimension dimension6 = new Dimension();
        dimension6.sName = "msg";
        dimension6.sValue = msg;
        CrashSafeListUtil.add(vDimension, dimension6);

        MetricDetail metricDetail = new MetricDetail();
        metricDetail.iTS = System.currentTimeMillis();
        metricDetail.sMetricName = "leaf.media.task.front.info";
        metricDetail.vDimension = vDimension;
        ArrayList<Field> vFiled = new ArrayList<>();
        Field field = new Field();
        field.sName = "value";
        field.fValue = 1.0d;
        CrashSafeListUtil.add(vFiled, field);
        metricDetail.vFiled = vFiled;


        ApmMonitor.getInstance().reportMetric(metricDetail);
    }

    /**
     * Receives results on the main thread. startResult may carry an empty key on error, and
     * stopResult's first argument is stopLeaf's isReportFailMsg.
     */
    public interface ILeafMediaProcessListener {
        void startResult(boolean isSuccess, int errcode, String jobKey, String extra, String outputStream);

        void stopResult(boolean isAutoStop, int errCode, String msg);

        void sendResult(int errCode, String msg);

        /**
         * Status values passed to onLeafHeartOnceStatus, as mapped in leafHeatBeat.
         */
        int HEART_SUCCESS = 0;
        int HEART_TIMEOUT_FAIL = 1;
        int HEART_NOT_EXIST = 2;

        void onLeafHeartOnceStatus(int status, String jobKey, String reason);

        void onLeafHeartTimeout(String jobKey);
    }
}
