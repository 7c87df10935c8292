/*
 * Callback interface that takes any number of untyped arguments.
 */
package app.core;

public interface EventCallback2 {
    void onEvent(Object... args);
}
