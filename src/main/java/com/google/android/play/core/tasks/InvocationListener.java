package com.google.android.play.core.tasks;

/**
 * Callback for task completion; the task passed to invoke carries the finished task's result.
 */
public interface InvocationListener<TResult> {
    /**
     * An invocation listener to handle tasks completion.
     *
     * @param task The task to deal with
     */
    void invoke(final Task<TResult> task);
}
