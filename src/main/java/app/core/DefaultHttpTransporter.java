package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用 OkHttp 发送 HttpParams：POST 时带上 body，2xx 的返回交给监听器，其余作为网络错误
 */
public class DefaultHttpTransporter extends HttpTransporter {

    public final Map<HttpParams, Call> pendingCalls = new ConcurrentHashMap<>();

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(params.getUrl());
        Map<String, String> headers = params.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (params.getMethod() == Request.Method.POST) {
            byte[] body = params.getBody();
            builder.post(RequestBody.create(MediaType.parse(params.getBodyContentType()), body == null ? new byte[0] : body));
        }
        OkHttpClient client = HttpClientHolder.instance.getClient().newBuilder()
                .connectTimeout(params.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(params.getTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Call call = client.newCall(builder.build());
        pendingCalls.put(params, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                pendingCalls.remove(params);
                if (call.isCanceled()) {
                    listener.onCancelled();
                } else {
                    listener.onError(new DataNetworkException(e), DefaultHttpTransporter.this);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                pendingCalls.remove(params);
                byte[] data = response.body() == null ? null : response.body().bytes();
                if (!response.isSuccessful()) {
                    MTPApi.LOGGER.error("DefaultHttpTransporter", "http %d for %s", response.code(), params.getUrl());
                    listener.onError(new DataNetworkException("http status " + response.code()), DefaultHttpTransporter.this);
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                MediaType type = response.body() == null ? null : response.body().contentType();
                String charset = type == null || type.charset() == null ? null : type.charset().name();
                try {
                    listener.onResponse(new HttpResult(new RawResponse(response.code(), data, headers, charset)), DefaultHttpTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, DefaultHttpTransporter.this);
                }
            }
        });
    }

    @Override
    public boolean cancel(HttpParams params) {
        Call call = pendingCalls.remove(params);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }
}
