/*
 * Declares two reporting calls: one sends a DataReportRequest and may be interrupted, the other
 * collects a raw string and may throw JSONException.
 */
package app.core;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReportService2 {
    DataReportResult reportData(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String aRawData) throws JSONException;
}
