/*
 * Sends WebViewCallbackClient events back to the WebView's super_ implementations. It holds the
 * WebView only weakly, so once the WebView is collected, touch calls return false and scroll calls
 * do nothing. A touch down notifies an IWebViewParent with true, and a horizontally clamped
 * overscroll notifies it with false. getParent looks for that parent three levels up the view
 * tree, or else supplies a fallback that calls requestDisallowInterceptTouchEvent on the WebView's
 * direct parent.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.oakweb.IWebViewParent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import java.lang.ref.WeakReference;

public class WebViewCallback2 implements WebViewCallbackClient {
    
    public WeakReference<WebView> mWebRef;
    


    public WebViewCallback2(WebView webView) {
        this.mWebRef = new WeakReference<WebView>(webView);
    }

    @Override
    public void invalidate() {
    
    }





    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View coreView) {
       WebView webView = getWebView();
       if (webView != null) return webView.super_dispatchTouchEvent(event);
       return false;
    }

    @Override
    public void computeScroll(View coreView) {
        WebView webView = getWebView();
        if (webView != null) webView.super_computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View coreView) {
        WebView webView = getWebView();
        if (webView != null) return webView.super_onInterceptTouchEvent(event);
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View coreView) {
        WebView webView = getWebView();
        if (webView != null) webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View coreView) {
        WebView webView = getWebView();

        if (webView != null) {
            boolean ret = webView.super_onTouchEvent(event);
            // The notification comes after the WebView has handled the event and does not change
            // the returned result. With the fallback parent, true asks ancestors not to intercept
            // the gesture.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                getParent().notifyStateChanged(true);
            }
            return ret;
        }
        return false;
    }


    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View coreView) {
        WebView webView = getWebView();
        if (webView != null)
            return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        return false;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View coreView) {
        WebView webView = getWebView();
        if (webView != null) {
            // clampedX means horizontal scrolling hit an edge. Sending false here lets ancestors
            // intercept again when the fallback parent is used.
            if(clampedX) {
                getParent().notifyStateChanged(false);
            }
            webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

    }

    @Nullable
    public WebView getWebView() {
        return mWebRef.get();
    }

    /**
     * When any link in the chain is missing, or the great-grandparent is not an IWebViewParent,
     * each call builds a new anonymous fallback.
     */
    public IWebViewParent getParent() {
        if (getWebView() == null
                || getWebView().getParent() == null
                || getWebView().getParent().getParent() == null
                || !(getWebView().getParent().getParent().getParent() instanceof IWebViewParent)
        )
        {
            return new IWebViewParent() {
                @Override
                public void notifyStateChanged(boolean pull) {
                    KLog.error("neoTest", "kiwiRequestDisallowInterceptTouchEvent:" + pull);
                    // Only the direct parent is called. By ViewGroup's standard behaviour, the
                    // disallow flag then passes on up through its ancestors.
                    if(WebViewCallback2.this.getWebView().getParent() != null) {
                        WebViewCallback2.this.getWebView().getParent().requestDisallowInterceptTouchEvent(pull);
                    }
                }
            };
        }

        return (IWebViewParent) getWebView().getParent().getParent().getParent();
    }
}
