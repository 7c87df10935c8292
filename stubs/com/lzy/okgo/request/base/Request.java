/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** A request to url with the given method; execute runs it and answers the callback on the main thread. */
public abstract class Request<T, R extends Request> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final String method;
    protected Object tag;

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Runs the request on the calling thread and answers OkHttp's response; the caller closes it. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    private Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        // POST, PUT and PATCH need a body in OkHttp; the app sends none, so it is empty.
        builder.method(method, okhttp3.internal.http.HttpMethod.requiresRequestBody(method)
                ? okhttp3.RequestBody.create(null, new byte[0]) : null);
        return CLIENT.newCall(builder.build());
    }

    public void execute(final Callback<T> callback) {
        newCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    final T body = callback.convertResponse(response, new Callback.ProgressListener() {
                        @Override
                        public void onProgress(final Progress progress) {
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.downloadProgress(progress);
                                }
                            });
                        }
                    });
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                        }
                    });
                } catch (Throwable e) {
                    postError(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void postError(final Callback<T> callback, final Throwable e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(e));
            }
        });
    }
}
