/*
 * Static helpers that turn report parameters into JSON text for recommendation and page-view
 * events. Some build the text by hand with buildItem, which quotes strings and writes other values
 * raw. buildLiveCardReportContent and buildSLiveReportContent use JSONObject instead, and
 * buildReportContent wraps already-built fragments in a JSON array. Most builders read cref and
 * ref from the IReportToolModule ref tracer at call time, and several shift zero-based indexes to
 * one-based before writing them.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 上报内容创建
 */
public final class ReportContentBuilder {

    /**
     * False for null or empty; otherwise every character must be a digit, so "123" passes while
     * "-1" and "1.5" fail.
     */
    public static boolean isNumeric(String str) {
        return !FP.empty(str) && TextUtils.isDigitsOnly(str);
    }

    /**
     * Hand-built JSON object. Position is shifted to 1-based, so index 0 is reported as 1. String
     * values are quoted and escaped.
     */
    @NonNull
    public static String buildBannerReportContent(String entrance, String navi, int position, int gid, long uid, String traceId) {
        StringBuilder recommendReq = new StringBuilder()
                .append("{");
        buildItem(recommendReq, "entrance", entrance).append(",");
        buildItem(recommendReq, "navi", navi).append(",");
        buildItem(recommendReq, "position", position + 1).append(",");
        buildItem(recommendReq, "gid", gid).append(",");
        buildItem(recommendReq, "uid", uid).append(",");

        buildItem(recommendReq, "cref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef()).append(",");
        buildItem(recommendReq, "ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef()).append(",");
        // traceid is written last with no trailing comma, so the closing brace follows a value
        // directly.
        buildItem(recommendReq, "traceid", traceId);
        recommendReq.append("}");
        StringBuilder builder = new StringBuilder().append("cref : ").append(ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef()).append(" ref : ").append(
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef()
        );
        return recommendReq.toString();
    }

    /**
     * Appends one "key":value pair with no separator, leaving commas to the caller. An empty key
     * writes nothing. Null becomes an empty string, a String is quoted and escaped by
     * JSONObject.quote, and anything else is appended unquoted through its string form, so 5 gives
     * "gid":5 and true gives "x":true.
     */
    public static StringBuilder buildItem(@NonNull StringBuilder builder, String key, @Nullable Object value) {
        if (TextUtils.isEmpty(key)) {
            return builder;
        }
        builder.append("\"").append(key).append("\":");
        if (value == null) {
            builder.append("\"\"");
        } else if (value instanceof String) {
            builder.append(JSONObject.quote((String) value));
        } else {
            builder.append(value);
        }
        return builder;
    }

    @NonNull
    public static String buildKey(String category, String categoryName) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(category)) {
            builder.append(category);
        }
        if (!TextUtils.isEmpty(categoryName)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append("_");
            }
            builder.append(categoryName);
        }
        return builder.toString();
    }

    @NonNull
    public static String buildLiveCardReportContent(LineItemReportInfo info) {
        // Any exception inside the try, including one from a null info, is swallowed, and whatever
        // keys were already put are returned; a null info yields {}.
        JSONObject object = new JSONObject();
        // Collects the entrance/navi/region/position path that is later written as cref. Each
        // later segment gets a leading "/", so a missing entrance leaves the path starting with
        // "/".
        StringBuilder entrance_card = new StringBuilder();
        try {
            if (!FP.empty(info.mEntryName)) {
                object.put("entrance", info.mEntryName);
                entrance_card.append(info.mEntryName);
            }
            if (!FP.empty(info.mColumnName)) {
                object.put("navi", info.mColumnName);
                entrance_card.append("/").append(info.mColumnName);
            }
            if (!FP.empty(info.mSectionName)) {
                object.put("region_name", info.mSectionName);
                entrance_card.append("/").append(info.mSectionName);
            }

            // Fills in a region name for one entrance and column pair when none was given. For
            // example, entry "首页", column "推荐", no section, mPos 3 and no mPositionNew give cref
            // "首页/推荐/六宫格/3".
            if (FP.empty(info.mSectionName) && "首页".equals(info.mEntryName) && "推荐".equals(info.mColumnName)) {
                object.put("region_name", "六宫格");
                entrance_card.append("/").append("六宫格");
            }

            object.put("region_index", info.mRegionIndex + 1);

            // mPositionNew takes precedence over mPos for both the position key and the cref path.
            if (FP.empty(info.mPositionNew)) {
                object.put("position", info.mPos);
                entrance_card.append("/").append(info.mPos);
            } else {
                object.put("position", info.mPositionNew);
                entrance_card.append("/").append(info.mPositionNew);
            }
            // -1 marks an absent numeric field, which is then left out rather than sent.
            if (info.mGameId != -1) {
                object.put("gid", info.mGameId);
            }
            if (info.mUid != -1) {
                object.put("uid", info.mUid);
            }
            if (info.mVid != -1) {
                object.put("vid", info.mVid);
            }
            if (info.isLiving != -1) {
                object.put("isliving", info.isLiving);
            }
            if (info.reason != null) {
                object.put("reason", info.reason);
            }
            if (info.themeType != -1) {
                object.put("ithemetype", info.themeType);
            }
            // Here cref is the locally built path, not the tracer's cref used by the other
            // builders; ref still comes from the tracer.
            object.put("cref", entrance_card.toString());
            object.put("ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef());

            String cref = object.getString("cref");
            String ref = object.getString("ref");
            StringBuilder builder = new StringBuilder().append("cref: ").append(cref).append(" ref: ").append(ref);

            object.put("cover_type", info.mCoverType);
            if (!TextUtils.isEmpty(info.mTraceId)) {
                object.put("traceid", info.mTraceId);
            }
            if (!FP.empty(info.mLabel)) {
                object.put("label", info.mLabel);
            }
            if (!TextUtils.isEmpty(info.type)) {
                object.put("type", info.type);
            }
            if (info.contentDetailId != null) {
                object.put("contentdetailid", info.contentDetailId);
            }
            if (info.desc != null) {
                object.put("newtagid", info.desc);
            }
            // Only a true flag is written; false leaves the key out.
            if (info.realtimercmd) {
                object.put("realtimercmd", info.realtimercmd);
            }
            // Corner-mark entries become top-level keys, and because put replaces existing keys
            // they can overwrite any key set above.
            if (info.cornerMarkMap != null && !info.cornerMarkMap.isEmpty()) {
                for (Map.Entry entry : MapUtils.entrySet(info.cornerMarkMap)) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug("", e);
            }
        }
        String output = object.toString();
        return output != null ? output : "";
    }

    @NonNull
    public static String buildPageViewReportContent(String entrance, String navi) {
        StringBuilder recommendReq = new StringBuilder()
                .append("[{");
        buildItem(recommendReq, "entrance", entrance).append(",");
        buildItem(recommendReq, "navi", navi).append(",");
        buildItem(recommendReq, "cref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef()).append(",");
        buildItem(recommendReq, "ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef());
        recommendReq.append("}]");
        return recommendReq.toString();
    }


    @NonNull
    public static String buildReportContent(List<String> mValues) {
        // A null or empty list gives "", not "[]".
        if (FP.empty(mValues)) {
            return "";
        }
        StringBuilder recommendReq = new StringBuilder()
                .append("[");
        // Values are inserted raw, so each must already be JSON text: ["1", "2"] becomes [1,2].
        // The list is known to be non-empty here, so there is always a trailing comma for the
        // delete below to remove.
        for (String value : mValues) {
            recommendReq.append(value).append(",");
        }
        recommendReq.deleteCharAt(recommendReq.length() - 1);
        recommendReq.append("]");
        return recommendReq.toString();
    }

    public static String buildSLiveContent(@NonNull String position, String regionName, int regionIndex, int index, String vid, String traceId) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // position is inserted verbatim, so the caller passes a ready-made "key":value fragment
        // rather than a bare value.
        builder.append(position);
        builder.append(",");
        buildItem(builder, "region_name", regionName).append(",");
        buildItem(builder, "region_index", regionIndex + 1).append(",");
        buildItem(builder, "position", index + 1).append(",");
        buildItem(builder, "cref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef()).append(",");
        buildItem(builder, "ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef());
        // Optional fields carry their own leading comma, so leaving them out never leaves a
        // dangling separator.
        if (!FP.empty(vid)) {
            builder.append(",");
            buildItem(builder, "vid", vid);
        }
        if (!TextUtils.isEmpty(traceId)) {
            builder.append(",");
            buildItem(builder, "traceid", traceId);
        }
        builder.append("}");
        return builder.toString();
    }


    @NonNull
    public static String buildSLiveReportContent(String entrance, String navi, String regionName, int regionIndex, int index, int vid, String traceId) {
        // Unlike buildItem, JSONObject.put with a null value removes the key, so a null entrance,
        // navi or region name is omitted instead of written as "".
        JSONObject object = new JSONObject();
        try {
            object.put("entrance", entrance);
            object.put("navi", navi);
            object.put("region_name", regionName);
            object.put("region_index", regionIndex + 1);
            object.put("position", index + 1);
            object.put("cref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef());
            object.put("ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef());
            if (vid != -1) {
                object.put("vid", vid);
            }
            if (!TextUtils.isEmpty(traceId)) {
                object.put("traceid", traceId);
            }
        } catch (JSONException e) {
            KLog.error("", e);
        }

        String output = object.toString();
        return output != null ? output : "";
    }

    @NonNull
    public static String buildTraceIdAndCatalogReportContent(String traceId, String catalog, boolean isnotificationenable) {
        StringBuilder recommendReq = new StringBuilder()
                .append("[{");
        buildItem(recommendReq, "traceid", traceId).append(",");
        buildItem(recommendReq, "catalog", catalog).append(",");
        // The boolean goes through buildItem's non-string branch, so it is written unquoted as
        // true or false.
        buildItem(recommendReq, "isnotificationenable", isnotificationenable);
        recommendReq.append("}]");
        return recommendReq.toString();
    }


    @NonNull
    public static String buildTraceIdReportContent(String traceId) {
        // Returns a one-object array; a null traceId is written as an empty string rather than
        // omitted.
        StringBuilder recommendReq = new StringBuilder()
                .append("[{");
        buildItem(recommendReq, "traceid", traceId);
        recommendReq.append("}]");
        return recommendReq.toString();
    }

    @NonNull
    public static String buildVideoIdReportContent(String vid) {
        StringBuilder recommendReq = new StringBuilder()
                .append("[{");
        buildItem(recommendReq, "vid", vid);
        recommendReq.append("}]");
        return recommendReq.toString();
    }

    @NonNull
    public static String buildWebTraceIdReportContent(String traceId, String sharePlatform) {
        StringBuilder recommendReq = new StringBuilder()
                .append("[{");
        buildItem(recommendReq, "traceid", traceId).append(",");
        buildItem(recommendReq, "share_platform", sharePlatform);
        recommendReq.append("}]");
        return recommendReq.toString();
    }
}
