/*
 * Runs a network request for url through an anonymous BaseRequest and turns the outcome into a
 * single onResult call. A response body becomes a String, and a failure becomes its exception
 * text. Subclasses decide what to do with the callback and that text.
 */
package app.core;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

/**
 * Http请求接口
 * 使用了{@link BaseRequest}实现请求
 *
 */
public abstract class DataRequest {

    public String url;
    /**
     * getTimeout reads this field each time it is called rather than keeping a copy.
     */
    public int timeout = 6000;

    public DataRequest(String url) {
        this.url = url;
    }

    public void execute3(final HttpCallbacks.Callback2 callback) {
        BaseRequest request = new BaseRequest(callback) {
            public Class getResponseType() {
                return String.class;
            }

            public int getTimeout() {
                return DataRequest.this.timeout;
            }

            public String getUrl() {
                return DataRequest.this.url;
            }

            public void onError(DataException exception) {
                // Failures reach onResult with success false and the exception's toString text.
                DataRequest.this.onResult(false, callback, exception.toString());
            }

            // The body bytes are decoded with the platform default charset. A null body yields
            // null, which onResponse then reports as an empty string.
            public Object onReadResponse(NetworkResult result) throws DataException {
                return ((RawResponse) result.mRsp).data != null ? new String(((RawResponse) result.mRsp).data) : null;
            }

            public void onResponse(Object rsp, Transporter trans) {
                DataRequest.this.onResult(true, callback, rsp == null ? "" : (String) rsp);
            }

            public void onResponse(Object rsp, boolean isCache) {
            }

            public String getCacheKey() {
                return null;
            }
        };
        request.execute();
    }

    public abstract void onResult(boolean success, HttpCallbacks.Callback2 callback, String result);

    public DataRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
