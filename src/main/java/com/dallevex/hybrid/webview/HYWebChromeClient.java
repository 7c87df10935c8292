/*
 * Adapts X5 WebView chrome events for an HYWebView held by weak reference. Console output is
 * logged, titles go back to the view, and progress goes to an AIDL stub that wraps the caller's
 * listener. JS alerts become toasts only when the view enables them for the current URL, and
 * confirms are auto-cancelled otherwise. onShowCustomView and onHideCustomView work as a pair:
 * show puts the fullscreen view in a full-size container on the activity's content FrameLayout and
 * saves the UI flags and orientation, and hide undoes this with the saved values. File-chooser
 * requests go to a per-business-type handler from OAKWebSdk, split by API level.
 */
package com.dallevex.hybrid.webview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dallevex.hybrid.webview.core.IOpenFileHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import app.core.AppUtils3;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class HYWebChromeClient extends WebChromeClient {

    public final static String TAG = "HYWebChromeClient";
    /**
     * Every use calls get() and checks for null, because the web view may already be collected.
     */
    public final WeakReference<HYWebView> mWebRef;
    public Context mContext;

    /**
     * Stays null when no listener is passed, and onProgressChanged checks for that.
     */
    public IWebViewLoadListenerAIDL.Stub mListener;

    public HYWebChromeClient(Context context, HYWebView webView, final IWebViewLoadListener listener) {
        this.mContext = context;
        mWebRef = new WeakReference<>(webView);
        if (listener == null) {
            return;
        }
        mListener = new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) throws RemoteException {
                // The AIDL callback carries only the URL, so the listener's second argument is
                // always null.
                listener.onPageStarted(url, null);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                listener.onReceivedError(errorCode, description, failingUrl);
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                listener.onDomContentLoaded(url);
            }

            @Override
            public void onProgressChanged(int newProgress) throws RemoteException {
                listener.onProgressChanged(newProgress);
            }
        };
    }
    /**
     *
     * @param url url
     * @return 是否支持弹出JsConfirm
     */
    private boolean isJsAlertEnabled(String url) {
        // A null or empty URL, or a collected web view, gives false, so alerts show no toast and
        // confirms are cancelled.
        if(!TextUtils.isEmpty(url)){
            HYWebView webView = mWebRef.get();
            if (webView != null) {
                return webView.isJsAlertEnabled(url);
            }
        }
        return false;
    }



    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        WebLog.info(TAG, "[CONSOLE] %s/%s/%s", consoleMessage.lineNumber(), consoleMessage.sourceId(),
                consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Nothing was shown, or it was already hidden, so there is nothing to undo.
        if(mCustomView == null){
            return ;
        }
        Activity activity = AppUtils3.getActivity(mContext);
        if(activity == null){
            return ;
        }
        // The custom view is detached from the container and the container from the content view.
        // mCustomView is cleared so the next onShowCustomView is accepted.
        mCustomView.setVisibility(View.GONE);
        mFullContainer.removeView(mCustomView);
        mFullContainer.setVisibility(View.GONE);
        mContentView.removeView(mFullContainer);
        mCustomView = null;
        // A failing callback is only logged, so the system UI and orientation below are still
        // restored.
        try {
            mCustomViewCallback.onCustomViewHidden();
        }catch (Exception e){
            WebLog.error(TAG, "e: %s", e);
        }

        // Restores the values saved in onShowCustomView, writing each only when it differs from
        // the current one.
        if(activity.getWindow().getDecorView().getSystemUiVisibility()
                != mOldSystemUiVisibility){
            activity.getWindow().getDecorView().setSystemUiVisibility(mOldSystemUiVisibility);
        }
        if(activity.getRequestedOrientation() != mOldRequestOrientation){
            activity.setRequestedOrientation(mOldRequestOrientation);
        }
    }


    @Override
    public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult jsResult) {
        // When the WebView is present, its current URL replaces the parameter for the enable check
        // and the log.
        url = webView != null?webView.getUrl():url;
        WebLog.info(TAG, "[onJsAlert] message = %s , url = %s", message, url);
        if (isJsAlertEnabled(url) &&  webView != null) {
            Toast.makeText(webView.getContext(), message, Toast.LENGTH_SHORT).show();
        }
        // The alert is confirmed whether or not a toast is shown, so the page's script resumes.
        // Returning true keeps the engine from showing its own dialog.
        jsResult.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult jsResult) {
        url = webView != null?webView.getUrl():url;
        WebLog.info(TAG, "[onJsConfirm] message = %s , url = %s", message, url);
        // Returning false lets the engine show its default confirm dialog. Otherwise the confirm
        // is cancelled, so the script sees false, and true suppresses the dialog.
        if (isJsAlertEnabled(url)) {
            return false;
        }
        if (jsResult != null) {
            jsResult.cancel();
        }
        return true;
    }

    @Override
    public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int progress) {
        WebLog.debug(TAG, "onProgressChanged : %d", progress);
        super.onProgressChanged(webView, progress);
        if (mListener != null) {
            try {
                // Listener failures are printed and swallowed, so a progress update never throws
                // into the engine.
                mListener.onProgressChanged(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        HYWebView view = mWebRef.get();
        if (view != null) {
            view.onReceivedTitle(s);
        }
    }

    public ViewGroup mFullContainer;
    public ViewGroup mContentView;
    public View mCustomView;
    public IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Immersive sticky fullscreen: layout stable and laid out under the navigation and status
     * bars, with both bars hidden. It is compared with the current flags by plain equality.
     */
    public static final int mFullScreenSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Written by onShowCustomView and read by onHideCustomView; they only mean something while
     * mCustomView is non-null.
     */
    public int mOldSystemUiVisibility;
    public int mOldRequestOrientation;
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        // Only one custom view at a time: a second request is dismissed at once through its own
        // callback.
        if(mCustomView != null){
            customViewCallback.onCustomViewHidden();
            return ;
        }

        Activity activity = AppUtils3.getActivity(mContext);
        if(activity == null){
            return ;
        }
        if(mContentView == null){
            // The content view is looked up once and cached for later calls.
            mContentView = activity.findViewById(android.R.id.content);
        }

        // These early returns leave mCustomView null, so a later onHideCustomView does nothing.
        if(mContentView == null || !(mContentView instanceof FrameLayout)){
            return ;
        }

        mCustomView = view;
        mCustomViewCallback = customViewCallback;

        if(mFullContainer == null){
            // Created once with match_parent (-1) width and height, then reused for each
            // fullscreen session.
            mFullContainer = new FrameLayout(mContext);
            mFullContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }

        // If the container is still attached to a view other than the content view, it is removed
        // from that parent first.
        if(mFullContainer.getParent() != null && mFullContainer.getParent() != mContentView){
            ((ViewGroup)mFullContainer.getParent()).removeView(mFullContainer);
        }
        mFullContainer.setVisibility(View.VISIBLE);
        mFullContainer.addView(mCustomView);
        mFullContainer.setVisibility(View.VISIBLE);
        mContentView.addView(mFullContainer);
        // Puts the container above the page inside the content FrameLayout.
        mFullContainer.bringToFront();
        View decorView = activity.getWindow().getDecorView();
        // Saved before anything is changed, so hide restores the state from before fullscreen.
        mOldSystemUiVisibility = decorView.getSystemUiVisibility();
        mOldRequestOrientation = activity.getRequestedOrientation();
        if(mOldSystemUiVisibility != mFullScreenSystemUiVisibility){
            decorView.setSystemUiVisibility(mFullScreenSystemUiVisibility);
        }
        // Fullscreen always forces landscape, and hide restores the saved orientation.
        if(mOldRequestOrientation !=  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    /**
     * can be used to open the file browser from the webview and send the choosen file url back to the webview js.
     * Only handled on Android 5.0+ (API 21+).
     */
    @Override
    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback,
                                     FileChooserParams fileChooserParams) {
        WebLog.info(TAG, "[onShowFileChooser]");
        // The handler's result is returned only when the view is alive, a handler exists for its
        // business type and the API level is 21 or higher. Otherwise false tells the engine the
        // request was not taken.
        HYWebView webView1 =  mWebRef.get();
        if(webView1 != null){
            IOpenFileHandler openFileHandler = OAKWebSdk.getOpenFileHandler(webView1.getBusiType());
            if (Build.VERSION.SDK_INT >= 21 && openFileHandler != null) {
                return openFileHandler.onShowFileChooser(webView, valueCallback, fileChooserParams);
            }
        }
        return false;
    }
    /**
     * It is too care !!! 小心使用
     * used by android 4.4 (API 19-20)
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                String acceptType,
                                String capture) {
        WebLog.info(TAG, "[openFileChooser] acceptType: %s, capture: %s", acceptType, capture);
        HYWebView webView =  mWebRef.get();
        if(webView != null){
            IOpenFileHandler openFileHandler = OAKWebSdk.getOpenFileHandler(webView.getBusiType());
            // The handler is used only on API 19–20. Other levels, or no handler, fall back to
            // super. Nothing is called when the view has been collected.
            if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21 && openFileHandler != null) {
                openFileHandler.openFileChooser(webView.getContext(), valueCallback, acceptType, capture);
            } else {
                super.openFileChooser(valueCallback, acceptType, capture);
            }
        }

    }

}
