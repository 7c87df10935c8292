/*
 * Network layer for the download library, built on one OkHttp client per instance with 20-second
 * connect and read timeouts. getDownloadFileSize sends a HEAD request to learn the length, whether
 * the reply was partial and any redirect target. getDownloadFileInputStream sends a GET and hands
 * the open body stream to the caller, who releases it through cleanDownloadFileInputStream.
 * Caller-supplied headers are copied onto both requests.
 */
package com.dallevex.dynamicres.impl.download;

import android.text.TextUtils;

import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.connect.ConnectResult;
import com.dallevex.dynamicres.impl.hyex.MapEx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 新下载库 Okhttp 实现
 **/
public class OkHttpConnectManager implements ConnectManager {
    public static final int HTTP_PARTIAL = 206;
    public static final int HTTP_OK = 200;

    public OkHttpClient client = buildClient();

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        return builder.build();
    }

    @Override
    public ConnectResult getDownloadFileSize(String url, Map<String, String> headers) {
        Headers.Builder headersBuilder = new Headers.Builder();
        // Headers.Builder.add keeps repeated names as separate values rather than replacing them.
        for (Map.Entry<String, String> entry : MapEx.entrySet(headers)) {
            headersBuilder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).head().headers(headersBuilder.build()).build();

        // try-with-resources closes the response on every path, so the HEAD connection is released
        // even on the early return.
        try (Response response = client.newCall(request).execute()) {
            int responseCode = response.code();
            // Only 200 and 206 count as success; a 404, for example, returns an error result whose
            // message carries that code.
            if (responseCode != HTTP_OK && responseCode != HTTP_PARTIAL) {
                return new ConnectResult("connect fail with error response code " + responseCode);
            }

            String contentLength = response.header("Content-Length");
            // A missing Content-Length is treated as "0" so parsing still succeeds; a non-numeric
            // value throws NumberFormatException and ends in the catch below.
            if (contentLength == null) {
                contentLength = "0";
            }

            // important to notify if redirection happened
            // value: maybeRedirectUrl 是否重定向
            String maybeRedirectUrl = response.request().url().uri().toString();
            if (TextUtils.equals(url, maybeRedirectUrl)) {
                maybeRedirectUrl = null; // no redirection happened
            }

            // The second argument is true only for a 206 reply.
            return new ConnectResult(Long.parseLong(contentLength, 10), responseCode == HTTP_PARTIAL,
                    maybeRedirectUrl);
        } catch (IOException | NumberFormatException e) {
            return new ConnectResult(e);
        }
    }

    @Override
    public InputStream getDownloadFileInputStream(String url, Boolean bInterrupt, Map<String, String> headers)
            throws Exception {
        Headers.Builder headersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : MapEx.entrySet(headers)) {
            headersBuilder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).get().headers(headersBuilder.build()).build();

        Response response = client.newCall(request).execute();

        // isSuccessful covers codes 200 to 299; otherwise the response is closed before throwing
        // so the connection is released, and the message still includes the code.
        if (!response.isSuccessful()) {
            response.close();
            throw new IllegalStateException("download fail with error response code " + response.code());
        }

        if (response.body() != null) {
            // The response stays open; the caller owns the stream and has to close it, as
            // cleanDownloadFileInputStream does.
            return response.body().byteStream();
        } else {
            throw new IllegalStateException("download fail with body null !");
        }
    }

    @Override
    public void cleanDownloadFileInputStream(InputStream inputStream) {
        // Null is ignored and a failed close is swallowed, so cleanup never throws.
        if (inputStream == null) {
            return;
        }

        try {
            inputStream.close();
        } catch (IOException e) {
            // 关闭失败时忽略
        }
    }
}
