/*
 * Callback contract for a connection's lifecycle: connected, text message received, disconnected
 * and connect failed.
 */
package app.core;

public interface ConnectCallback2 {
    void onConnected();

    void onMessage(String message);

    void onDisconnected();

    void onConnectFailed();


}
