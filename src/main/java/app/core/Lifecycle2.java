/*
 * Lifecycle contract: four state-changing calls plus four state queries.
 */
package app.core;

public interface Lifecycle2 {
  void start();

  void stop();

  void pause();

  void resume();

  boolean isReady2();

  boolean isRunning();

  boolean isPaused();

  boolean isDestroyed();
}
