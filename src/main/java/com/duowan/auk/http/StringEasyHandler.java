/*
 * Adapts HttpClient.HttpHandler callbacks into a string-based onSuccess and a no-argument
 * onFailure for subclasses. It decodes the body with the platform default charset and treats a
 * null body as an empty string.
 */
package com.duowan.auk.http;

import com.duowan.auk.util.L;
import com.duowan.ark.http.HttpClient;

import java.util.List;
import java.util.Map;

public abstract class StringEasyHandler implements HttpClient.HttpHandler {
    public abstract void onSuccess(String httpResult);
    public abstract void onFailure();

    @Override
    public void onFailure(int httpCode, Map<String, List<String>> headerFields,
                          byte[] content, Exception exception) {
        // The subclass hook runs before logging, so an exception it throws skips the error log.
        onFailure();
        L.error(this, "http failure: %d %s %s %s",
                httpCode,
                headerFields,
                content == null ? "" : new String(content),
                exception);
    }

    @Override
    public void onSuccess(int httpCode, Map<String, List<String>> headerFields, byte[] content) {
        onSuccess(content == null ? "" : new String(content));
    }
}
