package app.core;

/**
 * Callback that receives a single text string through onText.
 */
public interface StringCallback {
    void onText(String content);
}
