/*
 * Implements the download library's ConnectManager on top of OkHttp, using one client built in the
 * constructor with a configurable connect timeout and a fixed 20-second read timeout.
 * getDownloadFileSize sends a HEAD request with the caller's extra headers and turns the status,
 * Content-Length and final URL into a ConnectResult, without throwing on I/O errors.
 * getDownloadFileInputStream sends a GET with the same headers and returns the open body stream.
 * That stream keeps the response alive, so the caller hands it to cleanDownloadFileInputStream
 * when done.
 */
package com.duowan.kiwi.services.newdownloadservice;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.connect.ConnectResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class OkHttpConnectManager implements ConnectManager {

    public static final String TAG = "OkHttpConnectManager";

    public static final int HTTP_OK = 200;
    public static final int HTTP_PARTIAL = 206;

    public final OkHttpClient client;

    public OkHttpConnectManager() {
        client = buildClient();
    }

    private OkHttpClient buildClient() {
        // The timeout comes from the key_download_connect_time_out config entry, with 30 passed as
        // the default. It is read only when a manager is constructed, so a changed value applies
        // only to managers built after the change.
        int connectTimeoutSeconds = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_connect_time_out", 30);
        KLog.info(TAG, "buildClient, connectTimeout: %s s", connectTimeoutSeconds);
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public void cleanDownloadFileInputStream(InputStream inputStream) {
        // Null is accepted because getDownloadFileInputStream returns null for a failed or
        // bodiless response.
        if (inputStream == null) {
            return;
        }
        try {
            // Closing the body stream releases the OkHttp response behind it. A failure to close
            // is swallowed and not reported.
            inputStream.close();
        } catch (IOException ignore) {
            //ignore
        }
    }

    @Override
    public InputStream getDownloadFileInputStream(String urlString, Boolean isResume, Map<String, String> extraHeader) throws Exception {
        Headers.Builder httpHeadersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : MapUtils.entrySet(extraHeader)) {
            httpHeadersBuilder.add(entry.getKey(), entry.getValue());
        }
        // Unlike getDownloadFileSize, errors from execute() here propagate to the caller through
        // the throws clause instead of being wrapped.
        Request request = new Request.Builder()
                .url(urlString)
                .get()
                .headers(httpHeadersBuilder.build())
                .build();
        Response response = client.newCall(request).execute();
        // Any status outside 200-299 counts as failure: it goes to ArkUtils.crashIfDebug, the
        // response is closed and null is returned.
        if (!response.isSuccessful()) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("download fail with error response code " + response.code()));
            response.close();
            return null;
        }

        if (response.body() == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("download fail with body null !"));
            return null;
        }

        // The response is not closed here. Reading the stream to the end or closing it releases
        // the connection.
        return response.body().byteStream();
    }

    @Override
    public ConnectResult getDownloadFileSize(String urlString, Map<String, String> extraHeader) {
        Headers.Builder httpHeadersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : MapUtils.entrySet(extraHeader)) {
            httpHeadersBuilder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(urlString)
                .head()
                .headers(httpHeadersBuilder.build())
                .build();
        // try-with-resources closes the HEAD response on every return path, including the early
        // failure result.
        try (Response response = client.newCall(request).execute()) {
            final int code = response.code();
            // Only 200 and 206 pass, so other 2xx codes such as 204 yield a failure result. A 206
            // sets the second ConnectResult argument to true.
            if (code != HTTP_OK && code != HTTP_PARTIAL) {
                return new ConnectResult("connect fail with error response code " + code);
            }
            final String contentLengthStr = response.header("Content-Length");
            // A missing Content-Length becomes "0", and parseLong with fallback 0L covers an
            // unparsable value, so the size is 0 in both cases.
            final String length = contentLengthStr != null ? contentLengthStr : "0";
            // response.request() is the final request after OkHttp follows redirects. A request
            // for URL A that is redirected to URL B therefore reports B, and an unredirected
            // request reports null.
            final String redirectUrl = response.request().url().toString();
            return new ConnectResult(
                    ParseUtil2.parseLong(length, 0L),
                    code == HTTP_PARTIAL,
                    TextUtils.equals(urlString, redirectUrl) ? null : redirectUrl
            );
        } catch (IOException | NumberFormatException e) {
            // Both I/O and number-format failures become a ConnectResult carrying the exception,
            // so this method itself does not throw them.
            return new ConnectResult(e);
        }
    }
}
