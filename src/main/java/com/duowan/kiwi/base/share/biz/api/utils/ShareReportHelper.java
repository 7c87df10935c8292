/*
 * Builds share analytics events and turns share values into report strings. report flattens a
 * ShareReportParam into a JSON object, fills a missing screen type from the current orientation,
 * merges any extra properties, and submits the result as a NormalReportEvent through the report
 * module. The other static methods read the shareid query value from a URL, create a random trace
 * id that is also kept in the static mShareTraceId, and map content types and share platforms to
 * string names.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.base.report.event.ReportInterface.NormalReportEvent;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.model.SharePlatform;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.StringUtils;
import com.brisaria.social.share.ShareParams;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class ShareReportHelper {
    public static final String TAG = "ShareReportHelper";

    public static final String KEY_SHARE_ID = "shareid";
    /**
     * Holds the id from the latest generateTraceId call. It is one static value for the whole
     * process, and each call replaces it.
     */
    public static String mShareTraceId;


    /**
     * Has a side effect: a null or empty screenType is filled in on the caller's param object and
     * stays set after the call.
     */
    public static void report(@NonNull ShareReportParam param) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("pos", param.position);
        jsonObject.addProperty("contenttype", param.contentType);
        jsonObject.addProperty("sharetype", param.shareType);
        jsonObject.addProperty("platform", param.platform);
        jsonObject.addProperty("gid", param.gameId);
        jsonObject.addProperty("uid", param.anchorUid);
        jsonObject.addProperty("vid", param.videoId);
        jsonObject.addProperty("relateduid", param.relatedAnchorUid);
        jsonObject.addProperty("sharetitle", param.shareTitle);
        jsonObject.addProperty("sharesubtitle", param.shareContent);
        jsonObject.addProperty("actionurl", param.actionUrl);
        jsonObject.addProperty("pagelink", param.pageLink);
        jsonObject.addProperty("imageurl", param.imageUrl);
        jsonObject.addProperty("shareuid", param.shareUid);

        jsonObject.addProperty("shareid", param.shareId);
        jsonObject.addProperty("share_trace_id", param.shareTraceId);
        jsonObject.addProperty("traceid", param.traceId);

        // Portrait gives "vertical". Every other orientation, including landscape and undefined,
        // gives "horizontal".
        if (StringUtils.isNullOrEmpty(param.screenType)) {
            param.screenType = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "vertical" : "horizontal";
        }

        jsonObject.addProperty("screen_type", param.screenType);
        jsonObject.addProperty("is_toast", param.isHasToast);

        // Extra properties are added after the fixed keys. An entry with the same key, such as
        // "pos", therefore replaces the fixed value in the JSON object.
        if (param.extraProps != null) {
            Set<Map.Entry<String, String>> extraPropEntrySet = MapUtils.entrySet(param.extraProps);

            if (extraPropEntrySet != null) {
                for (Map.Entry<String, String> entry : extraPropEntrySet) {
                    jsonObject.addProperty(entry.getKey(), entry.getValue());
                }
            }
        }

        NormalReportEvent event = new NormalReportEvent(param.eventId);

        // The whole JSON goes out as one string under "prop". The anchor uid and game id are also
        // set as separate event fields.
        event.put("prop", jsonObject.toString());
        event.setAyyuidNumber(param.anchorUid);
        event.setGameId(param.gameId);
        // param.location selects the unbound view ref whose info is attached to the event.
        event.putRefInfo(RefManagerEx.getInstance().getUnBindViewRef(param.location));
        KLog.info(TAG, "report event: %s", event);
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(event);
    }

    /**
     * Returns the shareid query value. It returns null when the URL is empty, when it is opaque
     * (for example "mailto:x"), when it has no shareid parameter, or when parsing throws. A
     * hierarchical URL with the query shareid=42 gives "42".
     */
    public static String getShareId(String url) {
        String shareId = null;

        if (TextUtils.isEmpty(url)) {
            return shareId;
        }

       try {
           Uri uri = Uri.parse(url);  // parse uri may throw exception

           // Android's getQueryParameter throws on opaque URIs, so they return null before the
           // lookup.
           if (uri == null || uri.isOpaque()) {
               return null;
           }

           shareId = uri.getQueryParameter(KEY_SHARE_ID);
       } catch (Exception e) {
       }

        return shareId;
    }

    /**
     * Each call makes a new random UUID string and overwrites mShareTraceId with it.
     */
    public static String generateTraceId() {
        mShareTraceId = UUID.randomUUID().toString();
        return mShareTraceId;
    }

    /**
     * Maps LINK, MIN and PIC to "url", "wxapp" and "photo". Null and any other content type give
     * null.
     */
    public static String getShareTypeStr(ShareParams.ContentType shareType) {
        if (shareType == null) {
            return null;
        }

        switch (shareType) {
            case LINK:
                return "url";

            case MIN:
                return "wxapp";

            case PIC:
                return "photo";
        }

        return null;
    }

    /**
     * Maps the eight listed share types to their SharePlatform names, for example Circle to
     * PENYOUQUAN's name. Null and any unlisted type give null.
     */
    public static String getPlatformStr(KiwiShareType kiwiShareType) {
        if (kiwiShareType == null) {
            return null;
        }

        switch (kiwiShareType) {
            case Circle:
                return SharePlatform.PENYOUQUAN.getName();

            case QQ:
                return SharePlatform.QQ.getName();

            case QZone:
                return SharePlatform.QZONE.getName();

            case SinaWeibo:
                return SharePlatform.SINA.getName();

            case WeiXin:
                return SharePlatform.WEIXIN.getName();

            case Copy:
                return SharePlatform.COPY.getName();

            case IM:
                return SharePlatform.SIXIN.getName();

            case SaveToLocal:
                return SharePlatform.SAVE.getName();
        }

        return null;
    }
}
