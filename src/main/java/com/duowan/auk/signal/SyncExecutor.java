/*
 * Runs each task at once on the caller's thread, which waits until it returns.
 */
package com.duowan.auk.signal;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class SyncExecutor implements Executor {
    @Override
    public void execute(@NotNull Runnable command) {
        command.run();
    }
}
