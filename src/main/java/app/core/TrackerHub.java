/*
 * Process-wide fan-out point for media pipeline telemetry: it implements eight tracker interfaces
 * and forwards each call to the matching delegate, dropping the call when that delegate is null.
 * On top of forwarding it keeps two kinds of state. The waitingMain and waitingSub flags record
 * capture sides that reported a successful wait, so finishAudioCapture and finishVideoCapture can
 * emit one synthetic captureSuccess. The running flag gates the mic remix callbacks: start passes
 * once, and frame, stop, init, reset, quit, retry and volume pass only while a remix is running.
 */
package app.core;

import android.graphics.Point;

import androidx.annotation.Nullable;

import com.dallevex.mint.common.apm.IAITracker;
import com.dallevex.mint.common.apm.ICaptureTracker;
import com.dallevex.mint.common.apm.IEncodeTracker;
import com.dallevex.mint.common.apm.IEpochTimeCallback;
import com.dallevex.mint.common.apm.IMicRemixTracker;
import com.dallevex.mint.common.apm.IMonitorTracker;
import com.dallevex.mint.common.apm.IPushTracker;
import com.dallevex.mint.common.apm.IResolutionAdapter;
import com.dallevex.mint.common.apm.MediaProcessStaticsListener;
import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;
import com.dallevex.mint.common.data.DetectStatisticsInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class TrackerHub implements IMonitorTracker, IAITracker, IPushTracker, IMicRemixTracker, IResolutionAdapter,
    IEpochTimeCallback, IEncodeTracker, ICaptureTracker {

    /**
     * Holder class idiom: the JVM creates instance on first access to Holder, once and
     * thread-safely.
     */
    public static class Holder {
        public static final TrackerHub instance = new TrackerHub();

        /**
         * Returns the same object as TrackerHub.getInstance().
         */
        public static TrackerHub getInstance() {
            return instance;
        }
    }

    /**
     * Delegates are plain fields with no synchronisation; a null delegate silently swallows its
     * events.
     */
    public IMonitorTracker monitorTracker;
    public IAITracker aiTracker;
    public IPushTracker pushTracker;
    public IMicRemixTracker micRemixTracker;
    public IResolutionAdapter resolutionAdapter;
    public IEpochTimeCallback epochTimeCallback;
    public IEncodeTracker encodeTracker;
    public ICaptureTracker captureTracker;

    public boolean enabled;
    /**
     * waitingMain and waitingSub are set by captureWait with code 0 and cleared by captureInit
     * with code 0, captureReset or the finish methods; volatile so threads reporting capture see
     * each other's updates.
     */
    public volatile boolean waitingMain = false;
    public volatile boolean waitingSub = false;
    /**
     * True from a forwarded onRemixStart until the next init, reset, quit, retry, volume or error
     * event.
     */
    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Frame counters keyed by name, fed by reportPushFps and reportVideoPush.
     */
    public MediaProcessStatistics stats = new MediaProcessStatistics();
    public int timeout = 20000;

    /**
     * Returns the lazily created shared instance; the implicit public constructor still allows
     * separate, unshared hubs.
     */
    public static TrackerHub getInstance() {
        return Holder.getInstance();
    }

    public int getTimeout() {
        return this.timeout;
    }

    public MediaProcessStatistics getStats() {
        return this.stats;
    }

    /**
     * Clears the waiting flag for the chosen capture side and forwards both resets;
     * resetTrackers(true) clears waitingMain, forwards captureReset(true), then calls encodeReset.
     */
    public void resetTrackers(boolean main) {
        this.captureReset(main);
        this.encodeReset();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Emits captureSuccess(false, 0, null) only while the sub side is still waiting; clearing the
     * flag first means a second call does nothing.
     */
    public void finishVideoCapture() {
        if (this.waitingSub) {
            this.waitingSub = false;
            this.captureSuccess(false, 0, null);
        }
    }

    /**
     * Forces the remix gate closed without notifying the remix delegate.
     */
    public void clearRunning() {
        this.running.set(false);
    }

    /**
     * Main-side counterpart: fires captureSuccess(true, 0, null) once, and only while waitingMain
     * is set.
     */
    public void finishAudioCapture() {
        if (this.waitingMain) {
            this.waitingMain = false;
            this.captureSuccess(true, 0, null);
        }
    }

    public void setAiTracker(IAITracker tracker) {
        this.aiTracker = tracker;
    }

    public void setCaptureTracker(ICaptureTracker tracker) {
        this.captureTracker = tracker;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEncodeTracker(IEncodeTracker tracker) {
        this.encodeTracker = tracker;
    }

    public void setEpochTimeCallback(IEpochTimeCallback callback) {
        this.epochTimeCallback = callback;
    }

    /**
     * The listener goes to the statistics object and is not kept here; the null check guards
     * stats, not the listener.
     */
    public void setStatsListener(MediaProcessStaticsListener listener) {
        if (this.stats != null) {
            this.stats.setListener(listener);
        }
    }

    public void setMonitorTracker(IMonitorTracker tracker) {
        this.monitorTracker = tracker;
    }

    public void setPushTracker(IPushTracker tracker) {
        this.pushTracker = tracker;
    }

    /**
     * Monitor, AI, push, encode and resolution calls are straight pass-throughs with no state of
     * their own.
     */
    @Override
    public void reportAudioStatistics(IAudioStatisticsProvider provider) {
        if (this.monitorTracker != null) {
            this.monitorTracker.reportAudioStatistics(provider);
        }
    }

    @Override
    public void onPushConnected(boolean isP2p) {
        if (this.pushTracker != null) {
            this.pushTracker.onPushConnected(isP2p);
        }
    }

    /**
     * Only the first start is forwarded; repeat starts while running are dropped. The flag is set
     * even with no remix delegate, so later gated events still pass.
     */
    @Override
    public void onRemixStart() {
        if (this.running.get()) {
            return;
        }
        // Reading the field once into a local means the null check and the call see the same
        // delegate even if the field changes meanwhile.
        IMicRemixTracker tracker = this.micRemixTracker;
        this.running.set(true);
        if (tracker != null) {
            tracker.onRemixStart();
        }
    }

    @Override
    public void captureConfigInit(boolean main, int code, @Nullable String msg) {
        if (this.captureTracker != null) {
            this.captureTracker.captureConfigInit(main, code, msg);
        }
    }

    @Override
    public void captureInit(boolean main, int code, @Nullable String msg) {
        // A successful init (code 0) ends the wait for that side, so a later finish call emits no
        // synthetic success.
        if (code == 0) {
            if (main) {
                this.waitingMain = false;
            } else {
                this.waitingSub = false;
            }
        }

        if (this.captureTracker != null) {
            this.captureTracker.captureInit(main, code, msg);
        }
    }

    @Override
    public void captureReset(boolean main) {
        // Unlike init, a reset clears the wait whatever the code, so pending finish calls become
        // no-ops.
        if (main) {
            this.waitingMain = false;
        } else {
            this.waitingSub = false;
        }

        if (this.captureTracker != null) {
            this.captureTracker.captureReset(main);
        }
    }

    @Override
    public void captureStart(boolean main, int code, @Nullable String msg) {
        if (this.captureTracker != null) {
            this.captureTracker.captureStart(main, code, msg);
        }
    }

    /**
     * The finish methods go through this same path, so the delegate cannot tell synthetic
     * successes from real ones.
     */
    @Override
    public void captureSuccess(boolean main, int code, @Nullable String msg) {
        if (this.captureTracker != null) {
            this.captureTracker.captureSuccess(main, code, msg);
        }
    }

    @Override
    public void captureWait(boolean main, int code, @Nullable String msg) {
        // Only a successful wait (code 0) arms the flag; failed waits are forwarded without
        // marking the side as waiting.
        if (code == 0) {
            if (main) {
                this.waitingMain = true;
            } else {
                this.waitingSub = true;
            }
        }

        if (this.captureTracker != null) {
           this.captureTracker.captureWait(main, code, msg);
        }
    }

    @Override
    public void onRemixStop() {
        // Forwarded only while running, but unlike init, reset, quit, retry and volume it leaves
        // the flag set.
        if (!this.running.get()) {
            return;
        }
        IMicRemixTracker tracker = this.micRemixTracker;
        if (tracker != null) {
            tracker.onRemixStop();
        }
    }

    @Override
    public void onDetectError(String errorName) {
        if (this.aiTracker != null) {
            this.aiTracker.onDetectError(errorName);
        }
    }

    @Override
    public void encodeConfigInit(int code, @Nullable String msg) {
        if (this.encodeTracker != null) {
            this.encodeTracker.encodeConfigInit(code, msg);
        }
    }

    @Override
    public void encodeInit(int code, @Nullable String msg) {
        if (this.encodeTracker != null) {
            this.encodeTracker.encodeInit(code, msg);
        }
    }

    @Override
    public void encodeReset() {
        if (this.encodeTracker != null) {
            this.encodeTracker.encodeReset();
        }
    }

    @Override
    public void encodeStart(int code, @Nullable String msg) {
        if (this.encodeTracker != null) {
            this.encodeTracker.encodeStart(code, msg);
        }
    }

    @Override
    public void encodeSuccess(int code, @Nullable String msg) {
        if (this.encodeTracker != null) {
            this.encodeTracker.encodeSuccess(code, msg);
        }
    }

    @Override
    public void encodeWait(int code, @Nullable String msg) {
        if (this.encodeTracker != null) {
            this.encodeTracker.encodeWait(code, msg);
        }
    }

    @Override
    public void onPushRetry(boolean isP2pMode, int delayMs) {
        if (this.pushTracker != null) {
            this.pushTracker.onPushRetry(isP2pMode, delayMs);
        }
    }

    @Override
    public void reportMessage(String msg) {
        if (this.monitorTracker != null) {
            this.monitorTracker.reportMessage(msg);
        }
    }

    @Override
    public long getEpochTime() {
        // With no callback set, callers get 0 instead of an exception.
        if (this.epochTimeCallback != null) {
            return this.epochTimeCallback.getEpochTime();
        }
        return 0;
    }

    @Override
    public void reportDetectStatistics(DetectStatisticsInfo info) {
        if (this.aiTracker != null) {
            this.aiTracker.reportDetectStatistics(info);
        }
    }

    @Override
    public void onRemixInit() {
        // Forwarded only while running, and the flag is cleared first, so a repeat call is dropped
        // until the next onRemixStart.
        if (this.running.get()) {
            this.running.set(false);
            IMicRemixTracker tracker = this.micRemixTracker;
            if (tracker != null) {
                tracker.onRemixInit();
            }
        }
    }

    @Override
    public void onRemixReset() {
        if (this.running.get()) {
            this.running.set(false);
            IMicRemixTracker tracker = this.micRemixTracker;
            if (tracker != null) {
                tracker.onRemixReset();
            }
        }
    }

    @Override
    public void reportDetectCost(int type, int forceDetectType, long waitTimeNs, boolean success) {
        if (this.aiTracker != null) {
            this.aiTracker.reportDetectCost(type, forceDetectType, waitTimeNs, success);
        }
    }

    @Override
    public void reportStart() {
        if (this.monitorTracker != null) {
            this.monitorTracker.reportStart();
        }
    }

    @Override
    public void onPushStart() {
        if (this.pushTracker != null) {
            this.pushTracker.onPushStart();
        }
    }

    @Override
    public void onRemixFrame() {
        // Frames pass only while running and never change the flag.
        if (!this.running.get()) {
            return;
        }
        IMicRemixTracker tracker = this.micRemixTracker;
        if (tracker != null) {
            tracker.onRemixFrame();
        }
    }

    @Override
    public void onPushState(boolean connected, int state) {
        if (this.pushTracker != null) {
            this.pushTracker.onPushState(connected, state);
        }
    }

    @Override
    public void onMaxResolutionAdapter(boolean supportVideoMode, @Nullable Point pushSize,
            @Nullable Point captureSize,
            @Nullable Point maxPushSize,
            boolean shouldAdapted) {
        // The Point arguments may be null and are forwarded as they are.
        if (this.resolutionAdapter != null) {
            this.resolutionAdapter.onMaxResolutionAdapter(supportVideoMode, pushSize, captureSize, maxPushSize, shouldAdapted);
        }
    }

    @Override
    public void onPushStop() {
        if (this.pushTracker != null) {
            this.pushTracker.onPushStop();
        }
    }

    @Override
    public void onRemixQuit() {
        if (this.running.get()) {
            this.running.set(false);
            IMicRemixTracker tracker = this.micRemixTracker;
            if (tracker != null) {
                tracker.onRemixQuit();
            }
        }
    }

    @Override
    public void onRemixRetry() {
        if (this.running.get()) {
            this.running.set(false);
            IMicRemixTracker tracker = this.micRemixTracker;
            if (tracker != null) {
                tracker.onRemixRetry();
            }
        }
    }

    @Override
    public void onPushSuccess() {
        if (this.pushTracker != null) {
            this.pushTracker.onPushSuccess();
        }
    }

    @Override
    public void onRemixEnabled(boolean enabled) {
        // Not gated by running: enabling or disabling is forwarded in any state.
        IMicRemixTracker tracker = this.micRemixTracker;
        if (tracker != null) {
            tracker.onRemixEnabled(enabled);
        }
    }

    @Override
    public void reportCostTime(long costTime) {
        if (this.monitorTracker != null) {
            this.monitorTracker.reportCostTime(costTime);
        }
    }

    @Override
    public void onRemixVolume() {
        // Handled like the stop-type events: forwarded only while running, and it clears the flag.
        if (this.running.get()) {
            this.running.set(false);
            IMicRemixTracker tracker = this.micRemixTracker;
            if (tracker != null) {
                tracker.onRemixVolume();
            }
        }
    }

    @Override
    public void reportDetectResult(int detectResult, String detectError, boolean victory) {
        if (this.aiTracker != null) {
            this.aiTracker.reportDetectResult(detectResult, detectError, victory);
        }
    }

    @Override
    public void onPushError(int errorCode) {
        if (this.pushTracker != null) {
            this.pushTracker.onPushError(errorCode);
        }
    }

    @Override
    public void onRemixError() {
        // Clears running even when it is already false and always forwards, so errors reach the
        // delegate in any state.
        this.running.set(false);
        IMicRemixTracker tracker = this.micRemixTracker;
        if (tracker != null) {
            tracker.onRemixError();
        }
    }

    public void reportPushFps() {
        // Records a count of 1 under the key aPushFps for each call.
        this.stats.recordValue("aPushFps", 1L);
    }

    public void reportVideoPush() {
        // The video counterpart of reportPushFps: one count per pushed video frame.
        this.stats.recordValue("vPushFps", 1L);
    }

    public void ignoreEvent(String method) {
    }
}
