/*
 * Decides what happens when a hybrid web view is about to load a URL. It consumes the load in
 * every case except plain web URLs, which go back to the web view client's default handling. Fixed
 * bridge prefixes trigger app actions: phone-bind events, sharing, login, video or live-channel
 * jumps, generic jumps and DOM-ready events. Payment and other app-launch schemes go to external
 * apps. Opening an external app may first show a confirmation dialog. Confirming the dialog stores
 * the URL's scheme and host in a persistent "|"-separated allow list, so later URLs for that
 * scheme and host open without asking.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYA.LiveChannelInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.livead.api.adh5activity.IWebDomReadyObserver;
import com.duowan.kiwi.livead.api.adh5activity.event.OnWebDomReady;
import com.duowan.kiwi.oakweb.IKiwiOakWebActivity;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class WebUrlInterceptor implements IWebInterceptor {

    /**
     * Falls back to true when the dynamic config has no value, so the confirmation dialog is shown
     * unless it is turned off remotely.
     */
    public static boolean isNeedOpenThirdDialog() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_need_open_third_dialog", true);
    }

    public final void saveWhiteListHost(String universalUrl) {
        String host;
        String scheme;
        Uri uri = Uri.parse(universalUrl);
        scheme = uri.getScheme();
        host = uri.getHost();
        host = String.format("%s://%s", scheme, host);
        String originalHost = Config.getInstance(BaseApp.gContext).getString("thirdAdWhiteList", null);
        if (originalHost != null) {
            originalHost = originalHost + "|";
        } else {
            originalHost = "";
        }
        Config.getInstance(BaseApp.gContext).setString("thirdAdWhiteList", originalHost + host);
    }

    /**
     * The event carries only the observer's hash code, so receivers match on that identity value
     * rather than on the web view itself.
     */
    public final void sendDomReadyEvent(IWebDomReadyObserver observer) {
        ArkUtils.send(new OnWebDomReady(observer.hashCode()));
    }

    public final String getAppLabel(ApplicationInfo appInfo) {
        return appInfo.loadLabel(BaseApp.gContext.getPackageManager()).toString();
    }

    /**
     * Reads the "isFromScan" flag from the web view's extra data and returns false when the view
     * or its extra data is null or empty.
     */
    public final boolean isFromScan(IHYWebView webView) {
        if (webView != null) {
            Map<String, Object> extraData = webView.getExtraData();
            if (!FP.empty(extraData)) {
                return (boolean) MapUtils.get(extraData, "isFromScan", false);
            }
        }
        return false;
    }

    public final boolean isInWhiteList(String universalUrl) {
        String originalHost = Config.getInstance(BaseApp.gContext).getString("thirdAdWhiteList", null);
        String scheme;
        String host;
        Uri uri = Uri.parse(universalUrl);
        scheme = uri.getScheme();
        host = uri.getHost();
        host = String.format("%s://%s", scheme, host);
        if (originalHost == null) {
            return false;
        }
        for (String entry : originalHost.split("\\|")) {
            if (entry.equals(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isFromScan, any non-Boolean value stored under "needCloseOnWXPay" is treated as false
     * here instead of being cast.
     */
    public final boolean needCloseOnWXPay(IHYWebView webView) {
        boolean needClose = false;
        if (webView != null) {
            Map<String, Object> extraData = webView.getExtraData();
            if (!FP.empty(extraData)) {
                Object closeOnWXPay = MapUtils.get(extraData, "needCloseOnWXPay", false);
                if (closeOnWXPay instanceof Boolean) {
                    needClose = (boolean) closeOnWXPay;
                }
            }
        }
        KLog.info("jdoeWebInterceptor", "needCloseOnWXPay: %s", needClose);
        return needClose;
    }

    /**
     * Allowed hosts open straight away. Any other host gets a dialog only if some activity can
     * handle the URL. If none can, the method returns without a dialog or a log entry.
     */
    public final void openThirdAppWithDialog(IHYWebView webView, final String url) {
        if (isInWhiteList(url)) {
            KLog.info("jdoeWebInterceptor", "open third app directly -> %s", url);
            SystemActivityLauncher.openUriAndMarkFloatPermission(AppUtils3.getActivity(webView.getContext()), url);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> resolveInfos = BaseApp.gContext.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            if (!resolveInfos.isEmpty()) {
                // Takes the first resolver only, and uses its application label in the dialog
                // text.
                ResolveInfo resolveInfo = ListUtils.get(resolveInfos, 0, null);
                if (resolveInfo == null) {
                    KLog.info("jdoeWebInterceptor", "can not find resolve info -> %s", url);
                    return;
                }
                String appLabel = getAppLabel(resolveInfo.activityInfo.applicationInfo);

                // show dialog
                final IHYWebView finalWebView = webView;
                KiwiAlert.Builder builder = new KiwiAlert.Builder(webView.getContext());
                builder.setCancelable(true);
                builder.setTitle("跳转提醒");
                builder.setMessage("即将打开" + appLabel + "应用，立即打开？");
                builder.setPositiveButton("打开");
                builder.setNegativeButton("取消");
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // open target app
                            KLog.info("jdoeWebInterceptor", "open third app -> %s", url);
                            // Recording the host before launching is what lets the next URL with
                            // this scheme and host skip the dialog.
                            addWhiteListHost(WebUrlInterceptor.this, url);
                            SystemActivityLauncher.openUriAndMarkFloatPermission(AppUtils3.getActivity(finalWebView.getContext()), url);
                        } else {
                            KLog.info("jdoeWebInterceptor", "cancel open -> %s", url);
                        }
                    }
                });
                builder.show();
            }
        }
    }

    @Override
    public boolean shouldInterceptURL(IHYWebView hyWebView, String url) {
        // Checked before any prefix, so a URL reported as a hijack is consumed without any further
        // action.
        if (UrlSchemeChecker.isHijackUrl(url)) {
            KLog.info("jdoeWebInterceptor", "shouldInterceptURL hijack url %s", TextUtils.isEmpty(url) ? "null" : url);
            return true;
        }
        // The specific bridge prefixes must stay ahead of the generic http branch, or they would
        // fall through to default web loading.
        if (url.startsWith("https://bindphone.example/")) {
            Context context = hyWebView.getContext();
            if (context != null) {
                // The context's hash code lets listeners tell which page the bind result belongs
                // to. Nothing is sent when the context is null.
                ArkUtils.send(new PhoneBindSuccessEvent(context.hashCode(), url));
            }
        } else if (url.startsWith("http://jsbridge-share.example/")) {
            WebShareHelper.share(hyWebView, Uri.parse(url));
        } else if (url.startsWith("http://jsbridge-login.example/")) {
            ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
            // Login is started only when the user is not logged in. In both cases the URL is
            // consumed.
            if (!loginComponent.getLoginModule().isLogin()) {
                RouterHelper.login(hyWebView.getContext());
            }
        } else if (url.startsWith("http://jsbridge-video.example")) {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("type");
            // A missing type, or one other than the two handled below, is consumed with no action.
            if (TextUtils.isEmpty(type)) {
                return true;
            }
            // 视频详情页
            if ("recordedVideo".equals(type)) {
                String cid = uri.getQueryParameter("cid");
                String vid = uri.getQueryParameter("vid");
                // Both cid and vid must be present, but only vid is passed on. A vid that cannot
                // be parsed becomes 0.
                if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(vid)) {
                    return true;
                }
                VideoJumpParam.VideoJumpParamBuilder builder = new VideoJumpParam.VideoJumpParamBuilder();
                builder.setVid(DecimalUtils.safelyParseLong(vid, 0));
                VideoJumpParam param = builder.build();
                // This cast assumes the web view's context is an Activity.
                RouterHelper.toVideoFeedDetail((Activity) hyWebView.getContext(), param);
            } else if ("channel".equals(type)) { // 开播的频道id
                String sid = uri.getQueryParameter("sid");
                String subSid = uri.getQueryParameter("subsid");
                String gameId = uri.getQueryParameter("gameId");
                // All three ids are required. Values that cannot be parsed fall back to 0, and any
                // failure while building or starting the live jump is only logged.
                if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(subSid) || TextUtils.isEmpty(gameId)) {
                    return true;
                } else {
                    try {
                        LiveChannelInfo liveInfo = new LiveChannelInfo();
                        liveInfo.lTid = ParseUtil2.parseLong(sid, 0L);
                        liveInfo.lSid = ParseUtil2.parseLong(subSid, 0L);
                        liveInfo.iGameId = ParseUtil2.parseInt(gameId, 0);
                        ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                        springBoard.iStart(AppUtils3.getActivity(hyWebView.getContext()), SpringBoardUriFactory.parseForLive(liveInfo, "web"));
                    } catch (Exception e) {
                        KLog.error(this, e);
                    }
                }
            }
        } else if (url.startsWith("http://jsbridge-jump.example")) {
            String title, url2;
            if (hyWebView != null) {
                Uri uri = Uri.parse(url);
                title = uri.getQueryParameter("jumpTitle");
                url2 = uri.getQueryParameter("jumpUrl");
                // The jump target is required, while the title is optional and decoded only when
                // present.
                if (TextUtils.isEmpty(url2)) {
                    return true;
                }
                try {
                    title = title == null ? null : URLDecoder.decode(title, "UTF-8");
                    url2 = URLDecoder.decode(url2, "UTF-8");

                    ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                    springBoard.iStart(AppUtils3.getActivity(hyWebView.getContext()), url2, title);
                    KLog.info("jdoeWebInterceptor", "kiwijs jump url -> %s", url2);
                } catch (UnsupportedEncodingException e) {
                    KLog.error("jdoeWebInterceptor", "decode url and title error", e);
                }
            }
        } else if (url.startsWith("http://jsbridge-domready.example")){
            WebLog.info("jdoeWebInterceptor", "shouldInterceptURL dom ready url");
            if (hyWebView instanceof IWebDomReadyObserver) {
                sendDomReadyEvent((IWebDomReadyObserver) hyWebView);
            }
            // DOM-ready URLs are always consumed, even when the view is not an observer and no
            // event is sent.
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // Web URLs carrying a supported "hyaction=" are routed in-app. A scan-opened page also
            // closes its activity afterwards. A null activity means nothing happens, but the URL
            // is still consumed.
            if (url.contains("hyaction=") && ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(url)) {
                Activity activity = AppUtils3.getActivity(hyWebView.getContext());
                if (activity != null) {
                    ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                    springBoard.iStart(activity, url);
                    if (isFromScan(hyWebView)) {
                        activity.finish();
                    }
                }
            } else {
                UrlSchemeChecker.trackUrl(url);
                // This is the only path whose return value comes from default handling instead of
                // being forced to true.
                return hyWebView.getWebViewClient().superShouldOverrideUrlLoading(hyWebView, url);/*处理http和https开头的url*/
            }
        } else if (url.startsWith("mqqopensdkapi")) {
            IntentLauncher.launchUri(hyWebView.getContext(), url);
            return true;
        } else if (url.indexOf("weixin://wap/pay") != -1 && hyWebView.getContext() instanceof Activity) {
            Activity activity = (Activity) hyWebView.getContext();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (Exception x) {
                KLog.error("jdoeWebInterceptor", "navigate to weixin pay failed: %s", x);
            }
            // The page closes only when its extra data asks for it and the host activity is an
            // IKiwiOakWebActivity. This check runs even if the launch failed.
            if (needCloseOnWXPay(hyWebView) && activity instanceof IKiwiOakWebActivity) {
                activity.finish();
            }
            return true;
        } else if ("javscript:;".equals(url)) {
            return true;
        } else {// 处理非http和https开头的特殊url
            UrlSchemeChecker.trackUrl(url);
            KLog.info("jdoeWebInterceptor", "catch special url -> %s", url);
            // URLs that are not app-launch URLs are only tracked and logged, then consumed.
            if (UrlSchemeChecker.isAppLaunchUrl(url)) {
                // third part url
                if (!isNeedOpenThirdDialog()) {
                    KLog.info("jdoeWebInterceptor", "open app directly -> %s", url);
                    // open third part app directly
                    SystemActivityLauncher.openUriAndMarkFloatPermission(AppUtils3.getActivity(hyWebView.getContext()), url);
                    return true;
                } else {
                    KLog.info("jdoeWebInterceptor", "ask user with dialog -> %s", url);
                    openThirdAppWithDialog(hyWebView, url);
                }
            }
        }
        return true;
    }

    /**
     * Static entry point that simply delegates to saveWhiteListHost on the given instance. The
     * dialog listener uses it.
     */
    public static void addWhiteListHost(WebUrlInterceptor webUrlInterceptor, String universalUrl) {
        webUrlInterceptor.saveWhiteListHost(universalUrl);
    }
}
