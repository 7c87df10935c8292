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
    /** The client set with client(); the shared one when none is. */
    protected OkHttpClient client;
    /** Headers added with headers(key, value); files added with params(key, file, fileName). */
    protected final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
    protected final java.util.List<Object[]> fileParams = new java.util.ArrayList<>();
    private Callback<T> uploadCallback;

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Sends file as a multipart/form-data part named key, with fileName as its file name. */
    @SuppressWarnings("unchecked")
    public R params(String key, java.io.File file, String fileName) {
        fileParams.add(new Object[]{key, file, fileName});
        return (R) this;
    }

    /** Runs the request on the calling thread and answers OkHttp's response; the caller closes it. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    private Call newCall() {
        OkHttpClient client = this.client != null ? this.client : CLIENT;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (!fileParams.isEmpty()) {
            return client.newCall(builder.method(method, fileBody()).build());
        }
        // POST, PUT and PATCH need a body in OkHttp; the app sends none, so it is empty.
        builder.method(method, okhttp3.internal.http.HttpMethod.requiresRequestBody(method)
                ? okhttp3.RequestBody.create(null, new byte[0]) : null);
        return client.newCall(builder.build());
    }

    /** The file params as a multipart body whose writing reports to the callback's uploadProgress. */
    private okhttp3.RequestBody fileBody() {
        okhttp3.MultipartBody.Builder multipart = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        for (Object[] param : fileParams) {
            multipart.addFormDataPart((String) param[0], (String) param[2],
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), (java.io.File) param[1]));
        }
        final okhttp3.RequestBody body = multipart.build();
        final Callback<T> callback = uploadCallback;
        return new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(okio.BufferedSink sink) throws IOException {
                final Progress progress = new Progress();
                progress.totalSize = contentLength();
                okio.BufferedSink counting = okio.Okio.buffer(new okio.ForwardingSink(sink) {
                    @Override
                    public void write(okio.Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        progress.currentSize += byteCount;
                        if (progress.totalSize > 0) {
                            progress.fraction = progress.currentSize * 1f / progress.totalSize;
                        }
                        if (callback != null) {
                            final Progress snapshot = new Progress();
                            snapshot.currentSize = progress.currentSize;
                            snapshot.totalSize = progress.totalSize;
                            snapshot.fraction = progress.fraction;
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.uploadProgress(snapshot);
                                }
                            });
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        uploadCallback = callback;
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
