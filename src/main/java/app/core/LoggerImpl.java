/*
 * Named logging facade whose calls go to a replaceable delegate. A delegate set through
 * setDelegate wins; otherwise useNop selects the no-op logger, and if it is false a QueueLogger is
 * built lazily and given this logger and the shared event queue. logEvent reaches a delegate's
 * log(LoggingEvent) method by reflection, and the result of that lookup is cached on first use.
 * Identity is the name alone.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

import org.slf4j.event.LoggingEvent;
import org.slf4j.helpers.NOPLogger;

public class LoggerImpl implements LogSink {
    public final String name;

    public final boolean useNop;
    /**
     * Volatile so that a delegate installed on one thread is seen by logging calls on other
     * threads.
     */
    public volatile LogSink delegate;
    public Queue<LogEvent> eventQueue;
    public QueueLogger queueingLogger;
    public Boolean hasLogMethod;
    public Method logMethod;

    public LoggerImpl(String name, Queue<LogEvent> eventQueue, boolean useNop) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNop = useNop;
    }

    public LogSink getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.useNop) {
            return NOPLogger.NOP_LOGGER;
        }
        return getQueueingLogger();
    }

    /**
     * Built on first need and reused afterwards, so events keep going to the same queue wrapper
     * until a delegate is set.
     */
    public final LogSink getQueueingLogger() {
        LogSink re = this.queueingLogger;
        if (re != null) {
            return re;
        }
        QueueLogger queueLogger = new QueueLogger(this, this.eventQueue);
        this.queueingLogger = queueLogger;
        return queueLogger;
    }

    /**
     * Looks up log(LoggingEvent) on the current delegate's class only once; the cached Boolean is
     * kept even if setDelegate later installs a delegate of another class. The first call needs a
     * non-null delegate, since getClass is called on it.
     */
    public boolean checkLogMethod() {
        if (this.hasLogMethod != null) {
            return this.hasLogMethod.booleanValue();
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LoggingEvent.class);
            this.hasLogMethod = Boolean.valueOf(true);
            return this.hasLogMethod.booleanValue();
        } catch (NoSuchMethodException e) {
            this.hasLogMethod = Boolean.FALSE;
            return false;
        }
    }

    public boolean isNop() {
        return this.delegate instanceof NOPLogger;
    }

    public boolean isDelegateNull() {
        return this.delegate == null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a LoggerImpl;
        // equality and hashCode both use only name.
        if (other == null || LoggerImpl.class != other.getClass()) {
            return false;
        }
        return this.name.equals(((LoggerImpl) other).name);
    }

    @Override
    public void error(String message, Throwable throwable) {
        getDelegate().error(message, throwable);
    }

    public void logEvent(LoggingEvent event) {
        if (checkLogMethod()) {
            try {
                // Invokes on the delegate field, not on getDelegate(), so the queue and no-op
                // fallbacks are never used on this path.
                this.logMethod.invoke(this.delegate, new Object[]{event});
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // failures of the reflective call are ignored
            }
        }
    }

    public void setDelegate(LogSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public void warn(String message) {
        getDelegate().warn(message);
    }
}
