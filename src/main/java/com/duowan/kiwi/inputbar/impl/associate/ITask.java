/*
 * Contract for a cancellable unit of work that the frequency controller executes.
 */
package com.duowan.kiwi.inputbar.impl.associate;

/**
 * 异步任务
 */
public interface ITask {

    void execute();

    boolean isTerminated();

    void cancel();
}
