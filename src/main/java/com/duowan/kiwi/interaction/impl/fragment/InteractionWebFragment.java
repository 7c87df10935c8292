/*
 * Hosts a channel-page web view that loads one of two configured URLs, chosen by screen
 * orientation, and exposes a JavaScript bridge to the page under the name "activeClient". setUrls
 * has to run before onViewCreated, because the needLogin check and the first load in initWebView
 * both read mUrl at that point. Page-load callbacks drive a loading and failure overlay. Every
 * dismissal goes through a 300 ms coalesced mDismiss, with a 9-second fallback. onPageStarted2
 * records the current page URL, and the bridge reads it on another thread to decide whether the
 * login token may be handed out. Visibility changes are debounced and sent as events, and becoming
 * visible again can reload the page.
 */
package com.duowan.kiwi.interaction.impl.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.hybrid.webview.ui.ActiveWebView;
import com.duowan.hybrid.webview.ui.KiwiWeb;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.interaction.impl.R;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

import com.duowan.ark.ArkUtils;
import ryxq.EnvConfig;
import ryxq.AppContext;
import com.duowan.biz.util.ToastUtil;
import ryxq.ConfigUpdateEvent;
import ryxq.ErrorReporter;
import ryxq.InteractionEvents;
import ryxq.WebViewEvents;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import ryxq.NonNull3;

/**
 * Also listens to view animations: the root view is disabled while an animation runs, so taps are
 * ignored until it ends.
 */
public class InteractionWebFragment extends ChannelPageBaseFragment implements Animation.AnimationListener {
    public static final String TAG = "InteractionWebFragment";
    private static final String NEED_LOGIN_KEY = "needLogin";
    private static final String NEED_LOGIN_KEY_VALUE = "1";

    /**
     * Milliseconds that postDismissLoading waits before running mDismiss; each new call restarts
     * the wait.
     */
    private static final long DELAY = 300;
    private static final String KEY_JS_INTERFACE_NAME = "activeClient";

    public static class ActiveJsInterface implements NoProguard {

        private static final int TYPE_TOKEN = 1;
        private static final int TYPE_CONFIG = 2;
        private static final int TYPE_LIVE_INFO = 3;

        /**
         * new Handler() binds to the looper of the constructing thread; the bridge is built in
         * initWebView during onViewCreated, so posts land on the main thread.
         */
        private Handler mHandler = new Handler();
        private WeakReference<InteractionWebFragment> mFragmentRef;

