package com.dallevex.mtp.hyns;

/**
 * 一次网络请求
 */
public interface NSCall<T> {

    void enqueue(NSCallback<T> callback);

    /**
     * settings 给出本次请求的优先级、重试、超时等
     */
    void enqueue(NSCallback<T> callback, NSSettings settings);

    void cancel();
}
