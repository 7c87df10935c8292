/*
 * Callback with one method for success and one for failure, each receiving the request's
 * RequestCacheKey.
 */
package app.core;

import com.velvator.android.comet.RequestCacheKey;

public interface DownloadListener5 {
    void onSuccess(RequestCacheKey<?> request);

    void onFailure(RequestCacheKey<?> request);
}
