package com.duowan.ark.data.strategy;

/**
 * 决定回调在哪个线程执行
 */
public abstract class Deliver {
    public abstract void deliver(Runnable runnable);
}
