/*
 * Checks a statistics event's raw parameters against rules held by RefCheckModule and raises an
 * error report for each required field that is missing. checkEventParams stops early for events
 * the module does not mark for checking or that are on EventConfig's white list. It then checks
 * server_context and indexpos inside the JSON "prop" field, and curpage and curlocation as raw
 * fields. Each failure goes through showErrorAlert, which keeps a count per message in Config so
 * that the same message is reported at most three times.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.debug.refcheck.data.RefCheckModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.statistics.core.StatisticsContent;

import org.json.JSONException;
import org.json.JSONObject;

public class RefInfoCheckUtils {

    private static final String TAG = "RefInfoCheckUtils";


    public static void checkEventParams(String eventId, StatisticsContent content) {

        // Logged before any filtering, so it appears for every event passed in.
        KLog.info(TAG, "checkParams checkSize :" + RefCheckModule.getInstance().getCheckData().size());

        if (!RefCheckModule.getInstance().isEventNeedCheck(eventId)) {
            return;
        }

        if (ListUtils.contains(EventConfig.getEventWhiteList(), eventId)) {
            return;
        }

        KLog.info(TAG, "eventId :" + eventId + " need check");

        // A missing prop becomes "", which makes the server_context and indexPos checks raise
        // their alerts.
        String prop = MapUtils.get(content.getRaw(), "prop", "");

        // A malformed prop throws here and ends the whole check, so the later curpage and
        // curlocation checks are skipped for that event.
        try {
            if (RefCheckModule.getInstance().isToolNeedCheckServerContext(eventId)) {

                String text = eventId + "事件server_context参数未填，请补充";

                if (TextUtils.isEmpty(prop)) {
                    showErrorAlert(text);
                } else {
                    JSONObject jsonObject = new JSONObject(prop);

                    String serverContext = getServerContext(jsonObject);

                    if (TextUtils.isEmpty(serverContext)) {
                        showErrorAlert(text);
                    }
                }
            }

            // curpage is read once and used for the indexPos rule, the curpage rule and the
            // curlocation rule lookup.
            String curpage = MapUtils.get(content.getRaw(), "curpage", "");

            if (RefCheckModule.getInstance().isToolNeedCheckIndexPos(curpage, eventId)) {

                String text = eventId + "事件indexPos参数未填，请补充";

                if (TextUtils.isEmpty(prop)) {
                    showErrorAlert(text);
                } else {
                    JSONObject jsonObject = new JSONObject(prop);

                    String indexPos = getIndexPos(jsonObject);

                    if (TextUtils.isEmpty(indexPos)) {
                        showErrorAlert(text);
                    }
                }
            }

            // A non-empty configured curpage for this event only requires curpage to be present;
            // its value is not compared.
            if (!TextUtils.isEmpty(RefCheckModule.getInstance().getCheckCurPage(eventId))) {

                KLog.info(TAG, "eventId :" + eventId + " curpage :" + curpage);

                if (TextUtils.isEmpty(curpage)) {
                    showErrorAlert(eventId + "事件 curpage参数校验错误，请根据蓝鲸需求修改");
                }
            }

            if (!TextUtils.isEmpty(RefCheckModule.getInstance().getCheckCurLocation(curpage, eventId))) {
                String curLocation = MapUtils.get(content.getRaw(), "curlocation", "");

                if (TextUtils.isEmpty(curLocation)) {
                    showErrorAlert(eventId + "事件 curlocation参数校验错误，请根据蓝鲸需求修改");
                }
            }

        } catch (JSONException e) {
            KLog.error(TAG, "JSONException error :" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * A missing key makes getString throw; the exception is logged and the empty string returned,
     * which callers treat as "not filled".
     */
    public static String getIndexPos(JSONObject jsonObject) {
        String indexPos = "";
        try {
            indexPos = jsonObject.getString("indexpos");
        } catch (Exception e) {
            KLog.info(TAG, "indexPos: " + e.getMessage());
        }
        return indexPos;
    }

    public static String getServerContext(JSONObject jsonObject) {
        String serverContext = "";
        try {
            serverContext = jsonObject.getString("server_context");
        } catch (Exception e) {
            KLog.info(TAG, "getServerContext: " + e.getMessage());
        }
        return serverContext;
    }

    /**
     * checkEventParams passes the full message text here, so counting is per message rather than
     * per event id.
     */
    public static void showErrorAlert(String eventId) {

        String tag = "report_check_" + eventId;

        int preTime = Config.getInstance(ArkValue.gContext).getInt(tag, 0);

        int times = 3;

        // e.g. with a stored count of 2 the error is posted and 3 is stored; later calls with the
        // same text post nothing.
        if (preTime < times) {
            // The new throwable captures the caller's stack, which is sent as the error detail.
            Throwable throwable = new Throwable();
            throwable.fillInStackTrace();
            String msg = Log.getStackTraceString(throwable);
            ReportCheckHelper.getInstance().postReportCheckError(eventId, msg);
            KLog.error("showErrorAlert", eventId, throwable);
            Config config = Config.getInstance(ArkValue.gContext);
            config.setInt(tag, ++preTime);
        }
    }
}
