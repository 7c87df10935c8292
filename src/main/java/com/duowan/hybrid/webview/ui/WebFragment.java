/*
 * Fragment that shows an H5 page in a KiwiWeb view with a loading overlay on top. getInstance
 * stores the URL in the arguments. onViewCreated then reads them (adding a tablet flag to the
 * URL), binds the views, installs load and progress listeners plus a custom user agent, and starts
 * the load. Page callbacks drive the overlay through the mLoadFinished and mLoadFailed flags and
 * two delayed main-thread runnables: a 9-second watchdog and a 300 ms dismiss. Lifecycle calls are
 * forwarded to the web view, and a page whose URL contains useCloseHide=0 reloads when it becomes
 * visible again.
 */
package com.duowan.hybrid.webview.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.hybrid.webview.R;
import com.tencent.smtt.sdk.WebView;

import ryxq.EnvConfig;
import com.duowan.biz.util.ToastUtil;
import ryxq.UrlUtils;
import ryxq.DeviceUtil;
import androidx.annotation.NonNull;

public class WebFragment extends BaseFragment {
    public static final String TAG = "WebFragment";

    public static final String KEY_H5_URL = "KEY_H5_URL";
    public static final String KEY_TIP_TEXT = "KEY_TIP_TEXT";
    public KiwiWeb mWebView;
    // milliseconds
    private static final long DELAY = 300;
    private TextView mTipView;
    private FrameAnimationView mLoadingView;
    private View mLoadingContainer;
    public String mTipText;
    private boolean mLoadFinished = false;
    private boolean mLoadFailed = false;
    /**
     * Watchdog posted 9000 ms after each page start. If no finish signal has arrived by then, it
     * still hides the overlay through postDismissLoading, so a stalled page is not left under the
     * spinner for good.
     */
    private Runnable mDismissProgressRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.info(TAG, "[mDismissProgressRunnable]---mLoadFinished=" + mLoadFinished);
            if(!mLoadFinished){
                postDismissLoading();
            }
        }
    };

    public static WebFragment getInstance(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_H5_URL, url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    protected String mUrl = null;
    /**
     * Set while the fragment is hidden from the user; autoRefreshWhenVisible reads it before
     * onVisibleToUser clears it.
     */
    private boolean isViewInVisible = false;


    /**
     * Hides the overlay only when no failure has been recorded, so a late dismiss cannot remove
     * the failure message that showLoadFailed put up.
     */
    private Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if(isAdded() && mLoadingView != null && !mLoadFailed) {
                mLoadingView.setAnimationVisible(false);
                mTipView.setText(R.string.fail_load);
                mLoadingContainer.setVisibility(View.GONE);
            }
        }
    };

    /**
     * On tablets screenType=1 is appended through UrlUtils.appendParam; on other devices the
     * parameter passed is null.
     */
    private void resolveUrl(@NonNull final String initUrl) {
        String paramString = null;
        if (DeviceUtil.isTablet((Context) getActivity())) {
            paramString = "screenType=1";
        }
        mUrl = UrlUtils.appendParam(initUrl, paramString);
    }

    protected void realRefresh() {
        KLog.info(TAG, "[realRefresh] --- load url :%s", mUrl);
        // An empty URL, for example when the arguments were missing, stops any load and shows the
        // failure overlay instead.
        if (FP.empty(mUrl)) {
            mWebView.stopLoading();
            showLoadFailed();
        } else {
            mWebView.refresh();
        }
    }

    /**
     * Cancels any pending dismiss before posting a new one, so progress, DOM-ready and
     * page-finished signals arriving close together restart a single 300 ms wait.
     */
    private void postDismissLoading() {
        BaseApp.removeRunOnMainThread(mDismiss);
        BaseApp.runOnMainThreadDelayed(mDismiss, DELAY);
    }

    private void showLoadFailed() {
        // The flag is set even when the view is gone, so a pending mDismiss still sees the
        // failure.
        mLoadFailed = true;
        if(isAdded() && mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(false);
            mTipView.setText(R.string.fail_load);
        }
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the main layout fails to inflate, a fallback layout is used; initViews then stops
        // early when that layout has no R.id.webview view.
        try {
            return inflater.inflate(R.layout.web_fragment, container, false);
        } catch (Exception e) {
            KLog.error(TAG, "onCreateView >> error");
            return inflater.inflate(R.layout.fragment_empty_web, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        initViews(view);
        // Without a web view there is nothing to configure or load, so setup and the first load
        // are skipped.
        if (mWebView == null) {
            return;
        }

        // mWebView is set here, since initViews found the web view in the layout.
        setupWebView();

        realRefresh();
    }

    protected void readArguments() {
        Bundle bundle = getArguments();
        // Missing arguments leave mUrl null, which realRefresh later turns into the failure
        // overlay.
        if (bundle == null) {
            ToastUtil.showToast("页面加载失败");
            KLog.error(TAG, "args is empty");
            return;
        }
        resolveUrl(bundle.getString(KEY_H5_URL));
        mTipText = bundle.getString(KEY_TIP_TEXT);
        // Uses the loading_activity string when no tip text was passed.
        if(TextUtils.isEmpty(mTipText)){
            mTipText = BaseApp.gContext.getResources().getString(R.string.loading_activity);
        }
    }
    
    protected void initViews(View view) {
        View webView = view.findViewById(R.id.webview);
        if (webView == null) {
            ToastUtil.showToast("页面加载失败");
            KLog.error(TAG, "web error!!!");
            return;
        }
        mWebView = (KiwiWeb)webView;
        mLoadingContainer = view.findViewById(R.id.loading_container);
        // Tapping the overlay, for example while it shows the failure message, retries by
        // reloading the web view.
        mLoadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.refresh();
            }
        });
        mLoadingView = (FrameAnimationView) view.findViewById(R.id.loading_view);
        mTipView = (TextView) view.findViewById(R.id.loading_tip);
    }

    private void autoRefreshWhenVisible() {
        if (isViewInVisible) {
            if(TextUtils.isEmpty(mUrl)){
                return;
            }
            // A page reloads here only if its URL contains useCloseHide=0 and the fragment was
            // actually invisible before.
            if(mUrl.contains("useCloseHide=0")){
                KLog.info(TAG, "auto refresh when visible");
                realRefresh();
            }
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Must run before the flag is cleared, because the check reads isViewInVisible.
        autoRefreshWhenVisible();
        isViewInVisible = false;
        requestViewLayout();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        isViewInVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        // Requests a layout pass on the fragment root; the same is done when the fragment becomes
        // visible.
        requestViewLayout();
    }

    private void requestViewLayout() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }

    private void setupWebView(){
        mWebView.setUrl(mUrl);
        mWebView.setType(2);
        mWebView.setIsActivity(true);
        // Color 0 is fully transparent, so the page is drawn over the fragment background.
        mWebView.setBackgroundColor(0);

        mWebView.setOnProgressChangedListener(new KiwiWeb.OnProgressChangedListener() {
            @Override
            public void onProgressChanged2(int newProgress) {
                KLog.info(TAG, "[onProgressChanged]---newProgress="+newProgress);
                // Progress of 100 counts as finished: the watchdog is cancelled and the overlay
                // dismissal is scheduled.
                if(newProgress >= 100){
                    mLoadFinished = true;
                    BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                    postDismissLoading();
                }
            }

            @Override
            public void onError(int errorCode) {
                KLog.error(TAG, "[onProgressChanged]---code = " + errorCode);
                showLoadFailed();
            }
        });

        mWebView.setOnWebViewLoadListener(new KiwiWeb.OnWebViewLoadListener() {
            @Override
            public void onPageStarted2(WebView webView, String url, Bitmap favicon) {
                mLoadFinished = false;
                KLog.info(TAG, "[onPageStarted]---url = " + url);
                BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                // Each page start restarts the 9-second watchdog and shows the overlay with the
                // tip text.
                BaseApp.runOnMainThreadDelayed(mDismissProgressRunnable, 9000);
                showLoading();
            }

            @Override
            public void onDomContentLoaded(WebView webView, String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onDomContentLoaded]---url = " + url);
                postDismissLoading();
            }

            @Override
            public void onPageFinished3(WebView webView, String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onPageFinished]---url = " + url);
                postDismissLoading();
            }

            @Override
            public void onReceivedError2(WebView view, int errorCode, String description,
                                        String failingUrl) {
                KLog.error(TAG, "[onReceiverError]---errorCode = " + errorCode);
                showLoadFailed();
            }
        });

        // If the version lookup throws or returns an empty name, 0.0.0 is used, giving a user
        // agent that ends in /kiwi-android/0.0.0.
        String version = "0.0.0";
        try {
            version = VersionUtil.getLocalName(EnvConfig.sContext);
        } catch (Exception e) {
            KLog.error("", e);
        } finally {
            if(StringUtils.isNullOrEmpty(version)){
                version = "0.0.0";
            }
        }
        String customUA = mWebView.getSettings().getUserAgentString() + "/kiwi-android/" + version;
        mWebView.getSettings().setUserAgentString(customUA);
    }
    
    private void showLoading() {
        BaseApp.removeRunOnMainThread(mDismiss);
        // Clears any pending dismiss and the failure flag, so a new load starts with the overlay
        // showing the tip text.
        mLoadFailed = false;
        if(mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(true);
            mTipView.setText(mTipText);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The load listener is cleared before destroy, so this fragment's overlay handlers are
            // no longer registered on the view.
            mWebView.resetWebSocket();
            mWebView.setOnWebViewLoadListener(null);
            mWebView.destroy();
        }
    }
}