        ActiveJsInterface(InteractionWebFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        private void run(Runnable runnable) {
            // native端跑了一个独立的线程，这里直接post到主线程执行
            mHandler.post(runnable);
        }

        @JavascriptInterface
        public void close() {
            KLog.info(TAG, "JsInterface close");
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    // The fragment is only checked for still being alive; the close itself is left
                    // to whoever handles the CloseWeb event.
                    ArkUtils.send(new InteractionEvents.CloseWeb(TAG));
                }
            });
        }

        @JavascriptInterface
        public void updateConfig(final String config) {
            KLog.info(TAG, "updateConfig config=%s", config);
            run(new Runnable() {
                @Override
                public void run() {
                    // Unlike the other bridge calls, this one does not check the fragment, so the
                    // event is sent even after the fragment has been collected.
                    ArkUtils.send(new ConfigUpdateEvent(config));
                }
            });
        }

        @JavascriptInterface
        public void processUrl(final String url) {
            KLog.info(TAG, "processUrl url=%s", url);
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), url, "");
                }
            });
        }

        @JavascriptInterface
        public void login() {
            KLog.info(TAG, "login");
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    // Opens the login route only when the user is logged out; a call while already
                    // logged in does nothing.
                    if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                        RouterHelper.login(fragment);
                    }
                }
            });
        }

        @JavascriptInterface
        public String getInfo(int type) {
            KLog.info(TAG, "getInfo type=%s", type);
            // Unknown types, and token requests that are refused, both return an empty string.
            String result = "";
            switch (type) {
                case TYPE_TOKEN:
                    InteractionWebFragment fragment = mFragmentRef.get();
                    // The token is released only when the page currently shown has the same host
                    // as one of the configured URLs. For example, if the page has navigated to a
                    // third-party host, type 1 returns "".
                    if (fragment != null && fragment.isPageFromConfiguredOrigin()) {
                        result = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(AppContext.getAppId()).token;
                    }
                    break;
                case TYPE_CONFIG:
                    result = getCurrentConfig();
                    break;
                case TYPE_LIVE_INFO:
                    result = getLiveInfoString();
                    break;
                default:
                    break;
            }
            return result;
        }

        private String getCurrentConfig() {
            // Returns the string form of a newly constructed wrapper each time; nothing is cached
            // between calls.
            MActivityConfigWrapper wrapper = new MActivityConfigWrapper();
            return wrapper.toString();
        }

        /**
         * Gathers live-channel ids, presenter and viewer names into one JSON object for the page.
         */
        private String getLiveInfoString() {
            JsonObject json = new JsonObject();
            json.addProperty("aSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid());
            json.addProperty("topSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
            json.addProperty("subSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
            json.addProperty("presenterId", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            json.addProperty("presenterName", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());
            json.addProperty("currentNickName", ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());
            // Logged-out viewers get their anonymous uid instead, so currentUid is always filled.
            json.addProperty("currentUid", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ?
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() :
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid());
            return json.toString();
        }
    }

    private ActiveWebView mWebView;

    private View mLoadingContainer;
    private FrameAnimationView mLoadingView;
    private TextView mTipView;
    private View mLoginContainer;

    /**
     * Kept so that onDestroyView can remove exactly the observer that registerLoginObserver added;
     * it stays null when the URL does not ask for login.
     */
    private DependencyProperty.Observer<EventLogin.LoginState> mLoginObserver;

    // 是否加载完毕
    private boolean mLoadFinished = false;

    // 目标页面的Url
    private String mUrl = null;
    /**
     * Both are set only by setUrls; mUrl always holds whichever of the two the current orientation
     * selected.
     */
    private String mVerticalUrl = null;
    private String mHorizontalUrl = null;

    // 当前页面的Url
    private volatile String mPageUrl = null;

    /**
     * Reads mPageUrl once into a local, because the JS thread calls this while the main thread may
     * overwrite the volatile field in onPageStarted2. An empty page URL always gives false.
     */
    private boolean isPageFromConfiguredOrigin() {
        String page = mPageUrl;
        return !FP.empty(page) && (isSameOrigin(page, mVerticalUrl) || isSameOrigin(page, mHorizontalUrl));
    }

    private static boolean isSameOrigin(String a, String b) {
        if (FP.empty(b)) {
            return false;
        }
        String host = Uri.parse(a).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(b).getHost());
    }

    /**
     * 设置 竖屏、横屏使用的链接
     *
     * @param vertical
     * @param horizontal
     */
    public void setUrls(@NonNull3 String vertical, @NonNull3 String horizontal) {
        mVerticalUrl = vertical;
        mHorizontalUrl = horizontal;
        // Any orientation other than landscape, including undefined, falls back to the vertical
        // URL.
        mUrl = getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE ? mHorizontalUrl : mVerticalUrl;
    }

    /**
     * Fallback posted 9000 ms after each page start, so the overlay cannot stay up forever. It
     * dismisses only if no completion signal has set mLoadFinished, and progress 100 cancels it.
     */
    private Runnable mDismissProgressRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.info(TAG, "[mDismissProgressRunnable]---mLoadFinished=" + mLoadFinished);
            if (!mLoadFinished) {
                postDismissLoading();
            }
        }
    };

    /**
     * 是否view不可见
     */
    private boolean isViewInVisible = false;

    /**
     * Main-looper handler for the debounced visibility task; mTask is the one still pending, or
     * null.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask = null;
    /**
     * Sends the event keyed by the web view's toString and clears mTask, so postWebViewVisible
     * sees nothing left to cancel.
     */
    private void applyWebViewVisible(boolean visible) {
        if (mWebView != null) {
            ArkUtils.send(new WebViewEvents.VisibleChanged(mWebView.toString(), visible));
        } else {
            ErrorReporter.report(TAG, "realSetVisible failed when WebView is null");
        }
        mTask = null;
    }

    /**
     * Removing before reposting keeps at most one pending mDismiss. Calls made within 300 ms of
     * each other therefore collapse, and the overlay hides 300 ms after the last one.
     */
    private void postDismissLoading() {
        BaseApp.removeRunOnMainThread(mDismiss);
        BaseApp.runOnMainThreadDelayed(mDismiss, DELAY);
    }

    /**
     * Shows the overlay with the animation stopped and the failure text. Tapping the overlay then
     * calls refresh, as wired in onViewCreated. Nothing happens when the fragment is detached or
     * its views were never bound.
     */
    private void showLoadFailed() {
        if (isAdded()) {
            if (mLoadingView != null) {
                mLoadingContainer.setVisibility(View.VISIBLE);
                mLoadingView.setAnimationVisible(false);
                mTipView.setText(R.string.fail_load);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If inflating the main layout throws, a fallback layout is used; onViewCreated then
            // returns early when it finds no web view.
            return inflater.inflate(R.layout.channelpage_interaction_web_fragment, container, false);
        } catch (Exception e) {
            KLog.error(TAG, "onCreateView >> error");
            return inflater.inflate(R.layout.fragment_empty_web, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View vWebView = view.findViewById(R.id.webview);
        // Early return leaves every view field null: no login observer and no web view setup. The
        // null checks in onResume, onPause and onDestroy cover this case.
        if (vWebView == null) {
            ToastUtil.show("页面加载失败");
            KLog.error(TAG, "web error!!!");
            return;
        }

        mWebView = (ActiveWebView) vWebView;
        mWebView.setNeedInduceConfigurationChanged(false);
        mLoadingContainer = view.findViewById(R.id.loading_container);
        mLoadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay doubles as a retry button after a load failure.
                mWebView.refresh();
            }
        });
        mLoadingView = (FrameAnimationView) view.findViewById(R.id.loading_view);
        mTipView = (TextView) view.findViewById(R.id.loading_tip);

        mLoginContainer = view.findViewById(R.id.view_login_container);
        mLoginContainer.findViewById(R.id.view_login_btn_login).setOnClickListener(this::onLoginButtonClick);

        registerLoginObserver();
        initWebView();
    }

    /**
     * If login already happened, for instance in another screen, the prompt is simply hidden;
     * otherwise a login alert opens over the activity.
     */
    private void onLoginButtonClick(View v) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            mLoginContainer.setVisibility(View.GONE);
            return;
        }
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().loginAlert(getActivity(), R.string.login_hint_text);
    }

    /**
     * 如果Url包含 needLogin=1， 添加登录状态的观察者
     */
    private void registerLoginObserver() {
        // The cheap substring check skips URI parsing for most URLs. Only the exact value "1"
        // enables the mode, so "?needLogin=1" registers the observer and "?needLogin=0" does not.
        if (FP.empty(mUrl) || !mUrl.contains(NEED_LOGIN_KEY)) {
            return;
        }
        boolean needLoginMode;
        try {
            Uri uri = Uri.parse(mUrl);
            String needLogin = uri.getQueryParameter(NEED_LOGIN_KEY);
            needLoginMode = NEED_LOGIN_KEY_VALUE.equals(needLogin);
        } catch (Exception e) {
            KLog.info(TAG, "check login happen error: %s", e);
            return;
        }
        if (!needLoginMode) {
            return;
        }
        // LoggedIn hides a visible prompt after 100 ms; every other state shows it again, so
        // logging out while here brings the prompt back.
        mLoginObserver = new DependencyProperty.Observer<EventLogin.LoginState>() {
            @Override
            public void onChanged(EventLogin.LoginState state) {
                if (state == EventLogin.LoginState.LoggedIn) {
                    if (mLoginContainer.getVisibility() == View.VISIBLE) {
                        mLoginContainer.postDelayed(() -> hideLoginContainer(), 100);
                    }
                } else {
                    mLoginContainer.setVisibility(View.VISIBLE);
                }
            }

            private void hideLoginContainer() {
                mLoginContainer.setVisibility(View.GONE);
            }
        };
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().addObserver(mLoginObserver);
    }


    /**
     * 更新 web Url
     */
    private void refreshIfUrlChanged() {

        // Called from onVisibleToUser before isViewInVisible is cleared. For example, with URLs
        // set in portrait, mUrl is the vertical one; after rotating to landscape, loadUrl is the
        // horizontal one, so it differs, the web view gets the new URL and reloads, and the return
        // skips the useCloseHide check.
        String loadUrl = getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE ? mHorizontalUrl : mVerticalUrl;
        if (!TextUtils.equals(loadUrl, mUrl)) {
            mUrl = loadUrl;
            mWebView.setUrl(mUrl);
            KLog.info(TAG, "auto refresh when visible, cause: orientation change");
            reloadPage();
            return;
        }

        // url 带 useCloseHide=0 时，重新可见需要刷新一下数据
        if (isViewInVisible) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            // Plain substring match on the whole URL, not a parsed query parameter.
            if (mUrl.contains("useCloseHide=0")) {
                KLog.info(TAG, "auto refresh when visible, cause: useCloseHide=0");
                reloadPage();
            }
        }
    }

    /**
     * An empty URL cannot be loaded, so any load in progress is stopped and the failure overlay is
     * shown instead.
     */
    private void reloadPage() {
        KLog.info(TAG, "[realRefresh] --- load url :%s", mUrl);
        if (FP.empty(mUrl)) {
            mWebView.stopLoading();
            showLoadFailed();
        } else {
            mWebView.refresh();
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Must run before isViewInVisible is reset, or the useCloseHide reload would never fire.
        refreshIfUrlChanged();
        isViewInVisible = false;
        requestLayoutView();
        postWebViewVisible(true);

    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        isViewInVisible = true;
        postWebViewVisible(false);
    }

    // 延迟通知 WebView 可见性变化，只保留最后一次
    private void postWebViewVisible(final boolean visible) {
        // Cancels the task still pending, so only the last change within 100 ms is sent: visible
        // then invisible in quick succession sends only false.
        if (mTask != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }
        mTask = new Runnable() {
            @Override
            public void run() {
                applyWebViewVisible(visible);
            }
        };
        mHandler.postDelayed(mTask, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        requestLayoutView();
    }

    /**
     * 重新布局根 view
     */
    private void requestLayoutView() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }

    /**
     * The bridge is registered before reloadPage, so script on the first loaded page can already
     * reach activeClient. The background is set to the fully transparent colour.
     */
    private void initWebView() {
        mWebView.setUrl(mUrl);
        mWebView.setType(2);
        mWebView.setIsActivity(true);
        mWebView.setBackgroundColor(0);
        mWebView.addJavascriptInterface(new ActiveJsInterface(this), KEY_JS_INTERFACE_NAME);
        mWebView.setOnProgressChangedListener(new KiwiWeb.OnProgressChangedListener() {
            @Override
            public void onProgressChanged2(int i) {
                KLog.info(TAG, "[onProgressChanged]---newProgress=" + i);

                // Full progress counts as finished: the 9-second fallback is cancelled and the
                // coalesced dismiss is scheduled.
                if (i >= 100) {
                    mLoadFinished = true;
                    BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                    postDismissLoading();
                }
            }

            @Override
            public void onError(int i) {
                KLog.error(TAG, "[onProgressChanged]---code = " + i);
                showLoadFailed();
            }
        });

        mWebView.setOnWebViewLoadListener(new KiwiWeb.OnWebViewLoadListener() {

            @Override
            public void onPageStarted2(WebView webView, String s, Bitmap bitmap) {
                // Each navigation resets the finished flag, records the URL that the token check
                // relies on, restarts the 9-second fallback and shows the overlay.
                mLoadFinished = false;
                mPageUrl = s;
                KLog.info(TAG, "[onPageStarted]---url = " + s);
                BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                BaseApp.runOnMainThreadDelayed(mDismissProgressRunnable, 9000);

                showLoading();
            }

            @Override
            public void onDomContentLoaded(WebView webView, String s) {
                // DOM ready and page finished can both arrive for one load; postDismissLoading
                // merges them into a single dismissal.
                mLoadFinished = true;
                KLog.info(TAG, "[onDomContentLoaded]---url = " + s);
                postDismissLoading();
            }

            @Override
            public void onPageFinished3(WebView webView, String s) {
                mLoadFinished = true;
                KLog.info(TAG, "[onPageFinished]---url = " + s);
                postDismissLoading();
            }

            @Override
            public void onReceivedError2(WebView webView, int i, String s, String s1) {
                KLog.error(TAG, "[onReceiverError]---errorCode = " + i);
                showLoadFailed();
            }
        });

        // The version falls back to "0.0.0" both when the lookup throws and when it returns null
        // or empty, so the agent suffix is always well formed.
        String versionName = "0.0.0";
        try {
            versionName = VersionUtil.getLocalName(EnvConfig.appContext);

        } catch (Exception e) {
            KLog.error("", e);
        } finally {
            if (StringUtils.isNullOrEmpty(versionName)) {
                versionName = "0.0.0";
            }
        }

        /**
         * 在 UA 后追加客户端标识和版本号
         */
        String agent = mWebView.getSettings().getUserAgentString() + "/kiwi-android/" + versionName;
        mWebView.getSettings().setUserAgentString(agent);
        // First load of mUrl; an empty URL shows the failure overlay at once.
        reloadPage();
    }

    private void showLoading() {
        // Cancels any dismiss left from the previous load, so the overlay for the new page start
        // is not hidden early.
        BaseApp.removeRunOnMainThread(mDismiss);
        if (mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(true);
            mTipView.setText(R.string.loading_activity);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onViewCreated; without it the login module would keep
        // calling an observer that touches views that no longer exist.
        if (mLoginObserver != null) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().removeObserver(mLoginObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The load listener is cleared before destroy so that no callback reaches this
            // fragment while the web view is torn down.
            mWebView.resetWebSocket();
            mWebView.setOnWebViewLoadListener(null);
            mWebView.destroy();
        }
    }

    /**
     * Runs 300 ms after postDismissLoading and hides the overlay. The tip is reset to the failure
     * text, which showLoading replaces on the next page start.
     */
    private Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                if (mLoadingView != null) {
                    mLoadingView.setAnimationVisible(false);
                    mTipView.setText(R.string.fail_load);
                    mLoadingContainer.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onAnimationStart(Animation animation) {
        View view = getView();
        if (view == null) {
            return;
        }
        // Disabling the root view for the length of the animation keeps it from taking input;
        // onAnimationEnd enables it again.
        view.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = getView();
        if (view == null) {
            return;
        }
        view.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // No animator is made for hiding a view that is already not visible; this returns null and
        // the change happens without animation.
        boolean show = !isHidden();
        if (show || view.getVisibility() == View.VISIBLE) {
            return createVisibilityAnimator(view, show);
        }
        return null;
    }

    private Animator createVisibilityAnimator(@NonNull3 View view, boolean show) {
        if (!show && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Configuration configuration = getResources().getConfiguration();
        // Portrait and landscape use different show and hide animators from NodeVisible, chosen by
        // the current resource configuration.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return show ? NodeVisible.portraitShow(view, true, null) : NodeVisible.portraitHide(getView(), false, null);
        } else {
            return show ? NodeVisible.landscapeShow(view, true, null) : NodeVisible.landscapeHide(getView(), false, null);
        }
    }

    /**
     * A gift-panel request from page script schedules the overlay dismissal, as long as the
     * activity is still alive and not finishing.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void needShowGiftPanelFromJsSdk(Event_Web.ShowGiftPanel event) {
        KLog.info(TAG, "needShowGiftPanelFromJsSdk");
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        postDismissLoading();
    }

}
