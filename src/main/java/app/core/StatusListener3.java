/*
 * Callbacks for a request's start, progress, failure, and result with two integer codes.
 */
package app.core;

public interface StatusListener3 {
    void onStart(String requestId);

    void onProgress(String requestId, int reportProgress);

    void onResult(String result, int reportResult, int reportHistory);

    void onFailure(String requestId);
}
