/*
 * Resolves the URL to hand to a DLNA player from a VideoDefinition, either by returning the plain
 * or m3u8 URL directly or by downloading the m3u8 playlist. For byte-range playlists, the playlist
 * is replaced by its first ts segment URL. fetchVideoUrl picks the path. fetchM3u8Url enqueues an
 * OkHttp request on a lazily built shared client, then parseM3u8Body scans the playlist on a
 * background thread and reports through dispatchOnMainThread. The static client and call fields
 * are shared by every caller, so starting a fetch cancels the previous one, and release drops
 * both.
 */
package com.duowan.kiwi.tvscreen.impl.video;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.net.Uri;
import android.os.Looper;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.core.HttpCallback;

public class DlnaVideoUrlFetcher {

    /**
     * Built lazily by initClient and cleared by release; shared by all fetches.
     */
    public static OkHttpClient client;

    /**
     * The single in-flight playlist request, replaced on each fetch so that only the newest one
     * can report.
     */
    public static Call call;

    public interface UrlFetcherCallback {
        void onUrlFetched(String url, long fetchCost, long fetchM3u8Cost);
    }

    /**
     * Forwards its third argument as a start time; callers here pass 0, so the callback's third
     * value is 0.
     */
    public static void notifyFetched(String url, long fetchCost, long fetchM3u8Cost, UrlFetcherCallback callback) {
        dispatchOnMainThread(url, fetchCost, fetchM3u8Cost, callback);
    }

    public static Call setCall(Call call) {
        DlnaVideoUrlFetcher.call = call;
        return call;
    }

    public static void parseResponse(String url, long fetchCost, Response response, UrlFetcherCallback callback) {
        parseM3u8Body(url, fetchCost, response, callback);
    }

