/*
 * Holds one download report as public mutable fields that callers fill in one by one, and renders
 * them all as a single key=value string through toString for logging.
 */
package app.core;

import androidx.annotation.NonNull;

public class DownloadRateReportParam {

    public long costTime;
    public String url;
    public int success;
    public int retcode;
    public int size;
    public String reason;
    public int type;
    public int fileAlreadyExist = 0;
    public String source;
    /**
     * continueDownload, redirect, downloadByPcdn, priority and contentLength start at -1 rather
     * than the usual default of 0, so a report that never sets them prints -1 instead of a value
     * that looks like a real 0.
     */
    public int continueDownload = -1;
    public int appRetryCount = 0;
    public long delayMs = 0;
    public boolean useLocalFileCache = false;
    public boolean needUnZip = false;
    public String unZipPath = "";
    public int innerRetCode = 0;
    public String realUrl = "";
    public int redirect = -1;
    public String pcdnUrl = "";
    public int downloadByPcdn = -1;
    public int connectRetryCount = 0;
    public int insideRetryCount = 0;
    public long contentLength = -1L;
    public int priority = -1;

    @NonNull
    @Override
    public String toString() {
        // Several keys differ from the field names (appRetryCount prints as app_retry_count,
        // innerRetCode as iRetCode, realUrl as real_url). Only url, reason and source are wrapped
        // in quotes, and null strings print as null.
        return "ReportResDownloadRateParam{" +
                "costTime=" + costTime +
                ", url='" + url + '\'' +
                ", success=" + success +
                ", retcode=" + retcode +
                ", size=" + size +
                ", reason='" + reason + '\'' +
                ", type=" + type +
                ", fileAlreadyExist=" + fileAlreadyExist +
                ", source='" + source + '\'' +
                ", continueDownload=" + continueDownload +
                ", app_retry_count=" + appRetryCount +
                ", delayMs=" + delayMs +
                ", useLocalFileCache=" + useLocalFileCache +
                ", needUnZip=" + needUnZip +
                ", unZipPath=" + unZipPath +
                ", iRetCode=" + innerRetCode +
                ", real_url=" + realUrl +
                ", redirect=" + redirect +
                ", pcdn_url=" + pcdnUrl +
                ", download_by_pcdn=" + downloadByPcdn +
                ", connect_retry_count=" + connectRetryCount +
                ", inside_retry_count=" + insideRetryCount +
                ", contentLength=" + contentLength +
                ", priority=" + priority +
                '}';
    }
}
