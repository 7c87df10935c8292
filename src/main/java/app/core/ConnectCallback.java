/*
 * Callback interface reporting whether a connection attempt succeeded or failed.
 */
package app.core;

public interface ConnectCallback {

    void onConnected();

    void onConnectFailed();

}
