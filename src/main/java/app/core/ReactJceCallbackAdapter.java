/*
 * Adapts a hybrid JCE callback to a React request callback. Errors are forwarded as JceError
 * objects, and raw responses are decoded to read their result code before being routed to success
 * or failure.
 */
package app.core;

import com.duowan.biz.wup.hybrid.HybridJceCallback;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

public class ReactJceCallbackAdapter implements HybridJceCallback {
    public final ReactNativeStartupAction action;
    public final IReactRequestHandler.JceCallback callback;

    public ReactJceCallbackAdapter(ReactNativeStartupAction action, IReactRequestHandler.JceCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onError(WupErrorInfo errorInfo) {
        //錯誤調用一個
        if (null != callback && null != errorInfo) {
            callback.onError(new JceError(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), errorInfo.getErrorData()));
        }
    }

    @Override
    public void onResponse(byte[] bytes) {
        //正常也調用一個
        UniPacket packet = new UniPacket();
        try {
            // A packet that cannot be decoded is reported as error code -1 with the raw bytes.
            packet.decode(bytes);
        } catch (Exception e) {
            if (null != callback) {
                callback.onError(-1, bytes);
            }
            return;
        }
        int resultCode = ReactNativeStartupAction.parseResponseCode(packet);
        // Code 0 passes the original undecoded bytes to onResponse; any other code goes to onError
        // with the same bytes.
        if (resultCode == 0) {
            if (null != callback) {
                callback.onResponse(bytes);
            }
        } else {
            IReactRequestHandler.JceCallback callback = this.callback;
            if (null != callback) {
                callback.onError(resultCode, bytes);
            }
        }
    }
}
