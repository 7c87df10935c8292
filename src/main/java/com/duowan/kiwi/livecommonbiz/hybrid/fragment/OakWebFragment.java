/*
 * Hosts a web page inside a half-screen or full-screen panel that slides over a live room, and
 * exposes a small JavaScript bridge to that page. setParams stores the URL and display options;
 * onViewCreated then finds the views, wires gestures and listeners, and calls initWeb, which sets
 * the user agent, sizes the panel through setFullScreen and loads the URL. Visibility is switched
 * with fragment show/hide transactions in setVisible, and dismissAll is the common close path for
 * the back key, the close buttons, root clicks, bridge calls and orientation changes. In portrait
 * pages marked for the new half-screen style, touch and nested-scroll callbacks resize the
 * container while dragging, and onActionUp then snaps it back, expands it or closes the panel.
 * Loading-indicator state is shared through mLoadFinished, mPageError and two debounced runnables
 * on the main thread.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.hybrid.webview.ui.NestedScrollWebView;
import com.duowan.hybrid.webview.ui.OakActivityWebView;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.api.download.IHyAdDownloadHelper;
import com.duowan.kiwi.ad.event.HYAdWebFragmentEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.livecommonbiz.hybrid.event.OnHalfScreenVisibility;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.widget.ProgressTextView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.google.gson.JsonObject;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.AdConfigParser;
import app.core.ArrayUtils2;
import app.core.BottomTipUtil;
import app.core.CommonParams;
import app.core.DensityUtil4;
import app.core.DisplayRatioConfig;
import app.core.H5ActivityConfigUpdateEvent;
import app.core.KiwiShareParams;
import app.core.LandscapeChecker;
import app.core.MapUtils;
import app.core.PermissionRequestHelper2;
import app.core.ServiceCenter2;
import app.core.ShareParamsParser;
import app.core.TextSpanUtils;
import app.core.UrlHelper3;
import app.core.ScreenUtil3;

/**
 * Fragment for the sliding web panel; it also acts as its own Animation listener so that
 * setVisible ignores calls while a show or hide animation is running.
 */
public class OakWebFragment extends ChannelPageBaseFragment implements Animation.AnimationListener, IWebFragment {

    /**
     * Name under which ActiveJsInterface is registered on the web view, so page scripts reach the
     * bridge through this global name.
     */
    public static final String KEY_JS_INTERFACE_NAME = "activeClient";
    public static final String TAG = "WebFragment";
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are passed
     * to the superclass only.
     */
    public static final int RC_REQUIRED_PERMISSIONS = 110;

    public OnWebFragmentVisibilityListener mListener;
    public int mContainer = 0;
    public NestedScrollWebView mWebView;
    public FrameLayout mWebContainer;
    /**
     * Base container height set by setFullScreen; drag and snap math in setMoveDistance and
     * onActionUp measures movement relative to it. It holds MATCH_PARENT (-1) in full-screen or
     * landscape layouts, where those methods return early.
     */
    public int mHeight;
    public int mWidth;
    public boolean mShowTitle;
    /**
     * Upper limit on characters passed to TextSpanUtils.truncateChars when the page title is shown
     * in the action bar.
     */
    public static final int MAX_LENGTH_TITLE = 16;
    public ImageView mIvBack;
    public TextView mTvTitle;
    public ImageView mIvShare;
    public String mUrl;
    /**
     * Set after the first onPageFinished so the ad button is bound once per fragment, even when
     * later navigations or refreshes finish more pages.
     */
    public boolean mHasBindButton = false;
    public ProgressTextView mProcessButton;
    public AdInfo mAdInfo;
    /**
     * True once the panel has been expanded to the full usable height, either by a drag snap in
     * onActionUp or by a landscape layout in setFullScreen; dismissAll clears it.
     */
    public boolean mIsAtTop = false;
    /**
     * Last "at top" flag reported by the web view's move listener; while the panel is expanded it
     * decides whether a drag resizes the panel or scrolls the page.
     */
    public boolean mInnerWebAtTop = false;
    public boolean mIsBgTransparent = true;
    /**
     * Set on DOM-ready, on progress 100 and on page finish, and cleared on page start; the
     * 9-second fallback runnable reads it to decide whether to hide the loading view.
     */
    public boolean mLoadFinished = false;
    /**
     * Set by onPageError and cleared on page start; while true, mDismiss leaves the loading
     * container (and its error text) on screen.
     */
    private boolean mPageError = false;
    /**
     * Derived in setParams: false only when the URL contains "useLoading=0".
     */
    public boolean mNeedShowLoading = true;
    public FrameAnimationView mLoadingView;
    public TextView mTipView;
    public View mLoadingContainer;
    public static final String UA_HUYA = " huya";
    /**
     * Time the panel last became visible to the user; reportStayTime subtracts it from the current
     * time to get the stay duration in milliseconds.
     */
    public long mLastTimeMills = 0;
    public boolean mShowHide = false;
    public boolean mShowProgressBar = false;
    public FrameLayout mActionBarContainer;
    /**
     * Kept so the value given before the view exists can be applied to the web view once it is
     * created in onViewCreated.
     */
    public boolean mNeedInduceConfigurationChanged = true;
    public boolean mIsAnimating;
    public View mHidebtn;
    public String mExtFromId;
    public String mCurFromId;

    /**
     * Fallback scheduled 9 seconds after each page start; if the page still has not reported
     * completion, it forces the loading indicator to be hidden so it does not spin forever.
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
     * Debounces hiding of the loading view: any pending mDismiss is removed and reposted DELAY
     * (300 ms) later, so several completion callbacks arriving together hide the view only once.
     */
    private void dismissProgress() {
        BaseApp.removeRunOnMainThread(mDismiss);
        BaseApp.runOnMainThreadDelayed(mDismiss, DELAY);
    }

    /**
     * New half-screen style is opted into by the URL itself; for example "...?a=1&halfscreenpan=1"
     * enables dragging and snapping, while any URL without that text keeps a fixed panel.
     */
    private boolean isNeedNewHalfScreen() {
        return !TextUtils.isEmpty(mUrl) && mUrl.contains("halfscreenpan=1");
    }