    public static void cancelCall() {
        try {
            Call tmpCall = DlnaVideoUrlFetcher.call;
            if (tmpCall != null && !tmpCall.isCanceled()) {
                tmpCall.cancel();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Runs the callback inline when already on the main looper, otherwise posts it. The third
     * callback value is the time elapsed since startTime, or 0 when startTime is 0. For example, a
     * network fetch of 300 ms plus a 20 ms parse yields (url, 300, 20).
     */
    public static void dispatchOnMainThread(String url, long fetchCost, long startTime, UrlFetcherCallback callback) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callback.onUrlFetched(url, fetchCost, startTime != 0 ? System.currentTimeMillis() - startTime : 0);
        } else {
            ThreadUtils.runOnMainThread(() -> {
                callback.onUrlFetched(url, fetchCost, startTime != 0 ? System.currentTimeMillis() - startTime : 0);
            });
        }
    }

    /**
     * The early-return cases call back synchronously on the caller's thread, not through
     * dispatchOnMainThread. Only the TS model with a non-empty m3u8 URL goes to the network.
     */
    public static void fetchVideoUrl(VideoDefinition videoDefinition, String templateContainer, UrlFetcherCallback callback) {
        if (DynamicHelper.isVodUrlStrategyEnabled(videoDefinition)) {
            callback.onUrlFetched(videoDefinition.sUrl, 0, 0);
            return;
        }
        String m3u8Url = videoDefinition.sM3u8;
        if (DynamicHelper.isTsModel(templateContainer)) {
            if (FP.empty(m3u8Url)) {
                callback.onUrlFetched(videoDefinition.sUrl, 0, 0);
                return;
            }
            fetchM3u8Url(m3u8Url, callback);
        } else {
            callback.onUrlFetched(m3u8Url, 0, 0);
        }
    }

    public static void fetchM3u8Url(String url, UrlFetcherCallback callback) {
        KLog.info("DlnaVideoUrlFetcher", "fetcher video url start");
        Request request;
        // If the URL cannot be turned into a request, the callback gets the original URL with zero
        // costs.
        try {
            Request.Builder builder = new Request.Builder().get();
            builder.method("GET", null);
            builder.url(url);
            // Asks the server to close the connection after the response.
            builder.header("Connection", "close");
            request = builder.build();
        } catch (Exception e) {
            callback.onUrlFetched(url, 0, 0);
            return;
        }
        initClient();
        long startTime = System.currentTimeMillis();
        OkHttpClient okHttpClient = client;
        if (okHttpClient == null) {
            return;
        }
        // Cancelling first means the old request's onFailure sees isCanceled and returns silently,
        // so its callback is never invoked.
        cancelCall();
        call = okHttpClient.newCall(request);
        call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                KLog.error("DlnaVideoUrlFetcher", "fetcher m3u8 url error", e);
                notifyFetched(url, System.currentTimeMillis() - startTime, 0, callback);
                setCall(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply falls back to the m3u8 URL itself, with the network time as the
                // fetch cost.
                if (!response.isSuccessful()) {
                    KLog.info("DlnaVideoUrlFetcher", "fetcher m3u8 url not successful");
                    response.close();
                    notifyFetched(url, System.currentTimeMillis() - startTime, 0, callback);
                    return;
                }
                setCall(null);
                parseResponse(url, System.currentTimeMillis() - startTime, response, callback);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    public static void initClient() {
        if (client != null) {
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2L, TimeUnit.SECONDS);
        builder.readTimeout(2L, TimeUnit.SECONDS);
        builder.writeTimeout(2L, TimeUnit.SECONDS);
        client = builder.build();
    }

    /**
     * Reads at most 13 lines, because the counter breaks once it exceeds 12. A segment URL is only
     * used when EXT-X-BYTERANGE was seen; otherwise the m3u8 URL is returned unchanged. Any read
     * failure also falls back to the m3u8 URL, after closing the body.
     */
    public static void parseM3u8Body(String url, long fetchM3u8Cost, Response response, UrlFetcherCallback callback) {
        long startTime = System.currentTimeMillis();
        ResponseBody body = response.body();
        if (body == null) {
            dispatchOnMainThread(url, fetchM3u8Cost, 0, callback);
            return;
        }

        ThreadUtils.runAsync(() -> {
            BufferedReader reader;
            try {
                reader = new BufferedReader(body.charStream());
                String firstSegmentUrl = null;
                String line;
                // set once the playlist declares byte ranges, i.e. all segments come from one ts file
                boolean isSingleTs = false;
                int lineRequestCount = 0;
                while ((line = reader.readLine()) != null) {
                    if (line.contains("EXT-X-BYTERANGE")) {
                        isSingleTs = true;
                    } else if (line.contains(".ts")) {
                        if (isSingleTs) {
                            firstSegmentUrl = line;
                            break;
                        } else if (FP.empty(firstSegmentUrl) || line.equals(firstSegmentUrl)) {
                            firstSegmentUrl = line;
                        } else {
                            break;
                        }
                    }
                    ++lineRequestCount;
                    if (lineRequestCount > 12) {
                        break;
                    }
                }

                if (isSingleTs && !FP.empty(firstSegmentUrl)) {
                    // Absolute segment URLs are used as is; relative ones are joined to the
                    // playlist's directory.
                    if (firstSegmentUrl.startsWith("http")) {
                        dispatchOnMainThread(firstSegmentUrl, fetchM3u8Cost, startTime, callback);
                    } else {
                        String child;
                        try {
                            Uri uri = Uri.parse(url);
                            String path = uri.getPath();
                            int index = path.lastIndexOf('/');
                            child = path.substring(0, index + 1);
                            String schema = uri.getScheme();
                            String host = uri.getPort() != -1 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();

                            KLog.info("DlnaVideoUrlFetcher", "fetcher video end");
                            dispatchOnMainThread(schema + "://" + host + child + firstSegmentUrl, fetchM3u8Cost, startTime, callback);
                        } catch (Throwable t) {
                            KLog.error("DlnaVideoUrlFetcher", "fetcher parse m3u8 error", t);
                            dispatchOnMainThread(url, fetchM3u8Cost, startTime, callback);
                        }
                    }
                } else {
                    KLog.info("DlnaVideoUrlFetcher", "fetcher, m3u8 not a single ts");
                    dispatchOnMainThread(url, fetchM3u8Cost, startTime, callback);
                }
                reader.close();
            } catch (Throwable e) {
                KLog.error("DlnaVideoUrlFetcher", "fetcher m3u8 read steam error", e);
                body.close();
                dispatchOnMainThread(url, fetchM3u8Cost, startTime, callback);
            }
        });
    }

    /**
     * Cancels any pending request and drops the client, so the next fetch builds a fresh one.
     */
    public static void release() {
        cancelCall();
        call = null;
        client = null;
    }

}
