/*
 * A Timer samples the publisher's running counters every three seconds and turns the deltas into a
 * send speed, a loss value and a network state. It reports these to the Listener and drives
 * AutoBitrateHelper down, up or reset. The tick compares against the encoded byte total from
 * addEncodeBytes and the reference rates from setFlowBytes and setInitBitrate. setBadSending
 * switches which counters are read and shares the object monitor with the tick, so a switch never
 * lands in the middle of a sample.
 */
package com.dallevex.mint.upload.huya;

import com.dallevex.mint.upload.api.auto.AutoBitrateHelper;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.LogHelper2;

public class HuyaQualityStatistics {

    private static final String TAG = "HuyaQualityStatistics";

    public Timer timer = null;
    public HYPublisher publisher;
    public Listener listener;
    /**
     * When true, the tick reads counter ids 103 and 105 in place of 102 and 104.
     */
    public boolean badSending;
    public int lastSendData = 0;

    public boolean changed;

    public int initBitrate = 0; //初始码率
    public int flowBytes = 0; //实时网络流量
    /**
     * Updated with addAndGet outside the monitor, so adds are not lost while a tick is reading.
     */
    public AtomicInteger encodeBytes = new AtomicInteger(0); //编码出来的数据量
    public int lastEncodeBytes = 0;
    public AutoBitrateHelper autoBitrateHelper;

    public void addEncodeBytes(int size) {
        encodeBytes.addAndGet(size);
    }

    public void setAutoBitrateHelper(AutoBitrateHelper autoBitrateHelper) {
        this.autoBitrateHelper = autoBitrateHelper;
    }

    public interface Listener {
        void onQualityChanged(int lossRate, int uploadSpeed, boolean isBadSending, int netState);
    }

    public void setFlowBytes(int flowBytes) {
        this.flowBytes = flowBytes;
    }

