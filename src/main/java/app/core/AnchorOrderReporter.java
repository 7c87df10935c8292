/*
 * Sends ad-monitoring reports for anchor orders. Most methods start from a fresh map built by
 * getCommonMap, add their event fields, and post the map to an AdUrlUtils endpoint through
 * AdHttpClient.sendPost. anchorOrderArrive instead fills an AdPresenterMonitorReceiveReq and
 * enqueues it on the AdMonitorReportService obtained from NS. No state is kept between calls. Each
 * method catches Throwable and only prints the stack trace, so a failed report never reaches the
 * caller.
 */
package app.core;

import com.duowan.AdMonitorReport.AdMonitorReportService;
import com.duowan.AdMonitorReport.AdPresenterMonitorReceiveReq;
import com.duowan.AdMonitorReport.AdPresenterMonitorReceiveRsp;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.util.LogNsCallback;
import com.dallevex.mtp.hyns.NS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnchorOrderReporter {
    /**
     * The show event is the only map-based report that carries traceId, sent as "uk". Click and
     * close send the same fields without it.
     */
    public static void anchorOrderShow(String advert_id, int type, int cpm, boolean isDefault, String traceId) {
        try {
            Map<String, String> commonParams = getCommonMap();
            commonParams.put("id", advert_id);
            commonParams.put("type", type + "");
            commonParams.put("cnt", cpm + "");
            commonParams.put("uk", traceId);
            // "o" encodes isDefault: true gives "1" and false gives "2". Show, click and close use
            // the same encoding.
            commonParams.put("o", isDefault ? "1" : "2");
            String pingUrl = AdUrlUtils.getShowUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void anchorOrderClick(String advert_id, int type, int cpm, boolean isDefault) {
        try {
            Map<String, String> commonParams = getCommonMap();
            commonParams.put("id", advert_id);
            commonParams.put("type", type + "");
            commonParams.put("cnt", cpm + "");
            commonParams.put("o", isDefault ? "1" : "2");
            String pingUrl = AdUrlUtils.getClickUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void anchorOrderClose(String advert_id, int type, int cpm, boolean isDefault) {
        try {
            Map<String, String> commonParams = getCommonMap();
            commonParams.put("id", advert_id);
            commonParams.put("type", type + "");
            commonParams.put("cnt", cpm + "");
            commonParams.put("o", isDefault ? "1" : "2");
            String pingUrl = AdUrlUtils.getCloseUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The id, type and cnt values come from the "eventParams" object inside json, while the int
     * argument is sent as "event". If json has no "eventParams", optJSONObject returns null and
     * the next line throws; the catch below swallows it and nothing is posted.
     */
    public static void anchorOrderDownload(int type, String json) {
        try {
            JSONObject eventJson = new JSONObject(json);
            JSONObject eventParamsJson = eventJson.optJSONObject("eventParams");
            Map<String, String> commonParams = getCommonMap();
            commonParams.put("id", eventParamsJson.optString("id"));
            commonParams.put("type", eventParamsJson.optString("type"));
            commonParams.put("cnt", eventParamsJson.optString("cnt"));
            commonParams.put("event", type + "");
            String pingUrl = AdUrlUtils.getTransformUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts playback timing and stream details to the web-stat endpoint. No "type" field is sent.
     */
    public static void anchorOrderOverTime(String id, int cnt, String uk, long pts, long videoPts,
                                           String line, String addrUrl, String rate, long uid) {
        try {
            Map<String, String> commonParams = getCommonMap();
            commonParams.put("id", id);
            commonParams.put("cnt", cnt + "");
            commonParams.put("uk", uk);
            commonParams.put("pts", pts + "");
            commonParams.put("videoPts", videoPts + "");
            commonParams.put("line", line);
            commonParams.put("addrUrl", addrUrl);
            commonParams.put("rate", rate);
            commonParams.put("uid", uid + "");
            String pingUrl = AdUrlUtils.getWebStatUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 转化上报
     *
     * @param id       项目id
     * @param type     项目类型
     * @param cnt      出价
     * @param progress 进度
     */
    public static void anchorOrderConversion(String id, int type, int cnt, int progress) {
        try {
            Map<String, String> commonParams = getCommonMap();
            // Concatenating with "" turns a null id into the text "null" rather than leaving the
            // value null.
            commonParams.put("id", id + "");
            commonParams.put("type", type + "");
            commonParams.put("cnt", cnt + "");
            commonParams.put("progress", progress + "");

            String pingUrl = AdUrlUtils.getConversionUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url          上报地址
     * @param pts          播放时间戳
     * @param videoPts     打点时间戳
     * @param line         线路
     * @param addrUrl      包含 host
     * @param rate         码率
     * @param uid          uid
     */
    public static void anchorOrderArrive(String url, String id, long pts, long videoPts,
                                         String line, String addrUrl, String rate,
                                         long uid) {
        // Unlike the other reports, this one builds a typed request object. The caller's url goes
        // into req.e and id goes into req.uk.
        try {
            IAdDelegate adDelegate = HyAdManagerInner.getDelegate();
            // A TV device gives appType 2 and any other device gives 1. This value selects the
            // query params to encrypt, the same rule getCommonMap uses.
            int appType = DeviceInfoUtil2.isTvDevice() ? 2 : 1;

            AdMonitorReportService adMonitorReportService =
                    NS.get(AdMonitorReportService.class);
            AdPresenterMonitorReceiveReq req = new AdPresenterMonitorReceiveReq();
            if (adDelegate != null) {
                // appVersion stays unset when no delegate is registered.
                req.appVersion = adDelegate.getAppVersionName();
            }
            req.e = url;
            req.userAgent = DeviceInfoUtil2.getUserAgent();
            String params = HyAdManagerInner.getAdQueryParams(appType);
            req.info = AesUtil.getEncryptInfo(params);
            req.videoPts = videoPts;
            req.pts = pts;

            req.uid = uid;
            req.rate = rate;
            req.uk = id;

            req.line = line;
            req.addrUrl = addrUrl;

            LogNsCallback<AdPresenterMonitorReceiveRsp> callback =
                    new LogNsCallback<AdPresenterMonitorReceiveRsp>("anchorOrderArrive");
            // LogNsCallback, tagged "anchorOrderArrive", handles the response. This method never
            // reads the result.
            adMonitorReportService.adPresenterMonitorReceive(req).enqueue(callback);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns a new mutable HashMap on each call with "appName" (the channel), "info" (the
     * encrypted ad query params) and, only when a delegate exists, "appVersion". The event keys
     * that callers add do not collide with these keys, so nothing here is overwritten.
     */
    public static Map<String, String> getCommonMap() {
        Map<String, String> commonParams = new HashMap<>();
        IAdDelegate adDelegate = HyAdManagerInner.getDelegate();
        if (null != adDelegate) {
            commonParams.put("appVersion", adDelegate.getAppVersionName());
        }
        int appType = DeviceInfoUtil2.isTvDevice() ? 2 : 1;
        commonParams.put("appName", HyAdManagerInner.getChannel());
        String params = HyAdManagerInner.getAdQueryParams(appType);
        commonParams.put("info", AesUtil.getEncryptInfo(params));
        return commonParams;
    }
}
