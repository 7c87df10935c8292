/*
 * Static helpers that submit a Runnable, a Runnable with a fixed result, or a Callable to a Guava
 * ListeningExecutorService and return the future as a plain Future.
 */
package app.core;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class ExecutorServiceDefaults {
  public static Future<?> submitRunnable(
      ListeningExecutorService executorService, Runnable runnable) {
    return executorService.submit(runnable);
  }

  public static <T> Future<T> submitRunnableWithResult(
      ListeningExecutorService executorService, Runnable runnable, T value) {
    // The returned future yields value once runnable completes.
    return executorService.submit(runnable, value);
  }

  public static <T> Future<T> submitCallable(
      ListeningExecutorService executorService, Callable<T> callable) {
    return executorService.submit(callable);
  }
}
