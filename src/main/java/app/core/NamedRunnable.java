/*
 * Runs a subclass's execute under a thread name built from a format string and arguments,
 * restoring the previous name afterwards even if execute throws.
 */
package app.core;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
  protected final String threadName;

  public NamedRunnable(String format, Object... args) {
    this.threadName = Util.format(format, args);
  }

  @Override public final void run() {
    String oldName = Thread.currentThread().getName();
    Thread.currentThread().setName(threadName);
    try {
      execute();
    } finally {
      Thread.currentThread().setName(oldName);
    }
  }

  protected abstract void execute();
}
