/*
 * Logs the status code of a stage-1 re-upload made by StartupUploadThread; the id, success flag
 * and message are ignored, and the thread reference is only stored.
 */
package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.ReportUploader;

public class StartupUploadCallback implements ReportUploader.Callback {
    public final StartupUploadThread this0;

    public StartupUploadCallback(StartupUploadThread this0) {
        this.this0 = this0;
    }

    @Override
    public void onResult(String anrId, boolean success, int statusCode, String message) {
        new StringBuilder().append("report anr when startup statusCode=").append(statusCode);
        MTPApi.LOGGER.error("ANRReport", "report anr when startup statusCode=" + statusCode);
    }
}
