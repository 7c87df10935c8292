/*
 * Hosts one KiwiWeb page under a custom action bar. The launching intent's extras configure it,
 * such as url, title, share and refresh flags, cache mode and login need. onCreate reads those
 * extras, registers several event-bus receivers and binds an open-url callback, then builds the
 * web view, attaches it below the bar and loads it; onDestroy tears down the view and releases
 * each registration. Login, URL-change, share-info and refresh events on the bus update the shared
 * url, mShareParams and button state, and may reload or close the page. Share, refresh, page-view
 * and stay-time actions are reported through IReportModule, keyed by the optional traceid extra.
 */
package com.duowan.hybrid.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.hybrid.webview.R;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.duowan.hybrid.webview.utils.WebReportProxy;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.brisaria.share.HYShareHelper;
import com.brisaria.share.exception.KiwiShareErrorType;

import de.greenrobot.event.ThreadMode;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.core.AppInitializer;
import common.ActivityResultDispatcher;
import common.EventBus;
import com.duowan.kiwi.floatingvideo.utils.FloatingVideoHelper;
import common.FloatingVideoManager;
import common.LifeCycleCallback;
import common.ArrayUtil;
import common.ReflectUtil;
import common.Logger;
import common.SessionHelper;
import app.core.ServiceCenter2;
import common.ShareListener;
import common.ShareParamsFactory;
import de.greenrobot.event.Subscribe;
import common.Route;
import app.core.TextUtil;
import common.ToastUtil;
import common.UrlChangeParam;
import common.WebResultDispatcher;
import common.ActionBarTransparentEvent;

@Route(path = "web/web_container")
public class WebActivity extends KiwiBaseActivity {
    /**
     * Request code; a started activity returning RESULT_OK under this code makes onActivityResult
     * finish this page.
     */
    public static final int CLOSE_WEB_ACTIVITY = 20005;
    /**
     * Drawable levels for action-bar icons: 0 while the bar is opaque white, 1 while it is
     * transparent.
     */
    private static final int STATE_BLACK = 0;
    private static final int STATE_WHITE = 1;
    public static final String TAG = "WebActivity";
    private static final String ANCHORUID = "anchorUid";
    /**
     * Set in onStart and subtracted in reportStay, so each reported stay covers one start-to-stop
     * span rather than the time since creation.
     */
    private long mCreateTimeMills = 0;
    /**
     * Explicit page title; when empty, updateTitle falls back to the web view's own title.
     * setTitle overwrites it with the truncated form.
     */
    private String title;
    /**
     * Current page address. It starts from the intent, may be replaced by a fallback for opaque
     * URIs, and is updated by URL-visited and update-and-refresh events; shares and stay reports
     * read it.
     */
    private String url;
    /**
     * When true (dynamic config switch), onCreate skips the first load and every onResume reloads
     * instead, so the initial load happens in the first onResume.
     */
    private boolean mIsRevert = false;
    private boolean mAllowRefresh = true;
    private boolean mAllowShare = true;
    private boolean mBarTranslucent = false;
    /**
     * Set when an update-and-refresh event swaps the URL; the next page-finished event consumes it
     * and clears the web history.
     */
    private boolean mNeedClearHistory = false;
    private String mTraceid;
    /**
     * Source code for the page, read from the from extra with 1002 as the default and exposed
     * through getFrom.
     */
    private int mFrom = 1002;
    private SimpleChannelInfo mChannelInfo;
    private RelativeLayout mActionBar;
    private TextView mTitle;
    private ImageView mBackBtn;
    private ImageView mCloseBtn;
    private View mDivider;

    private ImageButton mIbtnShare;
    private ImageButton mIbtnRefresh;
    private ImageButton mIbtnMore;
    private Button mRightBtn;

    /**
     * While true, every onResume reloads the page; set from outside through
     * setNeedRefreshOnResume.
     */
    private boolean mNeedRefreshOnResume = false;
    // 登陆状态发生变化时需要刷新webview
    private boolean needRefreshWhenLoginChange = true;

