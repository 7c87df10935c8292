/*
 * Callback that receives either a byte payload with a type string or a text message.
 */
package app.core;

public interface DataCallback2 {
    void onPayload(byte[] buffer, String type);

    void onMessage(String msg);
}
