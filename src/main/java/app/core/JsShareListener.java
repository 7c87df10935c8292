/*
 * Passes share outcomes to a JavaScript callback. A failure calls JsCallbackUtils.fail and a
 * success calls JsCallbackUtils.succeed, each with null data. Start and cancel send nothing, so a
 * cancelled share never answers the callback. The module argument is not stored.
 */
package app.core;

import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.hybrid.webview.HYWebShare;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.brisaria.social.share.listener.OnShareListener;

public class JsShareListener implements KiwiShareListener {

    public final JsCallback callback;

    public JsShareListener(HYWebShare module, JsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(KiwiShareParams request, OnShareListener.ShareErrorType reason) {
        JsCallbackUtils.fail(callback, null);
    }

    @Override
    public void onStart(KiwiShareParams request) {

    }

    @Override
    public void onCancel(KiwiShareParams request) {

    }

    @Override
    public void onSuccess(KiwiShareParams request) {
        JsCallbackUtils.succeed(callback, null);
    }

}
