/*
 * Hosts a web view inside an Android Fragment. On first view creation it reads the url, html
 * string and config from the arguments, builds a web view of the class registered for the busi
 * type by reflection, and inflates a layout around it; if that fails, it finishes the activity
 * instead. onViewCreated then attaches the web view to its container, routes its load, progress,
 * title, history and video callbacks into this fragment, and starts the first load. The page
 * callbacks switch between the loading, error and content containers and drive a progress bar
 * added to the web view, then relay to the caller's listener. UIConfig, filled from the url and
 * argument bundle, decides which of these views are used.
 */
package com.dallevex.hybrid.webview.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.IWebViewVideolistenerAIDL;
import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.listeners.IWebViewVideoListener;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebToast;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.WebSettings;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * HYWebView 基础 Fragment
 */
public class HYWebFragment extends WebBaseFragment implements IHYWebFragment, IWebViewLoadListener, ITitleListener, IUpdateHistoryListener {

    public static final String TAG = "HYWebFragment";

    /**
     * Milliseconds between progress reaching 100 and the progress bar being hidden, posted from
     * onProgressChanged.
     */
    public static final long HIDE_PRO_BAR_DELAY = 50L;

    public static final int URL_PARAM_ENABEL_FLAG = 1;

    public static final int URL_PARAM_DISABLE_FLAG = 0;


    /**
     * Created lazily by showProgress and added as a child of the web view; null while no bar is
     * shown and after onDestroyView.
     */
    public ProgressBar mProgressBar;

    /**
     * Null when tryCreateWebView failed or after onDestroyView, so the load, refresh and
     * extra-data wrappers test it before use.
     */
    @Nullable
    public HYWebView mWeb;
    /**
     * Holds the web view; set INVISIBLE rather than GONE while the loading or error view shows, so
     * it keeps its layout.
     */
    public FrameLayout mWebContainer;


    /**
     * Filled by the state view creator for the busi type; shown by showLoading.
     */
    public ViewGroup mLoadingContainer;

    /**
     * Filled by the state view creator; a tap on it reloads the page through initListeners.
     */
    public ViewGroup mErrorContainer;

    /**
     * Lets onVisibleToUser skip the refresh the first time the fragment becomes visible.
     */
    public boolean mFirstVisible = true;

    public Bundle mConfigParams; // config params from bundle, uiConfig will parse
    public String mHtmlString; // autoload html params from bundle
    /**
     * Starts as "" so loadUrl can tell that no url has been adopted yet and run the init logic for
     * the first non-empty one.
     */
    public String mOriginalUrl = ""; // original url from bundle use to refetch

    public ITitleListener mTitleListener;

    /**
     * Cached so arguments are read and the web view is built only once per view lifecycle; cleared
     * in onDestroyView only when a web view existed.
     */
    public View mRootView;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public IWebViewLoadListener mLoadListener;
    /**
     * Pending hide task, kept so a later progress value below 100 or onDestroyView can cancel it.
     */
    public Runnable mHideProgressBarTask;

    public String mBusiType; // busi: buss type

    public final UIConfig mUIConfig = new UIConfig(); // use to manage config of whether show progress bar and so on
    // 全局配置的Bundle对象
    public Bundle mRouterParams;
    // 业务侧扩展数据
    public Map<String, Object> mExtraData;
    public IWebViewVideoListener mVideoListener;

    public IUpdateHistoryListener mUpdateHistoryListener;

