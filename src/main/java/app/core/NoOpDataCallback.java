package app.core;

/**
 * DataCallback2 implementation that discards both byte and text data.
 */
public class NoOpDataCallback implements DataCallback2 {
    @Override
    public void onBytes(byte[] bytes, String str) {
        // do nothing
    }

    @Override
    public void onText(String s) {
    }
}
