/*
 * Manages one signalling data stream. start derives a stream id from the stream name and anchor
 * uid, registers this object with HYMedia under that id, requests the stream and puts a periodic
 * task holding this object on a Timer. stop sends the stop request, unregisters and cancels the
 * timer. Incoming data batches are counted for a throttled status log and passed on to the
 * listener adapter. Delay samples given to setSignalStreamStatInfo build per-interval totals,
 * which reportSignalStreamStatInfo sends and clears; both methods are synchronized on this object.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.SignalStreamTimerTask;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Timer;
import java.util.Vector;

/**
 * 码流数据管理类
 */
public class HYSignalStreamReq implements IHYSignalStreamReqListener {
    public static final String TAG = "HYSDK/HYSignalStreamReq";

    //信令码流数据回调监听器适配器
    public HYSignalStreamManagerListenerAdapter mDataLister = null;

    //流ID
    public long mStreamId = 0;

    //流名
    public String mStreamName = "";

    //主播ID
    public long mAnchorUid = 0;

    /**
     * Start of the current logging window in ms; it moves only when printStreamStatus writes a log
     * and resets mReceiveCnt and mLossCnt.
     */
    public long mLastPrintTime = 0;

    public long mReceiveCnt = 0;
    public long mLossCnt = 0;
    public Timer timer;

    //客户端上报服务器除间隔（默认20s）
    public long statInterval = 20000;

    //平均延时
    public long aveDelayInfo = 0L;

    //最大延时
    public long maxDelayInfo = 0L;

    //最小延时
    public long minDelayInfo = -1L;

    //总延时
    public long totalDelayInfo = 0L;

    //延时次数
    public long totalDelayCnt = 0L;

    //大延时次数
    public long largeDelayCnt = 0;

    //非法延时次数
    public long invalidDelayCnt = 0L;

    //合法延时次数
    public long validDelayCnt = 0L;

    //大延时门槛
    public long largeDelayThreshold = 20000L;

    // 静态创建对象
    public static HYSignalStreamReq create() {
        return new HYSignalStreamReq();
    }

    public HYSignalStreamReq() {
        mLastPrintTime = System.currentTimeMillis();

        // An optional "signalMaxDelay" SDK config value replaces the 20000 ms large-delay
        // threshold; a non-numeric value makes Integer.parseInt throw NumberFormatException out of
        // the constructor.
        String sDelayThreshold = HYMedia.getInstance().getSdkConfig("signalMaxDelay");
        if (null != sDelayThreshold && !sDelayThreshold.isEmpty()) {
            largeDelayThreshold = Integer.parseInt(sDelayThreshold);
        }
        YCLog.info(TAG, "create HYSignalStreamReq : " + this);
    }

    /**
     * 信令码流数据统计（运营使用）
     * @param signalFrameStatInfo
     */
    private void dealStatInfo(HYConstant.SignalFrameStatInfo signalFrameStatInfo){

        // Every sample counts toward totalDelayCnt, valid or not; only delays from 0 to 7200000 ms
        // feed the sum, max, min and average.
        totalDelayCnt++;

        if (signalFrameStatInfo.mTotalDelay >= 0L && signalFrameStatInfo.mTotalDelay <= 7200000L)  {
            validDelayCnt++;
            if (signalFrameStatInfo.mTotalDelay > largeDelayThreshold) {
                largeDelayCnt++;
            }

            totalDelayInfo += signalFrameStatInfo.mTotalDelay;

            if (maxDelayInfo < signalFrameStatInfo.mTotalDelay) {
                maxDelayInfo = signalFrameStatInfo.mTotalDelay;
            }

            // -1 marks that no valid sample has arrived yet, so the first valid delay always
            // becomes the minimum.
            if (minDelayInfo > signalFrameStatInfo.mTotalDelay || minDelayInfo == -1L) {
                minDelayInfo = signalFrameStatInfo.mTotalDelay;
            }

            if (validDelayCnt != 0L) {
                // Integer division. For example, with threshold 20000 the samples 100, 300 and
                // 25000 give validDelayCnt 3, largeDelayCnt 1, total 25400, max 25000, min 100 and
                // average 8466.
                aveDelayInfo = totalDelayInfo / validDelayCnt;
            }
        } else {
            invalidDelayCnt++;
        }
    }

    /**
     * 上报客户端信令流统计信息
     */
    public synchronized void reportSignalStreamStatInfo(){
        // Nothing is sent while no valid sample has arrived or the average is 0, for instance when
        // all valid delays were 0 ms; the counters then keep building into the next interval.
        if (aveDelayInfo == 0L || minDelayInfo == -1L) {
            return;
        }

        YCMediaRequest.YCSignalStreamStatInfo signalStreamStatInfo = new YCMediaRequest.YCSignalStreamStatInfo(mStreamId, aveDelayInfo, maxDelayInfo, minDelayInfo, totalDelayCnt, invalidDelayCnt, largeDelayCnt);
        HYMedia.getInstance().requestMethod(signalStreamStatInfo);

        YCLog.info(TAG, "reportSignalStreamStatInfo, mStreamId = " + mStreamId + ", avgDelayInfo = " + aveDelayInfo + ", largeDelayCnt = " + largeDelayCnt);

        //主动清理
        aveDelayInfo = 0L;
        // Reset after sending so each report covers only the samples since the previous one;
        // minDelayInfo goes back to its -1 marker.
        maxDelayInfo = 0L;
        minDelayInfo = -1L;
        totalDelayInfo = 0L;
        totalDelayCnt = 0L;
        largeDelayCnt = 0;
        invalidDelayCnt = 0L;
        validDelayCnt = 0L;
    }