    /**
     * Checks the host of the page currently shown in the web view, not mUrl, so a page that has
     * navigated elsewhere is judged by where it is now.
     */
    private boolean isPageFromOwnDomain() {
        String url = mWebView == null ? null : mWebView.mCurrentUrl;
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Lower-cased first because the domain list is lower case and equals/endsWith are case
        // sensitive.
        host = host.toLowerCase();
        for (String domain : new String[]{"streamhost.example", "portal.example", "voice.example"}) {
            // Matches the exact domain or a subdomain; the leading dot means "a.voice.example"
            // matches while "xvoice.example" does not.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bridge object exposed to page scripts. Its methods can be called off the main thread, so any
     * UI work is posted to mHandler; it holds the fragment weakly so a live page does not keep a
     * destroyed fragment in memory.
     */
    public static class ActiveJsInterface implements NoProguard {
        public WeakReference<OakWebFragment> mFragmentRef;
        public static final int TYPE_TOKEN = 1;
        public static final int TYPE_CONFIG = 2;
        public static final int TYPE_LIVE_INFO = 3;
        /**
         * Created without a Looper argument, so it is bound to the thread that builds the bridge;
         * initWeb builds it during onViewCreated, which puts posted work on the main thread.
         */
        public Handler mHandler = new Handler();

        public ActiveJsInterface(OakWebFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        private void run(Runnable runnable) {
            mHandler.post(runnable);
        }

        /**
         * Lets the page hide the panel; the fragment is re-read inside the posted task because it
         * may be gone by the time the task runs.
         */
        @JavascriptInterface
        public void close() {
            KLog.info(TAG, "JsInterface close");
            run(new Runnable() {
                @Override
                public void run() {
                    OakWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    fragment.setVisible(false);
                }
            });
        }

        /**
         * Returns a string for the requested type: the login token (own-domain pages only,
         * otherwise ""), the activity config string, or live-room info as JSON; unknown types give
         * "".
         */
        @JavascriptInterface
        public String getInfo(int type) {
            KLog.info(TAG, "getInfo type=%s", type);
            switch (type) {
                case TYPE_TOKEN:
                    if (!isTrustedCaller()) {
                        return "";
                    }
                    // Token is looked up for the server port from CommonParams; the bridge returns
                    // its token field directly.
                    return ServiceCenter2.getService(ILoginComponent.class).getLoginModule()
                        .getToken(CommonParams.getServerPort()).token;
                case TYPE_CONFIG:
                    return getCurrentConfig();
                case TYPE_LIVE_INFO:
                    return getLiveInfoString();
                default:
                    return "";
            }
        }

        /**
         * Hands a URL to the springboard service for in-app routing, but only when the current
         * page passes isTrustedCaller; other pages are ignored silently.
         */
        @JavascriptInterface
        public void processUrl(final String url) {
            KLog.info(TAG, "processUrl url=%s", url);
            if (!isTrustedCaller()) {
                return;
            }
            run(new Runnable() {
                @Override
                public void run() {
                    OakWebFragment fragment = mFragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), url, "");
                }
            });
        }


        /**
         * Forwards the raw config string from the page as an H5ActivityConfigUpdateEvent on the
         * main thread; no parsing happens here.
         */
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

        /**
         * Opens the login flow only when the user is not yet logged in, so repeated calls from a
         * logged-in session do nothing.
         */
        @JavascriptInterface
        public void login() {
            KLog.info(TAG, "login");
            run(new Runnable() {

                @Override
                public void run() {
                    OakWebFragment fragment = mFragmentRef.get();
                    if (fragment != null) {
                        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                            RouterHelper.login(fragment);
                        }
                    }
                }
            });
        }

        /**
         * False when the fragment is gone or its web view is not on one of the listed domains;
         * this gates the token and URL-routing calls.
         */
        private boolean isTrustedCaller() {
            OakWebFragment fragment = mFragmentRef.get();
            return fragment != null && fragment.isPageFromOwnDomain();
        }

        private String getCurrentConfig() {
            return new MActivityConfigWrapper().toString();
        }

        /**
         * Builds a flat JSON object from the live-info and user-info services, for example
         * {"aSid":..,"topSid":..,"subSid":..,"presenterId":..,"presenterName":..,"currentNickName":..,"currentUid":..}.
         */
        private String getLiveInfoString() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("aSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid());
            jsonObject.addProperty("topSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
            jsonObject.addProperty("subSid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
            jsonObject.addProperty("presenterId", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            jsonObject.addProperty("presenterName", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());
            jsonObject.addProperty("currentNickName", ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            final ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            // Logged-in users report their uid; otherwise the anonymous uid is sent so the page
            // still receives an identifier.
            jsonObject.addProperty("currentUid", (isLogin ? loginModule.getUid() : loginModule.getAnonymousUid()));
            return jsonObject.toString();
        }
    }

    /**
     * Touch handler on the web container that turns vertical drags into panel resizes; it returns
     * false so the events still reach the web view and other handlers.
     */
    private View.OnTouchListener getOnTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x, y;
                x = (int) event.getRawX();
                y = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the start point and clears the axis lock so each gesture decides
                        // its direction afresh.
                        mDownX = x;
                        mDownY = y;

                        mScrollX = false;
                        mScrollY = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Axis is locked once per gesture; horizontal gestures never resize the
                        // panel.
                        tryInitScrollDirection(x, y);
                        if (mScrollY) {
                            // Negative delta means the finger moved up, which grows the panel
                            // because setMoveDistance subtracts the delta from the height.
                            if (event.getRawY() - mDownY < 0) {
                                NestUp = true;

                                int moveDistance = (int) (event.getRawY() - mDownY);

                                // Start point is moved to the current position so each ACTION_MOVE
                                // passes only the step since the previous move, not the total
                                // since the press.
                                mDownY = (int) event.getRawY();

                                setMoveDistance(moveDistance);
                            } else {
                                NestDown = true;

                                // Positive delta means the finger moved down; the same
                                // setMoveDistance call shrinks the panel.
                                int moveDistance = (int) (event.getRawY() - mDownY);
                                mDownY = (int) event.getRawY();

                                setMoveDistance(moveDistance);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 只有抬起时才回弹或关闭，取消时仅重置状态
                        if (event.getAction() == MotionEvent.ACTION_UP && (NestUp || NestDown)) {
                            onActionUp();
                        }
                        // Reset on both up and cancel so a cancelled gesture cannot leave a stale
                        // direction or start point for the next one.
                        mDownY = mDownX = 0;
                        mScrollX = mScrollY = false;
                        NestDown = NestUp = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        };
    }

    /**
     * Reacts to display-ratio changes: for a non-full panel in portrait inside a game or immerse
     * room, setFullScreen recomputes the half-screen height, which depends on the current player
     * view height.
     */
    public final DependencyProperty.Observer<Float> mRatioObserver = new DependencyProperty.Observer<Float>() {
        @Override
        public void onPropChange(Float aFloat) {
            // Guard against callbacks arriving after the fragment is detached, when getContext()
            // would be null.
            if (!isAdded() || getContext() == null) {
                return;
            }
            boolean isHorizontal = (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            if (!mIsFull && !isHorizontal) {
                LiveRoomType type = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                if (type == LiveRoomType.GAME_ROOM || type == LiveRoomType.IMMERSE_ROOM) {
                    setFullScreen();
                }
            }
        }
    };


    /*-----jsSdk/gift panel show start--- */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void needShowGiftPanelFromJsSdk(Event_Web.JsSdkGiftPanelEvent event) {
        // A gift panel requested by page script closes this web panel first.
        KLog.info(TAG, "needShowGiftPanelFromJsSdk");
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissAll();
    }


    /***-----jsSdk-gift panel show end----*/


    /***-----SafeArea Ajust start----**/

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void needAdjustSafeArea(Event_Web.SafeAreaEvent event) {
        // Safe-area strip is only used on devices that LandscapeChecker reports as having bands;
        // otherwise the event is ignored.
        if (!LandscapeChecker.getInstance().hasBands()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "has no Bands");
            }
            return;
        }

        KLog.info(TAG, "enable = %b, color = %s", event.enabled, event.color);
        // Strip is shown only in landscape when the page enables it; every other case hides it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (event.enabled) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for anything else, which hides the strip and
                    // crashes debug builds.
                    int color = Color.parseColor(event.color);
                    mSafeAreaView.setBackgroundColor(color);
                    mSafeAreaView.setVisibility(View.VISIBLE);
                } catch (IllegalArgumentException e) {
                    mSafeAreaView.setVisibility(View.GONE);
                    KLog.error(TAG, "parse safe color error", e);
                    ArkUtils.crashIfDebug("parse safe color error");
                }
            } else {
                mSafeAreaView.setVisibility(View.GONE);
            }
        } else {
            mSafeAreaView.setVisibility(View.GONE);
        }
    }

