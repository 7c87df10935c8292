/*
 * Passes the delay in millis and the topic straight to DelayedTaskExecutor.
 */
package app.core;

public class LegacyEntry extends DelayedTaskExecutor {

    @Deprecated
    public LegacyEntry(long millis, String topic) {
        super(millis, topic);
    }
}
