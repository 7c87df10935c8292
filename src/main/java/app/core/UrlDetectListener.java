/*
 * Two no-argument callbacks, one for a found URL and one for an error.
 */
package app.core;

public interface UrlDetectListener {
    void onFoundUrl();
    void onError();
}
