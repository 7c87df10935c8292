/*
 * Turns JSON strings from ad services into toolbox model objects. convertResponse and convertGdt
 * read short status replies. translateAdConfig maps a full ad config field by field, then hands
 * the same JSON to parseThirdUrls to split third-party tracking links, and arrayToList turns each
 * JSON array into a string list for those setters. The get* helpers each run translateAdConfig on
 * the whole string and pull out one field, so calling several of them parses the JSON several
 * times. Most parsers print a JSONException and return null; the single-field helpers turn that
 * null into an empty string or, for the receive links, null.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.AdAnchorConfig;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdGdtResult;
import com.dallevex.adbusiness.toolbox.AdGdtUrl;
import com.dallevex.adbusiness.toolbox.AdResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigParser {

    /**
     * Reads a status reply whose layout depends on type: "tt" copies the code and data strings
     * into code and msg, while "gdt" reads the integer ret and stores it as text. For example
     * {"ret":0,"msg":"ok"} with "gdt" gives code "0" and msg "ok". Any other type yields an
     * AdResult with nothing set, and unparseable JSON yields null.
     */
    public static AdResult convertResponse(String type ,String json) {
        AdResult adResult = new AdResult();
        try {
            JSONObject obj = new JSONObject(json);
            if(TextUtils.equals(type, "tt")){
                String code = obj.optString("code");
                adResult.code = code;
                String data = obj.optString("data");
                adResult.msg = data;
                return adResult;
            }

            if(TextUtils.equals(type, "gdt")){
                // optInt gives 0 when ret is absent or not numeric, so a missing field reads the
                // same as ret 0.
                int code = obj.optInt("ret");
                adResult.code = "" + code;
                String msg = obj.optString("msg");
                adResult.msg = msg;
                return adResult;
            }
            return adResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads ret, msg and the nested data object holding dstlink and clickid into an AdGdtResult;
     * unparseable JSON prints the error and returns null.
     */
    public static AdGdtResult convertGdt(String json){
        AdGdtResult adResult = new AdGdtResult();
        try {
            JSONObject obj = new JSONObject(json);
            adResult.ret = obj.optInt("ret");
            adResult.msg = obj.optString("msg");
            JSONObject clickJsonObj = obj.optJSONObject("data");
            AdGdtUrl adGdtUrl = new AdGdtUrl();
            adGdtUrl.dstlink = clickJsonObj.optString("dstlink");
            adGdtUrl.clickid =clickJsonObj.optString("clickid");
            adResult.data =adGdtUrl;
            return adResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the parsed appName field, or an empty string when the JSON is empty or cannot be
     * parsed.
     */
    public static String getAdConfigFileName(String json) {
        AdConfig adConfig = translateAdConfig(json);
        if (adConfig == null) {
            return "";
        }
        return adConfig.getAppName();
    }

    /**
     * Empty or null input returns null before any parsing; otherwise only anchorId and e are read,
     * each defaulting to an empty string when absent.
     */
    public static AdAnchorConfig translateAdAnchorConfig(String json){
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            AdAnchorConfig anchorConfig = new AdAnchorConfig();
            anchorConfig.setAnchorId(obj.optString("anchorId"));
            anchorConfig.setE(obj.optString("e"));
            return anchorConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an AdConfig from one JSON object. Scalar fields use opt getters, so absent keys
     * become "" or 0 rather than errors. List fields go through arrayToList, so an absent key
     * leaves the list null while an empty array gives an empty list.
     */
    public static AdConfig translateAdConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            AdConfig adConfig = new AdConfig();
            adConfig.setId(obj.optString("id"));
            adConfig.setUuid(obj.optString("uuid"));
            adConfig.setAdOrigin(obj.optString("adOrigin"));
            adConfig.setInteractionType(obj.optInt("interactionType"));
            adConfig.setDestUrl(obj.optString("destUrl"));
            JSONArray jsonArray = obj.optJSONArray("destUrls");
            adConfig.setDestUrls(arrayToList(jsonArray));
            adConfig.setTitle(obj.optString("title"));
            adConfig.setDescription(obj.optString("description"));
            adConfig.setAppName(obj.optString("appName"));
            adConfig.setPackageName(obj.optString("pkgName"));
            JSONArray clickUrlArray = obj.optJSONArray("clickUrl");
            adConfig.setClickUrl(arrayToList(clickUrlArray));
            adConfig.setLandingUrl(obj.optString("landingUrl"));
            adConfig.setDownloadUrl(obj.optString("downloadUrl"));
            adConfig.setAdType(obj.optInt("adType"));
            JSONArray impressUrlArray = obj.optJSONArray("impressionUrl");
            adConfig.setImpressionUrl(arrayToList(impressUrlArray));
            JSONArray conversionUrl = obj.optJSONArray("conversionUrl");
            adConfig.setConversionUrl(arrayToList(conversionUrl));

            JSONArray skipLinkArray = obj.optJSONArray("skipLink");
            adConfig.setSkipLink(arrayToList(skipLinkArray));
            JSONArray skipUrlArray = obj.optJSONArray("skipUrl");
            adConfig.setSkipUrl(arrayToList(skipUrlArray));
            JSONArray limpArray = obj.optJSONArray("limpLink");
            adConfig.setLimpLink(arrayToList(limpArray));

            // ext is decoded with AdUrlUtils.decode only when present and non-empty; otherwise
            // setExt is never called and the config keeps its default.
            String ext = obj.optString("ext");
            if(!TextUtils.isEmpty(ext)) {
                ext = AdUrlUtils.decode(ext);
                adConfig.setExt(ext);
            }

            adConfig.setClickLink(arrayToList( obj.optJSONArray("clickLink")));
            adConfig.setImpressionLink(arrayToList( obj.optJSONArray("impressionLink")));
            adConfig.setConversionLink(arrayToList(obj.optJSONArray("conversionLink")));
            adConfig.setReportLink(obj.optString("reportLink"));
            adConfig.setViewid(obj.optString("viewid"));

            adConfig.setPlayUrl(arrayToList(obj.optJSONArray("playUrl")));
            adConfig.setPlayLink(arrayToList(obj.optJSONArray("playLink")));
            adConfig.setVoiceLink(arrayToList(obj.optJSONArray("voiceLink")));
            adConfig.setReceiveLink(arrayToList(obj.optJSONArray("receiveLink")));

            adConfig.setElementImplUrl(arrayToList(obj.optJSONArray("elementImplUrl")));
            adConfig.setElementClickUrl(arrayToList(obj.optJSONArray("elementClickUrl")));
            adConfig.setElementSkipUrl(arrayToList(obj.optJSONArray("elementSkipUrl")));

            adConfig.setE(obj.optString("e"));
            adConfig.setReportFrq(obj.optInt("reportFrq"));

            // Runs last and re-parses the same string; a JSONException thrown from it is caught
            // below and discards the whole config, returning null.
            parseThirdUrls(adConfig, json);
            return adConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits the clickUri and impressionUri arrays of objects with type and url into plain and mma
     * lists. For example [{"type":0,"url":"a"},{"type":1,"url":"b"}] gives plain [a] and mma [b].
     * Entries that are not objects are skipped, and a missing type counts as 0 through optInt.
     * Each pair of setters runs only when its array exists, so an absent key leaves both of its
     * lists untouched.
     */
    public static void parseThirdUrls(@NotNull AdConfig adConfig, String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        JSONArray clickArray = obj.optJSONArray("clickUri");
        if (clickArray != null) {
            JSONObject item;
            List<String> normalClickUrls = new ArrayList<>();
            List<String> mmaClickUrls = new ArrayList<>();
            for (int i = 0; i < clickArray.length(); i++) {
                item = clickArray.optJSONObject(i);
                if (item != null) {
                    // Only type 0 counts as plain; every other value, including negative ones,
                    // goes to the mma list.
                    if (item.optInt("type") == 0) {
                        //普通请求
                        normalClickUrls.add(item.optString("url"));
                    } else {
                        //mma请求
                        mmaClickUrls.add(item.optString("url"));
                    }
                }
            }
            adConfig.setThirdClick(normalClickUrls);
            adConfig.setMmaThirdClick(mmaClickUrls);
        }

        // Same split as for clicks, done independently, so one array may be present without the
        // other.
        JSONArray impressArray = obj.optJSONArray("impressionUri");
        if (impressArray != null) {
            JSONObject item;
            List<String> normalImpressUrls = new ArrayList<>();
            List<String> mmaImpressUrls = new ArrayList<>();
            for (int i = 0; i < impressArray.length(); i++) {
                item = impressArray.optJSONObject(i);
                if (item != null) {
                    if (item.optInt("type") == 0) {
                        //普通请求
                        normalImpressUrls.add(item.optString("url"));
                    } else {
                        //mma请求
                        mmaImpressUrls.add(item.optString("url"));
                    }
                }
            }
            adConfig.setThirdImpression(normalImpressUrls);
            adConfig.setMmaThirdImpression(mmaImpressUrls);
        }
    }

    /**
     * Returns null for a null array so callers can tell an absent key from an empty one. Each
     * element is turned into text with optString, so a number 5 becomes "5".
     */
    public static List<String> arrayToList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        String jsonString;
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonString = jsonArray.optString(i);
            list.add(jsonString);
        }
        return list;
    }

    /**
     * Like the other single-field helpers below, parses the entire config for one value and
     * returns "" when parsing fails.
     */
    public static String getAdConfigTitle(String json) {
        AdConfig adConfig = translateAdConfig(json);
        if (adConfig == null) {
            return "";
        }
        return adConfig.getTitle();
    }

    public static String getAdUUID(String json) {
        AdConfig adConfig = translateAdConfig(json);
        if (adConfig == null) {
            return "";
        }
        return adConfig.getUuid();
    }

    public static String getAdDesc(String json) {
        AdConfig adConfig = translateAdConfig(json);
        if (adConfig == null) {
            return "";
        }
        return adConfig.getDescription();
    }

    public static String getAdID(String json) {
        AdConfig adConfig = translateAdConfig(json);
        if (adConfig == null) {
            return "";
        }
        return adConfig.getId();
    }


    /**
     * Unlike the string helpers, returns null on a parse failure, and also returns null when
     * receiveLink was absent.
     */
    public static List<String> getReceiveUrl(String json) {
        AdConfig adConfig = translateAdConfig(json);
        if (adConfig == null) {
            return null;
        }
        return adConfig.getReceiveLink();
    }

}