    public void setInitBitrate(int initBitrate) {
        this.initBitrate = initBitrate;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only a real flip clears the baseline and sets changed; setting the same value again leaves
     * the running delta alone.
     */
    public synchronized void setBadSending(boolean bad) {
        if(badSending != bad) {
            lastSendData = 0;
            changed = true;
        }
        badSending = bad;
    }

    public void start(HYPublisher publisher) {
        this.publisher = publisher;
        // A second start while the timer runs only replaces the publisher, and the running task
        // reads the new one.
        if (timer == null) {
            lastSendData = 0;
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (HuyaQualityStatistics.this) {
                    // After a change to badSending, one tick is skipped; it only stores the new
                    // channel's counter as the baseline so a delta never mixes the two channels.
                    if (changed) {
                        HYPublisher current = HuyaQualityStatistics.this.publisher;
                        // With no publisher, changed stays set and the rebaseline is retried on
                        // the next tick.
                        if (current != null) {
                            changed = false;
                            lastSendData = current.getRunningData(badSending ? 103 : 102);
                            lastEncodeBytes = HuyaQualityStatistics.this.encodeBytes.get();
                        }
                        return;
                    }
                    //发送数据量统计项
                    int whichChannel = 102;
                    if (badSending) {
                        whichChannel = 103;
                    }

                    HYPublisher publisher = HuyaQualityStatistics.this.publisher;
                    if (null == publisher) {
                        return;
                    }

                    int res = publisher.getRunningData(whichChannel);
                    int sendBytes = res - lastSendData;
                    // The counters cover a three-second period, so dividing by 3 gives bytes per
                    // second; the result is clamped to between 0 and 10000000.
                    int increase = sendBytes / 3;
                    int speed = clamp(0, increase, 10000000);

                    int curEncodeBytes = HuyaQualityStatistics.this.encodeBytes.get();
                    int increaseEncodeBytes = curEncodeBytes - lastEncodeBytes;

                    //丢包率统计项
                    int whichChannel2 = 104;
                    if (badSending) {
                        whichChannel2 = 105;
                    }
                    int rawLossRate = publisher.getRunningData(whichChannel2);
                    // A raw value of -1 counts as 0 for the thresholds, while the raw value still
                    // goes to computeNetState and to the rawLossRate == 0 test below.
                    int lossRate = rawLossRate;
                    if (lossRate == -1) {
                        lossRate = 0;
                    }
                    boolean isBadSending = lossRate >= 5;
                    int uploadSpeed = capBitrateByLoss(lossRate, speed);

                    int netState = computeNetState(lossRate, rawLossRate, uploadSpeed);
                    lastSendData = res;
                    lastEncodeBytes = curEncodeBytes;
                    if (listener != null) {
                        listener.onQualityChanged(lossRate, uploadSpeed, isBadSending, netState);
                    }
                    int increaseKbit = increaseEncodeBytes / 3;
                    // The division by 1024 truncates before the multiply by 8: 150000 bytes per
                    // second gives 146, then 1168 kbps.
                    increaseKbit = (int) (increaseKbit / 1024f) * 8;//int kbs
                    // Sent bytes over encoded bytes in the window; a value below 1 means less was
                    // sent than encoded.
                    float bit = sendBytes * 1.0f / increaseEncodeBytes;//发送的数据包 / 编码出来的数据包
                    // Compares the encoded kbps with flowBytes / 1024, the value the log prints as
                    // flowBitrate.
                    float bit2 = increaseKbit / (flowBytes / 1024f);
                    LogHelper2.info(TAG,
                            String.format(Locale.US,
                                    "send/encode=%f,encodeFlow=%f, lossRate=%d," +
                                            "sendBitrate=%d kbps,encodeBitrate=%d kbps,flowBitrate=%d kbps,flowBitrate/initBitrate=%f," +
                                            "sendByteAll=%d,encodeVideo=%d,netState=%d,isBadSending=%s",
                                    bit, bit2, lossRate,
                                    (int) (increase / 1024f) * 8, increaseKbit, flowBytes / 1024, flowBytes * 1f / initBitrate,
                                    sendBytes, increaseEncodeBytes, netState, isBadSending));

                    AutoBitrateHelper helper = autoBitrateHelper;
                    if (helper != null) {
                        // A ratio under 0.8 steps down by the shortfall in percent, held between 5
                        // and 20: 0.7 gives 10, 0.5 gives 20 and 0.78 gives 5.
                        if (bit < 0.8) {
                            int value = ((int) (100 * (0.8 - bit)));
                            if (value > 20) {
                                value = 20;
                            } else if (value < 5){
                                value = 5;
                            }
                            helper.onAutoDown(value);
                        } else {
                            // With loss above 2, a ratio of up to 1.3 steps down by the loss
                            // value, and a larger ratio only resets.
                            if (lossRate > 2) {
                                if(bit <= 1.3 ) {
                                    helper.onAutoDown(lossRate);
                                }else{
                                    helper.onAutoReset("丟包，堆积");
                                }
                            } else if (rawLossRate == 0) {
                                if(bit < 0.98 || bit >= 1.3 ) {
                                    helper.onAutoReset("sendEncode:" + bit);
                                }else if ( bit2 <= 0.9) {
                                    helper.onAutoReset("encodeFlow:" + bit2);
                                }else if (netState < 4){
                                    helper.onAutoReset("netState:" + netState);
                                }else{
                                    helper.onAutoUp();
                                }
                            } else {
                                helper.onAutoReset("其他");
                            }
                        }
                    }
                    }
                }
            };
            // The first sample comes three seconds after start and then one every three seconds,
            // which matches the divide-by-3 rates above.
            timer.schedule(timerTask, 1000 * 3, 1000 * 3);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            lastSendData = 0;
        }
    }

    /**
     * 计算网络状态值
     */
    public final int computeNetState(int lossRate, int rawLossRate, int increase) {
        //0 网络不好
        //1 网络比较不好
        //2 网络还行
        //3 网络很好，实时网络流量小于初始码率的90%
        //4 网络很好
        int netState;
        // Loss sets a base state, then speed overrides it. A speed of zero or less forces 0, and
        // with no loss reading a speed up to 20*1024 gives 1 and up to 50*1024 gives 2. Example:
        // raw -1 with speed 30000 gives 2.
        if(lossRate >= 50) {
            netState = 0;
        } else if (lossRate >= 5) {
            netState = 2;
        } else if (flowBytes < initBitrate * 0.9) {
            netState = 3;
        } else {
            netState = 4;
        }

        if(increase <= 0) {
            netState = 0;
        }else if (rawLossRate == -1) {
            //拿不到丢包率时按上传速度判断
            if (increase <= 20 * 1024) {
                netState = 1;
            } else if (increase <= 50 * 1024) {
                netState = 2;
            }
        }
        return netState;
    }

    /**
     * 根据丢包率调整上传码率上限
     */
    public final int capBitrateByLoss(int lossRate, int increase) {
        // Loss above 50 caps the speed at 20*1024, and loss strictly between 5 and 50 caps it at
        // 50*1024; any other loss leaves the speed unchanged.
        if (lossRate > 50) {
            int lossMaxBitrate = 20 * 1024;
            increase = increase > lossMaxBitrate ? lossMaxBitrate : increase;
        } else if (lossRate > 5) {
            if (lossRate < 50) {
                int lossMaxBitrate = 50 * 1024;
                increase = increase > lossMaxBitrate ? lossMaxBitrate : increase;
            }
        }
        return increase;
    }

    /**
     * value在[min, max]之间
     */
    public int clamp(int min, int value, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
