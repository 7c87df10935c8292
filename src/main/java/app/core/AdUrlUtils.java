/*
 * Builds the tracking endpoint addresses for ad events and supplies small helpers that ad requests
 * use to assemble and edit query strings. Every endpoint getter appends a fixed path to
 * getBaseUrl(). getBaseUrl() picks one of four base addresses on each call, so a change of channel
 * or developer mode takes effect at once. The remaining methods are stateless: they filter request
 * parameters, URL-encode key/value pairs into "k=v&k=v" form, rewrite one parameter inside an
 * existing URL, and encode or decode whole strings as UTF-8.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AdUrlUtils {

    /**
     * The base is looked up on every call and never cached, so each of these endpoint getters
     * follows the current channel and developer flag.
     */
    public static String getShowUrl() {
        return getBaseUrl() + "/presenter/tracking/show";
    }

    public static String getClickUrl() {
        return getBaseUrl() + "/presenter/tracking/click";
    }

    public static String getConversionUrl() {
        return getBaseUrl() + "/presenter/tracking/conversion";
    }

    @Deprecated
    public static String getAdMonitorUrl() {
        return getBaseUrl() + "/w/r";
    }

    @Deprecated
    public static String getAdRcvUrl() {
        return getBaseUrl() + "/api/log/rcv";
    }

    public static String getWebStatUrl() {
        return getBaseUrl() + "/w/s";
    }

    public static String getTransformUrl() {
        return getBaseUrl() + "/presenter/tracking/transform";
    }


    public static String getCloseUrl() {
        return getBaseUrl() + "/presenter/tracking/close";
    }

    /**
     * The choice is made on two inputs. The first is whether the manager's channel equals the one
     * literal compared here; that channel gets https bases, and every other channel gets http. The
     * second is isDeveloper(), which picks the test host over the production host.
     */
    public static String getBaseUrl() {
        String baseUrl;
        if (HyAdManagerInner.getChannel().equals("MaiMai")) {        // 麦麦，域名变化
            if (HyAdManagerInner.isDeveloper()) {       // 测试环境
                baseUrl = "https://test.adv-stat.example";
            } else {
                baseUrl = "https://adv-stat.example";
            }
        } else {
            if (HyAdManagerInner.isDeveloper()) {       // 测试环境
                baseUrl = "http://test.e-stat.example";
            } else {
                baseUrl = "http://e-stat.example";
            }
        }
        return baseUrl;
    }


    /**
     * Copies only the three known keys, and only when the value is a String. Other keys, and
     * values of any other type, are dropped. A null or empty input gives a new, empty, mutable
     * map.
     */
    public static Map<String, String> getLocalEnv(Map<Object, Object> requestParam) {
        Map<String, String> env = new HashMap<>();
        if (requestParam == null || requestParam.isEmpty()) {
            return env;
        }
        Object obj = requestParam.get("prelocation");
        if (obj instanceof String) {
            env.put("prelocation", obj.toString());
        }
        obj = requestParam.get("prepage");
        if (obj instanceof String) {
            env.put("prepage", obj.toString());
        }
        obj = requestParam.get("huyiTraceId");
        if (obj instanceof String) {
            env.put("huyiTraceId", obj.toString());
        }
        return env;
    }

    /**
     * Skips null or empty values and puts "&" only between pairs that are written. For example,
     * {a:"1", b:"", c:"x y"} gives "a=1&c=x+y", because URLEncoder turns a space into "+". Pair
     * order follows the map's iteration order.
     */
    public static String encodeUrl(Map<String, String> param) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String k : param.keySet()) {
            String v = param.get(k);
            if (!TextUtils.isEmpty(v)) {
                if (first) {
                    first = false;
                } else {
                    sb.append("&");
                }
                try {
                    sb.append(URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }


    /**
     * The lookbehind matches the key only at the start of the string or right after "?" or "&".
     * Every such "key=value" occurrence is replaced. For example, with key "a" and value "9",
     * "h/p?a=1&ca=2" becomes "h/p?a=9&ca=2". The key is spliced into the regex and the value into
     * a replacement string, so regex metacharacters in the key, and "$" or "\" in the value, are
     * interpreted. An empty value returns adUrl unchanged.
     */
    public static String replaceParams(String adUrl, String mParamKey, String mParamValue) {
        if (TextUtils.isEmpty(mParamValue)) {
            return adUrl;
        }
        return adUrl.replaceAll("(?<![^?&])(" + mParamKey + "=[^&]*)", mParamKey + "=" + mParamValue);
    }

    /**
     * Returns the input unchanged if the UTF-8 charset is rejected. encode below follows the same
     * rule.
     */
    public static String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

    public static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }


    /**
     * Like encodeUrl, but the charset comes from the caller and entries with empty values are
     * skipped. Each pair is followed by "&", and the final "&" is then deleted.
     */
    public static StringBuilder getRequestData(Map<String, String> map,  String encode) {
        StringBuilder stringBuffer = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                stringBuffer.append(URLEncoder.encode(entry.getKey(), encode))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), encode))
                        .append("&");
            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * Unlike TextUtils.isEmpty, this treats a whitespace-only string as empty.
     */
    public static boolean isEmpty(String v) {
        return v == null || v.trim().length() == 0;
    }

}