    /**
     * Registered on the web view in setupWebView and relayed to the optional listener; subclasses
     * must call super to keep the relay.
     */
    @CallSuper
    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        if (mUpdateHistoryListener != null) {
            mUpdateHistoryListener.doUpdateVisitedHistory(url, isReload);
        }

    }

    @Override
    public void onReceivedTitle(String title) {
        if (mTitleListener != null) {
            mTitleListener.onReceivedTitle(title);
        }
    }

    /**
     * Reached through the AIDL video stub set in setupWebView.
     */
    public void onVideoPlay() {
        if (mVideoListener != null) {
            mVideoListener.onVideoPlay();
        }
    }

    /**
     * Set by onReceivedError and reset by onPageStarted; while true, onPageFinished keeps the
     * error view unless loading views are turned off.
     */
    public boolean mIsError = false;
    /**
     * Keeps the whole argument bundle as config params; with no arguments the url stays "" and
     * parseOriginalUrl is skipped, leaving the busi type unset.
     */
    private void initArgs() {
        Bundle args = getArguments();
        mConfigParams = args;
        if (args == null) {
            return;
        }

        mHtmlString = args.getString("htmlString", "");

        mOriginalUrl = args.getString("url", "");
        // Must run before tryCreateWebView, which chooses the web view class by the busi type set
        // here.
        parseOriginalUrl();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds anything; later calls return the cached root until
        // onDestroyView clears it.
        if (mRootView == null) {
            initArgs();
            mWeb = tryCreateWebView();
            if (mWeb != null) {
                mWeb.setExtraData(mExtraData);
                mRootView = inflater.inflate(R.layout.webview_fragment_layout, container, false);
            } else {
                mRootView = inflater.inflate(R.layout.webview_fragment_error_layout, container, false);
                WebToast.show(getActivity(), R.string.webview_not_install_available);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        return mRootView;
    }

    /**
     * create new webView of the class configured for busiType
     *
     * @return new H5 webView, or null if creation failed
     */
    private HYWebView tryCreateWebView() {
        // Any exception from the class lookup, a missing Context constructor or instantiation is
        // logged and gives null.
        HYWebView result = null;
        try {
            Class<? extends HYWebView> hyWebViewImpl = OAKWebSdk.getWebViewClass(mBusiType);
            // The implementation class needs a public constructor taking a Context; the current
            // activity is passed in.
            Constructor<? extends HYWebView> constructor = hyWebViewImpl.getConstructor(Context.class);
            result = constructor.newInstance(getActivity());
        } catch (Exception e) {
            WebLog.error(TAG, "create web view error", e);
        }
        return result;
    }

    @Nullable
    public Map<String, Object> getExtraData() {
        // Prefers the web view's map once it exists, falling back to the map stored before
        // creation.
        return mWeb != null ? mWeb.getExtraData() : mExtraData;
    }

    public void setExtraData(Map<String, Object> extraData) {
        // Kept in the field so onCreateView can hand it to a web view created later.
        this.mExtraData = extraData;
        if (mWeb != null) mWeb.setExtraData(extraData);
    }

    @Override
    public void setVideoListener(IWebViewVideoListener videoListener) {
        mVideoListener = videoListener;
    }

    public void setTitleListener(ITitleListener listener) {
        mTitleListener = listener;
    }

    public void setUpdateHistoryListener(IUpdateHistoryListener listener) {
        mUpdateHistoryListener = listener;
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    public String getTitle() {
        return mWeb.getTitle();
    }

    /**
     * parse ui config from mOriginalUrl and config params, then determine the busi type.
     */
    private void parseOriginalUrl() {

        // UIConfig.parse leaves its previous values when the url is empty and the bundle is null.
        mUIConfig.parse(mOriginalUrl, mConfigParams);

        // set busi type by original url
        mBusiType = UrlHelper.getBusi(mOriginalUrl);

        // An empty busi from the url falls back to the SDK default busi type.
        if (FP.empty(mBusiType)) {
            mBusiType = OAKWebSdk.getDefaultBusiType();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebLog.info(TAG, "onViewCreated");

        // initView comes first because initialLoad switches the containers it looks up and
        // attaches the web view to.
        if (mWeb != null) {
            initView(view);

            initialLoad();

            initBackgroundColor();
        }
    }

    private void initialLoad() {
        // 初始化时，优先加载 html 数据(if has)，否则加载 url
        if (!FP.empty(mHtmlString)) {
            loadHtmlString(mHtmlString);
        } else {
            loadUrl(mOriginalUrl);
        }
    }

    private void initBackgroundColor() {
        // Only a non-opaque config changes anything: root and web view become transparent. It also
        // runs from loadUrl when the url arrives after creation.
        if (mWeb != null) {
            if (!mUIConfig.opaque() && getContext() != null) {
                mRootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

                mWeb.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
        }
    }

    private void initView(View view) {
        // findView must come first, since the listener and state view steps use the containers it
        // finds.
        findView(view);

        initListeners();

        createLoadingView();

        createErrorView();

        setupWebView();
    }

    private void setupWebView() {
        // Detaches the web view from any earlier parent, because ViewGroup.addView throws for a
        // child that already has a parent.
        if (mWeb.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWeb.getParent()).removeView(mWeb);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mWebContainer.addView(mWeb, layoutParams);

        mWeb.setRouterParams(mRouterParams);

        // The AIDL stubs forward each web view event to this fragment's handler; onPageStarted
        // gets a null bitmap because the stub carries only the url.
        mWeb.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                HYWebFragment.this.onDomContentLoaded(url);
            }

            @Override
            public void onPageStarted(String url) throws RemoteException {
                HYWebFragment.this.onPageStarted(url, null);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                HYWebFragment.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                HYWebFragment.this.onReceivedError(errorCode, description, failingUrl);
            }

            @Override
            public void onProgressChanged(int progress) throws RemoteException {
                HYWebFragment.this.onProgressChanged(progress);
            }
        });

        mWeb.setVideoListener(new IWebViewVideolistenerAIDL.Stub() {
            @Override
            public void onVideoPlay() throws RemoteException {
                HYWebFragment.this.onVideoPlay();
            }
        });

        mWeb.setTitleLisenter(this);

        mWeb.setUpdateHistoryListener(this);

        WebSettings webSettings = mWeb.getSettings();
        // Wide viewport with overview mode fits the page to the view width; zoom works by gesture
        // without on-screen controls.
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onInvisibleToUser(){
        super.onInvisibleToUser();
        WebLog.debug(TAG, "onInvisibleToUser");

    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        WebLog.debug(TAG, "onVisibleToUser");
        // With refreshOnVisible on, every visibility after the first reloads the page; for example
        // show, hide, show gives one refresh.
        if (mUIConfig.refreshOnVisible()) {
            if (!mFirstVisible) {
                refresh();
            }
        }
        mFirstVisible = false;
    }


    public Bundle getRouterParams() {
        return mRouterParams;
    }

    public void setRouterParams(Bundle bundle) {
        mRouterParams = bundle;
    }

    private void initListeners() {
        if (mErrorContainer != null) {
            mErrorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    private void createErrorView() {

        // With no creator for the busi type the container keeps only what the layout inflated.
        final IWebStateViewCreator creator = OAKWebSdk.getStateViewCreator(mBusiType);
        if (creator != null) {
            creator.createErrorView(mErrorContainer);
        }
    }

    private void createLoadingView() {
        final IWebStateViewCreator creator = OAKWebSdk.getStateViewCreator(mBusiType);
        if (creator != null) {
            creator.createLoadingView(mLoadingContainer);
        }
    }


    private void findView(View view) {
        // view is the root returned by onCreateView, so looking up in view or mRootView finds the
        // same children.
        mWebContainer = (FrameLayout) view.findViewById(R.id.webview_fragment_container);

        mLoadingContainer = (ViewGroup) mRootView.findViewById(R.id.loading_container);
        mErrorContainer = (ViewGroup) mRootView.findViewById(R.id.error_container);
    }

    public void runOnUiThread(Runnable runnable) {
        // Posts even when already on the main thread, so the runnable runs later, not inline; a
        // null runnable is ignored.
        runOnUiThreadDelayed(runnable, 0L);
    }

    public void runOnUiThreadDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        mHandler.postDelayed(runnable, delay);
    }

    public void removeRunOnMainThread(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the web view and drops the cached root so the next onCreateView rebuilds
        // everything, and cancels a pending hide so it can't act on a released bar.
        if (mWeb != null) {
            if (mWebContainer != null && mWeb.getParent() == mWebContainer) {
                mWebContainer.removeView(mWeb);
            }
            mWeb.destroy();
            mWeb = null;
            mRootView = null;
            if (mHideProgressBarTask != null) {
                removeRunOnMainThread(mHideProgressBarTask);
                mHideProgressBarTask = null;
            }
            mProgressBar = null;
        }
    }


    @Override
    public void onPageStarted(String url, Bitmap bitmap) {
        WebLog.debug(TAG, "onPageStarted, url = %s", url);

        // Clears the error flag for the new load; the bar is added or reset only while the nav UI
        // is visible and UIConfig allows it.
        mIsError = false;
        // update the progress bar
        if (mNavVisible) {
            showProgress(mUIConfig.showProgressBar());
        }

        if (mLoadListener != null) {
            mLoadListener.onPageStarted(url, bitmap);
        }
    }

    /**
     * true if nav is visible
     */
    public boolean mNavVisible = true;

    /**
     * Update nav ui's visibility.
     *
     * @param visibility true if navUI is showing, otherwise nav UI hiding.
     */
    public void updateProgressBarVisibility(boolean visibility) {
        mNavVisible = visibility;
        // Only hiding acts here; after showing again, the bar returns on the next progress
        // callback or page start.
        if (!visibility && mProgressBar != null && mProgressBar.getVisibility() != View.GONE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        WebLog.debug(TAG, "onProgressChanged, new progress = %s", newProgress);

        // Progress 0 is ignored for the bar. At 100 a hide is posted after the delay; any lower
        // value cancels a pending hide and shows the bar. For example, 100 then 30 within 50 ms
        // removes the hide and leaves the bar visible at 30.
        if (mProgressBar != null && newProgress > 0 && mNavVisible) {
            mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                runOnUiThreadDelayed(mHideProgressBarTask = new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                    }
                }, HIDE_PRO_BAR_DELAY);
            } else {
                if (mHideProgressBarTask != null) {
                    removeRunOnMainThread(mHideProgressBarTask);
                    mHideProgressBarTask = null;
                }

                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener gets every value, even when the bar is hidden or absent.
        if (mLoadListener != null) {
            mLoadListener.onProgressChanged(newProgress);
        }
    }

    private void hideProgressBar() {
        // The task reference is cleared only when the bar was actually hidden.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
            mHideProgressBarTask = null;
        }
    }

    @Override
    public void onDomContentLoaded(String url) {
        WebLog.debug(TAG, "onDomContentLoaded, url = %s", url);
        // The content view appears once the DOM is ready, without waiting for onPageFinished.
        showContent();
        if (mLoadListener != null) {
            mLoadListener.onDomContentLoaded(url);
        }
    }

    /**
     * Each of the three show methods makes exactly one container visible and hides the other two.
     */
    private void showContent() {
        WebLog.debug(TAG, "showContent");
        mWebContainer.setVisibility(View.VISIBLE);

        mLoadingContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
    }

    private void showError() {
        WebLog.debug(TAG, "showError");
        mErrorContainer.setVisibility(View.VISIBLE);

        mWebContainer.setVisibility(View.INVISIBLE);
        mLoadingContainer.setVisibility(View.GONE);
    }

    private void showLoading() {
        WebLog.debug(TAG, "showLoading");
        mLoadingContainer.setVisibility(View.VISIBLE);

        mWebContainer.setVisibility(View.INVISIBLE);
        mErrorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(String url) {
        WebLog.debug(TAG, "onPageFinished, url = %s", url);

        // Content shows unless an error was recorded and loading views are on; with mIsError true
        // and showLoading false the page still shows.
        if (!mIsError || !mUIConfig.showLoading()) {
            showContent();
        }

        if (mLoadListener != null) {
            mLoadListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        WebLog.debug(TAG, "onReceivedError, errorCode = %s, desc = %s, url = %s", errorCode, description, failingUrl);

        // A failure whose url, after UrlHelper.getNoParameterUrl, ends in .apk is ignored, leaving
        // the current view and error flag unchanged.
        String realUrl = UrlHelper.getNoParameterUrl(failingUrl);

        if (realUrl.endsWith(".apk")) {
            return;
        }

        mIsError = true;
        showError();

        if (mLoadListener != null) {
            mLoadListener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    public void refresh() {
        if (mWeb != null) mWeb.refresh();
    }

    public void addJavascriptInterface(Object o, String addJavascriptInterface) {
        if (mWeb != null) {
            mWeb.addJavascriptInterface(o, addJavascriptInterface);
        }
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * public call load url.
     */
    public void loadUrl(String url, Map<String, String> headers) {
        if (mWeb != null) {
            // A fragment created without a url adopts the first non-empty one: UIConfig, busi type
            // and background are parsed then. The web view class and state views were already
            // chosen in onCreateView, so this busi type doesn't change them.
            if (TextUtils.isEmpty(mOriginalUrl) && !TextUtils.isEmpty(url)) {
                // if original url is empty and url is not empty, do init logic.
                mOriginalUrl = url;
                parseOriginalUrl();
                initBackgroundColor();
            }

            // The loading view appears only when enabled and the page is opaque; otherwise content
            // shows right away.
            if (mUIConfig.showLoading() && mUIConfig.opaque()) {
                showLoading();
            } else {
                showContent();
            }

            mHtmlString = null;
            mWeb.loadUrl(url, headers);
        }
    }

    public void loadHtmlString(String html) {
        if (mWeb != null) {
            // Unlike loadUrl, this does not switch the loading or content views.
            mWeb.loadDataWithBaseURL(html);
        }
    }


    /**
     * show or remove the progress bar on the webView.
     *
     * @param show : if true add (or reuse) the progress bar, else remove it.
     */
    private void showProgress(boolean show) {
        // Removing also nulls the field, so the next showProgress(true) builds a new bar.
        if (!show) {
            if (mProgressBar != null) {
                mWeb.removeView(mProgressBar);
            }
            mProgressBar = null;
            return;
        }

        // An existing bar is reused and reset to 10.
        if (mProgressBar != null) {
            fakeProgress();
            return;
        }

        // Horizontal style, full width and 8 pixels tall, added as a child of the web view.
        mProgressBar = new ProgressBar(mWeb.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 8));
        Drawable yrDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.layer_windows_fragment_refresh_pro2, null);
        mProgressBar.setProgressDrawable(yrDrawable);
        fakeProgress();
        mWeb.addView(mProgressBar);
    }

    private void fakeProgress() {
        if (mProgressBar != null) {
            // Sets 10 so the bar isn't empty before the first onProgressChanged.
            mProgressBar.setProgress(10);
        }
    }

    @Override
    public void setLoadListener(@NonNull IWebViewLoadListener listener) {
        mLoadListener = listener;
    }

    public HYWebView getWebView() {
        return mWeb;
    }

    public String getUrl() {
        return mWeb != null ? mWeb.getUrl() : "";
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @IdRes int containerId) {
        // The first call adds the fragment under containerId, later calls only un-hide it, and an
        // added, visible fragment is left alone. commitAllowingStateLoss lets this run after state
        // is saved, and the change may then be lost on restore.
        if (fragmentManager == null) {
            return;
        }
        if (isAdded() && isVisible()) {
            return;
        }
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAdded()) {
            transaction.show(this);
        } else {
            transaction.add(containerId, this, "HYWebFragment");
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hide(@NonNull FragmentManager fragmentManager) {
        // Hides only an added, visible fragment; otherwise nothing is committed.
        if (isAdded() && isVisible()) {
            fragmentManager.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void remove(@NonNull FragmentManager fragmentManager) {
        if (isAdded()) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
