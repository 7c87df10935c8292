/*
 * Receives an event object together with the source that produced it.
 */
package app.core;

public interface EventHandler extends BaseEventHandler {

    void onEvent(EventSource source, Object event);
}
