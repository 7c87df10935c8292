/*
 * Log sink that records each call as a LogEvent appended to a shared queue rather than writing
 * output. Every event captures the level, message, arguments, throwable, originating logger and
 * calling thread at the moment of the call.
 */
package app.core;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class QueueLogger implements LogSink {
    public String name;
    public LoggerImpl source;
    public Queue<LogEvent> events;

    public QueueLogger(LoggerImpl logger, Queue<LogEvent> events) {
        source = logger;
        // The name is read once here, so later renames of the source logger are not reflected.
        name = logger.getName();
        this.events = events;
    }

    public final void logEvent(Level level, String msg, Object[] args, Throwable throwable) {
        // Events logged through this path carry no marker.
        recordEvent(level, null, msg, args, throwable);
    }

    @Override
    public String getName() {
        return name;
    }

    public final void recordEvent(Level level, Marker marker, String msg, Object[] args,
                             Throwable throwable) {

        // The timestamp and thread name are taken here, so they reflect the thread that logged,
        // not the one that later drains the queue.
        LogEvent le = new LogEvent();
        le.setTimeStamp(System.currentTimeMillis());
        le.setLevel(level);
        le.setLogger(source);
        le.setLoggerName(name);
        le.setMarker(marker);
        le.setMessage(msg);
        le.setArgumentArray(args);
        le.setThrowable(throwable);
        le.setThreadName(Thread.currentThread().getName());

        // Thread safety and any capacity limit depend on the Queue implementation passed in.
        events.add(le);
    }

    @Override
    public void error(String msg, Throwable t) {
        logEvent(Level.ERROR, msg, null, t);
    }

    @Override
    public void warn(String msg) {
        logEvent(Level.WARN, msg, null, null);
    }
}
