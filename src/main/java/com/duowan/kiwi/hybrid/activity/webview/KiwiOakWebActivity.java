/*
 * Hosts a web page inside a cross-platform fragment controller and wires the page's load, history,
 * title and error callbacks to the toolbar, share, ad and login features. onCreate reads launch
 * options from the hosted HYWebFragment's arguments, its extra data and query markers in the URL.
 * It then applies the login requirement, toolbar hiding, navigation bar translucency and the
 * secure window flag. The share, ad and login presenters are shown in onCreate and hidden in
 * onDestroy. Back presses walk the web history before finishing, and finish can play a dismiss
 * animation before the real finish runs.
 */
package com.duowan.kiwi.hybrid.activity.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.hybrid.webview.utils.WebReportProxy;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.api.IHyAdViewHelper;
import com.duowan.kiwi.ad.event.HYAdWebFragmentEvent;
import com.duowan.kiwi.annotation.MuteFloatLive;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.common.activityflags.IFKiwiOakWebActivity;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.hybrid.activity.KiwiCrossPlatformActivity;
import com.duowan.kiwi.hybrid.activity.webview.ad.IWebAd;
import com.duowan.kiwi.hybrid.activity.webview.ad.WebAdPresenter;
import com.duowan.kiwi.hybrid.activity.webview.login.IWebLogin;
import com.duowan.kiwi.hybrid.activity.webview.share.IWebShare;
import com.duowan.kiwi.oakweb.IKiwiOakWebActivity;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.IWebCompatActivity;
import com.dallevex.hybrid.webview.activity.impl.OAKWebFragmentController;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.fragment.UIConfig;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebStringUtil;
import com.dallevex.hybrid.webview.utils.WebToast;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import com.duowan.ecommerce.api.event.CloseEvent;
import app.core.ActivityBackEvent;
import app.core.PermissionRequestHelper2;
import app.core.BottomTipUtil;
import app.core.UriHelper;
import app.core.WebLoginSubscriber;
import app.core.WebSharePresenter;
import app.core.ServiceCenter2;
import app.core.DismissAnimator;
import app.core.ArrayUtils2;
import app.core.FileChooserManager2;
import app.core.MapUtils;
import app.core.CollectionUtils;

/**
 * V--主要用于加载外部的OAK网页
 */
@RefTag(type = 0, isDynamicName = true, dynamicMethod = "getWebPageName")
@MuteFloatLive(
        isWeb = true,
        webMethod = "getWebFragment"
)
public class KiwiOakWebActivity extends KiwiCrossPlatformActivity implements IWebCompatActivity, IWebShare, IWebAd, IWebLogin, IKiwiOakWebActivity ,IFKiwiOakWebActivity, IWebViewLoadListener, IUpdateHistoryListener {

    public static final String TAG = "KiwiOakWebActivity";
    /**
     * URL marker: when mUrl contains forbidrecord=true, onCreate adds FLAG_SECURE so the window
     * content cannot be captured in screenshots.
     */
    public static final String KEY_FORBID_RECORD = "forbidrecord";
    /**
     * Extra-data key read in onGetToolbarStyle; a non-null value sets mSkipLogin, which turns off
     * both the login redirect in onCreate and the finish-when-logged-out check in onResume.
     */
    public static final String KEY_SKIP_LOGIN = "skip_login";

    /**
     * Parsed from the fragment's url and arguments in onGetToolbarStyle; it decides the action
     * bar, share and refresh buttons, status bar content and whether immersion mode is used.
     */
    public UIConfig mUIConfig = new UIConfig();
    public AdInfo mAdInfo;
    /**
     * The three presenters get onShow from register in onCreate and onHide from unregister in
     * onDestroy, in the same share, ad, login order.
     */
    public final WebSharePresenter mSharePresenter = new WebSharePresenter(this);
    public final WebAdPresenter mAdPresenter = new WebAdPresenter(this);
    public final WebLoginSubscriber mLoginPresenter = new WebLoginSubscriber(this);

