/*
 * Plays a queue of entrance animations on one view, strictly one after another. execute takes the
 * next animation from the shared deque and runs it. When that animation ends, its listener
 * schedules execute again on the main thread. This repeats until the deque is empty, and then the
 * view is told to end. Each step takes at least MIN_EXECUTOR_TIME from its start.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.FlowVipEnterView;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim;
import com.dallevex.mtp.utils.FP;

import java.util.Deque;

import org.jetbrains.annotations.NotNull;

public class FlowEnterAnimExecutor {

    private final static String TAG = "FlowEnterAnimExecutor";

    /**
     * The minimum number of milliseconds each animation holds its turn, counted from its start,
     * before the next one begins.
     */
    private final static long MIN_EXECUTOR_TIME = 3000;

    @NotNull
    public FlowVipEnterView view;

    @NotNull
    public Deque<AbsFlowEnterAnim> animQueue;

    public FlowEnterAnimExecutor(@NonNull FlowVipEnterView view, @NonNull Deque<AbsFlowEnterAnim> animQueue) {
        this.view = view;
        this.animQueue = animQueue;
    }

    public void execute() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[execute] execute");
        }
        AbsFlowEnterAnim anim = null;
        // When the deque is empty, anim stays null and control goes to the finish branch.
        if (!FP.empty(animQueue)) {
            anim = SafeQueueOps.poll(animQueue);
        }
        if (anim != null) {
            executeAnim(anim);
        } else {//finish
            // The detached case is only logged, and endAnimation is still called.
            if (!view.isAttachedToWindow()) {
                KLog.error(TAG, "[execute] view is detached from window!!!");
            }
            KLog.info(TAG, "[execute] all animations execute complete");
            view.endAnimation();
        }
    }

    public final void executeAnim(AbsFlowEnterAnim anim) {
        final long startTime = System.currentTimeMillis();
        // The listener is set before animate() so the next step is already in place even if the
        // animation ends at once.
        anim.setOnAnimListener(() -> {
            // For example, an animation that ends after 1200 ms waits another 1800 ms. One that
            // runs for 4000 ms gives -1000, which is clamped to 0, so the next one starts at once.
            long delayTime = startTime + MIN_EXECUTOR_TIME - System.currentTimeMillis();
            delayTime = Math.max(delayTime, 0);
            KLog.info(TAG, "[executeAnim] onAnimationEnd startTime:" + startTime + ", delayTime:" + delayTime + ", MIN_EXECUTOR_TIME:" + MIN_EXECUTOR_TIME);
            BaseApp.runOnMainThreadDelayed(() -> execute(), delayTime);
        });
        anim.animate();
    }
}
