/*
 * Subclasses must implement handleEvent; onEvent is an optional hook that does nothing unless
 * overridden.
 */
package app.core;

abstract public class EventCallback {
    public abstract void handleEvent(int code, String message);

    public void onEvent(int code, String message) {
    }
}
