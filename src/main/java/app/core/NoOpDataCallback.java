/*
 * DataCallback2 that ignores every payload and message it receives.
 */
package app.core;

public class NoOpDataCallback implements DataCallback2 {
    @Override
    public void onPayload(byte[] buffer, String type) {
        // do nothing
    }

    @Override
    public void onMessage(String msg) {
    }
}
