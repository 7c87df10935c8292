/*
 * Callback that receives a single string result through onResult.
 */
package app.core;

public interface UrlListener {
    void onResult(String str);
}
