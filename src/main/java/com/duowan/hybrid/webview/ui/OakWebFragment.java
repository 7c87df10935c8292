/*
 * Hosts a KiwiWebView that loads a URL taken from the fragment arguments and covers it with a
 * loading overlay (animation plus tip text) until a finish signal arrives, or turns the overlay
 * into a tap-to-retry tip on error. onViewCreated reads the arguments, binds the views, installs
 * the load listener and user agent, then starts the first load. The flags mLoadFinished and
 * isError are shared between the listener callbacks and two main-thread runnables: a 9000 ms
 * fallback hide and a 300 ms delayed hide. Lifecycle and visibility callbacks forward pause,
 * resume and destroy to the web view, and can reload it.
 */
package com.duowan.hybrid.webview.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.ScreenUtil3;
import app.core.UrlHelper3;

public class OakWebFragment extends BaseFragment {

    public static final String TAG = "WebFragment";
    public static final String KEY_H5_URL = "KEY_H5_URL";
    public static final String KEY_TIP_TEXT = "KEY_TIP_TEXT";

    /**
     * These four views are bound in initView; all stay null when the layout has no web_hybrid
     * view.
     */
    public KiwiWebView mWebView;
    public FrameAnimationView mLoadingView;
    public TextView mTipView;
    public View mLoadingContainer;

    /**
     * Set by any finish signal (DOM loaded, progress reaching 100, page finished) and cleared by
     * onPageStarted, so the fallback runnable can tell whether a finish signal has already come.
     */
    public boolean mLoadFinished = false;

    /**
     * True while the retry tip is shown: a tap on the overlay then refreshes the page, and
     * dismissProgress does nothing. Cleared by onPageStarted and showProgress.
     */
    public boolean isError = false;

