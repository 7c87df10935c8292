/*
 * Runs one data report request on the reporter's service and stores the outcome in DataReporter's
 * static last-result slot. Callers read that shared value instead of a return value.
 */
package app.core;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportTask implements Runnable {

    public final DataReporter uploader;
    public final DataReportRequest request;

    public DataReportTask(DataReporter uploader, DataReportRequest request) {
        this.uploader = uploader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReporter.setLastResult(DataReporter.getDataReportService(uploader).reportData(request));
        } catch (Throwable t) {
            // A failure still leaves a fresh result behind, marked unsuccessful and with the root
            // cause message in resultCode.
            DataReporter.setLastResult(new DataReportResult());
            DataReporter.getLastResult().success = false;
            DataReporter.getLastResult().resultCode = "static data rpc upload error, "
                    + StringUtils2.getRootCauseMessage(t);
            new StringBuilder("rpc failed:").append(StringUtils2.getRootCauseMessage(t));
        }
    }
}
