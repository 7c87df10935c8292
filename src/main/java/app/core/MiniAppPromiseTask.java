/*
 * Carries a React Native Promise with its request id, timeout in milliseconds and request key,
 * together with the mini-app info passed to MiniAppBase; all fields are final.
 */
package app.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

public class MiniAppPromiseTask extends MiniAppBase {
    public final int requestId;
    public final int timeoutMs;
    public final Promise promise;
    public final String requestKey;

    public MiniAppPromiseTask(final MiniAppInfo miniAppInfo, int requestId, int timeoutMs, String key, Promise promise) {
        super(miniAppInfo);
        this.requestId = requestId;
        this.timeoutMs = timeoutMs;
        this.promise = promise;
        this.requestKey = key;
    }

}
