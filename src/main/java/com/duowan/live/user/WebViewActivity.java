/*
 * Hosts a web page in the app's web view and connects it to native features. onCreate reads a
 * WebViewInfo from the launching intent, picks the URL to load (the plain URL, a business URL, or
 * a login jump URL that writes a cookie), sets up the title bar and loads the page. Pages call
 * WebJsInterface.invoke, which switches on the function name on the main thread to run image
 * picking, sharing, certification, navigation and feedback. Results go back to the page as
 * "javascript:unifiedResultToWeb(...)" URLs. Event-bus slots, two broadcast receivers and activity
 * results trigger further actions, and onDestroy unregisters the receivers and destroys the web
 * view.
 */
package com.duowan.live.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.channelsetting.PhotoSelector;
import com.duowan.live.common.ImagePickerActivity;
import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.webview.BaseWebview;
import com.duowan.live.common.webview.FileChooserManager;
import com.duowan.live.common.webview.jssdk.IAndroidJSInterface;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.duowan.live.common.widget.CustomTitleBar;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.hybrid.webview.JSInterceptorAIDL;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.webview.api.DialogInfo;
import com.duowan.live.webview.api.IWebViewService;
import com.duowan.live.webview.api.WebViewCallback;
import com.duowan.live.webview.api.WebViewInfo;
import com.duowan.live.webview.jsbridge.RemoteJsBridge;
import com.duowan.live.webview.receiver.QuitWebReceiver;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.ILoginModule;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.component.user.api.data.UserInfoConfig;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.ui.BaseFragmentActivity;
import com.dallevex.live.webview.api.SubWebviewApi;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sm.HSM;
import com.tencent.smtt.sdk.WebBackForwardList;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.core.CertificateResult;
import app.core.DensityUtil5;
import app.core.ExifOrientation;
import app.core.ExternalUriLauncher;
import app.core.FaceVerifyManager;
import app.core.JsBridgeWhitelist;
import app.core.AssetBitmapLoader2;
import app.core.WebViewDestroyEvent;
import app.core.TranslucentTitleEvent;
import app.core.ProcessUtils4;
import app.core.RouterHelper2;
import app.core.SafeArrays;
import app.core.SafeSetOps;
import app.core.ServiceCenter;
import app.core.ShareInfoEvent;
import app.core.StatReporter2;
import app.core.UriUtil2;
import app.core.WebProperties;

public class WebViewActivity extends BaseFragmentActivity {

    /**
     * Log tag for the activity and for WebJsInterface, which uses it through the outer class.
     */
    public static final String TAG = "WebViewActivityTAG";
    /**
     * Intent extra key holding a parcelable WebViewInfo. onCreate falls back to an empty
     * WebViewInfo when the extra is missing.
     */
    public static final String WEBVIEW_INFO = "webview_info";

    /**
     * Name under which the WebJsInterface object is exposed to page JavaScript.
     */
    private static final String JSBRIDGE_NAME = "AndroidJSInterfaceV2";
    /**
     * Result extra key. finish puts mOpenId under it in the RESULT_OK intent, or an empty string
     * when mWebViewInfo is null.
     */
    private static final String KEY_OPEN_ID = "open_id";
    /**
     * Broadcast action that CertificateResultReceiver is registered for and checks again in
     * onReceive.
     */
    private static final String CERTIFICATE_RESULT = "CERTIFICATE_RESULT";
    private static final int REQUEST_PERMISSION = 1;

    /**
     * Request code shared by ImagePickerActivity and PhotoSelector. onActivityResult sends results
     * with this code to handleSelectedImage.
     */
    public static final int CHOOSE_IDENTITY = 6;
    /**
     * Query parameter name. When the load URL carries hideBar=1, onCreate hides the title bar and
     * removes the web view's top margin.
     */
    private static final String KEY_HIDE_BAR = "hideBar";
    private static final String VALUE_HIDE_BAR = "1";

    /**
     * Template that buildCertificateUrl appends to the business URL. The placeholders are filled
     * in order: result, params, sign, ticket, ticketType, ticket app id, uid, device id, device
     * data and version. For example, result 0 with empty params and sign produces
     * "?isWaitingPage&type=2&result=0&params=&sign=&...".
     */
    private static final String BIND_CREDIT_PARAM = "?isWaitingPage&type=2&result=%d&params=%s&sign=%s"
        + "&appid=YOUR_APP_ID&ticket=%s&ticketType=%d&ticketAppid=%s&yyuid=%d&deviceId=%s&deviceData=%s&version=%s"
        + "&client_ua=adr_zs";

    public static final String BIND_SEPARATOR = "?";
    public static final String BIND_AND = "&";

    /**
     * URL that onCreate actually loads. handleBindPhoneResult reloads it with fromBindMobile=1
     * appended.
     */
    private String mLoadUrl = "";
    /**
     * URL from WebViewInfo, with null replaced by an empty string. onPageFinished uses it to
     * detect that the cookie was written, and buildCertificateUrl uses it as the base of
     * certificate result URLs.
     */
    private String mBaseUrl = "";
    /**
     * True while a login cookie is still expected. onCreate sets it when login is needed and no
     * cookie is set yet. It is cleared when a finished page URL contains mBaseUrl, or when jumpUrl
     * names a target other than "login.example".
     */
    private boolean mSetCookie;
    /**
     * First argument passed to unifiedResultToWeb when a share result returns: "shareShow" for the
     * right menu and "shareTo" for the bridge call.
     */
    private String mShareType;//触发分享
    /**
     * Public so that WebJsInterface can read its remote id. releaseWeb sets it to null, so
     * asynchronous callbacks check it before use.
     */
    public BaseWebview mBindWeb;
    private IAndroidJSInterface mJsBridge;
    /**
     * When non-null, closing the page shows a confirm dialog with these texts instead of finishing
     * at once.
     */
    private DialogInfo mBackTips = null;
    /**
     * Latest share data from shareShow, shareTo or ShareInfoEvent. share2 does nothing while it is
     * null.
     */
    private ShareInfo mShareInfo;
    /**
     * Whether the current page asked to show the share entry. Each page start resets it to false
     * unless a configured right button owns the menu.
     */
    private boolean mShowShare = false;
    /**
     * True when WebViewInfo configures a right button. The right menu then opens that target, and
     * page share requests no longer change its visibility.
     */
    private boolean mShowRightBt = false;
    /**
     * Visibility of the second left (close) button, applied in onPageFinished. It becomes true
     * once the user goes back in history or tries to close.
     */
    private boolean mShowCloseBtn = false;
    private TextView mShareTv;
    /**
     * Confirm dialog currently shown. It is kept so a repeated close replaces it and onDestroy can
     * dismiss it.
     */
    private LiveAlert mLiveAlert;
    private QuitWebReceiver mReceiver;
    private BroadcastReceiver mCertificateResultReceiver;
    /**
     * Set after the certification app is launched. The next onResume clears it and loads the
     * certificate result URL once.
     */
    private boolean mIsJumpAlipayCertification = false;
    private WebViewInfo mWebViewInfo;
    private String titleName;
    /**
     * Null when picking started from openCameraOrAlbumCommon, and a string (possibly empty) when
     * it started from mobile.selPic. This decides which form the image result callback takes.
     */
    private String mFromInvokeParam; //invoke方法传递过去的参数
    /**
     * Echoed back as the first argument of unifiedResultToWeb for openCameraOrAlbumCommon results.
     * openImagePicker opens the album for 2 and the camera for any other value.
     */
    private int mWebImageOpenType;             //Web通过传递过去的打开相册/相机的方式(1 相机 2 相册)
    private CustomTitleBar mTitleBar;

