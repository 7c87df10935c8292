/*
 * Builds and signs ad request parameters and fills placeholder tokens in ad tracking URLs.
 * getParamsMap is the signing path: getQueryParams parses the URL, then caller values, a
 * timestamp, a nonce and an orientation flag are added, the keys are sorted, and getBodySData
 * signs the joined pairs with an HMAC keyed by getSignKey. The other methods put device hashes,
 * screen and touch coordinates, server time or video playback figures into URL strings or lists of
 * them. isSuccessCode maps an ad source to its success response code.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdUrlUtil {

    /**
     * The HMAC key is the delegate's getImei value. With no delegate it is "", which makes
     * getBodySData return "" and leaves the parameters unsigned.
     */
    public static String getSignKey() {
        return HyAdManagerInner.getDelegate() != null ? HyAdManagerInner.getDelegate().getImei() : "";
    }

    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Joins key=value pairs in the order of list, skipping keys whose map value AdUrlUtils.isEmpty
     * rejects, then drops the trailing '&'. For list [a, b] and map {a=1, b=""} the signed text is
     * "a=1". The result is HexUtils.bytesToHex of the HMAC-SHA256 of that text's UTF-8 bytes.
     */
    public static String getBodySData(List<String> list, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        String signKey = getSignKey();
        // The key is checked before anything is built, because without a key no signature can be
        // made.
        if (TextUtils.isEmpty(signKey)) {
            return "";
        }
        for (String key : list) {
            String value = map.get(key);
            if (!AdUrlUtils.isEmpty(value)) {
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
        }
        try {
            // When no pair is left there is nothing to sign, and this check also keeps
            // deleteCharAt from running on an empty builder.
            if (sb.length() <= 0) {
                return "";
            }
            sb.deleteCharAt(sb.length() - 1);
            return HexUtils.bytesToHex(HashUtils.hmac(sb.toString().getBytes("UTF-8"), "HmacSHA256", signKey.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDFUrl(String url, String imei) {
        // The url changes only when it is non-empty and holds __IMEI__. Every occurrence becomes
        // the Md5Utils2.get32Lowercase digest of the uppercased imei, and a null imei is logged
        // and then hashed as "".
        if (!TextUtils.isEmpty(url) && url.contains("__IMEI__")) {
            if (imei == null) {
                AdLog.w("AdRequestUtil", "getDFUrl, imei is null");
                imei = "";
            }
            return url.replace("__IMEI__", Md5Utils2.get32Lowercase(imei.toUpperCase()));
        }
        return url;
    }

    /**
     * The url must not be null. Each token is replaced at every occurrence by the decimal value,
     * so width 720 turns "w=__WIDTH__" into "w=720". __SLD__ is always set to 0.
     */
    public static String getDestUrl(String url, int width, int height, int downX, int downY, int upX, int upY) {
        if (url.contains("__WIDTH__")) {
            url = url.replace("__WIDTH__", width + "");
        }
        if (url.contains("__HEIGHT__")) {
            url = url.replace("__HEIGHT__", height + "");
        }
        if (url.contains("__DOWN_X__")) {
            url = url.replace("__DOWN_X__", downX + "");
        }
        if (url.contains("__DOWN_Y__")) {
            url = url.replace("__DOWN_Y__", downY + "");
        }
        if (url.contains("__UP_X__")) {
            url = url.replace("__UP_X__", upX + "");
        }
        if (url.contains("__UP_Y__")) {
            url = url.replace("__UP_Y__", upY + "");
        }
        return url.contains("__SLD__") ? url.replace("__SLD__", "0") : url;
    }

    public static List<String> getFixedDFUrl(List<String> list) {
        // A null or empty list is handed back as the same instance, not a copy. Otherwise a new
        // list is built that drops null or empty entries.
        if (empty(list)) {
            return list;
        }
        // Like getSignKey, this gives "" when no delegate is set.
        String imei = getSignKey();
        ArrayList arrayList = new ArrayList(list.size());
        for (String url : list) {
            if (!TextUtils.isEmpty(url)) {
                arrayList.add(getDFUrl(url, imei));
            }
        }
        return arrayList;
    }

    public static List<String> getFixedInMobiUrls(List<String> list) {
        if (empty(list)) {
            return list;
        }
        ArrayList arrayList = new ArrayList(list.size());
        // Server time is read once, so every URL in the batch gets the same stamp. String.replace
        // matches "$TS" literally, so the '$' needs no escaping.
        String serverTime = String.valueOf(SyncTimeUtil.getInstance().getServerTime());
        for (String url : list) {
            if (!TextUtils.isEmpty(url)) {
                arrayList.add(url.replace("$TS", serverTime));
            }
        }
        return arrayList;
    }

    public static List<String> getFixedThirdUrl(List<String> list) {
        if (empty(list)) {
            return list;
        }
        ArrayList arrayList = new ArrayList(list.size());
        // Server time is again read once for the whole list and substituted for __TS__.
        long serverTime = SyncTimeUtil.getInstance().getServerTime();
        for (String url : list) {
            if (!TextUtils.isEmpty(url)) {
                arrayList.add(url.replace("__TS__", String.valueOf(serverTime)));
            }
        }
        return arrayList;
    }

    public static String getGDTUrl(String url, int actionId, String clickId) {
        // action_id is set first and click_id second, both through AdUrlUtils.replaceParams. A
        // null clickId becomes the text "null" through string concatenation.
        return AdUrlUtils.replaceParams(AdUrlUtils.replaceParams(url, "action_id", actionId + ""), "click_id", clickId + "");
    }

    public static String getGDTVideoUrl(String url, AdVideoParam adVideoParam) {
        int videoTime;
        int beginTime;
        int endTime;
        int firstFrame;
        int lastFrame;
        int scene;
        int type;
        int behavior;
        int status;
        // A null adVideoParam fills every macro with 0.
        if (adVideoParam != null) {
            videoTime = adVideoParam.getDurationSeconds();
            // The cast binds before the division, so the value of getBeginTime is cast to int
            // first and then integer-divided by 1000; for example, 2500 becomes 2.
            beginTime = (int) adVideoParam.getBeginTime() / 1000;
            endTime = adVideoParam.getCurPositionSeconds();
            firstFrame = adVideoParam.getPlayFirstFrame();
            lastFrame = adVideoParam.getPlayLastFrame();
            scene = adVideoParam.getScene();
            type = adVideoParam.getType();
            behavior = adVideoParam.getBehavior();
            status = adVideoParam.getStatus();
        } else {
            videoTime = 0;
            beginTime = 0;
            endTime = 0;
            firstFrame = 0;
            lastFrame = 0;
            scene = 0;
            type = 0;
            behavior = 0;
            status = 0;
        }
        if (url.contains("__VIDEO_TIME__")) {
            url = url.replace("__VIDEO_TIME__", videoTime + "");
        }
        if (url.contains("__BEGIN_TIME__")) {
            url = url.replace("__BEGIN_TIME__", beginTime + "");
        }
        if (url.contains("__END_TIME__")) {
            url = url.replace("__END_TIME__", endTime + "");
        }
        if (url.contains("__PLAY_FIRST_FRAME__")) {
            url = url.replace("__PLAY_FIRST_FRAME__", firstFrame + "");
        }
        if (url.contains("__PLAY_LAST_FRAME__")) {
            url = url.replace("__PLAY_LAST_FRAME__", lastFrame + "");
        }
        if (url.contains("__SCENE__")) {
            url = url.replace("__SCENE__", scene + "");
        }
        if (url.contains("__TYPE__")) {
            url = url.replace("__TYPE__", type + "");
        }
        if (url.contains("__BEHAVIOR__")) {
            url = url.replace("__BEHAVIOR__", behavior + "");
        }
        return url.contains("__STATUS__") ? url.replace("__STATUS__", status + "") : url;
    }

    /**
     * Values from map override query parameters with the same name, and timestamp and nonce always
     * overwrite both. "o" is added only when it is absent: 2 in landscape, 1 otherwise.
     */
    public static Map<String, String> getParamsMap(String url, Map<String, String> map) {
        Map<String, String> queryParams = getQueryParams(url);
        if (map != null) {
            queryParams.putAll(map);
        }
        queryParams.put("timestamp", System.currentTimeMillis() + "");
        queryParams.put("nonce", getRandomString(5));
        if (!queryParams.containsKey("o")) {
            queryParams.put("o", DeviceInfoUtil2.isLandscape() ? "2" : "1");
        }
        // Keys are sorted in natural String order so the signed text does not depend on HashMap
        // order. "_s" is put only after signing, so it is not part of the signed text.
        ArrayList arrayList = new ArrayList(queryParams.keySet());
        Collections.sort(arrayList);
        String bodySData = getBodySData(arrayList, queryParams);
        if (!TextUtils.isEmpty(bodySData)) {
            queryParams.put("_s", bodySData);
        }
        return queryParams;
    }

    public static Map<String, String> getQueryParams(String url) {
        HashMap hashMap = new HashMap();
        try {
            String[] parts = url.split("\\?");
            if (parts.length > 1) {
                for (String pair : parts[1].split("&")) {
                    String[] keyValue = pair.split("=");
                    String key = URLDecoder.decode(keyValue[0], "UTF-8");
                    String value = "";
                    if (keyValue.length > 1) {
                        value = URLDecoder.decode(keyValue[1], "UTF-8");
                    }
                    hashMap.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        // nextInt(62) covers indices 0 to 61 of the 62-character alphabet. A length of 0 or less
        // gives "".
        for (int i = 0; i < length; i++) {
            stringBuffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        return stringBuffer.toString();
    }

    public static String getUrl(String url) {
        // A url with no '?' is returned whole.
        return url.split("\\?")[0];
    }

    /**
     * Each known source has its own success code. "rtb" counts as success whatever the code, and
     * an empty or unknown source is never a success.
     */
    public static boolean isSuccessCode(String source, String code) {
        if (!TextUtils.isEmpty(source)) {
            if (TextUtils.equals(source, "tt")) {
                return TextUtils.equals(code, "20000");
            }
            if (TextUtils.equals(source, "gdt")) {
                return TextUtils.equals(code, "0");
            }
            if (TextUtils.equals(source, "imb")) {
                return TextUtils.equals(code, "200");
            }
            if (TextUtils.equals(source, "rtb")) {
                return true;
            }
        }
        return false;
    }

    public static String replaceParam(String url, IntSextet intSextet) {
        // Sets every {PLAY_DURATION} token to "0".
        return url.replace("{PLAY_DURATION}", "0");
    }
}