    /**
     * A login result reloads the page unless login-change refresh is disabled; logout, kick-out or
     * session expiry close the page.
     */
    private Object mLoginReceiver = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onLoginResult(EventLogin.LoginResult event) {
            // onCreate and the url binder reset this to true whenever they send the user to log
            // in, so the page reloads after that login even if the URL turned the refresh off.
            if (needRefreshWhenLoginChange) {
                refresh();
            } else {
                Logger.info(TAG, "disable needRefreshWhenLoginChange");
            }
        }

        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        public void onLogOut(EventLogin.LogOut msg) {
            finish();
        }

        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        public void onKickedOut(EventLogin.KickedOut msg) {
            finish();
        }

        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        public void onSessionExpired(EventLogin.SessionExpired msg) {
            finish();
        }

    };
    private Object mUrlUpdatedReceiver = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onUrlVisited(KiwiWeb.UrlVisitedEvent event) {
            WebActivity.this.onUrlUpdated(event);
        }
    };
    /**
     * Accepts the visited URL only when the event's identifier equals this page's web identifier,
     * since events from other KiwiWeb instances share the bus; a null identifier on either side
     * counts as a mismatch. Dropping mShareParams makes the next share fall back to title and url
     * until new share info arrives.
     */
    private void onUrlUpdated(@NonNull KiwiWeb.UrlVisitedEvent visitedEvent) {
        if (mWeb != null && mWeb.getIdentifier() != null && visitedEvent.identifier != null && visitedEvent.identifier.equals(mWeb.getIdentifier())) {
            url = visitedEvent.url;
            mShareParams = null;//reset share params
        } else {
            Logger.warn(TAG, "wrong identifier,%s,eventId=%s", mWeb == null ? "mWeb null" : mWeb.getIdentifier(), visitedEvent.identifier);
        }
    }

    private Object mUrlUpdatedAndRefreshReceiver = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onUrlUpdatedAndRefresh(Event_Web.UpdateUrlAndRefresh event) {
            if (mWeb == null || FP.empty(mWeb.getUrl()) || !mWeb.getUrl().equals(event.oldUrl)) {
                return;
            }
            KLog.error(TAG, "onUpdatedAndRefresh currentUrl=%s, oldUrl=%s, newUrl=%s", url, event.oldUrl, event.newUrl);
            url = event.newUrl;
            mShareParams = null;//reset share params
            mWeb.setUrl(event.newUrl);
            // Makes the next page-finished event clear history, so back cannot return to the
            // replaced address.
            mNeedClearHistory = true;
            refresh();
        }
    };

    @Subscribe
    public void closeWeb(CloseEvent event){
        KLog.debug(TAG,"closeWeb");
        finish();
    }

    /**
     * Empty marker event; posting it reaches closeWeb, which finishes the page.
     */
    public static class CloseEvent {
    }

    public int getFrom() {
        return mFrom;
    }

    public SimpleChannelInfo getSimpleChannelInfo() {
        return mChannelInfo;
    }

    /**
     * Acts only when the param is enabled and its webId matches the web view, and skips everything
     * when the URL is unchanged. Otherwise it applies the title, download metadata and URL,
     * recomputes the login need, and either routes to login (the reload then follows the login
     * result) or reloads at once. It returns true on every path.
     */
    private LifeCycleCallback<WebActivity, UrlChangeParam> mUrlBinder = new LifeCycleCallback<WebActivity, UrlChangeParam>(){
        @Override
        public boolean onUrlChanged(WebActivity host, UrlChangeParam param) {
            KLog.info(TAG, "on url changed, param=%s", param);
            if (mWeb == null || param == null || !param.enabled || !TextUtils.equals(mWeb.getWebId(), param.webId)) {
                return true;
            }
            if (TextUtils.equals(mWeb.getUrl(), param.url)) {
                return true;
            }
            setTitle(param.title);
            mWeb.setDownloadFileTitle(param.downloadFileTitle);
            mWeb.setDownloadFileIcon(param.icon);
            mWeb.setUrl(param.url);
            // Recomputed from the new URL's query. A page reached without a ticket or needLogin
            // parameter stops requiring login, so onResume no longer closes it.
            mNeedLogin = requiresLogin(param.url);

            handleFloatingVideo(param.url);
            if (mNeedLogin && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                needRefreshWhenLoginChange = true;
                RouterHelper.login(WebActivity.this);
            } else {
                mWeb.refresh();
            }

            return true;
        }
    };

    /**
     * Null or empty input gives false. Otherwise a URI with no hierarchical part, such as
     * "mailto:x@y", counts as opaque, as does a null parse result.
     */
    private static boolean isOpaqueUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri == null || uri.isOpaque();
    }

    private boolean mNeedLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInitializer.getInstance().init();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        mAllowRefresh = intent.getBooleanExtra("allowRefresh", true);
        mAllowShare = intent.getBooleanExtra("allowShare", true);

        mBarTranslucent = intent.getBooleanExtra("barTranslucent", false);
        mTraceid = intent.getStringExtra("traceid");

        url = intent.getStringExtra("url");
        // An opaque URI is logged and replaced by a fixed fallback address before anything else
        // reads url.
        if(isOpaqueUrl(url)){
            Logger.warn(TAG, "url isNotHierarchical = %s", url);
            url = "https://m.streamapp.example";
        }

        // The intent flag sets the default. A URL containing needRefreshWhenLoginChange=0 or
        // =false turns it off; this is a plain substring test, so the text matches anywhere in the
        // URL.
        needRefreshWhenLoginChange = intent.getBooleanExtra("needRefreshWhenLoginChange", true);

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("needRefreshWhenLoginChange=0")| url.contains("needRefreshWhenLoginChange=false")) {
                needRefreshWhenLoginChange = false;
            }
        }
        // Every intent-derived field above is set before super.onCreate runs, so any overridden
        // getter the base class calls already returns intent values.
        super.onCreate(savedInstanceState);

        EventBus.register(mShareInfoReceiver);
        EventBus.register(mAllowRefreshReceiver);
        EventBus.register(mLoginReceiver);
        EventBus.register(mUrlUpdatedReceiver);
        EventBus.register(mUrlUpdatedAndRefreshReceiver);

        // Dynamic config switch; false when the key is absent.
        mIsRevert = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("switch/webActivityRevert", false);

        mFrom = intent.getIntExtra("from", 1002);
        SimpleChannelInfo channelInfo = (SimpleChannelInfo) intent.getSerializableExtra("channel_info");
        mChannelInfo = channelInfo == null ? SimpleChannelInfo.DEFAULT : channelInfo;
        mNeedLogin =  intent.getExtras() != null && !intent.getExtras().containsKey("need_login") ? requiresLogin(url) : intent.getBooleanExtra("need_login", false);

        handleFloatingVideo(url);
        // Login is requested while setup continues; if the user comes back still logged out,
        // onResume finishes the page.
        if (mNeedLogin && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            needRefreshWhenLoginChange = true;
            RouterHelper.login(this);
        }

        // createWeb returns null when construction throws. The page then toasts and closes before
        // any view setup or binder registration.
        mWeb = createWeb();
        if(mWeb == null){
            ToastUtil.show(R.string.load_web_error);
            finish();
            return;
        }
        setProgressListener();
        // cacheMode is applied only when the key is present, leaving the WebSettings default
        // otherwise; 2 is only the getIntExtra fallback.
        if (intent.getExtras() != null && intent.getExtras().containsKey("cacheMode")) {
            mWeb.getSettings().setCacheMode(intent.getIntExtra("cacheMode", 2));
        }
        // Wide viewport plus overview mode fits wide pages to the screen width; pinch zoom stays
        // available while the on-screen zoom controls are hidden.
        mWeb.getSettings().setUseWideViewPort(true);
        mWeb.getSettings().setLoadWithOverviewMode(true);

        mWeb.getSettings().setBuiltInZoomControls(true);
        mWeb.getSettings().setDisplayZoomControls(false);

        mWeb.setIsActivity(intent.getBooleanExtra("isActivity", false));
        mWeb.setIsFromScan(intent.getBooleanExtra("isFromScan", false));
        mWeb.useOwnDownload(intent.getStringExtra("title"), intent.getStringExtra("packageName"));
        mWeb.setWebId(intent.getStringExtra("huyaAdConfig"));

        mWeb.setDownloadFileTitle(intent.getStringExtra("downloadFileTitle"));
        mWeb.setDownloadFileIcon(intent.getStringExtra("downloadFileIcon"));
        mWeb.setUrl(url);
        mWeb.showProgress(true);
        // A marker is appended to the stock user agent so loaded pages can tell they run inside
        // this container.
        String usAg = mWeb.getSettings().getUserAgentString() + " streamapp";
        mWeb.getSettings().setUserAgentString(usAg);

        // Keeps the web view's own auto-refresh in line with the login-change setting.
        if (!needRefreshWhenLoginChange) {
            mWeb.setNoAutoRefresh();
        }
        // The layout must be in place before attachWebView, which looks up the container and
        // action bar in it.
        setContentView(R.layout.activity_web);
        attachWebView(mWeb);
        // In revert mode the first load is left to onResume.
        if(!mIsRevert){
            mWeb.refresh();
        }
        updateTitle();
        // Bound last, so mWeb already exists when the callback checks it; onDestroy unbinds it.
        ServiceCenter2.getService(IWebViewModule.class).bindOpenUrlProperty(this, mUrlBinder);
    }

    /**
     * Web view owned by this page; null only when creation failed, and then the page finishes
     * during onCreate.
     */
    protected KiwiWeb mWeb;

    /**
     * Adds the web view with a top margin equal to the action-bar height so it sits below the bar,
     * then wires the bar controls.
     */
    private void attachWebView(KiwiWeb webView) {
        final FrameLayout container = (FrameLayout) findViewById(R.id.container_web_view);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        int actionbarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
        params.topMargin = actionbarHeight;
        container.addView(webView, params);

        mActionBar = (RelativeLayout) findViewById(R.id.actionbar_layout);
        initActionBar(mActionBar);
    }

    /**
     * Looks up each bar control and sets its visibility from the overridable is*Enabled and
     * right-button getters. Share and more get click listeners only when enabled, while refresh
     * always gets one, so a later AllowRefreshEvent can show a working button. Transparency is
     * applied last, when the barTranslucent extra was set.
     */
    private void initActionBar(View layout) {
        mTitle = (TextView) layout.findViewById(com.duowan.biz.ui.R.id.actionbar_title);
        mTitle.setText(getTitle());


        mBackBtn = (ImageView) layout.findViewById(com.duowan.biz.ui.R.id.actionbar_back);
        mDivider = layout.findViewById(com.duowan.biz.ui.R.id.actionbar_divider);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick(v);
            }
        });

        mCloseBtn = (ImageView) layout.findViewById(com.duowan.biz.ui.R.id.actionbar_close);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitSafely();
            }
        });

        //查找右侧按钮
        mRightBtn = (Button) layout.findViewById(com.duowan.biz.ui.R.id.actionbar_right_btn);
        mRightBtn.setTextColor(getRightButtonTextColor());
        mRightBtn.setText(getRightButtonText());
        mRightBtn.setVisibility(isRightButtonVisible() ? View.VISIBLE : View.GONE);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClick(v);
            }
        });

        int backflag = isBackEnabled() ? View.VISIBLE : View.GONE;
        layout.findViewById(com.duowan.biz.ui.R.id.actionbar_back).setVisibility(backflag);

        mIbtnShare = (ImageButton) layout.findViewById(com.duowan.biz.ui.R.id.ibtn_share);
        if (isShareEnabled()) {
            mIbtnShare.setVisibility(View.VISIBLE);
            mIbtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareClick(v);
                }
            });
        } else {
            mIbtnShare.setVisibility(View.GONE);
        }

        mIbtnRefresh = (ImageButton) layout.findViewById(com.duowan.biz.ui.R.id.ibtn_refresh);
        mIbtnRefresh.setVisibility(isRefreshEnabled() ? View.VISIBLE : View.GONE);
        mIbtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshClick(v);
            }
        });

        mIbtnMore = (ImageButton) layout.findViewById(com.duowan.biz.ui.R.id.ibtn_more);
        mIbtnMore.setVisibility(isMoreEnabled() ? View.VISIBLE : View.GONE);
        if (isMoreEnabled()) {
            mIbtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });

        }

        if (mBarTranslucent) {
            onSetActionBarTransparent(new ActionBarTransparentEvent(true));
        }
    }

    /**
     * onCloseClicked errors are caught and reported through EventBus.error, and the finally block
     * finishes the page either way.
     */
    private void exitSafely() {
        try {
            onCloseClicked();
        } catch (Exception e) {
            EventBus.error(e, "onOptionsItemSelected crashed");
        } finally {
            finish();
        }
    }

    /**
     * Transparent mode clears the bar background and makes the bar non-clickable so touches reach
     * the page. It hides the title and divider with INVISIBLE, keeping their layout space, and
     * switches the icon drawables to level 1. Only the transparent case resets the web view to
     * full-size params with no top margin, letting the page extend under the bar.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetActionBarTransparent(ActionBarTransparentEvent event) {
        KLog.debug(TAG, "onSetActionBarTransparent=%b",event.isTransparent);
        mActionBar.setBackgroundColor(event.isTransparent ? Color.TRANSPARENT : Color.WHITE);
        mActionBar.setClickable(!event.isTransparent);
        mBackBtn.getDrawable().setLevel(event.isTransparent ? STATE_WHITE : STATE_BLACK);
        mDivider.setVisibility(event.isTransparent ? View.INVISIBLE : View.VISIBLE);
        mTitle.setVisibility(event.isTransparent ? View.INVISIBLE : View.VISIBLE);
        mIbtnShare.getDrawable().setLevel(event.isTransparent ? STATE_WHITE : STATE_BLACK);
        mIbtnRefresh.getDrawable().setLevel(event.isTransparent ? STATE_WHITE : STATE_BLACK);
        mCloseBtn.getDrawable().setLevel(event.isTransparent ? STATE_WHITE : STATE_BLACK);
        if(event.isTransparent)
            mWeb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A page-view report goes out each time progress reaches 100 and a traceid exists, so reloads
     * send further reports; load errors are ignored here.
     */
    private void setProgressListener() {
        mWeb.setOnProgressChangedListener(new KiwiWeb.OnProgressChangedListener() {

            @Override
            public void onError(int err) {
            }

            @Override
            public void onProgressChanged2(int newProgress) {

                if (!TextUtils.isEmpty(mTraceid) && newProgress == 100) {
                    ServiceCenter2.getService(IReportModule.class).pasExtraEvent("pageview/page", WebReportProxy.getInstance().getReportParams(mTraceid));
                }
            }
        });
    }


    /**
     * Construction failures are caught and logged, so onCreate can toast and close instead of
     * crashing.
     */
    private KiwiWeb createWeb() {
        KiwiWeb web = null;
        try {
            web = new KiwiWeb(this);
        } catch (Exception e) {
            KLog.error(TAG,"create web view error",e);
        }

        return web;
    }

    /**
     * An explicit title wins. Otherwise the web view's title is shown only when it is non-empty
     * and is not itself an address (http, https or about:blank), so a URL reported as title never
     * replaces the bar text. Either way the raw title also selects the web type.
     */
    private void updateTitle() {
        TextView tv = (TextView) findViewById(com.duowan.biz.ui.R.id.actionbar_title);
        if (tv != null) {
            if (!FP.empty(title)) {
                tv.setText(formatTitle(title));
                mWeb.setType(getWebType(title));
            } else if (mWeb != null) {
                if(!isHttpUrl(mWeb.getTitle())) {
                    String mTitle = mWeb.getTitle();
                    if (FP.empty(mTitle)) {
                        return;
                    }
                    tv.setText(formatTitle(mTitle));
                    mWeb.setType(getWebType(mTitle));
                }
            }
        }
    }

    private boolean isHttpUrl(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }

        return str.startsWith("http://") || str.startsWith("https://") || "about:blank".equals(str);
    }

    /**
     * Maps known title substrings to page-type codes; the first match in the listed order wins,
     * and null or unmatched titles give -1.
     */
    private int getWebType(String title) {
        int type = -1;
        if (title != null) {
            KLog.debug(TAG,"title %s",title);

            if (title.contains("成为贵族，万众瞩目")) {
                type = 3;
            } else if (title.contains("粉丝徽章")) {
                type = 4;
            } else if (title.contains("我的守护")) {
                type = 9;
            } else if (title.contains("任务中心")) {
                type = 5;
            } else if (title.contains("我要开黑")) {
                type = 6;
            } else if (title.contains("手游直播")) {
                type = 7;
            } else if(title.contains("腾讯王卡")){
                type = 8;
            }
        }
        return type;
    }

    /**
     * Display form of titles via TextUtil.truncate with a bound of 12.0; setTitle stores this
     * shortened form back into title.
     */
    private String formatTitle(String title) {
        return TextUtil.truncate(title, 12.0);
    }

    @Override
    public int getActionBarType() {
        return 5;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }


    public void setNeedRefreshOnResume(boolean isNeed) {
        mNeedRefreshOnResume = isNeed;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A page that needs login closes while the user is still logged out, which includes
        // returning from the login screen without logging in.
        if (mNeedLogin && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            finish();
            return;
        }

        if (mWeb == null) {
            return;
        }

        mWeb.onResume();

        // Reloads on request or in revert mode, where this also performs the first load.
        if (mNeedRefreshOnResume || mIsRevert) {
            mWeb.refresh();
        }

        // A page with this exact title reloads on every resume regardless of the flags.
        if("我的守护".equals(title)){
            mWeb.refresh();
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // On devices whose manufacturer name matches, the web view fits system windows and the
        // content frame's padding is zeroed when an action bar exists.
        if (android.os.Build.MANUFACTURER.toLowerCase().contains("meizu")) {
            ViewCompat.setFitsSystemWindows(mWeb, true);
            ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
            if (contentFrameLayout != null && getActionBar() != null) {
                contentFrameLayout.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return mAllowRefresh;
    }

    @Override
    public boolean isShareEnabled() {
        return mAllowShare;
    }

    /**
     * Share data from the last matching ShareInfoEvent, read reflectively by field name. Null
     * means shares are built from title and url; it is reset whenever the URL changes.
     */
    private Object mShareParams;

    /**
     * Bus event toggling the refresh button. Its field is package-visible so the receiver below
     * reads it directly.
     */
    public static class AllowRefreshEvent {
        boolean allowRefresh = true;

        public AllowRefreshEvent(boolean allowRefresh) {
            this.allowRefresh = allowRefresh;

        }
    }

    public static class ShareInfoEvent {
        private Object params;

        public ShareInfoEvent(Object params) {
            this.params = params;
        }
    }

    /**
     * Updates the title and, once after an update-and-refresh swap, clears history so back cannot
     * reach the replaced page.
     */
    @Subscribe
    public void onPageFinished(KiwiWeb.PageFinishedEvent event) {
        Logger.debug(TAG, "onPageFinished setTitle %s", mWeb==null?"null":mWeb.getTitle());
        updateTitle();
        if (mNeedClearHistory) {
            mNeedClearHistory = false;
            mWeb.clearHistory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedTitle(KiwiWeb.TitleEvent event) {
        Logger.debug(TAG, "onReceivedTitle setTitle %s", mWeb==null?"null":mWeb.getTitle());
        updateTitle();
    }

    private final Object mShareInfoReceiver = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onShareInfo(ShareInfoEvent event) {
            if (event == null || event.params == null) {
                return;
            }

            Object params = event.params;
            //正在展示的才刷新
            boolean isShow = ReflectUtil.getBoolean(params, "isShow");
            String url = ReflectUtil.getString(params, "url");
            if (isShow) {
                // A missing url on either side drops the event.
                if (url == null || WebActivity.this.url == null) {
                    return;
                }
                if (!URLDecoder.decode(WebActivity.this.url).toLowerCase().contains(url.toLowerCase())) {
                    return;
                }
                mShareParams = params;
                setShareVisible(true);
            } else {
                setShareVisible(false);
            }
        }
    };

    private final Object mAllowRefreshReceiver = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onAllowRefresh(AllowRefreshEvent event) {
            mAllowRefresh = event.allowRefresh;
            setRefreshVisible(mAllowRefresh);
        }
    };

    @Override
    public void onRefreshClick(View view) {
        // A web view with an empty URL shows a failure toast instead of reloading.
        if (mWeb == null || !TextUtils.isEmpty(mWeb.getUrl())) {
            refresh();
        } else  {
            ToastUtil.show(R.string.refresh_fail);
        }
    }

    /**
     * Without stored share params, the share uses the explicit title, else the page title, plus
     * the current url. With them, params are copied from the stored object, and its url field
     * fills an empty url. An empty final url aborts the share after the click has already been
     * reported.
     */
    @Override
    public void onShareClick(View view) {
        reportShareClick();
        HYShareHelper.ShareParams params = null;
        if (mShareParams == null) {
            params = ShareParamsFactory.create();

            if (!FP.empty(title)) {
                params.title = title;
            } else if (!FP.empty(mWeb.getTitle())) {
                params.title = mWeb.getTitle();
            }
            params.url = url;
        } else {
            params = ShareParamsFactory.createFrom(mShareParams);
            String url = ReflectUtil.getString(mShareParams, "url");

            if (TextUtils.isEmpty(params.url) && !TextUtils.isEmpty(url))    {
                params.url = url;
            }
        }

        if (TextUtils.isEmpty(params.url)) {
            KLog.info(TAG, "onShareButtonClick, share url is empty");
            return;
        }

        // mini-program shares go to WeiXin only; other platforms get a link
        final HYShareHelper.ShareParams weiXinParams;
        // A mini-program share is split. The default params become a link for every platform,
        // while a separate copy built from the stored params keeps the mini-program type for
        // WeiXin.
        if (params.contentType.equals(HYShareHelper.ContentType.MIN)) {
            params.contentType = HYShareHelper.ContentType.LINK;
            weiXinParams = ShareParamsFactory.createFrom(mShareParams);
            weiXinParams.contentType = HYShareHelper.ContentType.MIN;
        } else {
            weiXinParams = null;
        }

        // Entry-click report carrying the final link params, the user's uid and the session id.
        ShareReportParam reportParam = new ShareReportParam.Builder()
                .eventId("click/share/entry").position("web").contentType("h5").title(params != null ? params.title : "")
                .message(params != null ? params.message : "").imageUrl(params != null ? params.imageUrl : "")
                .url(params != null ? params.url : "").uid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()).sessionId(SessionHelper.getSessionId()).build();

        final HYShareHelper.ShareParams defaultParams = params;
        // Consulted per platform when the dialog picks a target. WeiXin gets the mini-program copy
        // if one exists, and every other type gets the link params; the chosen type is stamped
        // onto the returned object each time.
        IShareParamsProxy paramsProxy = new IShareParamsProxy() {
            @Override
            public HYShareHelper.ShareParams getShareParams(HYShareHelper.Type type) {
                if (weiXinParams != null && HYShareHelper.Type.WeiXin.equals(type)) {
                    weiXinParams.type = type;
                    return weiXinParams;
                }
                defaultParams.type = type;
                return defaultParams;
            }
        };

        // Start and error both send the H5 share report, success sends the links report, and
        // cancel reports nothing.
        ShareListener listener = new ShareListener() {
            @Override
            public void onSuccess(HYShareHelper.ShareParams sharePrams) {
                reportShareLinks(sharePrams.type);
            }

            @Override
            public void onStart(HYShareHelper.ShareParams sharePrams) {
                reportShareH5(sharePrams.type);
            }

            @Override
            public void onError(HYShareHelper.ShareParams sharePrams, KiwiShareErrorType kiwiShareErrorType) {
                reportShareH5(sharePrams.type);
            }

            @Override
            public void onCancel(HYShareHelper.ShareParams sharePrams) {
            }
        };

        ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog(
                this,
                paramsProxy,
                reportParam,
                listener,
                null);


    }

    /**
     * Always counts the click; with a traceid it also sends an extra event under the Refresh/Page
     * key with the page report params.
     */
    private void reportShareClick() {
        ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share");
        if (!TextUtils.isEmpty(mTraceid)) {
            ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Refresh/Page", WebReportProxy.getInstance().getReportParams(mTraceid));
        }
    }

    /**
     * Without a traceid or type, only the plain counter is sent.
     */
    private void reportShareLinks(HYShareHelper.Type type) {
        ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share/Links");
        if (!TextUtils.isEmpty(mTraceid) && type != null) {
            ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Click/H5/Share/Links", WebReportProxy.getInstance().getShareReportParams(mTraceid, type.value));
        }
    }
    private void reportShareH5(HYShareHelper.Type type) {
        if (!TextUtils.isEmpty(mTraceid) && type != null) {
            ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Click/Share/H5", WebReportProxy.getInstance().getShareReportParams(mTraceid, type.value));
        }
    }

    /**
     * Back steps through web history first, then shows the close button for a one-tap exit from
     * deeper pages; with no history the activity's default back runs. Any exception here,
     * including one from a null web view, finishes the page.
     */
    @Override
    public void onBackPressed() {
        KLog.debug(TAG, "onBackPressed");
        try {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
                setCloseVisible(true);
            } else {
                KLog.debug(TAG, "super.onBackPressed()");
                super.onBackPressed();
            }

            hideSoftInput();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onBackButtonClick(View v) {
        KLog.debug(TAG, "onBackButtonClick");
        onBackPressed();
    }

    /**
     * True when the query has a ticket parameter (as checked by ArrayUtil.contains with false) or
     * needLogin is a true flag. Uri.getBooleanQueryParameter reads "false" and "0" as false and
     * any other value as true, so "?needLogin=0" gives false and "?ticket=abc" gives true. Empty
     * or opaque URLs never need login.
     */
    private boolean requiresLogin(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        return ArrayUtil.contains(uri.getQueryParameterNames(), "ticket", false)
                || uri.getBooleanQueryParameter("needLogin", false);
    }

    /**
     * When floating video is enabled and can show, a URL with a true
     * electronicCommerceFloatingVideo parameter opens the floating player, but only while a live
     * stream is on and the player is not already showing. Returns false when the pitaya check
     * passes or the URL is empty, opaque or lacks the flag; returns true otherwise, including when
     * the feature is off.
     */
    private boolean handleFloatingVideo(String url){
        if (ServiceCenter2.getService(ILoginComponent.class).pitaya()) {
            return false;
        }
        if (FloatingVideoHelper.instance.isEnabled() && FloatingVideoManager.getInstance().canShow(BaseApp.gContext)) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            if (uri == null || uri.isOpaque()) {
                return false;
            }

            boolean isElectronicCommerceFloatingVideo = uri.getBooleanQueryParameter("electronicCommerceFloatingVideo", false);
            if (!isElectronicCommerceFloatingVideo) {
                return false;
            }
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving() &&
                    !FloatingVideoHelper.instance.isShowing()) {
                KLog.info(TAG, "needShowFloatingVideo");
                Intent intent = new Intent();
                intent.putExtra("electronicCommerceFloatingVideo", true);
                FloatingVideoHelper.instance.show(intent);
            }
        }
        return true;
    }

    /**
     * These setters rely on initActionBar having run; before that the button fields are still
     * null.
     */
    @Override
    public void setCloseVisible(boolean visible) {
        mCloseBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshVisible(boolean visible) {
        mIbtnRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShareVisible(boolean visible) {
        mIbtnShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMoreVisible(boolean visible) {
        mIbtnMore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads and sends a Refresh/Page report when a traceid exists; without a web view it does
     * nothing.
     */
    public void refresh() {
        if (mWeb != null) {
            mWeb.refresh();
            if (!TextUtils.isEmpty(mTraceid)) {
                ServiceCenter2.getService(IReportModule.class).pasExtraEvent("Refresh/Page", WebReportProxy.getInstance().getReportParams(mTraceid));
            }
        }
    }

    /**
     * Ignores empty text and calls made before the bar exists. It stores the truncated form, which
     * later shares and updateTitle then use.
     */
    @Override
    public void setTitle(CharSequence sequence) {
        if (mTitle != null && !TextUtils.isEmpty(sequence)) {
            title = formatTitle(sequence.toString());
            mTitle.setText(title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWeb != null){
            mWeb.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is detached from its parent before being destroyed. Each bus receiver and
        // the url binder registered in onCreate is released below.
        if (mWeb != null) {
            ((ViewGroup) mWeb.getParent()).removeView(mWeb);
            mWeb.removeAllViews();
            mWeb.onDestroy();
            mWeb.resetWebSocket();
            mWeb.destroy();
        }

        EventBus.unregister(mShareInfoReceiver);
        EventBus.unregister(mAllowRefreshReceiver);
        EventBus.unregister(mLoginReceiver);
        EventBus.unregister(mUrlUpdatedReceiver);
        EventBus.unregister(mUrlUpdatedAndRefreshReceiver);

        ServiceCenter2.getService(IWebViewModule.class).unBindOpenUrlProperty(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        mCreateTimeMills = System.currentTimeMillis();
    }
    @Override
    public void onStop() {
        super.onStop();
        reportStay();
    }
    /**
     * Sends the milliseconds since the last onStart as the stay time, with the current url as the
     * only attribute.
     */
    private void reportStay(){
        Map<String, Object> map = new HashMap<>(1);
        map.put("url", url);
        ServiceCenter2.getService(IReportModule.class).event("time/stay/h5page/fullscreen",String.valueOf(System.currentTimeMillis() - mCreateTimeMills),map);
    }
    /**
     * Hides the keyboard using the web view's window token; skipped when there is no web view or
     * input manager.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mWeb != null && imm != null) {
            KLog.debug(TAG, "onHideSoftInput");
            imm.hideSoftInputFromWindow(mWeb.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CLOSE_WEB_ACTIVITY with RESULT_OK closes this page. Other codes go to
        // WebResultDispatcher when it claims them, else to the generic ActivityResultDispatcher.
        if (requestCode == CLOSE_WEB_ACTIVITY && resultCode == Activity.RESULT_OK) {
            KLog.debug(TAG, "onOpenGuard success and finish");
            finish();
        } else if (WebResultDispatcher.getInstance().canHandle(requestCode)) {
            WebResultDispatcher.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else {
            ActivityResultDispatcher.dispatch(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are always forwarded to WebResultDispatcher after the base handling.
        WebResultDispatcher.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

}
