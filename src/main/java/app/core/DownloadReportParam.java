/*
 * Holds the fields of one download report event, with empty-string and -1 defaults and a retry
 * count starting at 0; toString prints every field.
 */
package app.core;

public class DownloadReportParam {
    public String source = "";//资源来源方
    public int continueDownload = -1;//是否支持断点续传
    public String url = "";//下载地址
    public String event = ""; //下载事件
    public int type = -1;
    public int app_retry_count = 0; //app内下载重试次数

    @Override
    public String toString() {
        return "ReportDownloadEventParam{" +
            "source='" + source + '\'' +
            ", continueDownload=" + continueDownload +
            ", url='" + url + '\'' +
            ", event='" + event + '\'' +
            ", type=" + type +
            ", app_retry_count=" + app_retry_count +
            '}';
    }
}
