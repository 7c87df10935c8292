/*
 * Callback with one signal for success and one for failure, neither carrying any data.
 */
package app.core;

public interface CompletionCallback {

    void onCompleted();

    void onFailure();
}
