/*
 * Hosts an interaction web page inside a channel-page fragment, choosing a portrait or landscape
 * URL by orientation and reloading when that choice changes. setUrls stores the URLs, then
 * initView, run either on view creation or lazily, inflates the web layout and calls initWeb,
 * which installs load callbacks, the JS bridge and the user agent before the first load. A loading
 * overlay is shown on page start and hidden after a delay, except after an error, when it becomes
 * a tap-to-refresh prompt. Depending on dynamic config, the web view is paused and resumed either
 * on user visibility or on fragment pause and resume, and some pages are cleared while hidden and
 * reloaded when shown again.
 */
package com.duowan.kiwi.interaction.impl.fragment.oakweb;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.hybrid.webview.event.HYWebViewLifeCycleEventEntity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.impl.fragment.IInteractionWebFragment;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.ChannelPageLazyBaseFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.google.gson.JsonObject;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.CommonParams;
import app.core.H5ActivityConfigUpdateEvent;
import app.core.MapUtils;
import app.core.CloseInteractionPanelEvent;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class InteractionOakWebFragment extends ChannelPageLazyBaseFragment implements Animation.AnimationListener, IInteractionWebFragment {

    public static final String TAG = "InteractionOakWebFragment";
    /**
     * Global name under which ActiveJsInterface is exposed to page script, so a page calls methods
     * such as login() on this object.
     */
    public static final String KEY_JS_INTERFACE_NAME = "activeClient";

    /**
     * Query parameter that, set to NEED_LOGIN_KEY_VALUE in mUrl, makes checkLoginState show the
     * login overlay while logged out.
     */
    public static final String NEED_LOGIN_KEY = "needLogin";
    public static final String NEED_LOGIN_KEY_VALUE = "1";
    /**
     * Milliseconds dismissProgress waits before mDismiss hides the overlay.
     */
    public static final long DELAY = 300;

    /**
     * Set by any of the finish, full-progress or DOM-ready callbacks and cleared on page start;
     * the 9-second fallback runnable checks it.
     */
    public boolean mLoadFinished = false;
    /**
     * Set by onPageError and cleared on page start; while set, mDismiss leaves the overlay up so
     * the refresh prompt stays visible.
     */
    private boolean mPageError = false;
    public int mComponentId = 0;
    /**
     * URL actually loaded, always one of mVerticalUrl or mHorizontalUrl, picked by orientation in
     * setUrls and tryRefreshWhenVisible.
     */
    public String mUrl = null;
    public String mVerticalUrl = null;
    public String mHorizontalUrl = null;
    /**
     * Placed in the web view's extra data by initWeb.
     */
    public String mWebId = null;
    public KiwiWebView mWebView;
    public View mLoadingContainer;
    public FrameAnimationView mLoadingView;
    public boolean mNeedLazyLoad;

    public TextView mTipView;
    public View mLoginContainer;
    /**
     * Created only when mUrl asks for login; kept so onDestroyView can unbind it.
     */
    public DependencyProperty.Observer<EventLogin.LoginState> mLoginObserver;
    /**
     * Written by the load listener on page start and read by getInfo, which the WebView calls on
     * its own background thread, hence volatile.
     */
    private volatile String mPageUrl = null;

    public InteractionOakWebFragment() {
        // Read once per instance, so the lazy-load mode cannot change for a fragment already
        // created.
        mNeedLazyLoad = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_NEED_COMPONENT_LAZY_LOAD", false);
    }

    /**
     * Fallback started by onPageStarted with a 9000 ms delay so the overlay does not spin forever
     * on a page that never reports completion; it does nothing if a completion callback already
     * ran.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If inflating the web layout throws, a failure layout is returned instead; initView
            // then finds no web view and stops.
            return inflater.inflate(R.layout.ry_fragment_interact_webview, container, false);
        } catch (Exception e) {
            KLog.error(TAG, "onCreateView >> error");
            return inflater.inflate(R.layout.ry_fragment_interact_fail, container, false);
        }
    }

    private void initView() {
        // initView needs a ViewGroup root because the web layout is inflated into it.
        if (getView() == null || !(getView() instanceof ViewGroup)) {
            return;
        }
        KLog.info(TAG, "initView, componentId: %s, verticalUrl: %s, horizontalUrl: %s, mUrl: %s", mComponentId, mVerticalUrl, mHorizontalUrl, mUrl);
        ViewGroup rootView = (ViewGroup) getView();
        // Attaches the web layout to the root, so this must run only once per view; onViewCreated
        // and onLazyInitView each call it only in their mode of mNeedLazyLoad.
        LayoutInflater.from(getActivity()).inflate(R.layout.ry_oak_web_layout, rootView, true);
        View web = rootView.findViewById(R.id.web_view_component);
        if (web == null) {
            ToastUtil.showToast("页面加载失败");
            KLog.error(TAG, "web error!!!");
            return;
        }
        this.mWebView = (KiwiWebView) web;
        this.mLoadingContainer = rootView.findViewById(R.id.progress_container_component);
        // Tapping the overlay reloads, which is how the refresh prompt set by onPageError works.
        mLoadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.refresh();
            }
        });
        this.mLoadingView = (FrameAnimationView) rootView.findViewById(R.id.progress_image_component);
        this.mTipView = (TextView) rootView.findViewById(R.id.progress_tv_component);
        this.mLoginContainer = rootView.findViewById(R.id.login_container_component);
        // A tap while already logged in just hides the overlay; otherwise the login dialog opens
        // and the observer hides the overlay once login succeeds.
        this.mLoginContainer.findViewById(R.id.login_cta_component).setOnClickListener(v -> {
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                mLoginContainer.setVisibility(View.GONE);
                return;
            }
            ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.recom_default);
        });
        // Login state is checked before initWeb so the overlay is set before the first load
        // begins.
        checkLoginState();
        initWeb();
    }

    private void checkLoginState() {
        // Cheap substring test first; only URLs mentioning the key are parsed.
        if (FP.empty(mUrl) || !mUrl.contains(NEED_LOGIN_KEY)) {
            return;
        }

        try {
            Uri url = Uri.parse(mUrl);
            // Opaque URIs have no query to read, so they never need login.
            if (url == null || url.isOpaque()) {
                return;
            }

            // Only the exact value "1" needs login; for example needLogin=0 or a missing value
            // leaves the overlay hidden.
            if (!NEED_LOGIN_KEY_VALUE.equals(url.getQueryParameter(NEED_LOGIN_KEY))) {
                return;
            }
        } catch (Exception e) {
            KLog.info(TAG, "check login happen error: %s", e);
            return;
        }
        // Shows the overlay whenever the state is anything but LoggedIn and hides it 100 ms after
        // login; binding presumably delivers the current state, which sets the initial visibility.
        mLoginObserver = new DependencyProperty.Observer<EventLogin.LoginState>(){

            @Override
            public void onPropChange(EventLogin.LoginState newVal) {
                if (newVal == EventLogin.LoginState.LoggedIn) {
                    if (mLoginContainer.getVisibility() == View.VISIBLE) {
                        mLoginContainer.postDelayed(() -> mLoginContainer.setVisibility(View.GONE), 100);
                    }
                } else {
                    mLoginContainer.setVisibility(View.VISIBLE);
                }
            }
        };
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().bind(mLoginObserver);
    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        if (mWebView == null) {
            KLog.warn(TAG, "initWeb return, cause: mWebView == null");
            return;
        }
        // adjustWebLifecycle re-reads dynamic config on every call, so each check here and in the
        // lifecycle methods reflects the config at that moment.
        if (adjustWebLifecycle()) {
            mWebView.setLayerType(KiwiWebView.LAYER_TYPE_HARDWARE, null);
        }
        if (ArkValue.debuggable() && adjustWebLifecycle()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "组件id: %s, enabled", mComponentId);
            }
        }

        // Reuses any extra-data map the web view already holds, creating and attaching one only
        // when absent.
        Map extraData = this.mWebView.getExtraData();
        if(extraData == null) {
            extraData = new HashMap();
            this.mWebView.setExtraData(extraData);
        }
        MapUtils.put(extraData, "needFillUrl", true);
        MapUtils.put(extraData, "huyaAdConfig", this.mWebId);
        // Transparent background so the page draws over the channel page behind it.
        this.mWebView.setBackgroundColor(0);
        this.mWebView.addJavascriptInterface(new ActiveJsInterface(this), KEY_JS_INTERFACE_NAME);
        this.mWebView.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) {
                mLoadFinished = false;
                mPageError = false;
                mPageUrl = url;
                KLog.info(TAG, "[onPageStarted]---url = " + url);
                BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                BaseApp.runOnMainThreadDelayed(mDismissProgressRunnable, 9000);
                showProgress();
            }

            @Override
            public void onPageFinished(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onPageFinished]---url = " + url);
                dismissProgress();
                // A page that finishes while the fragment is hidden is paused at once, since
                // onInVisibleToUser may have paused it before loading completed.
                if (!isVisibleToUser() && adjustWebLifecycle() && mWebView != null) {
                    mWebView.onPause();
                }

            }

            @Override
            public void onProgressChanged(int newProgress) {
                KLog.info(TAG, "[onProgressChanged]---newProgress=" + newProgress);
                // Reaching 100 counts as finished even without onPageFinished, and cancels the
                // 9-second fallback.
                if (newProgress >= 100) {
                    mLoadFinished = true;
                    BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                    dismissProgress();
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                KLog.error(TAG, "[onReceiverError]---errorCode = " + errorCode);
                onPageError();
            }

            @Override
            public void onDomContentLoaded(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onDomContentLoaded]---url = " + url);
                dismissProgress();
            }
        });

        // Falls back to "0.0.0" if the version lookup throws or returns empty; for example agent
        // "X" with version "1.2.3" becomes "X/kiwi-android/1.2.3".
        String sdkVersion = "0.0.0";
        try {
            String versionName = VersionUtil.getLocalName(ArkValue.gContext);
            if (!StringUtils.isNullOrEmpty(versionName)) {
                sdkVersion = versionName;
            }
        } catch (Exception e) {
            KLog.error("", e);
        } finally {
            if (StringUtils.isNullOrEmpty(sdkVersion)) {
                sdkVersion = "0.0.0";
            }
        }
        String agent = mWebView.getSettings().getUserAgentString();
        String wUA = agent + "/kiwi-android" + "/" + sdkVersion;
        mWebView.getSettings().setUserAgentString(wUA);

        // Starts the first load only after the listener, bridge and user agent are installed, so
        // its start callback and headers take effect.
        realRefresh();
    }

    private void onPageError() {
        mPageError = true;
        // Checks mLoadingView but also uses mLoadingContainer and mTipView, which initView sets
        // alongside it; the views stay unset when initView stops early.
        if (isAdded() && mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(false);
            mTipView.setText(R.string.ry_click_refresh);
        }
    }

    /**
     * Removing then reposting debounces repeated calls into one hide DELAY ms after the last; for
     * example calls at 0 ms and 200 ms hide at 500 ms.
     */
    private void dismissProgress() {
        BaseApp.removeRunOnMainThread(mDismiss);
        BaseApp.runOnMainThreadDelayed(mDismiss, DELAY);
    }

    private void showProgress() {
        // Cancels a hide still pending from the previous load so it cannot remove the overlay of
        // the new one.
        BaseApp.removeRunOnMainThread(mDismiss);
        if (mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(true);
            mTipView.setText(R.string.ry_loading);
        }
    }

    public Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            // The runnable is posted through BaseApp and may run after the fragment is removed,
            // when its views must not be touched.
            if (!isAdded()) {
                return;
            }
            if (mLoadingView != null && !mPageError) {
                mLoadingView.setAnimationVisible(false);
                // Resets the tip text while hiding, so the next time the overlay is shown without
                // showProgress it reads as a refresh prompt.
                mTipView.setText(R.string.ry_click_refresh);
                mLoadingContainer.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mNeedLazyLoad) {
            KLog.info(TAG, "onViewCreated.initView");
            initView();
        }
    }

    @Override
    public boolean onLazyInitView() {
        // Returns true only when this call performed initialization, telling the base class the
        // lazy init happened here.
        if (mNeedLazyLoad) {
            KLog.info(TAG, "onLazyInitView.initView");
            initView();
            return true;
        }
        return false;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void setUrls(int componentId, @NotNull String verticalUrl, @NotNull String horizontalUrl, String webId) {
        this.mComponentId = componentId;
        this.mVerticalUrl = verticalUrl;
        this.mHorizontalUrl = horizontalUrl;
        if (getOrientationSafely() == Configuration.ORIENTATION_LANDSCAPE) {
            mUrl = mHorizontalUrl;
        } else {
            mUrl = mVerticalUrl;
        }
        this.mWebId = webId;
        KLog.info(TAG, "setUrls, componentId: %s, verticalUrl: %s, horizontalUrl: %s, mUrl: %s, mWebId: %s", mComponentId, mVerticalUrl, mHorizontalUrl, mUrl, mWebId);

    }

    /**
     * 加载当前URL，为空时显示错误页
     */
    private void realRefresh() {
        KLog.info(TAG, "[realRefresh] --- load url :%s", mUrl);
        if (mWebView == null) {
            KLog.warn(TAG, "realRefresh return, cause: mWebView == null");
            return;
        }
        // An empty URL stops any load in progress and shows the tap-to-refresh prompt instead of
        // loading nothing.
        if (FP.empty(mUrl)) {
            mWebView.stopLoading();
            onPageError();
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view lives until the fragment is destroyed, not just its view.
            mWebView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the observer checkLoginState bound, so the login module no longer calls into
        // views of a destroyed layout.
        if(mLoginObserver != null) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().unbind(mLoginObserver);
        }
    }

    public boolean isViewInVisible = false;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Runnable mTask = null;

    /**
     * Keeps only the latest request and delivers it 100 ms later, so quick visible/invisible
     * toggles send one event carrying the final state.
     */
    private void postSetVisible(final boolean visible) {
        if (mTask != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }
        mTask = new Runnable() {
            @Override
            public void run() {
                realSetVisible(visible);
            }
        };
        mHandler.postDelayed(mTask, 100);
    }

    private void realSetVisible(boolean b) {
        if (mWebView != null) {
            // The event is keyed by the web view's toString, so listeners can match it to this
            // particular view.
            ArkUtils.send(new InteractionEvents.OnVisibleChanged(mWebView.toString(), b));
        } else {
            WebLog.debug(TAG, "realSetVisible failed when WebView is null");
        }
        mTask = null;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // In adjusted mode, resume on becoming visible; onResume handles the non-adjusted mode.
        if (adjustWebLifecycle()) {
            if (mWebView != null) {
                mWebView.onResume();
            }
        }
        // Must run before isViewInVisible is reset, because it checks that flag to decide whether
        // the page cleared while hidden needs reloading.
        tryRefreshWhenVisible();
        isViewInVisible = false;
        requestLayoutIfNeed();
        postSetVisible(true);
        if (mWebView != null) {
            ArkUtils.send(new HYWebViewLifeCycleEventEntity.HYWebOnAppearEvent(mWebView));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In non-adjusted mode the web view follows the fragment's own pause and resume; in
        // adjusted mode user visibility drives it instead.
        if (!adjustWebLifecycle()) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!adjustWebLifecycle()) {
            if (mWebView != null) {
                mWebView.onResume();
            }
        }
        requestLayoutIfNeed();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Runs before isViewInVisible is set; the matching reload on return depends on the flag
        // being true by then.
        tryReleaseWhenInVisible();
        isViewInVisible = true;
        postSetVisible(false);
        if (adjustWebLifecycle()) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
        if (mWebView != null) {
            ArkUtils.send(new HYWebViewLifeCycleEventEntity.HYWebOnDisAppearEvent(mWebView));
        }
    }

    private void tryRefreshWhenVisible() {
        if (mWebView == null) {
            KLog.warn(TAG, "tryRefreshWhenVisible return, cause: mWebView == null");
            return;
        }
        String newUrl;
        // Recomputes the URL for the current orientation, since the device may have rotated while
        // the fragment was hidden.
        if (getOrientationSafely() == Configuration.ORIENTATION_LANDSCAPE) {
            newUrl = mHorizontalUrl;
        } else {
            newUrl = mVerticalUrl;
        }
        // A changed URL always reloads; with the same URL, a reload happens only if the page was
        // released while hidden, for example a URL containing useCloseHide=0.
        if (!TextUtils.equals(newUrl, this.mUrl)) {
            mUrl = newUrl;
            KLog.info(TAG, "auto refresh when visible, cause: orientation change");
            realRefresh();
        } else if (isViewInVisible && needReleaseWhenInvisible(mUrl)) {
            KLog.info(TAG, "auto refresh when visible, cause: needRelease");
            realRefresh();
        }
    }

    private void tryReleaseWhenInVisible() {
        if (mWebView == null) {
            KLog.error(TAG, "tryReleaseWhenInVisible return, cause: mWebView == null");
            return;
        }
        if (needReleaseWhenInvisible(mUrl)) {
            // Clears the page content while hidden; tryRefreshWhenVisible reloads it on return.
            mWebView.clearView();
            KLog.info(TAG, "auto refresh when inVisible, cause: needRelease");
        }

    }

    /**
     * True for an empty URL, a URL containing useCloseHide=0, or a component id the component
     * module reports; otherwise the page is kept while hidden.
     */
    private boolean needReleaseWhenInvisible(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (url.contains("useCloseHide=0")) {
            return true;
        }
        if (ServiceCenter2.getService(IComponentModule.class).needReleaseWhenInVisible(mComponentId)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the page most recently started shares a host, case-insensitively, with one of
     * the configured URLs; a null or host-less page URL gives false.
     */
    private boolean isPageFromComponentHost() {
        String host = getHostSafely(mPageUrl);
        return host != null && (host.equalsIgnoreCase(getHostSafely(mVerticalUrl)) || host.equalsIgnoreCase(getHostSafely(mHorizontalUrl)));
    }

    /**
     * Returns null for an empty URL; Uri.getHost also gives null for URLs without an authority.
     */
    static String getHostSafely(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    private void requestLayoutIfNeed() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }


    private boolean adjustWebLifecycle() {
        boolean enabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_ADJUST_COMPONENT_WEB_LIFECYCLE", true);
        String exludeStr = ServiceCenter2.getService(IDynamicConfigModule.class).getString("KEY_ADJUST_COMPONENT_WEB_EXCLUDE_IDS", "");
        boolean excluded = false;
        if (!FP.empty(exludeStr)) {
            // Spaces are stripped before splitting, so " 12, 34" yields ids 12 and 34; with
            // mComponentId 34 the component is excluded and this returns false.
            String cutStr = exludeStr.replaceAll(" ", "");
            String[] exludeIds = cutStr.split(",");
            for (int i = 0; i < exludeIds.length; i++) {
                try {
                    // Each entry is parsed on its own, so a bad entry is logged and skipped
                    // without stopping the scan of the rest.
                    int id = ParseUtil2.parseInt(ArrayUtils2.getString(exludeIds, i, ""), 0);
                    if (id == mComponentId) {
                        excluded = true;
                        break;
                    }
                } catch (Exception e) {
                    KLog.error(TAG, "[adjustWebLifecycle], parse excluded string failed ", e);
                }
            }
        }

        KLog.info(TAG, "[adjustWebLifecycle] componenetid = %s,  enbaled = %s, excluded = %s, excludeStr = %s", mComponentId, enabled, excluded, exludeStr);

        // Adjusted mode requires both the feature flag and that this component is not in the
        // exclude list.
        if (!enabled || excluded) {
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        boolean visible = !isHidden();
        // A hidden fragment whose view is already not visible gets no animation.
        if (!visible && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        return getAnimator(view, visible);
    }

    private Animator getAnimator(@NotNull View view, boolean enter) {
        if (!enter && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Portrait enters by sliding up and exits with a vertical fade; landscape enters with a
        // short horizontal fade and exits with a short horizontal slide.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return enter
                    ? NodeVisible.createSlideUpAnimator(view, true, null)
                    : NodeVisible.createVerticalFadeAnimator(getView(), false, null);
        }
        return enter
                ? NodeVisible.createShortHorizontalFadeAnimator(view, true, null)
                : NodeVisible.createShortHorizontalSlideAnimator(getView(), false, null);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        View view = getView();
        if (view == null) {
            return;
        }
        // Disables the view while animating so taps are ignored mid-transition; onAnimationEnd
        // re-enables it.
        view.setEnabled(false);
    }

    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        View view = getView();
        if (view == null) {
            return;
        }
        view.setEnabled(true);
    }

    /**
     * Notifies the repetition of the animation.
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Methods annotated with JavascriptInterface are called by page script on a WebView background
     * thread; most post their work to mHandler, while getInfo answers synchronously.
     */
    public static class ActiveJsInterface implements NoProguard {

        public static final int TYPE_TOKEN = 1;
        public static final int TYPE_CONFIG = 2;
        public static final int TYPE_LIVE_INFO = 3;

        /**
         * Weak reference so page script keeping the bridge alive does not keep a destroyed
         * fragment in memory.
         */
        public WeakReference<InteractionOakWebFragment> mFragmentRef;
        public Handler mHandler;

        public ActiveJsInterface(InteractionOakWebFragment pag) {
            super();
            // Bound to the looper of the constructing thread, which is the thread that ran
            // initWeb.
            mHandler = new Handler();
            mFragmentRef = new WeakReference<>(pag);
        }

        @JavascriptInterface
        public void close() {
            KLog.info(TAG, "JsInterface close");
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionOakWebFragment fragment = mFragmentRef.get();
                    // Each posted action drops silently if the fragment has already been
                    // collected.
                    if (fragment == null) return;
                    ArkUtils.send(new CloseInteractionPanelEvent("InteractionOakWebFragment"));
                }
            });
        }

        @JavascriptInterface
        public void login() {
            KLog.info(TAG, "login");
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionOakWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) return;
                    ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
                    // Opens login only when not logged in; a repeat call while logged in does
                    // nothing.
                    if (!loginModule.isLogin()) {
                        RouterHelper.login(fragment);
                    }
                }
            });
        }

        @JavascriptInterface
        public void updateConfig(final String config) {
            KLog.info(TAG, "updateConfig config=%s", config);
            run(new Runnable() {
                @Override
                public void run() {
                    ArkUtils.send(new H5ActivityConfigUpdateEvent(config));
                }
            });
        }

        @JavascriptInterface
        public void processUrl(final String url) {
            KLog.info(TAG, "processUrl url=%s", url);
            run(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = mFragmentRef.get();
                    if (fragment == null) return;
                    // Hands the page-supplied URL to the springboard for routing from the
                    // fragment's activity.
                    ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), url, "");
                }
            });
        }

        /**
         * Returns "" for an unknown type or when the token is withheld; the token is given only
         * when isTrustedCaller confirms the current page comes from a configured host.
         */
        @JavascriptInterface
        public String getInfo(int type) {
            KLog.info(TAG, "getInfo type=%s", type);
            String result = "";
            switch (type) {
                case TYPE_TOKEN:
                    if (isTrustedCaller()) {
                        result = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token;
                    }
                    break;
                case TYPE_CONFIG:
                    result = getCurrentConfig();
                    break;
                case TYPE_LIVE_INFO:
                    // No break here, but the default case only breaks, so the live-info string is
                    // kept.
                    result = getLiveInfoString();
                default:
                    break;
            }
            return result;
        }


        private boolean isTrustedCaller() {
            InteractionOakWebFragment fragment = mFragmentRef.get();
            return fragment != null && fragment.isPageFromComponentHost();
        }

        private String getCurrentConfig() {
            return new MActivityConfigWrapper().toString();
        }

        private String getLiveInfoString() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("aSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid());
            jsonObject.addProperty("topSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
            jsonObject.addProperty("subSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
            jsonObject.addProperty("presenterId", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            jsonObject.addProperty("presenterName", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());
            jsonObject.addProperty("currentNickName", ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            // Logged-in users get their uid, others the anonymous uid.
            jsonObject.addProperty("currentUid", isLogin ? loginModule.getUid() : loginModule.getAnonymousUid());
            return jsonObject.toString();
        }


        private void run(Runnable r) {
            mHandler.post(r);
        }

    }

    /**
     * Delivered on the main thread; hides the loading overlay while the activity is still alive.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void needShowGiftPanelFromJsSdk(Event_Web.JsSdkGiftPanelEvent event) {
        KLog.info(TAG, "needShowGiftPanelFromJsSdk");
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissProgress();
        }
    }
}
