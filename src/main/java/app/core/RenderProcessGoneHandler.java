/*
 * Handles a dead WebView render process. Below Android O it returns false and does nothing else.
 * From O on it logs the event, detaches the WebView from its parent, destroys it and returns true.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.core.IRenderProcessGoneHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class RenderProcessGoneHandler implements IRenderProcessGoneHandler{
    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        String logTag = "RenderProcessGoneHandle";
        L.error(logTag, "System killed the WebView rendering process " +
                "to reclaim memory. Recreating...");
        // A null WebView still counts as handled.
        if (webView == null) {
            return true;
        }
        ViewParent parent = webView.getParent();
        // A WebView without a parent is neither removed nor destroyed, yet true is still returned.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
            L.info(logTag, "view.destroy()");
            webView.destroy();
        }
        return true;
    }
}
