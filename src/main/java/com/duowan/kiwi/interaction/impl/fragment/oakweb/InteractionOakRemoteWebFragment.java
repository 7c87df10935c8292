/*
 * Hosts a component's web page inside the channel page, either in a separate ":remoteweb" process
 * through PresentationHelper or in an in-process KiwiWebView when the remote path is unavailable
 * or has failed. setUrls is expected first, since it stores the portrait and landscape urls that
 * initView, checkLoginState and realRefresh read. initView runs either from onViewCreated or from
 * onLazyInitView, inflates the layout and calls createWebView; in remote mode the web view only
 * arrives later through dealwithBundle, after which initWeb attaches the load listener and loads
 * the url. Visibility callbacks pause, resume, release or reload the page according to
 * adjustWebLifecycle and needReleaseWhenInvisible, and a debounced event reports visibility
 * changes. ActiveJsInterface is the bridge that page scripts call for the token, config and live
 * info, for url jumps, for login and for closing the panel.
 */
package com.duowan.kiwi.interaction.impl.fragment.oakweb;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.hybrid.webview.ActiveJsInterfaceAIDL;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RemoteWebManager;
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
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.sm.manager.HServiceManager;
import com.dallevex.sm.presentation.IPresentationCallBack;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.CloseInteractionPanelEvent;
import app.core.PresentationHelper;
import app.core.H5ActivityConfigUpdateEvent;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.CommonParams;
import app.core.ParseUtil2;

/**
 * NeoWeb Fragment: hosts a component web page, either in the remote web process or in a local KiwiWebView.
 */
public class InteractionOakRemoteWebFragment extends ChannelPageLazyBaseFragment implements Animation.AnimationListener, IInteractionWebFragment {
    public static final long DELAY = 300L;
    public static final String TAG = "neoRemoteInteractionF";
    /**
     * Name under which ActiveJsInterface is exposed to page scripts when the local KiwiWebView is
     * used; the remote process receives the bridge through the ActiveJsInterfaceAIDL stub instead.
     */
    public static final String KEY_JS_INTERFACE_NAME = "activeClient";
    /**
     * Query parameter read by checkLoginState; the login overlay logic is bound only when its
     * value equals NEED_LOGIN_KEY_VALUE.
     */
    public static final String NEED_LOGIN_KEY = "needLogin";
    public static final String NEED_LOGIN_KEY_VALUE = "1";
    public FrameAnimationView mLoadingView;
    public TextView mTipView;
    public IHYWebView mWebView;
    public View mLoadingContainer;
    /**
     * Set false in onPageStarted and true by the DOM-loaded, progress-100 and page-finished
     * callbacks; mDismissProgressRunnable reads it to decide whether its timeout still has to hide
     * the overlay.
     */
    public boolean mLoadFinished = false;
    /**
     * Identifies the component for the exclude list in adjustWebLifecycle, for the release rule in
     * needReleaseWhenInvisible and for reporting remote results and errors.
     */
    public int mComponentId = 0;
    /**
     * The url actually loaded, chosen from mVerticalUrl or mHorizontalUrl by the current
     * orientation in setUrls and again in tryRefreshWhenVisible.
     */
    public String mUrl = null;  // 当前Url
    public String mVerticalUrl = null;  //竖屏Url
    public String mHorizontalUrl = null; //水平Url
    /**
     * Written by onPageStarted, which may run on a binder thread, and read by getInfo on the
     * script bridge thread, so volatile keeps the latest value visible to both.
     */
    private volatile String mPageUrl = null;


    /**
     * Set by createWebView; it decides whether initWeb registers the script bridge directly and
     * whether onDestroyView destroys and drops the web view or leaves it for onDestroy.
     */
    public boolean mNeedRemote = true; //是否需要采用远程模式

    public FrameLayout webContainer;

