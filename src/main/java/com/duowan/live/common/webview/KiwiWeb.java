/*
 * A hybrid web view that loads H5 pages, adds login and device parameters to their urls, and
 * passes page events to listeners its host sets. Every constructor runs init2, which registers the
 * view for events, exposes a socket factory and the view itself to page scripts, and installs a
 * load listener that forwards errors and progress to mOnProgressChangedListener and finished pages
 * to mOnPageListener. In-page jumps and OpenUrlEvent events both reach mOnJumpListener. refresh
 * reloads mUrl, which setUrl provides, after clearing cache and cookies, and destroy undoes the
 * event registration once.
 */
package com.duowan.live.common.webview;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.IWebView;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.duowan.live.common.webview.webactivity.WebSocketFactory;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.File;

import app.core.SafeArrays;
import app.core.SamsungWebUtils;
import app.core.UriUtil2;
import app.core.UrlFormatter;

public class KiwiWeb extends HYWebView implements IWebView {

    public static final String TAG = "KiwiWeb";
    public static final String TAG_OPEN_URL = "fromOpenUrl";

    /**
     * The url that refresh reloads; loadUrl and loadPreUrl do not update it.
     */
    public String mUrl;
    public String mTitle;
    public String mPackageName;
    /**
     * Set on the first destroy so later calls return at once.
     */
    public boolean destroyed = false;
    public OnJumpListener mOnJumpListener = null;
    /**
     * Chooses in fillUrl whether ticket, uid and device parameters are added; while false the url
     * is only formatted.
     */
    public boolean mIsActivity;
    public OnPageListener mOnPageListener = null;
    /**
     * Created in init2 and exposed to page scripts; resetWebSocket stops its connection.
     */
    public WebSocketFactory mSocketFactory;

    /**
     * Query parameter names that fillUrl reads from and fills into page urls.
     */
    public static final String KEY_APPID = "appid";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_TICKET = "ticket";
    public static final String KEY_TICKET_TYPE = "ticketType";
    public static final String KEY_YYUID = "yyuid";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_BUSI_URL = "busiUrl";
    public static final String KEY_SHARE = "share";

    public Dialog mShareDialog;

    public interface OnJumpListener {
        /**
         * inputUrl is the url the jump started from, or TAG_OPEN_URL when the jump comes from an
         * OpenUrlEvent; page jumps always pass isNewWindow as false.
         */
        void onJump(String inutUrl, String url, boolean isNewWindow);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);

        void onError(int errorCode);

