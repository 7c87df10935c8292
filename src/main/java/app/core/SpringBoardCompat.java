/*
 * Translates push and banner URIs into internal navigation URIs. Each converter reduces the raw
 * string with normalizeUri to a lookup key, separately parses the parameters of the full string
 * through SpringBoardUriUtils, and switches on the lowercased key to a PushProtocolCompat or
 * BannerProtocolCompat builder. An empty or unmatched key yields Uri.EMPTY, so callers can treat
 * Uri.EMPTY as no route. Two further predicates inspect raw URL strings for special schemes and
 * for a needLogin flag.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.MyAsset;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;
import com.duowan.kiwi.springboard.impl.compatcenter.PushProtocolCompat;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

public class SpringBoardCompat extends SpringBoardCompatBase {

    /**
     * 推送跳转URI转换
     *
     * @param pushUri 推送原始URI
     * @return 应用内部URI
     */
    public static Uri convertPushUri(final Uri pushUri) {
        // The full string is kept for parameter parsing, because normalizeUri drops everything
        // from the first question mark.
        String pushUriStr = pushUri.toString();
        String uriStr = normalizeUri(pushUri.toString());
        // Returns Uri.EMPTY before any parameter parsing when normalization leaves an empty key.
        if (FP.empty(uriStr)) {
            return Uri.EMPTY;
        }
        String paramStr = SpringBoardUriUtils.removeHeader(pushUriStr);
        Map<String, String> params = SpringBoardUriUtils.actionToMap(paramStr);
        switch (uriStr.toLowerCase()) {
            case "http://":
                return PushProtocolCompat.httpPushProtocolCompat(pushUri);
            case "live://":
                return PushProtocolCompat.livePushProtocolCompat(params);
            case "default://":
            case "guess://":
                return PushProtocolCompat.defaultPushProtocolCompat(params);
            case "webview://":
                return PushProtocolCompat.webViewPushProtocolCompat(params);
            case "rvideo://":
                return PushProtocolCompat.reVideoProtocolCompat(params);
            case "feedbackdetail://":
                return PushProtocolCompat.feedBackDetail(params);
            case "/msgcenter://":
                return PushProtocolCompat.msgCenter(params);
            case "moment://":
                return PushProtocolCompat.moment(params);
            case "comment://":
                return PushProtocolCompat.comment(params);
            default:
                return Uri.EMPTY;
        }
    }

    /**
     * banner跳转URI转换
     *
     * @param bannerUri banner原始URI
     * @return 应用内部URI
     */
    public static Uri convertBannerUri(final Uri bannerUri) {
        String bannerUriStr = bannerUri.toString();
        String uriStr = normalizeUri(bannerUri.toString());
        // Logs the raw banner URI at info level on every call, before the empty check.
        KLog.info("SpringBoardCompat", "uri: %s", bannerUri.toString());
        if (FP.empty(uriStr)) {
            return Uri.EMPTY;
        }
        String paramStr = SpringBoardUriUtils.removeHeader(bannerUriStr);
        Map<String, String> params = SpringBoardUriUtils.actionToMap(paramStr);
        switch (uriStr.toLowerCase()) {
            case "http://":
            case "https://":
                // This single path on an http or https banner is diverted to the common
                // springboard URI built from MyAsset's action; getPath is checked for emptiness
                // first, so equals is never called on null.
                if (!FP.empty(bannerUri.getPath()) && bannerUri.getPath().equals("/h5/menoy_v_message/")) {
                    return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new MyAsset().action).build();
                }
                return BannerProtocolCompat.httpOrHttpsProtocolCompat(params, bannerUri);
            case "box://":
                return BannerProtocolCompat.lolBoxBannerProtocolCompat(params);
            case "channel://":
                return BannerProtocolCompat.channelBannerProtocolCompat(bannerUri, params);
            case "live://":
                return BannerProtocolCompat.liveBannerProtocolCompat(params);
            case "item://":
                return BannerProtocolCompat.hotLiveBannerProtocolCompat(params, false);
            case "game://":
                return BannerProtocolCompat.hotLiveBannerProtocolCompat(params, true);
            case "mlist://":
            case "ent://":
                return BannerProtocolCompat.entertainmentBannerProtocolCompat(params);

            case "webview://":
                return BannerProtocolCompat.webViewBannerProtocolCompat(params);
            case "h5game://":
                return BannerProtocolCompat.h5GameBannerProtocolCompat(params);

            case "nobility://":
                return BannerProtocolCompat.openNobleBannerProtocolCompat(params);
            case "kiwinative://noble":
            case "openprivileges://":
                return BannerProtocolCompat.nobleInfoBannerProtocolCompat(params);
            case "kiwinative://recharge":
            case "recharge://":
                return BannerProtocolCompat.reChargeBannerProtocolCompat(params);
            case "rvideo://":
                return BannerProtocolCompat.recordedVideoBannerProtocolCompat(params);
            case "kiwinative://startlive":
            case "startlive://":
                return BannerProtocolCompat.historyTabUri();
            case "kiwinative://forenotice":
                return BannerProtocolCompat.foreNoticeBannerProtocolCompat(params);
            case "kiwinative://recommend":
                return BannerProtocolCompat.recommendBannerProtocolCompat(params);
            case "kiwinative://fansbadge":
                return BannerProtocolCompat.defaultBannerUri();
            case "kiwinative://feedback":
                return BannerProtocolCompat.categoryUri();
            case "find://":
                return BannerProtocolCompat.discoveryTabUri();
            case "me://":
                return BannerProtocolCompat.recommendTabUri();
            case "recommend://":
                return BannerProtocolCompat.liveRoomUri();
            case "gamelive://":
                return BannerProtocolCompat.followTabUri();
            case "launchapp://":
                return BannerProtocolCompat.launchAppBannerProtocolCompat(params);
            // Moment and comment banners reuse the push builders with the same params.
            case "moment://":
                return PushProtocolCompat.moment(params);
            case "comment://":
                return PushProtocolCompat.comment(params);
            default:
                return Uri.EMPTY;
        }
    }

    /**
     * 针对某些跳转协议的特殊处理：非kiwinative协议去掉host后的路径，并去掉查询参数
     */
    public static String normalizeUri(String originStr) {
        String res = originStr;
        if (!originStr.startsWith("kiwinative:")) {
            res = BannerProtocolCompat.stripPathAfterHost(res);
        }
        if (res.indexOf("?") != -1) {
            return res.substring(0, res.indexOf("?"));
        }
        return res;
    }

    /**
     * 查看是否是需要特殊处理的协议。
     *
     * @param url 原url
     * @return true，如果是
     */
    public static boolean isSpecialScheme(String url) {
        // Uri.parse does not validate, so a malformed url still reaches getScheme; a missing or
        // empty scheme returns false before the switch.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (FP.empty(scheme)) {
            return false;
        }
        switch (scheme) {
            case "recharge://":
            case "openprivileges://":
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 跳转协议带 needLogin=true 时，未登录需先登录
     */
    public static boolean isNeedLoginFirst(String url) {
        // A null or empty url returns false without parsing.
        if (FP.empty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:x" throw UnsupportedOperationException on query access, so
        // isHierarchical guards the lookup. getBooleanQueryParameter treats a missing key as
        // false, "false" or "0" as false, and any other present value as true, so "needLogin=1"
        // gives true.
        return uri.isHierarchical() && uri.getBooleanQueryParameter("needLogin", false);
    }
}
