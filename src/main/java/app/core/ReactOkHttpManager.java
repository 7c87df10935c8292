package app.core;

import com.duowan.ark.ArkValue;
import com.facebook.react.modules.network.OkHttpClientProvider;

import okhttp3.OkHttpClient;

/**
 * Builds the network client that React Native's network module uses in debuggable builds.
 */
public class ReactOkHttpManager {

    private static final ReactOkHttpManager sInstance = new ReactOkHttpManager();

    public static ReactOkHttpManager getInstance() {
        return sInstance;
    }

    public OkHttpClient createClient() {
        return OkHttpClientProvider.createClientBuilder(ArkValue.gContext).build();
    }
}
