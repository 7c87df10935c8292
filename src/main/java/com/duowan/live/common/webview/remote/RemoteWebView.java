/*
 * Hosts a reflectively created HYWebView inside a FrameLayout and exposes it to another process.
 * The constructor inflates the layout, attaches the web view, then builds an IHYWebViewAIDL stub
 * over it and registers that stub under mID with both the JSInterceptorAIDL service and
 * RemoteWebManager. The host drives the view through IPresentation: registerCallback returns mID
 * in a Bundle, and updateBundle carries either a back click or a url with config and router params
 * that triggers loading. Visited history and finish requests go back to the host as Bundles
 * through callback.dealwithBundle. Most stub methods that change the view post to the main thread,
 * while getters call the view directly on the calling thread.
 */
package com.duowan.live.common.webview.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.duowan.live.hybrid.webview.JSInterceptorAIDL;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.UIConfig;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sm.HSM;
import com.dallevex.sm.bridge.IPresentationBridgeCallback;
import com.dallevex.sm.presentation.HPresentation;
import com.dallevex.sm.presentation.IPresentation;
import com.tencent.smtt.sdk.WebView;

import app.core.ProcessUtils5;

/**
 * The listener interfaces let it relay web view events; bindWebView registers it as the view's
 * title and history listener.
 */
