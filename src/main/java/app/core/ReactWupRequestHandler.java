/*
 * Turns a script-side request map into a packet request. It reads the base64 "unitPacket" entry,
 * decodes it into a UniPacket, gives it a fresh id from the shared counter, and executes it with
 * the callback wrapped in ReactJceCallbackAdapter.
 */
package app.core;

import android.util.Base64;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.duowan.biz.wup.hybrid.HybridWupFunction;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

import java.util.Map;

public class ReactWupRequestHandler implements IReactRequestHandler {

    @Override
    public void jceRequest(Map<String, Object> req, int strategy, final JceCallback callback) {
        ReactLog.info("ReactRequestHandler", "jceRequest req = [" + req + "], strategy = [" + strategy + "], callback = [" + callback + "]");
        String base64Data = req != null ? (String) MapUtils2.get(req, "unitPacket", null) : "";
        // A map without the entry returns here without ever invoking the callback, while a null
        // map passes an empty string on to decoding.
        if (base64Data == null) {
            ReactLog.info("ReactRequestHandler", "jceRequest base64Data == null");
            return;
        }
        byte[] bytes = Base64.decode(base64Data.getBytes(), Base64.DEFAULT);
        UniPacket uniPacket = new UniPacket();
        uniPacket.decode(bytes);
        uniPacket.setRequestId(ReactNativeStartupAction.sRequestIdProducer.incrementAndGet());
        HybridWupFunction.create(uniPacket, new ReactJceCallbackAdapter(null, callback)).execute();
    }
}