    /***-----SafeArea Ajust end----**/


    public interface OnVisibilityChangedListener {

    }

    /**
     * Stored in the web view's extra data during onViewCreated under the ad-config key.
     */
    public String mWebId = null;
    public boolean mIsFull = false;
    public int mFullTopMargin = 0;
    /**
     * Stored by setParams; this file does not read it afterwards.
     */
    public String mRatio = null;
    /**
     * Computed in setParams; false means the same cached page is being shown again, so refresh
     * skips the reload and the loading indicator.
     */
    public boolean mNeedRefresh = true;
    public View mSafeAreaView;

    /**
     * Set when the layout has no web view; refresh then returns at once so later calls do not use
     * a missing mWebView.
     */
    public boolean mWebCrash = false;
    public PermissionRequestHelper2 mPermissionRequestHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Helper is created here because onRequestPermissionsResult and the ad share binding in
        // initDownloadBtn both use it.
        mPermissionRequestHelper = new PermissionRequestHelper2(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Web view is destroyed with the fragment rather than the view, matching the lifetime of
        // the bridge and listeners attached in onViewCreated.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView.removeMoveListener();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe at the end of onViewCreated, so the observer never runs against
        // a destroyed view.
        DisplayRatioConfig.unsubscribe(mRatioObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Falls back to a second layout if inflating the main one throws; onViewCreated copes with
        // a layout that has no web view.
        try {
            view = inflater.inflate(R.layout.layout_web_container, container, false);
        } catch (Exception e) {
            // 加载布局失败时改用备用布局
            KLog.error(TAG, "onCreateView >> error");
            view = inflater.inflate(R.layout.layout_web_container_extra, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root that no child consumes (outside the web container) close the panel.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "click the root view");
                dismissAll();
            }
        });

