/*
 * Returns the same shared NOPLogger for every name, and ignores the name.
 */
package app.core;

import org.slf4j.helpers.NOPLogger;

public class NopLoggerFactory implements ModelProvider {
    @Override
    public LogSink findModel(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