        void onLoadDomReady();
    }

    public interface OnPageListener {
        void onPageFinished2(String url);
    }

    public KiwiWeb(Context context) {
        super(context);
        init2();
    }

    public KiwiWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    public KiwiWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init2();
    }

    /**
     * Removes the two webview databases, then the webcache folder under files and the webviewCache
     * folder under cache; a failed database delete is printed and the folder cleanup still runs.
     */
    public void clearWebViewCache() {
        Context context = getContext();
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dir1 = context.getFilesDir()
                .getAbsolutePath() + "/webcache";
        File sd = new File(context.getCacheDir().getAbsolutePath() +
                "/webviewCache");
        File web = new File(dir1);
        if (sd.exists()) {
            deleteFile(sd);
        }
        if (web.exists()) {
            deleteFile(web);
        }
    }

    /**
     * Deletes depth-first: each child of a directory is removed before the directory itself, and a
     * path that does not exist is only logged.
     */
    public void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                if (files != null) {
                    for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                        deleteFile(SafeArrays.get(files, i, null)); // 把每个文件用递归
                    }
                }
            }
            // Runs for directories too, after their children are gone, since a non-empty directory
            // cannot be deleted.
            file.delete();
        } else {
            L.error(this, "delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * Returns null for null and javascript: urls unchanged; outside activity mode the url is only
     * formatted. Otherwise the ticket, yyuid and imei parameters are filled where they read as
     * empty, then the result is formatted.
     */
    @Override
    public String fillUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("javascript:")) {
            return url;
        }
        if (!mIsActivity) {
            return UrlFormatter.format(url);
        }
        try {
            Uri uri = Uri.parse(url);
            TokenInfo defaultToken = LoginApi.getDefaultToken();
            String filledUrl;
            // Only pages that carry an appid but no ticket value get login data.
            if ("".equals(UriUtil2.getQueryParameter(uri, KEY_TICKET, ""))
                    && !FP.empty(UriUtil2.getQueryParameter(uri, KEY_APPID, ""))) {
                String token;
                if (TextUtils.isEmpty(defaultToken.getToken())) {
                    token = "";
                } else {
                    token = defaultToken.getToken();
                }
                // With no login token, a non-empty busiUrl parameter is loaded instead and filled
                // by the same rules, skipping this url's remaining parameters.
                if (FP.empty(token)) {
                    // without a ticket, fall back to the business url
                    String busiUrl = UriUtil2.getQueryParameter(uri, KEY_BUSI_URL, "");
                    if (!FP.empty(busiUrl)) {
                        return fillUrl(busiUrl);
                    }
                }
                // For example "p?appid=7&ticket=&ticketType=" with token "T" of type 1 becomes
                // "p?appid=7&ticket=T&ticketType=1".
                filledUrl = fillParam(fillParam(url, KEY_TICKET, token), KEY_TICKET_TYPE,
                        String.valueOf(defaultToken.getTokenType()));
            } else {
                filledUrl = url;
            }
            // Checks the original uri, so a yyuid value already present is kept.
            if ("".equals(UriUtil2.getQueryParameter(uri, KEY_YYUID, ""))) {
                filledUrl = fillParam(filledUrl, KEY_YYUID, String.valueOf(LoginApi.getUid()));
            }
            return UrlFormatter.format("".equals(UriUtil2.getQueryParameter(uri, KEY_IMEI, ""))
                    ? fillParam(filledUrl, KEY_IMEI, DeviceUtils.getImei(getContext())) : filledUrl);
        } catch (Throwable e) {
            L.error(this, "fill url fail(%s): %s", e, url);
            return url;
        }
    }

    /**
     * Puts the value right after every "key=" occurrence in the url.
     */
    public final String fillParam(String url, String key, String value) {
        // A url without "key=" comes back unchanged, so only keys already present get values;
        // "a?ticket=&x=1" with "T" gives "a?ticket=T&x=1".
        return url.replace(key + "=", key + "=" + value);
    }

    @Override
    public void onLoadDomReady() {
        // Reads the field once so a listener cleared on another thread is not called after the
        // null check.
        OnProgressChangedListener listener = mOnProgressChangedListener;
        if (listener != null) {
            listener.onLoadDomReady();
        }
    }

    @Override
    public void onPageJump(final String inputUrl, String url) {
        if (mOnJumpListener != null) {
            mOnJumpListener.onJump(inputUrl, url, false);
        }
    }

    /**
     * Reached through the event registration made in init2; events with no url are dropped.
     */
    @IASlot (executorID = 1)
    public void openUrl(final WebEvents.OpenUrlEvent event) {
        try {
            if (event == null || StringUtils.isNullOrEmpty(event.url)) {
                return;
            }
            if (mOnJumpListener != null) {
                mOnJumpListener.onJump(TAG_OPEN_URL, event.url, event.isNewWindow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        // Unregisters before the parent teardown so no further events reach a destroyed view.
        ArkUtils.unregister(KiwiWeb.this);
        setWebChromeClientExtension(null);
        super.destroy();
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        mOnJumpListener = onJumpListener;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void useOwnDownload(String title, String packageName) {
        mTitle = title;
        mPackageName = packageName;
    }

    public void onLoginChange() {
        refresh();
    }

    /**
     * Clears the cache and session cookies, then reloads the current url.
     */
    @Override
    public void refresh() {
        // Cache and cookies are cleared before the reload so the page starts with fresh login
        // state.
        clearCache(true);
        try {
            // A cookie failure is only logged; the reload still runs.
            clearCookies();
        } catch (Exception e) {
            L.error(this, e);
        }

        loadUrl(mUrl);
    }

    public void resetWebSocket() {
        WebSocketFactory socketFactory = mSocketFactory;
        if (socketFactory != null) {
            socketFactory.stopConnection();
        }
    }

    @SuppressWarnings ("deprecation")
    public final void clearCookies() {
        // createInstance has to run before getInstance can return the manager.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().acceptCookie();
        CookieManager.getInstance().removeSessionCookie();
    }

    public void loadPreUrl(String H5url) {
        L.info(TAG, "loadPreUrl,H5url: %s", H5url);
        try {
            super.loadUrl(H5url.indexOf("http") == -1 ? "http://" + H5url : H5url);
        }catch (Exception e) {
            ArkUtils.crashIfDebug(e, "loadPreUrl crashed, url = %s", H5url);
        }
    }

    @Override
    public void loadUrl(String H5url){
        L.info(TAG, "loadUrl,H5url: %s", H5url);
        try {
            // Load failures are passed to crashIfDebug instead of propagating to the caller.
            super.loadUrl(H5url);
        }catch (Exception e) {
            ArkUtils.crashIfDebug(e, "loadUrl crashed, url = %s", H5url);
        }
    }

    public final void init2() {

        // Skips all setup in layout preview, where registration and script bridges are not wanted.
        if(isInEditMode()) {
            return;
        }

        // Registration is what makes openUrl receive OpenUrlEvent; destroy reverses it.
        ArkUtils.register(this);
        L.info(TAG, "kiwi Web init !!!!");
        SamsungWebUtils.enableSoftwareLayer(this);
        mSocketFactory = new WebSocketFactory(this);
        // Page scripts reach the socket factory as "WebSocketFactory" and this view as "kiwi".
        addJavascriptInterface(mSocketFactory,"WebSocketFactory");
        addJavascriptInterface(this, "kiwi");
        setBackgroundResource(R.color.white_background);

        // The callbacks read the listener fields when each event arrives, so listeners set after
        // init2 still receive events.
        setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onReceivedError(int errorCode, String description, String failedUrl) throws RemoteException {
                L.info("KiwiWeb","onReceivedError: errorCode="+errorCode+" s="+description+" s1="+failedUrl);

                if (mOnProgressChangedListener != null) {
                    mOnProgressChangedListener.onError(errorCode);
                }
            }

            @Override
            public void onPageStarted(String url) throws RemoteException {
                L.info("KiwiWeb","onPageStarted: s="+url);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                L.info("KiwiWeb","onPageFinished, "+url);
                if (mOnPageListener !=null) {
                    mOnPageListener.onPageFinished2(url);
                }
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                L.info("KiwiWeb","onDomContentLoaded: "+"s="+url);
            }

            @Override
            public void onProgressChanged(int progress) {
                L.info("KiwiWeb","onProgressChanged: newProgress="+progress);
                if (mOnProgressChangedListener != null) {
                    mOnProgressChangedListener.onProgressChanged(progress);
                }
            }
        });
    }

    public OnProgressChangedListener mOnProgressChangedListener;

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        mOnProgressChangedListener = l;
    }

    public void setOnPageListener(OnPageListener l) {
    	mOnPageListener = l;
    }

    @SuppressWarnings ("unused")
    public void setIsActivity(boolean isActivity) {
        mIsActivity = isActivity;
    }

    @Override
    public boolean isJsAlertEnabled(final String url)
    {
        // JavaScript alerts are allowed for every url.
        return true;
    }
}
