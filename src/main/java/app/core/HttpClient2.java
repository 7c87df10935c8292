/*
 * Wraps one OkHttpClient with a 15-second connect timeout and 20-second read and write timeouts,
 * and runs requests asynchronously on it. getInstance() hands out the shared instance held by
 * SingletonHolder2.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient2 {

    @NonNull
    public final OkHttpClient client;

    public HttpClient2() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        client = builder.build();
    }

    public static HttpClient2 getInstance() {
        return SingletonHolder2.getInstance();
    }

    public void execute(@NonNull Request request3, @NonNull HttpCallback callback) {
        // enqueue returns at once; OkHttp calls the callback later on one of its dispatcher
        // threads.
        client.newCall(request3).enqueue(callback);
    }

    public static class SingletonHolder2 {
        public static final HttpClient2 INSTANCE = new HttpClient2();

        public static HttpClient2 getInstance() {
            return INSTANCE;
        }
    }
}
