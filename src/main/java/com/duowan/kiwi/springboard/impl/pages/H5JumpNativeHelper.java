/*
 * Routes deep-link intents and banner action strings to in-app pages through the springboard
 * service. handleIntent reads the intent's URI, reports a deeplink open at most once per reset
 * window, and may store the banner action and URL in static fields. It then either asks a remote
 * function for a resolved action (when the URI contains "usergrowth=1" and the config flag allows
 * it) or calls parseViewAction directly. parseViewAction sends a non-empty banneraction to
 * parseBannerAction; otherwise it maps the URI host to a live, recorded-video or generic start.
 * sDeeplinkAction, sDeeplinkUrl and sDeepLinkOpened are static state shared across calls, and
 * requestDeepLinkAction reads sDeeplinkUrl, so that field must be set before the request.
 */
package com.duowan.kiwi.springboard.impl.pages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYAMLSZ.GetDeeplinkActionReq;
import com.duowan.HUYAMLSZ.GetDeeplinkActionResp;
import com.duowan.HYAction.Live;
import com.duowan.HYAction.RecordedVideo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ClipboardUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;
import com.duowan.kiwi.springboard.api.event.DeeplinkJumpEvent;
import com.duowan.kiwi.springboard.impl.helper.CoopTaskHelper;
import com.duowan.kiwi.springboard.impl.interceptor.ThirdAppBackBtnInterceptor;
import com.duowan.kiwi.springboard.impl.wupfunction.WupFunction;
import com.duowan.kiwi.springboard.port.ISpringboardListActivity;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.Md5Utils;
import app.core.SpringBoardCompat;
import app.core.UriHelper;
import app.core.DeviceInfo4;
import app.core.DeviceIdManager;
import app.core.ServiceCenter2;
import app.core.MapUtils;

public class H5JumpNativeHelper {
    private static final String TAG = "H5JumpNativeHelper";
    /**
     * Guards reportDeeplinkOpen. It is set true when an open is reported, and a task posted to the
     * main thread clears it after sResetDelay milliseconds.
     */
    public static boolean sDeepLinkOpened;
    /**
     * Delay in milliseconds before sDeepLinkOpened is cleared. With 3000, a second deeplink
     * arriving within three seconds of a reported one is not reported again.
     */
    public static int sResetDelay = 3000;
    /**
     * Last banneraction taken from a deeplink. It is also the fallback action dispatched when the
     * remote deeplink request fails.
     */
    public static String sDeeplinkAction = "";
    /**
     * Full deeplink string, cut to at most 10000 characters. It is sent as fullDeeplink and as the
     * reported originurl.
     */
    public static String sDeeplinkUrl = "";
    /**
     * Only read for logging in this file.
     */
    public static boolean sIsThirdAppReport;

    public interface ParseDeepLinkCallback {
    }

    /**
     * Entry point used by requestDeepLinkAction's callbacks to route a resolved action against the
     * original URI.
     */
    public static boolean dispatchAction(Activity activity, String banneraction, Uri origin) {
            return parseViewAction(activity, banneraction, origin);
    }



    public static String getDeeplinkAction() {
        return sDeeplinkAction;
    }


    /**
     * Returns the value it stores.
     */
    public static boolean setDeepLinkOpened(boolean opend) {
        sDeepLinkOpened = opend;
        return opend;
    }

    /**
     * Returns the URL unchanged. The remote response's action URL passes through here before
     * dispatch.
     */
    public static String identityUrl(String url) {
        return url;
    }

