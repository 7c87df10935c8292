/*
 * Lets a thread wait until increment has been called threshold times or a timeout passes. state
 * goes from 0 to 1 while waiting and to 2 once the count is reached.
 */
package app.core;

/**
 * 计数门闩：await 等待直到 increment 的次数达到阈值或超时。
 * state: 0 未等待，1 等待中，2 已完成
 */
public class CountLatch {

    public volatile int state = 0;

    public volatile int count = 0;

    public volatile int threshold = 0;

    public void reset(int threshold){
        this.state = 0;
        this.count = 0;
        this.threshold = threshold;
    }

    /**
     * After state 2, calls no longer count. With threshold 3, the third call returns true and
     * wakes the waiter.
     */
    public synchronized boolean increment() {
        if(state!=2) {
            count++;
            if (count >= threshold) {
                state = 2;
                notify();
                return true;
            }
        }
        return false;
    }

    public synchronized boolean await(int timeoutMillis) {
        // Returns true at once if a wait is already running or finished.
        if(state!=0){
            return true;
        }
        try {
            state = 1;
            wait(timeoutMillis);
            return true;
        } catch (Exception e) {
            state = 2;
            return false;
        }
    }
}
