/*
 * Rejects a React Native Promise with an error code, a message and a WritableMap that repeats them
 * under "res" and "msg". Every method is static synchronized, so calls serialise on the class.
 * Most methods use one fixed code and message. The Detail variants add a "detail" entry only when
 * the text is non-null and non-empty.
 */
package app.core;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

public class PromiseErrors {

    /**
     * 通过result code及string拒绝参数
     *
     * @param promise    Promise
     * @param resultCode 错误码
     * @param msgString  错误信息
     */
    public synchronized static void rejectWithResult(Promise promise, String resultCode, String msgString) {
        WritableMap result = Arguments.createMap();
        result.putString("res", resultCode);
        result.putString("msg", msgString);
        // Only here is the reject code always "-1" while the map's res carries the caller's
        // resultCode, so the two codes can differ.
        String errCode = "-1";
        promise.reject(errCode, msgString, result);
    }

    public synchronized static void rejectInvalidParam(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("res", "9009");
        result.putString("msg", "参数错误");
        promise.reject("9009", "参数错误", result);
    }

    public synchronized static void rejectInvalidParamDetail(Promise promise, String detail) {
        WritableMap result = Arguments.createMap();
        result.putString("res", "9009");
        result.putString("msg", "参数错误");
        // A null or empty detail leaves the map with only res and msg.
        if (detail != null && !detail.isEmpty()) {
            result.putString("detail", detail);
        }
        promise.reject("9009", "参数错误", result);
    }

    /**
     * The map is built and passed, so the reject carries the res/msg user info.
     */
    public synchronized static void rejectOverlaySizeExceeded(Promise promise, int maxContentWeight) {
        WritableMap result = Arguments.createMap();

        // The limit is inserted as a percentage; for example, maxContentWeight 30 ends the message
        // with "30%".
        String msgString = "浮窗面积过大，最大占比" + maxContentWeight + "%";
        result.putString("res", "9102");
        result.putString("msg", msgString);
        promise.reject("9102", msgString, result);
    }

    public synchronized static void rejectWithCode(Promise promise, String errorCode, String msgString) {
        WritableMap result = Arguments.createMap();
        result.putString("res", errorCode);
        result.putString("msg", msgString);
        // The given errorCode serves as both the reject code and res.
        promise.reject(errorCode, msgString, result);
    }

    public synchronized static void rejectTimeout(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("res", "9003");
        result.putString("msg", "调用超时");
        promise.reject("9003", "调用超时", result);
    }

    /**
     * 拒绝不支持的操作
     *
     * @param promise Promise
     */
    public synchronized static void rejectUnsupportedOperation(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("res", "9005");
        result.putString("msg", "当前宿主不支持这个操作");
        promise.reject("9005", "当前宿主不支持这个操作", result);
    }

    /**
     * 拒绝不支持的操作，并补充描述信息
     *
     * @param promise Promise
     * @param detail  描述信息
     */
    public synchronized static void rejectUnsupportedOperationDetail(Promise promise, String detail) {
        WritableMap result = Arguments.createMap();
        result.putString("res", "9005");
        result.putString("msg", "当前宿主不支持这个操作");
        if (detail != null && !detail.isEmpty()) {
            result.putString("detail", detail);
        }
        promise.reject("9005", "当前宿主不支持这个操作", result);
    }

    public synchronized static void rejectWithMessage(Promise promise, String msgString) {
        WritableMap result = Arguments.createMap();

        // No code is supplied here, so "-1" fills both the reject code and res.
        String errCode = "-1";
        String errMsg = msgString;

        result.putString("res", errCode);
        result.putString("msg", errMsg);
        promise.reject(errCode, errMsg, result);
    }

    public synchronized static void rejectUserBusy(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("res", "9007");
        result.putString("msg", "用户正在交互中");
        promise.reject("9007", "用户正在交互中", result);
    }

}
