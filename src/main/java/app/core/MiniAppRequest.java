/*
 * Carries one mini app request: its id, payload, Promise and callback. fail and succeed pass the
 * stored id, payload and Promise to the callback, together with either an error code and message
 * or the resulting MiniAppInfo. With a null callback both calls do nothing.
 */
package app.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

// Holds a mini app request and reports its result to the callback
public class MiniAppRequest {
    public interface MiniAppCallback {
        void success(Integer requestId, Object data, Promise promise, MiniAppInfo result);
        void failed(Integer requestId, Object data, Promise promise, int code, String error);
    }

    public final Integer requestId;
    public final Object data;
    public final Promise promise;
    public final MiniAppCallback listener;

    public MiniAppRequest(Integer requestId, Object data, Promise promise, MiniAppCallback listener) {
        this.requestId = requestId;
        this.data = data;
        this.promise = promise;
        this.listener = listener;
    }

    public void fail(int code, String error) {
        if (listener != null) listener.failed(requestId, data, promise, code, error);
    }

    public void succeed(MiniAppInfo result) {
        if (listener != null) listener.success(requestId, data, promise, result);
    }
}
