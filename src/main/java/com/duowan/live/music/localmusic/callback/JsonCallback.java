package com.duowan.live.music.localmusic.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Reads a request's JSON answer as T, the type argument of the (anonymous) subclass. An empty body
 * gives null; an HTTP error ends in onError.
 */
public abstract class JsonCallback<T> implements Callback<T> {

    @Override
    public T convertResponse(okhttp3.Response response, ProgressListener listener) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        String json = body == null ? null : body.string();
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(json, type);
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onError(Response<T> response) {
    }
}