        mWebContainer = (FrameLayout) view.findViewById(R.id.web_inner_container);
        // Root must be focusable and focused for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key is handled, so the paired ACTION_UP does not
                // close the panel a second time.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return onBackKeyPressed();
                    }
                }
                return false;
            }
        });

        if (mWebContainer != null) {
            mWebContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLayoutChange, [oldTop, top] = [%s, %s], [oldBottom, bottom] = [%s, %s]", oldTop, top, oldBottom, bottom);
                    }
                    // 防止容器被布局到顶部之上
                    if (top < 0) {
                        v.setTop(0);
                    }
                }
            });
            mWebContainer.setOnTouchListener(getOnTouchListener());
        }
        mSafeAreaView = view.findViewById(R.id.view_safe_area);

        View webView = view.findViewById(R.id.web_view);
        // Without a web view nothing below can work, so the panel reports the failure, marks
        // itself crashed and closes.
        if (webView == null) {
            ToastUtil.showToast("页面加载失败");
            mWebCrash = true;
            dismissAll();
            return;
        }
        mWebView = (NestedScrollWebView) webView;
        // Extra data is created on demand so the web id can be stored even when the web view has
        // no map yet.
        Map<String, Object> obj = mWebView.getExtraData();
        if (obj == null) {
            obj = new HashMap<>();
            mWebView.setExtraData(obj);
        }
        MapUtils.put(obj, "huyaAdConfig", mWebId);
        mWebView.setNeedInduceConfigurationChanged(mNeedInduceConfigurationChanged);
        // Nested-scroll callbacks from the web view feed the same resize and snap logic as the
        // container's own touch listener.
        mWebView.addOnMoveListener(new NestedScrollWebView.MoveListener() {
            @Override
            public void onScrolled(boolean atTop, int moveDistance) {
                // Reported scrolls are treated as downward movement and recorded with the page's
                // at-top state before the panel is resized.
                NestDown = true;
                NestUp = false;
                mInnerWebAtTop = atTop;

                setMoveDistance(moveDistance);
            }

            @Override
            public boolean onScrollIntercept(boolean atTop, int moveDistance) {
                // Return value is whether the panel is already expanded to full height.
                NestUp = true;
                NestDown = false;
                mInnerWebAtTop = atTop;

                setMoveDistance(moveDistance);

                return mIsAtTop;
            }

            @Override
            public void onUp(MotionEvent event) {
                onActionUp();
            }
        });

        // Container is visible from the start unless the URL disabled loading, so the first page
        // load shows the indicator.
        mLoadingContainer = view.findViewById(R.id.loading_container);
        if (mNeedShowLoading) {
            mLoadingContainer.setVisibility(View.VISIBLE);
        } else {
            mLoadingContainer.setVisibility(View.GONE);
        }
        // Tapping the loading or error area reloads the page, which lets the user retry after an
        // error.
        mLoadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.refresh();
            }
        });

        if (mShowProgressBar) {
            // With a progress bar enabled the loading container is pushed down 2 dp from the top.
            FrameLayout.LayoutParams loadLayoutParams = (LayoutParams) mLoadingContainer.getLayoutParams();
            loadLayoutParams.setMargins(0, DensityUtil4.dpToPx(2.0), 0, 0);
        }

        mLoadingView = (FrameAnimationView) view.findViewById(R.id.loading);
        mTipView = (TextView) view.findViewById(R.id.loading_tip);

        mActionBarContainer = (FrameLayout) findViewById(R.id.title_layout);
        mHidebtn = findViewById(R.id.title_dismiss_btn);
        mTvTitle = (TextView) findViewById(R.id.tv_webview_title);
        mIvBack = (ImageView) findViewById(R.id.iv_kiwi_back);
        mIvShare = (ImageView) findViewById(R.id.share_iv);
        mProcessButton = (ProgressTextView) findViewById(R.id.download_btn);
        // System touch slop is the minimum movement tryInitScrollDirection needs before it locks
        // an axis.
        mTouchSlop = ViewConfiguration.get(BaseApp.gContext).getScaledTouchSlop();
        // Order matters: the action bar and background views must be set up before initWeb, which
        // loads the URL and sizes the panel.
        initActionBar();
        initBackground();
        initWeb();

        DisplayRatioConfig.subscribe(mRatioObserver);

        // Notifies the listener only after the web view is configured and loading has started.
        if (mViewCreatedListener != null) {
            mViewCreatedListener.onViewRealCreated();
        }
    }

    /**
     * Called again from refresh, so title, close-button and visibility changes from a later
     * setParams are applied each time the panel is reused.
     */
    private void initActionBar() {
        if (mShowTitle) {
            mActionBarContainer.setVisibility(View.VISIBLE);
        } else {
            mActionBarContainer.setVisibility(View.GONE);
        }
        if (mShowHide) {
            mHidebtn.setVisibility(View.VISIBLE);

        } else {
            mHidebtn.setVisibility(View.GONE);
        }
        mHidebtn.setOnClickListener(v -> {
            dismissAll();
        });
        mTvTitle.setText("");
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                // Back first walks the page's own history; the panel closes only when no earlier
                // page exists.
                if (mWebView.canGoBack()) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "click back, goBack");
                    }
                    mWebView.goBack();
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "click back, dismissAll");
                    }
                    dismissAll();
                }
            }
        });

        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from default share data and replaces only the title and URL when they are
                // available, keeping the defaults otherwise.
                final KiwiShareParams params = ShareParamsParser.defaultShareData();
                if (!TextUtils.isEmpty(mWebView.getTitle())) {
                    params.title = mWebView.getTitle();
                }
                if (!(TextUtils.isEmpty(mUrl))) {
                    params.url = mUrl;
                }
                IShareParamsProxy proxy = new IShareParamsProxy() {
                    @Override
                    public CommonShareBaseInfo getCommonShareBaseInfo() {
                        return null;
                    }

                    @Override
                    public KiwiShareParams getShareParams(KiwiShareType type) {
                        params.type = type;
                        return params;
                    }
                };

                ShareReportParam reportParam = new ShareReportParam.Builder()
                    .setEventId("click/share/entry")
                    .setPosition("web_half_screen")
                    .setContentType("h5")
                    .setShareTitle(params.title)
                    .setShareContent(params.message)
                    .setImageUrl(params.imageUrl)
                    .setActionUrl(params.url)
                    .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                    .setShareTraceId(ShareReportHelper.generateTraceId())
                    .build();

                ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog(getActivity(), proxy, reportParam, null, null);
            }
        });
    }

    /**
     * Transparent unless setParams asked for an opaque background, in which case the dark gray
     * resource is used.
     */
    private void initBackground() {
        if (mWebView != null) {
            mWebView.setBackgroundColor(
                mIsBgTransparent ? Color.TRANSPARENT : getResourceSafely().getColor(R.color.darkgray)
            );
        }
    }

    /**
     * An ad is treated as a download only when its config says so and both the download URL and
     * app name are non-empty.
     */
    private boolean isDownloadType(AdConfig config) {
        return (config != null
            && config.isTypeDownload()
            && !TextUtils.isEmpty(config.getDownloadUrl())
            && !TextUtils.isEmpty(config.getAppName()));
    }

    /**
     * Ad action button has three outcomes: a download button for download ads, a share-dialog
     * binding for other ads with an element, and hidden when there is no ad; other ads leave the
     * button's visibility as it was.
     */
    private void initDownloadBtn() {
        if (mProcessButton != null && mAdInfo != null) {
            AdConfig adConfig = AdConfigParser.translateAdConfig(mAdInfo.sdkConf);
            if (isDownloadType(adConfig)) {
                mProcessButton.setVisibility(View.VISIBLE);
                ServiceCenter2.getService(IHyAdModule.class).getHyAdDownloadHelper().
                    tryBindAdActionView(
                        mAdInfo,
                        "下载",
                        "",
                        mProcessButton,
                        mProcessButton,
                        new ViewClickProxy.OnClickListener() {
                            @Override
                            public void onClick(@NonNull View view, @NonNull Point point,
                                                @NonNull Point point1) {
                                // Clicks on the bound download button are reported with area
                                // "download".
                                onReportCommercialAdClick("download");
                            }
                        },
                        AdType.AD,
                        false,
                        true,
                        7,
                        null,
                        getExtraMap(),
                        null
                    );
            } else if (mAdInfo.element != null) {
                ServiceCenter2.getService(IHyAdModule.class).getHyAdViewHelper()
                    .tryBindWxShareDialog(
                        mProcessButton,
                        mAdInfo,
                        () -> new HYAdWebFragmentEvent(mIsAtTop, mWebView.getHeight()),
                        mPermissionRequestHelper
                    );
            }
        } else if (mProcessButton != null) {
            mProcessButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    private Map<Object, Object> getExtraMap() {
        Map<Object, Object> map = new HashMap<>();
        MapUtils.put(map, "curFromId", mCurFromId);
        MapUtils.put(map, "extFromId", mExtFromId);
        return map;
    }


    /**
     * Reports a click on the commercial ad with the given area, screen orientation, style "2" for
     * the new half-screen or "1" otherwise, and the ad trace id; it does nothing when there is no
     * ad.
     */
    private void onReportCommercialAdClick(String area) {
        if (mAdInfo != null) {
            RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
            int orientation = getResources().getConfiguration().orientation;
            boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
            // style 1 代表原有样式，2 代表新半屏样式
            Map<String, String> eventPorperties = new HashMap<>();

            MapUtils.put(eventPorperties, "traceid", mAdInfo.traceid);
            MapUtils.put(eventPorperties, "screen_type", isLandscape ? "horizontal" : "vertical");
            MapUtils.put(eventPorperties, "style", isNeedNewHalfScreen() ? "2" : "1");
            MapUtils.put(eventPorperties, "area", area);
            // Current location is overwritten on the shared ref info before the event is sent.
            refInfo.curlocation = "广告详情";
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/live_commercial_ad",
                refInfo, eventPorperties);
        }
    }

    /**
     * Same properties as the click report except for area; called each time the panel becomes
     * visible to the user.
     */
    private void onReportCommercialAdShow() {
        if (mAdInfo != null) {
            RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
            int orientation = getResources().getConfiguration().orientation;
            boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
            // style 1 代表原有样式，2 代表新半屏样式
            Map<String, String> eventPorperties = new HashMap<>();
            MapUtils.put(eventPorperties, "traceid", mAdInfo.traceid);
            MapUtils.put(eventPorperties, "screen_type", isLandscape ? "horizontal" : "vertical");
            MapUtils.put(eventPorperties, "style", isNeedNewHalfScreen() ? "2" : "1");
            refInfo.curlocation = "广告详情";
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/live_commercial_ad",
                refInfo, eventPorperties);
        }
    }

    private void initWeb() {
        // Version defaults to "0.0.0" when VersionUtil returns empty or throws, so the user-agent
        // suffix is always well formed.
        String version = "0.0.0";
        try {
            version = VersionUtil.getLocalName(ArkValue.gContext);
            if (StringUtils.isNullOrEmpty(version)) {
                version = "0.0.0";
            }
        } catch (Exception e) {
            KLog.error("", e);
        } finally {
            StringUtils.isNullOrEmpty(version);
        }
        Map<String, Object> extra = mWebView.getExtraData();
        if (extra == null) {
            extra = new HashMap<>();
            mWebView.setExtraData(extra);
        }
        // Flag in the web view's extra data asking for URL filling; it is read by the web view,
        // not here.
        MapUtils.put(extra, "needFillUrl", true);
        mWebView.isNeedNewHalfScreen(isNeedNewHalfScreen());
        // Bridge is added before the first loadUrl in realRefresh, so the first page can already
        // call it.
        mWebView.addJavascriptInterface(new ActiveJsInterface(this), KEY_JS_INTERFACE_NAME);
        mWebView.setTitleLisenter(new ITitleListener() {
            @Override
            public void onReceivedTitle(String title) {
                updateTitle();
            }
        });
        mWebView.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onProgressChanged(int newProgress) {
                KLog.info(TAG, "[onProgressChanged]---newProgress=" + newProgress);
                // Progress 100 marks the load done and cancels the 9-second fallback, since the
                // debounced hide is scheduled right after.
                if (newProgress >= 100) {
                    mLoadFinished = true;
                    BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                    dismissProgress();
                }
            }

            @Override
            public void onDomContentLoaded(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onDomContentLoaded]---url = " + url);
                dismissProgress();
            }

            @Override
            public void onPageStarted(String url) {
                // Each new page resets the completion and error flags and restarts the 9-second
                // fallback, replacing any fallback still pending from the previous page.
                mLoadFinished = false;
                mPageError = false;
                KLog.info(TAG, "[onPageStarted]---url = " + url);
                BaseApp.removeRunOnMainThread(mDismissProgressRunnable);
                BaseApp.runOnMainThreadDelayed(mDismissProgressRunnable, 9000);
                mWebView.showProgress(true);
            }

            @Override
            public void onPageFinished(String url) {
                mLoadFinished = true;
                KLog.info(TAG, "[onPageFinished]---url = " + url);
                dismissProgress();
                updateTitle();
                // Ad button binding waits for the first finished page and runs once.
                if (!mHasBindButton) {
                    initDownloadBtn();
                    mHasBindButton = true;
                }
            }

            @Override
            public void onReceivedError(int errorCode, String s, String url) {
                KLog.error(TAG, "[onReceiverError]---errorCode = " + errorCode);
                onPageError();
            }
        });

        // Appends "/kiwi-android/<version>" and the UA_HUYA constant to the existing user agent;
        // for example version "1.2.3" yields "<ua>/kiwi-android/1.2.3" followed by that constant.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/kiwi-android/" + version + UA_HUYA);
        // Panel is sized before the load starts so the page lays out at its final size.
        setFullScreen();
        realRefresh();
    }

    /**
     * Error state keeps the loading container on screen with the animation stopped and the
     * load-lost text, which mDismiss respects while mPageError is set.
     */
    private void onPageError() {
        mPageError = true;
        // Guarded because the error callback can arrive after the fragment is detached.
        if (isAdded() && mLoadingView != null) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(false);
            mTipView.setText(R.string.brief_text_load_lost);
        }
    }

    private void realRefresh() {
        if (mWebView == null) {
            return;
        }
        KLog.info(TAG, "[realRefresh] --- load url :%s", mUrl);
        // Empty URL stops any current load and shows the error state instead of loading nothing.
        if (FP.empty(mUrl)) {
            mWebView.stopLoading();
            onPageError();
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    private void updateTitle() {
        if (mWebView != null && mTvTitle != null) {
            // Title is truncated to MAX_LENGTH_TITLE characters by TextSpanUtils before display.
            String title = TextSpanUtils.truncateChars(mWebView.getTitle(), MAX_LENGTH_TITLE);
            mTvTitle.setText(title);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateTitle, title=%s", title);
            }
        }
    }

    public void clearView() {
        KLog.info(TAG, "clearView");
        if (mWebView != null) {
            mWebView.clearView();
        }
    }

    /**
     * Common close path: reports an ad "close" click when there is an ad, resets the expanded
     * flags so the next show starts in the base state, schedules the loading view to hide and
     * hides the panel.
     */
    public void dismissAll() {
        onReportCommercialAdClick("close");
        mIsAtTop = false;
        mInnerWebAtTop = false;
        dismissProgress();
        setVisible(false);
    }

    /**
     * Back key is consumed only while the panel is visible; otherwise the host handles it.
     */
    public boolean onBackKeyPressed() {
        if (isVisible()) {
            dismissAll();
            return true;
        }
        return false;
    }


    //处理手势事件相关

    public static final long DELAY = 300;

    //NestUp 为true代表上划；NestDown 为true代表下滑
    public boolean NestDown;
    public boolean NestUp;

    /**
     * Pixels the finger must move before tryInitScrollDirection locks an axis.
     */
    public int mTouchSlop;
    /**
     * Gesture start point; mDownY is moved forward on each vertical move, so it holds the last
     * position, not the first.
     */
    public int mDownX;
    public int mDownY;
    public boolean mScrollY;
    public boolean mScrollX;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any request code other than RC_REQUIRED_PERMISSIONS is left to the superclass.
        if (requestCode == RC_REQUIRED_PERMISSIONS) {
            if (FP.empty(permissions) || FP.empty(grantResults)) {
                return;
            }
            mPermissionRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Helper may need several rounds; nothing is shown until it reports every permission
            // settled.
            if (!mPermissionRequestHelper.isAllSettled()) {
                return;
            }
            String[] compatPermissions = mPermissionRequestHelper.getPermissions();
            int[] compatResults = mPermissionRequestHelper.getGrantResults();
            // Toast shows unless the first permission is external-storage write and it was
            // granted; ArrayUtils2 defaults ("" and PERMISSION_DENIED) turn an empty result into
            // the toast case.
            if (!ArrayUtils2.getString(compatPermissions, 0, "").contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ArrayUtils2.getInt(compatResults, 0, PackageManager.PERMISSION_DENIED)
                != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast("请打开外部存储权限");
            }
        }
    }

    /**
     * Locks the gesture to one axis the first time movement passes the slop. For example, with
     * slop 8, moving dx=3, dy=12 sets mScrollY; dx=10, dy=10 locks nothing because neither side is
     * strictly larger.
     */
    private void tryInitScrollDirection(int currentX, int currentY) {
        if (mScrollX || mScrollY) {
            return;
        }
        int dx = Math.abs(currentX - mDownX);
        int dy = Math.abs(currentY - mDownY);
        if (dx >= mTouchSlop && dx > dy) {
            mScrollX = true;
        } else if (dy >= mTouchSlop && dy > dx) {
            mScrollY = true;
        }
    }

    private void onActionUp() {
        // Layout is requested before the early return so the container is laid out with its latest
        // drag height even when no snap follows.
        mWebContainer.requestLayout();
        boolean isHorizontal = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (isHorizontal || !isNeedNewHalfScreen()) {
            return;
        }

        // Usable height is the activity height minus the status bar, which is the most the panel
        // grows to.
        int canUseHeight = ScreenUtil3.getActivityHeight(getActivity())
            - ScreenUtil3.getStatusBarHeight();

        // Thresholds with canUseHeight 2000 and mHeight 1200 (gap 800): back to base below 1600,
        // expanded-exit below 1800, down-exit below 1000.
        boolean isBackToNiner = mWebContainer.getLayoutParams().height - mHeight < (canUseHeight - mHeight) / 2;
        boolean isExBackToNiner = mWebContainer.getLayoutParams().height - mHeight < (canUseHeight - mHeight) * 3 / 4;
        boolean isDownExit = mHeight - mWebContainer.getLayoutParams().height > (canUseHeight - mHeight) / 4;

        // While expanded with the page scrolled to its top, a release below three quarters of the
        // way up closes the panel; with the numbers above, releasing at 1700 dismisses.
        if (mIsAtTop && mInnerWebAtTop && isExBackToNiner) {
            dismissAll();
            return;
        }

        // Dragged below the base height by more than a quarter of the gap closes the panel;
        // releasing at 900 with the numbers above dismisses.
        if (mWebContainer.getLayoutParams().height < mHeight && isDownExit) {
            dismissAll();
            return;
        } else {
            ValueAnimator animator;
            // Otherwise the panel animates back to base if released below the halfway mark (1500 →
            // 1200), or expands to the full usable height and becomes "at top" (1650 → 2000).
            if (isBackToNiner) {
                animator = ObjectAnimator.ofFloat(mWebContainer.getLayoutParams().height, mHeight);
            } else {
                mIsAtTop = true;
                animator = ObjectAnimator.ofFloat(mWebContainer.getLayoutParams().height, canUseHeight);
            }

            // Animation lasts 200 ms, and each animated value is applied as the container height
            // by resetView.
            animator.setDuration(200);
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = ((float) animation.getAnimatedValue());
                    resetView(value);
                }
            });
        }
    }

    /**
     * Applies one drag step: a negative dt grows the panel and a positive dt shrinks it; for
     * example height 1200 and dt -30 gives 1230.
     */
    private void setMoveDistance(int dt) {
        boolean isHorizontal = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        int canUseHeight = ScreenUtil3.getActivityHeight(getActivity())
            - ScreenUtil3.getStatusBarHeight();

        // Only portrait panels in the new half-screen style are resizable.
        if (isHorizontal || !isNeedNewHalfScreen()) {
            return;
        }

        // Resize is skipped while the expanded panel's page is not at its top, so the page scrolls
        // instead, and skipped when the step would reach or pass the usable height.
        if ((mIsAtTop && !mInnerWebAtTop)
            || mWebContainer.getLayoutParams().height - dt >= canUseHeight) {
            return;
        }
        LayoutParams params = (LayoutParams) mWebContainer.getLayoutParams();
        params.height -= dt;
        // Width is pinned to the base width from setFullScreen so only the height changes during a
        // drag.
        params.width = mWidth;
        mWebContainer.setLayoutParams(params);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // Direction comes from the fragment's hidden flag; hiding a view that is already not
        // visible gets no animation.
        boolean targetVisible = !isHidden();
        if (!targetVisible && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        return getAnimator(view, targetVisible);
    }

    private Animator getAnimator(@NotNull View view, boolean visible) {
        if (!visible && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Configuration configuration = getResources().getConfiguration();
        // Portrait shows with a slide up and hides with a vertical fade; landscape uses the short
        // horizontal fade to show and the short horizontal slide to hide.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return visible ?
                NodeVisible.createSlideUpAnimator(view, true, null) :
                NodeVisible.createVerticalFadeAnimator(getView(), false, null);
        } else {
            return visible ?
                NodeVisible.createShortHorizontalFadeAnimator(view, true, null) :
                NodeVisible.createShortHorizontalSlideAnimator(getView(), false, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Re-enables the root once the animation ends and clears the flag that setVisible checks.
        getView().setEnabled(true);
        mIsAnimating = false;

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Flag makes setVisible ignore calls until the animation ends; the root is disabled for
        // the same period.
        mIsAnimating = true;
        getView().setEnabled(false);
    }

    /**
     * Cancels any pending hide first so a hide scheduled by the previous page cannot remove the
     * indicator for this refresh.
     */
    private void showProgress() {
        BaseApp.removeRunOnMainThread(mDismiss);
        if (mLoadingView != null && mNeedShowLoading && mNeedRefresh) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            mLoadingView.setAnimationVisible(true);
            mTipView.setText(R.string.brief_text_loading);
        }
    }

    /**
     * Runs DELAY after dismissProgress; skipped after detach, and it leaves the container in place
     * while mPageError is set so the error text stays visible.
     */
    public Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }
            if (mLoadingView != null && !mPageError) {
                mLoadingView.setAnimationVisible(false);
                mTipView.setText(R.string.brief_text_load_lost);
                mLoadingContainer.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On rotation the root is repositioned for the new orientation and the panel is closed
        // rather than resized in place.
        resetXY(newConfig.orientation);
        dismissAll();
    }

    private void resetXY(int orientation) {
        if (getView() == null) {
            return;
        }
        // Landscape places the root's X at the screen width with Y at 0; portrait places X at 0
        // and Y at the screen width.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getView().setX(ScreenUtil3.getScreenWidth());
            getView().setY(0);
        } else {
            getView().setX(0);
            getView().setY(ScreenUtil3.getScreenWidth());
        }
    }

    /**
     * Applies one animated height from onActionUp, keeping the base width.
     */
    private void resetView(float upHeight) {
        LayoutParams params = (LayoutParams) mWebContainer.getLayoutParams();
        params.height = (int) upHeight;
        params.width = mWidth;
        mWebContainer.setLayoutParams(params);
        mWebContainer.requestLayout();
    }


    public String getUrl() {
        return mUrl;
    }

    /**
     * Pages opt into being kept when hidden with "useCloseHide=1"; onHiddenChanged skips clearView
     * for them and setParams can skip the reload.
     */
    public boolean needCacheInvisiblePage() {
        return !TextUtils.isEmpty(mUrl) && mUrl.contains("useCloseHide=1");
    }

    @Override
    public void setListener(OnWebFragmentVisibilityListener listener) {
        mListener = listener;
    }

    @Override
    public void setParams(@NotNull String url, boolean isFull, String ratio, boolean showTitle,
                          boolean isBgTransparent, String webId, boolean showHide,
                          boolean showProgressBar, int fullTopMargin, AdInfo adInfo, String extFromId, String curFromId) {
        mWebId = webId;
        mIsFull = isFull;
        mRatio = ratio;
        mShowTitle = showTitle;
        mIsBgTransparent = isBgTransparent;
        mFullTopMargin = fullTopMargin;
        // Reads needCacheInvisiblePage before mUrl is replaced, so the previous URL decides. For
        // example, showing ".../p?useCloseHide=1" twice gives false on the second call, while a
        // different URL or a first call gives true.
        mNeedRefresh = !(!TextUtils.isEmpty(mUrl) && needCacheInvisiblePage() && mUrl.equals(url));
        KLog.info(TAG, "mNeedRefresh=%b", mNeedRefresh);
        mUrl = url;
        mShowHide = showHide;
        mShowProgressBar = showProgressBar;
        // URL is declared non-null, so contains is called on it directly; "useLoading=0" turns the
        // loading indicator off.
        if (mUrl.contains("useLoading=0")) {
            mNeedShowLoading = false;
        } else {
            mNeedShowLoading = true;
        }
        mAdInfo = adInfo;
        mExtFromId = extFromId;
        mCurFromId = curFromId;
    }

    /**
     * Computes the container size from the current mode and orientation and stores it as the base
     * size used by the drag logic. It needs both the view and the web view, so calls before
     * onViewCreated return without changes.
     */
    public void setFullScreen() {
        if (getView() == null || mWebView == null) {
            return;
        }
        LayoutParams params = (LayoutParams) mWebContainer.getLayoutParams();
        if (mIsFull) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            // Full-screen mode fills the parent below the configured top margin.
            params.topMargin = mFullTopMargin;
        } else {
            boolean isHorizontal = (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);
            if (isHorizontal) {
                // Landscape half panel is as wide as the shorter screen side and starts in the "at
                // top" state, since it cannot be dragged.
                mIsAtTop = true;
                params.width = Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());
                params.height = LayoutParams.MATCH_PARENT;
            } else {
                params.width = LayoutParams.MATCH_PARENT;
                // Portrait half panel fills the space below the player; for example activity
                // height 2000, status bar 60 and player 600 give a height of 1340.
                if (ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().getPlayerView() != null) {
                    params.height = ScreenUtil3.getActivityHeight(getActivity())
                        - ScreenUtil3.getStatusBarHeight()
                        - ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().getPlayerView().getHeight();
                } else {
                    //播放器视图为空时，取高度的2/3作为半屏高度
                    params.height = ScreenUtil3.getActivityHeight(getActivity()) * 2 / 3;
                }
            }
        }
        mHeight = params.height;
        mWidth = params.width;
        mWebContainer.setLayoutParams(params);
        mWebContainer.requestLayout();
        // Root is repositioned after the size changes, for the orientation currently in effect.
        resetXY(getResources().getConfiguration().orientation);
    }

    @Override
    public void setVisible(boolean visible) {
        KLog.info(TAG, "setVisible visible=%b", visible);
        // Requests that would not change the state, arrive before the view exists, or arrive
        // mid-animation are ignored, so repeated close calls are harmless.
        if (visible && isVisible() || !visible && isHidden()) {
            KLog.info(TAG, "visible state not change");
            return;
        }
        if (!isAdded() || getView() == null) {
            KLog.info(TAG, "!isAdded() || getView() == null");
            return;
        }
        if (mIsAnimating) {
            KLog.info(TAG, "mIsAnimating return");
            return;
        }
        if (getView() != null) {
            // Translation left from a previous animation is cleared so the show/hide animators
            // start from the view's resting position.
            getView().setTranslationY(0);
            getView().setTranslationX(0);
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                if (visible) {
                    // commitAllowingStateLoss lets hiding and showing happen even after the host's
                    // state is saved, where a plain commit throws.
                    ft.show(this).commitAllowingStateLoss();
                    // View may have been set GONE by the fallback path below, so showing the
                    // fragment alone could leave it invisible.
                    if (getView() != null && getView().getVisibility() != View.VISIBLE) {
                        KLog.info(TAG, "show fragment and show view when visible is not 0");
                        getView().setVisibility(View.VISIBLE);
                    }
                } else {
                    ft.hide(this).commitAllowingStateLoss();
                }
                if (mListener != null) {
                    mListener.onVisibilityChanged(visible);
                }
                return;
            }
        }

        // Without a fragment manager, visibility is switched on the view directly, and the
        // listener is still notified.
        if (getView() != null) {
            KLog.info(TAG, "fm is null set View Visible %b", visible);
            getView().setVisibility(!visible ? View.GONE : View.VISIBLE);
        } else {
            KLog.info(TAG, "getView null");
        }
        if (mListener != null) {
            mListener.onVisibilityChanged(visible);
        }
    }

    @Override
    public int getMessageLifeCycle() {
        return 4;
    }

    @Override
    public void setRootContainerId(int rootId) {
        mContainer = rootId;
    }

    public boolean needRadioWidth() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebView) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mWebView) {
            mWebView.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onHiddenChanged, hidden: %b", hidden);
        }
        super.onHiddenChanged(hidden);
        // Hidden pages are cleared unless they opted into caching, so reopening a non-cached page
        // does not flash old content.
        if (hidden && !needCacheInvisiblePage()) {
            clearView();
        }
    }

    /**
     * Reuses the panel for the current params: a crashed panel is left alone, a hidden panel is
     * resized first, and the page reloads with the loading indicator only when mNeedRefresh is
     * true.
     */
    @Override
    public void refresh() {
        if (isAdded() && getView() != null) {
            if (mWebCrash) {
                return;
            }
            if (isHidden()) {
                setFullScreen();
            }
            if (mNeedRefresh) {
                showProgress();
                realRefresh();
            }
            initActionBar();
            initBackground();
            // Web view is told to clear its history, so the back button does not return to pages
            // from a previous use of the panel.
            mWebView.setNeedClearHistory(true);
            mWebView.isNeedNewHalfScreen(isNeedNewHalfScreen());
        }
    }

    @Override
    public void onInVisibleToUser() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onInVisibleToUser");
        }
        super.onInVisibleToUser();
        // Stay time is reported before announcing the hidden state, using the start time recorded
        // in onVisibleToUser.
        reportStayTime();
        ArkUtils.send(new OnHalfScreenVisibility(false));
    }

    @Override
    public void onVisibleToUser() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onVisibleToUser");
        }
        super.onVisibleToUser();
        onReportCommercialAdShow();
        // Start of the visible period later measured by reportStayTime.
        mLastTimeMills = System.currentTimeMillis();
        String isCompliance = UrlHelper3.getQueryParam(mUrl, "compliancemask");
        ArkUtils.send(new OnHalfScreenVisibility(true));
        // A "compliancemask=1" query parameter on the URL shows the bottom tip over the web view.
        if ("1".equals(isCompliance)) {
            BottomTipUtil.showBottomTip(mWebView, getContext(), null);
        }
    }


    /**
     * Sends the elapsed visible time in milliseconds as the event value with the URL as its only
     * property.
     */
    private void reportStayTime() {

        HashMap<String, String> paramMap = new HashMap<>(1);
        MapUtils.put(paramMap, "url", mUrl);

        ServiceCenter2.getService(IReportModule.class).eventWithProps("time/stay/h5page/halfscreen",
            paramMap, String.valueOf(System.currentTimeMillis() - mLastTimeMills));
    }

    @Override
    public void setNeedInduceConfigurationChanged(boolean need) {
        mNeedInduceConfigurationChanged = need;
        if (mWebView != null) {
            mWebView.setNeedInduceConfigurationChanged(need);
        }
    }

    public OnWebViewCreatedListener mViewCreatedListener;

    public void setOnViewCreatedListener(OnWebViewCreatedListener listener) {
        mViewCreatedListener = listener;
    }


    /**
     * Showing is delegated to the helper's companion object rather than done through setVisible
     * here.
     */
    public void show() {
        OakWebFragmentHelper.Companion.show(this);
    }


    @NonNull
    @Override
    public Fragment asFragment() {
        return this;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public NestedScrollWebView getWebView() {
        return mWebView;
    }
}