    /**
     * From UserInfoConfig.isShowPrivacyPolicy. When true, onCreate loads mBaseUrl as it is and
     * skips the business URL and login jump.
     */
    private boolean isShow;

    /**
     * Returns true when at least one activity can handle the intent. openUrl checks this before
     * launching the external scheme.
     */
    private boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }

    /**
     * Loading about:blank before destroy clears the page. Nulling the field lets the share and
     * image callbacks detect the released view and return.
     */
    private void releaseWeb() {
        if (mBindWeb != null) {
            mBindWeb.loadUrl("about:blank");
            mBindWeb.destroy();
            mBindWeb = null;
        }
    }

    private void doVerify(final String url) {
        L.info(TAG, "doVerify " + url);
        if (isAlipayInstalled()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
                this.startActivity(intent);
                mIsJumpAlipayCertification = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LiveAlert.d builder = new LiveAlert.d(this);
            builder.e("请先安装支付宝");
            builder.j(R.string.ok);
            builder.m();
        }
    }

    // 通过反射将 mCalled 置为 true
    private void markCalled() {
        // Does nothing on API 28 and below. On newer versions it looks up a public field named
        // mCalled by reflection and sets it to true. Any failure, such as no such public field, is
        // only logged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return;
        }

        try {
            Field fieldOfCalled = this.getClass().getField("mCalled");
            fieldOfCalled.setAccessible(true);
            fieldOfCalled.set(this, true);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * Builds the page from WebViewInfo: it wires listeners and the title bar, adds the JS bridge,
     * then chooses and loads the URL. Each early exit calls finish.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate. All configuration comes from its WEBVIEW_INFO
        // extra.
        Intent intent = getIntent();
        super.onCreate(savedInstanceState);

        // Exits before any view or receiver is set up. onDestroy's null checks then skip
        // unregistering, and finish reports an empty open id because mWebViewInfo is still null.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            markCalled();
            finish();
            return;
        }
        setContentView(R.layout.duya_activity_web);
        // Receivers are registered before the web view inflation, which may fail and finish, so
        // onDestroy must still unregister them in that case.
        registerReceivers();
        mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        isShow = UserInfoConfig.isShowPrivacyPolicy();
        mWebViewInfo = intent.getParcelableExtra(WEBVIEW_INFO);
        if (mWebViewInfo == null) {
            mWebViewInfo = new WebViewInfo();
        }
        mBaseUrl = mWebViewInfo.mUrl;
        if (mBaseUrl == null) {
            mBaseUrl = "";
        }
        L.info(TAG, "mBaseUrl:" + mBaseUrl);
        mBackTips = mWebViewInfo.mDialogInfo;
        boolean isNeedLogin = mWebViewInfo.isBindLogin;
        boolean isBusiurlBindLogin = mWebViewInfo.isBusiurlBindLogin;
        String jumpUrl = mWebViewInfo.mJumpUrl;
        ViewStub vs = (ViewStub) findViewById(R.id.bind_web_vs);
        try {
            // The web view is inflated from the ViewStub. A failure is logged, leaves mBindWeb
            // null, shows a toast and finishes.
            mBindWeb = (BaseWebview) vs.inflate();
        } catch (Exception e) {
            //如果webview失败释放。
            L.error(TAG, e);
            mBindWeb = null;
        }
        if (mBindWeb == null) {
            ToastUtil3.show(R.string.duya_web_view_failed);
            L.info(TAG, "mBindWeb is NULL");
            finish();
            return;
        }
        // Page start hides the share entry until the page declares it again. Page finish applies
        // mShowShare and mShowCloseBtn, confirms the login cookie and refreshes a dynamic title.
        mBindWeb.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) throws RemoteException {
                // With no configured right button, every new page starts with share hidden. The
                // page must call shareShow again to show it.
                if (!mShowRightBt) {
                    mShowShare = false;
                    mShareTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                L.info(TAG, "onPageFinished: " + url);
                if (!mShowRightBt) {
                    mShareTv.setVisibility(mShowShare ? View.VISIBLE : View.GONE);
                }
                if (mBindWeb != null && mTitleBar.getLeft2() != null) {
                    mTitleBar.getLeft2().setVisibility(mShowCloseBtn ? View.VISIBLE : View.INVISIBLE);
                }
                // A finished URL that contains mBaseUrl means the login jump has come back to the
                // business page, so the cookie counts as written. pendingFlag is then set and
                // mSetCookie cleared so this runs only once. Any other URL, such as the login page
                // itself, is only logged.
                if (mSetCookie) {
                    if (url.contains(mBaseUrl)) {
                        L.info(TAG, "isCookieSet success...");
                        mSetCookie = false;
                        WebProperties.pendingFlag.set(true);
                    } else {
                        L.info(TAG, "未登录...");
                    }
                }
                //如果是动态标题那么网页结束之后动态获取title
                if (mBindWeb != null && mWebViewInfo != null && mWebViewInfo.isDynamicTitle)
                {
                    L.info(TAG, "onPageFinished getTitle :%s", mBindWeb.getTitle());
                    mTitleBar.getTitle().setText(mBindWeb.getTitle());
                }
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {

            }

            @Override
            public void onProgressChanged(int progress) {

            }
        });
        // Titles that are null or only whitespace are ignored. Others are trimmed and shown only
        // when WebViewInfo asks for a dynamic title.
        mBindWeb.setTitleLisenter(new ITitleListener(){
            @Override
            public void onReceivedTitle(String title) {
                if (title != null && !TextUtils.isEmpty(title.trim()))
                {
                    title = title.trim();
                    //如果该webview样式配置是动态标题那么就需要动态配置title
                    if (mWebViewInfo != null && mWebViewInfo.isDynamicTitle) {
                        L.info(TAG, "onReceivedTitle :%s", title);
                        mTitleBar.getTitle().setText(title);
                    }
                }
            }
        });

        // Face verification is attached only when both the global switch and the per-page flag are
        // on. onActivityResult checks the same pair before delegating.
        if (WebProperties.supportH5FaceVerify.get() && mWebViewInfo.supportFaceVerify) {
            FaceVerifyManager.getInstance().attachWebView(mBindWeb, this);
        }
        // Back is handled only on ACTION_UP, so one press triggers one navigation. onBackClick
        // returns true, which consumes the key.
        mBindWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                    return onBackClick();
                } else {
                    return false;
                }
            }
        });

        // With webFlag set, a listener that returns true consumes long clicks, so the web view's
        // own long-press handling does not run.
        if (WebProperties.webFlag) {
            L.info(TAG, "Tinker Patch huawei Android 10 Webview longclick disable");
            mBindWeb.setLongClickable(true);
            mBindWeb.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

        // The right menu serves as either the share entry or the configured right button. A right
        // button counts as configured only when it has a title and either a nonzero type or a
        // right URL. For example, type 0 with an empty URL, or type 3 with no title, both give the
        // share icon, hidden at first.
        mShareTv = mTitleBar.getRightMenu();

        // 未配置右侧按钮时隐藏右侧按钮，并设为分享图标
        if ((mWebViewInfo.mRightType == 0 && StringUtils.isNullOrEmpty(mWebViewInfo.mRightUrl))
            || TextUtils.isEmpty(mWebViewInfo.mRightTitle)) {
            mShowRightBt = false;
            mShareTv.setVisibility(View.GONE);
            mShareTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.webview_share_icon, 0);
        } else {
            mShowRightBt = true;
            mShareTv.setVisibility(View.VISIBLE);
            mShareTv.setText(mWebViewInfo.mRightTitle);
        }
        // Reserves 100dp of padding on each side of the title text.
        mTitleBar.getTitle().setPadding(DensityUtil5.dp2px(100), 0, DensityUtil5.dp2px(100), 0);
        mTitleBar.setCustomTitleBarClickAction(new CustomTitleBar.CustomTitleBarClickAction() {
            @Override
            public void onClickBack() {
                onBackClick();
            }

            @Override
            public void onclickLeft2() {
                closeWithConfirm();
            }

            @Override
            public void onclickRight2() {
            }

            // With a configured right button, an empty right URL opens a native page by
            // mRightType, otherwise the right URL opens in a web activity. Without one, the
            // current mShareInfo is shared and the result is reported as "shareShow".
            @Override
            public void onclickRightMenu() {
                L.info(TAG, "onclickRightMenu：");
                if (mShowRightBt) {
                    if (WebViewCallback.getCallback() != null) {
                        if (StringUtils.isNullOrEmpty(mWebViewInfo.mRightUrl)) {
                            WebViewCallback.getCallback().openTypeActivity(WebViewActivity.this, mWebViewInfo.mRightType);
                        } else {
                            WebViewCallback.getCallback().openWebActivity(WebViewActivity.this, mWebViewInfo.mRightUrl, mWebViewInfo.mRightTitle);
                        }
                    }
                } else {
                    mShareType = "shareShow";
                    share2();
                }
            }
        });
        // The title text is set only when the layout contains the openid view. That view is not
        // used otherwise.
        TextView textView = (TextView) findViewById(R.id.openid);
        titleName = mWebViewInfo.mTitle;
        if (TextUtils.isEmpty(titleName)) {
            titleName = "";
        }
        if (textView != null) {
            mTitleBar.getTitle().setText(titleName);
        }

        // The bridge holds this activity through a weak reference. Page calls go to its invoke
        // method.
        mJsBridge = new WebJsInterface(this, mBindWeb);
        mBindWeb.addJavascriptInterface(mJsBridge, JSBRIDGE_NAME);

        L.info(TAG, "onCreate isCookieSet:" + SubWebviewApi.isCookieSet() + " isBindLogin:" + isNeedLogin + " isShow:" + isShow);
        // A cookie is needed only when the page requires login and SubWebviewApi reports no cookie
        // yet.
        mSetCookie = isNeedLogin && !SubWebviewApi.isCookieSet();

        // With isShow true, mBaseUrl is loaded. Otherwise the login module rewrites the URL into a
        // business URL when isBusiurlBindLogin is set. The result is wrapped in a login jump URL
        // only when login is needed, the cookie is missing and the module exists. For example,
        // isShow false, isBindLogin true and no cookie gives getLgnJumpUrl(jumpUrl, businessUrl).
        String busiloadUrl = null;
        if (isShow) {
            L.info(TAG, "use mBaseUrl");
            busiloadUrl = mBaseUrl;
        } else {
            ILoginModule loginModule = ServiceCenter.getInstance().getService(ILoginModule.class);
            String buserUrl = mBaseUrl;
            //业务url
            if (isBusiurlBindLogin && loginModule != null) {
                buserUrl = loginModule.getBusinessUrl(mBaseUrl);
            }
            if (!isNeedLogin || !mSetCookie || loginModule == null) {
                L.info(TAG, "has login use businessUrl");
                busiloadUrl = buserUrl;
            } else {
                L.info(TAG, "未登录,准备写cookie");
                busiloadUrl = loginModule.getLgnJumpUrl(jumpUrl, buserUrl);
            }
        }

        // This runs after the URL choice, so the login jump is still used. A jumpUrl other than
        // empty or "login.example" stops onPageFinished from treating a returning page as the
        // cookie being written.
        if (!TextUtils.isEmpty(jumpUrl) && !"login.example".equals(jumpUrl)) {
            mSetCookie = false;
        }

        mLoadUrl = busiloadUrl;
        L.info(TAG, "mLoadUrl:%s", mLoadUrl);
        mBindWeb.loadUrl(mLoadUrl);
        // The close button stays hidden until onPageFinished applies mShowCloseBtn.
        if (mTitleBar.getLeft2() != null) {
            mTitleBar.getLeft2().setVisibility(View.INVISIBLE);
        }
        Uri url = Uri.parse(mLoadUrl.replaceAll("#", ""));
        if (VALUE_HIDE_BAR.equals(UriUtil2.getQueryParameter(url,KEY_HIDE_BAR,null))) {
            mTitleBar.setVisibility(View.GONE);
            // The inflated web view was added with the stub's layout params, so zeroing their top
            // margin removes the space kept for the title bar.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vs.getLayoutParams();
            lp.topMargin = 0;
            vs.setLayoutParams(lp);
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }


    //分享出去
    private void share2() {
        // Shares only when share data and a share URL exist. An empty title falls back to the page
        // title from WebViewInfo.
        if (mShareInfo == null) {
            L.error(TAG, "mShareInfo == null");
            return;
        }

        if (TextUtils.isEmpty(mShareInfo.shareUrl)) {
            L.error(TAG, "分享url为空");
            return;
        }

        if (TextUtils.isEmpty(mShareInfo.title)) {
            mShareInfo.title = titleName;
        }
        shareH52(mShareInfo.shareUrl, mShareInfo.imageUrl, mShareInfo.title, mShareInfo.content);
    }

    //H5分享，结果回传给网页
    private void shareH52(String shareUrl, String imageUrl, String title, String content) {
        // Nothing happens without a registered WebViewCallback. The share result goes to the page
        // as unifiedResultToWeb(mShareType, {status, data, msg}).
        if (WebViewCallback.getCallback() != null) {
            WebViewCallback.getCallback().shareH5(getSupportFragmentManager(), shareUrl, imageUrl, title, content, new ShareUtils.OnShareListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    // The field is read once into a local, so a web view released before the
                    // result arrives is skipped.
                    HYWebView webView = mBindWeb;
                    if (webView == null) {
                        return;
                    }
                    L.error(TAG, mShareType + " 分享成功-》 " + isSuccess);
                    // Success maps to status 200 and failure to -1. data is an empty object and
                    // msg an empty string.
                    int status = isSuccess ? 200 : -1;
                    JSONObject json = new JSONObject();
                    try {
                        JSONObject data = new JSONObject();
                        json.put("status", status);
                        json.put("data", data);
                        json.put("msg", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON is inserted without quotes, so the page receives it as an object
                    // literal.
                    webView.loadUrl(String.format("javascript:unifiedResultToWeb('%s',%s)", mShareType, json.toString()));
                }
            });
        }
    }


    /**
     * Hides the soft keyboard first. A missing focus view raises an exception that is caught, and
     * the result intent is still set before finishing.
     */
    @Override
    public void finish() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        String openID = mWebViewInfo != null ? mWebViewInfo.mOpenId : "";

        intent.putExtra(KEY_OPEN_ID, openID);

        setResult(Activity.RESULT_OK, intent);

        super.finish();
    }

    /**
     * Web SDK event asking to go back. It is handled the same way as the back key in the web view.
     */
    @IASlot(executorID = 1)
    public void goBack(WebEvents.EmptyEvent event) {
        onBackClick();
    }

    /**
     * Face verification sees the result first and may consume it. File chooser codes go to
     * FileChooserManager. Everything else goes to the share API, and CHOOSE_IDENTITY results also
     * go to handleSelectedImage whatever the resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (WebProperties.supportH5FaceVerify.get() && mWebViewInfo.supportFaceVerify) {
            if (FaceVerifyManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        if (FileChooserManager.getInstance().isChooserRequestCode(requestCode)) {
            FileChooserManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } else {
            if (BaseApi.getShareApi() != null) {
                BaseApi.getShareApi().onActivityResult(this, requestCode, resultCode, data);
            }

            //选中了做什么
            if (requestCode == CHOOSE_IDENTITY) {
                L.error(TAG, "onActivityResult:resultCode:" + resultCode);
                handleSelectedImage(data);
            }
        }
    }

    /**
     * Back presses that reach the activity close the page (with confirmation when configured)
     * rather than stepping back in web history.
     */
    @Override
    public void onBackPressed() {
        closeWithConfirm();
    }

    //压缩选中的图片并以base64回传给网页
    private void handleSelectedImage(final Intent data) {
        // A cancelled pick (null intent or data) is only logged. Otherwise a worker thread decodes
        // the image scaled to 1080 by 1080, rotates it by its EXIF orientation, encodes it as JPEG
        // and Base64, and posts the result to the page.
        if ((data == null) || (data.getData() == null)) {
            L.info(TAG, "onOldUrlIdentity intent data null");
        } else {
            ThreadPoolUtil.executorAsync(() -> {
                final Uri uri = data.getData();
                L.info(TAG, "bitmap.uri:" + uri.toString());
                String encodedBitmap;

                try {
                    Bitmap bitmap = AssetBitmapLoader2.getImage(uri, 1080, 1080);
                    int degree = ExifOrientation.getRotationDegrees(this, uri);
                    bitmap = AssetBitmapLoader2.rotateBitmap(bitmap, degree);
                    if (bitmap != null) {
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        // Starts at JPEG quality 100. The loop below runs only while the output
                        // exceeds 5 * 1024 KB, that is 5 MiB.
                        int options = 100;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteStream);
                        L.info(TAG, "bitmap.getWidth:" + bitmap.getWidth() + ";" + bitmap.getHeight() + " size:" + byteStream.toByteArray().length + ";getByteCount:" + bitmap.getByteCount());
                        // Each pass clears the stream, re-encodes at the current quality, then
                        // lowers the quality by 10 for the next check.
                        while ((byteStream.toByteArray().length / 1024.0 > 5 * 1024)) {
                            L.info(TAG, "压缩: " + (byteStream.toByteArray().length / 1024.0) + ";options:" + options);
                            byteStream.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteStream);
                            options -= 10;
                        }

                        byte[] byteArray = byteStream.toByteArray();

                        // NO_WRAP keeps the Base64 on one line, so no newline reaches the
                        // JavaScript string.
                        encodedBitmap = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        L.info(TAG, "after byteArray.length:%d encodedBitmap.length %d", byteArray.length, encodedBitmap.length());

                    } else {
                        encodedBitmap = "";
                    }
                } catch (FileNotFoundException e) {
                    // An unreadable URI shows a toast and ends without calling the page.
                    ToastUtil3.show(R.string.log_post_img_failed);
                    e.printStackTrace();
                    return;
                }

                // An empty string comes from a null bitmap. In that case the page gets no
                // callback.
                if (TextUtils.isEmpty(encodedBitmap)) {
                    return;
                }

                JSONObject json = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("thumbnail", encodedBitmap);
                    // localFileName is the current time in milliseconds, stored as a number.
                    jsonObject.put("localFileName", System.currentTimeMillis());
                    jsonArray.put(0, jsonObject);
                    json.put("code", 1);
                    json.put("data", jsonArray);
                    if (!TextUtils.isEmpty(mFromInvokeParam)) {
                        json.put("fromInvokeParam", mFromInvokeParam);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON is passed as a single-quoted string escaped by escapeJsSingleQuoted.
                // mobile.selPic sets mFromInvokeParam to a non-null value, so it gets the
                // method-name form even when the value is empty. In that case fromInvokeParam is
                // left out of the JSON.
                final String jscall;
                // 从invoke调用过来的按方法名回传，否则按打开方式回传
                if (mFromInvokeParam != null) {
                    jscall = String.format(Locale.CHINA, "javascript:unifiedResultToWeb('%s','%s')", "mobile.selPic", escapeJsSingleQuoted(json.toString()));
                } else {
                    jscall = String.format(Locale.CHINA, "javascript:unifiedResultToWeb(%d,'%s')", mWebImageOpenType, escapeJsSingleQuoted(json.toString()));
                }
                // loadUrl runs on the main thread through mHandler. mBindWeb is checked again
                // there because the activity may be destroyed during compression.
                mHandler.post(() -> {
                    if (mBindWeb != null) {
                        L.error(TAG, "jscall:" + jscall);
                        mBindWeb.loadUrl(jscall);
                    }
                });
            });
        }
    }

    /**
     * Escapes a value so it can sit inside a single-quoted JavaScript literal in a javascript:
     * URL. It escapes backslash, single quote, CR, LF and U+2028/U+2029, which JavaScript treats
     * as line terminators. For example, it's becomes it\'s. Double quotes are left as they are.
     */
    private static String escapeJsSingleQuoted(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * H5 Java交互
     */
    public static class WebJsInterface implements IAndroidJSInterface {
        /**
         * Static class that reaches the activity through activityRef, so the bridge does not keep
         * a destroyed activity in memory. RemoteJsBridge handles whitelisted internal functions.
         */
        private RemoteJsBridge jsBridge;
        private WeakReference<WebViewActivity> activityRef;

        WebJsInterface(WebViewActivity activity, IHYWebView mWebView) {
            this.activityRef = new WeakReference<>(activity);
            this.jsBridge = new RemoteJsBridge(mWebView);
        }

        public WebJsInterface(IHYWebView mWebView) {
            this.jsBridge = new RemoteJsBridge(mWebView);
        }

        /**
         * Runs three gates, then posts the dispatch to the main thread. Functions are matched by
         * name: the "ui" type group first, then a second chain that is checked for every type.
         */
        @JavascriptInterface
        @Override
        public void invoke(final String type, final String funcName, final String params, final String callbackName) {
            // In the main process, with the remote web activity switch off, a call is dropped once
            // the activity is gone.
            if (!WebProperties.useRemoteWebActivity.get() && ProcessUtils4.isMainProcess(ArkValue.gContext) && this.activityRef.get() == null) {
                L.error(TAG, "main process mActivityRef.get() == null");
                return;
            }
            // In a sub process, whitelisted internal functions go to the JSInterceptorAIDL remote
            // service with this web view's remote id, and nothing else happens locally.
            // Exceptions, including a missing binder, are logged.
            if (!ProcessUtils4.isMainProcess(ArkValue.gContext)
                && SafeSetOps.contains(JsBridgeWhitelist.getInternalFunc(), funcName, false)) {
                JSInterceptorAIDL jsInterceptor = HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(JSInterceptorAIDL.class);
                try {
                    jsInterceptor.invoke(this.activityRef.get().mBindWeb.getRemoteId(), type, funcName, params,
                        callbackName);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
                return;
            }
            // Other sub-process calls need a live activity as well.
            if (!ProcessUtils4.isMainProcess(ArkValue.gContext) && this.activityRef.get() == null) {
                L.error(TAG, "sub process mActivityRef.get() == null");
                return;
            }

            L.info(TAG, "funcname %s,params %s,cbName %s", funcName, params, callbackName);

            // params is parsed as a JSON object. On failure json stays null, so the functions that
            // need it return early, while those that read only params or nothing still run.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject json = null;

                    try {
                        json = new JSONObject(params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (type.equals("ui")) {
                        if (funcName.equals("openCameraOrAlbumCommon")) {
                            if (json == null) {
                                return;
                            }

                            try {
                                // "type" is passed to openImagePicker: 2 opens the album and other
                                // values open the camera. A missing key throws and is caught.
                                activityRef.get().openImagePicker(json.getInt("type"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (funcName.equals("popViewController")) {
                            activityRef.get().closeWithConfirm();
                        } else if (funcName.equals("share")) {
                            if (json == null) {
                                return;
                            }
                            try {
                                String shareUrl = json.getString("shareUrl");
                                if (TextUtils.isEmpty(shareUrl)) {
                                    return;
                                }
                                // The "ui" share call only copies shareUrl to the clipboard. An
                                // empty URL does nothing.
                                ClipboardManager clipboardManager = (ClipboardManager) ArkValue.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("simple text", shareUrl);
                                SystemInfoUtils.setPrimaryClip(clipboardManager, clip);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (funcName.equals("onBindPhoneResult")) {
                            L.info(TAG, "onBindPhoneResult:%s", params);
                            if (json != null) {
                                try {
                                    // Only code 0 reloads the page with fromBindMobile=1.
                                    if (json.getInt("code") == 0) {
                                        activityRef.get().handleBindPhoneResult();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Resets mFromInvokeParam to an empty string so the result uses the
                    // method-name form. fromInvokeParam, when present, sets the open type to 0 and
                    // is stored for the reply. width and height go to PhotoSelector as its first
                    // two arguments, 0 when absent, and the pick returns with CHOOSE_IDENTITY.
                    if (funcName.equals("mobile.selPic")) {
                        if (activityRef.get().isFinishing()) {
                            return;
                        }
                        activityRef.get().mFromInvokeParam = "";
                        int ratioWidth = 0;
                        int ratioHeight = 0;
                        if (json != null) {
                            try {
                                if (json.has("fromInvokeParam")) {
                                    String fromParam = json.getString("fromInvokeParam");
                                    activityRef.get().mWebImageOpenType = 0;
                                    activityRef.get().mFromInvokeParam = fromParam;
                                }
                                if (json.has("width")) {
                                    ratioWidth = json.getInt("width");
                                }
                                if (json.has("height")) {
                                    ratioHeight = json.getInt("height");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        PhotoSelector
                            .getInstance(ratioWidth, ratioHeight, WebViewActivity.CHOOSE_IDENTITY, false)
                            .show(activityRef.get().getSupportFragmentManager(), PhotoSelector.TAG);
                    } else if (funcName.equals("zmCerticate")) {
                        activityRef.get().handleZmCertificate(params);
                    }  else if (funcName.equals("ApplicationForm")) { // H5 返回完成按钮 关闭当前页面
                        activityRef.get().finish();
                    } else if (funcName.equals("keyShare")) {
                        // params must have the form "a;b;c" with a non-empty third part, which is
                        // appended to a fixed URL and opened externally. split drops trailing
                        // empty strings, so "a;b;" gives two parts and is rejected. Rejected input
                        // shows the same toast as empty input.
                        if (TextUtils.isEmpty(params)) {
                            ToastUtil3.show(2131823075);
                            L.error(TAG, "keyShare params is empty");
                            return;
                        }
                        String[] value = params.split(";");
                        if (value.length != 3 || TextUtils.isEmpty(SafeArrays.getString(value, 2, ""))) {
                            L.error(TAG, "keyShare params format is error");
                            ToastUtil3.show(2131823075);
                            return;
                        }
                        String qqUrl = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                            + SafeArrays.getString(value, 2, "");
                        ExternalUriLauncher.openUri(qqUrl);
                    } else if (funcName.equals("jumpPage")) {  //页面跳转
                        if (json == null) {
                            return;
                        }

                        // index 0 closes, 1 goes forward, -1 goes back, 2 returns to the first
                        // history entry and 3 starts the live setup. Other values are ignored, and
                        // a missing index throws and is caught.
                        try {
                            int index = json.getInt("index");
                            if (index == 0) {               //关闭
                                L.info(TAG, "关闭");
                                activityRef.get().closeWithConfirm();
                            } else if (index == 1) {        //下一个页面
                                L.info(TAG, "下一个页面");
                                activityRef.get().goForward();
                            } else if (index == -1) {       //前一个页面
                                L.info(TAG, "前一个页面");
                                activityRef.get().onBackClick();
                            } else if (index == 2) {        //回到首页
                                L.info(TAG, "回到首页");
                                activityRef.get().goToFirstPage();
                            } else if (index == 3) {        //回到开播设置页
                                L.info(TAG, "回到开播设置页");
                                activityRef.get().goLive3();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (funcName.equals("HYUDBMSDKClose")) {
                        L.info(TAG, "关闭");
                        activityRef.get().closeWithConfirm();
                    } else if (funcName.equals("shareShow")) {
                        if (json == null) {
                            return;
                        }
                        // Stores the show flag and the share data. The visibility is applied only
                        // when no configured right button owns the menu.
                        activityRef.get().mShowShare = json.optBoolean("show", false);
                        if (!activityRef.get().mShowRightBt) {
                            activityRef.get().mShareTv.setVisibility(activityRef.get().mShowShare ? View.VISIBLE : View.GONE);
                        }
                        String platform = json.optString("platform");
                        String title = json.optString("title");
                        String content = json.optString("content");
                        String shareUrl = json.optString("shareUrl");
                        String imageUrl = json.optString("imageUrl");
                        activityRef.get().mShareInfo = new ShareInfo(title, content, shareUrl, imageUrl, platform);
                    } else if (funcName.equals("shareTo")) {
                        if (json == null) {
                            return;
                        }
                        String platform = json.optString("platform");
                        String title = json.optString("title");
                        String content = json.optString("content");
                        String shareUrl = json.optString("shareUrl");
                        String imageUrl = json.optString("imageUrl");
                        activityRef.get().mShareInfo = new ShareInfo(title, content, shareUrl, imageUrl, platform);
                        activityRef.get().mShareType = "shareTo";
                        activityRef.get().share2();
                    } else if (funcName.equals("hasAlipay")) {
                        //是否安装支付宝
                        int enableCertification = 3;
                        // Reports 2 when isAlipayInstalled is true and 3 otherwise, for example
                        // unifiedResultToWeb('hasAlipay',2).
                        if (activityRef.get().isAlipayInstalled()) {
                            enableCertification = 2;
                        }
                        String sJson = String.valueOf(enableCertification);
                        activityRef.get().callWebFunc("hasAlipay", sJson);
                    } else if (SafeSetOps.contains(JsBridgeWhitelist.getInternalFunc(), funcName, false)) {
                        // This check comes after the named cases, so those names take precedence.
                        // In the main process, whitelisted calls are handled by RemoteJsBridge
                        // here.
                        jsBridge.invoke(type, funcName, params, json, callbackName);
                    } else if (funcName.equals("appFeedback")) {
                        if (json == null) {
                            return;
                        }
                        String content = json.optString("content");
                        String typeName = json.optString("typeName");
                        String picUrls = json.optString("picUrls");
                        String contact = json.optString("contact");
                        String feedback = ArkValue.gContext.getString(R.string.submit_feedback_tips, content,
                            contact, picUrls);
                        IFeedbackApiService feedbackApiService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
                        if (feedbackApiService != null) {
                            feedbackApiService.sendFeedback(typeName, feedback);
                        }
                    }
                }
            });
        }
    }

    /**
     * 支付宝是否安装
     */
    private boolean isAlipayInstalled() {
        boolean alipayCertification = WebProperties.alipayCertification.get();
        boolean enable = false;
        if (alipayCertification && !WebProperties.enabledFlag.get()) {
            PackageManager packageManager = getPackageManager();
            Uri uri = Uri.parse("alipays://");
            Intent view = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> activities = packageManager.queryIntentActivities(view, PackageManager.GET_RESOLVED_FILTER);
            if (activities != null && activities.size() > 0) {
                enable = true;
            }
        }
        return enable;
    }

    /**
     * jsCallWeb
     *
     * @param funcName 方法名称
     * @param param    参数(json)
     */
    private void callWebFunc(String funcName, String param) {
        // param is inserted without quotes, so it must already be a valid JavaScript expression
        // such as JSON or a number.
        L.info(TAG, "jsCallWeb=>funcName:%s , param:%s", funcName, param);
        final String jscall = String.format("javascript:unifiedResultToWeb('%s',%s)", funcName, param);
        if (mBindWeb != null) {
            mBindWeb.loadUrl(jscall);
        }
    }

    /**
     * 认证后端回调
     */
    public class CertificateResultReceiver extends BroadcastReceiver {

        /**
         * Builds a CertificateResult from the params and sign extras and the result extra (0 when
         * absent). As an inner class, it calls the activity's handler directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CERTIFICATE_RESULT.equals(intent.getAction())) {
                L.info(TAG, "receive certificate result");
                String params = intent.getStringExtra("params");
                String sign = intent.getStringExtra("sign");
                int result = intent.getIntExtra("result", 0);
                onGetCertificateParams(new CertificateResult(params, sign, result));
            }
        }
    }

    /**
     * Loads the certificate result URL carrying certificateResult.result. params and sign are
     * passed as empty strings. A null result is ignored.
     */
    public void onGetCertificateParams(CertificateResult certificateResult) {
        if (certificateResult == null) {
            return;
        }
        L.info(TAG, "onGetCertificateParams, resp.result:" + certificateResult.result);
        String busiloadUrl = buildCertificateUrl(mBaseUrl, certificateResult.result, "", "");
        mBindWeb.loadUrl(busiloadUrl);
    }

    /**
     * Loads about:blank first, so the old page is cleared before the caller loads the returned
     * URL. The token comes from the login module, and an empty token is only logged. Device id and
     * device data are empty.
     */
    private String buildCertificateUrl(String businessUrl, int result, String params, String sign) {
        mBindWeb.loadUrl("about:blank");
        ILoginModule iLoginModule = ServiceCenter.getInstance().getService(ILoginModule.class);
        TokenInfo tokenInfo = iLoginModule.getDefaultToken();
        String ticket = tokenInfo.getToken();
        int ticketType = tokenInfo.getTokenType();

        if (ticket == null || ticket.isEmpty()) {
            L.warn(TAG, "get token empty");
        }
        String udbVerifyAppId = iLoginModule.getUdbVerifyAppId();
        long uid = iLoginModule.getUid();
        String deviceId = "";
        String deviceData = "";
        String paramStr = businessUrl + String.format(BIND_CREDIT_PARAM, result, params,
            sign, ticket, ticketType, udbVerifyAppId, uid, deviceId, deviceData, WupHelper.getVersion());

        return paramStr;
    }

    /**
     * 支付宝认证跳转
     *
     * @param params
     */
    private void handleZmCertificate(final String params) {
        // On the UI thread, it first calls the page's initZmCerticateCallback(). When
        // isAlipayInstalled is true, it then records a stat event, reads certifyUrl from params
        // and hands it to doVerify. Parse failures are printed. Without the app, only the
        // JavaScript call happens.
        L.info(TAG, "onzmCerticate, params %s", params);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String jscall = String.format("javascript:%s()", "initZmCerticateCallback");
                L.info(TAG, String.format("onzmCerticate, %s", jscall));
                mBindWeb.loadUrl(jscall);
                L.info(TAG, String.format("onzmCerticate, params %s", params));
                boolean enable = isAlipayInstalled();
                if (enable) {
                    try {
                        StatReporter2.event("Click/Personal/Certification/Alipay", "点击/我的/实名认证/支付宝");
                        JSONObject jsonObject = (JSONObject) new JSONTokener(params).nextValue();
                        String certifyUrl = jsonObject.getString("certifyUrl");
                        doVerify(certifyUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Stores the type for the result callback and clears mFromInvokeParam, so the result uses the
     * type-based form. The picker is started with CHOOSE_IDENTITY and 640 by 640.
     */
    private void openImagePicker(int type) {
        mWebImageOpenType = type;
        mFromInvokeParam = null;
        int sourceType;
        if (type != 2) { //只处理拍照和相册情况
            sourceType = ImagePickerActivity.PICTYPE_CAMERA;
        } else {
            sourceType = ImagePickerActivity.PICTYPE_ALBUM;
        }
        ImagePickerActivity.start(this, CHOOSE_IDENTITY, sourceType, true, 640, 640);
    }

    /**
     * Registers QuitWebReceiver for "quit_liveweb" and the certificate receiver. onDestroy
     * unregisters both.
     */
    private void registerReceivers() {
        mReceiver = new QuitWebReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("quit_liveweb");
        registerReceiver(mReceiver, intentFilter);

        mCertificateResultReceiver = new CertificateResultReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(CERTIFICATE_RESULT);
        registerReceiver(mCertificateResultReceiver, intentFilter);
    }

    /**
     * Removes the banner prefix, then URL-decodes unless the event asks for a new window. Deeplink
     * routes launch the deeplink query parameter when it resolves. Otherwise the router handles
     * the URL (decoding it once more), an external app handles that scheme prefix and this page
     * finishes, or a new web activity opens. Every exception is swallowed.
     */
    @IASlot(executorID = 1)
    public void openUrl(WebEvents.OpenUrlEvent event) {
        try {
            if (event == null || TextUtils.isEmpty(event.url)) {
                return;
            }

            L.info(TAG, "openurl:" + event.url);

            String url = event.url;
            // 活动Banner点击
            if (event.url.startsWith("yykiwi://openurl?banneraction=")) {
                url = event.url.replace("yykiwi://openurl?banneraction=", "");
            }

            if (!event.isNewWindow) {
                url = URLDecoder.decode(url, "utf-8");
            }
            String routeType = RouterHelper2.getRouteType(url);
            if (routeType.equals("deeplink")) {
                Uri uri = Uri.parse(url);
                String deeplink = UriUtil2.getQueryParameter(uri, "deeplink", null);
                if (!StringUtils.isNullOrEmpty(deeplink)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!RouterHelper2.isIntentResolvable(intent, this)) {
                        ToastUtil3.show("未安装该应用，无法跳转");
                        return;
                    }
                    startActivity(intent);
                }
            } else {
                if (RouterHelper2.tryRoute(url, "WebView")) {
                    RouterHelper2.start(this, URLDecoder.decode(url, "utf-8"), "WebView");
                } else if (url.startsWith("pubgmhd1106467070")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!canResolveIntent(intent)) {
                        ToastUtil3.show(ArkValue.gContext.getString(R.string.web_no_pubg_app));
                        return;
                    }
                    startActivity(intent);
                    finish();
                } else {
                    IWebViewService service = ServiceCenter.getInstance().getService(IWebViewService.class);
                    if (service != null) {
                        service.openWebViewActivity(this, url, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the callback's share. Unlike shareH52, the result is not reported back to the
     * page.
     */
    @IASlot(executorID = 1)
    public void onShareTo(WebEvents.ShareEvent2 event) {
        L.info(TAG, "onShareTo platform %s, title %s, content %s, shareUrl %s, imageUrl %s, needRequestShareUrl %b",
            event.channel, event.title, event.content, event.url, event.imageUrl, event.isShowQrCode);
        if (WebViewCallback.getCallback() != null) {
            WebViewCallback.getCallback().share(this, event.url, event.imageUrl, event.title, event.content, event.channel, new ShareUtils.OnShareListener() {
                @Override
                public void onResult(boolean isSuccess) {
                }
            });
        }
    }

    /**
     * H5透明
     */
    @IASlot(executorID = 1)
    public void translucentTitle(TranslucentTitleEvent event) {
        // Makes the title bar transparent with an empty title and removes the web view's top
        // margin, so the page draws under the bar. requestLayout applies the new margin.
        L.info(TAG, "JsSdkCallback.translucentTitle...");
        try {
            if (mTitleBar != null) {
                mTitleBar.setBackgroundColor(Color.TRANSPARENT);
                mTitleBar.getTitle().setText("");
            }
            if (mBindWeb != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBindWeb.getLayoutParams();
                lp.topMargin = 0;
                mBindWeb.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share info from this event carries an empty platform.
     */
    @IASlot(executorID = 1)
    public void onSetShareInfoEvent(ShareInfoEvent event) {
        L.info(TAG, "onSetShareInfoEvent isShow %b, title %s, content %s, shareUrl %s, imageUrl %s", event.isShow, event.title, event.content, event.shareUrl, event.imageUrl);
        updateShareInfo(event.isShow, "", event.title, event.content, event.shareUrl, event.imageUrl);
    }

    /**
     * Applies the same visibility rule as the bridge's shareShow: the right menu changes only when
     * no right button is configured.
     */
    private void updateShareInfo(boolean isShow, String platform, String title, String content, String shareUrl, String imageUrl) {
        boolean showRightShareMenu = isShow;
        mShowShare = showRightShareMenu;
        if (!mShowRightBt) {
            mShareTv.setVisibility(showRightShareMenu ? View.VISIBLE : View.GONE);
        }
        mShareInfo = new ShareInfo(title, content, shareUrl, imageUrl, platform);
    }

    /**
     * Holds four of the five constructor values. title is mutable so share2 can fill in the page
     * title.
     */
    public static class ShareInfo {
        public String title;
        public String content;
        public String imageUrl;
        public String shareUrl;

        public ShareInfo(String title, String content, String shareUrl, String imageUrl, String platform) {
            this.title = title;
            this.content = content;
            this.shareUrl = shareUrl;
            this.imageUrl = imageUrl;
        }
    }

    //开播第三步
    private void goLive3() {
        // Finishes whether or not a callback exists to start the live flow.
        if (WebViewCallback.getCallback() != null) {
            WebViewCallback.getCallback().goLive(WebViewActivity.this);
        }
        //关闭当前界面
        finish();
    }

    //绑定手机成功后重新加载页面
    private void handleBindPhoneResult() {
        L.info(TAG, "onBindPhoneResult...");
        String url = mLoadUrl.contains("?") ? mLoadUrl + "&fromBindMobile=1" : mLoadUrl + "?fromBindMobile=1";
        mBindWeb.loadUrl(url);
    }

    @Override
    public void onResume() {
        // Runs once after returning from the certification app. The flag is cleared first, so
        // later resumes do not reload, and the result page loads with result 0.
        if (mIsJumpAlipayCertification) {
            mIsJumpAlipayCertification = false;
            String busiloadUrl = buildCertificateUrl(mBaseUrl, 0, "", "");
            mBindWeb.loadUrl(busiloadUrl);
        }
        super.onResume();
    }

    // 回到首页
    private void goToFirstPage() {
        // goBackOrForward(-currentIndex) jumps to history entry 0. For example, current index 3
        // gives -3.
        if (mBindWeb.canGoBack()) {
            WebBackForwardList mWebBackForwardList = mBindWeb.copyBackForwardList();
            if (mWebBackForwardList != null) {
                int index = mWebBackForwardList.getCurrentIndex();
                mBindWeb.goBackOrForward(-index);
            }
        }
    }

    //下一个页面
    private void goForward() {
        // Does nothing when there is no forward entry.
        if (mBindWeb.canGoForward()) {
            mBindWeb.goForward();
        }
    }

    /**
     * Returns true on every path. It goes back one entry and shows the close button. When the
     * previous URL contains "lgn/jump/authentication.do", it calls itself again to go back a
     * further step. With no usable previous entry, it closes through closeWithConfirm.
     */
    private boolean onBackClick() {
        L.info(TAG, "onBackClick:" + mBindWeb.canGoBack());
        if (mBindWeb.canGoBack()) {
            WebBackForwardList mWebBackForwardList = mBindWeb.copyBackForwardList();
            if (mWebBackForwardList.getCurrentIndex() > 0) {
                String previousUrl = null;
                int index = mWebBackForwardList.getCurrentIndex() - 1;
                if (index >= 0) {
                    previousUrl = mWebBackForwardList.getItemAtIndex(index).getUrl();
                }
                if (previousUrl != null) {
                    if (previousUrl.contains("lgn/jump/authentication.do")) {
                        mBindWeb.goBack(); // 返回身份选择
                        onBackClick();
                        mShowCloseBtn = true;
                        return true;
                    }
                    mBindWeb.goBack(); // goBack()表示返回webView的上一页面
                    mShowCloseBtn = true;
                    return true;
                } else {
                    closeWithConfirm();
                    return true;
                }
            }
            closeWithConfirm();
            return true;
        } else {
            closeWithConfirm();
            return true;
        }
    }

    // 关闭需要二次确认
    private void closeWithConfirm() {
        // The close button flag is set before either path. Without mBackTips the page finishes at
        // once. Otherwise any dialog already shown is dismissed and replaced. The new dialog
        // finishes only on the positive button, and only if the activity is not already finishing.
        mShowCloseBtn = true;
        if (mBackTips == null) {
            finish();
        } else {
            if (mLiveAlert != null && mLiveAlert.isShowing()) {
                mLiveAlert.dismiss();
                mLiveAlert = null;
            }

            LiveAlert.d builder = new LiveAlert.d(this);
            builder.o(mBackTips.mTitle);
            builder.e(mBackTips.mMsg);
            builder.k(mBackTips.mConfirmMsg);
            builder.g(mBackTips.mCancelMsg);
            builder.a(true);
            builder.i(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE
                        && !isFinishing()) {
                        finish();
                    }
                    dialog.dismiss();
                    mLiveAlert = null;
                }
            });

            mLiveAlert = builder.m();
        }
    }

    //窗口销毁
    @Override
    public void onDestroy() {
        // Unregisters both receivers and releases the web view before dismissing the dialog.
        // WebViewDestroyEvent is sent through ArkUtils before super.onDestroy.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mCertificateResultReceiver != null) {
            unregisterReceiver(mCertificateResultReceiver);
        }
        releaseWeb();
        if (mLiveAlert != null) {
            if (mLiveAlert.isShowing()) {
                mLiveAlert.dismiss();
            }
            mLiveAlert = null;
        }
        ArkUtils.send(new WebViewDestroyEvent());
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Passes new intents to the share API when one is available.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (BaseApi.getShareApi() != null) {
            BaseApi.getShareApi().onNewIntent(intent);
        }
    }

}
