/*
 * Builds OkHttp client builders for React Native networking, with a React cookie jar and an SSL
 * socket factory based on the system's default trust store. createClient applies these settings
 * and then calls enableTls12. On Android API levels 16 to 19, that method adds a TLS 1.2 socket
 * factory and connection specs; on other levels it returns the builder unchanged.
 */
package app.core;

import android.os.Build;

import com.duowan.auk.util.L;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.facebook.react.modules.network.TLSSocketFactory;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * OkHttpClient 工厂类
 */
public class OkHttpClientFactory {

    public static OkHttpClient.Builder createClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.d(0L, TimeUnit.MILLISECONDS);
        client.o(0L, TimeUnit.MILLISECONDS);
        client.t(0L, TimeUnit.MILLISECONDS);
        client.cookieJar(new ReactCookieJarContainer());
        // enableTls12 runs after this, so on API levels 16–19 its TLSSocketFactory replaces the
        // factory set here.
        client.sslSocketFactory(createSslSocketFactory());
        client = enableTls12(client);
        return client;
    }

    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = ssl.getSocketFactory();
        } catch (Exception e) {
            // On failure the error is logged and null is returned, and createClient passes that
            // null to the builder.
            L.error("ReactOkHttpManager", e);
        }

        return sslSocketFactory;
    }

    public static OkHttpClient.Builder enableTls12(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
            try {
                builder.sslSocketFactory(new TLSSocketFactory());
                // A spec restricted to TLS 1.2 goes first in the list, ahead of two further specs.
                ConnectionSpec cs = (new ConnectionSpec.Builder(ConnectionSpec.g)).tlsVersions(TlsVersion.TLS_1_2).build();
                List<ConnectionSpec> specs = new ArrayList();
                CrashSafeListUtil.add(specs, cs);
                CrashSafeListUtil.add(specs, ConnectionSpec.h);
                CrashSafeListUtil.add(specs, ConnectionSpec.i);
                builder.connectionSpecs(specs);
            } catch (Exception e) {
                L.error("OkHttpClientProvider", "Error while enabling TLS 1.2", e);
            }
        }

        return builder;
    }
}
