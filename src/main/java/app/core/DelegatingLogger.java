/*
 * Logger that formats messages with the inherited formatMessage and hands each result to an
 * EventCallback2 sink instead of writing it anywhere itself. Every level works the same way: with
 * a sink, the formatted string is sent to it and returned; without one, nothing is formatted and
 * null is returned.
 */
package app.core;

import android.util.Log;

public class DelegatingLogger extends BaseLogger{
    /**
     * Public and reassignable; setting it to null turns every method into a no-op that returns
     * null.
     */
    public EventCallback2 sink;

    public DelegatingLogger(EventCallback2 sink) {
        this.sink = sink;
    }

    @Override
    public String e(String label, String msg) {
        String format = sink != null ? formatMessage(label, msg) : null;

        if (sink != null) {
            sink.onEvent(format);
        }

        return format;
    }

    @Override
    public String w(String label, String msg) {
        String format = sink != null ? formatMessage(label, msg) : null;

        if (sink != null) {
            sink.onEvent(format);
        }

        return format;
    }

    @Override
    public String w(String label, String msg, Throwable tr) {
        // The stack trace follows the message after a newline, so both travel to the sink as a
        // single event string.
        String format = sink != null ? formatMessage(label, msg + '\n' + Log.getStackTraceString(tr))
                : null;

        if (sink != null) {
            sink.onEvent(format);
        }

        return format;
    }

    @Override
    public String i(String label, String msg) {
        String format = sink != null ? formatMessage(label, msg) : null;

        if (sink != null) {
            sink.onEvent(format);
        }

        return format;
    }

    @Override
    public String error(String label, Throwable tr) {
        // Only the stack trace is formatted; no separate message text accompanies the throwable.
        String format = sink != null ? formatMessage(label, Log.getStackTraceString(tr)) : null;

        if (sink != null) {
            sink.onEvent(format);
        }
        return format;
    }
}
