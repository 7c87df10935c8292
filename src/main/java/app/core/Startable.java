/*
 * Two-call lifecycle contract: start to begin work, stop to end it.
 */
package app.core;

public interface Startable {
    void start();

    void stop();
}