    /**
     * Default title used for sharing and the toolbar until onGetToolbarStyle or setToolbarTitle
     * replaces it.
     */
    public String mTitle = "\u864e\u7259\u76f4\u64ad";
    public String mUrl;
    public boolean mNeedRefreshOnLoginChanged = true;
    public boolean mNeedRefreshOnResume = false;
    /**
     * Last hierarchical URL reported by doUpdateVisitedHistory; getShareUrl returns it unless the
     * page is a web ad that has a URL.
     */
    public String mVisitedUrl;
    public Object mShareParams;
    /**
     * Set by onUpdatedAndRefresh so that the next onPageFinished clears the web history once and
     * then resets it.
     */
    public boolean mClearHistoryOnPageFinish;
    public String mTraceId = "";
    public boolean mWebAd = false;
    public KiwiButton mSaveAdImageBtn;
    /**
     * Makes the save-ad-image binding in onPageFinished run once per activity.
     */
    public boolean mHasBindButton = false;
    public boolean mIsNavigationBarTranslucent = false;

    /**
     * Gathers grant results for RC_REQUIRED_PERMISSIONS across callbacks; the same helper is
     * handed to the ad view helper when the save button is bound.
     */
    public final PermissionRequestHelper2 mPermissionRequestHelper = new PermissionRequestHelper2(this, null);
    /**
     * True only when the fragment arguments carried a non-empty title; onReceivedTitle then keeps
     * the toolbar title, and initWebPageName may fall back to mTitle.
     */
    public boolean mHasInitTitle;
    /**
     * Set in onStart and read in onStop to compute the stay time.
     */
    public long mCreateTimeMills = 0;

    /**
     * Request code 0x6e, which is 110 in decimal.
     */
    public static final int RC_REQUIRED_PERMISSIONS = 0x6e;

    //需要登录
    public boolean mNeedLogin = false;

    // 隐藏Bar
    public boolean mToolbarVisible = true;

    //跳转后是否可以返回
    public boolean mCanBack = true;

    /**
     * Truncates through WebStringUtil with a limit of 12.0; setToolbarTitle and onGetToolbarStyle
     * both use it, so every toolbar title set here goes through the same limit.
     */
    public static String getLimitLengthTitle(String title) {
        return WebStringUtil.checkAndInterceptWithTail(title, 12.0d);
    }

