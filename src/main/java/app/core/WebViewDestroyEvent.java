package app.core;

/**
 * Sent when the web page activity is destroyed.
 */
public class WebViewDestroyEvent {
}
