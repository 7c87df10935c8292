/*
 * Sends UPnP control and event-subscription requests to a Device's services through OkHttp and
 * reports the results to callbacks. postAction posts a SOAP action to the service's thirdText URL.
 * subscribe and unSubscribe send SUBSCRIBE and UNSUBSCRIBE to the AVTransport service's fourthText
 * URL. When a request is sent, its asynchronous Call is kept in the returned RequestTask, and
 * callbacks are skipped once the task reports cancelled. Action results reach ActionCallback
 * through postCallback on the main handler, while subscription results are called directly from
 * the HTTP callback. The service record is shared state: a successful subscribe stores the SID in
 * sixthText and the timeout in count, and later renewals and unSubscribe read them.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.ActionCallback;
import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.SubscribeCallback;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.log.ICastLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class UpnpControlPoint {

    // 含有此片段的url视为非法
    private final static String INVALID_URL_MATCH = ";}";

    public final OkHttpClient httpClient;
    public final ICastLog log;
    public final String tag;

    public UpnpControlPoint(@NonNull OkHttpClient httpClient, @NonNull ICastLog log, @NonNull String tag) {
        this.httpClient = httpClient;
        this.log = log;
        this.tag = tag;
    }

    /**
     * Accepts the reply only if both SID and TIMEOUT headers are present and TIMEOUT starts with
     * "Second-". For "Second-1800" it stores 1800 in count and the SID in sixthText, which turns
     * the next subscribe into a renewal. A non-numeric remainder such as "Second-infinite" makes
     * Integer.valueOf throw, and subscribe reports that as a failed result.
     */
    private void parseSubscribeResponse(TextRecord service, Response response)
            throws Exception {
        String sid = response.header("SID");
        String timeout = response.header("TIMEOUT");
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(timeout)
                || !timeout.startsWith("Second-")) {
            throw new IllegalArgumentException(String.format("返回参数异常 sid=%s, timeout=%s", sid, timeout));
        }
        service.count = Integer.valueOf(timeout.replace("Second-", ""));
        service.sixthText = sid;
    }

    /**
     * Returns null when there is no callback. Otherwise the callback is posted to the main
     * handler, so it runs later on that thread, even for failures found before any request is
     * sent, and the runnable is returned for storing in the task.
     */
    public final Runnable postCallback(final UpnpAction action,
            final boolean success,
            final Exception error,
            final ActionCallback callback) {
        if (null == callback) {
            return null;
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                callback.onActionDone(action, success, error);
            }
        };

        ThreadHandlers.getMainHandler().post(runnable);
        return runnable;
    }

    /**
     * Every path returns the task, but early validation failures leave its call unset and only
     * post a failing callback. Error codes set on the action are: 3 for no device, 5 for a missing
     * service or a missing or rejected control URL, 4 for body encoding failure, the HTTP status
     * for a non-2xx reply, 7 for response decoding failure, and a trailing 6 for a transport
     * failure.
     */
    public RequestTask postAction(Device device, final UpnpAction action, final ActionCallback callback) {
        final RequestTask task = new RequestTask();

        log.infoFormat(tag, "postAction:%s", action == null ? "action is null" : action.getActionName());
        // 参数校验
        if (null == action) {
            log.info(tag, "postAction, action不能为空");
            // With a null action the callback receives null as its action, since there is nothing
            // to record an error code on.
            task.callback = postCallback(null, false, new IllegalArgumentException("action不能为空"), callback);
            return task;
        }
        if (null == device) {
            log.info(tag, "postAction, 没有选择设备, " + action.getActionName());
            action.setErrorCode(3);
            task.callback = postCallback(action, false, new IllegalArgumentException("没有选择设备, " + action.getActionName()), callback);
            return task;
        }

        // The service is looked up by the action's service type, and its thirdText is the URL the
        // SOAP body is posted to.
        TextRecord service = device.getService(action.getServiceType());
        if (null == service) {
            log.info(tag, "postAction, 找不到相关服务执行, " + action.getActionName());
            action.setErrorCode(5);
            task.callback = postCallback(action, false, new UnsupportedOperationException(device + "找不到相关服务执行" + action), callback);
            return task;
        }

        if (TextUtils.isEmpty(service.thirdText)) {
            log.info(tag, "postAction, service.controlURL is empty!!!" + service.thirdText);
            action.setErrorCode(5);
            task.callback = postCallback(action, false, new IllegalArgumentException(device + "控制命令url为空" + action), callback);
            return task;
        }

        if (service.thirdText.trim().contains(INVALID_URL_MATCH)) {
            log.info(tag, "postAction, invalid url:" + service.thirdText);
            action.setErrorCode(5);
            task.callback = postCallback(action, false, new IllegalArgumentException(device + "控制命令url不合法" + action), callback);
            return task;
        }

        String content = null;
        try {
            content = action.encodeToRequestBody();
        } catch (Exception e) {
            this.log.error(tag, "postAction, encodeToRequestBody error", e);
            action.setErrorCode(4);
            task.callback = postCallback(action, false, e, callback);
            return task;
        }

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("text/xml"), content);

        Request.Builder builder = new Request.Builder();
        builder.url(service.thirdText);
        // For service type T and action Play the header value is "T#Play", with the double quotes
        // included.
        builder.addHeader("SOAPACTION", String.format("\"%s#%s\"", action.getServiceType(), action.getActionName()));
        builder.addHeader("Connection", "close");
        Request request = builder.post(requestBody).build();

        task.call = httpClient.newCall(request);
        task.call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Appends a trailing 6 to the existing code. For example, 5 becomes 500 then 506,
                // 42 becomes 420 then 426, 404 stays 404 then becomes 410, and a code already
                // equal to 6 is left alone. A cancelled task gets no callback, but the failure is
                // still logged.
                if (!task.isCancelled()) {
                    // 6 为http请求失败的错误码
                    if (6 != action.getErrorCode()) {
                        int code = action.getErrorCode();
                        if (code < 10) {
                            code = code * 100;
                        } else if (code < 100) {
                            code = code * 10;
                        }
                        action.setErrorCode(code + 6);
                    }
                    task.callback = postCallback(action, false, e, callback);
                }
                getLog(UpnpControlPoint.this).error(getTag(UpnpControlPoint.this), "postAction, http request fail:" + action.getActionName(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response that arrives after cancellation is closed and dropped without any
                // callback.
                if (task.isCancelled()) {
                    response.close();
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "postAction, http cancel:"
                            + action.getActionName());
                    return;
                }
                if (!response.isSuccessful()) {
                    getLog(UpnpControlPoint.this).infoFormat(getTag(UpnpControlPoint.this), "postAction, http request not successful, %s, %s, %s", action
                            .getActionName(), response.code(), response.message());
                    // The HTTP status replaces the error code. The description comes from the body
                    // text and falls back to the status message when the body is empty or
                    // unreadable.
                    action.setErrorCode(response.code());
                    String errorDesp = null;
                    try {
                        errorDesp = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(errorDesp)) {
                        errorDesp = response.message();
                    }
                    action.setErrorDescription(errorDesp);
                    // Cancellation is checked again because the task may have been cancelled while
                    // the body was being read.
                    if (!task.isCancelled()) {
                        task.callback = postCallback(action, false, new IllegalStateException("异常返回码:" + response.code()), callback);
                    }
                } else {
                    getLog(UpnpControlPoint.this).infoFormat(getTag(UpnpControlPoint.this), "postAction:%s, http request successful", action.getActionName());
                    Exception errorAfter = null;
                    try {
                        // Decoding fills the action from the response body. If it throws, the code
                        // becomes 7 and the callback reports failure with that exception.
                        UpnpAction.decodeResponse(action, response.body().charStream());
                    } catch (Exception e) {
                        errorAfter = e;
                        action.setErrorCode(7);
                        getLog(UpnpControlPoint.this).error(getTag(UpnpControlPoint.this), "postAction, http decode result error:" + action.getActionName()
                                , e);
                    }
                    // The body is closed only after decoding, since decodeResponse reads from its
                    // character stream.
                    response.close();

                    if (!task.isCancelled()) {
                        task.callback = postCallback(action, errorAfter == null, errorAfter, callback);
                    } else {
                        getLog(UpnpControlPoint.this).infoFormat(getTag(UpnpControlPoint.this), "postAction, http cancel final:%s", action.getActionName());
                    }
                }
            }
        });
        return task;
    }

    /**
     * Unlike postAction, every validation failure here returns null and never calls the callback,
     * so callers must check for null; the task built above is then discarded.
     */
    public RequestTask subscribe(final Device device, final String baseUrl, final SubscribeCallback callback) {
        final RequestTask task = new RequestTask();
        // 参数校验
        if (null == device) {
            log.info(tag, "subscribe device不能为空");
            return null;
        }

        // 只支持AVTransport的订阅
        final TextRecord service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
        // The AVTransport service's fourthText is the event URL that both SUBSCRIBE and
        // UNSUBSCRIBE are sent to; without it nothing is sent.
        if (null == service || TextUtils.isEmpty(service.fourthText)) {
            log.info(tag, "subscribe 找不到AVTransport服务");
            return null;
        }

        if (TextUtils.isEmpty(baseUrl)) {
            log.info(tag, "subscribe 不能获取httpServer的baseUrl");
            return null;
        }

        String subUrl = service.fourthText;
        if (null != subUrl && subUrl.trim().contains(INVALID_URL_MATCH)) {
            log.info(tag, "subscribe, invalid url:" + service.fourthText);
            return null;
        }

        final Request.Builder builder = new Request.Builder();
        builder.url(service.fourthText);
        builder.method(Method.SUBSCRIBE.value, null);
        // 检查是否订阅过
        if (TextUtils.isEmpty(service.sixthText)) {
            builder.addHeader("CALLBACK", "<" + baseUrl + ">");
            builder.addHeader("NT", "upnp:event");
            builder.addHeader("TIMEOUT", "Second-1800");
        } else {
            int seconds = service.count <= 0 ? 3000 : service.count;
            builder.addHeader("SID", service.sixthText);
            builder.addHeader("TIMEOUT", "Second-" + seconds);
        }
        builder.addHeader("Connection", "close");

        final Request request = builder.build();
        task.call = httpClient.newCall(request);
        task.call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!task.isCancelled() && null != callback) {
                    callback.onSubscribeResult(device, false, e);
                }
                getLog(UpnpControlPoint.this).error(getTag(UpnpControlPoint.this), "subscribe, http request fail", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed at once because only the status and headers are used, and
                // those remain readable on the Response after closing.
                response.close();
                if (task.isCancelled()) {
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "subscribe, http request cancel");
                    return;
                }
                if (!response.isSuccessful()) {
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "subscribe, http request not successful");
                    if (null != callback) {
                        callback.onSubscribeResult(device, false, new IllegalStateException("异常返回码" + response.code()));
                    }
                } else {
                    Exception errorAfter = null;
                    try {
                        // On success this writes the new SID and timeout into the service record
                        // shared with later subscribe and unSubscribe calls.
                        parseSubscribeResponse(service, response);
                    } catch (Exception e) {
                        errorAfter = e;
                        getLog(UpnpControlPoint.this).error(getTag(UpnpControlPoint.this), "subscribe, http parse result error", e);
                    }

                    if (!task.isCancelled() && null != callback) {
                        getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "subscribe, http request successful");
                        callback.onSubscribeResult(device, errorAfter == null, errorAfter);
                    } else {
                        getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "subscribe, http request cancel final");
                    }
                }
            }
        });
        return task;
    }

    /**
     * Needs a SID stored by an earlier subscribe. With no device, no AVTransport event URL, no SID
     * or a rejected URL, it returns null without calling back.
     */
    public RequestTask unSubscribe(final Device device, final SubscribeCallback callback) {
        final RequestTask task = new RequestTask();

        // 参数校验
        if (null == device) {
            log.info(tag, "unSubscribe device不能为空");
            return null;
        }

        // 只支持AVTransport的订阅
        final TextRecord service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
        if (null == service || TextUtils.isEmpty(service.fourthText)) {
            log.info(tag, "unSubscribe 找不到AVTransport服务");
            return null;
        }
        String sid = service.sixthText;
        if (TextUtils.isEmpty(sid)) {
            log.info(tag, "unSubscribe 该AVTransport服务 已经取消过订阅");
            return null;
        }

        String subUrl = service.fourthText;
        if (null != subUrl && subUrl.trim().contains(INVALID_URL_MATCH)) {
            log.info("ControlPointInternal", "[postAction] invalid url:" + service.fourthText);
            return null;
        }

        final Request.Builder builder = new Request.Builder();
        builder.url(service.fourthText);
        final Request.Builder unsubscribeBuilder = builder.method("UNSUBSCRIBE", null);
        unsubscribeBuilder.addHeader("SID", sid);
        final Request request = unsubscribeBuilder.build();
        task.call = httpClient.newCall(request);
        task.call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!task.isCancelled()) {
                    // The SID is cleared even though the request failed, so a later subscribe
                    // starts a new subscription instead of renewing.
                    service.sixthText = null;
                    if (null != callback) {
                        callback.onSubscribeResult(device, false, e);
                    }
                }
                getLog(UpnpControlPoint.this).error(getTag(UpnpControlPoint.this), "unSubscribe, http request fail", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
                if (task.isCancelled()) {
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "unSubscribe, http request cancel");
                    return;
                }

                // Any response that arrives while the task is not cancelled clears the SID,
                // whether or not it succeeded, and this happens before the null-callback check.
                service.sixthText = null;
                if (null == callback) {
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "unSubscribe, http request callback is null");
                    return;
                }

                if (!response.isSuccessful()) {
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "unSubscribe, http request not successful");
                    callback.onSubscribeResult(device, false, new IllegalStateException("异常返回码" + response.code()));
                } else {
                    getLog(UpnpControlPoint.this).info(getTag(UpnpControlPoint.this), "unSubscribe, http request successful");
                    callback.onSubscribeResult(device, true, null);
                }
            }
        });
        return task;
    }

    /**
     * Static accessors through which the anonymous HTTP callbacks read this instance's tag and
     * log.
     */
    public static String getTag(UpnpControlPoint instance) {
        return instance.tag;
    }

    public static ICastLog getLog(UpnpControlPoint instance) {
        return instance.log;
    }

}
