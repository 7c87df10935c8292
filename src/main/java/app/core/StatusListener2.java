/*
 * Callback pair: onStatus receives a numeric status, and onMessage receives a code with a text
 * message.
 */
package app.core;

public interface StatusListener2 {
    void onStatus(int status);

    void onMessage(int code, String message);
}
