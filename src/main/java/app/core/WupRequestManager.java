/*
 * Sends hybrid JCE requests: it decodes a base64 UniPacket from the params map, stamps it with a
 * fresh request id, runs it through HybridWupFunction with a chosen cache type, and turns the
 * reply into success or error callbacks by decoding it and reading its result code. One lazily
 * created instance is shared through getInstance, and request ids come from a single static
 * counter.
 */
package app.core;

import android.util.Base64;

import com.duowan.ark.http.v2.CacheType;
import com.duowan.biz.wup.hybrid.HybridJceCallback;
import com.duowan.biz.wup.hybrid.HybridWupFunction;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.webview.core.IJceRequestHandler;
import com.dallevex.hybrid.webview.core.JceError;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WupRequestManager {
    public static final AtomicInteger requestIdCounter = new AtomicInteger(0);
    public static volatile WupRequestManager sInstance;

    public static WupRequestManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (sInstance == null) {
            synchronized (WupRequestManager.class) {
                if (sInstance == null) {

                    sInstance = new WupRequestManager();
                }
            }
        }
        return sInstance;
    }

    public void jceRequest(Map<String, Object> params, int cacheType, IJceRequestHandler.JceCallback callback) {
        // The "unitPacket" entry must be a non-null base64 string, because it is converted to
        // bytes without a check.
        String base64Pack = (String) MapUtils.get(params, "unitPacket", null);
        byte[] jceRequestData = Base64.decode(base64Pack.getBytes(), Base64.DEFAULT);
        UniPacket packet = new UniPacket();
        packet.decode(jceRequestData);
        // incrementAndGet makes the first id 1 and gives every request a different id, even across
        // threads.
        packet.setRequestId(requestIdCounter.incrementAndGet());

        CacheType ct = toCacheType(cacheType);
        HybridWupFunction.create(packet, new HybridJceCallback() {
            @Override
            public void onResponse(byte[] bytes) {
                // With no callback the response is ignored entirely, without being decoded.
                if (callback == null) return;
                UniPacket uniPacket = new UniPacket();
                try {
                    uniPacket.decode(bytes);
                } catch (Exception e) {
                    // A response that cannot be decoded is reported as error code -1 together with
                    // the raw bytes.
                    callback.onError(-1, bytes);
                    return;
                }

                int resultCode = resultCodeOf(uniPacket);
                // Only result code 0 counts as success; any other value, including -1 from a
                // failed lookup, goes to onError with the raw bytes.
                if (resultCode == 0) {
                    callback.onResponse(bytes);
                } else {
                    callback.onError(resultCode, bytes);
                }
            }

            @Override
            public void onError(WupErrorInfo wupErrorInfo) {
                // Transport errors are passed on as a JceError only when both the callback and the
                // error info exist.
                if (callback != null && wupErrorInfo != null) {
                    JceError error = new JceError(wupErrorInfo.getErrorCode(), wupErrorInfo.getErrorMessage(), wupErrorInfo.getErrorData());
                    callback.onError(error);
                }
            }
        }).execute(ct);

    }


    public final int resultCodeOf(UniPacket uniPacket) {
        // -1 is returned for a null packet or when reading the result code with an empty key
        // throws.
        int resultCode = -1;
        if (uniPacket != null) {
            try {
                resultCode = UniPacketUtils.getResultCode(uniPacket, "");
            } catch (Exception e) {
                // 解析失败时返回 -1
            }
        }
        return resultCode;
    }

    public static CacheType toCacheType(int cacheType) {
        // Only 2 selects CacheOnly; 0 and every other value, such as 1, fall back to NetOnly.
        CacheType ct = CacheType.NetOnly;
        switch (cacheType) {
            case 0:
                ct = CacheType.NetOnly;
                break;
            case 2:
                ct = CacheType.CacheOnly;
                break;
        }
        return ct;
    }
}
