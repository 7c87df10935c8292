/*
 * Implements both IAdHttpListener callbacks as empty methods, so a subclass overrides only the
 * ones it needs.
 */
package app.core;

import com.dallevex.adbusiness.http.IAdHttpListener;

public class AdHttpListenerAdapter implements IAdHttpListener {
    @Override
    public void onSuccess(String requestUrl, String response) {

    }

    @Override
    public void onError(String errMsg, String description) {

    }
}
