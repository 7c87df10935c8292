package app.core;

import java.io.IOException;

import okhttp3.Call;

/**
 * onFailure covers I/O failures; onResponse may throw IOException while reading the body.
 */
public interface HttpCallback {

    void onResponse(Call call, HttpResponse3 response) throws IOException;

    void onFailure(Call call, IOException e);

}
