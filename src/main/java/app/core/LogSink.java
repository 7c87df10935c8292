/*
 * Logging interface with error and warning methods and a name for the sink.
 */
package app.core;

public interface LogSink {
    void error(String message, Throwable throwable);

    void warn(String message);

    String getName();
}