public class RemoteWebView extends FrameLayout implements
        IPresentation ,ITitleListener, IUpdateHistoryListener, IWebViewLoadListener {

    public static final String TAG = "RemoteWebView";

    /**
     * Set by setHPresentation; in this class it is read only there, for a log line.
     */
    public HPresentation mPresentation;

    /**
     * Host bridge; stays null until registerCallback, and finish and doUpdateVisitedHistory send
     * nothing while it is null.
     */
    public IPresentationBridgeCallback callback = null;
    public FrameLayout mWebContainer;
    /**
     * Fixed at construction and used as the key for registIHYWeb, RemoteWebManager and the view's
     * remote id.
     */
    public long mID = System.currentTimeMillis();
    public Context mContext;
    public HYWebView mBindWeb;
    public IWebViewLoadListener mLoadListener;
    public ITitleListener mTitleListener;
    public IUpdateHistoryListener mUpdateHistoryListener;
    public String mOriginalUrl = null;
    /**
     * When non-empty, loadContent loads this HTML instead of mOriginalUrl; updateBundle fills it
     * from configParams.
     */
    public String mHtmlString;
    /**
     * Filled from the configParams bundle each time updateBundle receives a url.
     */
    public final UIConfig mUIConfig = new UIConfig();

    /**
     * The order matters. mContext must be set before initView, because createWebView passes it to
     * the reflective constructor. initView must run before regist, because regist stores the
     * current mBindWeb in the manager entry.
     */
    public RemoteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        L.info(TAG,"Constructor:"+ProcessUtils5.getProcessName(context));
        mContext = context;
        initView(context);
        regist();
        setFocusable(true);
    }

    /**
     * bindWebView relies on mWebContainer, so the inflate and lookup must come first.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_remote_webview, this, true);

        mWebContainer = (FrameLayout) findViewById(R.id.container);

        bindWebView();
    }

    /**
     * Example: a mHtmlString of "<p>hi</p>" loads that HTML; a null or empty one loads
     * mOriginalUrl instead.
     */
    public final void loadContent() {
        if (!FP.empty(mHtmlString)) {
            loadHtmlString(mHtmlString);
        } else {
            loadUrl(mOriginalUrl);
        }
    }

    /**
     * Does nothing when no web view was created. Only the HTML string is passed, using HYWebView's
     * one-argument loadDataWithBaseURL.
     */
    public void loadHtmlString(String htmlString) {
        if (mBindWeb != null) {
            mBindWeb.loadDataWithBaseURL(htmlString);
        }
    }

    /**
     * Clearing mHtmlString makes a later loadContent choose the url rather than replay earlier
     * HTML. Both steps are skipped when there is no web view.
     */
    public void loadUrl(String url) {
        if (null != mBindWeb) {
            mHtmlString = null;
            mBindWeb.loadUrl(url);
        }
    }

    /**
     * Returns a new empty Bundle on every call; the view keeps no state for this.
     */
    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    /**
     * Makes the web view fill the container and routes its title and history events to this
     * object. The settings fit wide pages to the screen and allow built-in zoom while hiding the
     * on-screen zoom buttons.
     */
    public final void bindWebView() {
        mBindWeb = createWebView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mWebContainer.addView(mBindWeb, lp);

        mBindWeb.setTitleLisenter(this);
        mBindWeb.setUpdateHistoryListener(this);

        mBindWeb.getSettings().setUseWideViewPort(true);
        mBindWeb.getSettings().setLoadWithOverviewMode(true);
        mBindWeb.getSettings().setBuiltInZoomControls(true);
        mBindWeb.getSettings().setDisplayZoomControls(false);
    }

    /**
     * Asks OAKWebSdk for the view class of the default business type and invokes its single
     * Context constructor. Any reflection or construction failure is logged and yields null.
     */
    public final HYWebView createWebView() {
        try {
            Class<?> clazz = OAKWebSdk.getWebViewClass(OAKWebSdk.getDefaultBusiType());
            HYWebView mWebView =
                    (HYWebView) clazz.getConstructor(new Class<?>[]{Context.class}).newInstance(mContext);

            return mWebView;
        } catch (Exception e) {
            L.error(TAG, "create web view error", e);
        }

        return null;
    }

    /**
     * HYWebView is assigned to the SDK WebView type here, and a missing view yields an empty
     * string rather than null.
     */
    public String getUrl() {
        WebView web = getWebView();
        return web != null ? web.getUrl() : "";
    }

    public HYWebView getWebView() {
        return mBindWeb;
    }

    @Override
    public void onReceivedTitle(String msg) {
        if (mTitleListener != null) {
            mTitleListener.onReceivedTitle(msg);
        }
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        if (mUpdateHistoryListener != null) {
            mUpdateHistoryListener.doUpdateVisitedHistory(url, isReload);
        }

        if (url != null && Uri.parse(url).isHierarchical() && callback != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mVisitedUrl",url);
            bundle.putBoolean("clearShareParams", true);
            try {
                callback.dealwithBundle(bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知宿主finish整个webview
     */
    public void finish() {
        // With no callback the host never learns of the request; the only signal is the "finish"
        // flag in the Bundle.
        if (callback != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("finish", true);
            try {
                callback.dealwithBundle(bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaced by setRouterParams or by a routerParams entry in updateBundle, and pushed to the
     * web view on every url update.
     */
    public Bundle mRouterParams;
    public Bundle getRouterParams() {
        return mRouterParams;
    }

    public void setRouterParams(Bundle p) {
        mRouterParams = p;
    }

    public String getTitle() {
        return mBindWeb.getTitle();
    }

    /**
     * Walks back through the page history when possible, otherwise asks the host to finish. Either
     * path returns true; false comes only from an exception thrown by the web view calls.
     */
    @Override
    public boolean onBackPress() {
        try {
            if (mBindWeb.canGoBack()) {
                L.error(TAG,"back click:back");
                mBindWeb.goBack();
            } else {
                L.error(TAG,"back click:finish");
                finish();
            }
            return true;
        } catch (Exception e) {
            L.error(TAG,e);
            return false;
        }
    }

    /**
     * The presentation must be non-null and have a window, since its layout flags are read right
     * away for the log.
     */
    public void setHPresentation(HPresentation presentation) {
        mPresentation = presentation;

        L.error(TAG,"setHPresentation");
        Log.e(TAG,"after presentation flags:"+mPresentation.getWindow().getAttributes().flags);
    }

    @Override
    public void updateBundle(Bundle bundle) {
        try {
            L.error(TAG,"updateBundle");
            if (bundle != null) {
                if (bundle.containsKey("backClick") && bundle.getBoolean("backClick")) {
                    onBackPress();
                    return;
                }

                if (bundle.containsKey("url")) {
                    mOriginalUrl =  bundle.getString("url");

                    // configParams both feeds mUIConfig and supplies htmlString. The "" default
                    // means the url is loaded.
                    Bundle configBundle = bundle.getBundle("configParams");
                    if (configBundle != null) {
                        mUIConfig.parse(mOriginalUrl, configBundle);
                        mHtmlString = configBundle.getString("htmlString", "");
                    }

                    // Router params are replaced only when present, so otherwise the previous set
                    // is applied to the view again.
                    if (bundle.getBundle("routerParams") != null) {
                        mRouterParams = bundle.getBundle("routerParams");
                    }

                    mBindWeb.setRouterParams(mRouterParams);

                    loadContent();
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * IPC
     */
    public IHYWebViewAIDL.Stub mWebViewAIDL;
    /**
     * Builds the stub over mBindWeb, registers it with the service, then records it in
     * RemoteWebManager. If registIHYWeb throws a RemoteException, addRemoteWeb is skipped and the
     * error is only printed.
     */
    public void regist() {
        L.info(TAG,"regist");
        JSInterceptorAIDL ipcManager = HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(JSInterceptorAIDL.class);

        try {
            mWebViewAIDL = new IHYWebViewAIDL.Stub() {
                // Any failure, such as a missing web view, reports 0 instead of throwing across
                // the binder.
                @Override
                public long getRemoteId() throws RemoteException {
                    L.info(TAG,"JSInterceptor getRemoteId");
                    try{
                        return mBindWeb.getRemoteId();
                    }catch (Exception e){
                        L.info(TAG,e.getMessage());
                    }
                    return 0;
                }

                @Override
                public void setRemoteId(long remoteId) throws RemoteException {
                    L.info(TAG,"JSInterceptor setRemoteId:"+remoteId);
                    try{
                        mBindWeb.setRemoteId(remoteId);
                    }catch (Exception e){
                        L.info(TAG,e.getMessage());
                    }
                }

                // Getters like this return synchronously, so they call the web view on the calling
                // thread instead of posting to the main thread.
                @Override
                public boolean redboxEnabled() throws RemoteException {
                    L.info(TAG,"JSInterceptor redboxEnabled");
                    return mBindWeb.redboxEnabled();
                }

                @Override
                public String getUserAgentString() throws RemoteException {
                    L.info(TAG,"JSInterceptor getUserAgentString");
                    return mBindWeb.getUserAgentString();
                }

                // Posted to the main thread, so the call returns to the remote caller before the
                // user agent is actually changed.
                @Override
                public void setUserAgentString(final String ua) throws RemoteException {
                    L.info(TAG,"JSInterceptor setUserAgentString:"+ua);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.setUserAgentString(ua);
                        }
                    });
                }

                @Override
                public void onReceivedTitle(String title) throws RemoteException {
                    try{
                        mBindWeb.onReceivedTitle(title);
                    }catch (Exception e){
                        L.error(TAG,e.getMessage());
                    }
                }

                // The performance data arrives as a JSON string and is parsed into a Performance
                // object before being handed on.
                @Override
                public void onReceivedPerformanceData(String url, String mPerformanceData) throws RemoteException {
                    Performance performance = JsonUtils.parseJson(mPerformanceData, Performance.class);
                    mBindWeb.onReceivedPerformanceData(url, performance);
                }

                // A parse or dispatch failure returns true, so the message is still treated as
                // dispatchable.
                @Override
                public boolean shouldDispatchMessage(String json) throws RemoteException {
                    L.info(TAG,"JSInterceptor setBackgroundColor");
                    try{
                        return mBindWeb.shouldDispatchMessage(JsonUtils.parseJson(json,JsParamsModel.class));
                    }catch (Exception e){
                        L.error(TAG,e.getMessage());
                        return true;
                    }
                }

                @Override
                public boolean isJsAlertEnabled(String url) throws RemoteException {
                    L.info(TAG,"JSInterceptor isJsAlertEnabled");
                    return mBindWeb.isJsAlertEnabled(url);
                }

                // The manager entry is removed synchronously first, firing the destroy callback
                // outside the main process. The view's own destroy is then posted to the main
                // thread.
                @Override
                public void destroy() throws RemoteException {
                    L.info(TAG,"JSInterceptor destroy");
                    RemoteWebManager.getInstance().removeRemoteWeb(mID);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.destroy();
                        }
                    });
                }

                @Override
                public void onResume() throws RemoteException {
                    L.info(TAG,"JSInterceptor onResume");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.onResume();
                        }
                    });
                }

                @Override
                public void onPause() throws RemoteException {
                    L.info(TAG,"JSInterceptor onPause");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.onPause();
                        }
                    });
                }

                @Override
                public void clearView() throws RemoteException {
                    L.info(TAG,"JSInterceptor clearView");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.clearView();
                        }
                    });
                }

                @Override
                public void clearHistory() throws RemoteException {
                    L.info(TAG,"JSInterceptor clearHistory");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.clearHistory();
                        }
                    });
                }

                // The remote load listener is applied on the main thread, and failures are only
                // logged there.
                @Override
                public void setLoadListener(final IWebViewLoadListenerAIDL iWebSocketAIDL) throws RemoteException {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                mBindWeb.setHYLoadListener(iWebSocketAIDL);
                            }catch (Exception e){
                                L.error(TAG,e.getMessage());
                            }
                        }
                    });
                }

                @Override
                public String getBusiType() throws RemoteException {
                    L.info(TAG,"JSInterceptor getBusiType");
                    return mBindWeb.getBusiType();
                }

                @Override
                public void setLayerType(final int layerType) throws RemoteException {
                    L.info(TAG,"JSInterceptor setLayerType:"+layerType);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.setLayerType(layerType);
                        }
                    });
                }

                @Override
                public void setBackgroundColor(int color) throws RemoteException {
                    L.info(TAG,"JSInterceptor setBackgroundColor");
                    try{
                        mBindWeb.setBackgroundColor(color);
                    }catch (Exception e){
                        L.info(TAG,e.getMessage());
                    }
                }

                @Override
                public void stopLoading() throws RemoteException {
                    L.info(TAG,"JSInterceptor stopLoading");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.stopLoading();
                        }
                    });
                }

                @Override
                public void loadUrl(final String url) throws RemoteException {
                    L.info(TAG,"JSInterceptor loadUrl");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.loadUrl(url);
                        }
                    });
                }

                // The whole script goes to the log, with an extra marker line when it contains
                // AUDIO_RECORD_END.
                @Override
                public void evaluateJavascript(final String script) throws RemoteException {
                    L.info(TAG,"JSInterceptor evaluateJavascript:"+script);
                    if (script.contains("AUDIO_RECORD_END"))
                        L.info(TAG,"AUDIO_RECORD_END");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.evaluateJavascript(script);
                        }
                    });
                }

                // The plugin is identified by an int that is passed straight to the view.
                @Override
                public void addJavascriptInterface(final int iPlugin) throws RemoteException {
                    L.info(TAG,"JSInterceptor addJavascriptInterface:"+iPlugin);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.addJavascriptInterface(iPlugin);
                        }
                    });
                }

                @Override
                public boolean isDebuggable() throws RemoteException {
                    L.info(TAG,"JSInterceptor isDebuggable");
                    return mBindWeb.isDebuggable();
                }

                @Override
                public String getOriginalUrl() throws RemoteException {
                    L.info(TAG,"JSInterceptor getOriginalUrl");
                    return mBindWeb.getOriginalUrl();
                }

                @Override
                public void refresh() throws RemoteException {
                    L.info(TAG,"JSInterceptor refresh");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.refresh();
                        }
                    });
                }

                @Override
                public void doUpdateVisitedHistory(final String url,final boolean isReload) throws RemoteException {
                    L.info(TAG,"JSInterceptor doUpdateVisitedHistory:"+url);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBindWeb.doUpdateVisitedHistory(url,isReload);
                        }
                    });
                }
            };
            // The service learns of this stub under mID, the same id sent to the host in
            // registerCallback.
            ipcManager.registIHYWeb(mID,mWebViewAIDL);

            // Built with the no-arg constructor, so dispatcher, jsInterface and context stay
            // unset.
            RemoteWebManager.RemoteWebEntry remoteWebEntry = new RemoteWebManager.RemoteWebEntry();
            remoteWebEntry.webViewAidl = mWebViewAIDL;
            remoteWebEntry.webView = mBindWeb;
            RemoteWebManager.getInstance().addRemoteWeb(mID,remoteWebEntry);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends mID to the host and also sets it as the view's remote id, so both sides use the same
     * id. Catching Throwable keeps any failure in the host call from escaping.
     */
    @Override
    public void registerCallback(IPresentationBridgeCallback cb) {
        L.info(TAG,"registerCallback");

        callback = cb;
        Bundle bundle = new Bundle();
        bundle.putLong("id", mID);
        mBindWeb.setRemoteId(mID);
        try {
            cb.dealwithBundle(bundle);
            L.info(TAG,"callback id:"+mID);
        } catch (Throwable e) {
            L.error(TAG,e.getMessage());
        }
    }

    public void setLoadListener(@NonNull IWebViewLoadListener listener) {
        mLoadListener = listener;
    }

    /**
     * Each IWebViewLoadListener callback below only relays to mLoadListener and does nothing while
     * it is null.
     */
    @Override
    public void onDomContentLoaded(String url) {
        if (mLoadListener != null) {
            mLoadListener.onDomContentLoaded(url);
        }
    }

    @Override
    public void onProgressChanged(int mProgress) {
        if(mLoadListener != null) {
            mLoadListener.onProgressChanged(mProgress);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (mLoadListener != null) {
            mLoadListener.onPageStarted(url, favicon);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (mLoadListener != null) {
            mLoadListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        if (mLoadListener != null) {
            mLoadListener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    /**
     * Receives titles relayed by onReceivedTitle; a null value disables relaying.
     */
    public void setTitleListener(ITitleListener titleListener) {
        this.mTitleListener = titleListener;
    }

    /**
     * Receives history updates before the host callback is notified in doUpdateVisitedHistory.
     */
    public void setUpdateHistoryListener(IUpdateHistoryListener listener) {
        mUpdateHistoryListener = listener;
    }
}
