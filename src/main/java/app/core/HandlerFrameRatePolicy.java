/*
 * Paces frame delivery to a listener with a Handler that posts a repeating tick. processFrame only
 * stores the newest frame. Each tick hands that frame on unless its frameId equals the last one
 * delivered, in which case the tick is marked as skipped. A fresh frame that arrives after a skip
 * is delivered at once, and the next tick is pulled earlier to keep the cadence. start must run
 * first, since it creates the handler the other calls use.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.common.data.FrameData;

import java.lang.ref.WeakReference;

/**
 * 使用Handler控制输出帧帧率
 */
public class HandlerFrameRatePolicy implements IFrameRatePolicy {

    public PolicyHandler handler;
    public IFrameRatePolicy.Listener listener;
    public FrameData frameData;
    /**
     * -1 means nothing has been delivered yet; frames whose id is -1 are therefore never treated
     * as duplicates.
     */
    public int lastFrameId = -1;
    /**
     * Uptime of the last tick that found no new frame, or 0 when no skip is pending.
     */
    public long lastSkipUptime;

    /**
     * 找到合适的时间后回调
     */
    @Override
    public void processFrame(FrameData data) {
        frameData = data;
        // A non-zero mark means the previous tick saw only a stale frame, so the new one is sent
        // now. The mark is cleared only after runAndReschedule, so it can still shorten the next
        // delay.
        if (lastSkipUptime != 0) {
            handler.removeMessages(PolicyHandler.MSG_TICK);
            handler.runAndReschedule();
            lastSkipUptime = 0;
        }
    }

    public final void dispatchFrameResult() {
        if (listener != null && frameData != null) {
            if (lastFrameId != -1 && lastFrameId == frameData.frameId) {
                lastSkipUptime = SystemClock.uptimeMillis();
            } else {
                lastFrameId = frameData.frameId;
                listener.onFrameRatePolicyResult(frameData);
            }
        }
    }

    @Override
    public void setConfig(IntBox frameRate) {
        if (frameRate.value <= 0) {
            LogHelper2.errorFormat("HandlerFrameRatePolicy", "update frameRate <=0, value:%d", frameRate.value);
            return;
        }
        if (handler != null) {
            //region 重置任务
            handler.cancelScheduled();
            // Integer division: 30 fps gives 33 ms, and any rate above 1000 gives 0 ms.
            handler.setInterval(1000 / frameRate.value);
            handler.scheduleDelayed();
            //endregion
        }
    }

    @Override
    public void setListener(IFrameRatePolicy.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start(IntBox frameRate) {
        LogHelper2.infoFormat("HandlerFrameRatePolicy", "start,frameRate=%d", frameRate.value);
        //region start
        handler = new PolicyHandler(this);
        // The handler exists even when the rate is invalid, so a later valid setConfig can still
        // start ticking.
        if (frameRate.value <= 0) {
            LogHelper2.errorFormat("HandlerFrameRatePolicy", "update frameRate <=0, value:%d", frameRate.value);
            return;
        }
        handler.setInterval(1000 / frameRate.value);
        handler.scheduleDelayed();
        //endregion
    }

    @Override
    public void stop() {
        // Pending ticks are cancelled and the skip mark is cleared. Frame state and the listener
        // stay, so start() can be called again.
        if (handler == null) {
            return;
        }
        //region release
        handler.cancelScheduled();
        lastSkipUptime = 0;
        //endregion
    }

    public static class PolicyHandler extends Handler {
        private static final int MSG_TICK = 0;
        public int intervalMs;
        /**
         * Weak so queued tick messages do not keep the policy reachable; once it is collected,
         * ticks stop rescheduling.
         */
        public WeakReference<HandlerFrameRatePolicy> policyRef;

        public PolicyHandler(HandlerFrameRatePolicy p) {
            policyRef = new WeakReference<>(p);
        }

        public final void setInterval(int intervalInMs) {
            intervalMs = intervalInMs;
        }

        public final void runAndReschedule() {

            long start = SystemClock.uptimeMillis();

            //region run
            HandlerFrameRatePolicy p = policyRef.get();
            if (p == null) {
                LogHelper2.error("HandlerFrameRatePolicy", "policy is null");
                return;
            }
            //endregion run
            p.dispatchFrameResult();
            long end = SystemClock.uptimeMillis();

            //region reschedule
            long time = intervalMs - (end - start);
            if (p.lastSkipUptime > 0) {
                time -= start - p.lastSkipUptime;
            }
            if (time < 0) {
                Log.e("HandlerFrameRatePolicy","time is invalid. time=" + time);
                time = 0;
            }
            sendEmptyMessageDelayed(MSG_TICK, time);
            //endregion
        }

        public final void scheduleDelayed() {
            sendEmptyMessageDelayed(MSG_TICK, intervalMs);
        }

        public final void cancelScheduled() {
            removeMessages(MSG_TICK);
        }

        /**
         * 消息回调
         */
        @Override
        public void handleMessage(Message message) {
            if (policyRef.get() == null) {
                Log.e("HandlerFrameRatePolicy","handleMessage, mWrapper.get() == null");
                return;
            }
            switch (message.what) {
                case MSG_TICK:
                    runAndReschedule();
                    break;
                default:
                    break;
            }
        }
    }
}