    /**
     * Read once when the fragment is constructed; when true, initView waits for onLazyInitView
     * instead of running in onViewCreated.
     */
    public boolean mNeedLazyLoad = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_NEED_COMPONENT_LAZY_LOAD", false);
    /**
     * Bound only when the url asks for login, and unbound in onDestroyView.
     */
    public DependencyProperty.Observer<EventLogin.LoginState> mLoginObserver;
    public View mLoginContainer;

    /**
     * 页面进度条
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

    /**
     * With lifecycle adjustment on, pause and resume follow the visibility callbacks instead, so
     * the host lifecycle is forwarded to the web view only when adjustWebLifecycle returns false.
     */
    @Override
    public void onResume() {
        KLog.error(TAG, "onResume");
        super.onResume();
        if (!adjustWebLifecycle() && mWebView != null) {
            mWebView.onResume();
        }
        requestLayoutIfNeed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!adjustWebLifecycle() && mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * Eager path paired with onLazyInitView: mNeedLazyLoad selects which of the two calls
     * initView, so the layout is not inflated by both.
     */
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
        if (mNeedLazyLoad) {
            KLog.info(TAG, "onLazyInitView.initView");
            initView();
        }
        return mNeedLazyLoad;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    /**
     * Removes the remote entry from RemoteWebManager; a local web view is destroyed and cleared
     * here, while a remote one is kept until onDestroy destroys it. The login observer is unbound
     * because it touches mLoginContainer of the view being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "InteractionFragment destoryView");
        if (mWebView != null) {
            KLog.info(TAG, "InteractionFragment destoryView2:" + mWebView.getRemoteId());
            RemoteWebManager.getInstance().removeRemoteWeb(mWebView.getRemoteId());
            if (!mNeedRemote) {
                mWebView.destroy();
                mWebView = null;
            }
        }
        if (mLoginObserver != null) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().unbind(mLoginObserver);
        }
    }

    /**
     * Destroys whatever web view is still held, which in remote mode is the one onDestroyView left
     * in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * Returns early unless the fragment view is a ViewGroup, since the layout is inflated into it.
     * webContainer must be found before createWebView, which does nothing without it; the loading
     * views are looked up afterwards, which is why showProgress, mDismiss and onPageError all
     * check mLoadingView before touching them.
     */
    private void initView() {
        if (getView() == null || !(getView() instanceof ViewGroup)) {
            return;
        }
        KLog.info(TAG, "initView, componentId: %s, verticalUrl: %s, horizontalUrl: %s, mUrl: %s",
                mComponentId, mVerticalUrl, mHorizontalUrl, mUrl);
        ViewGroup root = (ViewGroup) getView();
        LayoutInflater.from(getActivity()).inflate(R.layout.activity_interaction_remote, root, true);
        webContainer = root.findViewById(R.id.wb_easy);
        createWebView();
        mLoadingContainer = root.findViewById(R.id.wb_loading_container);
        // Tapping the overlay rebuilds the web view when none exists (for example before a remote
        // one has been handed over) and otherwise reloads the current page.
        mLoadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.error(TAG, "onclick");
                if (mWebView == null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            createWebView();
                        }
                    });
                    return;
                }
                mWebView.refresh();
            }
        });
        mLoadingView = root.findViewById(R.id.wb_frame_loading);
        mTipView = root.findViewById(R.id.tip_text);

        mLoginContainer = (root.findViewById(R.id.need_login_container));

        // If the user is already logged in the overlay is simply hidden; otherwise the login
        // prompt is shown and the login observer hides the overlay once login succeeds.
        mLoginContainer.findViewById(R.id.icon_login).setOnClickListener(v -> {
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                mLoginContainer.setVisibility(View.GONE);
                return;
            }
            ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.login_confirm);
        });

        checkLoginState();
    }

    /**
     * Binds the login observer only when mUrl carries needLogin=1 in its query; a query of
     * needLogin=0, a url without that text, an opaque uri or a parse exception all return without
     * binding.
     */
    private void checkLoginState() {
        if (FP.empty(mUrl) || !mUrl.contains(NEED_LOGIN_KEY)) {
            return;
        }
        try {
            Uri uri = Uri.parse(mUrl);
            // Opaque uris have no query part and Uri.getQueryParameter throws on them, so they are
            // rejected first.
            if (uri == null || uri.isOpaque()) {
                return;
            }
            String needLogin = uri.getQueryParameter(NEED_LOGIN_KEY);
            if (!NEED_LOGIN_KEY_VALUE.equals(needLogin)) {
                return;
            }
        } catch (Exception e) {
            KLog.info(TAG, "check login happen error: %s", e);
            return;
        }
        // LoggedIn hides a visible overlay after 100 ms; every other state, such as logged out or
        // an expired login, shows it.
        mLoginObserver = new DependencyProperty.Observer<EventLogin.LoginState>() {
            @Override
            public void onPropChange(EventLogin.LoginState t) {
                if (t == EventLogin.LoginState.LoggedIn) { // 从未登录 到 登陆
                    if (mLoginContainer.getVisibility() == View.VISIBLE) {
                        mLoginContainer.postDelayed(() -> {
                            mLoginContainer.setVisibility(View.GONE);
                        }, 100);
                    }
                } else {
                    mLoginContainer.setVisibility(View.VISIBLE);// loginNone login过期
                }

            }
        };
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        loginModule.getLoginStateEntity().bind(mLoginObserver);
    }

    /**
     * Configures whichever web view is current and starts loading; local mode calls it directly
     * from createWebView, remote mode posts it to the main thread from dealwithBundle once the web
     * view has been handed over.
     */
    private void initWeb() {
        KLog.error(TAG, "normal initWeb");
        if (mWebView == null) {
            KLog.warn(TAG, "initWeb return, cause: mWebView == null");
            return;
        }
        // Uses a hardware layer only when visibility drives the web view lifecycle.
        if (adjustWebLifecycle()) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE);
        }

        if (ArkValue.debuggable() && adjustWebLifecycle()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "组件id: %s, enabled", mComponentId);
            }
        }
        // Puts the needFillUrl flag into the map returned by getExtraData, or into a fresh map
        // when that returns null.
        Map<String, Object> extraData = mWebView.getExtraData();
        if (null == extraData) {
            extraData = new HashMap<>();
        }
        MapUtils.put(extraData, "needFillUrl", true);
        // Color 0 is fully transparent, so the fragment background shows through until the page
        // paints.
        mWebView.setHYBackgroundColor(0);

        // Only the local web view gets the bridge here; in remote mode it is wired through
        // remoteWeb.jsInterface in dealwithBundle.
        if (!mNeedRemote && mWebView instanceof KiwiWebView) {
            ((KiwiWebView) mWebView).addJavascriptInterface(new ActiveJsInterface(this), KEY_JS_INTERFACE_NAME);
        }

        // The listener is an AIDL stub, so its callbacks can arrive off the main thread; view work
        // is posted with runOnMainThread, while dismissProgress only schedules mDismiss and can be
        // called directly.
        mWebView.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onDomContentLoaded(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onDomContentLoaded]---url = " + url);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                    }
                });
            }

            @Override
            public void onProgressChanged(int progress) {
                KLog.info(TAG, "[onProgressChanged]---newProgress=" + progress);
                // At 100 the page counts as loaded, so the 9-second fallback is cancelled and the
                // overlay dismissal is scheduled.
                if (progress >= 100) {
                    mLoadFinished = true;
                    BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    });

                }
            }

            @Override
            public void onPageFinished(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onPageFinished]---url = " + url);
                dismissProgress();

                // A page that finishes loading while hidden is paused straight away when lifecycle
                // adjustment is on, so it does not keep running in the background.
                if (!isVisibleToUser() && adjustWebLifecycle() && mWebView != null) {
                    mWebView.onPause();
                }
            }

            @Override
            public void onPageStarted(String url) {
                // Records the page url for isPageFromComponentHost and restarts the fallback: any
                // earlier timer is removed, then mDismissProgressRunnable is scheduled for 9 *
                // 1000 = 9000 ms.
                mLoadFinished = false;
                mPageUrl = url;
                KLog.info(TAG, "[onPageStarted]---url = " + url);
                BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                BaseApp.runOnMainThreadDelayed(mDismissProgressRunnable, 9 * 1000);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress();
                    }
                });
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                KLog.error(TAG, "[onReceiverError]---errorCode = " + errorCode + "|description = " + description);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onPageError();
                    }
                });
            }
        });
        // Falls back to "0.0.0" when the version lookup throws or returns nothing, giving a user
        // agent such as the default string followed by "/kiwi-android/0.0.0".
        String kiwiVersion = "0.0.0";
        try {
            kiwiVersion = VersionUtil.getLocalName(ArkValue.gContext);
        } catch (Exception e) {
            KLog.error("", e);
        } finally {
            if (StringUtils.isNullOrEmpty(kiwiVersion)) {
                kiwiVersion = "0.0.0";
            }

        }
        String userAgent = mWebView.getUserAgentString() + "/" + "kiwi-android" + "/" + kiwiVersion;
        mWebView.setUserAgentString(userAgent);
        // Loads mUrl, or shows the error state when there is none.
        realRefresh();
    }

    /**
     * 可见时，横竖屏Url变化或需要释放时重新加载
     */
    private void tryRefreshWhenVisible() {
        // Picks the url for the current orientation. Example: setUrls ran in portrait so mUrl is
        // the vertical url; back in landscape the horizontal url differs, so mUrl becomes it and
        // the page reloads. With the same url, the page reloads only if it was released while
        // hidden.
        String url;
        KLog.error(TAG, "tryRefreshWhenVisible");
        if (mWebView == null) {
            KLog.warn(TAG, "tryRefreshWhenVisible return, cause: mWebView == null");
            return;
        }
        if (getOrientationSafely() == Configuration.ORIENTATION_LANDSCAPE) {
            url = mHorizontalUrl;
        } else {
            url = mVerticalUrl;
        }
        //根据当前横竖屏Url不一样
        if (!TextUtils.equals(url, mUrl)) {
            mUrl = url;
            KLog.info(TAG, "auto refresh when visible, cause: orientation change");
            realRefresh();
        } else if (isViewInVisible && needReleaseWhenInvisible(mUrl)) {
            KLog.info(TAG, "auto refresh when visible, cause: needRelease");
            realRefresh();
        }

    }

    /**
     * Clears the page under the same rule that tryRefreshWhenVisible later uses to reload it.
     */
    private void tryReleaseWhenInVisible() {
        if (mWebView == null) {
            KLog.error(TAG, "tryReleaseWhenInVisible return, cause: mWebView == null");
            return;
        }
        if (needReleaseWhenInvisible(mUrl)) {
            mWebView.clearView();
            KLog.info(TAG, "auto refresh when inVisible, cause: needRelease");
        }
    }

    /**
     * Release applies when the url is empty, when it contains useCloseHide=0, or when the
     * component module asks for it for mComponentId; otherwise the page is kept while hidden.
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
     * Cancels a pending mDismiss so a dismissal scheduled for a previous load cannot hide the
     * overlay for the new one.
     */
    private void showProgress() {
        BaseApp.removeRunOnMainThread(mDismiss);
        if (mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(true);
            mTipView.setText(R.string.auto_loading_progress);
        }
    }

    /**
     * Debounced: each call restarts the 300 ms delay, so three calls 100 ms apart hide the overlay
     * 300 ms after the last one.
     */
    private void dismissProgress() {
        BaseApp.removeRunOnMainThread(mDismiss);
        BaseApp.runOnMainThreadDelayed(mDismiss, 300);

    }

    private void requestLayoutIfNeed() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }

    /**
     * Without a view the base animator is used; a hidden fragment whose view is already not
     * visible gets no animation; otherwise getAnimator builds the show or hide animation.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        boolean visible = !isHidden();
        if (!visible && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        return getAnimator(view, visible);
    }

    /**
     * Portrait shows with a slide up and hides with a vertical fade; landscape shows with a short
     * horizontal fade and hides with a short horizontal slide.
     */
    private Animator getAnimator(@NotNull View view, boolean show) {
        if (!show && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int oritention = getResources().getConfiguration().orientation;
        Animator animator;
        if (oritention == Configuration.ORIENTATION_PORTRAIT) {
            animator = show ? NodeVisible.createSlideUpAnimator(view, true, null) : NodeVisible.createVerticalFadeAnimator(getView(), false, null);
        } else {
            animator = show ? NodeVisible.createShortHorizontalFadeAnimator(view, true, null) : NodeVisible.createShortHorizontalSlideAnimator(getView(), false, null);
        }
        return animator;
    }

    /**
     * If inflating the animated layout throws, a placeholder layout is used; initView later
     * inflates the web layout into whichever root was returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return inflater.inflate(R.layout.animated_fragment_interaction_remote_web, container, false);
        } catch (Exception e) {
            KLog.error(TAG, "onCreateView >> error");
            return inflater.inflate(R.layout.animated_fragment_sample_placeholder, container, false);
        }
    }

    public void createWebView() {
        createWebView(RemoteWebManager.isRemoteAvailable());
    }

    /**
     * Records the mode in mNeedRemote before anything else, so onDestroyView and initWeb see the
     * mode that was last attempted. Remote mode starts a presentation in the ":remoteweb" process
     * and waits for dealwithBundle; local mode adds a full-size KiwiWebView and initializes it at
     * once.
     */
    public void createWebView(boolean useRemote) {
        mNeedRemote = useRemote;
        if (webContainer == null) {
            return;
        }
        final FragmentActivity act = getActivity();
        if (act == null) {
            ToastUtil.showToast("页面加载失败");
            return;
        }
        if (useRemote) {
            // One bridge instance per remote attempt; the AIDL stub below forwards every remote
            // call to it.
            ActiveJsInterface jsInterface = new ActiveJsInterface(this);
            new PresentationHelper(act, webContainer, R.layout.activity_interaction_presentation, ":remoteweb", new IPresentationCallBack() {
                @Override
                public boolean dealwithBundle(Bundle data) {
                    KLog.info(TAG, "dealwithBundle process:" + (Utils.getProcessName(getActivity())));
                    // A bundle with "id" names the RemoteWebInfo registered in RemoteWebManager;
                    // the fragment adopts its web view, points its context and container at this
                    // fragment, schedules initWeb, installs the AIDL bridge and reports the
                    // result.
                    if (data != null && data.containsKey("id")) {
                        long id = data.getLong("id");
                        RemoteWebManager.RemoteWebInfo remoteWeb = RemoteWebManager.getInstance().getRemoteWeb(id);
                        if (remoteWeb != null) {
                            mWebView = remoteWeb.webView;
                            remoteWeb.context = getActivity();
                            remoteWeb.container = webContainer;
                            KLog.info(TAG, "get remoteWeb：" + id);
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    initWeb();
                                }
                            });
                            remoteWeb.jsInterface = new ActiveJsInterfaceAIDL.Stub() {
                                @Override
                                public String getInfo(int type) throws RemoteException {
                                    return jsInterface.getInfo(type);
                                }

                                @Override
                                public void processUrl(String url) throws RemoteException {
                                    jsInterface.processUrl(url);
                                }

                                @Override
                                public void updateConfig(String config) throws RemoteException {
                                    jsInterface.updateConfig(config);
                                }

                                @Override
                                public void close() throws RemoteException {
                                    jsInterface.close();
                                }

                                @Override
                                public void login() throws RemoteException {
                                    jsInterface.login();
                                }
                            };
                            KLog.info(TAG, "regist activeJsInterfaceAIDL");
                            RemoteWebManager.reportResult(mVerticalUrl, mComponentId);
                        }
                    }
                    // On "showerror", the remote process is guarded only when
                    // app_exit_kill_all_process is enabled; if that succeeds the error is reported
                    // and createWebView() runs again, which rechecks whether remote is available,
                    // otherwise the fragment falls back to a local web view.
                    if (data != null && data.containsKey("showerror")) {
                        ToastUtil.showToast("页面加载失败 重试中");
                        KLog.error(TAG, "web view init error!!!");
                        boolean killAllProcess = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("app_exit_kill_all_process", false);
                        boolean stopSuccess = false;
                        if (killAllProcess) {
                            stopSuccess = HServiceManager.guardService(BaseApp.gContext, ":remoteweb");
                        }
                        if (stopSuccess) {
                            RemoteWebManager.onRemoteError(mVerticalUrl, mComponentId);
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    KLog.error(TAG, "on error recreateWebView");
                                    createWebView();
                                }
                            });


                        } else {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    KLog.error(TAG, "guardService failed recreateWebView");
                                    createWebView(false);
                                }
                            });
                        }
                    }
                    // Returns false after handling the bundle.
                    return false;
                }

                @Override
                public boolean onKeyEvent(Bundle data, int view, int state) {
                    return false;
                }

                @Override
                public boolean onTouchEvent(Bundle data, int view, int state) {
                    return false;
                }

                @Override
                public boolean onPrepare(Bundle data) {
                    return false;
                }

                @Override
                public boolean onUpdate(Bundle data) {
                    return false;
                }

                @Override
                public void onRelease() {
                    ToastUtil.showToast("页面加载失败 重试中");
                    KLog.error(TAG, "start remote error!!!");
                    HServiceManager.guardService(BaseApp.gContext, ":remoteweb");
                    RemoteWebManager.onRemoteError(mVerticalUrl, mComponentId);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            KLog.error(TAG, "on error recreateWebView");
                            createWebView();
                        }
                    });
                }

                @Override
                public boolean onBackPress() {
                    boolean value = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_android_remote_interaction_dead_restart", true);
                    if (!value) {
                        KLog.error(TAG, "not restart");
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                createWebView(false);
                            }
                        });
                    } else {
                        KLog.error(TAG, "restart");
                    }
                    return value;
                }
            });

        } else {
            // Local mode: the web view lives in this process and fills webContainer.
            KiwiWebView webView = new KiwiWebView(getActivity());
            webContainer.addView(webView);
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebView = webView;
        }
        // In remote mode mWebView is assigned only inside dealwithBundle, so initWeb waits for
        // that callback.
        if (!mNeedRemote) {
            initWeb();
        }
    }

    /**
     * The view is disabled while an Animation plays and enabled again in onAnimationEnd.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        View view = getView();
        if (view == null) {
            return;
        }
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

    /**
     * When a gift panel is requested from the page script side, the overlay is dismissed as long
     * as the activity is still alive.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void needShowGiftPanelFromJsSdk(Event_Web.JsSdkGiftPanelEvent event) {
        KLog.info(TAG, "needShowGiftPanelFromJsSdk");
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            dismissProgress();
        }
    }

    /**
     * Main-looper handler that runs the delayed visibility task from postSetVisible.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from onInVisibleToUser until the end of onVisibleToUser's refresh check;
     * tryRefreshWhenVisible reads it to detect a hidden period.
     */
    public boolean isViewInVisible = false;

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        tryReleaseWhenInVisible();
        isViewInVisible = true;
        postSetVisible(false);
        KLog.error(TAG, "onInVisibleToUser");
        if (adjustWebLifecycle() && mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        if (adjustWebLifecycle() && mWebView != null) {
            KLog.error(TAG, "OnVisibleToUser");
            mWebView.onResume();
        }
        tryRefreshWhenVisible();
        isViewInVisible = false;
        requestLayoutIfNeed();
        postSetVisible(true);
    }

    /**
     * Cancels any pending task before posting a new one 100 ms later, so only the last state is
     * delivered. Example: hidden then shown 50 ms apart sends one event with visible=true.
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

    /**
     * Pending visibility task; realSetVisible clears it once it has run.
     */
    public Runnable mTask = null;

    private void realSetVisible(final boolean visible) {
        KLog.error(TAG, "realSetVisible");
        if (mWebView != null) {
            // The event identifies the web view by its toString value.
            ArkUtils.send(new InteractionEvents.OnVisibleChanged(mWebView.toString(), visible));
        } else {
            WebLog.debug(TAG, "realSetVisible failed when WebView is null");
        }
        mTask = null;
    }

    private void realRefresh() {
        // Either loads mUrl or, on the FP.empty branch, stops loading and switches the overlay to
        // the tap-to-retry error state.
        KLog.info(TAG, "[realRefresh] --- load url :%s", mUrl);
        if (mWebView == null) {
            KLog.warn(TAG, "realRefresh return, cause: mWebView == null");
            return;
        }
        if (FP.empty(mUrl)) {
            mWebView.stopLoading();
            onPageError();
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Runs only while the fragment is attached; it hides the overlay and leaves the tip at the
     * error text, which showProgress replaces with the loading text before the overlay is next
     * shown.
     */
    public Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && mLoadingView != null) {
                mLoadingView.setAnimationVisible(false);
                mTipView.setText(R.string.load_error_and_click);
                mLoadingContainer.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The token is served only when the current page host equals, ignoring case, the host of the
     * vertical or horizontal url; a page with no host, or one reached on another host, gets false.
     */
    private boolean isPageFromComponentHost() {
        String host = InteractionOakWebFragment.getHostSafely(mPageUrl);
        return host != null && (host.equalsIgnoreCase(InteractionOakWebFragment.getHostSafely(mVerticalUrl))
                || host.equalsIgnoreCase(InteractionOakWebFragment.getHostSafely(mHorizontalUrl)));
    }

    /**
     * Shows the overlay with its animation stopped and the error tip; tapping it reloads or
     * recreates the web view through the click listener set in initView.
     */
    private void onPageError() {
        if (isAdded() && mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(false);
            mTipView.setText(R.string.load_error_and_click);
        }
    }

    /**
     * Bridge for page scripts, used directly in local mode and through the AIDL stub in remote
     * mode. It holds the fragment weakly, so the bridge alone does not keep the fragment alive,
     * and posts its side-effect calls onto the Looper of the thread that constructed it.
     */
    public static class ActiveJsInterface implements NoProguard {
        public static final int TYPE_TOKEN = 1;
        public static final int TYPE_CONFIG = 2;
        public static final int TYPE_LIVE_INFO = 3;
        public WeakReference<InteractionOakRemoteWebFragment> mFragmentRef;
        public Handler mHandler = new Handler();

        public ActiveJsInterface(InteractionOakRemoteWebFragment activityWeakReference) {
            mFragmentRef = new WeakReference<>(activityWeakReference);
        }

        /**
         * JS调用Native获取数据
         * type={1 : token} {2:config} {3:live info}
         */
        @JavascriptInterface
        public String getInfo(int type) {
            // Answers synchronously on the caller's thread: type 1 gives the login token, type 2
            // the activity config, type 3 live info as JSON, and any other type an empty string.
            KLog.info(TAG, "getInfo type=%s", type);
            switch (type) {
                case TYPE_TOKEN:
                    InteractionOakRemoteWebFragment fragment = mFragmentRef.get();
                    if (fragment == null || !fragment.isPageFromComponentHost()) {
                        return "";
                    }
                    // Token for the server port from CommonParams, served only after the host
                    // check above.
                    String token = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token;
                    return token;
                case TYPE_CONFIG:
                    return getCurrentConfig();
                case TYPE_LIVE_INFO:
                    return getLiveInfoString();
                default:
                    break;
            }
            return "";
        }

        private String getCurrentConfig() {
            return new MActivityConfigWrapper().toString();
        }

        private String getLiveInfoString() {
            // JSON with the room ids, presenter id and name, the current nickname and currentUid,
            // which is the login uid when logged in and the anonymous uid otherwise.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("aSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid());
            jsonObject.addProperty("topSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
            jsonObject.addProperty("subSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
            jsonObject.addProperty("presenterId", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            jsonObject.addProperty("presenterName", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());

            jsonObject.addProperty("currentNickName", ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            long uid = isLogin ? loginModule.getUid() : loginModule.getAnonymousUid();
            jsonObject.addProperty("currentUid", uid);
            return jsonObject.toString();
        }

        /**
         * JS调用Native更新数据
         *
         * @param config
         */
        @JavascriptInterface
        public void updateConfig(final String config) {
            // Broadcasts the new config as an H5ActivityConfigUpdateEvent on the handler's thread.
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
            // Opens the url through ISpringBoard with the fragment's activity; the call is dropped
            // if the fragment has been collected.
            KLog.info(TAG, "processUrl url=%s", url);
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionOakRemoteWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), url, "");
                }
            });
        }

        @JavascriptInterface
        public void login() {
            // Routes to login only when the fragment is still alive and the user is not logged in
            // yet.
            KLog.info(TAG, "login");
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionOakRemoteWebFragment fragment = mFragmentRef.get();
                    if (fragment != null && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                        RouterHelper.login(fragment);
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            // Asks the panel to close with an event tagged with TAG, provided the fragment is
            // still alive.
            KLog.info(TAG, "JsInterface close");
            run(new Runnable() {
                @Override
                public void run() {
                    InteractionOakRemoteWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    ArkUtils.send(new CloseInteractionPanelEvent(TAG));
                }
            });
        }

        /**
         * All side-effect calls go through the handler instead of running on the script bridge
         * thread.
         */
        private void run(Runnable runnable) {
            mHandler.post(runnable);
        }
    }

    @Override
    public void setUrls(int componentId, @NotNull String vurl, @NotNull String hurl, String footUrl) {
        mComponentId = componentId;
        mVerticalUrl = vurl;
        mHorizontalUrl = hurl;
        //竖屏，横屏逻辑
        mUrl = getOrientationSafely() == Configuration.ORIENTATION_LANDSCAPE ? mHorizontalUrl : mVerticalUrl;
        KLog.info(TAG, "setUrls, componentId: %s, verticalUrl: %s, horizontalUrl: %s, mUrl: %s",
                mComponentId, mVerticalUrl, mHorizontalUrl, mUrl);
    }

    /**
     * Reads both dynamic config values on every call, so config changes apply to the next
     * lifecycle event. Example: an exclude string "12, 34" loses its spaces and splits into "12"
     * and "34"; for component 34 the loop sets excluded and stops, so the method returns false.
     */
    private boolean adjustWebLifecycle() {

        boolean enabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_ADJUST_COMPONENT_WEB_LIFECYCLE", true);

        boolean excluded = false;
        String excludeStr = ServiceCenter2.getService(IDynamicConfigModule.class).getString("KEY_ADJUST_COMPONENT_WEB_EXCLUDE_IDS", "");
        if (!FP.empty(excludeStr)) {
            String[] excludeIds = excludeStr.replaceAll(" ", "").split(",");
            for (int i = 0; i < excludeIds.length; i++) {
                try {
                    if (ParseUtil2.parseInt(ArrayUtils2.getString(excludeIds, i, ""), 0) == mComponentId) {
                        excluded = true;
                        break;
                    }
                } catch (Exception e) {
                    KLog.error(TAG, "[adjustWebLifecycle], parse excluded string failed ", e);
                }
            }
        }

        KLog.info(TAG, "[adjustWebLifecycle] componenetid = %s,  enbaled = %s, excluded = %s, excludeStr = %s", mComponentId, enabled, excluded, excludeStr);

        // Equivalent to enabled and not excluded.
        return !enabled ? false : !excluded;

    }


}
