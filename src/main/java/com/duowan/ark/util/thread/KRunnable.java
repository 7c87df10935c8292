package com.duowan.ark.util.thread;

/**
 * A Runnable that states whether it wants exception catching and receives its run outcome and
 * timing.
 */
public interface KRunnable extends Runnable {

    /**
     * It wraps the runnable if true
     */
    boolean shouldCatchException();

    /**
     * Callback the result after running this runnable
     * @param isSuccess true if no errors
     * @param throwable the errors
     * @param startTime the start time of running this runnable
     * @param endTime the end time of running this runnable
     */
    void taskResult(boolean isSuccess, Throwable throwable, long startTime, long endTime);
}
