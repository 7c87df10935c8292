package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 调试用的简单 GET 请求，结果在 OkHttp 的回调线程返回。
 */
public final class HttpRequestManager {

    public interface Callback {
        void onSuccess(int statusCode, byte[] response);

        /** statusCode is -1 when no response arrived. */
        void onFailure(int statusCode, Throwable error);
    }

    private static final OkHttpClient sClient = new OkHttpClient();

    private HttpRequestManager() {
    }

    public static void requestGet(String url, @NonNull final Callback callback) {
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(-1, e);
            return;
        }
        sClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(-1, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.code(), bytes);
                    } else {
                        callback.onFailure(response.code(), new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    callback.onFailure(response.code(), e);
                }
            }
        });
    }
}
