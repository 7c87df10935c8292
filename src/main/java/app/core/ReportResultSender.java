package app.core;

import android.content.Context;

import com.duowan.monitor.mode.MonitorReportResult;
import com.duowan.monitor.utility.MonitorThread;
import com.duowan.monitor.utility.SPUtils;
import com.dallevex.mtp.api.MTPApi;

import org.json.JSONObject;

/**
 * Keeps the monitor SDK's report counters (MonitorReportResult) in the monitor's preferences file,
 * where MonitorReportResultHelper reads them back on the next start to report them. isReady tells
 * whether the file has been opened on MonitorThread; enqueue saves there.
 */
public class ReportResultSender {
    private static final String KEY_RESULT = "monitor_report_result";
    private static volatile ReportResultSender sInstance;

    private final Context context;
    private volatile SPUtils store;

    private ReportResultSender(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MonitorThread.execute(new Runnable() {
            @Override
            public void run() {
                store = SPUtils.Companion.getInstance(ReportResultSender.this.context);
            }
        });
    }

    public static ReportResultSender getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ReportResultSender.class) {
                if (sInstance == null) {
                    sInstance = new ReportResultSender(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isReady() {
        return store != null;
    }

    public void send(MonitorReportResult result) {
        save(result);
    }

    /**
     * Saves a copy of the counters as they are now, after the file is open.
     */
    public void enqueue(MonitorReportResult result) {
        final MonitorReportResult copy = result.copy(result.getTotalCount(), result.getSuccessCount(),
                result.getFailCount(), result.getRequestCount(), result.getDiskTotal(), result.getDiskFailCount(),
                result.getDiskSuccessCount(), result.getDiskStartCount(), result.getAvgTime());
        MonitorThread.execute(new Runnable() {
            @Override
            public void run() {
                save(copy);
            }
        });
    }

    public synchronized void save(MonitorReportResult result) {
        try {
            JSONObject json = new JSONObject();
            json.put("totalCount", result.getTotalCount());
            json.put("successCount", result.getSuccessCount());
            json.put("failCount", result.getFailCount());
            json.put("requestCount", result.getRequestCount());
            json.put("diskTotal", result.getDiskTotal());
            json.put("diskFailCount", result.getDiskFailCount());
            json.put("diskSuccessCount", result.getDiskSuccessCount());
            json.put("diskStartCount", result.getDiskStartCount());
            json.put("avgTime", result.getAvgTime());
            SPUtils.Companion.getInstance(context).putString(KEY_RESULT, json.toString());
        } catch (Exception e) {
            MTPApi.LOGGER.error("ReportResultSender", "save: " + e);
        }
    }

    /**
     * The counters saved last, or null when none were saved or they can't be read.
     */
    public synchronized MonitorReportResult readResult() {
        String saved = SPUtils.Companion.getInstance(context).getString(KEY_RESULT, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            return new MonitorReportResult(json.getInt("totalCount"), json.getInt("successCount"),
                    json.getInt("failCount"), json.getInt("requestCount"), json.getInt("diskTotal"),
                    json.getInt("diskFailCount"), json.getInt("diskSuccessCount"), json.getInt("diskStartCount"),
                    json.getLong("avgTime"));
        } catch (Exception e) {
            MTPApi.LOGGER.error("ReportResultSender", "readResult: " + e);
            return null;
        }
    }
}
