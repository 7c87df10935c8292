/*
 * Holds one shared OkHttp client with fixed timeouts and hands requests to it asynchronously.
 * getInstance returns the holder's single instance, created when the holder is first used, though
 * the public constructor can still build separate clients.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClientWrapper {

    @NonNull
    public final OkHttpClient client;

    public static class InstanceHolder {
        public static final HttpClientWrapper INSTANCE =
            new HttpClientWrapper();

        public static HttpClientWrapper get() {
            return INSTANCE;
        }
    }

    public static HttpClientWrapper getInstance() {
        return InstanceHolder.get();
    }

    public HttpClientWrapper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        client = builder.build();
    }

    public void execute(@NonNull Request request,
        @NonNull HttpCallback callback) {
        // enqueue returns at once; the callback runs later on OkHttp's dispatcher thread, not on
        // the caller's thread.
        client.newCall(request).enqueue(callback);
    }
}
