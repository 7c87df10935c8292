package com.duowan.ark.thread.pool;

/**
 * Marker type with no members.
 */
public interface ThreadFactory {
}