    /**
     * Returns true only when parseBannerAction does. Every host branch returns false, including
     * "openurl", which starts nothing.
     */
    public static boolean parseViewAction(Activity activity, String banneraction, Uri origin) {
        if (!TextUtils.isEmpty(banneraction)) {
            return parseBannerAction(activity, banneraction);
        } else {
            // The host names the target page. The live and recorded-video branches rebuild the URI
            // so that its query parameters are carried over.
            String page = origin.getHost();
            switch (page) {
                case "channel":
                    ISpringBoard iSpringBoard = ServiceCenter2.getService(ISpringBoard.class);
                    Uri uri = buildLiveUri(origin);
                    iSpringBoard.iStart(activity, uri);
                    KLog.info("neoTest", "parseViewAction start1");
                    break;
                case "recordedVideo":
                    ISpringBoard iSpringBoard2 = ServiceCenter2.getService(ISpringBoard.class);
                    Uri uri2 = buildRecordedVideoUri(origin);
                    iSpringBoard2.iStart(activity,uri2);
                    KLog.info(TAG, "parseViewAction start2");
                    break;
                case "openurl":
                    return false;
                default:
                    // The generic branch forwards the original URI together with any serializable
                    // extra stored under this key in the activity's launching intent.
                    Serializable passpin = activity.getIntent().getSerializableExtra("krouter_serializable_id_string_key");
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity, origin, passpin);
                    KLog.info(TAG, "parseViewAction start3");
                    break;
            }
            return false;
        }
    }

    public static boolean parseBannerAction( Activity activity, String banneraction) {
        String url = null;
        // The config flag defaults to false. When it is true, the action is decoded even if
        // UriHelper reports it as already decoded, so "a%253Db" becomes "a%3Db".
        boolean canDoubleDecode = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_can_banner_action_double_decode", false);
        // Actions containing "friendchat" are used exactly as given and are never decoded.
        if (!banneraction.contains("friendchat")) {
            try {
                if (canDoubleDecode || !UriHelper.isUrlDecoded(banneraction)) {
                    url = URLDecoder.decode(banneraction, "UTF-8");
                } else {
                    url = banneraction;
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                url = banneraction;
            }
        } else {
            url = banneraction;
        }
        Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque()) {
            return false;
        } else {
            // The decorateid value goes to the list-activity service before the login and
            // report_type checks run.
            String ackflow = uri.getQueryParameter("decorateid");
            ServiceCenter2.getService(ISpringboardListActivity.class).parseAckflowCommandFromH5(ackflow);
            if (TextUtils.isEmpty(url)) {
                KLog.error(TAG, "[parseBannerAction] url is empty!");
                return false;
            } else {
                // When the user is not logged in and SpringBoardCompat marks the URL's scheme as
                // special, the method returns true without starting any page.
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() &&
                        SpringBoardCompat.isSpecialScheme(url)) {
                    return true;
                } else {
                    // the report type is read from the undecoded action
                    Uri surl = Uri.parse(banneraction);
                    if (surl == null || surl.isOpaque()) {
                        return false;
                    } else {
                        // A cooptask report type stops here, before the jump event is posted or
                        // any page is started.
                        String reportType = surl.getQueryParameter("report_type");
                        if ("cooptask".equals(reportType)) {
                            return false;
                        }
                        // The event carries the decoded URL and is posted before any navigation
                        // starts.
                        DeeplinkJumpEvent event = new DeeplinkJumpEvent(url);
                        ArkUtils.send(event);
                        String[] prevJumpHref = SpringBoardUriUtils.getHyPreActions(url);
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "handleClick,action is normal, preActionSize: " + (prevJumpHref != null ? prevJumpHref.length : -1));
                        }
                        // Pre-actions start in array order, and only when the main URL is itself
                        // supported. An unsupported pre-action is logged and skipped, and the loop
                        // continues.
                        if (prevJumpHref != null) {
                            if (SpringBoardUriUtils.isActonSupport(url == null ? null : Uri.parse(url))) {
                                for (String prevHref : prevJumpHref) {
                                    if (SpringBoardUriUtils.isActonSupport(prevHref == null ? null : Uri.parse(prevHref))) {
                                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, prevHref);
                                    } else {
                                        KLog.warn(TAG, "handleClick, un-support preAction: " + prevHref);
                                    }
                                }
                            }
                        }
                        // The fromfusionsearch flag is read from the decoded URL and stored on the
                        // helper service before the start call.
                        boolean isFromFusionSearch = UriHelper.getBoolean(Uri.parse(url), "fromfusionsearch");
                        ServiceCenter2.getService(ISPringBoardHelper.class).setFromFusionSearch(isFromFusionSearch);
                        KLog.info(TAG, "url = " + url + ", setFromFusionSearch : " + isFromFusionSearch);
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, url);
                        KLog.info(TAG, "parseViewAction start4");
                        // Returns false even after a page has been started.
                        return false;
                    }
                }

            }
        }
    }

    public static boolean parseActivityIntent(Activity activity) {
        // Passes isMainActivityOpen as false, so the static deeplink fields are written only on
        // the usergrowth path.
        return handleIntent(activity, activity.getIntent(), false);
    }

    public static boolean handleIntent(Activity activity, Intent intent, boolean isMainActivityOpen) {
        KLog.info("neoTest","parseViewAction");
        if (intent == null) {
            return false;
        } else {
            try {
                Uri origin = intent.getData();
                if (origin == null || origin.isOpaque()) {
                    return false;
                } else {
                    // The back-button interceptor receives the origin URI before reporting and
                    // routing happen.
                    ThirdAppBackBtnInterceptor.handleBackBtnDeeplink(origin);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[parseViewAction] uri:" + origin);
                    }
                    reportDeeplinkOpen(activity, origin);
                    String banneract = origin.getQueryParameter("banneraction");
                    // When the main activity is open, the action and URL are recorded. A
                    // 12000-character URL keeps its first 10000 characters. The clipboard is
                    // cleared unless ClipboardUtils finds its recognised word in it.
                    if (isMainActivityOpen) {
                        KLog.info(TAG, "setDeeplink Action：" + banneract + "|origin:" + origin.toString());
                        sDeeplinkAction = banneract;
                        sDeeplinkUrl = origin.toString();
                        int LENGTH_LIMIT = 10000;
                        if (sDeeplinkUrl.length() > LENGTH_LIMIT) {
                            sDeeplinkUrl = sDeeplinkUrl.substring(0, LENGTH_LIMIT);
                        }
                        if (!ClipboardUtils.hasHyWordInClipboard()) {
                            ClipboardUtils.clearClipboard();
                        }
                    }

                    // Defaults to true here, while reportNeedRequestDeeplinkAction reads the same
                    // key with a default of false.
                    boolean needRequestDeeplinkAction = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("need_request_deeplink_action", true);
                    reportNeedRequestDeeplinkAction();
                    KLog.info("DeepLinkTracer", "parseViewAction needRequest: " + needRequestDeeplinkAction);
                    KLog.info("DeepLinkTracer", "parseViewAction mIsThirdAppReport: " + sIsThirdAppReport);
                    // A plain text search over the whole URI string, combined with the config
                    // flag.
                    if (origin.toString().contains("usergrowth=1") && needRequestDeeplinkAction) {
                        // The fields are also filled on this path because requestDeepLinkAction
                        // sends sDeeplinkUrl and its error path falls back to sDeeplinkAction.
                        if (!isMainActivityOpen) {
                            sDeeplinkAction = banneract;
                            sDeeplinkUrl = origin.toString();
                            if (sDeeplinkUrl.length() > 10000) {
                                sDeeplinkUrl = sDeeplinkUrl.substring(0, 10000);
                            }
                        }
                        requestDeepLinkAction(activity, origin, true);
                        // Returns false at once. Routing happens later, in the request callback.
                        return false;
                    } else {
                        return parseViewAction(activity, banneract, origin);
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, e.getMessage());
                e.printStackTrace();
                return false;
            }
        }
    }

    public static void reportDeeplinkOpen(final Activity activity, Uri uri) {
        if (sDeepLinkOpened) {
            return;
        } else if (uri != null && !uri.isOpaque()) {
            // Only schemes starting with this prefix are reported. The URI is decoded once more
            // and reparsed before fromapp and shareid are read.
            if (uri.getScheme() != null && uri.getScheme().startsWith("yykiwi")) {
                uri = Uri.parse(Uri.decode(uri.toString()));
                String fromApp = uri.getQueryParameter("fromapp");
                String shareid = uri.getQueryParameter("shareid");
                // fromapp is reported as "appshare" whenever shareid is non-empty. Otherwise the
                // URI's own fromapp value is used.
                ServiceCenter2.getService(IReportModule.class).eventDelegate("status/deeplinkopen").put("fromapp", !FP.empty(shareid) ? "appshare" : fromApp).put("shareid", shareid).send();
                CoopTaskHelper.report(activity, uri);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "report STATUS_DEEPLINK_OPEN, url=" + uri.toString() + ",fromApp=" + fromApp + ",shareId=" + shareid);
                }

                sDeepLinkOpened = true;
                // The reset runs on the main thread after sResetDelay, which re-enables reporting.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        setDeepLinkOpened(false);
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "reset sDeepLinkOpened");
                        }

                    }
                }, sResetDelay);
            }
        }
    }

    public static void reportNeedRequestDeeplinkAction() {
        // Reports one of two events depending on the flag, with a default of false when the key is
        // absent.
        boolean reportOld = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("need_request_deeplink_action", false);
        KLog.info("DeepLinkTracer", "reportOld: " + reportOld);
        ServiceCenter2.getService(INewReportModule.class).event(reportOld ? "status/need_request_deeplink_action_true" : "status/need_request_deeplink_action_false");
    }

    public static void requestDeepLinkAction(final Activity activity, final Uri uri, final boolean needDispatch) {
        KLog.info("DeepLinkTracer", "requestDeepLinkAction: " + sDeeplinkUrl);
        GetDeeplinkActionReq req = new GetDeeplinkActionReq();
        req.product = "huya_andriod";
        // The request carries several device identifiers. The IMEI is read twice: once as is, and
        // once hashed with Md5Utils.
        req.oaid = DeviceIdManager.getInstance().getDeviceId();
        req.imei = DeviceUtils.getImei(BaseApp.gContext);
        req.imeiMd5 = Md5Utils.md5(DeviceUtils.getImei(BaseApp.gContext));
        req.mid = DeviceInfo4.getInstance().getMid();
        req.androidId = DeviceUtils.getAndroidId(BaseApp.gContext);
        req.fullDeeplink = sDeeplinkUrl;
        Map<String, String> map = new HashMap();
        MapUtils.put(map, "originurl", sDeeplinkUrl);
        // The final request is reported with the stored URL as originurl before the call is
        // executed.
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("status/request_deeplink_action_final", map);
        (new WupFunction.UserGrowthUIWupFunction.GetDeeplinkAction(req) {
            @Override
            public void onResponse(GetDeeplinkActionResp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(H5JumpNativeHelper.TAG, "request deeplink action success, url is: " + response.hyActionUrl);
                String url = H5JumpNativeHelper.identityUrl(response.hyActionUrl);
                // Dispatch needs both needDispatch and a non-null activity. Otherwise the response
                // is only logged.
                if (needDispatch && activity != null) {
                    H5JumpNativeHelper.dispatchAction(activity, url, uri);
                }

            }

            @Override
            public void onError(DataException dataException, boolean isFromCache) {
                super.onError(dataException, isFromCache);
                KLog.error(H5JumpNativeHelper.TAG, "request deeplink action fail: " + dataException.getMessage());
                if (needDispatch && activity != null) {
                    H5JumpNativeHelper.dispatchAction(activity, H5JumpNativeHelper.getDeeplinkAction(), uri);
                }

            }
        }).execute();
    }

    /**
     * A null or opaque URI is returned unchanged. Otherwise the query is copied onto the Live base
     * URI with renamed keys: "?sid=1&sub_sid=2&x=3" yields channelid=1, subid=2 and x=3.
     */
    public static Uri buildLiveUri(Uri uri) {
        if (uri != null && !uri.isOpaque()) {
            Uri.Builder builder = SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new Live().action);
            Iterator iterator = uri.getQueryParameterNames().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                byte keyType = -1;
                // Each hash case is confirmed with equals. Any other key keeps keyType -1 and is
                // copied under its own name in the default branch.
                switch (key.hashCode()) {
                    case -1868199345:
                        if (key.equals("sub_sid")) {
                            keyType = 2;
                        }
                        break;
                    case -891560338:
                        if (key.equals("subSid")) {
                            keyType = 1;
                        }
                        break;
                    case 113870:
                        if (key.equals("sid")) {
                            keyType = 0;
                        }
                }

                switch (keyType) {
                    case 0:
                        builder.appendQueryParameter("channelid", uri.getQueryParameter(key));
                        break;
                    case 1:
                    // subSid and sub_sid both map to subid. A URI holding both appends two subid
                    // parameters.
                    case 2:
                        builder.appendQueryParameter("subid", uri.getQueryParameter(key));
                        break;
                    default:
                        builder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }

            uri = builder.build();
        }

        return uri;
    }

    /**
     * Copies every query parameter name unchanged onto the RecordedVideo base URI.
     * getQueryParameter returns only the first value, so "a=1&a=2" becomes "a=1".
     */
    public static Uri buildRecordedVideoUri(Uri uri) {
        if (uri != null && !uri.isOpaque()) {
            Uri.Builder builder = SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new RecordedVideo().action);
            Iterator iterator = uri.getQueryParameterNames().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                builder.appendQueryParameter(key, uri.getQueryParameter(key));
            }

            uri = builder.build();
        }

        return uri;
    }

}
