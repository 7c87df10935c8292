/*
 * Redeclares OkHttp's Callback methods: implementers receive each call's response or its
 * IOException.
 */
package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface HttpCallback extends Callback {

    void onResponse(Call call, Response response) throws IOException;

    void onFailure(Call call, IOException e);

}
