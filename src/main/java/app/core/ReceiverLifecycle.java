/*
 * Tracks a target lifecycle state for a receiver. It registers the receiver with ArkUtils when the
 * target equals a current state set from outside, and unregisters it when the target is that
 * state's opposite. Each mark method sets the target and runs the check. setCurrentState only
 * stores the value, so it must be called before the mark call that should act on it.
 */
package app.core;

import com.duowan.ark.ArkUtils;

/**
 * 状态值：1000 表示未设置；正值与其相反数成对出现（1/-1 create/destroy，2/-2 start/stop，
 * 3/-3 resume/pause，4/-4 visible/hidden）
 */
public class ReceiverLifecycle {

    public Object receiver;

    public int currentState = 1000;
    public int targetState = 1000;

    public ReceiverLifecycle(Object object){
        receiver = object;
    }

    public final void setTargetState(int state) {
        targetState = state;
        checkMessageLifecycle();
    }

    public void markCreated(){
        setTargetState(1);
    }

    public void markVisible(){
        setTargetState(4);
    }

    public void markResumed(){
        setTargetState(3);
    }

    public void markStarted() {
        setTargetState(2);
    }

    public void markStopped() {
        setTargetState(-2);
    }

    public void markPaused(){
        setTargetState(-3);
    }

    public void markHidden(){
        setTargetState(-4);
    }

    public void markDestroyed() {
        setTargetState(-1);
    }

    public final boolean isAtLeast(int expect) {
        // The check is numeric. Among the values the mark methods set, isPaused is true for
        // targets -3 and -4, and isStopped only for -4.
        return targetState <= expect;
    }

    public boolean isPaused() {
        return isAtLeast(-3);
    }

    public boolean isStopped() {
        return isAtLeast(-4);
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public final void checkMessageLifecycle() {
        if (currentState == 1000) {
            // current state not set yet
            return;
        }
        // Example: with currentState 3, markResumed registers, markPaused unregisters, and
        // markStarted, which sets 2, does neither.
        if (currentState == targetState) {
            ArkUtils.register(receiver);
        } else if (currentState == -targetState) {
            ArkUtils.unregister(receiver);
        }
    }
}