    /**
     * 码流数据统计设置
     * @param frameStatInfo
     */
    public synchronized void setSignalStreamStatInfo(HYConstant.SignalFrameStatInfo frameStatInfo){
        //数据统计
        dealStatInfo(frameStatInfo);
    }

    private void printStreamStatus(boolean printNow){
        long cur = System.currentTimeMillis();
        // Logs at most once per 5 s of wall-clock time unless printNow forces it.
        if (cur - mLastPrintTime < 5 *1000 && !printNow) {
            return;
        }

        YCLog.info(TAG, "HYSignalStreamReq : "
                + "in past " + (cur - mLastPrintTime) + "ms, "
                + "mStreamName = " + mStreamName + ", "
                + "streamId = " + mStreamId + ", "
                + "mReceiveCnt = " + mReceiveCnt + ", "
                + "mLossCnt = " + mLossCnt);

        mLastPrintTime = cur;
        mReceiveCnt = 0;
        mLossCnt = 0;
    }

    public void release() {
        // Forces a final log of the counts since the last one; it neither stops the stream nor
        // cancels the timer.
        printStreamStatus(true);
        YCLog.info(TAG, "release HYSignalStreamReq streamId:" + mStreamId);
    }

    /**
     * 启动流数据的收取
     *
     * @param streamName     码流名
     * @param anchorUid 主播ID
     * @param listener  码流数据监听器
     */
    public void start(String streamName,
                      long anchorUid,
                      HYSignalStreamManagerListenerAdapter listener) {

        // anchorUid is narrowed to int for the id, keeping only its low 32 bits; the full long is
        // kept in mAnchorUid and sent in the start request.
        mStreamId = HYMedia.getInstance().generateStreamId(streamName, (int) anchorUid);
        mStreamName = streamName;
        mAnchorUid = anchorUid;
        mDataLister = listener;

        //定时上报信令码流统计信息
        timer = new Timer();
        SignalStreamTimerTask task = new SignalStreamTimerTask(this, "signalStreamReport");
        // First run after 2 s, then every statInterval ms (20 s by default); statInterval must be
        // set before start to take effect.
        timer.schedule(task, 2*1000, statInterval);

        YCLog.info(TAG, "start HYSignalStreamReq,"
                + "streamName = " + mStreamName +  ", "
                + "anchorUid = " + mAnchorUid + ", "
                + "mStreamId = " + mStreamId + this);

        // Registration comes before the start request, so this object is already listed under
        // mStreamId when the stream is requested.
        HYMedia.getInstance().setSignalStreamReqListener(mStreamId, this);
        YCMediaRequest.YCStartSignalStream startSignalStream = new YCMediaRequest.YCStartSignalStream(streamName, mAnchorUid, mStreamId);
        HYMedia.getInstance().requestMethod(startSignalStream);
    }

    /**
     * 停止流数据的收取
     */
    public void stop() {
        YCLog.info(TAG, "stop HYSignalStreamReq, mStreamId = " + mStreamId + this);
        YCMediaRequest.YCStopSignalStream stopSignalStream = new YCMediaRequest.YCStopSignalStream(mStreamId);
        HYMedia.getInstance().requestMethod( stopSignalStream );
        HYMedia.getInstance().setSignalStreamReqListener(mStreamId, null);

        // Requires an earlier start, since the timer is created there.
        timer.cancel();
    }

    @Override
    public void onSignalStreamData(Vector<byte[]> data, int lossCount) {
        // Every batch is counted and may be logged even when no listener is set; it is passed on
        // only when mDataLister is non-null.
        mReceiveCnt += data.size();
        mLossCnt += lossCount;

        printStreamStatus(false);

        if (mDataLister != null) {
            mDataLister.onSignalStreamData(mStreamName, mAnchorUid, data, lossCount);
        }
    }

    @Override
    public void onSignalStreamReqStatus(int status) {
        YCLog.info(TAG, "onSignalStreamReqStatus, "
                + "mStreamName = " + mStreamName + ", "
                + "mAnchorUid = " + mAnchorUid + ", "
                + "mStreamId = " + mStreamId + ", "
                + "status = " + HYConstant.signalStreamReqStatus.toString(status));
        if (mDataLister != null) {
            mDataLister.onSignalStreamReqStatus(mStreamName, mAnchorUid, status);
        }
    }
}
