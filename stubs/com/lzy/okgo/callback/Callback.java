/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Receives a request's result on the main thread; convertResponse runs on the network thread. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response, ProgressListener listener) throws Throwable;

    void downloadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Called on the calling thread when execute starts the request. */
    default void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
    }

    /** Progress of a request body's upload (file params), on the main thread. */
    default void uploadProgress(Progress progress) {
    }

    interface ProgressListener {
        void onProgress(Progress progress);
    }
}
