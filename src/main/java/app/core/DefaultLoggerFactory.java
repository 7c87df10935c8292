/*
 * Hands out one LoggerImpl per tag, creating each on first request. Every logger shares the
 * factory's single event queue and gets the debug flag's value at the moment it is created. The
 * getters return list copies taken under the instance lock.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The logger map is guarded by the instance lock in findModel, clearLoggers and the getters
 * that read it.
 */
public class DefaultLoggerFactory implements ModelProvider {

    public final Map<String, LoggerImpl> loggers = new HashMap();
    public final LinkedBlockingQueue<LogEvent> eventQueue = new LinkedBlockingQueue();
    public boolean debug = false;


    @Override
    public synchronized LogSink findModel(String tag) {
        LoggerImpl logger = this.loggers.get(tag);
        if (logger == null) {
            // The debug value is passed in at creation, so loggers made before enable() was called
            // got false.
            logger = new LoggerImpl(tag, this.eventQueue, this.debug);
            this.loggers.put(tag, logger);
        }
        return logger;
    }

    public synchronized void clearLoggers() {
        // Loggers that were handed out earlier keep the same queue object, so they see it emptied
        // as well.
        this.loggers.clear();
        this.eventQueue.clear();
    }

    public void enable() {
        this.debug = true;
    }

    public LinkedBlockingQueue<LogEvent> getEventQueue() {
        return this.eventQueue;
    }

    public synchronized List<String> getLoggerNames() {
        return new ArrayList(this.loggers.keySet());
    }

    public synchronized List<LoggerImpl> getLoggers() {
        return new ArrayList(this.loggers.values());
    }
}
