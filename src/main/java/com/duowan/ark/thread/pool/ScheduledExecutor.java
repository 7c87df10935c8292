/*
 * Executor type returned by Pools; it adds nothing to Executor.
 */
package com.duowan.ark.thread.pool;

import java.util.concurrent.Executor;

public interface ScheduledExecutor extends Executor {
}