    /**
     * Does nothing when either the web view or the input manager is null; flags of 0 hide the
     * keyboard without extra conditions.
     */
    private void hideSoftInputIfNeed(HYWebView hyWebView) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (hyWebView != null && inputMethodManager != null) {
            WebLog.debug(TAG, "onHideSoftInput");
            inputMethodManager.hideSoftInputFromWindow(hyWebView.getWindowToken(), 0);
        }
    }

    /**
     * Reads the options in order: URL first, then extra data, then URL markers. An extra-data
     * needLogin Boolean overrides the URL-based check. The URL markers can only turn
     * refresh-on-login off or hide the bar, so they win over extra data in those directions.
     */
    private void initData() {
        initUrl();
        boolean hasExtraNeedLogin = false;
        Map<String, Object> extraData = getExtraData();
        if (!FP.empty(extraData)) {
            // A non-Boolean value, such as the string "false", is ignored and the default of true
            // stays.
            Object needRefreshParam = MapUtils.get(extraData, "needRefreshWhenLoginChange", true);
            if (needRefreshParam instanceof Boolean) {
                setNeedRefreshOnLoginChanged((boolean) needRefreshParam);
            }
            Object param = MapUtils.get(extraData, "barTranslucent", false);
            if (param instanceof Boolean) {
                mIsNavigationBarTranslucent = (boolean) param;
            }

            Object traceParam = MapUtils.get(extraData, "traceid", "");
            if (traceParam instanceof String) {
                mTraceId = (String) traceParam;
            }

            // hasExtraNeedLogin becomes true only for a Boolean value, so a needLogin given as a
            // string falls through to needLogin(mUrl) below.
            if (MapUtils.containsKey(extraData, "needLogin", false)) {
                Object needLoginParam = MapUtils.get(extraData, "needLogin", false);
                if (needLoginParam instanceof Boolean) {
                    hasExtraNeedLogin = true;
                    mNeedLogin = (Boolean)needLoginParam;
                }
            }
        }

        if (!TextUtils.isEmpty(mUrl)) {
            if (!hasExtraNeedLogin) {
                mNeedLogin = needLogin(mUrl);
            }

            // Substring match on the raw URL; for example, a query with
            // needRefreshWhenLoginChange=0 turns refresh off even when extra data asked for true.
            if (mUrl.contains("needRefreshWhenLoginChange=0") || mUrl.contains("needRefreshWhenLoginChange=false")) {
                setNeedRefreshOnLoginChanged(false);
            }

            // Also a substring match; mToolbarVisible=false makes onCreate and onDomContentLoaded
            // hide the toolbar.
            if (mUrl.contains("hideBar=1") || mUrl.contains("hideBar=true")) {
                mToolbarVisible = false;
            }
        }

    }

    /**
     * Login is required for a hierarchical URL whose query has a ticket parameter with any value,
     * or whose needLogin parses as true. For example, ticket=abc gives true, needLogin=0 gives
     * false, and an opaque mailto-style URI gives false.
     */
    private boolean needLogin(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 需要登录的tag
        final Uri uri = Uri.parse(url);
        //增加ticket参数
        return null != uri
                && !uri.isOpaque()
                && (CollectionUtils.contains(uri.getQueryParameterNames(), "ticket", false) || uri
                .getBooleanQueryParameter("needLogin", false));
    }

    /**
     * mUrl keeps its previous value when the fragment or its arguments are missing; a Bundle
     * without a url key yields the empty string.
     */
    private void initUrl() {
        Fragment fragment = getWebFragment();
        if (fragment != null) {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                mUrl = arguments.getString("url", "");
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[initUrl] url: %s", mUrl);
        }
    }

    /**
     * Prefers the webpagename query value. Otherwise it uses mTitle only when the title came from
     * the arguments, and an empty string if not. With an empty mUrl, mWebPageName keeps its
     * initial "". It runs after initData so that mUrl is already read.
     */
    private void initWebPageName() {

        if (!FP.empty(mUrl)) {
            mWebPageName = UriHelper.getQueryValue(mUrl, KEY_WEB_PAGE_NAME);
            if (FP.empty(mWebPageName)) {
                mWebPageName = mHasInitTitle ? mTitle : "";
            }
        }

    }

    @Override
    public boolean needFloatingPermissionCheckLogic() {
        return true;
    }

    /**
     * A hidden action bar in mUIConfig turns immersion off; in every other case the superclass
     * decides.
     */
    @Override
    public boolean useImmersionMode() {

        if (mUIConfig != null && !mUIConfig.showActionbar()) {
            return false;
        }

        return super.useImmersionMode();
    }

    public static final String KEY_WEB_PAGE_NAME = "webpagename";
    /**
     * Returned by getWebPageName, the method that the RefTag annotation names as the dynamic name
     * source.
     */
    public String mWebPageName = "";

    /**
     * A null URL or a non-hierarchical one, such as a javascript: URI, is ignored so the last
     * share URL survives. A new hierarchical URL drops mShareParams because they described the
     * previous page.
     */
    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        if (url != null) {
            boolean hierarchical = Uri.parse(url).isHierarchical();
            if (!hierarchical) {
                return;
            }
            mVisitedUrl = url;
            mShareParams = null;
        }
    }

    /**
     * May be called off the main thread; in that case the change is posted through runOnUiThread
     * because it touches views.
     */
    @Override
    public void setNavigationBarTranslucent(final boolean b) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    realSetNavigationBarTranslucent(b);
                }
            });
        } else {
            realSetNavigationBarTranslucent(b);
        }
    }

    /**
     * No-op when the controller or its toolbar host is not yet available.
     */
    private void realSetNavigationBarTranslucent(boolean isTranslucent) {
        if (mCrossPlatformFragmentController != null) {
            CrossPlatformToolbarHost toolbarHost = mCrossPlatformFragmentController.getToolbarHost();
            if (toolbarHost != null) {
                toolbarHost.setToolbarTranslucent(isTranslucent);
            }
        }
    }

    /**
     * Every result goes first to the superclass and to the file chooser; only
     * RC_REQUIRED_PERMISSIONS is aggregated here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FileChooserManager2.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case RC_REQUIRED_PERMISSIONS:
                if (!FP.empty(permissions) && !FP.empty(grantResults)) {
                    mPermissionRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    // Partial callbacks return early until the helper reports that every requested
                    // permission is settled.
                    if (!mPermissionRequestHelper.isAllSettled()) {
                        return;
                    }
                    String[] permissionArray = mPermissionRequestHelper.getPermissions();
                    int[] resultArray = mPermissionRequestHelper.getGrantResults();
                    // Only the first permission and first result are checked, with "" and -1 as
                    // defaults. The toast therefore shows whenever that first entry is not
                    // write-external-storage or is not granted.
                    String permission = ArrayUtils2.getString(permissionArray, 0, "");
                    if (!permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || ArrayUtils2.getInt(resultArray, 0, -1) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showToast("\u8bf7\u6253\u5f00\u5916\u90e8\u5b58\u50a8\u6743\u9650");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getTraceId() {
        return mTraceId;
    }

    private void unregister() {
        mSharePresenter.onHide();
        mAdPresenter.onHide();
        mLoginPresenter.onHide();
    }

    private void register() {
        mSharePresenter.onShow();
        mAdPresenter.onShow();
        mLoginPresenter.onShow();
    }

    @Override
    public void setCloseBtnVisibility(boolean visible) {
        if (mCrossPlatformToolbarHost != null) {
            mCrossPlatformToolbarHost.setCloseButtonVisible(visible);
        }
    }

    /**
     * Runs on each page finish. It first performs the one-time history clear requested by
     * onUpdatedAndRefresh, then binds the save-ad-image button once a web view exists. The
     * screen-info callback reads the web view height at the time it is invoked.
     */
    @Override
    public void onPageFinished(String url) {
        WebView webView = getWebView();
        if (mClearHistoryOnPageFinish && webView != null) {
            webView.clearHistory();
            mClearHistoryOnPageFinish = false;
        }

        if (webView != null && !mHasBindButton) {
            ServiceCenter2.getService(IHyAdModule.class).getHyAdViewHelper().tryBindWxShareDialog(mSaveAdImageBtn, mAdInfo, new IHyAdViewHelper.OnClickSave() {
                @NonNull
                @Override
                public HYAdWebFragmentEvent getScreenInfo() {
                    return new HYAdWebFragmentEvent(true, KiwiOakWebActivity.this.getWebView().getHeight());
                }
            }, mPermissionRequestHelper);
            // Set right after the bind call, so later page finishes skip binding.
            mHasBindButton = true;
        }

    }

    @RefDynamicName
    public String getWebPageName(){
        return mWebPageName;
    }
    @Override
    public void onProgressChanged(int newProgress) {

    }

    /**
     * An empty title keeps the previous mTitle, but the toolbar is still updated with the passed
     * value.
     */
    @Override
    public void setToolbarTitle(String title) {
        if (!FP.empty(title)) {
            mTitle = title;
        }
        if (mCrossPlatformFragmentController != null) {
            CrossPlatformToolbarHost toolbarHost = mCrossPlatformFragmentController.getToolbarHost();
            if (toolbarHost != null) {
                toolbarHost.setTitleStyle(getLimitLengthTitle(title), null);
            }
        }

    }

    /**
     * A web ad's base URL fills mUrl only when none was set, and getShareUrl then returns it.
     */
    @Override
    public void setIsWebAd(boolean b, String baseUrl) {
        mWebAd = b;
        if (b && TextUtils.isEmpty(mUrl)) {
            mUrl = baseUrl;
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void loadUrl(String url) {
        HYWebFragment webFragment = getWebFragment();
        if (webFragment != null) {
            webFragment.loadUrl(url);
        }
    }

    @Override
    public void setShareParams(Object params) {
        mShareParams = params;
    }

    @Override
    public Object getShareParams() {
        return mShareParams;
    }

    /**
     * For example, an ad page with mUrl set shares mUrl; any other page shares mVisitedUrl, which
     * is null until a hierarchical history update arrives.
     */
    @Override
    public String getShareUrl() {
        if (mWebAd && !TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        return mVisitedUrl;
    }

    @Override
    public String getShareTitle() {
        return mTitle;
    }

    @Override
    public void setRefreshBtnVisibility(boolean visible) {
        if (mCrossPlatformToolbarHost != null) {
            mCrossPlatformToolbarHost.setRefreshButtonVisible(visible);
        }
    }

    @Override
    public void setShareBtnVisibility(boolean visible) {
        if (mCrossPlatformToolbarHost != null) {
            mCrossPlatformToolbarHost.setShareButtonVisible(visible);
        }
    }

    /**
     * Cookie registration applies only to KiwiWebView instances; for any other web view, or none,
     * only the flag changes. onFragmentViewCreated applies the same rule once the view exists.
     */
    @Override
    public void setNeedRefreshOnLoginChanged(boolean bNeed) {
        mNeedRefreshOnLoginChanged = bNeed;
        HYWebView webView = getWebView();
        if (webView instanceof KiwiWebView) {
            if (bNeed) {
                HYWebCookieManager.getInstance().register(webView);
            } else {
                HYWebCookieManager.getInstance().unregister(webView);
            }
        }
    }

    @Override
    public boolean needRefreshOnLoginChanged() {
        return mNeedRefreshOnLoginChanged;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        mAdInfo = adInfo;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext(){
        return this;
    };

    @Override
    public void setNeedRefreshOnResume(boolean b) {
        mNeedRefreshOnResume = b;
    }

    @Override
    public String getOpenType() {
        return "WebView";
    }

    /**
     * Returns null when no fragment is hosted; callers read it through FP.empty or MapUtils.
     */
    public Map<String, Object> getExtraData() {
        HYWebFragment webFragment = getWebFragment();
        if (webFragment != null) {
            return webFragment.getExtraData();
        }
        return null;
    }

    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback callback) {
        // The controller type created here determines which fragment getWebFragment later casts to
        // HYWebFragment.
        OAKWebFragmentController controller = new OAKWebFragmentController(callback);
        return controller;
    }

    /**
     * Layout changes only when the state flips. onCreate sets mToolbarVisible=false directly, so
     * it calls updateSetToolBarVisibility itself.
     */
    @Override
    public void setToolbarVisibility(boolean visible) {
        if (mToolbarVisible != visible) {
            updateSetToolBarVisibility(visible);
        }
        mToolbarVisible = visible;
    }

    /**
     * The progress bar always follows the request. The toolbar and content margin change only when
     * the toolbar is not already in that state. Hiding sets the content top margin to 0 so the
     * page fills the area; showing restores a margin equal to the toolbar height dimension.
     */
    private void updateSetToolBarVisibility(boolean visible) {

        HYWebFragment webFragment = getWebFragment();
        if (webFragment != null) {
            webFragment.updateProgressBarVisibility(visible);
        }

        int visibility = visible ? View.VISIBLE : View.GONE;
        if (mCrossPlatformToolbar != null && mCrossPlatformToolbar.getVisibility() != visibility) {
            if (visibility == View.GONE) {
                mCrossPlatformToolbar.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = mCrossPlatformContentView.getLayoutParams();
                // The margin is changed only when the content view sits in a FrameLayout; other
                // layout params leave the content position as it is.
                if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).topMargin = 0;
                    mCrossPlatformContentView.setLayoutParams(params);
                }
            } else {
                mCrossPlatformToolbar.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = mCrossPlatformContentView.getLayoutParams();
                if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).topMargin = getResources().getDimensionPixelOffset(R.dimen.cros_platform_toolbar_height);
                    mCrossPlatformContentView.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Posted to the UI thread so that web callbacks on other threads can trigger the same back
     * handling as the back key.
     */
    @Override
    public void goBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void setCanBack(boolean canBack) {
        mCanBack = canBack;
    }

    /**
     * Builds the toolbar style from the hosted web fragment, or DEFAULT when that fragment is not
     * an HYWebFragment. The title comes first from the argument title, then from the URL's title
     * query, then from the activity title. For example, empty arguments with title=Foo in the URL
     * give Foo and leave mHasInitTitle false.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        CrossPlatformToolbarStyle toolbarStyle = CrossPlatformToolbarStyle.DEFAULT;
        CrossPlatformFragmentController controller = mCrossPlatformFragmentController;
        Fragment fragment = null;
        if (controller != null) {
            fragment = controller.getFragment();
        }
        if (fragment instanceof HYWebFragment) {
            Bundle bundle = fragment.getArguments();
            String url = bundle.getString("url", "");
            mUIConfig.parse(url, bundle);
            String title = bundle.getString("title", "");
            // Only an argument title sets mHasInitTitle; a title from the query or the activity
            // label can still be replaced by onReceivedTitle.
            if (!FP.empty(title)) {
                mHasInitTitle = true;
            } else {
                String query = UriHelper.getQueryValue(url, "title");
                if (!FP.empty(query)) {
                    title = query;
                } else if (getTitle() != null) {
                    title = getTitle().toString();
                }
            }
            mTitle = title;

            // 根据skip_login决定是否跳过登录检查
            if (fragment != null) {
                HYWebFragment hyWebFragment = (HYWebFragment) fragment;
                if (hyWebFragment.getExtraData() != null) {
                    Object result = MapUtils.get(hyWebFragment.getExtraData(), KEY_SKIP_LOGIN, null);
                    if (null != result) {
                        mSkipLogin = (boolean) result;
                    }
                }
            }

            // The second argument is the inverse of showActionbar; the back button is shown for
            // every page.
            toolbarStyle = new CrossPlatformToolbarStyle(getLimitLengthTitle(title),
                    !mUIConfig.showActionbar(),
                    false,
                    mUIConfig.statusBarLiteContent(),
                    true, // 都显示返回按钮
                    false,
                    mUIConfig.showShareBtn(),
                    false,
                    mUIConfig.showRefreshBtn());
        }
        return toolbarStyle;
    }

    @Nullable
    public HYWebFragment getWebFragment() {
        // Casts whatever fragment the controller hosts; returns null when there is no controller
        // yet.
        return mCrossPlatformFragmentController != null ? (HYWebFragment) mCrossPlatformFragmentController.getFragment() : null;
    }

    @Override
    public HYWebView getWebView() {
        HYWebFragment webFragment = getWebFragment();
        return webFragment != null ? webFragment.getWebView() : null;
    }

    /**
     * Applies the hiding again after the DOM loads whenever mToolbarVisible is false, including
     * pages opened with hideBar.
     */
    @Override
    public void onDomContentLoaded(String url) {
        if (!mToolbarVisible) {
            updateSetToolBarVisibility(false);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * A load error shows a hidden toolbar again, but mToolbarVisible stays false, so the next
     * onDomContentLoaded hides it once more.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        if (!mToolbarVisible) {
            updateSetToolBarVisibility(true);
        }
    }

    @Override
    public void onShareButtonClick(View v) {
        super.onShareButtonClick(v);

        mSharePresenter.performShare();
    }

    /**
     * Page titles replace the toolbar title only when no argument title was given.
     */
    @Override
    public void onReceivedTitle(String title) {

        if (mHasInitTitle) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onReceivedTitle] has init title");
            }
        } else {
            // 覆盖H5的title
            setToolbarTitle(title);
        }

    }

    @Override
    public void onRefreshButtonClick(View v) {
        super.onRefreshButtonClick(v);

        refresh();
    }

    /**
     * The refresh is reported only when a trace id exists; with no web view, the network error
     * toast is shown instead.
     */
    @Override
    public void refresh() {
        HYWebView webView = getWebView();
        if (webView != null) {
            webView.refresh();
            if (!TextUtils.isEmpty(mTraceId)) {
                ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Refresh/Page", WebReportProxy.getInstance().reportContent(mTraceId));
            }
        } else {
            WebToast.show(this, R.string.network_error);
        }
    }

    /**
     * When back is blocked, an ActivityBackEvent carrying this activity's hash code is posted and
     * the method stops. Otherwise the web history goes back with the keyboard hidden and the close
     * button shown so the user can still leave directly. With no history, the activity finishes.
     * Exceptions are logged and swallowed.
     */
    @Override
    public void onBackPressed() {
        if (!mCanBack) {
            ArkUtils.send(new ActivityBackEvent(this.hashCode()));
            KLog.info(TAG, "[onBackPressed] cannot back");
            return;
        }

        try {
            HYWebFragment webFragment = getWebFragment();
            if (webFragment != null && webFragment.getWebView() != null && webFragment.getWebView().canGoBack()) {

                HYWebView webView = webFragment.getWebView();
                hideSoftInputIfNeed(webView);
                webView.goBack();
                if (mCrossPlatformFragmentController != null) {
                    CrossPlatformToolbarHost toolbarHost = mCrossPlatformFragmentController.getToolbarHost();
                    if (toolbarHost != null) {
                        toolbarHost.setCloseButtonVisible(true);
                    }
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            WebLog.error(TAG, e);
        }
    }

    /**
     * The order matters. The view-created listener is set before anything else so cookie
     * registration follows the fragment view. Then the presenters are registered and initData
     * reads the options that the navigation bar, login redirect, toolbar hiding, page name and
     * FLAG_SECURE steps below depend on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HYWebFragment webFragment = getWebFragment();
        if (webFragment instanceof KiwiOakWebFragment) {
            ((KiwiOakWebFragment) webFragment).setViewCreatedListener(new KiwiOakWebFragment.IViewCreatedListener() {
                @Override
                public void onViewCreated2() {
                    onFragmentViewCreated();
                }
            });
        }
        mSaveAdImageBtn = findViewById(R.id.hy_save_ad_image_btn);
        register();
        initData();
        if (mIsNavigationBarTranslucent) {
            setNavigationBarTranslucent(true);
        }

        // This only opens login. onResume finishes the page if the user comes back still logged
        // out.
        if (!mSkipLogin && mNeedLogin) {
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                RouterHelper.login(this);
            }
        }

        if (!mToolbarVisible) {
            updateSetToolBarVisibility(mToolbarVisible);
        }

        initWebPageName();
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains(KEY_FORBID_RECORD +"=true")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Applies mNeedRefreshOnLoginChanged to the cookie manager once the fragment view exists, only
     * for KiwiWebView instances.
     */
    public void onFragmentViewCreated() {
        HYWebView webView = getWebView();
        if (webView instanceof KiwiWebView) {
            if (mNeedRefreshOnLoginChanged) {
                HYWebCookieManager.getInstance().register(webView);
            } else {
                HYWebCookieManager.getInstance().unregister(webView);
            }
        }
    }

    /**
     * official外跳提示
     */
    private void showOuterJumpIfNeed() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String realUrl = mAdPresenter.getCurrentUrl();
                String url = TextUtils.isEmpty(mUrl) ? realUrl : mUrl;
                if ("1".equals(UriHelper.getQueryValue(url, "compliancemask"))) {
                    BottomTipUtil.showBottomTip(getWindow().getDecorView(), KiwiOakWebActivity.this, null);
                }
            }
        }, 500);
    }

    /**
     * When login is required and the user is logged out, the page finishes, so returning from the
     * login screen without logging in closes it. Because && binds tighter than ||, a refresh runs
     * when the web view's title equals the fixed string, or whenever mNeedRefreshOnResume is set,
     * even with no web view, in which case refresh shows its toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mSkipLogin && mNeedLogin) {
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                finish();
                return;
            }
        }
        WebView webView = getWebView();
        if (webView != null && "\u6211\u7684\u5b88\u62a4".equals(webView.getTitle()) || mNeedRefreshOnResume) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "refresh on Guard");
            }
            refresh();
        }
        showOuterJumpIfNeed();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClose(CloseEvent event) {
        KLog.info(TAG, "onClose");
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    /**
     * When animate_when_dismiss is 1, the window transition is cancelled and the decor view
     * animates toward the anchor. Non-Integer anchors default to 0,0. The real finish runs 1000 ms
     * later. Back, close, onClose and onActivityResult all come through here.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void finish() {
        if (!shouldDoDismissAnimation()) {
            super.finish();
        } else {
            // 去除掉转场动画，后面做动画
            DismissAnimator.cancelTransition(this);
            Map<String, Object> map = getExtraData();
            Object objX = MapUtils.get(map, "dismiss_anchor_x", null);
            int anchorX = 0;
            if (objX instanceof Integer) {
                anchorX = (int) objX;
            }
            Object objY = MapUtils.get(map, "dismiss_anchor_y", null);
            int anchorY = 0;
            if (objY instanceof Integer) {
                anchorY = (int) objY;
            }
            DismissAnimator dismissAnimator = new DismissAnimator(getWindow().getDecorView(), anchorX, anchorY);
            dismissAnimator.start();
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KiwiOakWebActivity.super.finish();
                }
            }, 1000);
        }
    }

    /**
     * Only the Integer 1 enables the animation; a missing map, a missing key or any other value
     * returns false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean shouldDoDismissAnimation() {
        Map<String, Object> map = getExtraData();
        if (map != null) {
            Object type = MapUtils.get(map, "animate_when_dismiss", null);
            if (type instanceof Integer) {
                if ((Integer) type == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean mSkipLogin = false;

    /**
     * Reports the milliseconds since the last onStart as a string, with the current web view URL
     * or "" when there is no web view.
     */
    private void reportStayTime() {
        WebView webView = getWebView();
        String url = (webView != null) ? webView.getUrl() : "";
        Map<String, String> params = new HashMap<>(1);
        MapUtils.put(params, "url", url);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(
                "time/stay/h5page/fullscreen",
                params,
                String.valueOf(System.currentTimeMillis() - mCreateTimeMills));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reset on each onStart, so each visible span is reported on its own by onStop.
        mCreateTimeMills = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

        reportStayTime();
    }

    /**
     * Acts only when the current URL contains oldUrl as a substring. It loads newUrl, drops the
     * old share params and asks onPageFinished to clear history so back does not return to the
     * replaced page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdatedAndRefresh(Event_Web.UrlUpdateEvent event) {

        HYWebView webView = getWebView();

        if (webView != null && !FP.empty(webView.getUrl()) && webView.getUrl().contains(event.oldUrl)) {
            KLog.info(TAG, "oldUrl=%s, newUrl=%s", event.oldUrl, event.newUrl);
            mShareParams = null;
            webView.loadUrl(event.newUrl);
            mClearHistoryOnPageFinish = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20005 with RESULT_OK finishes the page; other codes go to the file chooser
        // when it claims them, and to the share utilities otherwise.
        if (requestCode == 20005 && resultCode == Activity.RESULT_OK) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onOpenGuard success and finish");
            }
            if (!isFinishing()) {
                finish();
            }
        } else if (FileChooserManager2.getInstance().isFileChooserRequest(requestCode)) {
            FileChooserManager2.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else {
            ShareUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCloseButtonClick(View v) {
        // Calls this class's finish so the optional dismiss animation also applies to the close
        // button.
        super.onCloseButtonClick(v);
        this.finish();
    }

}
