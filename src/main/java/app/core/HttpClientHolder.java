/*
 * Process-wide holder of one OkHttpClient, shared through the static instance.
 */
package app.core;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    public static final HttpClientHolder instance = new HttpClientHolder();
    public OkHttpClient client;

    @NonNull
    public OkHttpClient getClient() {
        // A default client is built on the first call only if setClient has not already installed
        // one.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void setClient(@NonNull OkHttpClient client) {
        this.client = client;
    }
}
