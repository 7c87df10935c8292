package com.duowan.biz.util.image;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

/**
 * Fresco's HttpURLConnection fetcher, used when OkHttp is off. NUM_NETWORK_THREADS is the size of
 * its fetch pool, which FrescoImageLoader also uses to size the small byte array pool.
 */
public class CustomHttpUrlConnectionNetworkFetcher extends HttpUrlConnectionNetworkFetcher {
    public static final int NUM_NETWORK_THREADS = 3;

    public CustomHttpUrlConnectionNetworkFetcher() {
        super(HTTP_DEFAULT_TIMEOUT);
    }
}
