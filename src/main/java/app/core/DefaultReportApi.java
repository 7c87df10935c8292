package app.core;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

/**
 * 统计上报
 */
public class DefaultReportApi implements ReportApi2 {
    public static DataReportService2 reporter;
    public static ReportApi2 instance = null;

    /**
     * Returns null when context is null. The first non-null context and deviceId fix the reporter
     * for the whole process; later calls with other values get the same instance.
     * Synchronized.
     */
    public static synchronized ReportApi2 getInstance(Context context, String deviceId) {
        if (context == null) {
            return null;
        }

        if (instance == null) {
            reporter = ReportSenderFactory.create(context, deviceId);
            instance = new DefaultReportApi();
        }

        return instance;
    }

    @Override
    public PayResult submit(ReportInfo2 info) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(info);
        // Uses the static reporter, so getInstance must have run first or this throws.
        return ReportConverter.toResult(reporter.reportData(request));
    }

    @Override
    public boolean logCollect(String paramStr) throws JSONException {
        return reporter.logCollect(paramStr);
    }
}
