package com.duowan.ark.thread.pool;

/**
 * Creates (and starts) the pool's work threads.
 */
public interface ThreadFactory {
    WorkThread createThread(String name, int priority);
}
