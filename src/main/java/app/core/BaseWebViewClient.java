/*
 * Logs page load failures, refuses any page whose certificate check fails, and recovers when the
 * renderer process is killed. SSL errors are logged, a toast is shown and the load is cancelled
 * whenever a handler is supplied. When the renderer is gone, the WebView is detached from its
 * parent and destroyed, and the app reports the loss as handled.
 */
package app.core;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.auk.util.L;

public class BaseWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // getErrorCode and getDescription were added in API 23, so older levels only log the error
        // object's string form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            L.info("BaseWebViewClient", "onReceivedError:%d, %s", webResourceError.getErrorCode(), webResourceError.getDescription());
        } else {
            L.info("BaseWebViewClient", "onReceivedError:%s", webResourceError);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslError != null) {
            L.error("BaseWebViewClient", "ssl error->%s , error=%d", sslError.getUrl(), sslError.getPrimaryError());

        }
        // With a null handler the error is only logged and nothing is cancelled.
        if (sslErrorHandler != null) {
            L.error("BaseWebViewClient", "cancel load with ssl error");
            ToastUtil3.show(2131823675);
            sslErrorHandler.cancel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // RenderProcessGoneDetail exists only from API 26; returning false leaves the default
        // handling, which ends the app process.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        super.onRenderProcessGone(view, detail);
        L.error("BaseWebViewClient", "System killed the WebView rendering process " +
                "to reclaim memory. Recreating...");
        if (null != view) {
            ViewParent parent = view.getParent();
            // The view is destroyed only once it is removed from a parent; a view with no parent
            // is left alive, yet true is still returned.
            if (null != parent) {
                ((ViewGroup) parent).removeView(view);
                L.error("BaseWebViewClient", "view.destroy()");
                view.destroy();
            }
        }
        // Returning true tells WebView the app dealt with the loss, so the process keeps running;
        // the old WebView must not be used again.
        return true;
    }
}
