/*
 * Static pass-throughs to the four scheduling methods of a Guava
 * ListeningScheduledExecutorService, returning each result as a raw ScheduledFuture, so the
 * listenable future Guava returns is reachable only by casting.
 */
package app.core;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorDefaults
{
    public static ScheduledFuture schedule(final ListeningScheduledExecutorService listeningScheduledExecutorService, final Runnable runnable, final long n, final TimeUnit timeUnit) {
        return listeningScheduledExecutorService.schedule(runnable, n, timeUnit);
    }
    
    /**
     * The first run starts n after scheduling, then one starts every n2 from that start, however
     * long each run takes.
     */
    public static ScheduledFuture scheduleAtFixedRate(final ListeningScheduledExecutorService listeningScheduledExecutorService, final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        return listeningScheduledExecutorService.scheduleAtFixedRate(runnable, n, n2, timeUnit);
    }
    
    /**
     * Waits n2 after each run ends before the next, so a slow run pushes later ones back.
     */
    public static ScheduledFuture scheduleWithFixedDelay(final ListeningScheduledExecutorService listeningScheduledExecutorService, final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        return listeningScheduledExecutorService.scheduleWithFixedDelay(runnable, n, n2, timeUnit);
    }
    
    /**
     * Callable overload; its future yields the callable's result.
     */
    public static ScheduledFuture schedule(final ListeningScheduledExecutorService listeningScheduledExecutorService, final Callable callable, final long n, final TimeUnit timeUnit) {
        return listeningScheduledExecutorService.schedule(callable, n, timeUnit);
    }
}
