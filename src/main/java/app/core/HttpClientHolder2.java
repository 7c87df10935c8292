/*
 * Creates two OkHttp clients on first use with the same connect and read timeouts. The second
 * client also registers DownloadEventListener.Factory, so each of its calls gets an event
 * listener. Both getters trigger the same initClients.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder2 {
    public static OkHttpClient plainClient;
    public static OkHttpClient interceptedClient;

    /**
     * The null check runs outside the lock, so two threads calling at once may each build clients;
     * the last assignment wins. The defaults are 30 s connect and 20 s read.
     */
    public static OkHttpClient getPlainClient() {
        if (plainClient == null) {
            initClients(30, 20);
        }
        return plainClient;
    }

    public static OkHttpClient getInterceptedClient() {
        if (interceptedClient == null) {
            initClients(30, 20);
        }
        return interceptedClient;
    }

    /**
     * Rebuilds and replaces both clients on each call, so calling it with new timeouts changes
     * both.
     */
    public static synchronized void initClients(long connectTimeout, long ioTimeout) {
        OkHttpClient.Builder plainBuilder = new OkHttpClient.Builder();
        plainBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        plainBuilder.readTimeout(ioTimeout, TimeUnit.SECONDS);
        plainClient = plainBuilder.build();

        OkHttpClient.Builder listenerBuilder = new OkHttpClient.Builder();
        listenerBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        listenerBuilder.readTimeout(ioTimeout, TimeUnit.SECONDS);
        listenerBuilder.eventListenerFactory(new DownloadEventListener.Factory());
        interceptedClient = listenerBuilder.build();
    }
}