    public static final long DELAY = 300;
    public String mTipText;
    /**
     * Fallback hide scheduled 9000 ms after each page start; it hides the overlay only if no
     * finish signal has set mLoadFinished by then.
     */
    public Runnable mDismissProgressRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.info(TAG, "[mDismissProgressRunnable]---mLoadFinished=" + mLoadFinished);
            if (!mLoadFinished) {
                dismissProgress();
            }
        }
    };

    public String mUrl = null;
    /*当前fragment是否为不可见状态*/
    public boolean isViewInVisible = false;

    public OakWebFragment() {
    }

    /**
     * Only the URL is put in the arguments, so KEY_TIP_TEXT is absent and setUpParam falls back to
     * the default tip.
     */
    public static OakWebFragment getInstance(String url) {
        OakWebFragment fragment = new OakWebFragment();
        Bundle argument = new Bundle();
        argument.putString(KEY_H5_URL, url);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * If the layout lacks web_hybrid (for example when the empty view was inflated), this returns
     * early and mWebView stays null, so onViewCreated skips the web setup and the first load.
     */
    public void initView(View view) {
        View webView = view.findViewById(R.id.web_hybrid);
        if (webView == null) {
            ToastUtil.showToast("页面加载失败");
            KLog.error(TAG, "web error!!!");
            return;
        }
        mWebView = (KiwiWebView) webView;

        mLoadingContainer = view.findViewById(R.id.loading_container);
        mLoadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isError) {
                    mWebView.refresh();
                }
            }
        });


        mLoadingView = (FrameAnimationView) view.findViewById(R.id.loading_view);
        mTipView = (TextView) view.findViewById(R.id.loading_tip_view);
    }

    /**
     * Without arguments this returns before setParams, so mUrl stays null and mTipText unset.
     */
    public void setUpParam() {

        Bundle args = getArguments();

        if (args == null) {
            ToastUtil.showToast("页面加载失败");
            KLog.error(TAG, "args is empty");
            return;
        }

        setParams(args.getString(KEY_H5_URL));

        String tip = args.getString(KEY_TIP_TEXT);
        mTipText = tip;
        // A missing or empty tip, for example "", is replaced by the h5_loading_tip string.
        if (TextUtils.isEmpty(tip)) {
            mTipText = BaseApp.gContext.getResources().getString(R.string.h5_loading_tip);
        }
    }

    /**
     * In landscape the parameter "screenType=1" is passed to UrlHelper3.appendParam; in portrait
     * null is passed, and the result is left to that helper.
     */
    private void setParams(@NotNull String originUrl) {
        mUrl = UrlHelper3.appendParam(originUrl, ScreenUtil3.isLandscape(getActivity()) ? "screenType=1" : null);
    }

    private void initWeb() {

        String versionName = "0.0.0";
        // needFillUrl is set in the web view's extra data map; when no map exists yet, a new one
        // is installed first and then filled through the same reference.
        final Map<String, Object> map = mWebView.getExtraData();
        if (map == null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            mWebView.setExtraData(hashMap);
            MapUtils.put(hashMap, "needFillUrl", true);
        } else {
            MapUtils.put(map, "needFillUrl", true);
        }

        // Color value 0 is fully transparent.
        mWebView.setBackgroundColor(0);
        mWebView.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {

            @Override
            public void onDomContentLoaded(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onDomContentLoaded]---url = " + url);
                dismissProgress();
            }

            @Override
            public void onProgressChanged(int newProgress) {
                KLog.info(TAG, "[onProgressChanged]---newProgress=" + newProgress);
                // Progress of 100 counts as finished, so the pending fallback is cancelled and the
                // delayed hide is scheduled instead.
                if (newProgress >= 100) {
                    mLoadFinished = true;
                    BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                    dismissProgress();
                }
            }

            @Override
            public void onPageStarted(String url) {
                mLoadFinished = false;
                isError = false;
                KLog.info(TAG, "[onPageStarted]---url = " + url);
                // Removing before re-posting leaves only one fallback pending when pages start one
                // after another.
                BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                //长时间未回调加载完成时，兜底隐藏loading
                BaseApp.runOnMainThreadDelayed(mDismissProgressRunnable, 9000);
                //开始加载的时候显示动画
                showProgress();
            }

            @Override
            public void onPageFinished(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onPageFinished]---url = " + url);
                dismissProgress();
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                KLog.error(TAG, "[onReceiverError]---errorCode = " + errorCode);
                onPageError();
            }
        });

        // Both a failed lookup and an empty name fall back to "0.0.0"; the exception is logged,
        // not rethrown.
        try {
            versionName = VersionUtil.getLocalName(ArkValue.gContext);
            if (StringUtils.isNullOrEmpty(versionName)) {
                versionName = "0.0.0";
            }
        } catch (Exception e) {
            KLog.error("", e);
        } finally {
            if (StringUtils.isNullOrEmpty(versionName)) {
                versionName = "0.0.0";
            }
        }

        String userAgent = mWebView.getSettings().getUserAgentString();
        // For example, a failed lookup gives a user agent ending in "/kiwi-android/0.0.0".
        userAgent += "/kiwi-android/" + versionName;
        mWebView.getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpParam();
        initView(view);
        if (mWebView == null) {
            return;
        }
        // initWeb runs before realRefresh so the load listener and user agent are in place for the
        // first load.
        initWeb();
        realRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        try {
            view = inflater.inflate(R.layout.web_fragment_layout, container, false);
        } catch (Exception e) {
            KLog.error(TAG, "onCreateView >> error");
            view = inflater.inflate(R.layout.emptyview, container, false);
        }

        return view;
    }

    /**
     * An empty URL stops any load and shows the retry tip instead of loading.
     */
    public void realRefresh() {
        KLog.info(TAG, "[realRefresh] --- load url :%s", mUrl);
        if (FP.empty(mUrl)) {
            mWebView.stopLoading();
            onPageError();
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    private void onPageError() {
        if (isAdded() && mLoadingView != null) {
            // The pending delayed hide is cancelled so it cannot hide the retry tip that is about
            // to be shown.
            BaseApp.removeRunOnMainThread(mDismiss);
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(false);
            mTipView.setText(R.string.click_to_retry);
            isError = true;
        }
    }

    /**
     * Delayed hide posted by dismissProgress; it clears the tip back to the retry text as it hides
     * the overlay.
     */
    public Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            // isError is checked again at run time because an error may arrive within the 300 ms
            // delay.
            if (isAdded() && mLoadingView != null && !isError) {
                mLoadingView.setAnimationVisible(false);
                mTipView.setText(R.string.click_to_retry);
                mLoadingContainer.setVisibility(View.GONE);
            }
        }
    };

    private void showProgress() {
        // A hide still pending from an earlier page is cancelled so it does not hide the overlay
        // of the new load.
        BaseApp.removeRunOnMainThread(mDismiss);
        isError = false;

        if (mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(true);
            mTipView.setText(mTipText);
        }
    }


    /**
     * The hide is skipped while the retry tip is shown; otherwise it is delayed by DELAY (300 ms)
     * and rescheduled on each call, so repeated finish signals collapse into one hide.
     */
    private void dismissProgress() {
        if (isError) {
            return;
        }
        BaseApp.removeRunOnMainThread(mDismiss);
        BaseApp.runOnMainThreadDelayed(mDismiss, DELAY);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }

    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Read by tryRefreshWhenVisible the next time the fragment becomes visible.
        isViewInVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        requestLayoutIfNeed();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // This must run before isViewInVisible is cleared, since it only acts when the fragment
        // was hidden before.
        tryRefreshWhenVisible();
        isViewInVisible = false;
        requestLayoutIfNeed();
    }

    /**
     * Requests a new layout of the root view, if one exists, on resume and whenever the fragment
     * becomes visible.
     */
    private void requestLayoutIfNeed() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }

    /**
     * For example, a URL containing "useCloseHide=0" is loaded again on each return from hidden to
     * visible; any other URL is left as is.
     */
    private void tryRefreshWhenVisible() {
        //之前不可见且url带useCloseHide=0时，重新可见时自动刷新
        if (isViewInVisible) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            } else if (mUrl.contains("useCloseHide=0")) {
                KLog.info(TAG, "auto refresh when visible");
                realRefresh();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view is destroyed with the fragment; a null view, as with the empty layout,
            // is skipped.
            mWebView.destroy();
        }
    }

}
