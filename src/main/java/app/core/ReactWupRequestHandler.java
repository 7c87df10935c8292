package app.core;

import android.util.Base64;

import com.duowan.jce.wup.UniPacket;
import com.duowan.networkmars.wup.HaWupFunction;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.live.rn.wup.HybridWupFunction;

import java.util.Map;

public class ReactWupRequestHandler implements IReactRequestHandler {

    @Override
    public void jceRequest(Map<String, Object> req, int strategy, final JceCallback callback) {
        ReactLog.info("ReactRequestHandler", "jceRequest req = [" + req + "], strategy = [" + strategy + "], callback = [" + callback + "]");
        // A null map gives an empty string, which decodes to no bytes; only a map without
        // "unitPacket" ends the request early without a callback.
        String base64Data = req != null ? MapUtils2.get(req, "unitPacket", null) : "";
        if (base64Data == null) {
            ReactLog.info("ReactRequestHandler", "jceRequest base64Data == null");
            return;
        }
        byte[] bytes = Base64.decode(base64Data.getBytes(), Base64.DEFAULT);
        UniPacket uniPacket = new UniPacket();
        uniPacket.decode(bytes);
        // Each request gets a fresh id from the shared counter; the long is truncated to int,
        // wrapping after 2^31 requests.
        uniPacket.setRequestId((int) HaWupFunction.mAtomicLong.incrementAndGet());
        new HybridWupFunction(uniPacket, new HybridWupFunction.OnCallback() {
            @Override
            public void onError2(ErrorInfo2 errorInfo2) {
                // Errors are dropped when there is no callback or no error info.
                if (callback != null && errorInfo2 != null) {
                    int code = errorInfo2.getCode();
                    String message = errorInfo2.getMessage();
                    Throwable cause = errorInfo2.getCause();
                    JceError wonderJceError = new JceError(code, message, cause);
                    callback.onError(wonderJceError);
                }
            }

            @Override
            public void onResponse(byte[] data) {
                UniPacket uniPacket = new UniPacket();
                uniPacket.decode(data);
                // Code 0 means success; any other code is passed with the raw response bytes to
                // onError.
                int code = HybridWupFunction.parseResponseCode(uniPacket);
                if (code == 0) {
                    if (callback != null) {
                        callback.onResponse(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(code, data);
                    }
                }
            }
        }).execute();
    }
}
