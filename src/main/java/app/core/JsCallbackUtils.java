package app.core;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

/**
 * Null-tolerant wrappers around JsCallback: a null callback is silently skipped.
 */
public class JsCallbackUtils {

    public static void fail(JsCallback callback, Object result){
        if(callback != null){
            // fail always reports code -1, and failWithCode lets the caller choose the code.
            callback.onFailure(-1,result);
        }
    }
    public static void failWithCode(JsCallback callback, int code, Object result){
        if(callback != null){
            callback.onFailure(code,result);
        }
    }
    public static void succeed(JsCallback callback, Object result){
        if(callback != null){
            callback.onSuccess(result);
        }
    }
}
