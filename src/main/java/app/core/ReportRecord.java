/*
 * Plain data holder for one report entry: URL, icon, title, an error code and a time value,
 * exposed as public fields and through getters and setters.
 */
package app.core;

/**
 * @brief 打点信息
 **/
public class ReportRecord {
    public String url;        // url
    public String icon;       // icon
    public String title;      // title
    public int code;          // 错误码
    public long time;         // 时间

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    /**
     * Strings start null and code and time start at zero until the setters run.
     */
    public ReportRecord() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
